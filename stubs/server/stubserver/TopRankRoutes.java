// Part of the stand-in backend (see StubServer): the endpoints of the top-rank screen.
// Each answer is computed from the request and the server's state: the comics
// of "catalog" (local or international) ranked by their "scores" of a ranking category for a period.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TopRankRoutes {

    private TopRankRoutes() {
    }

    static void install(StubServer s) {
        // The top-rank screen: the comics of a ranking category ("popular" = views, "coin" = coins)
        // for a period (daily, weekly, monthly), split into all, running and ended; the international
        // ranking holds the comics that are not local, the "local" one the local comics.
        s.route("GET", "/api/ranking/mature/{period}/{category}", request -> ranking(s, request, false));
        s.route("GET", "/api/ranking/mature/local/{period}/{category}", request -> ranking(s, request, true));
    }

    private static StubServer.Reply ranking(StubServer s, StubServer.Request request, boolean local) {
        String period = request.param("period");
        String category = request.param("category");
        if (!period.equals("daily") && !period.equals("weekly") && !period.equals("monthly")) {
            return StubServer.Reply.error(400, "invalid_request", "No period " + period);
        }
        List<JsonObject> comics = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("catalog").entrySet()) {
            JsonObject comic = entry.getValue().getAsJsonObject();
            JsonObject scores = comic.getAsJsonObject("scores");
            if (comic.get("local").getAsBoolean() == local && scores.has(category)) comics.add(comic);
        }
        comics.sort(Comparator.comparingDouble((JsonObject c) -> score(c, category, period)).reversed());
        JsonArray all = new JsonArray();
        JsonArray onGoing = new JsonArray();
        JsonArray ended = new JsonArray();
        for (JsonObject comic : comics) {
            all.add(HomeRoutes.contentItem(comic));
            (comic.get("isEnd").getAsBoolean() ? ended : onGoing).add(HomeRoutes.contentItem(comic));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", (local ? "local-" : "") + period + "-" + category);
        data.add("allItems", all);
        data.add("onGoingItems", onGoing);
        data.add("endedItems", ended);
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return StubServer.Reply.ok(reply);
    }

    private static double score(JsonObject comic, String category, String period) {
        JsonObject byPeriod = comic.getAsJsonObject("scores").getAsJsonObject(category);
        return byPeriod.has(period) ? byPeriod.get(period).getAsDouble() : 0;
    }
}
