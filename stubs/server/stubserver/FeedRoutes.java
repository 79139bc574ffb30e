// Part of the stand-in backend (see StubServer): a user's news feed. The feed holds one
// item for each comic that the user keeps on the shelf ("shelves") or whose author the user follows
// ("followers"), telling of its latest chapter ("readerChapters"); newest first by the comic's
// "updatedDate" in "catalog", paged by start/length. The all feed is the chapter list of one comic,
// which DetailRoutes serves.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    private FeedRoutes() {
    }

    static void install(StubServer s) {
        s.route("GET", "/api/comics/users/{userId}/newsfeed", request -> {
            String userId = request.param("userId");
            List<JsonObject> feed = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : s.table("comics").entrySet()) {
                JsonObject comic = entry.getValue().getAsJsonObject();
                String authorId = comic.get("authorId").getAsString();
                boolean followed = DetailRoutes.shelf(s, userId).has(entry.getKey())
                        || (s.table("followers").has(authorId)
                        && s.table("followers").getAsJsonArray(authorId).contains(new JsonPrimitive(userId)));
                List<JsonObject> chapters = ReaderRoutes.chaptersOf(s, entry.getKey());
                if (followed && !chapters.isEmpty()) feed.add(item(s, comic, chapters.get(chapters.size() - 1)));
            }
            feed.sort((a, b) -> b.get("updatedDate").getAsString().compareTo(a.get("updatedDate").getAsString()));
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), feed.size());
            JsonArray items = new JsonArray();
            for (int i = Math.max(start, 0); i < Math.min(feed.size(), start + length); i++) items.add(feed.get(i));
            return StubServer.Reply.ok(ReaderRoutes.envelope(items));
        });
    }

    private static JsonObject item(StubServer s, JsonObject comic, JsonObject chapter) {
        String comicId = comic.get("id").getAsString();
        String authorId = comic.get("authorId").getAsString();
        JsonObject author = s.table("users").getAsJsonObject(authorId);
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", Integer.parseInt(authorId));
        profile.addProperty("itemId", Integer.parseInt(authorId));
        profile.add("displayName", author == null ? new JsonPrimitive(authorId) : author.get("displayName"));
        profile.addProperty("imageUrl", "https://cdn-storage.example/avatar/" + authorId + ".png");
        JsonObject catalog = s.table("catalog").getAsJsonObject(comicId);
        String message = comic.get("title").getAsString() + ": " + chapter.get("title").getAsString() + " is out";
        JsonObject item = new JsonObject();
        item.addProperty("id", "feed-" + chapter.get("id").getAsString());
        item.addProperty("contentId", Integer.parseInt(comicId));
        item.addProperty("eventId", "newChapter");
        item.addProperty("type", "comic");
        item.addProperty("messageData", message);
        item.addProperty("messageMobileData", message);
        item.add("profile", profile);
        item.addProperty("schemeLink", "obcom://comics?id=" + comicId);
        item.addProperty("targetLink", "");
        item.addProperty("expireAt", "");
        item.addProperty("updatedDate", catalog == null ? StubServer.formatDate(0) : catalog.get("updatedDate").getAsString());
        return item;
    }
}
