// The stand-in backend's coin-side endpoints (part P08): the discount coupons a user can apply to a
// comic (the usable discount coupons of the user's inventory) and the search of a coupon by its
// code (the "discountCodes" table), each answer computed from the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoinRoutes {

    private CoinRoutes() {
    }

    static void install(StubServer s) {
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
