// Part of the stand-in backend (see StubServer): the endpoints of the ranking and top-hit tabs, the
// top collection, the blog tabs and the illustration grid. Each
// answer is computed from the request and the server's state: the comics of "catalog" ranked by
// their "scores" (views = popular) or "comicRatings", the "blogs" with their "blogCategories", and
// the "illustrations" (those of seed.json and the ones uploaded through GalleryRoutes) with their
// likes ("illustrationLikes"), and the analytics api's view counts ("viewCounts").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

final class BrowseRoutes {

    private BrowseRoutes() {
    }

    static void install(StubServer s) {
        // The ranking tabs: hot (views of the day), rating, popular (views of the month) and coins
        // (coins of the month), paged by start and length.
        s.route("GET", "/api/comics/comics/widget/ranking/{sortBy}", request -> {
            String sortBy = request.param("sortBy");
            ToDoubleFunction<JsonObject> score;
            switch (sortBy) {
                case "hot": score = c -> score(c, "popular", "daily"); break;
                case "popular": score = c -> score(c, "popular", "monthly"); break;
                case "coins": score = c -> score(c, "coin", "monthly"); break;
                case "rating": score = c -> rating(s, c); break;
                default: return StubServer.Reply.error(404, "not_found", "No ranking " + sortBy);
            }
            return StubServer.Reply.ok(ReaderRoutes.envelope(page(ranked(s, false, c -> true, score), request)));
        });

        // The top-hundred lists: by coins, by views, and by views of the local comics, for a period,
        // of every status or only the ended ("end") or running ("notend") comics.
        for (String mature : new String[]{"", "/mature"}) {
            boolean isMature = !mature.isEmpty();
            for (String status : new String[]{"", "/{status}"}) {
                s.route("GET", "/api/comics" + mature + "/comics/widgets/coins/{period}" + status,
                        request -> topHit(s, request, isMature, "coin", c -> true));
                s.route("GET", "/api/comics" + mature + "/comics/widgets/views/{period}" + status,
                        request -> topHit(s, request, isMature, "popular", c -> true));
                s.route("GET", "/api/comics" + mature + "/comics/widgets/nationality/1/views/{period}" + status,
                        request -> topHit(s, request, isMature, "popular", c -> c.get("local").getAsBoolean()));
            }
            // The explore page of the top collection: one "toprank01" section holding the five
            // best of the week by views, by coins and among the local comics.
            s.route("GET", "/api/comics" + mature + "/home/{appCode}/explore", request -> {
                JsonArray widgets = new JsonArray();
                widgets.add(topWidget("top-view", "Top views", "obcom://top/view",
                        ranked(s, isMature, c -> true, c -> score(c, "popular", "weekly"))));
                widgets.add(topWidget("top-coin", "Top coins", "obcom://top/coin",
                        ranked(s, isMature, c -> true, c -> score(c, "coin", "weekly"))));
                widgets.add(topWidget("top-local", "Top local", "obcom://top/local",
                        ranked(s, isMature, c -> c.get("local").getAsBoolean(), c -> score(c, "popular", "weekly"))));
                JsonObject section = new JsonObject();
                section.addProperty("_id", "toprank");
                section.addProperty("itemId", 1);
                section.addProperty("viewType", "toprank01");
                section.add("widgets", widgets);
                // The section stands in the home tab's explore rows (HomeFeedRoutes) in place of
                // their ranking row.
                JsonObject data = HomeFeedRoutes.rowsData(s, "explore", request.param("appCode"), isMature, section);
                data.addProperty("updateDate", StubServer.formatDate(System.currentTimeMillis()));
                JsonObject reply = new JsonObject();
                reply.addProperty("apiVersion", "1");
                reply.add("data", data);
                return StubServer.Reply.ok(reply);
            });
        }

        // The blog tabs: the categories, the recommended posts (those readers liked, most liked
        // first), and the posts of a category ("0/all": every category), newest first, paged.
        s.route("GET", "/api/comics/categories/blogs", request -> {
            JsonObject data = new JsonObject();
            data.add("items", s.db.getAsJsonArray("blogCategories").deepCopy());
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return StubServer.Reply.ok(reply);
        });
        s.route("GET", "/api/comics/blogs/archives/recommend", request -> {
            List<JsonObject> liked = blogs(s, b -> b.get("likeCount").getAsInt() > 0);
            liked.sort(Comparator.comparingInt((JsonObject b) -> b.get("likeCount").getAsInt()).reversed());
            return StubServer.Reply.ok(ReaderRoutes.envelope(blogWidgets(s, liked)));
        });
        s.route("GET", "/api/comics/blogs/widgets/categories/0/all", request -> blogPage(s, request, b -> true));
        s.route("GET", "/api/comics/blogs/widgets/categories/{categoryId}", request -> {
            String categoryId = request.param("categoryId");
            return blogPage(s, request, b -> categoryId.equals(b.get("category").getAsString()));
        });

        // The illustration grid: the newest, the most commented, and the most viewed of a period
        // (daily, weekly, monthly or all), paged by start and length; on the comics api and the
        // content api (whose latest ends in a slash: its filter and path, the path empty).
        for (String widgets : new String[] {"/api/comics/illustrations/widgets", "/api/illustrations/widgets"}) {
            s.route("GET", widgets + "/latest/?", request ->
                    illustrationPage(s, request, Comparator.comparing((JsonObject i) -> string(i, "createdDate")).reversed()));
            s.route("GET", widgets + "/comments/all", request ->
                    illustrationPage(s, request, Comparator.comparingInt((JsonObject i) -> count(i, "comments")).reversed()));
            s.route("GET", widgets + "/views/{sortBy}", request -> {
                String period = request.param("sortBy");
                return illustrationPage(s, request, Comparator.comparingInt((JsonObject i) ->
                        i.has("views") ? count(i.getAsJsonObject("views"), period) : 0).reversed());
            });
        }

        // The older illustration page: one illustration with its author and counters, whether the
        // user likes it, and like (of a contest entry or, with contest "0", of any) and unlike,
        // which set the state and keep the like count; only the user's own live token may ask.
        s.route("GET", "/api/comics/illustrations/{id}", request -> {
            JsonObject illustration = s.table("illustrations").getAsJsonObject(request.param("id"));
            if (illustration == null) return StubServer.Reply.error(404, "not_found", "No such illustration");
            return StubServer.Reply.ok(CoreRoutes.data(illustrationDetail(s, request.param("id"), illustration)));
        });
        s.route("GET", "/api/v1/{userId}/illustration/{id}/likestatus", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject status = new JsonObject();
            status.addProperty("isLiked", illustrationLikers(s, request.param("id")).contains(new JsonPrimitive(request.param("userId"))));
            return StubServer.Reply.ok(CoreRoutes.data(status));
        });
        s.route("PUT", "/api/v1/{userId}/illustration/{contestId}/{id}/like", request -> setIllustrationLike(s, request, true));
        s.route("PUT", "/api/v1/{userId}/illustration/{id}/unlike", request -> setIllustrationLike(s, request, false));

