// Part of the stand-in backend (see StubServer): the older comics API (paths under /api/1.0) that
// the older version's RoboSpice requests call. Its answers use that API's envelope
// {"success", "message", "result"}; a session is the JSESSIONID cookie of a session the server
// issued. Also the older account API's token refresh and balance (envelope {"apiVersion", "data"}). Each answer
// is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LegacyRoutes {

    private LegacyRoutes() {
    }

    /** Adds the older API's routes to a server. */
    public static void install(StubServer s) {
        // One page of the comic list, sorted by the sort criterion; pages count from 0.
        s.route("GET", "/api/1.0/manga-and-comics.json", request -> {
            int perPage;
            int page;
            try {
                perPage = Integer.parseInt(request.query.get("number-per-page"));
                page = Integer.parseInt(request.query.get("page"));
            } catch (NumberFormatException e) {
                return StubServer.Reply.error(400, "invalid_request", "number-per-page and page are required");
            }
            if (perPage <= 0 || page < 0) return StubServer.Reply.error(400, "invalid_request", "bad page");
            List<JsonObject> comics = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : s.table("comics").entrySet()) comics.add(entry.getValue().getAsJsonObject());
            Comparator<JsonObject> byTitle = Comparator.comparing(c -> c.get("title").getAsString());
            Comparator<JsonObject> byId = Comparator.comparing(c -> Long.parseLong(c.get("id").getAsString()));
            String sort = String.valueOf(request.query.get("sort-criteria"));
            if (sort.equals("alpha-asc")) comics.sort(byTitle);
            else if (sort.equals("alpha-desc")) comics.sort(byTitle.reversed());
            else if (sort.equals("most-recent")) comics.sort(byId.reversed());
            else comics.sort(byId);

            JsonArray list = new JsonArray();
            for (int i = page * perPage; i < Math.min(comics.size(), (page + 1) * perPage); i++) {
                JsonObject comic = comics.get(i);
                JsonObject cover = new JsonObject();
                cover.addProperty("key", Long.parseLong(comic.get("id").getAsString()));
                cover.addProperty("viewType", "manga");
                cover.addProperty("title", comic.get("title").getAsString());
                cover.addProperty("detailPageUrl", "/api/1.0/manga-and-comics/" + comic.get("id").getAsString() + ".json?device-type=ipad");
                list.add(cover);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(comics.size()));
            result.addProperty("pages", String.valueOf((comics.size() + perPage - 1) / perPage));
            result.add("mangaList", list);
            return StubServer.Reply.ok(success(result));
        });

        // Profile edit, a url-encoded form from the signed-in user. Without displayName only the
        // mature flag changes; a new password needs the old one and a matching confirmation.
        s.route("POST", "/api/1.0/profile.json", request -> {
            String account = account(s, request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Not signed in");
            Map<String, String> form = form(request.body);
            synchronized (s) {
                JsonObject user = s.table("users").getAsJsonObject(account);
                if (form.containsKey("password")) {
                    if (!user.get("password").getAsString().equals(form.get("oldPassword"))) return StubServer.Reply.ok(failure("Wrong password"));
                    if (!form.get("password").equals(form.get("passwordConfirmation"))) return StubServer.Reply.ok(failure("Passwords differ"));
                }
                user.addProperty("mature", Boolean.parseBoolean(form.get("mature")));
                if (form.containsKey("displayName")) {
                    for (String name : new String[] {"displayName", "firstName", "lastName", "dateOfBirth", "genderNumVal"}) {
                        user.addProperty(name, form.get(name));
                    }
                }
                if (form.containsKey("password")) user.addProperty("password", form.get("password"));
                JsonObject result = new JsonObject();
                result.addProperty("key", account);
                result.addProperty("title", user.get("displayName").getAsString());
                return StubServer.Reply.ok(success(result));
            }
        });

        // Account API: a refresh token is exchanged once for a new session, for a request that
        // names the app and the device.
        s.route("POST", "/auth/refresh", request -> {
            JsonObject body = request.json();
            if (!body.has("appCode") || !body.has("deviceId")) return StubServer.Reply.error(400, "invalid_request", "appCode and deviceId are required");
            synchronized (s) {
                for (Map.Entry<String, JsonElement> entry : s.table("sessions").entrySet()) {
                    JsonObject session = entry.getValue().getAsJsonObject();
                    if (session.get("refreshToken").getAsString().equals(CoreRoutes.string(body, "refreshToken"))) {
                        s.table("sessions").remove(entry.getKey());
                        JsonObject login = s.issueSession(session.get("accountId").getAsString());
                        JsonObject authorize = new JsonObject();
                        authorize.addProperty("accessToken", login.getAsJsonObject("accessToken").get("token").getAsString());
                        authorize.addProperty("accessTokenExpiresDate", login.getAsJsonObject("accessToken").get("expiresIn").getAsString());
                        authorize.addProperty("refreshToken", login.get("refreshToken").getAsString());
                        authorize.addProperty("melnevexNumericId", session.get("accountId").getAsString());
                        JsonObject reply = new JsonObject();
                        reply.addProperty("apiVersion", "1.0");
                        reply.add("data", authorize);
                        return StubServer.Reply.ok(reply);
                    }
                }
            }
            return StubServer.Reply.error(400, "invalid_token", "Unknown refresh token");
        });

        // Account API: a user's coin balance, for that user's live token ("Token token=\"...\"").
        s.route("GET", "/app/{appCode}/user/{userId}/account/balance", request -> {
            String header = request.headers.get("authorization");
            String token = header != null && header.startsWith("Token token=\"") && header.endsWith("\"")
                    ? header.substring("Token token=\"".length(), header.length() - 1) : null;
            String account;
            synchronized (s) {
                JsonObject session = token == null ? null : s.table("sessions").getAsJsonObject(token);
                account = session == null || session.get("expiresAt").getAsLong() < System.currentTimeMillis()
                        ? null : session.get("accountId").getAsString();
            }
            if (account == null || !account.equals(request.param("userId"))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject balance = s.table("balances").getAsJsonObject(account);
            JsonObject data = new JsonObject();
            data.addProperty("totalCoin", balance == null ? 0 : balance.get("coin").getAsInt());
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1.0");
            reply.add("data", data);
            return StubServer.Reply.ok(reply);
        });
    }

    /** The account of the request's live JSESSIONID cookie, or null. */
    static String account(StubServer s, StubServer.Request request) {
        String cookie = request.headers.get("cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String pair = part.trim();
            if (pair.startsWith("JSESSIONID=")) {
                synchronized (s) {
                    JsonObject session = s.table("sessions").getAsJsonObject(pair.substring("JSESSIONID=".length()));
                    if (session == null || session.get("expiresAt").getAsLong() < System.currentTimeMillis()) return null;
                    return session.get("accountId").getAsString();
                }
            }
        }
        return null;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null || body.isEmpty()) return form;
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    static JsonObject success(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "");
        reply.add("result", result);
        return reply;
    }

    static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }
}
