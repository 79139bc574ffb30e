// Part of the stand-in backend (see StubServer): the unlock endpoints of the purchase screen and of
// PurchaseService: one chapter bought with coins or stars, rented with coins or stars or
// for a watched ad, every locked chapter of a comic bought at once, and a chapter unlocked with one of
// the user's comic passes; one chapter or all of them bought with a discount coupon of the user's
// "inventory" (its "percentage" off, the coupon then used). A chapter's coin price is its "price" in "readerChapters"; what else it
// offers comes from "unlockOffers" {chapterId: {stars, rentCoins, rentStars, rentMinutes, ads}}. The
// balances are the user's "balances" (coin, star); an unlocked chapter's id is added to the user's
// list in "unlockedChapters", which the comic screen and the reader read; passes are counted in
// "comicPasses" {userId: {comicId: {free, rent}}}. Each answer is computed from the request and that
// state; a shortfall or an option the chapter does not offer answers isSuccess false with a message.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class PurchaseRoutes {

    private PurchaseRoutes() {
    }

    static void install(StubServer s) {
        String chapter = "/api/v1/{userId}/app/{appCode}/chapter/{chapterId}";
        String comic = "/api/v1/{userId}/app/{appCode}/comic/{comicId}";

        // One chapter bought for good, with coins or stars as the channel names them.
        s.route("POST", chapter + "/purchase", request -> {
            if (!signedIn(s, request)) return unauthorized();
            String channel = request.query.getOrDefault("channel", "");
            return unlockOne(s, request.param("userId"), request.param("chapterId"), channel, false);
        });

        // One chapter rented for its rental time, with coins, stars or a watched ad.
        for (String channel : new String[] {"coin", "star", "ads"}) {
            s.route("POST", chapter + "/rent/" + channel, request -> {
                if (!signedIn(s, request)) return unauthorized();
                return unlockOne(s, request.param("userId"), request.param("chapterId"), channel, true);
            });
        }

        // Every chapter of the comic still locked for the user, bought with coins at the sum of their prices.
        for (String kind : new String[] {"/purchase/all", "/purchase/chaptercoin/all"}) {
            s.route("POST", comic + kind, request -> {
                if (!signedIn(s, request)) return unauthorized();
                String userId = request.param("userId");
                synchronized (s) {
                    int coins = 0;
                    int count = 0;
                    List<JsonObject> chapters = ReaderRoutes.chaptersOf(s, request.param("comicId"));
                    for (JsonObject each : chapters) {
                        if (DetailRoutes.isLocked(s, userId, each)) {
                            coins += each.get("price").getAsInt();
                            count++;
                        }
                    }
                    if (count == 0) return answer(s, userId, false, "Every chapter is already unlocked", 0);
                    JsonObject balance = CoreRoutes.balanceOf(s, userId);
                    if (balance.get("coin").getAsInt() < coins) return answer(s, userId, false, "Not enough coins", 0);
                    balance.addProperty("coin", balance.get("coin").getAsInt() - coins);
                    s.table("balances").add(userId, balance);
                    for (JsonObject each : chapters) {
                        if (DetailRoutes.isLocked(s, userId, each)) unlock(s, userId, each.get("id").getAsString());
                    }
                    return answer(s, userId, true, "Unlocked " + count + " chapters", count);
                }
            });
        }

        // The same unlocks with a discount coupon of the user's inventory (body discountCouponId): the
        // price is cut by the coupon's percentage and the coupon is used up. A coupon the user does not
        // hold, already used, past its end or for other comics is refused and nothing is charged.
        s.route("POST", chapter + "/discount/purchase", request -> {
            if (!signedIn(s, request)) return unauthorized();
            String userId = request.param("userId");
            synchronized (s) {
                JsonObject each = chapterById(s, request.param("chapterId"));
                if (each == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
                JsonObject coupon = coupon(s, userId, each.get("comicId").getAsString(), request.json());
                if (coupon == null) return answer(s, userId, false, "This coupon can't be used", 0);
                if (!DetailRoutes.isLocked(s, userId, each)) return answer(s, userId, false, "This chapter is already unlocked", 0);
                List<JsonObject> one = new java.util.ArrayList<>();
                one.add(each);
                return buyWithCoupon(s, userId, one, coupon, "Unlocked " + each.get("title").getAsString());
            }
        });
        for (String kind : new String[] {"/discount/purchase/all", "/purchase/chaptercoin/discount/all"}) {
            s.route("POST", comic + kind, request -> {
                if (!signedIn(s, request)) return unauthorized();
                String userId = request.param("userId");
                synchronized (s) {
                    JsonObject coupon = coupon(s, userId, request.param("comicId"), request.json());
                    if (coupon == null) return answer(s, userId, false, "This coupon can't be used", 0);
                    List<JsonObject> locked = new java.util.ArrayList<>();
                    for (JsonObject each : ReaderRoutes.chaptersOf(s, request.param("comicId"))) {
                        if (DetailRoutes.isLocked(s, userId, each)) locked.add(each);
                    }
                    if (locked.isEmpty()) return answer(s, userId, false, "Every chapter is already unlocked", 0);
                    return buyWithCoupon(s, userId, locked, coupon, "Unlocked " + locked.size() + " chapters");
                }
            });
        }

        // A chapter unlocked with one of the user's passes for the comic (type 1 free pass, else rent pass).
        s.route("POST", "/api/user/{userId}/app/{appCode}/comicpass/comic/{comicId}/redeem", request -> {
            if (!signedIn(s, request)) return unauthorized();
            String userId = request.param("userId");
            JsonObject body = request.json();
            String chapterId = body.has("chapterId") ? body.get("chapterId").getAsString() : "";
            String kind = body.has("comicPassType") && "1".equals(body.get("comicPassType").getAsString()) ? "free" : "rent";
            synchronized (s) {
                JsonObject each = chapterById(s, chapterId);
                if (each == null || !each.get("comicId").getAsString().equals(request.param("comicId"))) {
                    return DonationRoutes.result(false, "No such chapter in this comic");
                }
                if (!DetailRoutes.isLocked(s, userId, each)) return DonationRoutes.result(false, "This chapter is already unlocked");
                JsonObject passes = passes(s, userId, request.param("comicId"));
                if (passes == null || passes.get(kind).getAsInt() <= 0) return DonationRoutes.result(false, "No pass left for this comic");
                passes.addProperty(kind, passes.get(kind).getAsInt() - 1);
                unlock(s, userId, chapterId);
                return DonationRoutes.result(true, "Unlocked with a pass");
            }
        });
    }

    /**
     * The ways a chapter may be unlocked, as the chapter models read them (unlockType Coin, Star or
     * Ads; optionType Purchase or Rental, with the rental's price).
     */
    static JsonArray unlockOptions(StubServer s, JsonObject chapter) {
        JsonArray options = new JsonArray();
        if (chapter.get("price").getAsInt() <= 0) return options;
        JsonObject offer = offer(s, chapter.get("id").getAsString());
        options.add(option(options, "Coin", "Purchase", ""));
        if (offer.has("stars")) options.add(option(options, "Star", "Purchase", ""));
        if (offer.has("rentCoins")) options.add(option(options, "Coin", "Rental", offer.get("rentCoins").getAsString()));
        if (offer.has("rentStars")) options.add(option(options, "Star", "Rental", offer.get("rentStars").getAsString()));
        if (offer.has("ads")) options.add(option(options, "Ads", "Rental", ""));
        return options;
    }

    /** The stars a chapter costs to buy ("" when it can't be bought with stars). */
    static String starPrice(StubServer s, JsonObject chapter) {
        JsonObject offer = offer(s, chapter.get("id").getAsString());
        return offer.has("stars") ? offer.get("stars").getAsString() : "";
    }

    /** How many minutes a rental of the chapter lasts ("rentMinutes" of its offer, 0 when it has none). */
    static int rentMinutes(StubServer s, JsonObject chapter) {
        JsonObject offer = offer(s, chapter.get("id").getAsString());
        return offer.has("rentMinutes") ? offer.get("rentMinutes").getAsInt() : 0;
    }

    /** Whether a chapter may be rented for a watched ad. */
    static boolean rentsForAds(StubServer s, JsonObject chapter) {
        return chapter.get("price").getAsInt() > 0 && offer(s, chapter.get("id").getAsString()).has("ads");
    }

    /** The user's passes for a comic, each kind listed once with how many remain. */
    static JsonArray passList(StubServer s, String userId, String comicId, String kind) {
        JsonArray list = new JsonArray();
        JsonObject passes = passes(s, userId, comicId);
        if (passes == null || passes.get(kind).getAsInt() <= 0) return list;
        int type = kind.equals("free") ? 1 : 2;
        JsonObject pass = new JsonObject();
        pass.addProperty("comicPassId", Integer.parseInt(comicId) * 10 + type);
        pass.addProperty("passType", type);
        pass.addProperty("name", kind.equals("free") ? "Free pass" : "Rent pass");
        pass.addProperty("description", kind.equals("free") ? "Unlocks one chapter for good" : "Unlocks one chapter for a day");
        pass.addProperty("amount", passes.get(kind).getAsInt());
        pass.addProperty("remaining", passes.get(kind).getAsInt());
        list.add(pass);
        return list;
    }

    private static StubServer.Reply unlockOne(StubServer s, String userId, String chapterId, String channel, boolean rent) {
        synchronized (s) {
            JsonObject each = chapterById(s, chapterId);
            if (each == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
            if (!DetailRoutes.isLocked(s, userId, each)) return answer(s, userId, false, "This chapter is already unlocked", 0);
            JsonObject offer = offer(s, chapterId);
            String price;
            if (!rent && channel.equals("coin")) price = each.get("price").getAsString();
            else if (!rent && channel.equals("star")) price = offer.has("stars") ? offer.get("stars").getAsString() : null;
            else if (rent && channel.equals("coin")) price = offer.has("rentCoins") ? offer.get("rentCoins").getAsString() : null;
            else if (rent && channel.equals("star")) price = offer.has("rentStars") ? offer.get("rentStars").getAsString() : null;
            else if (rent && channel.equals("ads")) price = offer.has("ads") ? "0" : null;
            else price = null;
            if (price == null) return answer(s, userId, false, "This chapter can't be unlocked this way", 0);
            String currency = channel.equals("star") ? "star" : "coin";
            JsonObject balance = CoreRoutes.balanceOf(s, userId);
            if (balance.get(currency).getAsInt() < Integer.parseInt(price)) {
                return answer(s, userId, false, currency.equals("coin") ? "Not enough coins" : "Not enough stars", 0);
            }
            balance.addProperty(currency, balance.get(currency).getAsInt() - Integer.parseInt(price));
            s.table("balances").add(userId, balance);
            unlock(s, userId, chapterId);
            return answer(s, userId, true, rent ? "Rented " + each.get("title").getAsString() : "Unlocked " + each.get("title").getAsString(), 1);
        }
    }

    /** The usable discount coupon of the user's inventory that the body names, if it applies to the comic. */
    private static JsonObject coupon(StubServer s, String userId, String comicId, JsonObject body) {
        JsonArray inventory = s.table("inventory").getAsJsonArray(userId);
        if (inventory == null || !body.has("discountCouponId")) return null;
        String today = StubServer.formatDate(System.currentTimeMillis()).substring(0, 10);
        for (com.google.gson.JsonElement e : inventory) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("itemType").getAsInt() != 1 || item.get("discountCouponId").getAsInt() != body.get("discountCouponId").getAsInt()) continue;
            boolean usable = item.get("status").getAsInt() == 0 && item.get("endDate").getAsString().compareTo(today) >= 0;
            boolean forComic = item.get("couponContentType").getAsInt() == 0 || item.getAsJsonArray("comics").contains(new JsonPrimitive(comicId));
            return usable && forComic ? item : null;
        }
        return null;
    }

    /** Charges the chapters' coins less the coupon's percentage, unlocks them and uses the coupon up. */
    private static StubServer.Reply buyWithCoupon(StubServer s, String userId, List<JsonObject> chapters, JsonObject coupon, String message) {
        int coins = 0;
        for (JsonObject each : chapters) coins += each.get("price").getAsInt();
        double percentage = coupon.has("percentage") ? coupon.get("percentage").getAsDouble() : 0;
        int price = (int) Math.round(coins * (100 - percentage) / 100);
        JsonObject balance = CoreRoutes.balanceOf(s, userId);
        if (balance.get("coin").getAsInt() < price) return answer(s, userId, false, "Not enough coins", 0);
        balance.addProperty("coin", balance.get("coin").getAsInt() - price);
        s.table("balances").add(userId, balance);
        for (JsonObject each : chapters) unlock(s, userId, each.get("id").getAsString());
        coupon.addProperty("status", 1);
        return answer(s, userId, true, message, chapters.size());
    }

    private static JsonObject chapterById(StubServer s, String chapterId) {
        JsonObject table = s.table("readerChapters");
        if (!table.has(chapterId)) return null;
        JsonObject chapter = table.getAsJsonObject(chapterId).deepCopy();
        chapter.addProperty("id", chapterId);
        return chapter;
    }

    private static void unlock(StubServer s, String userId, String chapterId) {
        JsonObject unlocked = s.table("unlockedChapters");
        if (!unlocked.has(userId)) unlocked.add(userId, new JsonArray());
        JsonArray list = unlocked.getAsJsonArray(userId);
        if (!list.contains(new JsonPrimitive(chapterId))) list.add(chapterId);
    }

    /** The purchase answer (CorePurchaseChapterModel): the outcome, the balances after it, the chapters unlocked. */
    private static StubServer.Reply answer(StubServer s, String userId, boolean success, String message, int chapters) {
        JsonObject balance = CoreRoutes.balanceOf(s, userId);
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", success);
        data.addProperty("message", message);
        data.addProperty("code", success ? "0" : "1");
        data.addProperty("coin", balance.get("coin").getAsInt());
        data.addProperty("key", balance.get("star").getAsInt());
        data.addProperty("chapterAmount", chapters);
        return DonationRoutes.ok(data);
    }

    private static JsonObject option(JsonArray options, String unlockType, String optionType, String rentalAmount) {
        JsonObject option = new JsonObject();
        option.addProperty("sequence", String.valueOf(options.size() + 1));
        option.addProperty("unlockType", unlockType);
        option.addProperty("optionType", optionType);
        option.addProperty("rentalAmount", rentalAmount);
        return option;
    }

    private static JsonObject offer(StubServer s, String chapterId) {
        JsonObject offer = s.table("unlockOffers").getAsJsonObject(chapterId);
        return offer == null ? new JsonObject() : offer;
    }

    private static JsonObject passes(StubServer s, String userId, String comicId) {
        JsonObject byComic = s.table("comicPasses").getAsJsonObject(userId);
        return byComic == null ? null : byComic.getAsJsonObject(comicId);
    }

    private static boolean signedIn(StubServer s, StubServer.Request request) {
        return request.param("userId").equals(s.account(request));
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.error(401, "unauthorized", "Token expired");
    }
}
