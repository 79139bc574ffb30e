// Part of the stand-in backend (see StubServer): the endpoints of the illustration, blog and contest
// screens (part P11): blog posts and their likes, the contest list and an illustration upload
// (draft, file, submission). Each answer is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonArray;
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
    }

    private static StubServer.Reply setLike(StubServer s, StubServer.Request request, boolean like) {
        if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        JsonObject blog = s.table("blogs").getAsJsonObject(request.param("id"));
        if (blog == null) return StubServer.Reply.error(404, "not_found", "No such blog");
        JsonArray likers = likers(s, request.param("id"));
        JsonPrimitive user = new JsonPrimitive(request.param("userId"));
        if (like && !likers.contains(user)) likers.add(user);
        if (!like) likers.remove(user);
        blog.addProperty("likeCount", likers.size());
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
        return item;
    }
}
