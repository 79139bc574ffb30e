// Part of the stand-in backend (see StubServer): the endpoints of the home, explore and browse
// screens: the ranking categories and the ranked comics of a period, local or
// international, the weekly schedule, the ended comics, the curated collections and the video
// playlist. Each answer is computed from the request and the server's
// state (the "catalog", "rankingCategories", "weekly", "collections", "exploreFeed" and "videoPlaylist" tables of seed.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(StubServer s) {
        // Ranking categories of the international and of the local (community) comics.
        s.route("GET", "/api/categories/comicsranking", request -> categories(s, "international"));
        s.route("GET", "/api/categories/comicsrankinglocal", request -> categories(s, "local"));

        // Comics of one ranking category ranked by their score for the period, split by status.
        s.route("GET", "/api/ranking/mature/{period}/{category}",
                request -> ranking(s, false, request.param("period"), request.param("category")));
        s.route("GET", "/api/ranking/mature/local/{period}/{category}",
                request -> ranking(s, true, request.param("period"), request.param("category")));

        // The weekly schedule: one list of comics per weekday (0 = Sunday), paged by day; the
        // general variant leaves the mature comics out.
        s.route("GET", "/api/comics/comics/weekly/{appCode}/items",
                request -> weekly(s, false, ReaderRoutes.intOr(request.query.get("start"), 0), ReaderRoutes.intOr(request.query.get("length"), 7)));
        s.route("GET", "/api/comics/mature/comics/weekly/{appCode}/items",
                request -> weekly(s, true, ReaderRoutes.intOr(request.query.get("start"), 0), ReaderRoutes.intOr(request.query.get("length"), 7)));

        // The comics that ended, most recently updated first, paged by start and length.
        s.route("GET", "/api/user/{userId}/comic/recently/ended", request -> {
            List<JsonObject> ended = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
                JsonObject comic = entry.getValue().getAsJsonObject();
                if (comic.get("isEnd").getAsBoolean()) ended.add(comic);
            }
            ended.sort((a, b) -> b.get("updatedDate").getAsString().compareTo(a.get("updatedDate").getAsString()));
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 12);
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < ended.size() && page.size() < length; i++) page.add(contentItem(ended.get(i)));
            return StubServer.Reply.ok(ReaderRoutes.envelope(page));
        });

        // The curated collections, paged, and one collection with its comics; the general variant
        // leaves the mature comics out.
        s.route("GET", "/api/comics/comics/collectionWidget/all", request -> {
            JsonArray all = s.db.getAsJsonArray("collections");
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 10);
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < all.size() && page.size() < length; i++) {
                JsonObject group = all.get(i).getAsJsonObject().deepCopy();
                group.remove("comics");
                page.add(group);
            }
            return StubServer.Reply.ok(ReaderRoutes.envelope(page));
        });
        s.route("GET", "/api/comics/comics/collection/{collectionId}", request -> collection(s, false, request.param("collectionId")));
        s.route("GET", "/api/comics/mature/comics/collection/{collectionId}", request -> collection(s, true, request.param("collectionId")));

        // The explore feed: its sections (banners, menus, ranking strips, creators, recently read),
        // paged by start and length.
        s.route("GET", "/api/mature/home/{appCode}", request -> {
            JsonArray feed = s.db.getAsJsonArray("exploreFeed");
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 4);
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < feed.size() && page.size() < length; i++) page.add(feed.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("id", request.param("appCode"));
            data.add("items", page);
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            reply.add("data", data);
            return StubServer.Reply.ok(reply);
        });

        // The video playlist, paged by start and length, and its title.
        s.route("GET", "/api/youtube/PlaylistItems", request -> {
            JsonArray videos = s.db.getAsJsonObject("videoPlaylist").getAsJsonArray("items");
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 10);
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < videos.size() && page.size() < length; i++) page.add(videos.get(i));
            return StubServer.Reply.ok(ReaderRoutes.envelope(page));
        });
        s.route("GET", "/api/youtubePlaylist/search_menu", request -> {
            JsonArray playlists = new JsonArray();
            JsonObject playlist = new JsonObject();
            playlist.addProperty("title", s.db.getAsJsonObject("videoPlaylist").get("title").getAsString());
            playlists.add(playlist);
            return StubServer.Reply.ok(ReaderRoutes.envelope(playlists));
        });
    }

    private static StubServer.Reply categories(StubServer s, String region) {
        JsonArray list = s.db.getAsJsonObject("rankingCategories").getAsJsonArray(region);
        JsonObject data = new JsonObject();
        data.addProperty("id", region);
        data.add("items", list.deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return StubServer.Reply.ok(reply);
    }

    private static StubServer.Reply ranking(StubServer s, boolean local, String period, String category) {
        if (!period.equals("daily") && !period.equals("weekly") && !period.equals("monthly")) {
            return StubServer.Reply.error(400, "invalid_period", "Unknown period " + period);
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
            JsonObject comic = entry.getValue().getAsJsonObject();
            JsonObject scores = comic.getAsJsonObject("scores");
            if (comic.get("local").getAsBoolean() != local || scores == null || !scores.has(category)) continue;
            ranked.add(comic);
        }
        ranked.sort((a, b) -> Integer.compare(score(b, category, period), score(a, category, period)));
        JsonArray all = new JsonArray();
        JsonArray onGoing = new JsonArray();
        JsonArray ended = new JsonArray();
        for (JsonObject comic : ranked) {
            JsonObject item = contentItem(comic);
            all.add(item);
            (comic.get("isEnd").getAsBoolean() ? ended : onGoing).add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", period + "-" + category);
        data.add("allItems", all);
        data.add("onGoingItems", onGoing);
        data.add("endedItems", ended);
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return StubServer.Reply.ok(reply);
    }

    private static StubServer.Reply collection(StubServer s, boolean mature, String collectionId) {
        for (JsonElement element : s.db.getAsJsonArray("collections")) {
            JsonObject group = element.getAsJsonObject();
            if (!group.get("itemId").getAsString().equals(collectionId)) continue;
            JsonArray comics = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("comics")) {
                JsonObject comic = s.table("catalog").getAsJsonObject(id.getAsString());
                if (comic == null || (!mature && comic.has("isMature") && comic.get("isMature").getAsBoolean())) continue;
                JsonObject item = widget(comic);
                item.addProperty("_id", comic.get("itemId").getAsInt());
                item.addProperty("description", "");
                item.add("authors", new JsonArray());
                JsonObject discount = new JsonObject();
                discount.addProperty("discountPercentage", 0);
                item.add("discountInfo", discount);
                // A comic's promotion tag goes with just the fields the catalog holds for it.
                for (String tag : new String[] {"tagPromotion", "tagPromotion_color", "tagPromotion_alpha"}) {
                    if (comic.has(tag)) item.add(tag, comic.get(tag));
                }
                comics.add(item);
            }
            JsonObject data = group.deepCopy();
            data.remove("comics");
            data.add("items", comics);
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            reply.add("data", data);
            return StubServer.Reply.ok(reply);
        }
        return StubServer.Reply.error(404, "not_found", "No collection " + collectionId);
    }

    private static StubServer.Reply weekly(StubServer s, boolean mature, int start, int length) {
        JsonArray days = s.db.getAsJsonArray("weekly");
        JsonArray lists = new JsonArray();
        for (int day = Math.max(start, 0); day < days.size() && lists.size() < length; day++) {
            JsonArray comics = new JsonArray();
            for (JsonElement id : days.get(day).getAsJsonArray()) {
                JsonObject comic = s.table("catalog").getAsJsonObject(id.getAsString());
                if (comic == null || (!mature && comic.has("isMature") && comic.get("isMature").getAsBoolean())) continue;
                comics.add(widget(comic));
            }
            JsonObject list = new JsonObject();
            list.add("items", comics);
            lists.add(list);
        }
        return StubServer.Reply.ok(ReaderRoutes.envelope(lists));
    }

    /** A comic of the catalog in the shape of the app's widget item. */
    static JsonObject widget(JsonObject comic) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", comic.get("itemId").getAsString());
        item.addProperty("itemId", comic.get("itemId").getAsString());
        item.addProperty("title", comic.get("title").getAsString());
        item.addProperty("imageUrl", comic.get("imageUrl").getAsString());
        item.addProperty("link", "obcom://comics?id=" + comic.get("itemId").getAsString());
        item.addProperty("createdDate", comic.get("createdDate").getAsString());
        item.addProperty("updatedDate", comic.get("updatedDate").getAsString());
        item.addProperty("isMature", comic.has("isMature") && comic.get("isMature").getAsBoolean());
        item.addProperty("updateStatus", comic.get("isEnd").getAsBoolean() ? 2 : 1);
        item.add("categories", comic.getAsJsonArray("categories").deepCopy());
        return item;
    }

    private static int score(JsonObject comic, String category, String period) {
        JsonObject byPeriod = comic.getAsJsonObject("scores").getAsJsonObject(category);
        return byPeriod.has(period) ? byPeriod.get(period).getAsInt() : 0;
    }

    /** A comic of the catalog in the shape of the app's content item. */
    static JsonObject contentItem(JsonObject comic) {
        JsonObject item = new JsonObject();
        item.addProperty("id", comic.get("itemId").getAsInt());
        item.addProperty("itemId", comic.get("itemId").getAsInt());
        item.addProperty("title", comic.get("title").getAsString());
        item.addProperty("imageUrl", comic.get("imageUrl").getAsString());
        item.addProperty("link", "obcom://comics?id=" + comic.get("itemId").getAsString());
        item.addProperty("createdDate", comic.get("createdDate").getAsString());
        item.addProperty("updatedDate", comic.get("updatedDate").getAsString());
        item.addProperty("isMature", comic.has("isMature") && comic.get("isMature").getAsBoolean());
        item.add("categories", comic.getAsJsonArray("categories").deepCopy());
        return item;
    }
}