        // The analytics api's view counter: each view of a content counted per type and id.
        s.route("POST", "/api/user/{userId}/view/{type}/{id}", request -> {
            JsonObject counts = s.table("viewCounts");
            String key = request.param("type") + "/" + request.param("id");
            counts.addProperty(key, counts.has(key) ? counts.get(key).getAsInt() + 1 : 1);
            JsonObject done = new JsonObject();
            done.addProperty("succeeded", true);
            return StubServer.Reply.ok(CoreRoutes.data(done));
        });
    }

    private static JsonObject illustrationDetail(StubServer s, String id, JsonObject illustration) {
        JsonObject detail = new JsonObject();
        detail.addProperty("_id", id);
        detail.addProperty("title", string(illustration, "title"));
        detail.addProperty("description", string(illustration, "description"));
        detail.addProperty("link", "obcom://illustrations?id=" + id);
        detail.addProperty("updatedDate", string(illustration, "createdDate"));
        JsonArray authors = new JsonArray();
        JsonObject user = s.table("users").getAsJsonObject(string(illustration, "userId"));
        if (user != null) {
            JsonObject author = new JsonObject();
            author.addProperty("itemId", string(illustration, "userId"));
            author.addProperty("displayName", string(user, "displayName"));
            authors.add(author);
        }
        detail.add("authors", authors);
        JsonObject image = new JsonObject();
        image.addProperty("url", string(illustration, "imageUrl"));
        image.addProperty("width", 768);
        detail.add("imageInfo", image);
        JsonObject counters = new JsonObject();
        counters.addProperty("views", illustration.has("views") ? count(illustration.getAsJsonObject("views"), "all") : 0);
        counters.addProperty("likes", illustrationLikers(s, id).size());
        counters.addProperty("comments", count(illustration, "comments"));
        detail.add("counterInfo", counters);
        return detail;
    }

    private static StubServer.Reply setIllustrationLike(StubServer s, StubServer.Request request, boolean like) {
        if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        if (s.table("illustrations").getAsJsonObject(request.param("id")) == null) {
            return StubServer.Reply.error(404, "not_found", "No such illustration");
        }
        JsonArray likers = illustrationLikers(s, request.param("id"));
        JsonPrimitive user = new JsonPrimitive(request.param("userId"));
        if (like && !likers.contains(user)) likers.add(user);
        if (!like) likers.remove(user);
        JsonObject done = new JsonObject();
        done.addProperty("isSuccess", true);
        return StubServer.Reply.ok(CoreRoutes.data(done));
    }

    private static JsonArray illustrationLikers(StubServer s, String illustrationId) {
        JsonObject table = s.table("illustrationLikes");
        if (!table.has(illustrationId)) table.add(illustrationId, new JsonArray());
        return table.getAsJsonArray(illustrationId);
    }

    private static StubServer.Reply topHit(StubServer s, StubServer.Request request, boolean mature, String scoreKind,
                                           Predicate<JsonObject> filter) {
        String period = request.param("period");
        String status = request.params.containsKey("status") ? request.param("status") : "all";
        Predicate<JsonObject> byStatus;
        switch (status) {
            case "all": byStatus = c -> true; break;
            case "end": byStatus = c -> c.get("isEnd").getAsBoolean(); break;
            case "notend": byStatus = c -> !c.get("isEnd").getAsBoolean(); break;
            default: return StubServer.Reply.error(400, "invalid_request", "No status " + status);
        }
        List<JsonObject> comics = ranked(s, mature, filter.and(byStatus), c -> score(c, scoreKind, period));
        return StubServer.Reply.ok(ReaderRoutes.envelope(page(comics, request)));
    }

    /** The comics of the catalog that pass the filter, best score first; mature ones only for the mature variant. */
    private static List<JsonObject> ranked(StubServer s, boolean mature, Predicate<JsonObject> filter,
                                           ToDoubleFunction<JsonObject> score) {
        List<JsonObject> comics = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
            JsonObject comic = entry.getValue().getAsJsonObject();
            boolean isMature = comic.has("isMature") && comic.get("isMature").getAsBoolean();
            if ((mature || !isMature) && filter.test(comic)) comics.add(comic);
        }
        comics.sort(Comparator.comparingDouble(score).reversed());
        return comics;
    }

    private static double score(JsonObject comic, String kind, String period) {
        JsonObject scores = comic.getAsJsonObject("scores");
        if (!scores.has(kind)) return 0;
        JsonObject byPeriod = scores.getAsJsonObject(kind);
        return byPeriod.has(period) ? byPeriod.get(period).getAsDouble() : 0;
    }

    private static double rating(StubServer s, JsonObject comic) {
        JsonObject ratings = s.db.getAsJsonObject("comicRatings");
        String id = comic.get("itemId").getAsString();
        return ratings.has(id) ? ratings.get(id).getAsDouble() : 0;
    }

    private static JsonObject topWidget(String id, String title, String link, List<JsonObject> comics) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < comics.size() && i < 5; i++) items.add(HomeRoutes.widget(comics.get(i)));
        JsonObject widget = new JsonObject();
        widget.addProperty("_id", id);
        widget.addProperty("title", title);
        widget.addProperty("link", link);
        widget.add("items", items);
        return widget;
    }

    private static JsonArray page(List<JsonObject> comics, StubServer.Request request) {
        JsonArray page = new JsonArray();
        int start = ReaderRoutes.intOr(request.query.get("start"), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 20);
        for (int i = Math.max(start, 0); i < comics.size() && page.size() < length; i++) page.add(HomeRoutes.widget(comics.get(i)));
        return page;
    }

    private static List<JsonObject> blogs(StubServer s, Predicate<JsonObject> filter) {
        List<JsonObject> blogs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("blogs").entrySet()) {
            JsonObject blog = entry.getValue().getAsJsonObject();
            if (filter.test(blog)) blogs.add(blog);
        }
        return blogs;
    }

    private static StubServer.Reply blogPage(StubServer s, StubServer.Request request, Predicate<JsonObject> filter) {
        List<JsonObject> blogs = blogs(s, filter);
        blogs.sort(Comparator.comparing((JsonObject b) -> b.get("createdDate").getAsString()).reversed());
        int start = Math.max(ReaderRoutes.intOr(request.query.get("start"), 0), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 20);
        return StubServer.Reply.ok(ReaderRoutes.envelope(blogWidgets(s, blogs.subList(Math.min(start, blogs.size()), Math.min(start + Math.max(length, 0), blogs.size())))));
    }

    private static JsonArray blogWidgets(StubServer s, List<JsonObject> blogs) {
        JsonArray items = new JsonArray();
        for (JsonObject blog : blogs) {
            JsonArray categories = new JsonArray();
            for (JsonElement category : s.db.getAsJsonArray("blogCategories")) {
                if (category.getAsJsonObject().get("id").getAsString().equals(blog.get("category").getAsString())) {
                    categories.add(category.deepCopy());
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("_id", blog.get("id").getAsString());
            item.addProperty("itemId", blog.get("id").getAsString());
            item.addProperty("title", blog.get("title").getAsString());
            item.addProperty("imageUrl", blog.get("bannerImageUrl").getAsString());
            item.addProperty("link", "obcom://blogs?id=" + blog.get("id").getAsString());
            item.addProperty("createdDate", blog.get("createdDate").getAsString());
            item.addProperty("updatedDate", blog.get("createdDate").getAsString());
            item.add("categories", categories);
            items.add(item);
        }
        return items;
    }

    private static StubServer.Reply illustrationPage(StubServer s, StubServer.Request request, Comparator<JsonObject> order) {
        List<Map.Entry<String, JsonElement>> all = new ArrayList<>(s.table("illustrations").entrySet());
        all.sort((a, b) -> order.compare(a.getValue().getAsJsonObject(), b.getValue().getAsJsonObject()));
        int start = Math.max(ReaderRoutes.intOr(request.query.get("start"), 0), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 20);
        JsonArray items = new JsonArray();
        for (int i = start; i < all.size() && items.size() < length; i++) {
            JsonObject illustration = all.get(i).getValue().getAsJsonObject();
            String id = all.get(i).getKey();
            JsonObject item = new JsonObject();
            item.addProperty("_id", id);
            item.addProperty("itemId", id);
            item.addProperty("title", string(illustration, "title"));
            item.addProperty("description", string(illustration, "description"));
            item.addProperty("imageUrl", string(illustration, "imageUrl"));
            item.addProperty("link", "obcom://illustrations?id=" + id);
            item.addProperty("createdDate", string(illustration, "createdDate"));
            items.add(item);
        }
        return StubServer.Reply.ok(ReaderRoutes.envelope(items));
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static int count(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }
}
