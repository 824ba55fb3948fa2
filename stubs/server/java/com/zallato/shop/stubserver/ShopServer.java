/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine. It answers the app's API paths from in-memory state seeded from /shop-seed.json.
 */
package com.zallato.shop.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server: binds 127.0.0.1 only, decodes each request's parameters (query string,
 * form body or multipart body), logs and records the request, and answers through the
 * {@link Router} of {@link ShopApi}; an unknown path gets HTTP 404. Files stored in the state
 * (e.g. the screen ad image) are served by GET on their path. An uploaded file part is stored as
 * "uploads/N-name" and the handler gets that path as the value of the part's field.
 *
 * <pre>
 * ShopServer server = ShopServer.start(8089);
 * ...
 * server.requests(ShopApi.REPORT_DEVICE_INFO)  // what reached it
 * server.state().device("...")                 // what it recorded
 * server.stop();
 * </pre>
 */
public final class ShopServer {

    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final ShopState state;
    private final Router router;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger uploads = new AtomicInteger();

    private ShopServer(HttpServer http, ExecutorService executor, ShopState state, Router router) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.router = router;
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port, see {@link #port()}) with the state
     * seeded from /shop-seed.json.
     */
    public static ShopServer start(int port) {
        return start(port, ShopState.fromResource(ShopState.DEFAULT_SEED));
    }

    /**
     * Starts a server on 127.0.0.1:port with the given state.
     */
    public static ShopServer start(int port, ShopState state) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub-server");
            t.setDaemon(true);
            return t;
        });
        ShopServer server = new ShopServer(http, executor, state, ShopApi.routes());
        state.setBaseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8089/", the app's BASE_URL when port is 8089 */
    public String baseUrl() {
        return state.baseUrl();
    }

    public ShopState state() {
        return state;
    }

    public Router router() {
        return router;
    }

    /** All requests received so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests received so far on path (e.g. {@link ShopApi#REPORT_DEVICE_INFO}). */
    public List<Request> requests(String path) {
        List<Request> result = new ArrayList<>();
        for (Request request : requests) {
            if (request.path().equals(path)) {
                result.add(request);
            }
        }
        return result;
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Request.UploadedFile> files = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && contentType != null) {
                String lower = contentType.toLowerCase();
                if (lower.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } else if (lower.startsWith("multipart/form-data")) {
                    Multipart.parse(body, contentType, params, files);
                }
            }
            for (Request.UploadedFile upload : files.values()) {
                // each uploaded file is kept and served on its own path; handlers find that path
                // under the file's field name
                String stored = "uploads/" + uploads.incrementAndGet() + "-"
                        + String.valueOf(upload.fileName()).replaceAll("[^A-Za-z0-9._-]", "_");
                state.putFile(stored, upload.contentType() == null ? "application/octet-stream" : upload.contentType(),
                        upload.bytes());
                params.put(upload.fieldName(), stored);
            }
            Request request = new Request(exchange.getRequestMethod(), path, params, files);
            requests.add(request);

            Router.Handler handler = router.find(path);
            ShopState.StoredFile file;
            if (handler != null) {
                JsonObject answer = handler.handle(request.params(), state);
                if (answer.size() == 1 && answer.has(Answers.PAGE_KEY)) {
                    byte[] html = answer.get(Answers.PAGE_KEY).getAsString().getBytes(StandardCharsets.UTF_8);
                    log(request, 200, "text/html, " + html.length + " bytes");
                    send(exchange, 200, "text/html;charset=UTF-8", html);
                    return;
                }
                String json = GSON.toJson(answer);
                log(request, 200, json);
                send(exchange, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            } else if ((file = state.file(path)) != null) {
                log(request, 200, file.contentType() + ", " + file.bytes().length + " bytes");
                send(exchange, 200, file.contentType(), file.bytes());
            } else {
                log(request, 404, "unknown path");
                send(exchange, 404, "text/plain;charset=UTF-8",
                        ("No such path: /" + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            System.out.println("[shop-stub] 500 " + trace);
            send(exchange, 500, "text/plain;charset=UTF-8", trace.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void log(Request request, int status, String answer) {
        System.out.println("[shop-stub] " + request + " -> " + status + " " + answer);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Decodes "a=1&b=x%20y" into params (a later value of a key replaces an earlier one). */
    static void parseForm(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ShopServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Shop stub server on http://127.0.0.1:" + server.port() + "/");
    }
}
