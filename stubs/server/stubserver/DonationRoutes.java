// The stand-in backend's donation endpoints: the gift catalogue, sending gifts to a
// comic's writer (paid from the sender's coins), a comic's top and recent donors, one donor's
// gifts, the writer's registration for receiving donations (with the form's bank, province, district
// and sub-district lists), the monthly income per comic and per chapter of one comic, the
// withdrawal detail (fee and tax) and the withdrawal requests. Every answer is computed from the
// server's state: the "gifts" catalogue, the "banks", "provinces", "districts" and "subDistricts"
// lists and the "donations", "donationRegistrations" and "withdrawals" tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DonationRoutes {

    /** Baht paid to the writer for one coin of gifts. */
    static final double BAHT_PER_COIN = 0.5;
    /** The payment fee and the withholding tax, in percent of the revenue. */
    static final double FEE_PERCENT = 3;
    static final double TAX_PERCENT = 3;
    /** Less revenue than this (baht) can't be withdrawn yet. */
    static final double MINIMUM_WITHDRAWAL = 100;

    private DonationRoutes() {
    }

    static void install(StubServer s) {
        String user = "/api/user/{userId}/app/{appCode}/donation";

        s.route("GET", user + "/giftcategories", request -> {
            JsonObject data = new JsonObject();
            data.add("items", s.db.getAsJsonArray("giftCategories"));
            return ok(data);
        });

        // Sends a gift to the writer of a comic: the price times the amount is taken from the
        // sender's coins, and refused when the coins don't cover it.
        s.route("POST", user + "/donate", request -> {
            String userId = request.param("userId");
            if (!userId.equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "sign in first");
            JsonObject body = request.json();
            JsonObject gift = gift(s, body.has("giftId") ? body.get("giftId").getAsInt() : -1);
            int amount = body.has("donateAmount") ? body.get("donateAmount").getAsInt() : 0;
            if (gift == null || amount <= 0 || !body.has("comicId")) return result(false, "Choose a gift and an amount");
            int price = gift.get("coin").getAsInt() * amount;
            synchronized (s) {
                JsonObject balance = s.table("balances").getAsJsonObject(userId);
                if (balance == null || balance.get("coin").getAsInt() < price) return result(false, "Not enough coins");
                balance.addProperty("coin", balance.get("coin").getAsInt() - price);
                JsonObject donation = new JsonObject();
                donation.addProperty("comicId", body.get("comicId").getAsString());
                donation.addProperty("userId", Integer.parseInt(userId));
                JsonObject profile = s.table("users").getAsJsonObject(userId);
                donation.addProperty("displayName", profile == null ? userId : profile.get("displayName").getAsString());
                donation.addProperty("giftId", gift.get("giftId").getAsInt());
                donation.addProperty("imageUrl", gift.get("imageUrl").getAsString());
                donation.addProperty("amount", amount);
                donation.addProperty("coin", price);
                donation.addProperty("comment", body.has("message") ? body.get("message").getAsString() : "");
                donation.addProperty("chapter", body.has("chapterId") ? body.get("chapterId").getAsString() : "");
                donation.addProperty("giftedDate", StubServer.formatDate(System.currentTimeMillis()));
                donation.addProperty("month", monthOf(donation.get("giftedDate").getAsString()));
                donation.addProperty("redeemed", false);
                donations(s).add(donation);
            }
            return result(true, "");
        });

        // A comic's donors ranked by what they gave in all ("usersupport" and "writersupport" rank alike).
        s.route("GET", user + "/{type}/comic/{comicId}/summary", request -> {
            List<JsonObject> ranked = new ArrayList<>(totalsByDonor(s, request.param("comicId")).values());
            ranked.sort((a, b) -> b.get("totalDonate").getAsInt() - a.get("totalDonate").getAsInt());
            for (int i = 0; i < ranked.size(); i++) ranked.get(i).addProperty("rank", i + 1);
            return page(request, ranked);
        });

        // A comic's gifts, newest first.
        s.route("GET", user + "/writersupport/comic/{comicId}", request ->
                page(request, donorItems(s, request.param("comicId"), null)));

        // One donor's gifts to a comic, newest first.
        s.route("GET", user + "/writersupport/comic/{comicId}/donor/{donorId}", request ->
                page(request, donorItems(s, request.param("comicId"), request.param("donorId"))));

        // The register form's pickers: banks and provinces, a province's districts and a district's
        // sub-districts.
        s.route("GET", "/api/user/rest-api/bank", request -> StubServer.Reply.ok(s.db.getAsJsonArray("banks")));
        s.route("GET", "/api/user/rest-api/province", request -> StubServer.Reply.ok(s.db.getAsJsonArray("provinces")));
        s.route("GET", "/api/user/rest-api/province/{provinceId}/district", request ->
                StubServer.Reply.ok(childrenOf(s, "districts", "provinceId", request.param("provinceId"))));
        s.route("GET", "/api/user/rest-api/district/{districtId}/sub-district", request ->
                StubServer.Reply.ok(childrenOf(s, "subDistricts", "districtId", request.param("districtId"))));

        String writer = "/api/writer/{userId}";

        s.route("GET", writer + "/donation/register", request -> {
            JsonObject registration = s.table("donationRegistrations").getAsJsonObject(request.param("userId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("apiVersion", "1.0");
            answer.add("data", registration == null ? new JsonObject() : registration);
            return StubServer.Reply.ok(answer);
        });

        // The registration form: the person, the bank account and both document images (uploaded
        // first) must be there; the application then waits for review (status 1).
        s.route("POST", writer + "/donation/register", request -> {
            JsonObject form = request.json();
            for (String field : new String[]{"entityTitle", "entityId", "accountNumber", "accountHolder", "imageIdCardUrl", "imageBankAccountUrl"}) {
                if (!form.has(field) || form.get(field).getAsString().trim().isEmpty()) return result(false, "Fill in " + field);
            }
            form.addProperty("applicationStatus", 1);
            s.table("donationRegistrations").add(request.param("userId"), form);
            return result(true, "");
        });

        // A document image goes up as any image does (GalleryRoutes: an upload address, then the
        // bytes put there); this keeps the upload under the writer's documents.
        s.route("POST", writer + "/register/upload/{uploadType}", request -> {
            String tempUrl = request.json().has("tempUrl") ? request.json().get("tempUrl").getAsString() : "";
            JsonObject upload = s.table("uploads").getAsJsonObject(tempUrl.substring(tempUrl.lastIndexOf('/') + 1));
            if (upload == null || upload.get("bytes").getAsInt() <= 0) return result(false, "Nothing was uploaded");
            JsonObject data = new JsonObject();
            data.addProperty("value", "https://cdn-storage.example/writer/" + request.param("userId") + "/" + request.param("uploadType")
                    + request.json().get("fileExtension").getAsString());
            data.addProperty("isSuccess", true);
            return ok(data);
        });

        // The writer's income per comic for a year and month (both optional).
        s.route("GET", writer + "/gifts/summary", request -> {
            Map<String, JsonObject> perComic = new LinkedHashMap<>();
            for (JsonObject donation : writerDonations(s, request.param("userId"), request.query.get("year"), request.query.get("month"))) {
                String comicId = donation.get("comicId").getAsString();
                JsonObject item = perComic.get(comicId);
                if (item == null) {
                    item = new JsonObject();
                    JsonObject comic = s.table("comics").getAsJsonObject(comicId);
                    item.addProperty("comicId", Integer.parseInt(comicId));
                    item.addProperty("title", comic.get("title").getAsString());
                    item.addProperty("contentType", 1);
                    item.addProperty("totalGift", 0);
                    item.addProperty("coinAmount", 0);
                    item.addProperty("totalRevenue", 0);
                    perComic.put(comicId, item);
                }
                add(item, "totalGift", donation.get("amount").getAsInt());
                add(item, "coinAmount", donation.get("coin").getAsInt());
                item.addProperty("totalRevenue", (int) (item.get("coinAmount").getAsInt() * BAHT_PER_COIN));
            }
            JsonObject data = pageData(request, new ArrayList<>(perComic.values()));
            JsonArray years = new JsonArray();
            years.add(2026);
            data.add("years", years);
            data.addProperty("currentMonth", 12);
            return ok(data);
        });

        // One comic's income for a year and month (both optional) per chapter, with the comic's totals.
        s.route("GET", writer + "/gifts/comic/{comicId}", request -> {
            String comicId = request.param("comicId");
            JsonObject comic = s.table("comics").getAsJsonObject(comicId);
            JsonArray chapters = s.table("chapters").getAsJsonArray(comicId);
            Map<String, JsonObject> perChapter = new LinkedHashMap<>();
            JsonObject summary = incomeItem(comicId, comic == null ? "" : comic.get("title").getAsString());
            summary.addProperty("contentType", 1);
            for (JsonObject donation : writerDonations(s, request.param("userId"), request.query.get("year"), request.query.get("month"))) {
                if (!donation.get("comicId").getAsString().equals(comicId)) continue;
                String chapterId = donation.get("chapter").getAsString();
                JsonObject item = perChapter.get(chapterId);
                if (item == null) {
                    item = incomeItem(comicId, summary.get("title").getAsString());
                    item.addProperty("chapterId", chapterId);
                    for (JsonElement chapter : chapters == null ? new JsonArray() : chapters) {
                        if (chapter.getAsJsonObject().get("id").getAsString().equals(chapterId)) item.add("title", chapter.getAsJsonObject().get("title"));
                    }
                    perChapter.put(chapterId, item);
                }
                for (JsonObject totals : new JsonObject[]{item, summary}) {
                    add(totals, "totalGift", donation.get("amount").getAsInt());
                    add(totals, "coinAmount", donation.get("coin").getAsInt());
                    totals.addProperty("totalRevenue", (int) (totals.get("coinAmount").getAsInt() * BAHT_PER_COIN));
                }
            }
            JsonObject data = pageData(request, new ArrayList<>(perChapter.values()));
            data.add("summary", summary);
            data.addProperty("totalChapter", comic == null ? 0 : comic.get("chapterCount").getAsInt());
            return ok(data);
        });

        // What a withdrawal would pay now: the income not yet withdrawn by month, less fee and tax.
        s.route("GET", writer + "/gifts/redeem", request -> ok(redeemDetail(s, request.param("userId"))));

        s.route("POST", writer + "/gifts/redeem", request -> {
            String userId = request.param("userId");
            synchronized (s) {
                JsonObject detail = redeemDetail(s, userId);
                if (!detail.get("redeemable").getAsBoolean()) return result(false, detail.get("remark").getAsString());
                for (JsonObject donation : writerDonations(s, userId, null, null)) donation.addProperty("redeemed", true);
                JsonArray history = s.db.has("withdrawals") ? s.db.getAsJsonArray("withdrawals") : new JsonArray();
                s.db.add("withdrawals", history);
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("userId", userId);
                withdrawal.addProperty("orderId", history.size() + 1);
                withdrawal.addProperty("amount", detail.get("netRevenue").getAsDouble());
                withdrawal.addProperty("redeemDate", StubServer.formatDate(System.currentTimeMillis()));
                withdrawal.addProperty("transferDate", "");
                withdrawal.addProperty("status", 1);
                withdrawal.addProperty("statusText", "Pending");
                history.add(withdrawal);
            }
            return result(true, "");
        });

        s.route("GET", writer + "/gifts/redeem/history", request -> {
            JsonArray items = new JsonArray();
            if (s.db.has("withdrawals")) {
                for (JsonElement e : s.db.getAsJsonArray("withdrawals")) {
                    if (e.getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) items.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return ok(data);
        });
    }

    static JsonArray donations(StubServer s) {
        if (!s.db.has("donations")) s.db.add("donations", new JsonArray());
        return s.db.getAsJsonArray("donations");
    }

    private static JsonObject gift(StubServer s, int giftId) {
        for (JsonElement category : s.db.getAsJsonArray("giftCategories")) {
            for (JsonElement gift : category.getAsJsonObject().getAsJsonArray("gifts")) {
                if (gift.getAsJsonObject().get("giftId").getAsInt() == giftId) return gift.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, JsonObject> totalsByDonor(StubServer s, String comicId) {
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        for (JsonObject donation : donorItemsRaw(s, comicId, null)) {
            String donor = donation.get("userId").getAsString();
            JsonObject item = totals.get(donor);
            if (item == null) {
                item = donorItem(donation);
                item.addProperty("totalDonate", 0);
                item.add("gifts", new JsonArray());
                totals.put(donor, item);
            }
            add(item, "totalDonate", donation.get("coin").getAsInt());
            item.getAsJsonArray("gifts").add(giftOf(donation));
        }
        return totals;
    }

    private static List<JsonObject> donorItemsRaw(StubServer s, String comicId, String donorId) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray all = donations(s);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject donation = all.get(i).getAsJsonObject();
            if (!donation.get("comicId").getAsString().equals(comicId)) continue;
            if (donorId != null && !donation.get("userId").getAsString().equals(donorId)) continue;
            items.add(donation);
        }
        return items;
    }

    private static List<JsonObject> donorItems(StubServer s, String comicId, String donorId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject donation : donorItemsRaw(s, comicId, donorId)) {
            JsonObject item = donorItem(donation);
            item.addProperty("donateAmount", donation.get("amount").getAsInt());
            item.addProperty("totalDonate", donation.get("coin").getAsInt());
            JsonArray gifts = new JsonArray();
            gifts.add(giftOf(donation));
            item.add("gifts", gifts);
            items.add(item);
        }
        return items;
    }

    private static JsonObject donorItem(JsonObject donation) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", donation.get("userId").getAsInt());
        item.addProperty("displayName", donation.get("displayName").getAsString());
        item.addProperty("profile", "");
        item.addProperty("comment", donation.get("comment").getAsString());
        item.addProperty("chapter", donation.get("chapter").getAsString());
        item.addProperty("giftedDate", donation.get("giftedDate").getAsString());
        return item;
    }

    private static JsonObject giftOf(JsonObject donation) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", donation.get("giftId").getAsInt());
        gift.addProperty("imageUrl", donation.get("imageUrl").getAsString());
        return gift;
    }

    /** Gifts to the comics the user wrote, optionally of one year and month. */
    private static List<JsonObject> writerDonations(StubServer s, String writerId, String year, String month) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : donations(s)) {
            JsonObject donation = e.getAsJsonObject();
            JsonObject comic = s.table("comics").getAsJsonObject(donation.get("comicId").getAsString());
            if (comic == null || !comic.get("authorId").getAsString().equals(writerId)) continue;
            String when = donation.get("month").getAsString();
            if (year != null && !when.startsWith(year + "-")) continue;
            if (month != null && Integer.parseInt(when.substring(5)) != Integer.parseInt(month)) continue;
            items.add(donation);
        }
        return items;
    }

    private static JsonArray childrenOf(StubServer s, String table, String parentField, String parentId) {
        JsonArray children = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(parentField).getAsString().equals(parentId)) children.add(e);
        }
        return children;
    }

    private static JsonObject incomeItem(String comicId, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("comicId", Integer.parseInt(comicId));
        item.addProperty("title", title);
        item.addProperty("imageUrl", "");
        item.addProperty("totalGift", 0);
        item.addProperty("coinAmount", 0);
        item.addProperty("totalRevenue", 0);
        return item;
    }

    private static JsonObject redeemDetail(StubServer s, String writerId) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        int coins = 0;
        for (JsonObject donation : writerDonations(s, writerId, null, null)) {
            if (donation.get("redeemed").getAsBoolean()) continue;
            String month = donation.get("month").getAsString();
            JsonObject item = months.get(month);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("description", month);
                item.addProperty("totalGift", 0);
                item.addProperty("totalCoin", 0);
                months.put(month, item);
            }
            add(item, "totalGift", donation.get("amount").getAsInt());
            add(item, "totalCoin", donation.get("coin").getAsInt());
            item.addProperty("revenue", item.get("totalCoin").getAsInt() * BAHT_PER_COIN);
            coins += donation.get("coin").getAsInt();
        }
        double revenue = coins * BAHT_PER_COIN;
        double fee = revenue * FEE_PERCENT / 100;
        double tax = (revenue - fee) * TAX_PERCENT / 100;
        JsonObject detail = new JsonObject();
        JsonArray monthly = new JsonArray();
        months.values().forEach(monthly::add);
        detail.add("monthlyItems", monthly);
        detail.addProperty("revenue", revenue);
        detail.add("feeItems", deductions("Payment fee", FEE_PERCENT, fee));
        detail.addProperty("revenueWithFee", revenue - fee);
        detail.add("taxItems", deductions("Withholding tax", TAX_PERCENT, tax));
        detail.addProperty("netRevenue", revenue - fee - tax);
        boolean registered = s.table("donationRegistrations").has(writerId);
        // "redeemable" is set when a withdrawal can be asked for now.
        detail.addProperty("redeemable", registered && revenue >= MINIMUM_WITHDRAWAL);
        detail.addProperty("remark", !registered ? "Register to receive donations first"
                : revenue < MINIMUM_WITHDRAWAL ? "At least " + (int) MINIMUM_WITHDRAWAL + " baht is needed to withdraw" : "");
        return detail;
    }

    private static JsonArray deductions(String description, double percent, double amount) {
        JsonObject item = new JsonObject();
        item.addProperty("description", description);
        item.addProperty("percent", percent);
        item.addProperty("amount", amount);
        JsonArray items = new JsonArray();
        items.add(item);
        return items;
    }

    private static String monthOf(String date) {
        return date.substring(0, 7);
    }

    private static void add(JsonObject item, String field, int amount) {
        item.addProperty(field, item.get(field).getAsInt() + amount);
    }

    private static StubServer.Reply page(StubServer.Request request, List<JsonObject> items) {
        return ok(pageData(request, items));
    }

    private static JsonObject pageData(StubServer.Request request, List<JsonObject> items) {
        int start = request.query.containsKey("start") ? Integer.parseInt(request.query.get("start")) : 0;
        int length = request.query.containsKey("length") ? Integer.parseInt(request.query.get("length")) : items.size();
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + length); i++) page.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add("items", page);
        return data;
    }

    static StubServer.Reply ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("apiVersion", "1.0");
        answer.add("data", data);
        return StubServer.Reply.ok(answer);
    }

    /** The envelope of a command's answer (BaseResponseModel): succeeded/isSuccess and a message. */
    static StubServer.Reply result(boolean success, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", success);
        data.addProperty("succeeded", success);
        data.addProperty("message", message);
        data.addProperty("code", success ? "0" : "1");
        return ok(data);
    }
}
