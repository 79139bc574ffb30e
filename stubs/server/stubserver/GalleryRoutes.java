// Part of the stand-in backend (see StubServer): the endpoints of the illustration, blog and contest
// screens: blog posts and their likes, the contest lists and an illustration upload
// (upload address, file, details, image). Each answer is computed from the request and the
// server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class GalleryRoutes {

    private GalleryRoutes() {
    }

    static void install(StubServer s) {
        // One blog post by id.
        s.route("GET", "/api/comics/blogs/{id}", request -> {
            JsonObject blog = s.table("blogs").getAsJsonObject(request.param("id"));
            if (blog == null) return StubServer.Reply.error(404, "not_found", "No such blog");
            return StubServer.Reply.ok(CoreRoutes.data(blog));
        });

        // Whether the user likes a post; only the user's own live token may ask.
        s.route("GET", "/api/comics/{userId}/blog/{id}/likestatus", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject status = new JsonObject();
            status.addProperty("isLiked", likers(s, request.param("id")).contains(new JsonPrimitive(request.param("userId"))));
            return StubServer.Reply.ok(CoreRoutes.data(status));
        });

        // Like and unlike set the state (not a toggle) and keep the post's like count.
        s.route("PUT", "/api/comics/{userId}/blog/{id}/like", request -> setLike(s, request, true));
        s.route("PUT", "/api/comics/{userId}/blog/{id}/unlike", request -> setLike(s, request, false));

        // Contests, newest first, paged by start and length.
        s.route("GET", "/api/comics/contests", request -> {
            JsonArray contests = s.db.getAsJsonArray("contests");
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(contests.size(), start + length); i++) {
                items.add(contestItem(contests.get(i).getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // Contests on the content api (the upload screen's list), paged the same way.
        s.route("GET", "/api/contests", request -> {
            JsonArray contests = s.db.getAsJsonArray("contests");
            int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("length", "10"));
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(contests.size(), start + length); i++) {
                items.add(contestItem(contests.get(i).getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // Upload of an illustration, step 1: an upload address for an image file of the user.
        s.route("POST", "/api/user/{userId}/generate-tempurl", request -> tempUrl(s, request));

        // Step 2: the file itself, put at the upload address.
        s.route("PUT", "/upload/{slot}", request -> {
            JsonObject upload = s.table("uploads").getAsJsonObject(request.param("slot"));
            if (upload == null) return StubServer.Reply.error(404, "not_found", "No such upload");
            upload.addProperty("bytes", request.body.length());
            return StubServer.Reply.ok(new JsonObject());
        });

        // Step 3: the illustration's details; a contest named must be an open illustration contest.
        s.route("POST", "/api/user/{userId}/illustration", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject body = request.json();
            if (CoreRoutes.string(body, "title").isEmpty() || CoreRoutes.string(body, "description").isEmpty()) {
                return StubServer.Reply.error(400, "invalid_request", "Title and description are required");
            }
            if (body.has("contestId") && !body.get("contestId").isJsonNull() && !openForIllustrations(s, body.get("contestId").getAsInt())) {
                return StubServer.Reply.error(400, "contest_closed", "The contest takes no entries");
            }
            String id = String.valueOf(500 + s.table("illustrations").size() + 1);
            JsonObject illustration = body.deepCopy();
            illustration.addProperty("userId", request.param("userId"));
            s.table("illustrations").add(id, illustration);
            return StubServer.Reply.ok(CoreRoutes.data(value(id)));
        });

        // Step 4: the uploaded file becomes the illustration's image.
        s.route("POST", "/api/user/{userId}/illustration/{id}/upload", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject illustration = s.table("illustrations").getAsJsonObject(request.param("id"));
            if (illustration == null) return StubServer.Reply.error(404, "not_found", "No such illustration");
            String url = CoreRoutes.string(request.json(), "tempUrl");
            JsonObject upload = s.table("uploads").getAsJsonObject(url.substring(url.lastIndexOf('/') + 1));
            if (upload == null || upload.get("bytes").getAsInt() == 0) return StubServer.Reply.error(400, "no_file", "Nothing was uploaded");
            illustration.addProperty("imageUrl", url);
            illustration.addProperty("imageBytes", upload.get("bytes").getAsInt());
            return StubServer.Reply.ok(CoreRoutes.data(value(request.param("id"))));
        });
    }

    /** An upload address for an image file of the user (the profile's avatar takes one too). */
    static StubServer.Reply tempUrl(StubServer s, StubServer.Request request) {
        if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        if (!CoreRoutes.string(request.json(), "mimeType").startsWith("image/")) {
            return StubServer.Reply.error(400, "invalid_file", "Only images can be uploaded");
        }
        String slot = String.valueOf(s.table("uploads").size() + 1);
        JsonObject upload = new JsonObject();
        upload.addProperty("userId", request.param("userId"));
        upload.addProperty("bytes", 0);
        s.table("uploads").add(slot, upload);
        return StubServer.Reply.ok(CoreRoutes.data(value(s.url() + "/upload/" + slot)));
    }

    static JsonObject value(String value) {
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        return data;
    }

    private static boolean openForIllustrations(StubServer s, int contestId) {
        String now = StubServer.formatDate(System.currentTimeMillis());
        for (JsonElement element : s.db.getAsJsonArray("contests")) {
            JsonObject contest = element.getAsJsonObject();
            if (contest.get("id").getAsInt() == contestId) {
                return contest.get("type").getAsString().equals("illustration")
                        && now.compareTo(contest.get("start").getAsString()) >= 0 && now.compareTo(contest.get("end").getAsString()) < 0;
            }
        }
        return false;
    }

    private static StubServer.Reply setLike(StubServer s, StubServer.Request request, boolean like) {
        if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        JsonObject blog = s.table("blogs").getAsJsonObject(request.param("id"));
        if (blog == null) return StubServer.Reply.error(404, "not_found", "No such blog");
        JsonArray likers = likers(s, request.param("id"));
        JsonPrimitive user = new JsonPrimitive(request.param("userId"));
        int count = blog.has("likeCount") ? blog.get("likeCount").getAsInt() : 0;
        if (like && !likers.contains(user)) {
            likers.add(user);
            count++;
        }
        if (!like && likers.remove(user)) count--;
        blog.addProperty("likeCount", count);
        JsonObject done = new JsonObject();
        done.addProperty("isSuccess", true);
        return StubServer.Reply.ok(CoreRoutes.data(done));
    }

    private static JsonArray likers(StubServer s, String blogId) {
        JsonObject table = s.table("blogLikes");
        if (!table.has(blogId)) table.add(blogId, new JsonArray());
        return table.getAsJsonArray(blogId);
    }

    static JsonObject contestItem(JsonObject contest) {
        JsonObject item = new JsonObject();
        item.addProperty("id", contest.get("id").getAsInt());
        item.addProperty("title", contest.get("title").getAsString());
        item.addProperty("description", contest.get("title").getAsString());
        item.addProperty("imageUrl", contest.get("imageUrl").getAsString());
        item.addProperty("isComic", contest.get("type").getAsString().equals("comic"));
        item.addProperty("isIllustration", contest.get("type").getAsString().equals("illustration"));
        JsonObject period = new JsonObject();
        period.addProperty("start", contest.get("start").getAsString());
        period.addProperty("end", contest.get("end").getAsString());
        item.add("period", period);
        if (contest.has("rolesUrl")) item.add("rolesUrl", contest.get("rolesUrl"));
        return item;
    }
}
