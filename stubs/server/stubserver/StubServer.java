// A stand-in for the app's backend (its real servers can't be reached here): an HTTP server on a
// free loopback port that keeps users, sessions, comics, chapters, balances and settings in memory,
// seeded from seed.json beside this file, and computes each answer from the request and that state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** Answers one request; routes are added with {@link #route}. */
    public interface Handler {
        Reply handle(Request request);
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;
        /** The caller's IP address. */
        public String remoteAddress;

        Request(String method, String path, String rawQuery, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The bearer token of the Authorization header, or null. */
        public String bearer() {
            String value = headers.get("authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7) : null;
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body.toString());
        }

        public static Reply error(int status, String code, String description) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("description", description);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            body.addProperty("success", false);
            return new Reply(status, body.toString());
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** The whole state: one JSON object of collections, first read from seed.json. */
    public final JsonObject db;
    /** "METHOD /path" of every request served, in order; a test may read it while requests come in. */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(JsonObject db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        // Before CoreRoutes, whose /api/v1/{userId} would take /api/v1/search.
        SearchRoutes.install(this);
        CoreRoutes.install(this);
        AuthRoutes.install(this);
        ShellRoutes.install(this);
        DonationRoutes.install(this);
        CoinRoutes.install(this);
        CoinShopRoutes.install(this);
        PurchaseRoutes.install(this);
        ReaderRoutes.install(this);
        GalleryRoutes.install(this);
        ContestRoutes.install(this);
        RewardRoutes.install(this);
        GameRoutes.install(this);
        GameRoutes.installItemCollection(this);
        DetailRoutes.install(this);
        ProfileRoutes.install(this);
        EditProfileRoutes.install(this);
        InboxRoutes.install(this);
        ChallengeRoutes.install(this);
        BrowseRoutes.install(this);
        HomeRoutes.install(this);
        CategoryRoutes.install(this);
        HomeFeedRoutes.install(this);
        MissionRoutes.install(this);
        ContentRateRoutes.install(this);
        FeedRoutes.install(this);
        LuckyDrawRoutes.install(this);
    }

    /** Starts a server seeded from stubs/server/seed.json. */
    public static StubServer start() {
        try {
            File seed = new File("stubs/server/seed.json");
            JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            StubServer server = new StubServer(db);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app's backend setting (EndpointConfig) at this server. */
    public StubServer useAsBackend() {
        System.setProperty("backend.url", url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; a pattern segment in braces ("/api/v1/{userId}") matches one path segment. */
    public void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** The collection, made empty if missing; under the server's lock, as a test may ask while a request makes it. */
    public synchronized JsonObject table(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    // ----- sessions -----

    /** Issues a session for the account and returns the login answer (accountId, accessToken, refreshToken). */
    public synchronized JsonObject issueSession(String accountId) {
        long lifetime = db.getAsJsonObject("settings").get("tokenLifetimeSeconds").getAsLong();
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("accountId", accountId);
        session.addProperty("refreshToken", refresh);
        session.addProperty("expiresAt", System.currentTimeMillis() + lifetime * 1000);
        table("sessions").add(token, session);

        JsonObject accessToken = new JsonObject();
        accessToken.addProperty("token", token);
        accessToken.addProperty("expiresIn", formatDate(System.currentTimeMillis() + lifetime * 1000));
        JsonObject login = new JsonObject();
        login.addProperty("accountId", Long.parseLong(accountId));
        login.add("accessToken", accessToken);
        login.addProperty("refreshToken", refresh);
        return login;
    }

    /** Makes a token expire now, as if its lifetime had passed. */
    public synchronized void expire(String token) {
        JsonObject session = table("sessions").getAsJsonObject(token);
        if (session != null) session.addProperty("expiresAt", System.currentTimeMillis() - 1);
    }

    /** The account id of the request's live bearer token, or null. */
    public synchronized String account(Request request) {
        String token = request.bearer();
        JsonObject session = token == null ? null : table("sessions").getAsJsonObject(token);
        if (session == null || session.get("expiresAt").getAsLong() < System.currentTimeMillis()) return null;
        return session.get("accountId").getAsString();
    }

    static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    // ----- HTTP -----

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
        request.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
        }
        log.add(method + " " + path);
        Reply reply = Reply.error(404, "not_found", method + " " + path);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) request.params.put(route.names.get(i), decode(m.group(i + 1)));
                try {
                    // Under the server's lock, which table() and the sessions take from a test's thread too.
                    synchronized (this) {
                        reply = route.handler.handle(request);
                    }
                } catch (RuntimeException e) {
                    reply = Reply.error(500, "server_error", String.valueOf(e));
                }
                break;
            }
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static final Gson GSON = new Gson();
}
