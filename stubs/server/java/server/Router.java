/* Part of the stand-in for the app's backend (stubs/server): maps request paths to the areas' handlers. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paths are matched without case and with or without ".html" ("api.php/member/MemberList" and
 * "/api.php/Member/MemberList.html" are one route). GET and POST are both accepted; query and form
 * fields are merged (form wins). Unknown paths answer 404.
 */
public final class Router implements HttpHandler {

    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** A route that needs a live login: {@code me} is the employee that the request's token belongs to. */
    public interface AuthRoute {
        Reply handle(Req req, Employee me) throws Exception;
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    Router(State state) {
        this.state = state;
    }

    /** Registers a route open to anybody. {@code path} as in Api.java, e.g. "api.php/Login/getIndustry.html". */
    public void open(String path, Route route) {
        if (routes.put(key(path), route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /** Registers a route that answers loginCode 0 unless the request's token is a live login. */
    public void auth(String path, AuthRoute route) {
        open(path, req -> {
            Employee me = state.loggedIn(req.str("token"));
            return me == null ? Reply.noLogin() : route.handle(req, me);
        });
    }

    /** Registers a route for every path that starts with {@code prefix} (e.g. served uploads). */
    public void prefix(String prefix, Route route) {
        prefixes.put(key(prefix), route);
    }

    static String key(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        p = p.toLowerCase(Locale.ROOT);
        if (p.endsWith(".html")) {
            p = p.substring(0, p.length() - 5);
        }
        return p;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.parse(ex);
            Route route = find(key(req.path));
            if (route == null) {
                reply = Reply.notFound();
            } else {
                synchronized (state) {
                    try {
                        reply = route.handle(req);
                    } catch (Reply.Refusal r) {
                        reply = Reply.fail(r.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed");
            e.printStackTrace();
            reply = Reply.error(e.toString());
        }
        send(ex, reply);
    }

    private Route find(String key) {
        Route route = routes.get(key);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> e : prefixes.entrySet()) {
            if (key.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }
}
