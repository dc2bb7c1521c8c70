package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request as the handlers see it. */
public final class Exchange {

    private final HttpExchange he;
    private final Users users;
    private final String body;
    private final Map<String, String> query = new HashMap<>();

    Exchange(HttpExchange he, Users users) throws IOException {
        this.he = he;
        this.users = users;
        this.body = new String(he.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String raw = he.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public String method() {
        return he.getRequestMethod();
    }

    public String path() {
        return he.getRequestURI().getPath();
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return he.getRequestHeaders().getFirst(name);
    }

    public JsonObject json() {
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    /** The user whose utk the request carries, or null. */
    public Users.User user() {
        return users.byToken(header("utk"));
    }
}
