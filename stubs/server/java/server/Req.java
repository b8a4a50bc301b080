/* Part of the stand-in for the app's backend (stubs/server): one request with its fields and files. */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    /** A file part of a multipart form. */
    public static final class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The decoded path as sent, e.g. "/api.php/Login/getIndustry.html". */
    public final String path;
    /** "http://host:port/" as the client addressed this server (for absolute URLs in answers). */
    public final String baseUrl;
    /** Query and form fields (form fields win). */
    public final Map<String, String> params;
    public final Map<String, FilePart> files;

    Req(String method, String path, String baseUrl, Map<String, String> params, Map<String, FilePart> files) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        this.params = params;
        this.files = files;
    }

    static Req parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, FilePart> files = new LinkedHashMap<>();
        Form.urlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        Form.body(ex.getRequestHeaders().getFirst("Content-Type"), body, params, files);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        if (uri.getScheme() == null && uri.getAuthority() != null) {
            path = "//" + uri.getAuthority() + path; // "//api.php/..." is read as an authority
        }
        return new Req(ex.getRequestMethod(), path, "http://" + host + "/", params, files);
    }

    /** The field, or null when it was not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** The field, or "" when it was not sent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The field trimmed; refuses the request with {@code message} when it is missing or blank. */
    public String need(String name, String message) {
        String v = str(name).trim();
        if (v.isEmpty()) {
            throw Reply.refuse(message);
        }
        return v;
    }

    /** The field as an int, or {@code def} when missing, blank or not a number. */
    public int intOf(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public FilePart file(String name) {
        return files.get(name);
    }
}
