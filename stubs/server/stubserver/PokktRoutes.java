// Part of the stand-in backend (see StubServer): the Pokkt ad server that the in-tree Pokkt SDK
// (com.app.pokktsdk) calls through the same backend setting. It registers devices of known apps,
// lists the mediation networks, serves video and interstitial campaigns with their video files,
// confirms completed views (the reward), counts tracker events, answers offerwall transactions
// and hands out notifications. Answers follow the SDK's envelope {"status", "message", "others"}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PokktRoutes {

    /** The app id and security key of the app seeded here; tests configure the SDK with them. */
    public static final String APP_ID = "comics-app";
    public static final String SECURITY_KEY = "pokkt-secret";

    private PokktRoutes() {
    }

    /** Adds the ad server's routes and its seed (one app, a video and an interstitial campaign). */
    public static void install(StubServer s) {
        JsonObject apps = s.table("pokktApps");
        if (!apps.has(APP_ID)) apps.addProperty(APP_ID, SECURITY_KEY);
        JsonObject campaigns = s.table("pokktCampaigns");
        if (campaigns.size() == 0) {
            campaigns.add("501", campaign("501", "video", "Rewarded video", "10", true, "PokktManager"));
            campaigns.add("502", campaign("502", "video", "Second video", "5", true, "PokktManager"));
            campaigns.add("601", campaign("601", "interstitial", "Interstitial", "0", false, "Interstitial"));
        }

        // Registration: the token must be md5(device_id + timestamp + security key) of a known app.
        s.route("POST", "/index.php/api/userInfo/register", request -> {
            Map<String, String> form = form(request.body);
            String failure = checkToken(s, form);
            if (failure != null) return envelope("0", failure, new JsonObject());
            String accessKey = UUID.randomUUID().toString();
            JsonObject user = new JsonObject();
            user.addProperty("appId", form.get("appId"));
            user.addProperty("deviceId", form.get("device_id"));
            s.table("pokktUsers").add(accessKey, user);
            JsonObject others = new JsonObject();
            others.addProperty("accesskey", accessKey);
            return envelope("1", "registered", others);
        });

        // The mediation list: only the server's own network, integrated server to server.
        s.route("GET", "/index.php/api/NetworkList", request -> {
            if (!s.table("pokktUsers").has(String.valueOf(request.query.get("key")))) {
                return envelope("0", "unknown access key", new JsonObject());
            }
            JsonObject pokkt = new JsonObject();
            pokkt.addProperty("className", "");
            pokkt.addProperty("integration_type", "S2S");
            pokkt.addProperty("id", "1");
            pokkt.addProperty("custom_data", "");
            pokkt.addProperty("incent", 1);
            pokkt.addProperty("non_incent", 1);
            JsonObject entry = new JsonObject();
            entry.add("POKKT", pokkt);
            JsonArray networks = new JsonArray();
            networks.add(entry);
            JsonObject others = new JsonObject();
            others.add("Networks", networks);
            return envelope("1", "", others);
        });

        // Campaigns for a screen: the first one of the asked kind (incent=1 rewarded) whose screen
        // matches and whose reward the device has not had yet; its video is served by this server.
        s.route("GET", "/index.php/api/NetworkServlet", request -> {
            String key = String.valueOf(request.query.get("key"));
            if (!s.table("pokktUsers").has(key)) return envelope("0", "unknown access key", new JsonArray());
            boolean rewarded = "1".equals(request.query.get("incent"));
            JsonObject gratified = s.table("pokktGratified");
            JsonArray offers = new JsonArray();
            for (String id : s.table("pokktCampaigns").keySet()) {
                JsonObject c = s.table("pokktCampaigns").getAsJsonObject(id);
                if (c.get("rewarded").getAsBoolean() != rewarded) continue;
                if (!c.get("screen").getAsString().equalsIgnoreCase(String.valueOf(request.query.get("screen")))) continue;
                if (gratified.has(key + ":" + id)) continue;
                JsonObject offer = new JsonObject();
                offer.addProperty("offer_id", id);
                offer.addProperty("campaign_id", id);
                offer.addProperty("offer_title", c.get("title").getAsString());
                offer.addProperty("campaign_form_type", c.get("type").getAsString());
                offer.addProperty("vc", c.get("vc").getAsString());
                offer.addProperty("video_time", "15");
                offer.addProperty("skip", "5");
                offer.addProperty("track_id", UUID.randomUUID().toString());
                if ("interstitial".equals(c.get("type").getAsString())) {
                    offer.addProperty("interstitial_creative", "<html><body>" + c.get("title").getAsString() + "</body></html>");
                } else {
                    offer.addProperty("campaign_form_url", s.url() + "/pokkt/videos/" + id + ".mp4");
                }
                JsonObject trackers = new JsonObject();
                for (String event : new String[] {"Impression", "start", "complete", "close", "adGratify"}) {
                    JsonArray urls = new JsonArray();
                    urls.add(s.url() + "/pokkt/track/" + event + "?offer_id=" + id + "&key=" + key);
                    trackers.add(event, urls);
                }
                offer.addProperty("trackers", trackers.toString());
                offers.add(offer);
                break;
            }
            if (offers.size() == 0) return envelope("0", "no campaign", offers);
            return envelope("1", "", offers);
        });

        // The video file of a campaign (a few bytes stand for the video).
        s.route("GET", "/pokkt/videos/{file}", request -> {
            String id = request.param("file").replace(".mp4", "");
            if (!s.table("pokktCampaigns").has(id)) return new StubServer.Reply(404, "");
            // The body is a short line of plain text, not MP4 data, so a player given this URL has
            // nothing it can play. A real ad server, by contrast, serves the campaign's video file
            // here.
            return new StubServer.Reply(200, "video of campaign " + id);
        });

        // A campaign's own trackers (start, complete, adGratify ...): each call is counted per campaign
        // and event; adGratify grants the campaign's reward once per device.
        s.route("GET", "/pokkt/track/{event}", request -> {
            String key = String.valueOf(request.query.get("key"));
            String offer = String.valueOf(request.query.get("offer_id"));
            if (!s.table("pokktUsers").has(key) || !s.table("pokktCampaigns").has(offer)) return statusOnly("0");
            JsonObject counts = s.table("pokktTrackers");
            String name = offer + ":" + request.param("event");
            counts.addProperty(name, (counts.has(name) ? counts.get(name).getAsInt() : 0) + 1);
            JsonObject gratified = s.table("pokktGratified");
            if ("adGratify".equals(request.param("event"))) {
                if (gratified.has(key + ":" + offer)) return statusOnly("0");
                gratified.addProperty(key + ":" + offer, s.table("pokktCampaigns").getAsJsonObject(offer).get("vc").getAsString());
            }
            return statusOnly("1");
        });

        // Trackers: each call is counted under its path, and answered with status 1.
        StubServer.Handler count = request -> {
            JsonObject counts = s.table("pokktTrackers");
            int n = counts.has(request.path) ? counts.get(request.path).getAsInt() : 0;
            counts.addProperty(request.path, n + 1);
            return statusOnly("1");
        };
        for (String path : new String[] {"/index.php/api/NetworkEventTracker", "/index.php/api/sessionTracker/track",
                "/api/urlTracker/track", "/api/installTracker/track", "/api/iapTracker/track",
                "/api/NotificationEventsTracker/track"}) {
            s.route("GET", path, count);
            s.route("POST", path, count);
        }

        // Offerwall transactions: each asked t_id found in the table is paid once (status 1),
        // an unknown one is reported as failed (status -1); the answer is base64 as the SDK expects.
        s.route("POST", "/mobile/checkTransaction", request -> {
            String fields = form(request.body).get("fields");
            JsonObject asked = com.google.gson.JsonParser.parseString(
                    new String(Base64.getMimeDecoder().decode(fields), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject transactions = s.table("pokktTransactions");
            JsonArray answer = new JsonArray();
            for (String tId : asked.get("t_ids").getAsString().split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("t_id", tId);
                if (transactions.has(tId)) {
                    row.addProperty("status", "1");
                    row.addProperty("points", transactions.get(tId).getAsString());
                    transactions.remove(tId);
                } else {
                    row.addProperty("status", "-1");
                    row.addProperty("points", "0");
                }
                answer.add(row);
            }
            return new StubServer.Reply(200, Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
        });

        // Notifications of the app: the rows of the pokktNotifications table.
        s.route("GET", "/api/notification/getNotifications", request -> {
            JsonArray list = new JsonArray();
            JsonObject notifications = s.table("pokktNotifications");
            for (String id : notifications.keySet()) {
                JsonObject n = notifications.getAsJsonObject(id).deepCopy();
                n.addProperty("id", id);
                list.add(n);
            }
            return new StubServer.Reply(200, list.toString());
        });
    }

    private static JsonObject campaign(String id, String type, String title, String vc, boolean rewarded, String screen) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("vc", vc);
        c.addProperty("rewarded", rewarded);
        c.addProperty("screen", screen);
        return c;
    }

    private static String checkToken(StubServer s, Map<String, String> form) {
        String appId = form.get("appId");
        if (appId == null || !s.table("pokktApps").has(appId)) return "unknown application";
        String expected = md5(form.get("device_id") + form.get("timestamp") + s.table("pokktApps").get(appId).getAsString());
        return expected.equals(form.get("token")) ? null : "invalid token";
    }

    private static StubServer.Reply envelope(String status, String message, com.google.gson.JsonElement others) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("others", others);
        return new StubServer.Reply(200, body.toString());
    }

    private static StubServer.Reply statusOnly(String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        return new StubServer.Reply(200, body.toString());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
