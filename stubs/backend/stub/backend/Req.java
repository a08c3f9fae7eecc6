// Part of the stand-in for the app's own backend service (see StubBackend): one API request's
// parameters, read from a form-urlencoded or multipart/form-data body, with the query string as
// a fallback for keys the body lacks.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

final class Req {
    /** An uploaded file part. */
    record Upload(String filename, byte[] data) {
    }

    static final int MAX_BODY = 32 * 1024 * 1024;
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern FILENAME = Pattern.compile("(?i)(?:^|;)\\s*filename=(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");

    final Map<String, String> params = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();

    /** The parameter, trimmed, or "" when absent. */
    String s(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return !s(key).isEmpty();
    }

    int i(String key, int def) {
        String v = s(key);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** The parameter as a finite double, or null. */
    Double d(String key) {
        try {
            double v = Double.parseDouble(s(key));
            return Double.isFinite(v) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = readBody(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                r.parseMultipart(body, m.group(1) != null ? m.group(1) : m.group(2));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null && !query.isEmpty()) {
            // The app passes the whole query through its own encoder, which may encode '=' and '&'.
            if (!query.contains("=") && query.toUpperCase(Locale.ROOT).contains("%3D")) {
                query = decode(query);
            }
            Map<String, String> q = new HashMap<>();
            parseForm(query, q);
            for (Map.Entry<String, String> e : q.entrySet()) {
                String k = e.getKey();
                boolean fileMarker = "FILE".equals(e.getValue()) || r.files.containsKey(k);
                if (!r.params.containsKey(k) && !fileMarker) {
                    r.params.put(k, e.getValue());
                }
            }
        }
        return r;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (enc != null && enc.toLowerCase(Locale.ROOT).contains("gzip")) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                throw new IOException("request body too large");
            }
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end - 1 >= start && body[end - 1] == '\n') {
                end--;
            }
            if (end - 1 >= start && body[end - 1] == '\r') {
                end--;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sep = 4;
            if (headEnd < 0 || headEnd > end) {
                headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sep = 2;
            }
            if (headEnd >= 0 && headEnd <= end) {
                readPart(new String(body, start, headEnd - start, StandardCharsets.UTF_8),
                        Arrays.copyOfRange(body, Math.min(headEnd + sep, end), end));
            }
            pos = next;
        }
    }

    private void readPart(String headers, byte[] content) {
        String disposition = null;
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                disposition = line.substring(colon + 1).trim();
            }
        }
        if (disposition == null) {
            return;
        }
        String name = group(NAME.matcher(disposition));
        if (name == null) {
            return;
        }
        String filename = group(FILENAME.matcher(disposition));
        if (filename != null) {
            files.put(name, new Upload(filename, content));
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String group(Matcher m) {
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int skipLineEnd(byte[] b, int i) {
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
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The token the app computes: upper hex SHA-1 of the Base64 text (76-character lines, as
     * Android's Base64.DEFAULT writes them, trailing newline trimmed) of salt + key + t.
     */
    static String expectedToken(String key, String t) {
        byte[] raw = ("YOUR_TOKEN_SALT" + key + t).getBytes(StandardCharsets.UTF_8);
        String b64 = Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(raw).trim();
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(b64.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sha) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when no token was sent or it matches; a mismatch is only logged by the caller. */
    boolean tokenOk() {
        return !has("token") || s("token").equalsIgnoreCase(expectedToken(s("key"), s("t")));
    }
}
