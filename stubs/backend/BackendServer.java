package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (the real API server can't be had): a loopback HTTP server that serves the
 * Retrofit API (network.ApiService) as /api/&lt;methodName&gt; from in-memory state. Every answer is the envelope
 * {"statusCode","message","data"}; HTTP errors carry the same body plus "path" and "timestamp" (GeneralErrorResponse).
 * Endpoints are added with {@link #route}; {@link Accounts} installs config, home info, sign-in and profile.
 */
public final class BackendServer {

    /** Answers one call with the envelope's data, or throws an {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failed call: HTTP status, the envelope's statusCode, message and data. */
    public static final class ApiError extends Exception {
        final int http, status;
        final Object data;

        public ApiError(int http, int status, String message, Object data) {
            super(message);
            this.http = http;
            this.status = status;
            this.data = data;
        }

        /** A refused request: HTTP 400, which the app's FailureMapper shows as the message. */
        public static ApiError badRequest(String message) {
            return new ApiError(400, 400, message, null);
        }
    }

    /** One request: its JSON body, query parameters, headers and (on authenticated calls) the user. */
    public static final class Call {
        public final JsonObject body;
        public final Map<String, String> query = new HashMap<>();
        public Accounts.User user;
        /** The raw request body (a multipart upload has no JSON body). */
        public String text;
        /** The envelope's message on success; handlers may replace it. */
        public String message = "Success";
        private final HttpExchange exchange;

        Call(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A string field of the body, or null. */
        public String str(String field) {
            return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
        }
    }

    private static final class Route {
        final boolean authenticated;
        final Handler handler;

        Route(boolean authenticated, Handler handler) {
            this.authenticated = authenticated;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    public final Accounts accounts = new Accounts(this);
    public final EarnRoutes earn = EarnRoutes.register(this);
    public final InboxRoutes inbox = InboxRoutes.register(this);
    public final WalletRoutes wallet = WalletRoutes.register(this);
    public final ShopRoutes shop = ShopRoutes.register(this);
    public final ProfileRoutes profile = ProfileRoutes.register(this);
    public final AdsRoutes ads = AdsRoutes.register(this);
    private HttpServer http;

    /** Runs the stand-in on its own: the port is the first argument (default: a free one). */
    public static void main(String[] args) throws IOException {
        System.out.println("backend: serving at " + new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Serves /api/{method}; an authenticated route needs "Authorization: Bearer &lt;live token&gt;", else HTTP 401. */
    public void route(String method, boolean authenticated, Handler handler) {
        routes.put(method, new Route(authenticated, handler));
    }

    /** Starts on the loopback interface (port 0 = a free port) and returns the base URL, ending in '/'. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.start();
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Not synchronized: stopping waits for a request in hand, which needs this lock to finish. */
    public void stop() {
        HttpServer server;
        synchronized (this) {
            server = http;
            http = null;
        }
        if (server != null) server.stop(0);
    }

    /** The OTP last made for this phone number by checkAuthExists, or null (none, or already used). */
    public synchronized String otpFor(String phoneNumber) {
        return accounts.otps.get(Accounts.key(phoneNumber));
    }

    /** Expires every issued access token: the next authenticated call gets HTTP 401, refreshToken still renews it. */
    public synchronized void expireTokens() {
        for (Accounts.Session session : accounts.sessions.values()) session.expiresAt = 0;
    }

    /** Makes getConfig announce a required update to every client (see {@link Accounts#latestVersionCode}). */
    public synchronized void setForceUpdate(boolean forceUpdate) {
        accounts.forceUpdate = forceUpdate;
    }

    /** Registers a phone number as an account, as register would; returns its referral code. */
    public synchronized String addUser(String phoneNumber) {
        return accounts.createUser(phoneNumber).invCode;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        int httpCode = 200;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route route = routes.get(path.substring("/api/".length()));
            if (route == null) throw new ApiError(404, 404, "Cannot " + exchange.getRequestMethod() + " " + path, null);
            JsonObject body;
            try {
                body = text.isBlank() || String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/") ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.badRequest("Malformed JSON body");
            }
            Call call = new Call(exchange, body);
            call.text = text;
            Object data;
            synchronized (this) {
                if (route.authenticated) call.user = accounts.userFor(call.header("Authorization"));
                data = route.handler.handle(call);
            }
            if (data instanceof Html) {
                send(exchange, 200, "text/html; charset=utf-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (data instanceof Bare) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(((Bare) data).data).getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer.put("statusCode", 200);
            answer.put("message", call.message);
            answer.put("data", data);
        } catch (ApiError e) {
            httpCode = e.http;
            answer.put("statusCode", e.status);
            answer.put("message", e.getMessage());
            answer.put("data", e.data);
            if (e.http != 200) {
                answer.put("path", path);
                answer.put("timestamp", Instant.now().toString());
            }
        } catch (RuntimeException e) {
            httpCode = 500;
            answer.put("statusCode", 500);
            answer.put("message", "Internal server error: " + e);
        }
        send(exchange, httpCode, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A web page the app's WebViews load: a handler's answer sent as it is, not in the envelope. */
    public static final class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** The answer of a foreign API served here (Dailymotion's): sent as JSON as it is, not in the envelope. */
    public static final class Bare {
        final Object data;

        public Bare(Object data) {
            this.data = data;
        }
    }

    private static void send(HttpExchange exchange, int httpCode, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
