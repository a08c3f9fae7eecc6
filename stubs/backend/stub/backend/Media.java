// Part of the stand-in for the app's own backend service (see StubBackend): uploaded images and
// audio kept on disk under a temporary folder and served back over HTTP (with byte ranges, which
// the app's audio player asks for), plus an optional update package named by -Dstub.backend.apk.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Path root;
    private final Path apk;
    private String base = "";

    /** root: the folder for uploads; apk: a file to offer as the app update, or null. */
    Media(Path root, Path apk) throws IOException {
        this.root = root;
        this.apk = apk;
        // Registered parents first: the JVM deletes these in reverse order when it exits.
        root.toFile().deleteOnExit();
        for (String kind : new String[]{"img", "audio"}) {
            Files.createDirectories(root.resolve(kind)).toFile().deleteOnExit();
        }
    }

    /** Sets the URL prefix media is served under, e.g. http://127.0.0.1:8080/media/ */
    void setBase(String base) {
        this.base = base;
    }

    String base() {
        return base;
    }

    /** Saves an upload under kind ("img" or "audio") and returns its relative path. */
    String save(Req.Upload up, String kind) {
        String ext = kind.equals("audio") ? "mp3" : "jpg";
        String fn = up.filename() == null ? "" : up.filename();
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = fn.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        String rel = kind + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        try {
            Files.write(root.resolve(rel), up.data());
            root.resolve(rel).toFile().deleteOnExit();
        } catch (IOException e) {
            throw new IllegalStateException("cannot save upload", e);
        }
        return rel;
    }

    /** Deletes a file saved by save(); anything else is left alone. */
    void delete(String rel) {
        if (rel != null && (rel.startsWith("img/") || rel.startsWith("audio/"))) {
            try {
                Files.deleteIfExists(root.resolve(rel));
            } catch (IOException ignored) {
                // nothing to do: the record is gone either way
            }
        }
    }

    /** An absolute URL for a stored relative path; absolute http(s) URLs pass unchanged. */
    String url(String rel) {
        if (rel == null || rel.isEmpty()) {
            return "";
        }
        if (rel.startsWith("http://") || rel.startsWith("https://")) {
            return rel;
        }
        return base + rel;
    }

    /** The update package's URL, or "" when there is none to serve. */
    String apkUrl() {
        return apk == null ? "" : base + "apk/" + apk.getFileName();
    }

    Path apk() {
        return apk;
    }

    /** GET or HEAD /media/{img|audio|apk}/name */
    void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            send(ex, 405, null);
            return;
        }
        String path = ex.getRequestURI().getPath();
        String rest = path.startsWith("/media/") ? path.substring("/media/".length()) : "";
        int slash = rest.indexOf('/');
        String kind = slash < 0 ? "" : rest.substring(0, slash);
        String name = slash < 0 ? "" : rest.substring(slash + 1);
        Path file = null;
        if (SAFE_NAME.matcher(name).matches()) {
            if (kind.equals("img") || kind.equals("audio")) {
                file = root.resolve(kind).resolve(name);
            } else if (kind.equals("apk") && apk != null && apk.getFileName().toString().equals(name)) {
                file = apk;
            }
        }
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, null);
            return;
        }
        long len = Files.size(file);
        long from = 0;
        long to = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.lookingAt() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) { // suffix range: the last n bytes
                    from = Math.max(0, len - Long.parseLong(m.group(2)));
                } else {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        to = Math.min(Long.parseLong(m.group(2)), len - 1);
                    }
                }
                if (from >= len || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                    send(ex, 416, null);
                    return;
                }
                code = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = to - from + 1;
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, count > 0 ? count : -1);
        try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            raf.seek(from);
            byte[] buf = new byte[64 * 1024];
            while (count > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }
}
