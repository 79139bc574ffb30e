// Part of the stand-in backend (see StubServer): the endpoints of the start shell: the
// start-up announcements and the signed-in user's devices (list and removal). Each answer is
// computed from the request and the server's state (tables "announcements" and "devices").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShellRoutes {

    private ShellRoutes() {
    }

    static void install(StubServer s) {
        // The active announcements of an app code, for the carousel the main screen opens.
        s.route("GET", "/api/user/announcement/content/app/{appCode}", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("announcements")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("appCode").getAsString().equals(request.param("appCode")) && item.get("isActive").getAsBoolean()) {
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The devices signed in to the token's account.
        s.route("GET", "/api/v1/device/me", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject reply = new JsonObject();
            reply.add("items", devicesOf(s, account));
            return StubServer.Reply.ok(reply);
        });

        // Signs one of the account's devices out.
        s.route("DELETE", "/api/v1/device/{deviceId}", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonArray devices = devicesOf(s, account);
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAsJsonObject().get("id").getAsString().equals(request.param("deviceId"))) {
                    devices.remove(i);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("success", true);
                    return StubServer.Reply.ok(reply);
                }
            }
            return StubServer.Reply.error(404, "not_found", "No such device");
        });
    }

    private static JsonArray devicesOf(StubServer s, String account) {
        JsonObject devices = s.table("devices");
        if (!devices.has(account)) devices.add(account, new JsonArray());
        return devices.getAsJsonArray(account);
    }
}
