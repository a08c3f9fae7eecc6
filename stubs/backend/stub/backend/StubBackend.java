// Stands in for the app's own backend service (base URL .../apiservice/), which can't be had here:
// a small working in-memory replacement. It serves every endpoint the app's ApiRequests names
// (POST or GET /apiservice/<func>, form-urlencoded or multipart bodies) with real work on the data
// stored through those calls, and serves uploaded media back under /media/. JDK only. It binds to
// the loopback address; nothing is kept once it stops.
//
// Run: java -cp <classes> stub.backend.StubBackend [port]   (0 or none = a free port)
// System properties: stub.backend.apk=<file> offers that file as the app update (common/load's
// versionurl; otherwise versionurl is ""), stub.backend.apkversion=<name> its version name,
// stub.backend.verbose=true logs each call.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import static stub.backend.Json.obj;

public final class StubBackend {
    private static final String API = "/apiservice/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path mediaRoot;
    private final Api api;
    private final boolean verbose = Boolean.getBoolean("stub.backend.verbose");

    private StubBackend(int port) throws IOException {
        mediaRoot = Files.createTempDirectory("stub-backend-media");
        String apkProp = System.getProperty("stub.backend.apk", "");
        Path apk = apkProp.isEmpty() ? null : Paths.get(apkProp).toAbsolutePath();
        if (apk != null && !Files.isRegularFile(apk)) {
            System.err.println("StubBackend: stub.backend.apk names no file, no update offered: " + apk);
            apk = null;
        }
        Media media = new Media(mediaRoot, apk);
        api = new Api(media);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        media.setBase("http://127.0.0.1:" + server.getAddress().getPort() + "/media/");
        server.createContext(API, this::handleApi);
        server.createContext("/media/", ex -> {
            try (ex) {
                media.serve(ex);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the stub backend", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/apiservice/ : the app's API base URL pointed at this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** The endpoint paths served, relative to baseUrl(), e.g. "account/login". */
    public List<String> endpoints() {
        return api.endpoints();
    }

    /** Adds an event for common/event (no API call creates one); returns its eventid. */
    public int addEvent(String name, String description, String label, String placename, double latitude, double longitude) {
        return api.addEvent(name, description, label, placename, latitude, longitude);
    }

    /** Stops the server and deletes the uploaded media. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(mediaRoot)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // the temp folder is left behind; nothing else depends on it
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String func = ex.getRequestURI().getPath().substring(API.length()).replaceAll("^/+|/+$", "");
            if (!method.equals("POST") && !method.equals("GET")) {
                reply(ex, 405, new Api.Reply(0, "只支持 POST 或 GET", java.util.Map.of()));
                return;
            }
            Api.Reply reply;
            int code = 200;
            try {
                Req req = Req.read(ex);
                if (!req.tokenOk()) {
                    log("token mismatch on " + func + " (accepted)");
                }
                reply = api.call(func, req);
                if (reply == null) {
                    code = 404;
                    reply = new Api.Reply(0, "没有这个接口: " + func, java.util.Map.of());
                }
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                code = 500;
                reply = new Api.Reply(0, "服务器错误", java.util.Map.of());
            }
            log(method + " " + func + " -> " + reply.status() + " " + reply.msg());
            reply(ex, code, reply);
        }
    }

    private static void reply(HttpExchange ex, int code, Api.Reply r) throws IOException {
        byte[] out = Json.write(obj("status", r.status(), "msg", r.msg(), "result", r.result()))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    private void log(String line) {
        if (verbose) {
            System.err.println("StubBackend: " + line);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubBackend listening on " + b.baseUrl());
        Thread.currentThread().join();
    }
}
