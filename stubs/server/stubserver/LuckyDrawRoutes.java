// Part of the stand-in backend (see StubServer): the lucky draw's endpoints. The draws
// (table "luckyDraws" of seed.json; typeId 1 a draw, 2 an exchange, 3 an announcement) are listed
// per tab; a user joins a draw, or an exchange whose reward needs contact details, with those
// details, or exchanges stars for a reward from its stock. Each costs the draw's "key" in stars
// from the user's balance (table balances); entries are kept per draw (table luckyDrawEntries).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LuckyDrawRoutes {

    private LuckyDrawRoutes() {
    }

    static void install(StubServer s) {
        // A tab's draws, paged by start and length: "all" lists every shown one.
        s.route("GET", "/api/luckydraw/widgets/{eventType}", request -> {
            String eventType = request.param("eventType");
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 10);
            JsonArray shown = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("luckyDraws")) {
                JsonObject draw = element.getAsJsonObject();
                if (eventType.equals("all") || typeOf(eventType) == draw.get("typeId").getAsInt()) shown.add(draw);
            }
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(shown.size(), start + length); i++) page.add(shown.get(i));
            return StubServer.Reply.ok(ReaderRoutes.envelope(page));
        });

        String app = "/api/activity/{userId}/app/{appCode}";

        // Joins a draw with the user's contact details (name, phoneNumber, email); once per user.
        s.route("POST", app + "/join/luckydraw/{activityId}", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject draw = draw(s, request.param("activityId"));
            if (draw == null || !(draw.get("typeId").getAsInt() == 1 || draw.get("rewardType").getAsInt() == 1)) {
                return refused("No such draw");
            }
            JsonObject body = request.json();
            for (String field : new String[]{"name", "phoneNumber", "email"}) {
                if (CoreRoutes.string(body, field).isEmpty()) return refused("Contact details are missing");
            }
            JsonObject entries = entries(s, draw);
            if (entries.has(userId)) return refused("You have joined this draw already");
            if (!spend(s, userId, draw)) return refused("Not enough stars");
            entries.add(userId, body);
            return done("You have joined " + draw.get("eventName").getAsString(), draw);
        });

        // Exchanges stars for a reward while its stock lasts.
        s.route("POST", app + "/exchange/{activityId}", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject draw = draw(s, request.param("activityId"));
            if (draw == null || draw.get("typeId").getAsInt() != 2) return refused("No such reward");
            int stock = draw.get("stock").getAsInt();
            if (stock <= 0) return refused("Out of stock");
            if (!spend(s, userId, draw)) return refused("Not enough stars");
            draw.addProperty("stock", stock - 1);
            return done("You got " + draw.get("eventName").getAsString(), draw);
        });
    }

    private static int typeOf(String eventType) {
        switch (eventType) {
            case "activity": return 1;
            case "redemptions": return 2;
            case "announce": return 3;
            default: return -1;
        }
    }

    private static JsonObject draw(StubServer s, String activityId) {
        for (JsonElement element : s.db.getAsJsonArray("luckyDraws")) {
            if (element.getAsJsonObject().get("itemId").getAsString().equals(activityId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject entries(StubServer s, JsonObject draw) {
        String itemId = draw.get("itemId").getAsString();
        JsonObject table = s.table("luckyDrawEntries");
        if (!table.has(itemId)) table.add(itemId, new JsonObject());
        return table.getAsJsonObject(itemId);
    }

    /** Takes the draw's price from the user's stars; false when they hold fewer. */
    private static boolean spend(StubServer s, String userId, JsonObject draw) {
        JsonObject balance = CoreRoutes.balanceOf(s, userId);
        int price = draw.get("key").getAsInt();
        if (balance.get("star").getAsInt() < price) return false;
        balance.addProperty("star", balance.get("star").getAsInt() - price);
        s.table("balances").add(userId, balance);
        return true;
    }

    private static StubServer.Reply done(String message, JsonObject draw) {
        JsonObject data = new JsonObject();
        data.addProperty("isResult", true);
        data.addProperty("message", message);
        data.addProperty("value", draw.get("key").getAsString());
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return StubServer.Reply.ok(reply);
    }

    /** A refusal carries the same model as an answer (the app reads its message). */
    private static StubServer.Reply refused(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("isResult", false);
        data.addProperty("message", message);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return new StubServer.Reply(400, reply.toString());
    }
}
