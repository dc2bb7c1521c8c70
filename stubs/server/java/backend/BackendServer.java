package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** The small working replacement of the app's backend, which can't be had: a loopback HTTP server, state in memory. */
public final class BackendServer {

    public interface Handler {
        Reply handle(Exchange ex) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Users users;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.users = new Users(seed("users.json", new TypeToken<List<Users.User>>() {}.getType()));
    }

    /** Port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer s = new BackendServer(http);
        PagesApi.register(s);
        LoginApi.register(s);
        HallApi.register(s);
        MatchApi.register(s);
        NewsApi.register(s);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A later registration of the same method and path replaces the earlier one. */
    public void on(String method, String path, Handler h) {
        routes.put(method + " " + (path.startsWith("/") ? path : "/" + path), h);
    }

    public static <T> T seed(String file, Type type) {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/" + file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
    }

    private void serve(HttpExchange he) throws IOException {
        Reply reply;
        try {
            Exchange ex = new Exchange(he, users);
            Handler h = routes.get(ex.method() + " " + ex.path());
            if (h == null && "GET".equals(ex.method()) && ex.path().startsWith(PagesApi.PREFIX)) {
                h = PagesApi::page;
            } else if (h == null && "GET".equals(ex.method()) && ex.path().startsWith("/img/")) {
                h = BackendServer::image;
            }
            reply = h == null ? Reply.status(404, error(404, "no such api: " + ex.path())) : h.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, error(500, String.valueOf(e)));
        }
        he.getResponseHeaders().set("Content-Type", reply.type);
        he.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = he.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The backend's pictures (ads), PNG files beside the seed data. */
    private static Reply image(Exchange ex) throws IOException {
        try (java.io.InputStream in = BackendServer.class.getResourceAsStream(ex.path())) {
            return in == null ? Reply.status(404, error(404, "no such image")) : Reply.png(in.readAllBytes());
        }
    }

    /** The error body the app reads: statusCode and message. */
    public static Map<String, Object> error(int statusCode, String message) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("statusCode", statusCode);
        m.put("message", message);
        return m;
    }
}
