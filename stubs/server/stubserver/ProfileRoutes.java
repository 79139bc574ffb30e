// Part of the stand-in backend (see StubServer): the endpoints of the profile, comment and settings
// screens (parts P09 and P10): reading preferences (categories and comics to choose from, the
// user's saved choice and single category edits), profile frames (owned, event and equipped
// frames), authors' profiles and follows, comments with their likes and replies, reports and
// contact messages. Each answer is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void install(StubServer s) {
        installPreferences(s);
        installFrames(s);
        installReports(s);
    }

    // ----- reading preferences -----

    private static void installPreferences(StubServer s) {
        // The categories offered by the first-run preference flow.
        s.route("GET", "/api/v1/{userId}/app/{appCode}/userpreference/category", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (category.get("level").getAsInt() == 0) items.add(category);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // The comics of the chosen categories, each marked with the category it belongs to.
        s.route("POST", "/api/v1/{userId}/app/{appCode}/userpreference/allcomics", request -> {
            JsonArray chosen = request.json().has("categories") ? request.json().getAsJsonArray("categories") : new JsonArray();
            JsonArray items = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("comics").entrySet()) {
                JsonObject comic = entry.getValue().getAsJsonObject();
                JsonElement category = s.table("comicCategories").get(entry.getKey());
                if (category == null || !chosen.contains(category)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(entry.getKey()));
                item.addProperty("categoryId", category.getAsInt());
                item.addProperty("title", comic.get("title").getAsString());
                item.addProperty("description", "");
                item.addProperty("imageUrl", "https://cdn-storage.example/comic/" + entry.getKey() + ".png");
                items.add(item);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // Saves the first-run choice: the gender, the categories and the comics picked.
        s.route("POST", "/api/v1/{userId}/app/{appCode}/userpreference", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            if (!account.equals(request.param("userId"))) return StubServer.Reply.error(403, "forbidden", "Not your account");
            JsonObject body = request.json();
            if (!body.has("categoryItemsSelected") || body.getAsJsonArray("categoryItemsSelected").size() == 0) {
                return StubServer.Reply.ok(valueReply(false));
            }
            s.table("userPreferences").add(request.param("userId"), body);
            return StubServer.Reply.ok(valueReply(true));
        });

        // The saved choice, read back from the path it was saved to.
        s.route("GET", "/api/v1/{userId}/app/{appCode}/userpreference", request -> {
            JsonObject saved = s.table("userPreferences").getAsJsonObject(request.param("userId"));
            JsonObject data = new JsonObject();
            data.add("categoryItemsSelected", saved == null ? new JsonArray() : saved.getAsJsonArray("categoryItemsSelected"));
            if (saved != null && saved.has("gender")) data.add("gender", saved.get("gender"));
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The categories the user prefers (the edit screen marks these as selected).
        s.route("GET", "/api/user/{userId}/app/{appCode}/userpreferencecategory", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : preferredCategories(s, request.param("userId"))) {
                JsonObject item = new JsonObject();
                item.add("id", id);
                items.add(item);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // Adds or removes one preferred category from the edit screen.
        s.route("POST", "/api/user/{userId}/app/{appCode}/userpreference/{categoryId}", request -> {
            JsonArray preferred = preferredCategories(s, request.param("userId"));
            JsonElement id = new com.google.gson.JsonPrimitive(Integer.parseInt(request.param("categoryId")));
            if (!preferred.contains(id)) preferred.add(id);
            return StubServer.Reply.ok(succeeded(true, "Added"));
        });
        s.route("DELETE", "/api/user/{userId}/app/{appCode}/userpreference/{categoryId}", request -> {
            JsonArray preferred = preferredCategories(s, request.param("userId"));
            boolean removed = preferred.remove(new com.google.gson.JsonPrimitive(Integer.parseInt(request.param("categoryId"))));
            return StubServer.Reply.ok(succeeded(removed, removed ? "Removed" : "Not a preferred category"));
        });

        // The category lists of the edit screen: main categories and the two sub-category levels.
        String[] levels = {"comics", "subcate1", "subcate2"};
        for (int level = 0; level < levels.length; level++) {
            final int wanted = level;
            s.route("GET", "/api/categories/" + levels[level], request -> {
                JsonArray items = new JsonArray();
                for (JsonElement element : s.db.getAsJsonArray("categories")) {
                    if (element.getAsJsonObject().get("level").getAsInt() == wanted) items.add(element);
                }
                return StubServer.Reply.ok(listReply(items));
            });
        }
    }

    /** The user's preferred category ids, kept under userPreferences.{userId}.categoryItemsSelected. */
    private static JsonArray preferredCategories(StubServer s, String userId) {
        JsonObject saved = s.table("userPreferences").getAsJsonObject(userId);
        if (saved == null) {
            saved = new JsonObject();
            saved.add("categoryItemsSelected", new JsonArray());
            s.table("userPreferences").add(userId, saved);
        }
        return saved.getAsJsonArray("categoryItemsSelected");
    }

    // ----- frames -----

    private static void installFrames(StubServer s) {
        // Frames of the running events, each with the event it belongs to.
        s.route("GET", "/api/user/{userId}/frame/event", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("frames")) {
                if (element.getAsJsonObject().has("eventId")) items.add(element);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // Frames the user owns.
        s.route("GET", "/api/user/{userId}/frame/user", request -> {
            JsonArray owned = s.table("userFrames").getAsJsonArray(request.param("userId"));
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("frames")) {
                if (owned != null && owned.contains(element.getAsJsonObject().get("id"))) items.add(element);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // The frame the user has equipped (no data when none).
        s.route("GET", "/api/user/{userId}/frame/selected", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            JsonElement equipped = s.table("selectedFrames").get(request.param("userId"));
            JsonObject frame = equipped == null ? null : frame(s, equipped.getAsInt());
            if (frame != null) reply.add("data", frame);
            return StubServer.Reply.ok(reply);
        });

        // Equips one of the user's own frames.
        s.route("PUT", "/api/user/{userId}/frame/{frameId}", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonArray owned = s.table("userFrames").getAsJsonArray(request.param("userId"));
            int frameId = Integer.parseInt(request.param("frameId"));
            if (owned == null || !owned.contains(new com.google.gson.JsonPrimitive(frameId))) {
                return StubServer.Reply.ok(succeeded(false, "You do not own this frame"));
            }
            s.table("selectedFrames").addProperty(request.param("userId"), frameId);
            return StubServer.Reply.ok(succeeded(true, "Frame equipped"));
        });

        // The equipped frames of a list of users (comment lists show them around the avatars).
        s.route("POST", "/api/user/{userId}/frame", request -> {
            JsonArray users = StubServer.GSON.fromJson(request.body, JsonArray.class);
            JsonArray items = new JsonArray();
            for (JsonElement user : users) {
                JsonElement equipped = s.table("selectedFrames").get(user.getAsString());
                JsonObject frame = equipped == null ? null : frame(s, equipped.getAsInt());
                if (frame == null) continue;
                frame = frame.deepCopy();
                frame.addProperty("userId", user.getAsInt());
                items.add(frame);
            }
            return StubServer.Reply.ok(listReply(items));
        });
    }

    private static JsonObject frame(StubServer s, int id) {
        for (JsonElement element : s.db.getAsJsonArray("frames")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    // ----- reports and contact messages -----

    private static void installReports(StubServer s) {
        // A message to the admin (topic, subject, description, e-mail, device and images), sent
        // as a multipart form; the subject must belong to the topic.
        s.route("POST", "/api/user/{userId}/report", request -> {
            java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
            int images = 0;
            String type = request.headers.getOrDefault("content-type", "");
            int at = type.indexOf("boundary=");
            if (at < 0) return StubServer.Reply.error(400, "invalid_request", "multipart form expected");
            for (String part : request.body.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9)))) {
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (!name.find() || start < 0) continue;
                if (name.group(1).equals("UploadImages")) images++;
                else fields.put(name.group(1), part.substring(start + 4, part.lastIndexOf("\r\n")));
            }
            JsonObject topic = null;
            for (JsonElement element : s.db.getAsJsonArray("reportTopics")) {
                if (element.getAsJsonObject().get("name").getAsString().equals(fields.get("Topic"))) topic = element.getAsJsonObject();
            }
            boolean subjectOfTopic = false;
            if (topic != null) {
                for (JsonElement subject : topic.getAsJsonArray("subjects")) {
                    if (subject.getAsJsonObject().get("id").getAsString().equals(fields.get("SubjectId"))) subjectOfTopic = true;
                }
            }
            if (!subjectOfTopic || fields.getOrDefault("Description", "").isEmpty()) {
                return StubServer.Reply.ok(succeeded(false, "Unknown topic or subject, or no description"));
            }
            JsonObject report = StubServer.GSON.toJsonTree(fields).getAsJsonObject();
            report.addProperty("images", images);
            if (!s.db.has("adminReports")) s.db.add("adminReports", new JsonArray());
            s.db.getAsJsonArray("adminReports").add(report);
            return StubServer.Reply.ok(succeeded(true, "Sent"));
        });
    }

    // ----- answers -----

    /** {"apiVersion":"1","data":{"items":[...]}} */
    static JsonObject listReply(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return reply;
    }

    /** {"apiVersion":"1","data":{"value":...}} */
    static JsonObject valueReply(boolean value) {
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return reply;
    }

    /** The BaseResponseModel answer: {"apiVersion":"1","data":{"succeeded":..,"message":..}} */
    static JsonObject succeeded(boolean succeeded, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("succeeded", succeeded);
        data.addProperty("isSuccess", succeeded);
        data.addProperty("message", message);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return reply;
    }
}
