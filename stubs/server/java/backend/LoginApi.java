package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Passport and account: password / SMS / WeChat login, the auth-service login, SMS codes, config, ads,
 * the first-recharge gift, the visitor id and the privacy grant. Also plays WeChat's authorization server:
 * {@link #wechatCode} issues the one-time code WeChat hands the app after the user consents.
 */
public final class LoginApi {

    static final long RESEND_MS = 60_000, CODE_TTL_MS = 5 * 60_000;

    private static final Map<BackendServer, LoginApi> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private static final class Sms {
        final String code;
        final long sentAt = System.currentTimeMillis();

        Sms(String code) {
            this.code = code;
        }
    }

    private final BackendServer s;
    /** "purpose:phone" → last code sent */
    private final Map<String, Sms> sms = new ConcurrentHashMap<>();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    /** WeChat: auth code → openid; openid → user _id (seeded) */
    private final Map<String, String> wechatCodes = new ConcurrentHashMap<>();
    private final Map<String, String> wechatUsers;
    /** users that have signed in to this app before (isNew is false for them) */
    private final Set<String> known = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> privacyGrants = new CopyOnWriteArrayList<>();

    private LoginApi(BackendServer s) {
        this.s = s;
        this.wechatUsers = BackendServer.seed("wechat.json", new TypeToken<Map<String, String>>() {}.getType());
    }

    public static LoginApi of(BackendServer s) {
        return STATES.get(s);
    }

    /** The last code texted to phone, as its owner reads it (null if none). */
    public String smsCode(String phone) {
        Sms last = null;
        for (Map.Entry<String, Sms> e : sms.entrySet()) {
            if (e.getKey().endsWith(":" + phone) && (last == null || e.getValue().sentAt >= last.sentAt)) last = e.getValue();
        }
        return last == null ? null : last.code;
    }

    /** WeChat's side: the user consented, so a one-time auth code for openid goes back to the app. */
    public String wechatCode(String openid) {
        String code = "wxc" + UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, openid);
        return code;
    }

    public List<JsonObject> privacyGrants() {
        return privacyGrants;
    }

    static void register(BackendServer s) {
        LoginApi api = new LoginApi(s);
        STATES.put(s, api);
        Map<String, List<Map<String, String>>> ads = BackendServer.seed("ads.json",
                new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());

        s.on("POST", "/passport/login", ex -> {
            JsonObject b = ex.json();
            Users.User u = s.users.byMobile(str(b, "mobile"));
            if (u == null) return Reply.status(404, BackendServer.error(404, "该手机号未注册"));
            if (!u.password.equals(str(b, "password"))) return Reply.status(400, BackendServer.error(400, "密码错误"));
            s.users.issueTokens(u);
            return Reply.json(passport(u));
        });

        // The stored sign-in key (the app sends its saved nutk as _id): refreshes the tokens.
        s.on("GET", "/passport/user", ex -> {
            Users.User u = s.users.byNutk(ex.query("_id"));
            if (u == null) return Reply.status(401, BackendServer.error(401, "登录已失效，请重新登录"));
            s.users.issueTokens(u);
            return Reply.json(passport(u));
        });

        s.on("POST", "/passport/sms/login", ex -> {
            String phone = str(ex.json(), "mobile");
            if (s.users.byMobile(phone) == null) return Reply.status(404, BackendServer.error(404, "该手机号未注册"));
            Reply tooSoon = api.send("login", phone);
            return tooSoon != null ? tooSoon : Reply.json(Map.of("ok", 1));
        });

        s.on("POST", "/domain/login/sms", ex -> {
            JsonObject b = ex.json();
            String phone = str(b, "phone");
            if (!api.check("login", phone, str(b, "messageCode"))) return Reply.json(status(502, "验证码错误"));
            Users.User u = s.users.byMobile(phone);
            s.users.issueTokens(u);
            return Reply.json(api.daren(u));
        });

        s.on("GET", "/auth/vipclogin", ex -> {
            Users.User u = s.users.byId(ex.query("_id"));
            String nutk = ex.query("nutk");
            if (u == null || u.utk == null || !u.utk.equals(ex.query("utk")) || (nutk != null && !nutk.isEmpty() && !u.nutk.equals(nutk))) {
                return Reply.json(status(401, "登录已失效，请重新登录"));
            }
            return Reply.json(api.daren(u));
        });

        s.on("GET", "/domain/phone/nonce", ex -> {
            String d = UUID.randomUUID().toString().replace("-", "");
            api.nonces.add(d);
            return Reply.json(ok(Map.of("d", d)));
        });

        s.on("POST", "/domain/sms/bindphone", ex -> {
            JsonObject b = ex.json();
            if (!api.nonces.remove(str(b, "d"))) return Reply.status(400, BackendServer.error(400, "请求已失效，请重试"));
            if (s.users.byNutk(str(b, "nutk")) == null) return Reply.status(401, BackendServer.error(401, "登录已失效，请重新登录"));
            Reply tooSoon = api.send("bind", str(b, "phone"));
            return tooSoon != null ? tooSoon : Reply.json(Map.of("status", 0));
        });

        s.on("POST", "/domain/sms/modifypwd", ex -> {
            String phone = str(ex.json(), "mobile");
            if (s.users.byMobile(phone) == null) return Reply.status(404, BackendServer.error(404, "该手机号未注册"));
            Reply tooSoon = api.send("modifypwd", phone);
            return tooSoon != null ? tooSoon : Reply.json(Map.of("ok", 1));
        });

        s.on("GET", "/domain/config", ex -> Reply.json(ok(Map.of("numberLotteryIsShow", true))));

        s.on("GET", "/domain/actives", ex -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> ad : ads.getOrDefault(ex.query("position"), List.of())) {
                Map<String, String> a = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : ad.entrySet()) {
                    a.put(e.getKey(), e.getValue().startsWith("http") ? e.getValue() : s.baseUrl() + e.getValue());
                }
                list.add(a);
            }
            return Reply.json(ok(list));
        });

        s.on("POST", "/dr/gift/firstrecharge", ex -> {
            Users.User u = ex.user();
            if (u == null) return Reply.status(401, status(401, "请先登录"));
            synchronized (u) {
                boolean claimed = !u.giftClaimed;
                u.giftClaimed = true;
                return Reply.json(ok(Map.of("result", claimed)));
            }
        });

        s.on("GET", "/dr/recharge/has", ex -> {
            Users.User u = ex.user();
            return u == null ? Reply.status(401, status(401, "请先登录")) : Reply.json(ok(Map.of("result", u.hasRecharge)));
        });

        s.on("POST", "/passport/weixin/login", ex -> {
            String openid = api.wechatCodes.remove(str(ex.json(), "code"));
            if (openid == null) return Reply.status(400, BackendServer.error(400, "微信授权已失效，请重新授权"));
            Users.User u = s.users.byId(api.wechatUsers.get(openid));
            if (u == null) return Reply.status(404, BackendServer.error(404, "该微信未绑定账号"));
            s.users.issueTokens(u);
            return Reply.json(passport(u));
        });

        s.on("GET", "/domain/vid", ex -> {
            return Reply.json(ok("V" + UUID.randomUUID().toString().replace("-", "")));
        });

        s.on("POST", "/domain/privacy/grant", ex -> {
            JsonObject b = ex.json();
            b.addProperty("at", System.currentTimeMillis());
            api.privacyGrants.add(b);
            return Reply.json(Map.of("status", 0));
        });
    }

    /** Texts a fresh code to phone, or answers with the image check when asked again within a minute. */
    private Reply send(String purpose, String phone) {
        Sms last = sms.get(purpose + ":" + phone);
        if (last != null && System.currentTimeMillis() - last.sentAt < RESEND_MS) {
            Map<String, Object> body = BackendServer.error(429, "请求频繁，请稍后再试");
            body.put("imageVerifyUri", s.baseUrl() + "passport/imageverify?mobile=" + phone);
            return Reply.status(429, body);
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        sms.put(purpose + ":" + phone, new Sms(code));
        // The code only goes to this server's standard output, where the SMS service this class
        // imitates texts it to the phone.
        System.out.println("SMS to " + phone + " (" + purpose + "): 验证码 " + code);
        return null;
    }

    /** A code is good once, within its time. */
    private boolean check(String purpose, String phone, String code) {
        Sms last = sms.get(purpose + ":" + phone);
        if (last == null || !last.code.equals(code) || System.currentTimeMillis() - last.sentAt > CODE_TTL_MS) return false;
        return sms.remove(purpose + ":" + phone, last);
    }

    private static Map<String, Object> passport(Users.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", u._id);
        m.put("utk", u.utk);
        m.put("nutk", u.nutk);
        m.put("mobile", u.mobile);
        m.put("nickname", u.nickname);
        return m;
    }

    /** The app's own user: isNew the first time this passport user signs in here. */
    private Map<String, Object> daren(Users.User u) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", u._id);
        model.put("uid", u._id);
        model.put("utk", u.utk);
        model.put("nutk", u.nutk);
        model.put("name", u.nickname);
        model.put("isNew", known.add(u._id));
        model.put("ismaster", false);
        Map<String, Object> m = ok(model);
        m.put("addition", Map.of("utk", u.utk, "nutk", u.nutk));
        return m;
    }

    private static Map<String, Object> ok(Object model) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("model", model);
        return m;
    }

    private static Map<String, Object> status(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
