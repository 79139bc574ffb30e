// Part of the stand-in backend (see StubServer): the endpoints of the mini-game and gift screens:
// the welcome gift (its stars given once per user) and the fortune wheel
// (spins per user up to fortuneWheel.quota, each drawn in the order of fortuneWheel.outcomes and
// settled once by its transaction id, a star slot giving its amount) and the item collection (an
// event's items each user holds, its rewards bought with them once, the redeemable ones and the
// history of items received and spent). Each answer is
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

    static void installItemCollection(StubServer s) {
        String app = "/api/activity/{userId}/app/{appCode}";

        // The event: its activities and rewards, each reward's status for the user
        // (0 claimable, 1 received, 2 too few items), and the items the user holds.
        s.route("GET", app + "/ItemCollection", request -> {
            String userId = request.param("userId");
            JsonObject event = s.db.getAsJsonObject("itemCollection");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"eventId", "eventName", "description", "coverImageUrl", "itemImage"}) data.add(key, event.get(key));
            data.addProperty("totalItem", items(s, userId));
            data.add("activities", event.get("activities"));
            data.add("rewards", rewards(s, userId, false));
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The rewards the user can claim now.
        s.route("GET", app + "/ItemCollection/reward/redeemable", request -> {
            JsonObject data = new JsonObject();
            data.add("items", rewards(s, request.param("userId"), true));
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // Claims a reward: its price in items is spent and its stars given; refused when received
        // already or the user holds too few items.
        s.route("POST", app + "/itemcollection/collect", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            int rewardId = request.json().get("RewardId").getAsInt();
            JsonObject reward = null;
            for (JsonElement element : s.db.getAsJsonObject("itemCollection").getAsJsonArray("rewards")) {
                if (element.getAsJsonObject().get("id").getAsInt() == rewardId) reward = element.getAsJsonObject();
            }
            JsonObject data = new JsonObject();
            int status = reward == null ? -1 : rewardStatus(s, userId, reward);
            if (status != 0) {
                data.addProperty("succeeded", false);
                data.addProperty("message", status == 1 ? "Received already" : status == 2 ? "Not enough items" : "No such reward");
                return StubServer.Reply.ok(CoreRoutes.data(data));
            }
            int price = reward.get("amount").getAsInt();
            int stars = reward.get("stars").getAsInt();
            JsonObject state = collectionState(s, userId);
            state.addProperty("items", state.get("items").getAsInt() - price);
            state.getAsJsonArray("received").add(rewardId);
            JsonObject entry = new JsonObject();
            entry.addProperty("activityName", reward.get("name").getAsString());
            entry.addProperty("amount", -price);
            entry.addProperty("createdDate", StubServer.formatDate(System.currentTimeMillis()));
            state.getAsJsonArray("history").add(entry);
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            balance.addProperty("star", balance.get("star").getAsInt() + stars);
            s.table("balances").add(userId, balance);
            data.addProperty("succeeded", true);
            data.addProperty("value", String.valueOf(stars));
            data.addProperty("message", "You got " + stars + " stars");
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The user's items received and spent in the event, newest first, paged by start/length.
        s.route("GET", app + "/itemcollection/history/{eventId}", request -> {
            JsonArray history = collectionState(s, request.param("userId")).getAsJsonArray("history");
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray items = new JsonArray();
            for (int i = history.size() - 1 - start; i >= 0 && items.size() < length; i--) items.add(history.get(i));
            JsonObject data = new JsonObject();
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });
    }

    /** The user's items, rewards received and history (seeded from itemCollection.users). */
    private static JsonObject collectionState(StubServer s, String userId) {
        JsonObject table = s.table("itemCollectionUsers");
        if (!table.has(userId)) {
            JsonObject seeded = s.db.getAsJsonObject("itemCollection").getAsJsonObject("users");
            JsonObject state = new JsonObject();
            state.addProperty("items", seeded.has(userId) ? seeded.get(userId).getAsInt() : 0);
            state.add("received", new JsonArray());
            JsonArray history = new JsonArray();
            if (seeded.has(userId)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("activityName", "Check-in items");
                entry.addProperty("amount", seeded.get(userId).getAsInt());
                entry.addProperty("createdDate", StubServer.formatDate(System.currentTimeMillis()));
                history.add(entry);
            }
            state.add("history", history);
            table.add(userId, state);
        }
        return table.getAsJsonObject(userId);
    }

    private static int items(StubServer s, String userId) {
        return collectionState(s, userId).get("items").getAsInt();
    }

    private static int rewardStatus(StubServer s, String userId, JsonObject reward) {
        JsonObject state = collectionState(s, userId);
        if (state.getAsJsonArray("received").contains(reward.get("id"))) return 1;
        return state.get("items").getAsInt() >= reward.get("amount").getAsInt() ? 0 : 2;
    }

    private static JsonArray rewards(StubServer s, String userId, boolean claimableOnly) {
        JsonArray rewards = new JsonArray();
        for (JsonElement element : s.db.getAsJsonObject("itemCollection").getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject().deepCopy();
            int status = rewardStatus(s, userId, element.getAsJsonObject());
            reward.addProperty("status", status);
            if (!claimableOnly || status == 0) rewards.add(reward);
        }
        return rewards;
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
