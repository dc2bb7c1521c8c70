package backend;

import java.nio.charset.StandardCharsets;

/** A status, a content type and a body. */
public final class Reply {

    final int code;
    final String type;
    final byte[] body;

    private Reply(int code, String type, byte[] body) {
        this.code = code;
        this.type = type;
        this.body = body;
    }

    private Reply(int code, String type, String body) {
        this(code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply png(byte[] body) {
        return new Reply(200, "image/png", body);
    }

    public static Reply json(Object body) {
        return status(200, body);
    }

    public static Reply status(int code, Object jsonBody) {
        return new Reply(code, "application/json; charset=utf-8", BackendServer.GSON.toJson(jsonBody));
    }

    public static Reply html(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
