/*
 * Stand-in for the school's API server (not reachable here): a small HTTP server on 127.0.0.1
 * answering the app's POST endpoints under /index.php/apps_api/<endpoint>[/] with JSON, and the
 * student photos under /uploads/std_photo/<file>. The port comes from the system property
 * kidsstudent.api.domain (the URL the app uses; default 18471). The data is SchoolData, loaded
 * from /seed.json; reset() reloads it.
 */
package com.obrizo.kidsstudent.stubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ApiServer {

    static final String API_PREFIX = "/index.php/apps_api/";
    static final String PHOTO_PREFIX = "/uploads/std_photo/";
    static final int DEFAULT_PORT = 18471;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static ApiServer running;

    private final int port;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Thread owner;
    private volatile SchoolData data;
    private volatile boolean stopped;

    /** Starts the server if it is not running; returns the running one. */
    public static synchronized ApiServer start() {
        if (running == null || running.stopped) {
            running = new ApiServer(port());
        }
        return running;
    }

    /** Reloads the seed data (starting the server first if needed). */
    public static synchronized ApiServer reset() {
        ApiServer s = start();
        s.data = SchoolData.load("http://127.0.0.1:" + s.port);
        return s;
    }

    /** Stops the server and frees its port; the next start() makes a new one. */
    public void stop() throws InterruptedException {
        owner.interrupt();
        owner.join(5000);
    }

    public static int port() {
        String domain = System.getProperty("kidsstudent.api.domain");
        if (domain != null) {
            try {
                int p = URI.create(domain.trim()).getPort();
                if (p > 0) {
                    return p;
                }
            } catch (IllegalArgumentException e) {
                // fall back to the default
            }
        }
        return DEFAULT_PORT;
    }

    private ApiServer(int port) {
        this.port = port;
        this.data = SchoolData.load("http://127.0.0.1:" + port);
        this.server = bind(port);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kidsstudent-stubapi-worker");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(API_PREFIX, this::api);
        server.createContext(PHOTO_PREFIX, this::photo);

        // The owner thread starts the server (so the dispatcher thread it makes is a daemon too)
        // and stops it when interrupted. Its name lets a copy of this class loaded by another
        // class loader (a second Robolectric sandbox) take the port over.
        CountDownLatch started = new CountDownLatch(1);
        owner = new Thread(() -> {
            server.start();
            started.countDown();
            try {
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                // asked to stop
            }
            stopped = true;
            server.stop(0);
            executor.shutdownNow();
        }, ownerName(port));
        owner.setDaemon(true);
        owner.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String ownerName(int port) {
        return "kidsstudent-stubapi-" + port;
    }

    private static HttpServer bind(int port) {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        try {
            return HttpServer.create(address, 0);
        } catch (BindException e) {
            // most likely a stand-in started from another class loader: stop it and retry
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals(ownerName(port))) {
                    t.interrupt();
                    try {
                        t.join(5000);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            try {
                return HttpServer.create(address, 0);
            } catch (IOException again) {
                throw new IllegalStateException("port " + port + " is in use", again);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    private static final Set<String> REFUSED_BY_STATUS_CODE = Set.of("send_teacher_message", "send_signup",
            "admission_submit", "admission_payment_confirmation", "studetn_payment_collection_confirmation");

    private void api(HttpExchange exchange) throws IOException {
        try {
            String endpoint = exchange.getRequestURI().getPath().substring(API_PREFIX.length());
            if (endpoint.endsWith("/")) {
                endpoint = endpoint.substring(0, endpoint.length() - 1);
            }
            JsonElement reply = endpoint.contains("/") ? null : data.call(endpoint, body(exchange));
            if (reply == null) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "failed");
                o.addProperty("message", "No such endpoint: " + endpoint);
                send(exchange, 404, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else {
                // the app reads only the HTTP status of these posts: a refusal there is an HTTP error
                boolean refused = reply.isJsonObject() && reply.getAsJsonObject().has("status")
                        && "failed".equals(reply.getAsJsonObject().get("status").getAsString());
                int code = refused && REFUSED_BY_STATUS_CODE.contains(endpoint) ? 400 : 200;
                send(exchange, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "failed");
            o.addProperty("message", String.valueOf(e));
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void photo(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring(PHOTO_PREFIX.length());
        byte[] png = file.isEmpty() ? null : data.photo(file);
        if (png == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    /** The request body as a JSON object; an empty, malformed or non-object body counts as {}. */
    private static JsonObject body(HttpExchange exchange) {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }
}
