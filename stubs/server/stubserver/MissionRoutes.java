// Part of the stand-in backend (see StubServer): the missions board's endpoints: the
// board's activities (those to receive rewards from and those to spend on), the special activities
// and the board's banners (only the active ones). Each answer is computed from the server's state
// (the "activityBoard", "specialActivities" and "activityBanners" tables of seed.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MissionRoutes {

    private MissionRoutes() {
    }

    static void install(StubServer s) {
        s.route("GET", "/api/activity/{userId}/app/{appCode}/activityBoard", request -> items(s.db.getAsJsonArray("activityBoard")));
        s.route("GET", "/api/activity/{userId}/app/{appCode}/specialActivity", request -> items(s.db.getAsJsonArray("specialActivities")));
        s.route("GET", "/api/activity/{userId}/app/{appCode}/bannerList", request -> {
            JsonArray active = new JsonArray();
            for (JsonElement banner : s.db.getAsJsonArray("activityBanners")) {
                if (banner.getAsJsonObject().get("isActive").getAsBoolean()) active.add(banner);
            }
            return items(active);
        });
    }

    private static StubServer.Reply items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items.deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("apiVersion", "1");
        reply.add("data", data);
        return StubServer.Reply.ok(reply);
    }
}
