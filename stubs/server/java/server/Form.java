/* Part of the stand-in for the app's backend (stubs/server): parses url-encoded and multipart form bodies. */
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

final class Form {

    private Form() {
    }

    static void body(String contentType, byte[] body, Map<String, String> params, Map<String, Req.FilePart> files) {
        if (body.length == 0) {
            return;
        }
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/form-data")) {
            String boundary = attribute(contentType, "boundary");
            if (boundary == null) {
                throw new IllegalArgumentException("multipart body without boundary");
            }
            multipart(body, boundary, params, files);
        } else if (ct.isEmpty() || ct.startsWith("application/x-www-form-urlencoded")) {
            urlEncoded(new String(body, StandardCharsets.ISO_8859_1), params);
        }
    }

    /** a=1&b=%E4%B8%AD → params (UTF-8). */
    static void urlEncoded(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params,
                                  Map<String, Req.FilePart> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            part(Arrays.copyOfRange(body, start, Math.max(start, end)), params, files);
            pos = next;
        }
    }

    private static void part(byte[] part, Map<String, String> params, Map<String, Req.FilePart> files) {
        int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int bodyStart = headEnd + 4;
        if (headEnd < 0) {
            headEnd = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            bodyStart = headEnd + 2;
        }
        if (headEnd < 0) {
            return;
        }
        String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String hName = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String hValue = line.substring(colon + 1).trim();
            if (hName.equals("content-disposition")) {
                name = attribute(hValue, "name");
                filename = attribute(hValue, "filename");
            } else if (hName.equals("content-type")) {
                type = hValue;
            }
        }
        if (name == null) {
            return;
        }
        byte[] value = Arrays.copyOfRange(part, bodyStart, part.length);
        if (filename != null) {
            files.put(name, new Req.FilePart(name, filename, type, value));
        } else {
            params.put(name, new String(value, StandardCharsets.UTF_8));
        }
    }

    /** The value of {@code attr} in a header value like {@code form-data; name="file"; filename="a.jpg"}. */
    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
