/*
 * Parses key=value arguments into the static arg map, then runs every step from main, each feeding
 * the next. unpack returns a Lib (unpacked folder and manifest package) per main AAR, and the
 * rewritten res copies join the app's res in resDirs. That list drives both buildFrameworkStub's
 * scan and aapt's -S arguments, and the R.txt aapt writes supplies the ids of every library R
 * class. The .unpacked stamps and framework-res-names.txt survive between runs to skip work, while
 * the res, assets, r-app, framework-stub and gen folders are rebuilt each time.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (generate-sources) as a Java single-file program:
 *   java tools/AndroidBuild.java key=value ...
 * 1. unzips every AAR listed by dependency:build-classpath (in pom order, which tools/pom_deps.py makes
 *    topological: a library before its dependencies, so that as aapt -S overlays the dependent wins),
 * 2. extracts classes.jar + libs/*.jar of main-scope AARs into target/classes
 *    (test-scope AARs, e.g. androidx.test:monitor, into target/test-classes),
 * 3. rewrites AAR res/ for aapt v1 (aapt2-only syntax: macro, id tag, fraction dimens, ...),
 * 4. builds a stub "android" package declaring framework resources newer than API 29
 *    (e.g. attr/lStar, color/system_*) with their real ids taken from android.R in android-all,
 * 5. runs aapt package -> resources.ap_ + R.java of the app + R.txt,
 * 6. writes R.java for the extra packages (a copy of the app's) and for every library package (symbols from its R.txt, ids from the final R.txt),
 * 7. writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidBuild {
  /**
   * Filled once by main and only read afterwards; a key that was not passed gives null, and
   * Paths.get(null) then throws, so every key read with get must be supplied.
   */
  static Map<String, String> arg = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '=' (a=b=c gives key a, value b=c);
      // an argument without '=' makes indexOf return -1 and substring(0, -1) throws.
      int i = a.indexOf('=');
      arg.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path out = Paths.get(arg.get("out")).toAbsolutePath();
    Path classes = Paths.get(arg.get("classes")).toAbsolutePath();
    Path testClasses = Paths.get(arg.get("testClasses")).toAbsolutePath();
    Path gen = Paths.get(arg.get("gen")).toAbsolutePath();
    String appPackage = arg.get("package");
    Path manifest = Paths.get(arg.get("manifest")).toAbsolutePath();
    Path appRes = Paths.get(arg.get("res")).toAbsolutePath();
    Path appAssets = Paths.get(arg.get("assets")).toAbsolutePath();
    // Without an aapt argument the bare name is used, which onPath then looks up in each PATH
    // folder.
    String aapt = arg.getOrDefault("aapt", "aapt");
    String framework = arg.get("framework");

    // Checked before any work so a missing tool fails with an install hint; when both are missing
    // the message names aapt.
    if (!Files.isRegularFile(Paths.get(framework)) || !onPath(aapt))
      throw new IllegalStateException("needs Debian's aapt and framework-res.apk: "
          + "apt-get install -y aapt android-framework-res (missing: " + (onPath(aapt) ? framework : aapt) + ")");

    // A list file that does not exist gives an empty list, so that scope simply has no AARs.
    List<Path> mainAars = readList(Paths.get(arg.get("mainAars")));
    List<Path> testAars = readList(Paths.get(arg.get("testAars")));

    // 1 + 2: unzip AARs, extract their classes
    Path aarDir = out.resolve("aars");
    List<Lib> libs = new ArrayList<>();
    // Only main AARs become Lib entries; test AARs are unpacked for their classes alone and take
    // no part in resources, assets or R classes.
    for (Path aar : mainAars) libs.add(unpack(aar, aarDir, classes));
    for (Path aar : testAars) unpack(aar, aarDir, testClasses);

    // 3: rewrite resources for aapt v1
    Path resOut = out.resolve("res");
    // The libraries' res folders are rewritten as copies under out, because rewriteForAapt1 edits
    // files in place and the unpacked AAR must stay as its .unpacked stamp describes.
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    // The app's res comes first in resDirs, then each library in list order; the -S arguments
    // later keep exactly this order.
    if (Files.isDirectory(appRes)) resDirs.add(appRes);
    for (Lib lib : libs) {
      Path res = lib.dir.resolve("res");
      // A library whose res holds only empty folders adds no -S folder.
      if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
      // The copy is named after the unpacked folder, whose name carries a hash of the group path,
      // so equally named AARs of two groups get separate folders.
      Path dst = resOut.resolve(lib.dir.getFileName());
      copyTree(res, dst);
      rewriteForAapt1(dst);
      resDirs.add(dst);
    }

    // assets: app + AARs merged into one folder
    Path assets = out.resolve("assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    // copyTree replaces existing files, so on a name clash a later library's asset wins over an
    // earlier one's and the app's, copied last, wins over all.
    for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("assets"))) copyTree(lib.dir.resolve("assets"), assets);
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

    // 4: stub framework package for resources missing from the API 29 framework-res.apk
    List<String> includes = new ArrayList<>(List.of(framework));
    // Scans resDirs after the rewrites, so it sees the references aapt will read; a null result
    // means the framework apk alone is passed with -I.
    Path stub = buildFrameworkStub(aapt, framework, Paths.get(arg.get("androidAll")), resDirs, out);
    if (stub != null) includes.add(stub.toString());

    // 5: aapt package
    Path apk = out.resolve("resources.ap_");
    // Deleted first so a failed aapt run cannot leave an earlier resources.ap_ for the tests to
    // pick up.
    Files.deleteIfExists(apk);
    Path appGen = out.resolve("r-app");
    deleteTree(appGen);
    Files.createDirectories(appGen);
    // -m writes R.java into package folders under the -J folder, -f overwrites, and
    // --auto-add-overlay lets a later -S folder add resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    cmd.addAll(List.of("-A", assets.toString(), "-J", appGen.toString(),
        "--output-text-symbols", out.toString(), "-F", apk.toString()));
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // run throws when aapt exits non-zero, so none of the R or test-config steps run on failure.
    run(cmd, out.resolve("aapt.log"));

    // 6: R classes
    deleteTree(gen);
    // gen is wiped and refilled with aapt's R first; the extra and library R files below are then
    // written into it.
    copyTree(appGen, gen);
    // the same R (final ids) under each extra package that the sources use unqualified
    String appR = Files.readString(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    // With no extraPackages the split yields one empty string, which the isBlank check skips.
    for (String extra : arg.getOrDefault("extraPackages", "").split(",")) {
      if (extra.isBlank()) continue;
      Path f = gen.resolve(extra.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      // Only the package line changes, so each copy has the same final ids and nested classes as
      // the app's R.
      Files.writeString(f, appR.replace("package " + appPackage + ";", "package " + extra + ";"));
    }
    // Keys are "type name", read from the R.txt aapt wrote into out through --output-text-symbols.
    Map<String, String> finalSymbols = readRTxt(out.resolve("R.txt"));
    Map<String, Map<String, String>> byPackage = new TreeMap<>();
    for (Lib lib : libs) {
      // A library without a manifest package gets no R, and one sharing the app's package is
      // already covered by the app's R.
      if (lib.pkg == null || lib.pkg.equals(appPackage)) continue;
      Path rtxt = lib.dir.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      // AARs that share a package merge into one symbol map; both maps are TreeMaps, so packages
      // and symbols come out in sorted order.
      Map<String, String> m = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
      // Only the symbol names come from the library's R.txt; its own values are replaced, e.g.
      // "attr colorPrimary" takes whatever value the final R.txt gives that key.
      for (String key : readRTxt(rtxt).keySet()) m.put(key, finalSymbols.get(key)); // null = not in final table
    }
    int written = 0, skipped = 0;
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
      // A library R.txt with no symbol lines yields an empty map and no R.java for that package.
      if (e.getValue().isEmpty()) continue;
      // Each absent symbol is listed as "package type name" and counted in skipped; writeR then
      // leaves it out of the class.
      e.getValue().forEach((k, v) -> { if (v == null) missing.add(e.getKey() + " " + k); });
      skipped += (int) e.getValue().values().stream().filter(Objects::isNull).count();
      writeR(gen, e.getKey(), e.getValue());
      written++;
    }

    // Written even when the list is empty, so the file always reflects this run.
    Files.write(out.resolve("r-symbols-not-in-final-table.txt"), missing);

    // 7: Robolectric build-system API (what AGP writes for unitTests.includeAndroidResources)
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_assets", assets.toString());
    p.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "generated by tools/AndroidBuild.java"); }

    // written counts library packages given an R class, skipped counts individual symbols left out
    // of them.
    System.out.printf("[android] %d AARs (+%d test), %d res dirs, R for %s + %d library packages"
        + " (%d library symbols absent from the final table), %s, %d ms%n",
        mainAars.size(), testAars.size(), resDirs.size(), appPackage, written, skipped,
        stub != null ? "stub framework used" : "no stub", System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- AARs
  static class Lib { Path dir; String pkg; }

  static Lib unpack(Path aar, Path aarDir, Path classesOut) throws IOException {
    // ~/.m2 layout: .../<artifactId>/<version>/<artifactId>-<version>.aar
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    // Three levels up from the file is the group folder; its whole path stands for the group.
    String group = aar.getParent().getParent().getParent().toString();
    // Only the low 20 bits of the hash are kept, in hex: a hash of 0x12345678 gives the suffix
    // 45678, and the mask also keeps the suffix free of a minus sign.
    String dirName = name + "-" + Integer.toHexString(group.hashCode() & 0xfffff);
    Lib lib = new Lib();
    lib.dir = aarDir.resolve(dirName);
    Path stamp = lib.dir.resolve(".unpacked");
    // Path, size and modification time together; a different AAR file at the same path changes the
    // signature and forces a fresh unzip.
    String sig = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
    // The stamp is written only after a complete unzip, so an interrupted unzip is redone on the
    // next run.
    if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig))) {
      deleteTree(lib.dir);
      unzip(aar, lib.dir, n -> true);
      Files.writeString(stamp, sig);
    }
    // classes.jar first, then libs jars sorted by path; since unzip replaces existing files, a
    // class in several jars ends up as the copy from the last jar.
    List<Path> jars = new ArrayList<>();
    if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
    if (Files.isDirectory(lib.dir.resolve("libs")))
      try (Stream<Path> s = Files.list(lib.dir.resolve("libs"))) {
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    // Every jar is merged into one classes folder, leaving out each jar's manifest, module-info,
    // multi-release version folders and the signature files of signed jars.
    for (Path jar : jars)
      unzip(jar, classesOut, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
          && !n.startsWith("META-INF/versions/") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"));
    Path mf = lib.dir.resolve("AndroidManifest.xml");
    if (Files.exists(mf)) {
      // The first package="..." found in the manifest; with none, pkg stays null and main writes
      // no R for this library.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
      if (m.find()) lib.pkg = m.group(1);
    }
    return lib;
  }

  // ---------------------------------------------------------------- aapt2 -> aapt1 rewrites
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * DOTALL with a lazy body matches each declare-styleable block on its own, even across lines.
   */
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * The name of an <attr> tag; \b keeps tags such as <attrs> out.
   */
  static final Pattern ATTR_NAME = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"");

  static void rewriteForAapt1(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      // Every XML file of one copied res folder, in any subfolder.
      xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // Macros are gathered from all values folders before any file is changed, so a file may use a
    // macro defined in another; a name defined twice keeps the last definition read.
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xmls) {
      // The original text is kept so a file is only rewritten when some replacement changed it.
      String t = Files.readString(f), o = t;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      // <macro> (aapt2 >= 7.x) : inline the value wherever @macro/name is used
      t = MACRO.matcher(t).replaceAll("");
      // Up to five passes resolve macros that refer to macros: with a = @macro/b and b = 8dp, pass
      // one gives @macro/b and pass two 8dp; an unknown name is left as it is and the loop stops
      // after five passes.
      for (int i = 0; i < 5 && t.contains("@macro/"); i++)
        t = MACRO_REF.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
      if (values) {
        // <id name="x"/> is aapt2-only
        t = t.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
        t = t.replaceAll("<id name=(\"[^\"]+\")\\s*>(.*?)</id>", "<item type=\"id\" name=$1>$2</item>");
        // percentages as dimen: aapt1 needs an explicit fraction format
        t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // inside a styleable: no format on framework attrs, no duplicate attrs
        t = STYLEABLE.matcher(t).replaceAll(sm -> Matcher.quoteReplacement(fixStyleable(sm.group())));
      } else {
        // forward references to ids declared later in the same file
        t = t.replace("\"@id/", "\"@+id/");
      }
      if (!t.equals(o)) Files.writeString(f, t);
    }
  }

  /**
   * Works line by line; split with limit -1 keeps trailing empty lines, so appending a newline to
   * each piece and dropping the last one restores the block exactly ("a\nb" gives a, b, then
   * "a\nb\n", then "a\nb").
   */
  static String fixStyleable(String s) {
    StringBuilder b = new StringBuilder();
    Set<String> seen = new HashSet<>();
    for (String line : s.split("\n", -1)) {
      Matcher m = ATTR_NAME.matcher(line);
      if (m.find()) {
        String name = m.group(1);
        // An android: attr inside a styleable loses its format attribute.
        if (name.startsWith("android:")) line = line.replaceAll("\\s+format=\"[^\"]*\"", "");
        // A repeated attr name is dropped only when its line is self-closing; a repeat that opens
        // a body such as enum values is kept, and the first occurrence is always kept.
        if (!seen.add(name) && line.trim().endsWith("/>")) continue;
      }
      b.append(line).append('\n');
    }
    return b.substring(0, b.length() - 1);
  }

  // ---------------------------------------------------------------- framework stub
  static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:([a-z]+)/([A-Za-z0-9_.]+)");
  /**
   * A theme reference without a type, such as ?android:lStar; the lookahead keeps typed references
   * like ?android:attr/x out.
   */
  static final Pattern FW_THEME_ATTR = Pattern.compile("\\?android:([A-Za-z0-9_]+)(?![A-Za-z0-9_/])");
  /**
   * An android: name used as an XML attribute (followed by =) or as the name of an <attr> or
   * <item> tag (followed by a quote).
   */
  static final Pattern FW_ATTR = Pattern.compile("(?:<attr name=\"|<item name=\"|\\s)android:([A-Za-z0-9_]+)(?=\"|\\s*=)");

  static Path buildFrameworkStub(String aapt, String framework, Path androidAll, List<Path> resDirs, Path out)
      throws Exception {
    // names present in the API 29 framework
    Path dump = out.resolve("framework-res-names.txt");
    // aapt dump runs only when the saved list is absent; later runs read framework-res-names.txt.
    if (!Files.exists(dump)) {
      Process pr = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      // Each "spec resource 0x... android:type/name" line yields "type/name", the same form the
      // used set is built in.
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)").matcher("");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
        for (String l; (l = r.readLine()) != null; ) if (m.reset(l).find()) names.add(m.group(1));
      }
      pr.waitFor();
      Files.write(dump, names);
    }
    Set<String> fw = new HashSet<>(Files.readAllLines(dump));
    // framework names the resources use
    Set<String> used = new TreeSet<>();
    // Every XML of every resource folder, the app's included, is scanned.
    for (Path res : resDirs)
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          String t = Files.readString(f);
          Matcher m = FW_REF.matcher(t);
          while (m.find()) used.add(("attr".equals(m.group(1)) ? "attr" : m.group(1)) + "/" + m.group(2));
          m = FW_ATTR.matcher(t);
          while (m.find()) used.add("attr/" + m.group(1));
          m = FW_THEME_ATTR.matcher(t);
          while (m.find()) used.add("attr/" + m.group(1));
        }
      }
    // What remains are the framework names the resources use but the framework apk does not
    // define.
    used.removeIf(fw::contains);
    if (used.isEmpty()) return null;
    // real ids from android.R$<type> in the android-all jar Robolectric runs
    StringBuilder xml = new StringBuilder("<resources>\n");
    // With a null parent, android.R is looked up in the android-all jar and not in this program's
    // classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String u : used) {
        String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
        int id;
        try {
          // Dots become underscores because a style such as Theme.Material is the field
          // Theme_Material in android.R.style.
          Field f = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_'));
          id = f.getInt(null);
        } catch (ReflectiveOperationException e) {
          System.out.println("[android] WARNING: android:" + u + " is in neither framework-res.apk nor android.R");
          continue;
        }
        // Each name gets a minimal definition of its kind (black for colors, 0dp for dimens, an
        // empty string or style, 0 otherwise) so aapt accepts it; the package is passed to the
        // app's aapt call only with -I, to link against.
        switch (type) {
          case "attr": xml.append("  <attr name=\"").append(name).append("\"/>\n"); break;
          case "color": xml.append("  <color name=\"").append(name).append("\">#FF000000</color>\n"); break;
          case "dimen": xml.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "string": xml.append("  <string name=\"").append(name).append("\"></string>\n"); break;
          case "style": xml.append("  <style name=\"").append(name).append("\"/>\n"); break;
          default: xml.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">0</item>\n");
        }
        // The <public> entry pins the id to android.R's; %08x pads it to eight digits, so 16842752
        // is written as 0x01010000.
        xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
    }
    xml.append("</resources>\n");
    Path dir = out.resolve("framework-stub");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // Declaring the package "android" puts these resources in the android: namespace the app's
    // resources refer to.
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), xml.toString());
    Path apk = out.resolve("framework-stub.apk");
    Files.deleteIfExists(apk);
    // -x builds the package as the framework's, in the 0x01 id space the pinned <public> ids
    // belong to, rather than as an application.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), out.resolve("aapt-stub.log"));
    return apk;
  }

  // ---------------------------------------------------------------- R classes
  /** "type name" -> "javaType value" (e.g. "attr colorPrimary" -> "int 0x7f040001"). */
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(f)) {
      // The limit 4 keeps an array value whole: "int[] styleable Foo { 0x7f040001, 0x7f040002 }"
      // gives key "styleable Foo" and value "int[] { 0x7f040001, 0x7f040002 }"; lines with fewer
      // parts are skipped and a repeated key keeps its last value.
      String[] p = l.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  static void writeR(Path gen, String pkg, Map<String, String> symbols) throws IOException {
    // Nested classes come out sorted by resource type; fields follow the order of the symbol map.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (Map.Entry<String, String> e : symbols.entrySet()) {
      // Symbols absent from the final table get no field.
      if (e.getValue() == null) continue;
      // The value is split only once, so an array keeps its whole brace initializer.
      String[] k = e.getKey().split(" "), v = e.getValue().split(" ", 2);
      StringBuilder b = types.computeIfAbsent(k[0], x -> new StringBuilder());
      if (v[0].equals("int[]")) b.append("    public static final int[] ").append(k[1]).append(" = ").append(v[1]).append(";\n");
      else b.append("    public static final int ").append(k[1]).append(" = ").append(v[1]).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* generated by tools/AndroidBuild.java from R.txt */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
          .append("() {}\n").append(t.getValue()).append("  }\n");
    src.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
  }

  // ---------------------------------------------------------------- helpers
  static List<Path> readList(Path f) throws IOException {
    // A missing list file gives an empty list; otherwise the content is split on the platform path
    // separator, as in a classpath, and blank pieces are dropped.
    if (!Files.exists(f)) return List.of();
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
  }

  static boolean onPath(String exe) {
    // A name containing a slash is checked as a path; otherwise each non-empty PATH folder is
    // tried, and without PATH the result is false.
    if (exe.contains("/")) return Files.isExecutable(Paths.get(exe));
    for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
      if (!dir.isEmpty() && Files.isExecutable(Paths.get(dir, exe))) return true;
    return false;
  }

  static void run(List<String> cmd, Path log) throws Exception {
    // Standard output and error both go to the log file, which is read back only on failure.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      // The exception message carries at most the first 40 non-blank log lines, leaving out aapt's
      // "ResourceType W" warnings.
      List<String> lines = Files.readAllLines(log).stream()
          .filter(l -> !l.isBlank() && !l.contains("ResourceType W")).limit(40).collect(Collectors.toList());
      throw new RuntimeException("aapt failed (" + rc + "), see " + log + ":\n" + String.join("\n", lines));
    }
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        // An entry whose normalized path leaves dest, such as ../x, stops the unzip with an
        // IOException.
        Path f = dest.resolve(e.getName()).normalize();
        if (!f.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(f.getParent());
        // On a ZipInputStream, Files.copy reads only the current entry, and an existing file is
        // replaced.
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean isEmptyTree(Path d) throws IOException {
    // True when the tree holds directories only, including a single empty one.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path t = dst.resolve(src.relativize(f).toString());
        // Files.walk visits a folder before its contents, so every parent exists before a file is
        // copied into it.
        if (Files.isDirectory(f)) Files.createDirectories(t);
        else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order puts each path's children before it, so every folder is already empty when
      // it is deleted.
      for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
    }
  }
}
