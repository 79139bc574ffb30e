// Part of the stand-in backend (see StubServer): the endpoints of the home tab's pages:
// the explore page's menu and rows (banners, comic rows, the ranking strip, recently read), the
// Thai creators' page (we create) with its two menus, the ranking strips of the local and the
// international comics, the "for you" recommendations, the free comics of today and tomorrow, and
// a user's reading history. Each answer is computed from the request and the server's state (the
// "homeFeed", "catalog", "rankingCategories", "freeComics", "historyViews" and "userPreferences"
// tables of seed.json); the general variants leave the mature comics out.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeFeedRoutes {

    private HomeFeedRoutes() {
    }

    static void install(StubServer s) {
        // The explore page: its menu, then its rows, general or with the mature comics.
        // (The rows are answered by BrowseRoutes' explore route, which puts the top collection's
        // ranking section in the ranking row: see rowsData.)
        s.route("GET", "/api/comics/app/{appCode}/explore/menu", request -> menu(s, "exploreMenu"));

        // The we-create page: its menu, its icon menu and its rows (always the mature variant).
        s.route("GET", "/api/comics/app/{appCode}/weclub/menu", request -> menu(s, "weclubMenu"));
        s.route("GET", "/api/comics/app/{appCode}/weclub/menu01", request -> menu(s, "weclubMenu01"));
        s.route("GET", "/api/comics/mature/home/{appCode}/weclub",
                request -> StubServer.Reply.ok(reply(rowsData(s, "weclub", request.param("appCode"), true, null))));

        // The ranking strips: one card per ranking category, its comics ranked by their weekly
        // score; local are the Thai creators' comics, pgc the others.
        s.route("GET", "/api/user/{userId}/app/{appCode}/ranking/comics/local", request -> ranking(s, true, false));
        s.route("GET", "/api/user/{userId}/app/{appCode}/ranking/comics/local/mature", request -> ranking(s, true, true));
        s.route("GET", "/api/user/{userId}/app/{appCode}/ranking/comics/pgc", request -> ranking(s, false, false));
        s.route("GET", "/api/user/{userId}/app/{appCode}/ranking/comics/pgc/mature", request -> ranking(s, false, true));

        // "For you": comics sharing a category with the one the user read last (with it as the
        // recommendation), and comics of the user's preferred categories (every comic while none
        // is chosen), paged by start and length; mature comics are left out of both.
        s.route("GET", "/api/v1/{userId}/comic/recommend/related", request -> {
            JsonObject data = new JsonObject();
            JsonArray items = new JsonArray();
            JsonArray history = s.table("historyViews").getAsJsonArray(request.param("userId"));
            JsonObject last = null;
            if (history != null) {
                for (JsonElement element : history) {
                    JsonObject view = element.getAsJsonObject();
                    if (last == null || view.get("viewDate").getAsString().compareTo(last.get("viewDate").getAsString()) > 0) last = view;
                }
            }
            if (last != null) {
                JsonObject read = s.table("catalog").getAsJsonObject(last.get("contentId").getAsString());
                for (java.util.Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
                    JsonObject comic = entry.getValue().getAsJsonObject();
                    if (comic != read && !mature(comic) && shareCategory(comic, read)) items.add(HomeRoutes.widget(comic));
                }
                JsonObject recommend = new JsonObject();
                recommend.addProperty("comicId", read.get("itemId").getAsInt());
                recommend.addProperty("title", read.get("title").getAsString());
                data.add("reccommend", recommend);
            }
            data.add("items", items);
            return StubServer.Reply.ok(reply(data));
        });
        s.route("GET", "/api/v1/{userId}/comic/recommend/related/userpreference", request -> {
            JsonObject saved = s.table("userPreferences").getAsJsonObject(request.param("userId"));
            List<String> preferred = new ArrayList<>();
            if (saved != null && saved.has("categoryItemsSelected")) {
                for (JsonElement id : saved.getAsJsonArray("categoryItemsSelected")) preferred.add(id.getAsString());
            }
            List<JsonObject> comics = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
                JsonObject comic = entry.getValue().getAsJsonObject();
                if (mature(comic)) continue;
                boolean liked = preferred.isEmpty();
                for (JsonElement category : comic.getAsJsonArray("categories")) {
                    if (preferred.contains(category.getAsJsonObject().get("id").getAsString())) liked = true;
                }
                if (liked) comics.add(comic);
            }
            int start = ReaderRoutes.intOr(request.query.get("start"), 0);
            int length = ReaderRoutes.intOr(request.query.get("length"), 10);
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < comics.size() && page.size() < length; i++) page.add(HomeRoutes.widget(comics.get(i)));
            return StubServer.Reply.ok(reply(items(page)));
        });

        // The free comics of the day and of the next day (the free-comic banner and its page); once
        // the promotion's cut-off date has passed, both days come back empty.
        s.route("POST", "/api/v1/{userId}/app/{appCode}/promotion/tornedex", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "401", "Unauthorized");
            JsonObject free = s.table("freeComics");
            JsonObject setting = free.getAsJsonObject("setting");
            long now = System.currentTimeMillis();
            boolean over = StubServer.formatDate(now).compareTo(setting.get("cutOffDate").getAsString()) > 0;
            long day = 24L * 60 * 60 * 1000;
            long today = now - now % day;
            JsonObject data = new JsonObject();
            data.addProperty("bannerUrl", setting.get("imageUrl").getAsString());
            data.add("freeComicSetting", setting.deepCopy());
            data.add("freeOfDayOne", freeDay(s, free.getAsJsonObject("dayOne"), over, now, today, today + day));
            data.add("freeOfDayTwo", freeDay(s, free.getAsJsonObject("dayTwo"), over, now, today + day, today + 2 * day));
            return StubServer.Reply.ok(reply(data));
        });

        // A signed-in user's reading history, of one content type or of all, most recent first,
        // paged by start and length.
        s.route("GET", "/api/v1/{userId}/historyView/{type}/list", request -> history(s, request, request.param("type")));
        // The whole history and deleting from it (the contents listed by content id, or all of it),
        // on the account api and on the user api.
        for (String api : new String[] {"/api/v1", "/api/user"}) installHistory(s, api);
    }

    private static void installHistory(StubServer s, String api) {
        s.route("GET", api + "/{userId}/historyView/list", request -> history(s, request, null));
        s.route("DELETE", api + "/{userId}/historyView", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "401", "Unauthorized");
            JsonArray contents = request.json().getAsJsonArray("Contents");
            JsonArray history = s.table("historyViews").getAsJsonArray(userId);
            if (contents == null || contents.size() == 0) return StubServer.Reply.error(400, "400", "No contents to delete");
            if (history != null) {
                for (int i = history.size() - 1; i >= 0; i--) {
                    if (contents.contains(history.get(i).getAsJsonObject().get("contentId"))) history.remove(i);
                }
            }
            return StubServer.Reply.ok(new JsonObject());
        });
        s.route("DELETE", api + "/{userId}/historyView/all", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "401", "Unauthorized");
            s.table("historyViews").add(userId, new JsonArray());
            return StubServer.Reply.ok(new JsonObject());
        });
    }

    private static StubServer.Reply history(StubServer s, StubServer.Request request, String type) {
        String userId = request.param("userId");
        if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "401", "Unauthorized");
        List<JsonObject> views = new ArrayList<>();
        JsonArray history = s.table("historyViews").getAsJsonArray(userId);
        if (history != null) {
            for (JsonElement element : history) {
                JsonObject view = element.getAsJsonObject();
                if (type == null || view.get("contentType").getAsString().equals(type)) views.add(view);
            }
        }
        views.sort((a, b) -> b.get("viewDate").getAsString().compareTo(a.get("viewDate").getAsString()));
        int start = ReaderRoutes.intOr(request.query.get("start"), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 10);
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < views.size() && page.size() < length; i++) {
            JsonObject view = views.get(i);
            JsonObject comic = s.table("catalog").getAsJsonObject(view.get("contentId").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty("contentId", view.get("contentId").getAsInt());
            item.addProperty("subContentId", view.get("lastRecentReadedChapterId").getAsInt());
            item.addProperty("lastRecentReadedChapterId", view.get("lastRecentReadedChapterId").getAsInt());
            item.addProperty("contentType", view.get("contentType").getAsString());
            item.addProperty("viewDate", view.get("viewDate").getAsString());
            item.addProperty("title", comic.get("title").getAsString());
            item.addProperty("imageurl", comic.get("imageUrl").getAsString());
            item.addProperty("coverImageurl", comic.get("imageUrl").getAsString());
            item.addProperty("author", "");
            item.addProperty("isMature", mature(comic));
            item.addProperty("isDeleted", false);
            page.add(item);
        }
        return StubServer.Reply.ok(reply(items(page)));
    }

    /** A menu of the home feed as one widget whose items are the menu's entries. */
    private static StubServer.Reply menu(StubServer s, String name) {
        JsonObject widget = new JsonObject();
        widget.addProperty("_id", name);
        widget.addProperty("title", name);
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement element : s.table("homeFeed").getAsJsonArray(name)) {
            items.add(entry(name + "-" + (++index), element.getAsJsonObject()));
        }
        widget.add("items", items);
        return StubServer.Reply.ok(reply(widget));
    }

    /**
     * The rows of a page, each with one widget: its banners, or its comics from the catalog (the
     * mature ones only in the mature variant); a given ranking section takes the place of the
     * "toprank01" row.
     */
    static JsonObject rowsData(StubServer s, String name, String appCode, boolean withMature, JsonObject rankingSection) {
        JsonArray rows = new JsonArray();
        int index = 0;
        for (JsonElement element : s.table("homeFeed").getAsJsonArray(name)) {
            JsonObject row = element.getAsJsonObject();
            index++;
            if (rankingSection != null && row.get("viewType").getAsString().equals("toprank01")) {
                rows.add(rankingSection);
                continue;
            }
            JsonObject widget = new JsonObject();
            widget.addProperty("_id", name + "-w" + index);
            widget.addProperty("itemId", index);
            widget.addProperty("title", row.get("title").getAsString());
            widget.addProperty("link", row.has("link") ? row.get("link").getAsString() : "");
            JsonArray items = new JsonArray();
            if (row.has("banners")) {
                int banner = 0;
                for (JsonElement b : row.getAsJsonArray("banners")) items.add(entry(name + "-b" + index + "-" + (++banner), b.getAsJsonObject()));
            }
            if (row.has("comics")) {
                for (JsonElement id : row.getAsJsonArray("comics")) {
                    JsonObject comic = s.table("catalog").getAsJsonObject(id.getAsString());
                    if (withMature || !mature(comic)) items.add(HomeRoutes.widget(comic));
                }
            }
            widget.add("items", items);
            JsonArray widgets = new JsonArray();
            widgets.add(widget);
            JsonObject expo = new JsonObject();
            expo.addProperty("_id", name + "-" + index);
            expo.addProperty("itemId", index);
            expo.addProperty("viewType", row.get("viewType").getAsString());
            expo.add("widgets", widgets);
            rows.add(expo);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", appCode);
        data.add("items", rows);
        data.addProperty("updateDate", StubServer.formatDate(System.currentTimeMillis()));
        return data;
    }

    private static StubServer.Reply ranking(StubServer s, boolean local, boolean withMature) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : s.db.getAsJsonObject("rankingCategories").getAsJsonArray(local ? "local" : "international")) {
            JsonObject category = element.getAsJsonObject();
            String rankingName = category.get("rankingname").getAsString();
            List<JsonObject> comics = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
                JsonObject comic = entry.getValue().getAsJsonObject();
                if (comic.get("local").getAsBoolean() == local && (withMature || !mature(comic))) comics.add(comic);
            }
            comics.sort((a, b) -> weekly(b, rankingName) - weekly(a, rankingName));
            JsonArray items = new JsonArray();
            for (JsonObject comic : comics) items.add(HomeRoutes.contentItem(comic));
            JsonObject card = new JsonObject();
            card.addProperty("id", category.get("_id").getAsInt());
            card.addProperty("itemId", category.get("itemId").getAsInt());
            card.addProperty("categoryId", category.get("_id").getAsInt());
            card.addProperty("rankingName", rankingName);
            card.addProperty("title", category.get("categoryName").getAsString());
            card.add("items", items);
            cards.add(card);
        }
        return StubServer.Reply.ok(reply(items(cards)));
    }

    /** A banner or menu entry in the shape of the app's widget item. */
    private static JsonObject entry(String id, JsonObject source) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", id);
        item.addProperty("title", source.get("title").getAsString());
        item.addProperty("imageUrl", source.get("imageUrl").getAsString());
        item.addProperty("coverImageUrl", source.get("imageUrl").getAsString());
        item.addProperty("link", source.get("link").getAsString());
        return item;
    }

    /** A free day is active from its start to its expiration; the next day's comics show as coming. */
    private static JsonObject freeDay(StubServer s, JsonObject source, boolean over, long now, long start, long end) {
        JsonObject day = new JsonObject();
        day.addProperty("name", source.get("name").getAsString());
        day.addProperty("description", source.get("description").getAsString());
        day.addProperty("active", !over && start <= now && now < end);
        day.addProperty("startTime", StubServer.formatDate(start));
        day.addProperty("expirationTime", StubServer.formatDate(end));
        JsonArray items = new JsonArray();
        if (!over) {
            for (JsonElement id : source.getAsJsonArray("comics")) {
                JsonObject comic = s.table("catalog").getAsJsonObject(id.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("comicId", comic.get("itemId").getAsInt());
                item.addProperty("title", comic.get("title").getAsString());
                item.addProperty("name", comic.get("title").getAsString());
                item.addProperty("imageUrl", comic.get("imageUrl").getAsString());
                items.add(item);
            }
        }
        day.add("items", items);
        return day;
    }

    private static boolean shareCategory(JsonObject a, JsonObject b) {
        for (JsonElement x : a.getAsJsonArray("categories")) {
            for (JsonElement y : b.getAsJsonArray("categories")) {
                if (x.getAsJsonObject().get("id").getAsInt() == y.getAsJsonObject().get("id").getAsInt()) return true;
            }
        }
        return false;
    }

    private static boolean mature(JsonObject comic) {
        return comic.has("isMature") && comic.get("isMature").getAsBoolean();
    }

    private static int weekly(JsonObject comic, String rankingName) {
        JsonObject scores = comic.getAsJsonObject("scores");
        if (scores == null || !scores.has(rankingName)) return 0;
        JsonObject byPeriod = scores.getAsJsonObject(rankingName);
        return byPeriod.has("weekly") ? byPeriod.get("weekly").getAsInt() : 0;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    private static JsonObject reply(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return reply;
    }
}
