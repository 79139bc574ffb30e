// Part of the stand-in backend (see StubServer): the contest screens' endpoints: one
// contest, its entries (the comics or illustrations named by the contest's "entries" in seed.json,
// paged by start and length), the entries a user loves, and the love and unlove of a comic entry
// (kept in "contestLoves" {"contestId/comicId": [userId,...]}; an illustration entry's like is the
// illustration's own, in BrowseRoutes). Each answer is computed from the request and the state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ContestRoutes {

    private ContestRoutes() {
    }

    static void install(StubServer s) {
        s.route("GET", "/api/comics/contests/{contestId}", request -> {
            JsonObject contest = contest(s, request.param("contestId"));
            if (contest == null) return StubServer.Reply.error(404, "not_found", "No such contest");
            return StubServer.Reply.ok(CoreRoutes.data(GalleryRoutes.contestItem(contest)));
        });

        s.route("GET", "/api/comics/contests/{contestId}/comics", request -> entries(s, request, "comic"));
        s.route("GET", "/api/comics/contests/{contestId}/illustrations", request -> entries(s, request, "illustration"));

        // The ids of the contest's entries that the user loves; only the user's own live token may ask.
        s.route("GET", "/api/v1/{userId}/contest/{contestId}/lovestatus", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject contest = contest(s, request.param("contestId"));
            if (contest == null) return StubServer.Reply.error(404, "not_found", "No such contest");
            boolean comics = contest.get("type").getAsString().equals("comic");
            JsonArray loved = new JsonArray();
            for (JsonElement id : contest.getAsJsonArray("entries")) {
                JsonArray lovers = comics ? lovers(s, contest, id.getAsString())
                        : s.table("illustrationLikes").getAsJsonArray(id.getAsString());
                if (lovers != null && lovers.contains(new JsonPrimitive(userId))) loved.add(id.getAsInt());
            }
            return StubServer.Reply.ok(ReaderRoutes.envelope(loved));
        });

        s.route("PUT", "/api/v1/{userId}/comic/{contestId}/{comicId}/love", request -> love(s, request, true));
        s.route("PUT", "/api/v1/{userId}/comic/{contestId}/{comicId}/unlove", request -> love(s, request, false));
    }

    private static JsonObject contest(StubServer s, String contestId) {
        for (JsonElement element : s.db.getAsJsonArray("contests")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(contestId)) return element.getAsJsonObject();
        }
        return null;
    }

    /** A page of the contest's entries as the app's contest models read them; none for another kind of contest. */
    private static StubServer.Reply entries(StubServer s, StubServer.Request request, String type) {
        JsonObject contest = contest(s, request.param("contestId"));
        if (contest == null) return StubServer.Reply.error(404, "not_found", "No such contest");
        JsonArray ids = contest.get("type").getAsString().equals(type) ? contest.getAsJsonArray("entries") : new JsonArray();
        int start = ReaderRoutes.intOr(request.query.get("start"), 0);
        int length = ReaderRoutes.intOr(request.query.get("length"), 12);
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(ids.size(), start + length); i++) {
            String id = ids.get(i).getAsString();
            JsonObject source = s.table(type.equals("comic") ? "comics" : "illustrations").getAsJsonObject(id);
            JsonObject user = s.table("users").getAsJsonObject(CoreRoutes.string(source, type.equals("comic") ? "authorId" : "userId"));
            JsonObject author = new JsonObject();
            author.addProperty("displayName", user == null ? "" : user.get("displayName").getAsString());
            JsonArray authors = new JsonArray();
            authors.add(author);
            JsonObject counters = new JsonObject();
            if (type.equals("comic")) {
                counters.addProperty("love", lovers(s, contest, id).size());
            } else {
                JsonArray likers = s.table("illustrationLikes").getAsJsonArray(id);
                counters.addProperty("likes", likers == null ? 0 : likers.size());
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(id));
            item.addProperty("itemId", Integer.parseInt(id));
            item.addProperty("contestId", contest.get("id").getAsInt());
            item.add("title", source.get("title"));
            item.addProperty("imageUrl", source.has("imageUrl") ? source.get("imageUrl").getAsString() : "https://img.example/comic/" + id + ".png");
            item.add("authors", authors);
            item.add("counterInfo", counters);
            items.add(item);
        }
        return StubServer.Reply.ok(ReaderRoutes.envelope(items));
    }

    private static JsonArray lovers(StubServer s, JsonObject contest, String comicId) {
        JsonObject table = s.table("contestLoves");
        String key = contest.get("id").getAsString() + "/" + comicId;
        if (!table.has(key)) table.add(key, new JsonArray());
        return table.getAsJsonArray(key);
    }

    /** Love and unlove set the state (not a toggle) of a comic entered in the contest. */
    private static StubServer.Reply love(StubServer s, StubServer.Request request, boolean love) {
        if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
        JsonObject contest = contest(s, request.param("contestId"));
        if (contest == null || !contest.getAsJsonArray("entries").contains(new JsonPrimitive(request.param("comicId")))) {
            return StubServer.Reply.error(404, "not_found", "No such entry");
        }
        JsonArray lovers = lovers(s, contest, request.param("comicId"));
        JsonPrimitive user = new JsonPrimitive(request.param("userId"));
        if (love && !lovers.contains(user)) lovers.add(user);
        if (!love) lovers.remove(user);
        JsonObject done = new JsonObject();
        done.addProperty("isSuccess", true);
        return StubServer.Reply.ok(CoreRoutes.data(done));
    }
}
