// Part of the stand-in backend (see StubServer): the endpoints of the sign-in and account screens:
// the sign-in banner, Facebook and Google sign-in, sign-out, registration, the password-reset mail and the
// password change. Each answer is computed from the request and the server's state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void install(StubServer s) {
        // The banner of the sign-in screens, per app code (table loginBanners).
        s.route("GET", "/api/app/{appCode}/loginBanner", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("apiVersion", "1");
            reply.add("data", s.table("loginBanners").get(request.param("appCode")));
            return StubServer.Reply.ok(reply);
        });

        // Facebook sign-in: the token must be one Facebook issued (table facebookTokens); the account
        // is the one with that Facebook id or e-mail, or a new one.
        s.route("POST", "/api/v1/auth/facebook", request -> {
            JsonObject person = s.table("facebookTokens").getAsJsonObject(CoreRoutes.string(request.json(), "accessToken"));
            if (person == null) return StubServer.Reply.error(401, "invalid_token", "Facebook token not valid");
            return StubServer.Reply.ok(s.issueSession(accountFor(s, "facebookId", person)));
        });

        // Google sign-in: the server-auth code is used up by the exchange.
        s.route("POST", "/api/v1/auth/google", request -> {
            JsonElement person = s.table("googleAuthCodes").remove(CoreRoutes.string(request.json(), "authCode"));
            if (person == null) return StubServer.Reply.error(401, "invalid_grant", "Google auth code not valid");
            return StubServer.Reply.ok(s.issueSession(accountFor(s, "googleId", person.getAsJsonObject())));
        });

        // Sign-out ends the session that owns the refresh token.
        s.route("POST", "/api/v1/auth/sign-out", request -> {
            String refreshToken = CoreRoutes.string(request.json(), "refreshToken");
            for (Map.Entry<String, JsonElement> session : s.table("sessions").entrySet()) {
                if (session.getValue().getAsJsonObject().get("refreshToken").getAsString().equals(refreshToken)) {
                    s.table("sessions").remove(session.getKey());
                    return new StubServer.Reply(200, "");
                }
            }
            return StubServer.Reply.error(400, "invalid_token", "Unknown refresh token");
        });

        // Registration with e-mail and password; the e-mail must be new.
        s.route("POST", "/api/v1/accounts/register", request -> {
            JsonObject body = request.json();
            String email = CoreRoutes.string(body, "email");
            if (email.isEmpty() || CoreRoutes.string(body, "password").isEmpty()) {
                return StubServer.Reply.error(400, "invalid_request", "E-mail and password are required");
            }
            if (!CoreRoutes.string(body, "password").equals(CoreRoutes.string(body, "confirmPassword"))) {
                return StubServer.Reply.error(400, "password_mismatch", "Passwords do not match");
            }
            if (userByEmail(s, email) != null) return StubServer.Reply.error(409, "email_taken", "E-mail already registered");
            String accountId = newUser(s, email, CoreRoutes.string(body, "displayName"));
            JsonObject user = s.table("users").getAsJsonObject(accountId);
            user.addProperty("password", CoreRoutes.string(body, "password"));
            user.addProperty("phoneNumber", CoreRoutes.string(body, "phoneNumber"));
            user.addProperty("dateOfBirth", CoreRoutes.string(body, "dateOfBirth"));
            JsonObject reply = new JsonObject();
            reply.addProperty("accountId", Integer.parseInt(accountId));
            reply.addProperty("id", accountId);
            reply.addProperty("message", "Registered");
            reply.addProperty("success", true);
            return StubServer.Reply.ok(reply);
        });

        // Password-reset mail: kept in table sentMails, one list per address.
        s.route("POST", "/api/v1/accounts/resetpassword/request-mail", request -> {
            String email = CoreRoutes.string(request.json(), "email");
            if (userByEmail(s, email) == null) return StubServer.Reply.error(404, "not_found", "No account with this e-mail");
            JsonObject mails = s.table("sentMails");
            if (!mails.has(email)) mails.add(email, new com.google.gson.JsonArray());
            mails.getAsJsonArray(email).add("reset-password");
            return StubServer.Reply.ok(answer("Reset mail sent"));
        });

        // Password change: the user's own live token, the current password, and the new one twice.
        // Refusals carry the message as a JSON string under "error", as the app reads it.
        s.route("PUT", "/api/v1/accounts/{userId}/changepassword", request -> {
            String account = s.account(request);
            if (account == null) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject user = s.table("users").getAsJsonObject(request.param("userId"));
            if (user == null || !account.equals(request.param("userId"))) return StubServer.Reply.error(403, "forbidden", "Not your account");
            JsonObject body = request.json();
            if (!user.has("password") || !user.get("password").getAsString().equals(CoreRoutes.string(body, "currentPassword"))) {
                return refusal("Current password is wrong");
            }
            if (CoreRoutes.string(body, "newPassword").isEmpty()
                    || !CoreRoutes.string(body, "newPassword").equals(CoreRoutes.string(body, "confirmPassword"))) {
                return refusal("New passwords do not match");
            }
            user.addProperty("password", CoreRoutes.string(body, "newPassword"));
            return StubServer.Reply.ok(answer("Password changed"));
        });
    }

    private static String accountFor(StubServer s, String idName, JsonObject person) {
        String id = CoreRoutes.string(person, "id");
        for (Map.Entry<String, JsonElement> entry : s.table("users").entrySet()) {
            if (id.equals(CoreRoutes.string(entry.getValue().getAsJsonObject(), idName))) return entry.getKey();
        }
        String accountId = userByEmail(s, CoreRoutes.string(person, "email"));
        if (accountId == null) accountId = newUser(s, CoreRoutes.string(person, "email"), CoreRoutes.string(person, "name"));
        s.table("users").getAsJsonObject(accountId).addProperty(idName, id);
        return accountId;
    }

    private static String userByEmail(StubServer s, String email) {
        for (Map.Entry<String, JsonElement> entry : s.table("users").entrySet()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(CoreRoutes.string(entry.getValue().getAsJsonObject(), "email"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static String newUser(StubServer s, String email, String displayName) {
        String accountId = String.valueOf(s.table("users").size() + 1000);
        JsonObject user = new JsonObject();
        user.addProperty("userId", accountId);
        user.addProperty("displayName", displayName);
        user.addProperty("email", email);
        user.addProperty("guest", false);
        s.table("users").add(accountId, user);
        return accountId;
    }

    private static JsonObject answer(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("success", true);
        return reply;
    }

    private static StubServer.Reply refusal(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("error", error.toString());
        return new StubServer.Reply(400, body.toString());
    }
}
