// Part of the stand-in backend (see StubServer): the endpoints of the comic screen and of
// the top-up promotion pop-up: a comic's detail, its price for buying all chapters, its
// chapter list (paged by start/length), its shelf state (add with or without update alerts, remove,
// switch the alerts), the comics related to it, the user's comic passes for it, and the promotion
// of the pop-up. Comics come from the "catalog" table (with the writer's side from "comics"), chapters from
// "readerChapters"; a chapter with a price is locked for a user until its id stands in that user's
// list in "unlockedChapters"; the shelf is kept in "shelves" {userId: {comicId: alerts}}, the last
// chapter read in "recentlyRead".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void install(StubServer s) {
        String user = "/api/v1/{userId}";

        // A comic's detail: title, authors, categories, counts, shelf state and the pass counts; any
        // comic of "catalog", the table the lists read.
        s.route("GET", user + "/comic/{comicId}", request -> {
            JsonObject comic = s.table("catalog").getAsJsonObject(request.param("comicId"));
            if (comic == null) return StubServer.Reply.error(404, "not_found", "No such comic");
            return StubServer.Reply.ok(envelope(detail(s, request.param("userId"), comic)));
        });

        // The price of every locked chapter together ("chaptercoin" for comics sold for coins only).
        for (String kind : new String[]{"", "/chaptercoin"}) {
            s.route("GET", user + "/app/{appCode}/comic/{comicId}/purchase/price" + kind + "/all", request -> {
                int coins = 0;
                int chapters = 0;
                for (JsonObject chapter : ReaderRoutes.chaptersOf(s, request.param("comicId"))) {
                    if (isLocked(s, request.param("userId"), chapter)) {
                        coins += chapter.get("price").getAsInt();
                        chapters++;
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("coin", coins);
                info.addProperty("originalCoin", coins);
                info.addProperty("discountCoin", 0);
                info.addProperty("chapterAmount", chapters);
                info.addProperty("discountPercentage", 0);
                return StubServer.Reply.ok(envelope(info));
            });
        }

        // The chapters of a comic in reading order, from start, at most length of them.
        s.route("GET", user + "/comic/{comicId}/chapter", request -> {
            List<JsonObject> chapters = ReaderRoutes.chaptersOf(s, request.param("comicId"));
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), chapters.size());
            JsonArray items = new JsonArray();
            for (int i = Math.max(start, 0); i < Math.min(chapters.size(), start + length); i++) {
                items.add(chapter(s, request.param("userId"), chapters.get(i)));
            }
            return StubServer.Reply.ok(ReaderRoutes.envelope(items));
        });

        s.route("GET", user + "/comic/{comicId}/likestatus", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("isLiked", shelf(s, request.param("userId")).has(request.param("comicId")));
            return StubServer.Reply.ok(envelope(status));
        });

        // Adds the comic to the signed-in user's shelf, with alerts for new chapters or not.
        s.route("PUT", "/api/user/{userId}/comic/{comicId}/likeWithNotification", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "sign in first");
            if (!s.table("catalog").has(request.param("comicId"))) return StubServer.Reply.error(404, "not_found", "No such comic");
            JsonObject body = request.json();
            boolean alerts = body.has("isReceiveNotification") && !body.get("isReceiveNotification").isJsonNull()
                    && body.get("isReceiveNotification").getAsBoolean();
            shelf(s, request.param("userId")).addProperty(request.param("comicId"), alerts);
            return StubServer.Reply.ok(succeeded(true));
        });

        // Takes the comic off the user's shelf; false when it was not on it.
        s.route("PUT", user + "/comic/{comicId}/unlike", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "sign in first");
            boolean removed = shelf(s, request.param("userId")).remove(request.param("comicId")) != null;
            JsonObject result = new JsonObject();
            result.addProperty("isSuccess", removed);
            return StubServer.Reply.ok(envelope(result));
        });

        // Switches the update alerts of a comic on the user's shelf: status "ON" or "OFF".
        s.route("PUT", "/api/user/{userId}/favorite/comic/{comicId}/Notification/{status}", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "sign in first");
            JsonObject shelf = shelf(s, request.param("userId"));
            if (!shelf.has(request.param("comicId"))) return StubServer.Reply.error(404, "not_found", "Not on the shelf");
            shelf.addProperty(request.param("comicId"), "ON".equals(request.param("status")));
            return StubServer.Reply.ok(succeeded(true));
        });

        // The comics that share a collection with this one.
        s.route("GET", user + "/comic/{comicId}/recommend/related", request -> {
            String comicId = request.param("comicId");
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("collections")) {
                JsonArray comics = element.getAsJsonObject().getAsJsonArray("comics");
                if (!comics.contains(new JsonPrimitive(comicId))) continue;
                for (JsonElement id : comics) {
                    JsonObject comic = s.table("catalog").getAsJsonObject(id.getAsString());
                    if (comic == null || id.getAsString().equals(comicId) || contains(items, id.getAsString())) continue;
                    JsonObject item = HomeRoutes.widget(comic);
                    item.addProperty("description", "");
                    item.add("authors", new JsonArray());
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("itemId", 0);
            data.addProperty("title", "");
            data.add("items", items);
            return StubServer.Reply.ok(envelope(data));
        });

        // The user's comic passes for one comic, from the "comicPasses" table {userId: {comicId: {free, rent}}}.
        s.route("GET", "/api/user/{userId}/app/{appCode}/comicpass/comic/{comicId}", request -> {
            JsonObject passes = passes(s, request.param("userId"), request.param("comicId"));
            JsonObject data = new JsonObject();
            data.addProperty("freePassRemaining", passes.get("free").getAsInt());
            data.addProperty("rentPassRemaining", passes.get("rent").getAsInt());
            data.add("freePasses", PurchaseRoutes.passList(s, request.param("userId"), request.param("comicId"), "free"));
            data.add("rentPasses", PurchaseRoutes.passList(s, request.param("userId"), request.param("comicId"), "rent"));
            return StubServer.Reply.ok(envelope(data));
        });

        // The top-up promotion of "promotion" (its texts, the coins to top up and the stars they
        // give) with how far the user has come, from "promotionProgress" {userId: coins}.
        s.route("GET", "/api/user/{userId}/app/{appCode}/promotion/challenge", request -> {
            if (!s.db.has("promotion")) return StubServer.Reply.error(404, "not_found", "No promotion");
            JsonObject data = s.db.getAsJsonObject("promotion").deepCopy();
            JsonObject progress = s.table("promotionProgress");
            String userId = request.param("userId");
            data.addProperty("currentValue", progress.has(userId) ? progress.get(userId).getAsInt() : 0);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });
    }

    /** The detail of a comic of "catalog"; its entry in "comics", where it has one, gives the writer's side. */
    static JsonObject detail(StubServer s, String userId, JsonObject listing) {
        String comicId = listing.get("itemId").getAsString();
        JsonObject comic = s.table("comics").has(comicId) ? s.table("comics").getAsJsonObject(comicId) : listing;
        JsonObject data = new JsonObject();
        data.addProperty("itemId", comicId);
        data.add("title", comic.get("title"));
        data.addProperty("description", CoreRoutes.string(comic, "description"));
        data.addProperty("imageUrl", listing == null ? "" : listing.get("imageUrl").getAsString());
        data.addProperty("schemeUrl", "obcom://comics?id=" + comicId);
        data.addProperty("isMature", comic.has("isMature") && comic.get("isMature").getAsBoolean());
        data.addProperty("isDeleted", comic.has("isDeleted") && comic.get("isDeleted").getAsBoolean());
        data.addProperty("isRestricted", isRestricted(s, comicId));
        // A comic with no writer on record goes without authors.
        if (comic.has("authorId")) {
            JsonObject author = new JsonObject();
            JsonObject writer = s.table("users").getAsJsonObject(comic.get("authorId").getAsString());
            author.add("itemId", comic.get("authorId"));
            author.add("displayName", writer == null ? comic.get("authorId") : writer.get("displayName"));
            JsonArray authors = new JsonArray();
            authors.add(author);
            data.add("authors", authors);
        }
        JsonArray categories = new JsonArray();
        if (listing != null) {
            for (JsonElement element : listing.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                category.addProperty("id", category.get("id").getAsString());
                category.addProperty("name", category.get("displayName").getAsString().toLowerCase());
                categories.add(category);
            }
        }
        data.add("categories", categories);
        JsonObject counter = new JsonObject();
        // Views are the readings recorded of its chapters (page views the pages they count), likes
        // the shelves holding it.
        counter.addProperty("views", reads(s, comicId, false));
        counter.addProperty("likes", CategoryRoutes.shelved(s, listing));
        data.addProperty("pageView", reads(s, comicId, true));
        // The review count is the number of comments in the comic's thread.
        JsonArray thread = s.table("comments").getAsJsonArray("comic/" + comicId);
        counter.addProperty("comments", thread == null ? 0 : thread.size());
        counter.addProperty("isAddToShelf", shelf(s, userId).has(comicId));
        data.add("counterInfo", counter);
        // The chapter the user read last in this comic, from "recentlyRead" {userId: {comicId: chapterId}}.
        JsonObject read = s.table("recentlyRead").getAsJsonObject(userId);
        if (read != null && read.has(comicId)) {
            JsonObject recently = new JsonObject();
            recently.addProperty("chapterId", read.get(comicId).getAsInt());
            data.add("recentlyRead", recently);
        }
        JsonObject passes = passes(s, userId, comicId);
        data.addProperty("freePassCount", passes.get("free").getAsInt());
        data.addProperty("rentPassCount", passes.get("rent").getAsInt());
        // A comic with chapters the user may download (the download screen lists them).
        data.addProperty("isDownloadable", !ReaderRoutes.downloadable(s, userId, comicId).isEmpty());
        JsonObject all = purchaseAll(s, userId, comicId);
        data.addProperty("isPurchaseAll", all.get("offered").getAsBoolean() && !all.get("coinOnly").getAsBoolean());
        data.addProperty("isPurchaseCoinOnly", all.get("offered").getAsBoolean() && all.get("coinOnly").getAsBoolean());
        data.add("discountInfo", all);
        return data;
    }

    /** A chapter as the comic screen's list reads it, locked for the user while it has a price and is not unlocked. */
    static JsonObject chapter(StubServer s, String userId, JsonObject chapter) {
        boolean locked = isLocked(s, userId, chapter);
        String chapterId = chapter.get("id").getAsString();
        int price = chapter.get("price").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("itemId", chapterId);
        item.add("comicId", chapter.get("comicId"));
        JsonObject comic = comic(s, chapter.get("comicId").getAsString());
        item.add("comicTitle", comic == null ? null : comic.get("title"));
        item.addProperty("isRestricted", isRestricted(s, chapter.get("comicId").getAsString()));
        item.add("title", chapter.get("title"));
        item.add("subtitle", chapter.get("subtitle"));
        item.add("sortSequence", chapter.get("sortSequence"));
        item.add("publishDate", chapter.get("publishDate"));
        item.addProperty("imageUrl", s.url() + "/media/chapter/" + chapterId);
        JsonObject lock = new JsonObject();
        lock.addProperty("isLocked", locked);
        lock.addProperty("isPurchased", price > 0 && !locked);
        lock.addProperty("coins", String.valueOf(price));
        lock.addProperty("originalCoins", String.valueOf(price));
        // Every unlock (rentals are kept with purchases) is sent as bought for good: no unlock channel.
        lock.addProperty("unlockedBy", "");
        lock.addProperty("keys", PurchaseRoutes.starPrice(s, chapter));
        item.add("locked", lock);
        item.add("unlockOptions", PurchaseRoutes.unlockOptions(s, chapter));
        item.addProperty("isAdsVideo", PurchaseRoutes.rentsForAds(s, chapter));
        // A rental, for coins, stars or a watched ad, lasts the chapter's rental time.
        int rentMinutes = PurchaseRoutes.rentMinutes(s, chapter);
        item.addProperty("rentalDuration", rentMinutes);
        item.addProperty("unlockedDuration", rentMinutes);
        JsonObject all = purchaseAll(s, userId, chapter.get("comicId").getAsString());
        item.addProperty("isPurchaseAll", all.get("offered").getAsBoolean() && !all.get("coinOnly").getAsBoolean());
        item.addProperty("isPurchaseAllCoinOnly", all.get("offered").getAsBoolean() && all.get("coinOnly").getAsBoolean());
        item.add("discountInfo", all);
        return item;
    }

    /**
     * Buying all is offered while two or more chapters of the comic are locked for the user, at the
     * sum of their prices (the comic's "coinOnly" sells them for coins only).
     */
    static JsonObject purchaseAll(StubServer s, String userId, String comicId) {
        JsonObject all = new JsonObject();
        int coins = 0;
        int count = 0;
        for (JsonObject each : ReaderRoutes.chaptersOf(s, comicId)) {
            if (isLocked(s, userId, each)) {
                coins += each.get("price").getAsInt();
                count++;
            }
        }
        all.addProperty("coin", coins);
        all.addProperty("originalCoin", coins);
        all.addProperty("discountCoin", 0);
        all.addProperty("chapterAmount", count);
        all.addProperty("discountPercentage", 0);
        JsonObject comic = s.table("comics").getAsJsonObject(comicId);
        all.addProperty("coinOnly", comic != null && comic.has("coinOnly") && comic.get("coinOnly").getAsBoolean());
        all.addProperty("offered", count >= 2);
        return all;
    }

    static boolean isLocked(StubServer s, String userId, JsonObject chapter) {
        JsonObject unlocked = s.table("unlockedChapters");
        boolean isUnlocked = unlocked.has(userId)
                && unlocked.getAsJsonArray(userId).contains(new JsonPrimitive(chapter.get("id").getAsString()));
        return chapter.get("price").getAsInt() > 0 && !isUnlocked;
    }

    /** A comic's entry in "comics" (the writer's side), else in "catalog"; null when neither has it. */
    private static JsonObject comic(StubServer s, String comicId) {
        return s.table("comics").has(comicId) ? s.table("comics").getAsJsonObject(comicId) : s.table("catalog").getAsJsonObject(comicId);
    }

    /**
     * Whether a comic is restricted ("isRestricted" of its entry); the app itself keeps a restricted
     * comic and its chapters from readers outside Thailand.
     */
    static boolean isRestricted(StubServer s, String comicId) {
        JsonObject comic = comic(s, comicId);
        return comic != null && comic.has("isRestricted") && comic.get("isRestricted").getAsBoolean();
    }

    /**
     * The readings recorded of a comic's chapters, the reader's page-view reports ("pageViews"), or
     * the pages they count.
     */
    static long reads(StubServer s, String comicId, boolean pages) {
        double reads = 0;
        for (JsonObject chapter : ReaderRoutes.chaptersOf(s, comicId)) {
            JsonArray reports = s.table("pageViews").getAsJsonArray(chapter.get("id").getAsString());
            if (reports == null) continue;
            for (JsonElement report : reports) reads += pages ? report.getAsJsonObject().get("pageView").getAsDouble() : 1;
        }
        return Math.round(reads);
    }

    /** The comics on one user's shelf, each with whether new chapters send an alert. */
    static JsonObject shelf(StubServer s, String userId) {
        JsonObject shelves = s.table("shelves");
        if (!shelves.has(userId)) shelves.add(userId, new JsonObject());
        return shelves.getAsJsonObject(userId);
    }

    private static JsonObject passes(StubServer s, String userId, String comicId) {
        JsonObject byComic = s.table("comicPasses").getAsJsonObject(userId);
        JsonObject passes = byComic == null ? null : byComic.getAsJsonObject(comicId);
        if (passes != null) return passes;
        JsonObject none = new JsonObject();
        none.addProperty("free", 0);
        none.addProperty("rent", 0);
        return none;
    }

    private static boolean contains(JsonArray items, String itemId) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("itemId").getAsString().equals(itemId)) return true;
        }
        return false;
    }

    private static JsonObject succeeded(boolean value) {
        JsonObject data = new JsonObject();
        data.addProperty("succeeded", value);
        data.addProperty("isSuccess", value);
        return CoreRoutes.data(data);
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject body = CoreRoutes.data(data);
        body.addProperty("apiVersion", "1");
        return body;
    }
}
