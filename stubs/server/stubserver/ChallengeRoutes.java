// Part of the stand-in backend (see StubServer): the challenge list and its claims and
// the inbox's coupon detail. Challenges: the groups of "challengeGroups", each
// challenge's status computed per user from "challengeProgress" {userId: {challengeId: count}} and
// "challengeClaims" {userId: [challengeId]} (0 claimable, 1 claimed, 2 not reached yet); a social
// challenge is reached once its follow is reported; a claim of a reached challenge adds its stars
// to the user's balance. Coupon detail: the comics ("comics" of the inventory item) a coupon or
// pass of the user's inventory applies to, paged, and the claim of a coupon from that screen.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChallengeRoutes {

    private ChallengeRoutes() {
    }

    static void install(StubServer s) {
        String challenge = "/api/activity/{userId}/app/{appCode}/challenge";

        // All groups with the user's status and progress of each challenge.
        s.route("GET", challenge, request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonArray groups = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("challengeGroups")) {
                groups.add(group(s, request.param("userId"), element.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("groupChallengeItems", groups);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // A follow reported by a social challenge: the challenge is reached.
        s.route("POST", challenge + "/claim", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject item = challengeItem(s, request.json().get("challengeId").getAsInt());
            if (item == null || item.get("socialNetworkType").getAsInt() == 0) {
                return StubServer.Reply.ok(result(false, "No such social challenge", null));
            }
            progress(s, request.param("userId")).add(item.get("id").getAsString(), item.get("targetAmount"));
            return StubServer.Reply.ok(result(true, "", null));
        });

        // The reward of a challenge reached and not claimed yet.
        s.route("POST", challenge + "/claim/social", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject item = challengeItem(s, request.json().get("challengeId").getAsInt());
            if (item == null) return StubServer.Reply.ok(result(false, "No such challenge", null));
            int status = status(s, userId, item);
            if (status == 1) return StubServer.Reply.ok(result(false, "Reward received already", null));
            if (status == 2) return StubServer.Reply.ok(result(false, "Challenge not reached yet", null));
            claims(s, userId).add(item.get("id"));
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            int reward = item.get("rewardAmount").getAsInt();
            balance.addProperty("star", balance.get("star").getAsInt() + reward);
            s.table("balances").add(userId, balance);
            return StubServer.Reply.ok(result(true, item.get("name").getAsString(), String.valueOf(reward)));
        });

        // The comics a coupon (couponType "coupon") or pass ("comicpass") of the inventory applies to.
        s.route("GET", "/api/user/{userId}/app/{appCode}/inventory/{couponType}/bundle/{couponId}", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String idName = "coupon".equals(request.param("couponType")) ? "discountCouponId" : "comicPassId";
            JsonObject item = inventoryItem(s, request.param("userId"), idName, Integer.parseInt(request.param("couponId")));
            if (item == null) return StubServer.Reply.error(404, "not_found", "No such item in your inventory");
            JsonArray comics = item.has("comics") ? item.getAsJsonArray("comics") : new JsonArray();
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(comics.size(), start + length); i++) {
                String comicId = comics.get(i).getAsString();
                JsonObject comic = s.table("comics").getAsJsonObject(comicId);
                JsonObject listing = s.table("catalog").getAsJsonObject(comicId);
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(comicId));
                row.add("title", comic.get("title"));
                row.addProperty("description", CoreRoutes.string(comic, "description"));
                row.addProperty("imageUrl", listing == null ? "" : CoreRoutes.string(listing, "imageUrl"));
                items.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("title", item.get("title"));
            data.add("endDate", item.get("endDate"));
            data.addProperty("total", comics.size());
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // A coupon of the inventory received from its detail screen.
        s.route("POST", "/api/user/{userId}/app/{appCode}/inventory", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject body = request.json();
            JsonObject item = body.has("discountCouponId") && !body.get("discountCouponId").isJsonNull()
                    ? inventoryItem(s, request.param("userId"), "discountCouponId", body.get("discountCouponId").getAsInt()) : null;
            if (item == null) return StubServer.Reply.ok(result(false, "No such item in your inventory", null));
            if (item.get("status").getAsInt() != 0) return StubServer.Reply.ok(result(false, "Received already", null));
            item.addProperty("status", 1);
            return StubServer.Reply.ok(result(true, "", null));
        });
    }

    private static JsonObject group(StubServer s, String userId, JsonObject seed) {
        JsonObject group = seed.deepCopy();
        boolean completed = true;
        for (JsonElement element : group.getAsJsonArray("challengeItems")) {
            JsonObject item = element.getAsJsonObject();
            int status = status(s, userId, item);
            JsonObject progress = progress(s, userId);
            String id = item.get("id").getAsString();
            item.addProperty("status", status);
            item.addProperty("totalAccumulate", progress.has(id) ? progress.get(id).getAsInt() : 0);
            completed &= status == 1;
        }
        group.addProperty("groupCompleted", completed && group.getAsJsonArray("challengeItems").size() > 0);
        return group;
    }

    private static int status(StubServer s, String userId, JsonObject item) {
        if (claims(s, userId).contains(item.get("id"))) return 1;
        JsonObject progress = progress(s, userId);
        String id = item.get("id").getAsString();
        int count = progress.has(id) ? progress.get(id).getAsInt() : 0;
        return count >= item.get("targetAmount").getAsInt() ? 0 : 2;
    }

    private static JsonObject challengeItem(StubServer s, int id) {
        for (JsonElement group : s.db.getAsJsonArray("challengeGroups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("challengeItems")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject progress(StubServer s, String userId) {
        JsonObject byUser = s.table("challengeProgress");
        if (!byUser.has(userId)) byUser.add(userId, new JsonObject());
        return byUser.getAsJsonObject(userId);
    }

    private static JsonArray claims(StubServer s, String userId) {
        JsonObject byUser = s.table("challengeClaims");
        if (!byUser.has(userId)) byUser.add(userId, new JsonArray());
        return byUser.getAsJsonArray(userId);
    }

    private static JsonObject inventoryItem(StubServer s, String userId, String idName, int id) {
        JsonArray inventory = s.table("inventory").getAsJsonArray(userId);
        if (inventory == null) return null;
        for (JsonElement element : inventory) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(idName) && item.get(idName).getAsInt() == id) return item;
        }
        return null;
    }

    private static boolean signedIn(StubServer s, StubServer.Request request) {
        return request.param("userId").equals(s.account(request));
    }

    private static JsonObject result(boolean succeeded, String message, String value) {
        JsonObject data = new JsonObject();
        data.addProperty("succeeded", succeeded);
        data.addProperty("isSuccess", succeeded);
        data.addProperty("message", message);
        if (value != null) data.addProperty("value", value);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1.0");
        return reply;
    }
}
