// Part of the stand-in backend (see StubServer): the endpoint of the mature-content
// setting of a user. Only a user whose account has the hidden feature unlocked (users table,
// isUnlockHiddenFeature, set on the publisher's website) may change it; the setting is kept on the
// user as isMature, which the profile answer carries.
package stubserver;

import com.google.gson.JsonObject;

final class ContentRateRoutes {

    private ContentRateRoutes() {
    }

    static void install(StubServer s) {
        s.route("PUT", "/api/v1/{userId}/app/{appCode}/mature-content/unlock", request -> {
            String account = s.account(request);
            if (account == null || !account.equals(request.param("userId"))) {
                return StubServer.Reply.error(401, "unauthorized", "Token expired");
            }
            JsonObject user = s.table("users").getAsJsonObject(account);
            if (user == null) return StubServer.Reply.error(404, "not_found", "No such user");
            if (!user.has("isUnlockHiddenFeature") || !user.get("isUnlockHiddenFeature").getAsBoolean()) {
                return StubServer.Reply.error(403, "forbidden", "The feature is not unlocked");
            }
            JsonObject body = request.json();
            if (!body.has("status")) return StubServer.Reply.error(400, "bad_request", "No status");
            user.addProperty("isMature", body.get("status").getAsBoolean());
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });
    }
}
