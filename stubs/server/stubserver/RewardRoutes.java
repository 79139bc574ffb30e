// Part of the stand-in backend (see StubServer): the endpoints of the reward screens:
// the seven-day check-in (week, check-in of today or of a missed day paid with stars, achievement
// claims, history), the daily free key, the rewarded video, rock-paper-scissors for keys and partner bonuses. Each
// answer is computed from the request and the server's state; stars are the "star" of the user's
// balance (table balances).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;

final class RewardRoutes {

    private RewardRoutes() {
    }

    static void install(StubServer s) {
        String checkIn = "/api/user/{userId}/app/{appCode}/sevendayscheckin";

        // The week: each day's state, the stats and the achievements of the user.
        s.route("GET", checkIn, request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            return StubServer.Reply.ok(week(s, request.param("userId")));
        });

        // Check in on a day: today's is free and gives its stars; a missed day costs its starSpend,
        // needs back check-in quota left and also gives its stars; a day checked or to come is refused.
        s.route("POST", checkIn + "/checkin", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject week = s.db.getAsJsonObject("checkInWeek");
            JsonObject state = state(s, userId);
            int day = dayOf(week, CoreRoutes.string(request.json(), "checkInDate"));
            int today = week.get("today").getAsInt();
            if (day < 0 || day > today) return StubServer.Reply.error(400, "invalid_day", "No such day to check in");
            JsonArray checked = state.getAsJsonArray("checked");
            if (checked.get(day).getAsBoolean()) return StubServer.Reply.error(409, "already_checked_in", "Already checked in");
            JsonObject dayItem = week.getAsJsonArray("days").get(day).getAsJsonObject();
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            if (day < today) {
                if (state.get("backUsed").getAsInt() >= week.get("backCheckinQuota").getAsInt()) {
                    return StubServer.Reply.error(403, "no_quota", "No back check-in left");
                }
                int cost = dayItem.get("starSpend").getAsInt();
                if (balance.get("star").getAsInt() < cost) return StubServer.Reply.error(402, "not_enough_stars", "Not enough stars");
                balance.addProperty("star", balance.get("star").getAsInt() - cost);
                state.addProperty("backUsed", state.get("backUsed").getAsInt() + 1);
            }
            int received = dayItem.get("starReceived").getAsInt();
            balance.addProperty("star", balance.get("star").getAsInt() + received);
            s.table("balances").add(userId, balance);
            checked.set(day, new JsonPrimitive(true));
            JsonObject entry = new JsonObject();
            entry.addProperty("name", dayItem.get("name").getAsString());
            entry.addProperty("date", dateOf(week, day));
            entry.addProperty("time", "+" + received);
            state.getAsJsonArray("history").add(entry);
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", true);
            data.addProperty("succeeded", true);
            data.addProperty("key", received);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // Claim an achievement reached and not yet claimed; claimType 2 (after a video ad) gives adsAmount.
        s.route("POST", checkIn + "/achievement/claim", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject body = request.json();
            JsonObject achievement = null;
            for (JsonElement element : s.db.getAsJsonObject("checkInWeek").getAsJsonArray("achievements")) {
                if (element.getAsJsonObject().get("id").getAsInt() == body.get("id").getAsInt()) achievement = element.getAsJsonObject();
            }
            if (achievement == null) return StubServer.Reply.error(404, "not_found", "No such achievement");
            JsonObject data = new JsonObject();
            int status = achievementStatus(s, userId, achievement);
            data.addProperty("isSuccess", status == 0);
            if (status != 0) {
                data.addProperty("message", status == 1 ? "Already claimed" : "Not reached yet");
                return StubServer.Reply.ok(CoreRoutes.data(data));
            }
            int amount = achievement.get(body.get("claimType").getAsInt() == 2 ? "adsAmount" : "amount").getAsInt();
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            balance.addProperty("star", balance.get("star").getAsInt() + amount);
            s.table("balances").add(userId, balance);
            state(s, userId).getAsJsonArray("claimed").add(achievement.get("id"));
            data.addProperty("type", "star");
            data.addProperty("name", achievement.get("name").getAsString());
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The user's check-ins, newest first.
        s.route("GET", checkIn + "/history", request -> {
            JsonArray items = new JsonArray();
            JsonArray history = state(s, request.param("userId")).getAsJsonArray("history");
            for (int i = history.size() - 1; i >= 0; i--) items.add(history.get(i));
            JsonObject data = new JsonObject();
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // The daily free key: once per user until the next pick-up time.
        s.route("POST", "/api/user/{userId}/app/{appCode}/keyactivity/pickupkey/submit", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject data = new JsonObject();
            JsonObject picked = s.table("pickedKeys");
            if (picked.has(userId)) {
                data.addProperty("succeeded", false);
                data.addProperty("message", "Already picked up");
                data.addProperty("key", 0);
            } else {
                int amount = s.db.getAsJsonObject("pickupKey").get("amount").getAsInt();
                JsonObject balance = CoreRoutes.balanceOf(s, userId);
                balance.addProperty("star", balance.get("star").getAsInt() + amount);
                s.table("balances").add(userId, balance);
                picked.addProperty(userId, true);
                data.addProperty("succeeded", true);
                data.addProperty("key", amount);
            }
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        // The rewarded video: adsVideo.quota videos a user, each giving adsVideo.amount stars.
        s.route("GET", "/api/user/{userId}/app/{appCode}/keyactivity/adsvideo", request -> {
            JsonObject config = s.db.getAsJsonObject("adsVideo");
            JsonObject data = new JsonObject();
            data.addProperty("isActive", config.get("isActive").getAsBoolean());
            data.addProperty("max_quota", config.get("quota").getAsInt());
            data.addProperty("quota", config.get("quota").getAsInt() - videosWatched(s, request.param("userId")));
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });
        s.route("POST", "/api/user/{userId}/app/{appCode}/keyactivity/adsvideo/submit", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject config = s.db.getAsJsonObject("adsVideo");
            int watched = videosWatched(s, userId);
            JsonObject data = new JsonObject();
            if (!config.get("isActive").getAsBoolean() || watched >= config.get("quota").getAsInt()) {
                data.addProperty("isSuccess", false);
                data.addProperty("message", "No video left today");
            } else {
                int amount = config.get("amount").getAsInt();
                JsonObject balance = CoreRoutes.balanceOf(s, userId);
                balance.addProperty("star", balance.get("star").getAsInt() + amount);
                s.table("balances").add(userId, balance);
                s.table("watchedVideos").addProperty(userId, watched + 1);
                data.addProperty("isSuccess", true);
                data.addProperty("value", String.valueOf(amount));
            }
            JsonObject reply = CoreRoutes.data(data);
            reply.addProperty("apiVersion", "1");
            return StubServer.Reply.ok(reply);
        });

        String pyc = "/api/user/{userId}/app/{appCode}";

        // Rock-paper-scissors: the theme of the game.
        s.route("GET", pyc + "/keyactivity/rockpaperscissors", request ->
                StubServer.Reply.ok(CoreRoutes.data(s.db.getAsJsonObject("rockPaperScissors").get("theme"))));

        // Sharing: whether a share still earns a play.
        s.route("GET", pyc + "/keyactivity/rockpaperscissors/share", request -> {
            JsonObject share = new JsonObject();
            int shares = game(s, request.param("userId")).get("shares").getAsInt();
            share.addProperty("isActive", shares > 0);
            share.addProperty("quota", shares);
            return StubServer.Reply.ok(CoreRoutes.data(share));
        });

        // The round drawn before the player picks a hand (the next outcome in turn); it stays the
        // same until its transaction is submitted.
        s.route("POST", pyc + "/keyactivity/rockpaperscissors/result", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject rules = s.db.getAsJsonObject("rockPaperScissors");
            JsonObject game = game(s, request.param("userId"));
            if (!game.has("round")) {
                JsonArray outcomes = rules.getAsJsonArray("outcomes");
                String outcome = outcomes.get(game.get("drawn").getAsInt() % outcomes.size()).getAsString();
                game.addProperty("drawn", game.get("drawn").getAsInt() + 1);
                JsonObject round = new JsonObject();
                round.addProperty("isWin", outcome.equals("win"));
                round.addProperty("isJackpot", outcome.equals("jackpot"));
                round.addProperty("useKey", rules.get("useKey").getAsInt());
                round.addProperty("receiveKey", rules.get(outcome.equals("jackpot") ? "jackpotKey" : "receiveKey").getAsInt());
                round.addProperty("transactionId", "pyc-" + request.param("userId") + "-" + game.get("drawn").getAsInt());
                game.add("round", round);
            }
            JsonObject round = game.getAsJsonObject("round").deepCopy();
            round.addProperty("quota", game.get("plays").getAsInt());
            return StubServer.Reply.ok(CoreRoutes.data(round));
        });

        // Settles the drawn round: the play costs useKey stars and a win gives receiveKey.
        s.route("POST", pyc + "/keyactivity/rockpaperscissors/submit", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject game = game(s, userId);
            JsonObject round = game.getAsJsonObject("round");
            if (round == null || !round.get("transactionId").getAsString().equals(CoreRoutes.string(request.json(), "transactionId"))) {
                return StubServer.Reply.error(404, "not_found", "No such round");
            }
            if (game.get("plays").getAsInt() <= 0) return StubServer.Reply.error(403, "no_quota", "No plays left");
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            int stars = balance.get("star").getAsInt();
            if (stars < round.get("useKey").getAsInt()) return StubServer.Reply.error(402, "not_enough_stars", "Not enough stars");
            stars -= round.get("useKey").getAsInt();
            if (round.get("isWin").getAsBoolean() || round.get("isJackpot").getAsBoolean()) stars += round.get("receiveKey").getAsInt();
            balance.addProperty("star", stars);
            s.table("balances").add(userId, balance);
            game.addProperty("plays", game.get("plays").getAsInt() - 1);
            game.remove("round");
            JsonObject data = new JsonObject();
            data.addProperty("succeeded", true);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // A share to social media earns one more play while shares are left.
        s.route("POST", pyc + "/keyactivity/rockpaperscissors/shareToSocial/submit", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject game = game(s, request.param("userId"));
            if (game.get("shares").getAsInt() <= 0) return StubServer.Reply.error(403, "no_quota", "No shares left");
            game.addProperty("shares", game.get("shares").getAsInt() - 1);
            game.addProperty("plays", game.get("plays").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.addProperty("succeeded", true);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        // Partner bonuses: each partner pays its keys up to maxClaim times per user.
        s.route("GET", pyc + "/keyactivity/partners", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("partners")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("maxClaim", item.get("maxClaim").getAsInt() - partnerClaims(s, request.param("userId"), item));
                item.remove("keys");
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return StubServer.Reply.ok(CoreRoutes.data(data));
        });

        s.route("POST", pyc + "/keyactivity/partners/claim", request -> {
            if (!signedIn(s, request)) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            String userId = request.param("userId");
            JsonObject body = request.json();
            for (JsonElement element : s.db.getAsJsonArray("partners")) {
                JsonObject partner = element.getAsJsonObject();
                if (partner.get("id").getAsInt() != body.get("partnerId").getAsInt()
                        || partner.get("keyActivityId").getAsInt() != body.get("keyActivityId").getAsInt()) continue;
                if (partnerClaims(s, userId, partner) >= partner.get("maxClaim").getAsInt()) {
                    return StubServer.Reply.error(409, "already_claimed", "The bonus was already claimed");
                }
                JsonObject balance = CoreRoutes.balanceOf(s, userId);
                balance.addProperty("star", balance.get("star").getAsInt() + partner.get("keys").getAsInt());
                s.table("balances").add(userId, balance);
                JsonObject claims = s.table("partnerClaims");
                String key = userId + "/" + partner.get("id").getAsInt();
                claims.addProperty(key, claims.has(key) ? claims.get(key).getAsInt() + 1 : 1);
                JsonObject data = new JsonObject();
                data.addProperty("succeeded", true);
                data.addProperty("key", partner.get("keys").getAsInt());
                return StubServer.Reply.ok(CoreRoutes.data(data));
            }
            return StubServer.Reply.error(404, "not_found", "No such partner");
        });
    }

    private static int partnerClaims(StubServer s, String userId, JsonObject partner) {
        JsonElement claims = s.table("partnerClaims").get(userId + "/" + partner.get("id").getAsInt());
        return claims == null ? 0 : claims.getAsInt();
    }

    /** The user's game state: plays and shares left, rounds drawn, the round not yet settled. */
    private static JsonObject game(StubServer s, String userId) {
        JsonObject table = s.table("rockPaperScissorsGames");
        if (!table.has(userId)) {
            JsonObject rules = s.db.getAsJsonObject("rockPaperScissors");
            JsonObject game = new JsonObject();
            game.addProperty("plays", rules.get("plays").getAsInt());
            game.addProperty("shares", rules.get("shares").getAsInt());
            game.addProperty("drawn", 0);
            table.add(userId, game);
        }
        return table.getAsJsonObject(userId);
    }

    private static int videosWatched(StubServer s, String userId) {
        JsonObject watched = s.table("watchedVideos");
        return watched.has(userId) ? watched.get(userId).getAsInt() : 0;
    }

    private static boolean signedIn(StubServer s, StubServer.Request request) {
        return request.param("userId").equals(s.account(request));
    }

    /** The user's check-in state: days checked, back check-ins used, achievements claimed, history. */
    static JsonObject state(StubServer s, String userId) {
        JsonObject table = s.table("checkIns");
        if (!table.has(userId)) {
            JsonObject state = new JsonObject();
            JsonArray checked = new JsonArray();
            for (int i = 0; i < 7; i++) checked.add(false);
            state.add("checked", checked);
            state.addProperty("backUsed", 0);
            state.add("claimed", new JsonArray());
            state.add("history", new JsonArray());
            table.add(userId, state);
        }
        return table.getAsJsonObject(userId);
    }

    /** The week's days are dated back from today, so day "today" is today's date. */
    private static String dateOf(JsonObject week, int day) {
        return LocalDate.now(ZoneOffset.UTC).minusDays(week.get("today").getAsInt() - day).toString();
    }

    private static int dayOf(JsonObject week, String date) {
        for (int day = 0; day < 7; day++) if (dateOf(week, day).equals(date)) return day;
        return -1;
    }

    private static int checkedDays(StubServer s, String userId) {
        int count = 0;
        for (JsonElement day : state(s, userId).getAsJsonArray("checked")) if (day.getAsBoolean()) count++;
        return count;
    }

    /** 0 reached and claimable, 1 claimed, 2 not reached yet. */
    private static int achievementStatus(StubServer s, String userId, JsonObject achievement) {
        if (state(s, userId).getAsJsonArray("claimed").contains(achievement.get("id"))) return 1;
        return checkedDays(s, userId) >= achievement.get("days").getAsInt() ? 0 : 2;
    }

    private static JsonObject week(StubServer s, String userId) {
        JsonObject week = s.db.getAsJsonObject("checkInWeek");
        JsonObject state = state(s, userId);
        int today = week.get("today").getAsInt();
        JsonArray days = new JsonArray();
        for (int day = 0; day < 7; day++) {
            JsonObject template = week.getAsJsonArray("days").get(day).getAsJsonObject();
            JsonObject item = template.deepCopy();
            item.addProperty("checkInDate", dateOf(week, day));
            item.addProperty("day", String.valueOf(day + 1));
            item.addProperty("isCurrentDay", day == today);
            item.addProperty("status", state.getAsJsonArray("checked").get(day).getAsBoolean() ? 1 : day <= today ? 0 : 2);
            days.add(item);
        }
        JsonArray achievements = new JsonArray();
        for (JsonElement element : week.getAsJsonArray("achievements")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("status", achievementStatus(s, userId, element.getAsJsonObject()));
            item.addProperty("endDate", dateOf(week, 6));
            achievements.add(item);
        }
        JsonArray stats = new JsonArray();
        stats.add(stat("Days checked in", checkedDays(s, userId), dateOf(week, 6)));
        stats.get(0).getAsJsonObject().addProperty("backCheckinQuota", week.get("backCheckinQuota").getAsInt());
        stats.get(0).getAsJsonObject().addProperty("backCheckin", state.get("backUsed").getAsInt());
        stats.add(stat("Back check-ins", state.get("backUsed").getAsInt(), dateOf(week, 6)));
        stats.add(stat("Achievements", state.getAsJsonArray("claimed").size(), dateOf(week, 6)));
        JsonObject data = new JsonObject();
        data.add("config", week.getAsJsonObject("config"));
        data.add("checkInItems", days);
        data.add("achievementItems", achievements);
        data.add("statsItems", stats);
        JsonObject reply = CoreRoutes.data(data);
        reply.addProperty("apiVersion", "1");
        return reply;
    }

    private static JsonObject stat(String name, int count, String endDate) {
        JsonObject stat = new JsonObject();
        stat.addProperty("name", name);
        stat.addProperty("checkin", count);
        stat.addProperty("endDate", endDate);
        return stat;
    }
}
