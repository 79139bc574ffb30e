// The stand-in backend's coin-side endpoints: the discount coupons a user can apply to a
// comic (the usable discount coupons of the user's inventory) and the search of a coupon by its
// code (the "discountCodes" table), the star balances with the stars received into each
// ("starBalances", "starReceipts") and the reward codes ("redeemCodes"); each answer is computed
// from the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoinRoutes {

    private CoinRoutes() {
    }

    static void install(StubServer s) {
        installStarHistory(s);
        installCodeRedeem(s);
        String coupons = "/api/v1/{userId}/app/{appCode}/discount/coupon";

        // The user's discount coupons still usable (status 0, not past their end date).
        s.route("GET", coupons, request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonArray items = new JsonArray();
            JsonArray inventory = s.table("inventory").getAsJsonArray(request.param("userId"));
            if (inventory != null) {
                for (JsonElement e : inventory) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("itemType").getAsInt() == 1 && usable(item)) items.add(item);
                }
            }
            return DonationRoutes.ok(itemsOf(items));
        });

        // A coupon found by its code (case ignored) for the comic; an unknown code finds none.
        s.route("POST", coupons + "/search", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String code = request.json().has("code") ? request.json().get("code").getAsString().trim() : "";
            JsonArray items = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("discountCodes")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("code").getAsString().equalsIgnoreCase(code) && usable(coupon)) items.add(coupon);
            }
            return DonationRoutes.ok(itemsOf(items));
        });
    }

    /** A reward code (the "redeemCodes" table) gives its coins once per user. */
    static void installCodeRedeem(StubServer s) {
        s.route("POST", "/api/user/{userId}/app/{appCode}/redeem", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String code = request.json().has("code") ? request.json().get("code").getAsString().trim().toUpperCase(java.util.Locale.ROOT) : "";
            JsonObject reward = s.table("redeemCodes").getAsJsonObject(code);
            if (reward == null) return DonationRoutes.result(false, "This code is not valid");
            synchronized (s) {
                JsonArray usedBy = reward.getAsJsonArray("usedBy");
                for (JsonElement e : usedBy) {
                    if (e.getAsString().equals(userId)) return DonationRoutes.result(false, "This code was already used");
                }
                usedBy.add(userId);
                JsonObject balance = s.table("balances").getAsJsonObject(userId);
                balance.addProperty("coin", balance.get("coin").getAsInt() + reward.get("coin").getAsInt());
            }
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", true);
            data.addProperty("coin", reward.get("coin").getAsInt());
            data.addProperty("description", reward.get("description").getAsString());
            data.addProperty("imageUrl", reward.get("imageUrl").getAsString());
            data.addProperty("code", code);
            return DonationRoutes.ok(data);
        });
    }

    static void installStarHistory(StubServer s) {
        String user = "/api/v1/{userId}/app/{appCode}";

        // The user's star balances with what remains of each and when it expires.
        s.route("GET", user + "/balancehistory", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("starBalances")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) items.add(e);
            }
            return DonationRoutes.ok(itemsOf(items));
        });

        // The stars received into one balance (id and type), newest first, one page at a time.
        s.route("GET", user + "/balancehistorytype", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            int id = Integer.parseInt(request.query.get("id"));
            int type = Integer.parseInt(request.query.get("type"));
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            java.util.List<JsonObject> received = new java.util.ArrayList<>();
            JsonArray all = s.db.getAsJsonArray("starReceipts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject receipt = all.get(i).getAsJsonObject();
                if (receipt.get("userId").getAsString().equals(request.param("userId"))
                        && receipt.get("balanceId").getAsInt() == id && receipt.get("balanceType").getAsInt() == type) received.add(receipt);
            }
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(received.size(), start + length); i++) items.add(received.get(i));
            return DonationRoutes.ok(itemsOf(items));
        });
    }

    private static boolean usable(JsonObject coupon) {
        String today = StubServer.formatDate(System.currentTimeMillis()).substring(0, 10);
        return coupon.get("status").getAsInt() == 0 && coupon.get("endDate").getAsString().compareTo(today) >= 0;
    }

    private static JsonObject itemsOf(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }
}
