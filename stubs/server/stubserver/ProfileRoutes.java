// Part of the stand-in backend (see StubServer): the endpoints of the profile, comment and settings
// screens: reading preferences (categories and comics to choose from, the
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
        installFollows(s);
        installComments(s);
        installProfileTabs(s);
        installIllustrationItem(s);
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
        // A report on a comic or an illustration: the subject and the description are required,
        // and a comic must exist. Answers 200 with the CoreBooleanModel envelope, its isSuccess
        // false for a content the user has reported already (that report is not filed again).
        s.route("POST", "/api/v1/{userId}/{type}/{contentId}/report", request -> {
            if (s.account(request) == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            if (request.param("type").equals("comic") && !s.table("comics").has(request.param("contentId"))) {
                return StubServer.Reply.error(404, "not_found", "No such comic");
            }
            JsonObject body = request.json();
            if (CoreRoutes.string(body, "subject").isEmpty() || CoreRoutes.string(body, "description").isEmpty()) {
                return StubServer.Reply.error(400, "invalid_request", "Subject and description are required");
            }
            body.addProperty("type", request.param("type"));
            body.addProperty("contentId", request.param("contentId"));
            body.addProperty("userId", request.param("userId"));
            if (!s.db.has("contentReports")) s.db.add("contentReports", new JsonArray());
            JsonObject flag = new JsonObject();
            for (JsonElement filed : s.db.getAsJsonArray("contentReports")) {
                JsonObject report = filed.getAsJsonObject();
                if (report.get("userId").equals(body.get("userId")) && report.get("type").equals(body.get("type"))
                        && report.get("contentId").equals(body.get("contentId"))) {
                    flag.addProperty("isSuccess", false);
                    return StubServer.Reply.ok(CoreRoutes.data(flag));
                }
            }
            s.db.getAsJsonArray("contentReports").add(body);
            flag.addProperty("isSuccess", true);
            return StubServer.Reply.ok(CoreRoutes.data(flag));
        });

        // A comic's detail as the report screen reads it: title and authors.
        s.route("GET", "/api/v1/{userId}/comic/{comicId}", request -> {
            JsonObject comic = s.table("comics").getAsJsonObject(request.param("comicId"));
            if (comic == null) return StubServer.Reply.error(404, "not_found", "No such comic");
            JsonObject user = s.table("users").getAsJsonObject(comic.get("authorId").getAsString());
            JsonObject author = new JsonObject();
            author.add("itemId", comic.get("authorId"));
            author.add("displayName", user == null ? comic.get("authorId") : user.get("displayName"));
            JsonArray authors = new JsonArray();
            authors.add(author);
            JsonObject data = new JsonObject();
            data.add("itemId", comic.get("id"));
            data.add("title", comic.get("title"));
            data.add("authors", authors);
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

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

    // ----- authors and follows -----

    private static void installFollows(StubServer s) {
        // An author's (a user's) public profile with the follow counters.
        s.route("GET", "/api/comics/users/{user}", request -> {
            JsonObject user = s.table("users").getAsJsonObject(request.param("user"));
            if (user == null) return StubServer.Reply.error(404, "not_found", "No such user");
            JsonObject counters = new JsonObject();
            counters.addProperty("followers", followersOf(s, request.param("user")).size());
            counters.addProperty("followings", followingsOf(s, request.param("user")).size());
            JsonObject author = new JsonObject();
            author.add("id", user.get("userId"));
            author.add("displayName", user.get("displayName"));
            author.addProperty("description", CoreRoutes.string(user, "description"));
            author.addProperty("imageUrl", user.has("imageUrl") ? user.get("imageUrl").getAsString()
                    : "https://cdn-storage.example/avatar/" + request.param("user") + ".png");
            author.addProperty("coverProfileUrl", "");
            author.add("counterInfo", counters);
            return StubServer.Reply.ok(CoreRoutes.data(author));
        });

        s.route("GET", "/api/v1/{userId}/profile/{targetUserId}/followstatus", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("isFollowing",
                    followersOf(s, request.param("targetUserId")).contains(new com.google.gson.JsonPrimitive(request.param("userId"))));
            return StubServer.Reply.ok(CoreRoutes.data(status));
        });

        // Follow and unfollow; a user cannot follow themself.
        for (String verb : new String[]{"follow", "unfollow"}) {
            s.route("PUT", "/api/v1/{userId}/profile/{targetUserId}/" + verb, request -> {
                String account = s.account(request);
                if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
                JsonArray followers = followersOf(s, request.param("targetUserId"));
                com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(account);
                boolean done = !account.equals(request.param("targetUserId"))
                        && s.table("users").has(request.param("targetUserId"));
                if (done && verb.equals("follow") && !followers.contains(me)) followers.add(me);
                if (done && verb.equals("unfollow")) followers.remove(me);
                JsonObject flag = new JsonObject();
                flag.addProperty("isSuccess", done);
                return StubServer.Reply.ok(CoreRoutes.data(flag));
            });
        }

        // The followers and followings lists, paged by start and length.
        for (String list : new String[]{"followers", "followings"}) {
            s.route("GET", "/api/comics/users/{userId}/follow/" + list, request -> {
                JsonArray ids = list.equals("followers") ? followersOf(s, request.param("userId")) : followingsOf(s, request.param("userId"));
                int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
                int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
                JsonArray items = new JsonArray();
                for (int i = start; i < Math.min(ids.size(), start + length); i++) {
                    JsonObject user = s.table("users").getAsJsonObject(ids.get(i).getAsString());
                    JsonObject item = new JsonObject();
                    item.add("itemId", ids.get(i));
                    item.add("displayName", user == null ? ids.get(i) : user.get("displayName"));
                    item.addProperty("imageUrl", "https://cdn-storage.example/avatar/" + ids.get(i).getAsString() + ".png");
                    items.add(item);
                }
                return StubServer.Reply.ok(listReply(items));
            });
        }
    }

    private static JsonArray followersOf(StubServer s, String userId) {
        JsonObject followers = s.table("followers");
        if (!followers.has(userId)) followers.add(userId, new JsonArray());
        return followers.getAsJsonArray(userId);
    }

    private static JsonArray followingsOf(StubServer s, String userId) {
        JsonArray followings = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> entry : s.table("followers").entrySet()) {
            if (entry.getValue().getAsJsonArray().contains(new com.google.gson.JsonPrimitive(userId))) {
                followings.add(entry.getKey());
            }
        }
        return followings;
    }

    // ----- comments -----
    // Comments are kept per content under comments.{type}/{id} (type in the singular: comic,
    // chapter, illustration, blog, profile); replies inside their comment. Ids come from one counter.

    private static void installComments(StubServer s) {
        s.route("GET", "/api/ban-word", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement word : s.db.getAsJsonArray("banWords")) {
                JsonObject item = new JsonObject();
                item.add("word", word);
                items.add(item);
            }
            return StubServer.Reply.ok(listReply(items));
        });

        // A content's comments, newest first, paged by start and length ("users" is a profile).
        s.route("GET", "/api/comics/{path}/{id}/comments", request -> {
            JsonArray all = thread(s, singular(request.param("path")), request.param("id"));
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1 - start; i >= 0 && page.size() < length; i--) page.add(all.get(i));
            return StubServer.Reply.ok(listReply(page));
        });

        // One comment with a page of its replies (oldest first).
        for (String suffix : new String[]{"", "/replies"}) {
            s.route("GET", "/api/comics/{path}/comments/{commentId}" + suffix, request -> {
                JsonObject comment = find(s, request.param("commentId"));
                if (comment == null) return StubServer.Reply.error(404, "not_found", "No such comment");
                JsonArray replies = comment.getAsJsonArray("replies");
                int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
                int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
                JsonArray page = new JsonArray();
                for (int i = start; i < Math.min(replies.size(), start + length); i++) page.add(replies.get(i));
                JsonObject data = comment.deepCopy();
                data.remove("replies");
                data.add("items", page);
                JsonObject reply = CoreRoutes.data(data);
                reply.addProperty("apiVersion", "1");
                return StubServer.Reply.ok(reply);
            });
        }

        // Posting a comment or a reply; the message may not be empty.
        s.route("POST", "/api/v1/{userId}/{type}/{id}/comment", request ->
                post(s, request, thread(s, request.param("type"), request.param("id")), null, "isSuccess"));
        // The chat board's answer names its flag "succeeded".
        s.route("POST", "/api/user/{userId}/profile/{id}/comment", request ->
                post(s, request, thread(s, "profile", request.param("id")), null, "succeeded"));
        s.route("POST", "/api/v1/{userId}/{type}/comment/{commentId}/reply", request -> {
            JsonObject comment = find(s, request.param("commentId"));
            if (comment == null) return StubServer.Reply.error(404, "not_found", "No such comment");
            return post(s, request, comment.getAsJsonArray("replies"), comment, "isSuccess");
        });

        // Likes: each user likes a comment at most once.
        for (String verb : new String[]{"like", "unlike"}) {
            s.route("PUT", "/api/user/{userId}/comment/{type}/{commentId}/" + verb, request -> {
                if (s.account(request) == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
                JsonObject comment = find(s, request.param("commentId"));
                if (comment == null) return StubServer.Reply.ok(succeeded(false, "No such comment"));
                JsonArray likers = comment.getAsJsonArray("likers");
                com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(request.param("userId"));
                boolean changed;
                if (verb.equals("like")) {
                    changed = !likers.contains(me);
                    if (changed) likers.add(me);
                } else {
                    changed = likers.remove(me);
                }
                comment.addProperty("likes", likers.size());
                return StubServer.Reply.ok(succeeded(changed, changed ? verb + "d" : "Nothing to " + verb));
            });
        }

        // The ids (itemId) of the content's comments the user likes.
        s.route("GET", "/api/user/{userId}/{type}/{id}/comments/likestatus", request -> {
            JsonArray ids = new JsonArray();
            for (JsonElement element : thread(s, request.param("type"), request.param("id"))) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.getAsJsonArray("likers").contains(new com.google.gson.JsonPrimitive(request.param("userId")))) {
                    ids.add(comment.get("itemId"));
                }
            }
            return StubServer.Reply.ok(listReply(ids));
        });

        // The most-liked comments (at most three, each with at least one like).
        s.route("GET", "/api/user/{userId}/{type}/{id}/toplikecomment", request -> {
            java.util.List<JsonObject> liked = new java.util.ArrayList<>();
            for (JsonElement element : thread(s, request.param("type"), request.param("id"))) {
                if (element.getAsJsonObject().get("likes").getAsInt() > 0) liked.add(element.getAsJsonObject());
            }
            liked.sort((a, b) -> b.get("likes").getAsInt() - a.get("likes").getAsInt());
            JsonArray top = new JsonArray();
            for (JsonObject comment : liked.subList(0, Math.min(3, liked.size()))) top.add(comment);
            JsonObject data = new JsonObject();
            data.add("value", top);
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // Reporting a comment; each report is kept.
        s.route("POST", "/api/user/{userId}/comment/{type}/{commentId}/report", request -> {
            if (find(s, request.param("commentId")) == null) return StubServer.Reply.ok(succeeded(false, "No such comment"));
            JsonObject report = new JsonObject();
            report.addProperty("commentId", request.param("commentId"));
            report.addProperty("userId", request.param("userId"));
            if (!s.db.has("commentReports")) s.db.add("commentReports", new JsonArray());
            s.db.getAsJsonArray("commentReports").add(report);
            return StubServer.Reply.ok(succeeded(true, "Reported"));
        });
    }

    private static String singular(String path) {
        return path.equals("users") ? "profile" : path.endsWith("s") ? path.substring(0, path.length() - 1) : path;
    }

    private static JsonArray thread(StubServer s, String type, String id) {
        JsonObject comments = s.table("comments");
        if (!comments.has(type + "/" + id)) comments.add(type + "/" + id, new JsonArray());
        return comments.getAsJsonArray(type + "/" + id);
    }

    private static JsonObject find(StubServer s, String commentId) {
        for (java.util.Map.Entry<String, JsonElement> entry : s.table("comments").entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                if (element.getAsJsonObject().get("itemId").getAsString().equals(commentId)) return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static StubServer.Reply post(StubServer s, StubServer.Request request, JsonArray into, JsonObject parent, String flagName) {
        String account = s.account(request);
        if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        String message = CoreRoutes.string(request.json(), "message").trim();
        JsonObject flag = new JsonObject();
        if (message.isEmpty()) {
            flag.addProperty(flagName, false);
            return StubServer.Reply.ok(CoreRoutes.data(flag));
        }
        int id = s.table("settings").has("nextCommentId") ? s.table("settings").get("nextCommentId").getAsInt() : 9001;
        s.table("settings").addProperty("nextCommentId", id + 1);
        JsonObject user = s.table("users").getAsJsonObject(account);
        JsonObject author = new JsonObject();
        author.addProperty("itemId", Integer.parseInt(account));
        author.add("displayName", user == null ? new com.google.gson.JsonPrimitive(account) : user.get("displayName"));
        author.addProperty("imageUrl", "https://cdn-storage.example/avatar/" + account + ".png");
        author.addProperty("nationalityId", 0);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("_id", id);
        comment.addProperty("itemId", id);
        if (parent != null) comment.add("commentId", parent.get("itemId"));
        comment.add("author", author);
        comment.addProperty("message", message);
        comment.addProperty("updatedDate", StubServer.formatDate(System.currentTimeMillis()));
        comment.addProperty("likes", 0);
        comment.add("likers", new JsonArray());
        comment.add("replies", new JsonArray());
        comment.addProperty("frameUrl", "");
        into.add(comment);
        if (parent != null) parent.addProperty("repliesCount", parent.getAsJsonArray("replies").size());
        else comment.addProperty("repliesCount", 0);
        flag.addProperty(flagName, true);
        return StubServer.Reply.ok(CoreRoutes.data(flag));
    }

    // ----- a profile's tabs (comics, illustrations, blogs, bookshelf) -----
    // A user owns the comics whose authorId is theirs, the illustrations whose userId is theirs and
    // the blogs whose authorId is theirs; the bookshelf is the user's "shelves" entry.

    private static void installProfileTabs(StubServer s) {
        s.route("GET", "/api/comics/users/{userId}/ownership/comics", request -> {
            JsonArray items = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("comics").entrySet()) {
                if (request.param("userId").equals(CoreRoutes.string(entry.getValue().getAsJsonObject(), "authorId"))) {
                    items.add(comicWidget(s, entry.getKey()));
                }
            }
            return StubServer.Reply.ok(listReply(page(items, request)));
        });

        s.route("GET", "/api/comics/users/{userId}/ownership/blogs", request -> {
            JsonArray items = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("blogs").entrySet()) {
                JsonObject blog = entry.getValue().getAsJsonObject();
                if (!request.param("userId").equals(CoreRoutes.string(blog, "authorId"))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("_id", entry.getKey());
                item.addProperty("itemId", entry.getKey());
                item.add("title", blog.get("title"));
                item.add("imageUrl", blog.get("bannerImageUrl"));
                item.add("createdDate", blog.get("createdDate"));
                item.add("updatedDate", blog.get("createdDate"));
                items.add(item);
            }
            return StubServer.Reply.ok(listReply(page(items, request)));
        });

        // The published illustrations of a user (comics api and content api paths).
        for (String path : new String[]{"/api/comics/users/{userId}/ownership/illustrations", "/api/users/{userId}/ownership/illustrations"}) {
            s.route("GET", path, request -> {
                JsonArray items = new JsonArray();
                for (java.util.Map.Entry<String, JsonElement> entry : s.table("illustrations").entrySet()) {
                    JsonObject illustration = entry.getValue().getAsJsonObject();
                    if (request.param("userId").equals(CoreRoutes.string(illustration, "userId"))
                            && !illustration.has("status")) {
                        items.add(illustrationItem(s, entry.getKey()));
                    }
                }
                return StubServer.Reply.ok(listReply(page(items, request)));
            });
        }

        // The writer's own illustrations, pending and rejected ones too.
        s.route("GET", "/api/user/{userId}/illustration", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonArray items = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("illustrations").entrySet()) {
                if (request.param("userId").equals(CoreRoutes.string(entry.getValue().getAsJsonObject(), "userId"))) {
                    items.add(illustrationItem(s, entry.getKey()));
                }
            }
            return StubServer.Reply.ok(listReply(page(items, request)));
        });

        // Whether a user's profile takes comments (the chat board); open unless its owner closed it.
        s.route("GET", "/api/user/{userId}/chatboardenabled", request -> {
            JsonObject boards = s.table("chatBoards");
            return StubServer.Reply.ok(valueReply(!boards.has(request.param("userId")) || boards.get(request.param("userId")).getAsBoolean()));
        });
        s.route("PUT", "/api/user/{userId}/chatboardenabled", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            boolean enabled = request.json().has("chatBoardEnabled") && request.json().get("chatBoardEnabled").getAsBoolean();
            s.table("chatBoards").addProperty(request.param("userId"), enabled);
            return StubServer.Reply.ok(succeeded(true, enabled ? "Opened" : "Closed"));
        });

        // The comics on another user's bookshelf, and on the user's own, each with whether it sends
        // update alerts; "sort=update" puts the comic updated last ("updatedDate" in "catalog") first.
        for (String path : new String[] {"/api/v1/{userId}/profile/{viewUserId}/favorite/comic", "/api/v1/{userId}/favorite/comic"}) {
            s.route("GET", path, request -> {
                String owner = request.param("viewUserId") != null ? request.param("viewUserId") : request.param("userId");
                JsonObject shelf = s.table("shelves").getAsJsonObject(owner);
                JsonArray items = new JsonArray();
                if (shelf != null) {
                    java.util.List<String> comicIds = new java.util.ArrayList<>(shelf.keySet());
                    if ("update".equals(request.query.get("sort"))) {
                        comicIds.sort(java.util.Comparator.comparing((String id) -> updatedDate(s, id)).reversed());
                    }
                    for (String comicId : comicIds) {
                        JsonObject item = comicWidget(s, comicId);
                        item.addProperty("isReceiveNotification", shelf.get(comicId).getAsBoolean());
                        items.add(item);
                    }
                }
                return StubServer.Reply.ok(listReply(page(items, request)));
            });
        }

        // The comics of which the user has unlocked a chapter.
        s.route("GET", "/api/v1/{userId}/bookshelf/purchase/comic", request -> {
            JsonArray unlocked = s.table("unlockedChapters").getAsJsonArray(request.param("userId"));
            java.util.Set<String> comicIds = new java.util.LinkedHashSet<>();
            if (unlocked != null) {
                for (JsonElement chapterId : unlocked) {
                    JsonObject chapter = s.table("readerChapters").getAsJsonObject(chapterId.getAsString());
                    if (chapter != null) comicIds.add(chapter.get("comicId").getAsString());
                }
            }
            JsonArray items = new JsonArray();
            for (String comicId : comicIds) items.add(comicWidget(s, comicId));
            return StubServer.Reply.ok(listReply(page(items, request)));
        });
    }

    private static String updatedDate(StubServer s, String comicId) {
        JsonObject comic = s.table("catalog").getAsJsonObject(comicId);
        return comic == null ? "" : CoreRoutes.string(comic, "updatedDate");
    }

    private static JsonObject comicWidget(StubServer s, String comicId) {
        JsonObject comic = s.table("comics").getAsJsonObject(comicId);
        JsonObject item = new JsonObject();
        item.addProperty("_id", comicId);
        item.addProperty("itemId", comicId);
        item.addProperty("title", comic == null ? "" : CoreRoutes.string(comic, "title"));
        item.addProperty("imageUrl", "https://cdn-storage.example/comic/" + comicId + ".png");
        item.addProperty("link", "obcom://comics?id=" + comicId);
        return item;
    }

    private static JsonArray page(JsonArray all, StubServer.Request request) {
        int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
        int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + length); i++) page.add(all.get(i));
        return page;
    }

    // ----- one illustration: its page, the user's like and its likers -----
    // An illustration's likers are kept in "illustrationLikes" {illustrationId: [userId,...]}, the
    // table the older illustration page of BrowseRoutes keeps them in.

    private static void installIllustrationItem(StubServer s) {
        s.route("GET", "/api/illustrations/{id}", request -> {
            if (!s.table("illustrations").has(request.param("id"))) return StubServer.Reply.error(404, "not_found", "No such illustration");
            return StubServer.Reply.ok(illustrationReply(illustrationItem(s, request.param("id"))));
        });

        // The owner's view of an illustration, with its review status.
        s.route("GET", "/api/user/{userId}/illustration/{id}", request -> {
            JsonObject illustration = s.table("illustrations").getAsJsonObject(request.param("id"));
            if (illustration == null || !request.param("userId").equals(CoreRoutes.string(illustration, "userId"))) {
                return StubServer.Reply.error(404, "not_found", "No such illustration");
            }
            return StubServer.Reply.ok(illustrationReply(illustrationItem(s, request.param("id"))));
        });

        // The owner deletes an illustration.
        s.route("DELETE", "/api/user/{userId}/illustration/{id}", request -> {
            JsonObject illustration = s.table("illustrations").getAsJsonObject(request.param("id"));
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            if (illustration == null || !request.param("userId").equals(CoreRoutes.string(illustration, "userId"))) {
                return StubServer.Reply.error(404, "not_found", "No such illustration");
            }
            s.table("illustrations").remove(request.param("id"));
            return StubServer.Reply.ok(succeeded(true, "Deleted"));
        });

        // The owner of an illustration rejected for its copyright (rejectStatus 1) confirms owning it:
        // the claim is kept and the illustration goes back to review (status 1).
        s.route("POST", "/api/user/{userId}/illustration/{id}/ownershipreport", request -> {
            JsonObject illustration = s.table("illustrations").getAsJsonObject(request.param("id"));
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            if (illustration == null || !request.param("userId").equals(CoreRoutes.string(illustration, "userId"))) {
                return StubServer.Reply.error(404, "not_found", "No such illustration");
            }
            if (!illustration.has("rejectStatus") || illustration.get("rejectStatus").getAsInt() != 1) {
                return StubServer.Reply.ok(succeeded(false, "Not rejected for its copyright"));
            }
            JsonObject claim = request.json();
            claim.addProperty("illustrationId", request.param("id"));
            if (!s.db.has("copyrightClaims")) s.db.add("copyrightClaims", new JsonArray());
            s.db.getAsJsonArray("copyrightClaims").add(claim);
            illustration.addProperty("status", 1);
            illustration.remove("rejectStatus");
            return StubServer.Reply.ok(succeeded(true, "Sent for review"));
        });

        s.route("GET", "/api/user/{userId}/illustration/{id}/likestatus", request -> {
            JsonArray likers = likersOf(s, request.param("id"));
            JsonObject data = new JsonObject();
            data.addProperty("status", likers.contains(new com.google.gson.JsonPrimitive(request.param("userId"))));
            data.addProperty("count", likers.size());
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        s.route("PUT", "/api/user/{userId}/illustration/{contestId}/{id}/like", request -> likeIllustration(s, request, true));
        s.route("PUT", "/api/user/{userId}/illustration/{id}/unlike", request -> likeIllustration(s, request, false));
    }

    private static StubServer.Reply likeIllustration(StubServer s, StubServer.Request request, boolean like) {
        String account = s.account(request);
        if (account == null || !account.equals(request.param("userId"))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        if (!s.table("illustrations").has(request.param("id"))) return StubServer.Reply.ok(succeeded(false, "No such illustration"));
        JsonArray likers = likersOf(s, request.param("id"));
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(account);
        boolean changed = like ? !likers.contains(me) : likers.contains(me);
        if (changed && like) likers.add(me);
        if (changed && !like) likers.remove(me);
        return StubServer.Reply.ok(succeeded(changed, changed ? (like ? "Liked" : "Unliked") : "Nothing to change"));
    }

    private static JsonArray likersOf(StubServer s, String illustrationId) {
        JsonObject likes = s.table("illustrationLikes");
        if (!likes.has(illustrationId)) likes.add(illustrationId, new JsonArray());
        return likes.getAsJsonArray(illustrationId);
    }

    private static JsonObject illustrationReply(JsonObject item) {
        JsonObject reply = CoreRoutes.data(item);
        reply.addProperty("apiVersion", "1");
        return reply;
    }

    /** An illustration as the app's IllustrationItem reads it, its author taken from "users". */
    private static JsonObject illustrationItem(StubServer s, String id) {
        JsonObject illustration = s.table("illustrations").getAsJsonObject(id);
        String userId = CoreRoutes.string(illustration, "userId");
        JsonObject user = s.table("users").getAsJsonObject(userId);
        JsonObject author = new JsonObject();
        author.addProperty("itemId", Integer.parseInt(userId));
        author.addProperty("displayName", user == null ? userId : user.get("displayName").getAsString());
        author.addProperty("imageUrl", "https://cdn-storage.example/avatar/" + userId + ".png");
        JsonArray authors = new JsonArray();
        authors.add(author);
        JsonObject counters = new JsonObject();
        counters.addProperty("comments", illustration.has("comments") ? illustration.get("comments").getAsInt() : 0);
        counters.addProperty("likes", likersOf(s, id).size());
        JsonObject item = new JsonObject();
        item.addProperty("itemId", Integer.parseInt(id));
        item.add("title", illustration.get("title"));
        item.add("description", illustration.get("description"));
        item.add("imageUrl", illustration.get("imageUrl"));
        item.add("createdDate", illustration.get("createdDate"));
        if (illustration.has("status")) item.add("status", illustration.get("status"));
        if (illustration.has("rejectStatus")) item.add("rejectStatus", illustration.get("rejectStatus"));
        if (illustration.has("contestId")) item.add("contestId", illustration.get("contestId"));
        item.add("authors", authors);
        item.add("counterInfo", counters);
        item.add("hashTags", illustration.has("hashTags") ? illustration.get("hashTags") : new JsonArray());
        return item;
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
