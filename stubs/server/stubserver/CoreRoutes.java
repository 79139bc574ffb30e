// Part of the stand-in backend (see StubServer): the endpoints the app's start and its core paths
// call: sessions (guest, email sign-in, token refresh), profile, balance, splash, report topics and
// the app's version settings, and the location lookup. Each answer is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void install(StubServer s) {
        // The location lookup (ip-api's json/): the country of the caller's address, from ipCountries.
        s.route("GET", "/json/", request -> {
            JsonObject place = s.table("ipCountries").getAsJsonObject(request.remoteAddress);
            // Only an address listed in the ipCountries table resolves here, whatever its
            // location, unlike ip-api, which locates any public address; every other caller, a
            // real public address included, gets status "fail".
            if (place == null) {
                JsonObject failed = new JsonObject();
                failed.addProperty("status", "fail");
                failed.addProperty("query", request.remoteAddress);
                return StubServer.Reply.ok(failed);
            }
            JsonObject found = place.deepCopy();
            found.addProperty("status", "success");
            found.addProperty("query", request.remoteAddress);
            return StubServer.Reply.ok(found);
        });

        // Guest session: one guest account per device id.
        s.route("POST", "/api/v1/auth/guest", request -> {
            JsonObject body = request.json();
            if (!body.has("deviceId")) return StubServer.Reply.error(400, "invalid_request", "deviceId is required");
            String deviceId = body.get("deviceId").getAsString();
            JsonObject devices = s.table("guestDevices");
            if (!devices.has(deviceId)) {
                String accountId = String.valueOf(s.table("users").size() + 1000);
                JsonObject user = new JsonObject();
                user.addProperty("userId", accountId);
                user.addProperty("displayName", "Guest " + accountId);
                user.addProperty("guest", true);
                s.table("users").add(accountId, user);
                s.table("balances").add(accountId, balance(0, 0));
                devices.addProperty(deviceId, accountId);
            }
            return StubServer.Reply.ok(s.issueSession(devices.get(deviceId).getAsString()));
        });

        // Email sign-in.
        s.route("POST", "/api/v1/auth", request -> {
            JsonObject body = request.json();
            for (Map.Entry<String, JsonElement> entry : s.table("users").entrySet()) {
                JsonObject user = entry.getValue().getAsJsonObject();
                if (user.has("email") && user.get("email").getAsString().equals(string(body, "email"))
                        && user.get("password").getAsString().equals(string(body, "password"))) {
                    return StubServer.Reply.ok(s.issueSession(entry.getKey()));
                }
            }
            return StubServer.Reply.error(401, "invalid_credentials", "Wrong email or password");
        });

        // Token refresh: the refresh token must belong to the access token's session.
        s.route("POST", "/api/v1/auth/refreshtoken", request -> {
            JsonObject body = request.json();
            JsonObject session = s.table("sessions").getAsJsonObject(string(body, "accessToken"));
            if (session == null || !session.get("refreshToken").getAsString().equals(string(body, "refreshToken"))) {
                return StubServer.Reply.error(400, "invalid_token", "Unknown token");
            }
            s.table("sessions").remove(string(body, "accessToken"));
            return StubServer.Reply.ok(s.issueSession(session.get("accountId").getAsString()));
        });

        // Profile of a user; only that user's live token may read it.
        s.route("GET", "/api/v1/{userId}", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject user = s.table("users").getAsJsonObject(request.param("userId"));
            if (user == null) return StubServer.Reply.error(404, "not_found", "No such user");
            JsonObject reply = user.deepCopy();
            reply.remove("password");
            reply.addProperty("itemId", request.param("userId"));
            reply.addProperty("followers", s.table("followers").has(request.param("userId"))
                    ? s.table("followers").getAsJsonArray(request.param("userId")).size() : 0);
            return StubServer.Reply.ok(data(reply));
        });

        // Coin balance of a user on the coin api.
        s.route("GET", "/api/coin/{appCode}/user/{userId}/balance", request -> {
            if (s.account(request) == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject balance = balanceOf(s, request.param("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("spendableBalance", balance.get("coin").getAsInt());
            data.addProperty("reservedBalance", 0);
            JsonObject reply = data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // Key (star) balance of a user on the user api.
        s.route("GET", "/api/user/{userId}/app/{appCode}/keybalancewithbonus", request -> {
            JsonObject balance = balanceOf(s, request.param("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("remaining", balance.get("star").getAsInt());
            data.addProperty("isKeyFull", false);
            JsonObject reply = data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // Splash and bottom banners: the active, unexpired banner of the placement for the app code.
        s.route("GET", "/api/user/{userId}/app/{appCode}/bannerImpression/{placement}", request -> {
            String now = StubServer.formatDate(System.currentTimeMillis());
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            for (JsonElement element : s.db.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("placement").getAsString().equals(request.param("placement"))
                        && banner.get("appCode").getAsString().equals(request.param("appCode"))
                        && banner.get("isActive").getAsBoolean()
                        && now.compareTo(banner.get("endDate").getAsString()) < 0) {
                    reply.add("data", banner);
                    break;
                }
            }
            return StubServer.Reply.ok(reply);
        });

        // Report topics, the list a user picks from when reporting content.
        s.route("GET", "/api/user/{userId}/topics", request -> {
            JsonObject topics = new JsonObject();
            topics.add("topics", s.db.getAsJsonArray("reportTopics"));
            JsonObject reply = data(topics);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // Remote settings: the app's version on the store, and whether updating is forced or suggested.
        s.route("GET", "/api/comics/app/{appCode}/version", request -> {
            JsonObject version = s.table("appVersions").getAsJsonObject(request.param("appCode"));
            if (version == null) return StubServer.Reply.error(404, "not_found", "Unknown app code");
            return StubServer.Reply.ok(data(version));
        });
    }

    static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    static JsonObject balanceOf(StubServer s, String userId) {
        JsonObject balance = s.table("balances").getAsJsonObject(userId);
        return balance == null ? balance(0, 0) : balance;
    }

    static JsonObject balance(int coins, int stars) {
        JsonObject balance = new JsonObject();
        balance.addProperty("coin", coins);
        balance.addProperty("star", stars);
        return balance;
    }

    static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
