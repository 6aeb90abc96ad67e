package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's backend, for runs and tests on this machine (the real server can't be had).
 * A small working HTTP server on a loopback port (JDK com.sun.net.httpserver) that answers the paths
 * the app calls: the SDK's /mobile/v3/* calls (sign-in, profile, vehicles, tags, drives and labels,
 * friends, badges, rewards, leaderboards, streaks, support mail, configuration) and the Retrofit
 * services (trip-file and log uploads, heartbeats, model download, impact alerts, crash assist and
 * roadside service). Nothing is canned: what is posted is kept in memory ({@link BackendStore}), and
 * what is asked is read back or computed from it. Sign-in is a plain stand-in: login_step1 makes a
 * PIN (see {@link #pinFor}), login_step2 checks it and issues a session id.
 *
 * Use: {@code BackendServer s = new BackendServer(); String url = s.start(); s.useAsAppEndpoint();}
 * ({@link #ENDPOINT_PROPERTY} is the system property that DwApplication's ServiceConfiguration reads);
 * {@code java backend.BackendServer [port]} runs it alone.
 */
public class BackendServer {
    /** Read by DwApplication's ServiceConfiguration.getEndpoint(). */
    public static final String ENDPOINT_PROPERTY = "drivewell.endpoint";
    /**
     * The port of {@link #BackendServer()}, one per process: the first server (or {@link #processUrl})
     * picks a free port and later servers reuse it, so that an SDK started once per process (its
     * Retrofit clients keep the first endpoint) reaches each new server.
     */
    public static final String PORT_PROPERTY = "drivewell.standin.port";

    /** The server on the process port; a new one started there replaces it (one stand-in per process). */
    private static BackendServer onProcessPort;
    private final int requestedPort;
    private final BackendStore store = new BackendStore();
    private final MobileApi mobileApi = new MobileApi(store);
    private final ServiceApi serviceApi = new ServiceApi(store);
    private HttpServer server;
    private String baseUrl;

    public BackendServer() {
        this(-1);
    }

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    /** Starts listening on 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:40123 */
    public synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        synchronized (BackendServer.class) {
            if (requestedPort < 0 && onProcessPort != null) {
                onProcessPort.stop();
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort < 0 ? Integer.getInteger(PORT_PROPERTY, 0) : requestedPort), 0);
        } catch (java.net.BindException e) {
            if (requestedPort >= 0) {
                throw e;
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        if (requestedPort < 0) {
            System.setProperty(PORT_PROPERTY, Integer.toString(server.getAddress().getPort()));
            synchronized (BackendServer.class) {
                onProcessPort = this;
            }
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store.baseUrl = baseUrl;
        return baseUrl;
    }

    /** Points the app at this server: sets {@link #ENDPOINT_PROPERTY} to the base URL. */
    public String useAsAppEndpoint() {
        System.setProperty(ENDPOINT_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** The base URL that servers made with {@link #BackendServer()} in this process listen on (a free port picked once). */
    public static synchronized String processUrl() throws IOException {
        if (Integer.getInteger(PORT_PROPERTY) == null) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty(PORT_PROPERTY, Integer.toString(probe.getLocalPort()));
            }
        }
        return "http://127.0.0.1:" + Integer.getInteger(PORT_PROPERTY);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        synchronized (BackendServer.class) {
            if (onProcessPort == this) {
                onProcessPort = null;
            }
        }
        if (baseUrl != null && baseUrl.equals(System.getProperty(ENDPOINT_PROPERTY))) {
            System.clearProperty(ENDPOINT_PROPERTY);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public BackendStore store() {
        return store;
    }

    /** The PIN that login_step1 issued for a mobile number, e-mail or account id (what an SMS would carry). */
    public String pinFor(String identifier) {
        return store.pinFor(identifier);
    }

    private void handle(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        req.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        req.query = parseQuery(ex.getRequestURI().getRawQuery());
        req.headers = ex.getRequestHeaders();
        req.raw = readAll(ex.getRequestBody());
        req.sessionId = req.headers.getFirst("X-Cmt-Session-id");
        req.deviceId = req.headers.getFirst("X-Cmt-Deviceid");
        Response res;
        try {
            synchronized (store) {
                req.user = store.userForSession(req.sessionId);
                if (req.user == null && req.headers.getFirst("X-Cmt-Userid") != null) {
                    req.user = store.users.get(req.headers.getFirst("X-Cmt-Userid"));
                }
                res = req.path.startsWith("/mobile/v3/") ? mobileApi.handle(req) : serviceApi.handle(req);
            }
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("error_code", e.errorCode);
            err.addProperty("error_message", e.getMessage());
            err.add("error_info", new JsonObject());
            err.add("error_details", null);
            res = new Response(e.httpCode, err.toString());
        } catch (RuntimeException e) {
            res = new Response(400, "{\"error_code\":6,\"error_message\":\"bad request: " + e.getClass().getSimpleName() + "\"}");
        }
        byte[] out = res.body == null ? new byte[0] : res.body;
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.getResponseHeaders().set("X-Cmt-Timestamp", Long.toString(System.currentTimeMillis()));
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(res.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = args.length > 0 ? new BackendServer(Integer.parseInt(args[0])) : new BackendServer();
        System.out.println("backend stand-in at " + s.start() + " (-D" + ENDPOINT_PROPERTY + "=" + s.getBaseUrl() + ")");
        Thread.currentThread().join();
    }

    /** One incoming call. */
    static class Request {
        String method;
        String path;
        Map<String, String> query;
        Headers headers;
        byte[] raw;
        String sessionId;
        String deviceId;
        BackendStore.User user;
        private JsonObject json;

        /** The body as a JSON object ({} when empty). */
        JsonObject json() {
            if (json == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** The signed-in user, or NOT_AUTHORIZED. */
        BackendStore.User requireUser() {
            if (user == null) {
                throw new ApiError(400, 2, "not authorized");
            }
            return user;
        }

        void requirePost() {
            if (!"POST".equals(method) && !"PUT".equals(method) && !"PATCH".equals(method)) {
                throw new ApiError(405, 6, method + " not allowed on " + path);
            }
        }
    }

    static class Response {
        final int code;
        final byte[] body;
        String contentType = "application/json; charset=utf-8";

        Response(int code, String body) {
            this.code = code;
            this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        }

        Response(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        static Response ok(JsonElement json) {
            return new Response(200, json.toString());
        }
    }

    /** A failed call: HTTP code plus the SDK's error_code (AppServerErrorCode keys). */
    static class ApiError extends RuntimeException {
        final int httpCode;
        final int errorCode;

        ApiError(int httpCode, int errorCode, String message) {
            super(message);
            this.httpCode = httpCode;
            this.errorCode = errorCode;
        }
    }
}
