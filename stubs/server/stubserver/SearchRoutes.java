// Part of the stand-in backend (see StubServer): the search endpoints: the hits for a
// keyword of one content type (comics of the catalog, users, blogs; "all" lists them all), paged by
// offset and limit, and the tags of the search screen. Each answer is computed from the request and
// the server's state (the "catalog", "users", "blogs" and "searchTags" tables of seed.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void install(StubServer s) {
        s.route("GET", "/api/v1/search", request -> {
            String type = request.query.getOrDefault("type", "all");
            String q = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            if (!q.isEmpty()) {
                if (type.equals("all") || type.equals("comic")) {
                    for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
                        JsonObject comic = entry.getValue().getAsJsonObject();
                        if (matches(comic, "title", q)) {
                            hits.add(hit(comic.get("itemId").getAsInt(), "comic", comic.get("title").getAsString(),
                                    comic.get("imageUrl").getAsString(), comic.has("isMature") && comic.get("isMature").getAsBoolean()));
                        }
                    }
                }
                if (type.equals("all") || type.equals("user")) {
                    for (Map.Entry<String, JsonElement> entry : s.table("users").entrySet()) {
                        JsonObject user = entry.getValue().getAsJsonObject();
                        if (matches(user, "displayName", q)) {
                            hits.add(hit(Integer.parseInt(entry.getKey()), "user", user.get("displayName").getAsString(), "", false));
                        }
                    }
                }
                if (type.equals("all") || type.equals("blog")) {
                    for (Map.Entry<String, JsonElement> entry : s.table("blogs").entrySet()) {
                        JsonObject blog = entry.getValue().getAsJsonObject();
                        if (matches(blog, "title", q)) {
                            hits.add(hit(Integer.parseInt(entry.getKey()), "blog", blog.get("title").getAsString(),
                                    blog.get("bannerImageUrl").getAsString(), false));
                        }
                    }
                }
            }
            int offset = ReaderRoutes.intOr(request.query.get("offset"), 0);
            int limit = ReaderRoutes.intOr(request.query.get("limit"), 10);
            JsonArray page = new JsonArray();
            for (int i = Math.max(offset, 0); i < hits.size() && page.size() < limit; i++) page.add(hits.get(i));
            return StubServer.Reply.ok(ReaderRoutes.envelope(page));
        });

        s.route("GET", "/api/v1/search/tags", request -> StubServer.Reply.ok(ReaderRoutes.envelope(s.db.getAsJsonArray("searchTags").deepCopy())));
    }

    private static boolean matches(JsonObject object, String field, String q) {
        return object.has(field) && object.get(field).getAsString().toLowerCase(Locale.ROOT).contains(q);
    }

    private static JsonObject hit(int id, String type, String title, String imageUrl, boolean mature) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("type", type);
        hit.addProperty("title", title);
        hit.addProperty("imageUrl", imageUrl);
        hit.addProperty("author", "");
        hit.addProperty("isMature", mature);
        return hit;
    }
}
