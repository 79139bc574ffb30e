// Part of the stand-in backend (see StubServer): the endpoints of the category gallery:
// its filter lists (main categories and the two sub-category levels), the comics of a category
// filter (main category and the two sub-category levels, "0" for any) in a sort order ("views",
// "lastest", "bookshelf"), the latest updates within such a filter, and the comics of a local
// (community) genre, all paged by start and length. Comics come from the "catalog" table (a comic
// stands in a category when one of its categories, or its main category in "comicCategories", has
// that id); the bookshelf order counts the users that keep the comic in "shelves".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CategoryRoutes {

    private CategoryRoutes() {
    }

    static void install(StubServer s) {
        // The gallery's filter lists on the comics api: main categories and the two sub-category
        // levels (the "categories" table by level).
        String[] levels = {"comics", "subcate1", "subcate2"};
        for (int level = 0; level < levels.length; level++) {
            final int wanted = level;
            s.route("GET", "/api/comics/categories/" + levels[level], request -> {
                JsonArray items = new JsonArray();
                for (JsonElement element : s.db.getAsJsonArray("categories")) {
                    if (element.getAsJsonObject().get("level").getAsInt() != wanted) continue;
                    // The app's category item reads its id from "_id".
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    item.add("_id", item.get("id"));
                    items.add(item);
                }
                return StubServer.Reply.ok(ProfileRoutes.listReply(items));
            });
        }

        s.route("GET", "/api/v1/{userId}/comic/category/{main}/{sub1}/{sub2}/{sortBy}", request -> {
            Comparator<JsonObject> order;
            switch (request.param("sortBy")) {
                case "views":
                    order = Comparator.comparingInt(CategoryRoutes::views).reversed();
                    break;
                case "lastest":
                    order = Comparator.comparing((JsonObject comic) -> comic.get("updatedDate").getAsString()).reversed();
                    break;
                case "bookshelf":
                    order = Comparator.comparingInt((JsonObject comic) -> shelved(s, comic)).reversed();
                    break;
                default:
                    return StubServer.Reply.error(400, "invalid_sort", "Unknown sort " + request.param("sortBy"));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comic : comics(s, false)) {
                if (inCategory(s, comic, request.param("main")) && inCategory(s, comic, request.param("sub1"))
                        && inCategory(s, comic, request.param("sub2"))) {
                    found.add(comic);
                }
            }
            found.sort(order);
            return StubServer.Reply.ok(page(found, request));
        });

        // The latest updates within a category filter, most recently updated first.
        s.route("GET", "/api/v1/{userId}/comic/latest/{main}/{sub1}/{sub2}/{display}", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comic : comics(s, false)) {
                if (inCategory(s, comic, request.param("main")) && inCategory(s, comic, request.param("sub1"))
                        && inCategory(s, comic, request.param("sub2"))) {
                    found.add(comic);
                }
            }
            found.sort(Comparator.comparing((JsonObject comic) -> comic.get("updatedDate").getAsString()).reversed());
            return StubServer.Reply.ok(page(found, request));
        });

        // The local genre list, most recently updated first.
        s.route("GET", "/api/comics/wecreate/mature/genre/{categoryId}", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comic : comics(s, true)) {
                if (inCategory(s, comic, request.param("categoryId"))) found.add(comic);
            }
            found.sort(Comparator.comparing((JsonObject comic) -> comic.get("updatedDate").getAsString()).reversed());
            return StubServer.Reply.ok(page(found, request));
        });
    }

    private static List<JsonObject> comics(StubServer s, boolean local) {
        List<JsonObject> comics = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
            JsonObject comic = entry.getValue().getAsJsonObject();
            if (comic.get("local").getAsBoolean() == local) comics.add(comic);
        }
        return comics;
    }

    private static boolean inCategory(StubServer s, JsonObject comic, String categoryId) {
        if (categoryId.equals("0")) return true;
        for (JsonElement category : comic.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(categoryId)) return true;
        }
        JsonElement main = s.table("comicCategories").get(comic.get("itemId").getAsString());
        return main != null && main.getAsString().equals(categoryId);
    }

    private static int views(JsonObject comic) {
        JsonObject scores = comic.getAsJsonObject("scores");
        if (scores == null || !scores.has("popular")) return 0;
        return scores.getAsJsonObject("popular").get("monthly").getAsInt();
    }

    static int shelved(StubServer s, JsonObject comic) {
        int users = 0;
        for (Map.Entry<String, JsonElement> shelf : s.table("shelves").entrySet()) {
            if (shelf.getValue().getAsJsonObject().has(comic.get("itemId").getAsString())) users++;
        }
        return users;
    }

    private static JsonObject page(List<JsonObject> comics, StubServer.Request request) {
        int start = ReaderRoutes.intOr(request.query.get("start"), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 12);
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 0); i < comics.size() && items.size() < length; i++) {
            items.add(HomeRoutes.contentItem(comics.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return reply;
    }
}
