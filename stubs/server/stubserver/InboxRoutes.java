// Part of the stand-in backend (see StubServer): the endpoints of the inbox screens: the inbox (messages,
// inventory coupons and passes, the new-item counts), notifications and their settings, the push
// token, the FAQ and the tutorials with their rewards. Each answer is computed from the request and
// the server's state (tables inboxMessages, inventory, notifications, notificationSettings, faq,
// tutorials; what a user has read, claimed or switched off is kept per user).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InboxRoutes {

    private InboxRoutes() {
    }

    static void install(StubServer s) {
        // ----- inbox messages -----
        s.route("GET", "/api/v1/{userId}/app/{appCode}/inboxmessage", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonArray items = new JsonArray();
            for (JsonElement message : list(s, "inboxMessages", request.param("userId"))) {
                JsonObject inventory = message.getAsJsonObject().getAsJsonObject("userInventoryMessages");
                if (!inventory.get("isDeleted").getAsBoolean()) items.add(message);
            }
            return StubServer.Reply.ok(items(items));
        });
        s.route("PUT", "/api/v1/{userId}/app/{appCode}/inboxmessage/{id1}/{id2}/readed", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject inventory = inventoryMessage(s, request);
            if (inventory == null) return StubServer.Reply.error(404, "not_found", "No such message");
            inventory.addProperty("isReaded", true);
            inventory.addProperty("readedDate", StubServer.formatDate(System.currentTimeMillis()));
            return StubServer.Reply.ok(result(true, ""));
        });
        s.route("DELETE", "/api/v1/{userId}/app/{appCode}/inboxmessage/{id1}/{id2}", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject inventory = inventoryMessage(s, request);
            if (inventory == null || inventory.get("isDeleted").getAsBoolean()) {
                return StubServer.Reply.ok(result(false, "This message is gone"));
            }
            inventory.addProperty("isDeleted", true);
            return StubServer.Reply.ok(result(true, ""));
        });

        // ----- inventory: coupons (itemType 1) and comic passes (itemType 2) -----
        s.route("GET", "/api/v1/{userId}/app/{appCode}/inventory", request -> {
            if (!owner(s, request)) return unauthorized();
            return StubServer.Reply.ok(items(list(s, "inventory", request.param("userId"))));
        });
        s.route("POST", "/api/v1/{userId}/app/{appCode}/inventory/coupon", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject body = request.json();
            return claim(s, request, "discountCouponId", body.get("discountCouponId"), "discountCouponCodeId", body.get("discountCouponCodeId"));
        });
        s.route("POST", "/api/v1/{userId}/app/{appCode}/inventory/comicpass", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject body = request.json();
            return claim(s, request, "comicPassId", body.get("comicPassId"), "comicPassCodeId", body.get("comicPassCodeId"));
        });

        // New-item counts of the inbox's three tabs, on the account api and on the user api.
        for (String api : new String[] {"/api/v1", "/api/user"}) s.route("GET", api + "/{userId}/app/{appCode}/inbox/count-new", request -> {
            if (!owner(s, request)) return unauthorized();
            String userId = request.param("userId");
            int messages = 0;
            for (JsonElement message : list(s, "inboxMessages", userId)) {
                JsonObject inventory = message.getAsJsonObject().getAsJsonObject("userInventoryMessages");
                if (!inventory.get("isDeleted").getAsBoolean() && !inventory.get("isReaded").getAsBoolean()) messages++;
            }
            int inventory = 0;
            for (JsonElement item : list(s, "inventory", userId)) {
                if (item.getAsJsonObject().get("status").getAsInt() == 0) inventory++;
            }
            int notifications = 0;
            for (JsonElement notification : list(s, "notifications", userId)) {
                if (notification.getAsJsonObject().get("isNew").getAsBoolean()) notifications++;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("id", Integer.parseInt(userId));
            counts.addProperty("message", messages);
            counts.addProperty("inventory", inventory);
            counts.addProperty("notification", notifications);
            // The questions and tutorials the user has not read yet.
            int faq = 0;
            for (JsonElement group : s.db.getAsJsonArray("faq")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                    if (!readBy(s, "faqRead", userId).has(item.getAsJsonObject().get("id").getAsString())) faq++;
                }
            }
            int tutorials = 0;
            for (JsonElement tutorial : s.db.getAsJsonArray("tutorials")) {
                if (!readBy(s, "tutorialRead", userId).has(tutorial.getAsJsonObject().get("id").getAsString())) tutorials++;
            }
            counts.addProperty("faq", faq);
            counts.addProperty("tutorial", tutorials);
            return StubServer.Reply.ok(CoreRoutes.data(counts));
        });

        // ----- notifications -----
        // The comics api is called without a token; the user is named in the path.
        s.route("GET", "/api/comics/users/{userId}/notifications", request -> {
            JsonArray all = list(s, "notifications", request.param("userId"));
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + length); i++) page.add(all.get(i));
            return StubServer.Reply.ok(items(page));
        });
        s.route("POST", "/api/v1/{userId}/notification/mark-read/{notificationId}", request -> {
            if (!owner(s, request)) return unauthorized();
            for (JsonElement notification : list(s, "notifications", request.param("userId"))) {
                JsonObject item = notification.getAsJsonObject();
                if (item.get("id").getAsString().equals(request.param("notificationId"))) {
                    item.addProperty("isRead", true);
                    item.addProperty("isNew", false);
                    return StubServer.Reply.ok(result(true, ""));
                }
            }
            return StubServer.Reply.error(404, "not_found", "No such notification");
        });
        // Opening the notification tab: every notification stops counting as new.
        s.route("POST", "/api/v1/{userId}/notification/count-new/reset", request -> {
            if (!owner(s, request)) return unauthorized();
            for (JsonElement notification : list(s, "notifications", request.param("userId"))) {
                notification.getAsJsonObject().addProperty("isNew", false);
            }
            return StubServer.Reply.ok(result(true, ""));
        });

        // Notification preferences by type: every type is on until the user turns it off.
        s.route("GET", "/api/v1/{userId}/notificationSetting/list", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject off = prefs(s, request.param("userId"));
            JsonArray items = new JsonArray();
            for (JsonElement type : s.db.getAsJsonArray("notificationSettings")) {
                JsonObject item = type.getAsJsonObject().deepCopy();
                item.addProperty("enabled", !off.has(item.get("id").getAsString()));
                items.add(item);
            }
            return StubServer.Reply.ok(items(items));
        });
        s.route("PUT", "/api/v1/{userId}/notificationSetting/{menuId}", request -> {
            if (!owner(s, request)) return unauthorized();
            boolean known = false;
            for (JsonElement type : s.db.getAsJsonArray("notificationSettings")) {
                known |= type.getAsJsonObject().get("id").getAsString().equals(request.param("menuId"));
            }
            if (!known) return StubServer.Reply.error(404, "not_found", "No such notification type");
            JsonObject body = request.json();
            if (!body.has("Enabled")) return StubServer.Reply.error(400, "invalid_request", "Enabled is required");
            boolean enabled = body.get("Enabled").getAsBoolean();
            JsonObject off = prefs(s, request.param("userId"));
            if (enabled) off.remove(request.param("menuId"));
            else off.addProperty(request.param("menuId"), true);
            JsonObject value = new JsonObject();
            value.addProperty("value", enabled);
            return StubServer.Reply.ok(CoreRoutes.data(value));
        });

        // Push token registration: the device's token is kept for the user.
        s.route("POST", "/api/v1/{userId}/push-notification/register", request -> {
            if (!owner(s, request)) return unauthorized();
            String token = CoreRoutes.string(request.json(), "token");
            if (token.isEmpty()) return StubServer.Reply.error(400, "invalid_request", "token is required");
            s.table("pushTokens").addProperty(request.param("userId"), token);
            return StubServer.Reply.ok(result(true, ""));
        });

        // ----- FAQ -----
        s.route("GET", "/api/user/{userId}/app/{appCode}/faq", request -> {
            JsonObject read = readBy(s, "faqRead", request.param("userId"));
            JsonArray groups = new JsonArray();
            for (JsonElement group : s.db.getAsJsonArray("faq")) {
                JsonObject copy = group.getAsJsonObject().deepCopy();
                for (JsonElement item : copy.getAsJsonArray("items")) {
                    JsonObject entry = item.getAsJsonObject();
                    entry.addProperty("isReaded", read.has(entry.get("id").getAsString()));
                    entry.remove("description");
                }
                groups.add(copy);
            }
            return StubServer.Reply.ok(items(groups));
        });
        s.route("GET", "/api/user/{userId}/app/{appCode}/faq/{faqId}", request -> {
            JsonObject item = faqItem(s, request.param("faqId"));
            if (item == null) return StubServer.Reply.error(404, "not_found", "No such question");
            return StubServer.Reply.ok(CoreRoutes.data(item));
        });
        s.route("POST", "/api/user/{userId}/app/{appCode}/faq/{faqId}/read", request -> {
            if (faqItem(s, request.param("faqId")) == null) return StubServer.Reply.error(404, "not_found", "No such question");
            readBy(s, "faqRead", request.param("userId")).addProperty(request.param("faqId"), true);
            return StubServer.Reply.ok(result(true, ""));
        });

        // ----- tutorials -----
        s.route("GET", "/api/user/{userId}/app/{appCode}/tutorial", request -> {
            JsonObject read = readBy(s, "tutorialRead", request.param("userId"));
            JsonArray items = new JsonArray();
            for (JsonElement tutorial : s.db.getAsJsonArray("tutorials")) {
                JsonObject item = new JsonObject();
                String id = tutorial.getAsJsonObject().get("id").getAsString();
                item.addProperty("id", Integer.parseInt(id));
                item.addProperty("title", tutorial.getAsJsonObject().get("title").getAsString());
                item.addProperty("isReaded", read.has(id));
                items.add(item);
            }
            return StubServer.Reply.ok(items(items));
        });
        s.route("POST", "/api/user/{userId}/app/{appCode}/tutorial/read", request -> {
            JsonObject body = request.json();
            if (!body.has("tutorialId") || tutorial(s, body.get("tutorialId").getAsString()) == null) {
                return StubServer.Reply.error(404, "not_found", "No such tutorial");
            }
            readBy(s, "tutorialRead", request.param("userId")).addProperty(body.get("tutorialId").getAsString(), true);
            return StubServer.Reply.ok(result(true, ""));
        });
        s.route("GET", "/api/user/{userId}/app/{appCode}/tutorial/{tutorialId}/page", request -> {
            JsonObject tutorial = tutorial(s, request.param("tutorialId"));
            if (tutorial == null) return StubServer.Reply.error(404, "not_found", "No such tutorial");
            JsonObject claimed = readBy(s, "tutorialRewards", request.param("userId"));
            JsonArray pages = new JsonArray();
            for (JsonElement page : tutorial.getAsJsonArray("pages")) {
                JsonObject copy = page.getAsJsonObject().deepCopy();
                copy.addProperty("tutorialId", tutorial.get("id").getAsInt());
                copy.addProperty("status", claimed.has(copy.get("pageId").getAsString()) ? 1 : 0);
                pages.add(copy);
            }
            return StubServer.Reply.ok(items(pages));
        });
        // A page's reward is paid once, in stars, to a signed-in user.
        s.route("POST", "/api/user/{userId}/app/{appCode}/tutorial/{tutorialId}/reward", request -> {
            if (!owner(s, request)) return unauthorized();
            JsonObject tutorial = tutorial(s, request.param("tutorialId"));
            JsonObject body = request.json();
            JsonObject page = null;
            if (tutorial != null && body.has("PageId")) {
                for (JsonElement candidate : tutorial.getAsJsonArray("pages")) {
                    if (candidate.getAsJsonObject().get("pageId").getAsString().equals(body.get("PageId").getAsString())) {
                        page = candidate.getAsJsonObject();
                    }
                }
            }
            if (page == null || !page.has("rewardStars")) return StubServer.Reply.ok(result(false, "This page has no reward"));
            JsonObject claimed = readBy(s, "tutorialRewards", request.param("userId"));
            String pageId = page.get("pageId").getAsString();
            if (claimed.has(pageId)) return StubServer.Reply.ok(result(false, "The reward has been claimed already"));
            claimed.addProperty(pageId, true);
            int stars = page.get("rewardStars").getAsInt();
            JsonObject balance = CoreRoutes.balanceOf(s, request.param("userId"));
            balance.addProperty("star", balance.get("star").getAsInt() + stars);
            s.table("balances").add(request.param("userId"), balance);
            JsonObject reply = result(true, "");
            reply.getAsJsonObject("data").addProperty("key", stars);
            reply.getAsJsonObject("data").addProperty("value", String.valueOf(stars));
            reply.getAsJsonObject("data").addProperty("rewardType", 1);
            reply.getAsJsonObject("data").addProperty("description", stars + " stars");
            return StubServer.Reply.ok(reply);
        });
    }

    /** True when the request carries a live token of the user named in its path. */
    private static boolean owner(StubServer s, StubServer.Request request) {
        String account = s.account(request);
        return account != null && account.equals(request.param("userId"));
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.error(401, "unauthorized", "Token expired");
    }

    private static JsonArray list(StubServer s, String table, String userId) {
        JsonObject byUser = s.table(table);
        if (!byUser.has(userId)) byUser.add(userId, new JsonArray());
        return byUser.getAsJsonArray(userId);
    }

    private static JsonObject readBy(StubServer s, String table, String userId) {
        JsonObject byUser = s.table(table);
        if (!byUser.has(userId)) byUser.add(userId, new JsonObject());
        return byUser.getAsJsonObject(userId);
    }

    private static JsonObject prefs(StubServer s, String userId) {
        return readBy(s, "notificationsOff", userId);
    }

    private static JsonObject items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1.0");
        return reply;
    }

    private static JsonObject result(boolean succeeded, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("succeeded", succeeded);
        data.addProperty("isSuccess", succeeded);
        data.addProperty("message", message);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1.0");
        return reply;
    }

    /** The user's copy of message id1 whose inventory entry is id2. */
    private static JsonObject inventoryMessage(StubServer s, StubServer.Request request) {
        for (JsonElement message : list(s, "inboxMessages", request.param("userId"))) {
            JsonObject item = message.getAsJsonObject();
            JsonObject inventory = item.getAsJsonObject("userInventoryMessages");
            if (item.get("id").getAsString().equals(request.param("id1"))
                    && inventory.get("id").getAsString().equals(request.param("id2"))) {
                return inventory;
            }
        }
        return null;
    }

    /** Claims the user's inventory item with both ids; a used or unknown one is refused with a message. */
    private static StubServer.Reply claim(StubServer s, StubServer.Request request, String idName, JsonElement id,
                                          String codeName, JsonElement code) {
        if (id == null || id.isJsonNull() || code == null || code.isJsonNull()) {
            return StubServer.Reply.error(400, "invalid_request", idName + " and " + codeName + " are required");
        }
        for (JsonElement element : list(s, "inventory", request.param("userId"))) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(idName) && item.get(idName).getAsInt() == id.getAsInt()
                    && item.has(codeName) && item.get(codeName).getAsInt() == code.getAsInt()) {
                if (item.get("status").getAsInt() != 0) return StubServer.Reply.ok(result(false, "Received already"));
                item.addProperty("status", 1);
                return StubServer.Reply.ok(result(true, ""));
            }
        }
        return StubServer.Reply.ok(result(false, "No such item in your inventory"));
    }

    private static JsonObject faqItem(StubServer s, String faqId) {
        for (JsonElement group : s.db.getAsJsonArray("faq")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(faqId)) return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tutorial(StubServer s, String tutorialId) {
        for (JsonElement tutorial : s.db.getAsJsonArray("tutorials")) {
            if (tutorial.getAsJsonObject().get("id").getAsString().equals(tutorialId)) return tutorial.getAsJsonObject();
        }
        return null;
    }
}
