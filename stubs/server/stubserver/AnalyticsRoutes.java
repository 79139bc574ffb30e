// Part of the stand-in backend (see StubServer): the analytics api's page views. The reader sends
// the page views of a chapter read (in the body, with its user, since the api takes no token); the
// server adds them to the user's total for that chapter (the "pageViews" table).
package stubserver;

import com.google.gson.JsonObject;

final class AnalyticsRoutes {

    private AnalyticsRoutes() {
    }

    static void install(StubServer s) {
        s.route("POST", "/api/pageview", request -> {
            JsonObject body = request.json();
            String userId = CoreRoutes.string(body, "userId");
            String chapterId = CoreRoutes.string(body, "chapterId");
            if (userId.isEmpty() || chapterId.isEmpty() || !body.has("pageView")) return StubServer.Reply.error(400, "invalid_body", "userId, chapterId and pageView are required");
            JsonObject views = s.table("pageViews");
            if (!views.has(userId)) views.add(userId, new JsonObject());
            JsonObject chapters = views.getAsJsonObject(userId);
            double total = chapters.has(chapterId) ? chapters.get(chapterId).getAsDouble() : 0;
            chapters.addProperty(chapterId, total + body.get("pageView").getAsDouble());
            return StubServer.Reply.ok(new JsonObject());
        });
    }
}
