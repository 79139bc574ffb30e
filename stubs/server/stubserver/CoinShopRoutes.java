// The stand-in backend's coin-shop endpoints: the price list of each payment channel
// (the "priceList" table), the claim of a paid Play Store or App Gallery order (its product's coins
// and bonus credited once per order id, the order kept in "claimedOrders"), and the usage
// histories of coins, keys and comic passes (the "balanceHistory" table, newest first, a claim
// adding its row); each answer is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CoinShopRoutes {

    private CoinShopRoutes() {
    }

    static void install(StubServer s) {
        // The price list, on the user api (coin shop) and the account api (App Gallery shop).
        StubServer.Handler priceList = request -> DonationRoutes.ok(s.db.getAsJsonObject("priceList").deepCopy());
        s.route("GET", "/api/user/{userId}/app/{appCode}/PriceList", priceList);
        s.route("GET", "/api/v1/{userId}/app/{appCode}/PriceList", priceList);

        // A Play Store order, claimed by the signed-in user it was bought for.
        s.route("PUT", "/api/coin/playstore/order/{orderId}/claim", request -> {
            String userId = request.query.get("melnevexNumericId");
            if (userId == null || !userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject purchase = JsonParser.parseString(request.json().get("inAppPurchaseData").getAsString()).getAsJsonObject();
            if (purchase.get("purchaseState").getAsInt() != 0) return StubServer.Reply.error(400, "not_paid", "The order is not paid");
            return claim(s, "playstore", request.param("orderId"), purchase, userId);
        });

        // An App Gallery order; the purchase data comes back through its product id and token.
        s.route("POST", "/api/coin/appGallery/order/{orderId}/claim", request -> {
            String userId = request.query.get("melnevexNumericId");
            if (userId == null || !s.table("users").has(userId)) return StubServer.Reply.error(404, "not_found", "No such user");
            JsonObject purchase = new JsonObject();
            purchase.addProperty("orderId", request.param("orderId"));
            purchase.add("productId", request.json().get("productId"));
            return claim(s, "appGallery", request.param("orderId"), purchase, userId);
        });

        String user = "/api/v1/{userId}/app/{appCode}";
        s.route("GET", user + "/usagehistory", request -> history(s, request, "Coin"));
        s.route("GET", user + "/usagekeyhistory", request -> history(s, request, "Key"));
        // Comic passes: pass type 1 is the free pass, 2 the rent pass.
        s.route("GET", "/api/user/{userId}/app/{appCode}/comicpass/history",
                request -> history(s, request, "1".equals(request.query.get("passType")) ? "FreePass" : "RentPass"));
    }

    private static synchronized StubServer.Reply claim(StubServer s, String channel, String orderId, JsonObject purchase, String userId) {
        if (!orderId.equals(purchase.get("orderId").getAsString())) return StubServer.Reply.error(400, "bad_order", "The order id does not match");
        JsonObject product = product(s, channel, purchase.get("productId").getAsString());
        if (product == null) return StubServer.Reply.error(404, "not_found", "No such product");
        if (s.table("claimedOrders").has(orderId)) return StubServer.Reply.error(409, "claimed", "The order was already claimed");
        s.table("claimedOrders").addProperty(orderId, userId);
        int coins = product.get("coin").getAsInt() + product.get("bonus").getAsInt();
        JsonObject balance = s.table("balances").getAsJsonObject(userId);
        if (balance == null) {
            balance = CoreRoutes.balance(0, 0);
            s.table("balances").add(userId, balance);
        }
        balance.addProperty("coin", balance.get("coin").getAsInt() + coins);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("redeemType", "Coin");
        row.addProperty("amount", coins);
        row.addProperty("title", "Top up " + product.get("code").getAsString());
        row.addProperty("description", orderId);
        row.addProperty("transactionDate", StubServer.formatDate(System.currentTimeMillis()));
        row.addProperty("transactionId", orderId);
        s.db.getAsJsonArray("balanceHistory").add(row);
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", true);
        data.addProperty("succeeded", true);
        data.addProperty("code", "0");
        data.addProperty("coin", balance.get("coin").getAsInt());
        data.addProperty("receivedAmount", coins);
        return DonationRoutes.ok(data);
    }

    private static JsonObject product(StubServer s, String channel, String code) {
        for (JsonElement p : s.db.getAsJsonObject("priceList").getAsJsonArray("payments")) {
            if (!channel.equals(p.getAsJsonObject().get("channel").getAsString())) continue;
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("priceList")) {
                if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page (start, length) of the user's rows of one redeem type, newest first. */
    private static synchronized StubServer.Reply history(StubServer s, StubServer.Request request, String redeemType) {
        String userId = request.param("userId");
        if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
        int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
        JsonArray all = s.db.getAsJsonArray("balanceHistory");
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (row.get("userId").getAsString().equals(userId) && row.get("redeemType").getAsString().equals(redeemType)) rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + length); i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("items", page);
        return DonationRoutes.ok(data);
    }
}
