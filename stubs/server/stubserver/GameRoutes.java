// Part of the stand-in backend (see StubServer): the endpoints of the mini-game and gift screens
// (part P13, second wave): the welcome gift (its stars given once per user) and the fortune wheel
// (spins per user up to fortuneWheel.quota, each drawn in the order of fortuneWheel.outcomes and
// settled once by its transaction id, a star slot giving its amount). Each answer is
// computed from the request and the server's state; stars are the "star" of the user's balance
// (table balances).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GameRoutes {

    private GameRoutes() {
    }

    static void install(StubServer s) {
        String app = "/api/user/{userId}/app/{appCode}";

        // The welcome gift: welcomeGift.amount stars, once per user (table receivedGifts).
        s.route("POST", app + "/welcomegift/receive", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject received = s.table("receivedGifts");
            if (received.has(userId)) return StubServer.Reply.error(409, "already_received", "The welcome gift was received already");
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            balance.addProperty("star", balance.get("star").getAsInt() + s.db.getAsJsonObject("welcomeGift").get("amount").getAsInt());
            s.table("balances").add(userId, balance);
            received.addProperty(userId, true);
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", true);
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        String wheel = "/api/activity/{userId}/app/{appCode}";

        // The wheel: its theme and slots, with the spins left to the user today.
        s.route("GET", wheel + "/keyactivity/fortunewheel", request -> {
            JsonObject config = s.db.getAsJsonObject("fortuneWheel");
            JsonObject data = new JsonObject();
            data.addProperty("name", config.get("name").getAsString());
            data.addProperty("isActive", config.get("isActive").getAsBoolean());
            data.addProperty("max_quota", config.get("quota").getAsInt());
            data.addProperty("quota", config.get("quota").getAsInt() - wheelState(s, request.param("userId")).get("spins").getAsInt());
            data.add("slots", config.get("slots"));
            data.add("themes", config.get("themes"));
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // A spin: the next slot of the outcomes, under a new transaction id the submit settles.
        s.route("POST", wheel + "/fortunewheel", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject config = s.db.getAsJsonObject("fortuneWheel");
            JsonObject state = wheelState(s, userId);
            JsonArray outcomes = config.getAsJsonArray("outcomes");
            int drawn = state.get("drawn").getAsInt();
            JsonObject slot = slot(config, outcomes.get(drawn % outcomes.size()).getAsInt());
            String transactionId = "wheel-" + userId + "-" + drawn;
            state.addProperty("drawn", drawn + 1);
            state.addProperty("pending", transactionId);
            state.addProperty("pendingSlot", slot.get("indexNo").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("transactionId", transactionId);
            data.addProperty("indexNo", slot.get("indexNo").getAsInt());
            data.addProperty("succeeded", true);
            data.add("slot", slot);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // Settles a spin once: refused when no spin is left or the transaction is not the pending one.
        s.route("POST", wheel + "/keyactivity/fortunewheel/submit", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject config = s.db.getAsJsonObject("fortuneWheel");
            JsonObject state = wheelState(s, userId);
            JsonObject data = new JsonObject();
            String transactionId = CoreRoutes.string(request.json(), "transactionId");
            if (state.get("spins").getAsInt() >= config.get("quota").getAsInt()) {
                data.addProperty("succeeded", false);
                data.addProperty("message", "No spin left today");
            } else if (!state.has("pending") || !state.get("pending").getAsString().equals(transactionId)) {
                data.addProperty("succeeded", false);
                data.addProperty("message", "No such spin");
            } else {
                JsonObject slot = slot(config, state.get("pendingSlot").getAsInt());
                state.remove("pending");
                state.addProperty("spins", state.get("spins").getAsInt() + 1);
                int amount = slot.get("amount").getAsInt();
                JsonObject balance = CoreRoutes.balanceOf(s, userId);
                balance.addProperty("star", balance.get("star").getAsInt() + amount);
                s.table("balances").add(userId, balance);
                data.addProperty("succeeded", true);
                data.addProperty("value", String.valueOf(amount));
                data.addProperty("description", slot.get("description").getAsString());
            }
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });
    }

    /** The user's wheel state: spins settled, spins drawn and the pending transaction. */
    private static JsonObject wheelState(StubServer s, String userId) {
        JsonObject table = s.table("fortuneWheelSpins");
        if (!table.has(userId)) {
            JsonObject state = new JsonObject();
            state.addProperty("spins", 0);
            state.addProperty("drawn", 0);
            table.add(userId, state);
        }
        return table.getAsJsonObject(userId);
    }

    private static JsonObject slot(JsonObject config, int indexNo) {
        for (JsonElement element : config.getAsJsonArray("slots")) {
            if (element.getAsJsonObject().get("indexNo").getAsInt() == indexNo) return element.getAsJsonObject();
        }
        throw new IllegalStateException("no slot " + indexNo);
    }
}
