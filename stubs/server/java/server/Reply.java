/* Part of the stand-in for the app's backend (stubs/server): an answer, and the app's JSON envelope. */
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The envelope the app reads: {"loginCode":1,"code":1,"message":"...","data":{...}}.
 * loginCode 0 = not logged in; code 1 = success, 0 = refusal (message shown), 2 = notice dialog.
 */
public final class Reply {

    /** Thrown by a handler to refuse the request with a message (answered as code 0). */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message, null, false, false);
        }
    }

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Refusal refuse(String message) {
        return new Refusal(message);
    }

    public static Reply ok(String message, Object data) {
        return envelope(1, 1, message, data);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply fail(String message) {
        return envelope(1, 0, message, null);
    }

    public static Reply noLogin() {
        return envelope(0, 0, "登录已失效，请重新登录", null);
    }

    private static Reply envelope(int loginCode, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loginCode", loginCode);
        m.put("code", code);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        }
        return json(m);
    }

    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", Json.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(String text) {
        return new Reply(500, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
