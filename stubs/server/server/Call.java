// Stand-in for the app's backend: one parsed HTTP request (query string, url-encoded form body,
// multipart/form-data parts).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Call {

    final String method;
    /** Host header without the port, lower case. */
    final String host;
    /** Request path without a trailing slash. */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final byte[] body;
    /** Multipart parts in the order sent; text parts without a file name are also in params. */
    final List<Part> parts = new ArrayList<>();
    final HttpExchange exchange;

    /** One multipart part. */
    static final class Part {
        final String name;
        /** null for a plain field. */
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        String h = exchange.getRequestHeaders().getFirst("Host");
        h = h == null ? "" : h.toLowerCase(Locale.ROOT);
        int colon = h.indexOf(':');
        host = colon >= 0 ? h.substring(0, colon) : h;
        path = normalize(exchange.getRequestURI().getPath());
        parseForm(exchange.getRequestURI().getRawQuery());
        body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    /** The body as text. */
    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Parts that carry a file. */
    List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.fileName != null) out.add(p);
        return out;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter's value, or "" when it was not sent. */
    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    static String normalize(String path) {
        if (path == null || path.isEmpty()) return "/";
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            String v = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits the body at the boundary of the Content-Type. A field sent through a JSON converter
     * (Retrofit @Part/@PartMap with Gson: "text" in quotes) is kept unquoted in params.
     */
    private void parseMultipart(String type) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLine(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(start, end);
            pos = next;
        }
    }

    private void readPart(int start, int end) {
        String name = null, fileName = null, contentType = null;
        int p = start;
        while (p < end) {
            int eol = p;
            while (eol < end && body[eol] != '\n') eol++;
            String line = new String(body, p, eol - p, StandardCharsets.UTF_8).trim();
            p = Math.min(eol + 1, end);
            if (line.isEmpty()) break;
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = headerParam(line, "name");
                fileName = headerParam(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                contentType = line.substring(13).trim();
            }
        }
        byte[] data = new byte[Math.max(0, end - p)];
        System.arraycopy(body, p, data, 0, data.length);
        Part part = new Part(name, fileName, contentType, data);
        parts.add(part);
        if (fileName == null && name != null) {
            String v = part.text();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                try {
                    v = com.google.gson.JsonParser.parseString(v).getAsString();
                } catch (RuntimeException ignored) {
                    // not JSON text: keep as sent
                }
            }
            params.put(name, v);
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = piece.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private int skipLine(int p) {
        while (p < body.length && body[p] != '\n') p++;
        return Math.min(p + 1, body.length);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
