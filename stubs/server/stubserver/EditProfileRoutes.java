// Stand-in routes of the profile edit screen: the profile's own fields, and a new avatar
// in three steps: an upload address (as for any image, GalleryRoutes.tempUrl), the file put there,
// then the avatar registered from that upload, which the profile shows from then on.
package stubserver;

import com.google.gson.JsonObject;

final class EditProfileRoutes {
    private static final String[] FIELDS = {"displayName", "description", "firstName", "lastName", "dateOfBirth", "phoneNumber", "gender"};

    private EditProfileRoutes() {
    }

    static void install(StubServer s) {
        s.route("POST", "/api/v1/{userId}/generate-tempurl", request -> GalleryRoutes.tempUrl(s, request));

        // The uploaded file becomes the user's avatar; its address is the answer.
        s.route("POST", "/api/v1/{userId}/avatar", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String tempUrl = CoreRoutes.string(request.json(), "tempUrl");
            String slot = tempUrl.substring(tempUrl.lastIndexOf('/') + 1);
            JsonObject upload = s.table("uploads").getAsJsonObject(slot);
            if (upload == null || upload.get("bytes").getAsInt() == 0) return StubServer.Reply.error(400, "no_file", "Nothing was uploaded");
            String url = "https://cdn-storage.example/avatar/" + request.param("userId") + "/" + slot + CoreRoutes.string(request.json(), "fileExtension");
            s.table("users").getAsJsonObject(request.param("userId")).addProperty("imageUrl", url);
            return StubServer.Reply.ok(CoreRoutes.data(GalleryRoutes.value(url)));
        });

        // The edit form: a display name is required, the gender is M, F or none.
        s.route("PUT", "/api/v1/{userId}", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject body = request.json();
            String gender = CoreRoutes.string(body, "gender");
            if (CoreRoutes.string(body, "displayName").trim().isEmpty()
                    || !(gender.isEmpty() || gender.equals("M") || gender.equals("F"))) {
                return StubServer.Reply.error(400, "invalid_profile", "A display name is required and the gender is M or F");
            }
            JsonObject user = s.table("users").getAsJsonObject(request.param("userId"));
            for (String field : FIELDS) user.addProperty(field, CoreRoutes.string(body, field));
            JsonObject flag = new JsonObject();
            flag.addProperty("isSuccess", true);
            return StubServer.Reply.ok(CoreRoutes.data(flag));
        });
    }
}
