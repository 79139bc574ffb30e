// Part of the stand-in backend (see StubServer): the endpoints of the reader and of downloads for
// offline reading: a comic's downloadable chapters with their pages, the page images,
// the download stats, a chapter's details and pages for the reader, its author's message, the hearts
// given to it and the page views of a reading. Chapters are
// read from the "readerChapters" table (keyed by chapter id); a chapter whose pages a signed-in user
// gets is recorded as read ("recentlyRead", "historyViews"); answers are computed from the
// request and the server's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ReaderRoutes {

    private ReaderRoutes() {
    }

    static void install(StubServer s) {
        // The chapters of a comic that the user may download (none still locked for the user, as
        // the reader refuses its pages), each with its pages, paged by start/length.
        s.route("GET", "/api/user/{userId}/comic/{comicId}/downloadable", request -> {
            List<JsonObject> chapters = downloadable(s, request.param("userId"), request.param("comicId"));
            int start = intOr(request.query.get("start"), 0);
            int length = intOr(request.query.get("length"), chapters.size());
            JsonObject comic = s.table("comics").getAsJsonObject(request.param("comicId"));
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(chapters.size(), start + length); i++) {
                JsonObject chapter = chapters.get(i);
                String chapterId = chapter.get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("autoPk", "");
                item.addProperty("chapterId", Integer.parseInt(chapterId));
                item.addProperty("comicId", Integer.parseInt(request.param("comicId")));
                item.addProperty("comicTitle", comic == null ? "" : comic.get("title").getAsString());
                item.addProperty("author", "");
                item.addProperty("comicImageUrl", s.url() + "/media/comic/" + request.param("comicId"));
                item.addProperty("chapterImageUrl", s.url() + "/media/chapter/" + chapterId);
                item.addProperty("title", chapter.get("title").getAsString());
                item.addProperty("subtitle", chapter.get("subtitle").getAsString());
                item.addProperty("sortSequence", chapter.get("sortSequence").getAsInt());
                item.add("publishDate", chapter.get("publishDate"));
                item.addProperty("expireDate", appDate(30));
                item.addProperty("isDownloaded", false);
                item.addProperty("isRead", false);
                item.addProperty("lastPage", 0);
                item.add("pages", pagesOf(s, chapterId, chapter));
                items.add(item);
            }
            return StubServer.Reply.ok(envelope(items));
        });

        // A page or cover image: a small bitmap whose shade comes from the path. The app may ask for
        // it through the image service's filters (WebP, quality), which a bitmap ignores.
        for (String prefix : new String[] {"", "/filters:{filters}"}) {
            s.route("GET", prefix + "/media/{kind}/{id}", request -> new StubServer.Reply(200, bitmap(request.param("id").hashCode())));
            s.route("GET", prefix + "/media/{kind}/{id}/{page}", request -> new StubServer.Reply(200, bitmap(request.param("page").hashCode())));
        }

        // One chapter's details.
        s.route("GET", "/api/v1/{userId}/chapter/{chapterId}", request -> {
            JsonObject chapter = readerChapterById(s, request.param("chapterId"));
            if (chapter == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
            return StubServer.Reply.ok(envelope(DetailRoutes.chapter(s, request.param("userId"), chapter)));
        });

        // A chapter's pages, refused while the chapter is locked for the user.
        s.route("GET", "/api/v1/{userId}/chapter/{chapterId}/page", request -> {
            JsonObject chapter = readerChapterById(s, request.param("chapterId"));
            if (chapter == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
            if (DetailRoutes.isLocked(s, request.param("userId"), chapter)) {
                return StubServer.Reply.error(403, "locked", "Chapter is locked");
            }
            if (request.param("userId").equals(s.account(request))) recordRead(s, request.param("userId"), chapter);
            JsonArray items = new JsonArray();
            for (JsonElement page : pagesOf(s, chapter.get("id").getAsString(), chapter)) {
                JsonObject item = new JsonObject();
                item.addProperty("chapterId", chapter.get("id").getAsString());
                JsonObject imageInfo = new JsonObject();
                imageInfo.addProperty("url", page.getAsJsonObject().get("url").getAsString());
                imageInfo.addProperty("height", 1200);
                item.add("imageInfo", imageInfo);
                items.add(item);
            }
            return StubServer.Reply.ok(envelope(items));
        });

        // Download stats: the chapters a user downloaded are added to "offlineDownloads".
        s.route("POST", "/user/{userId}/offlinedownload", request -> {
            JsonArray sent = JsonParser.parseString(request.body).getAsJsonArray();
            JsonObject downloads = s.table("offlineDownloads");
            if (!downloads.has(request.param("userId"))) downloads.add(request.param("userId"), new JsonArray());
            downloads.getAsJsonArray(request.param("userId")).addAll(sent);
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", true);
            data.addProperty("succeeded", true);
            data.addProperty("code", "");
            data.addProperty("message", sent.size() + " downloads recorded");
            JsonObject body = new JsonObject();
            body.addProperty("apiVersion", "1");
            body.add("data", data);
            return StubServer.Reply.ok(body);
        });

        // The author's message on a chapter ("authorMessage" of the chapter, empty when it has none), from
        // the comic's author, with the most page views a reader may record for it ("maxPV", 10 by default).
        s.route("GET", "/api/user/{userId}/comic/{comicId}/chapter/{chapterId}/author", request -> {
            JsonObject chapter = readerChapterById(s, request.param("chapterId"));
            JsonObject comic = s.table("comics").getAsJsonObject(request.param("comicId"));
            if (chapter == null || comic == null || !chapter.get("comicId").getAsString().equals(request.param("comicId"))) {
                return StubServer.Reply.error(404, "not_found", "No such chapter");
            }
            String authorId = comic.get("authorId").getAsString();
            JsonObject author = s.table("users").getAsJsonObject(authorId);
            JsonObject data = new JsonObject();
            data.addProperty("authorMessage", chapter.has("authorMessage") ? chapter.get("authorMessage").getAsString() : "");
            data.add("displayName", author == null ? null : author.get("displayName"));
            data.addProperty("id", Integer.parseInt(authorId));
            data.addProperty("imageUrl", s.url() + "/media/avatar/" + authorId);
            data.addProperty("frameUrl", "");
            data.addProperty("itemId", Integer.parseInt(request.param("chapterId")));
            data.addProperty("nationalityId", 0);
            data.addProperty("maxPV", chapter.has("maxPV") ? chapter.get("maxPV").getAsDouble() : 10.0);
            return StubServer.Reply.ok(envelope(data));
        });

        // Hearts given to a chapter: the user's count (1 to 5) replaces the one given before
        // ("chapterHearts" {chapterId: {userId: hearts}}).
        s.route("PUT", "/api/user/{userId}/popularity", request -> {
            if (!request.param("userId").equals(s.account(request))) return StubServer.Reply.error(401, "unauthorized", "Token expired");
            JsonObject body = request.json();
            String chapterId = CoreRoutes.string(body, "chapterId");
            int hearts = body.has("page") ? body.get("page").getAsInt() : 0;
            if (readerChapterById(s, chapterId) == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
            if (hearts < 1 || hearts > 5) return StubServer.Reply.error(400, "invalid_request", "Hearts go from 1 to 5");
            JsonObject byChapter = s.table("chapterHearts");
            if (!byChapter.has(chapterId)) byChapter.add(chapterId, new JsonObject());
            byChapter.getAsJsonObject(chapterId).addProperty(request.param("userId"), hearts);
            return new StubServer.Reply(200, "");
        });

        // Page views of a reading period: each report is kept ("pageViews" {chapterId: [report]}).
        s.route("POST", "/api/pageview", request -> {
            JsonObject body = request.json();
            JsonObject chapter = readerChapterById(s, CoreRoutes.string(body, "chapterId"));
            if (chapter == null) return StubServer.Reply.error(404, "not_found", "No such chapter");
            if (!body.has("pageView") || body.get("pageView").getAsDouble() <= 0) {
                return StubServer.Reply.error(400, "invalid_request", "No page viewed");
            }
            JsonObject byChapter = s.table("pageViews");
            String chapterId = chapter.get("id").getAsString();
            if (!byChapter.has(chapterId)) byChapter.add(chapterId, new JsonArray());
            byChapter.getAsJsonArray(chapterId).add(body);
            return new StubServer.Reply(200, "");
        });
    }

    /** The chapters of a comic in reading order. */
    static List<JsonObject> chaptersOf(StubServer s, String comicId) {
        List<JsonObject> chapters = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : s.table("readerChapters").entrySet()) {
            JsonObject chapter = entry.getValue().getAsJsonObject();
            if (chapter.get("comicId").getAsString().equals(comicId)) {
                JsonObject copy = chapter.deepCopy();
                copy.addProperty("id", entry.getKey());
                chapters.add(copy);
            }
        }
        chapters.sort(Comparator.comparingInt(c -> c.get("sortSequence").getAsInt()));
        return chapters;
    }

    /** The chapters of a comic that are not locked for the user. */
    static List<JsonObject> downloadable(StubServer s, String userId, String comicId) {
        List<JsonObject> chapters = chaptersOf(s, comicId);
        chapters.removeIf(chapter -> DetailRoutes.isLocked(s, userId, chapter));
        return chapters;
    }

    /**
     * A chapter read: the comic's last read chapter for the user ("recentlyRead" {userId: {comicId:
     * chapterId}}), and the comic first in the user's history, seen now ("historyViews" {userId: [view]}).
     */
    private static void recordRead(StubServer s, String userId, JsonObject chapter) {
        int comicId = chapter.get("comicId").getAsInt();
        int chapterId = chapter.get("id").getAsInt();
        JsonObject read = s.table("recentlyRead");
        if (!read.has(userId)) read.add(userId, new JsonObject());
        read.getAsJsonObject(userId).addProperty(String.valueOf(comicId), chapterId);
        JsonObject view = new JsonObject();
        view.addProperty("contentId", comicId);
        view.addProperty("contentType", "comic");
        view.addProperty("viewDate", StubServer.formatDate(System.currentTimeMillis()));
        view.addProperty("lastRecentReadedChapterId", chapterId);
        JsonArray history = new JsonArray();
        history.add(view);
        JsonArray before = s.table("historyViews").getAsJsonArray(userId);
        if (before != null) {
            for (JsonElement each : before) if (each.getAsJsonObject().get("contentId").getAsInt() != comicId) history.add(each);
        }
        s.table("historyViews").add(userId, history);
    }

    static JsonObject readerChapterById(StubServer s, String chapterId) {
        JsonObject table = s.table("readerChapters");
        if (!table.has(chapterId)) return null;
        JsonObject chapter = table.getAsJsonObject(chapterId).deepCopy();
        chapter.addProperty("id", chapterId);
        return chapter;
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("apiVersion", "1");
        body.add("data", data);
        return body;
    }

    static JsonArray pagesOf(StubServer s, String chapterId, JsonObject chapter) {
        JsonArray pages = new JsonArray();
        for (int n = 1; n <= chapter.get("pages").getAsInt(); n++) {
            JsonObject page = new JsonObject();
            page.addProperty("itemId", Integer.parseInt(chapterId) * 100 + n);
            page.addProperty("sortSequence", n);
            page.addProperty("url", s.url() + "/media/chapter/" + chapterId + "/" + n);
            pages.add(page);
        }
        return pages;
    }

    /**
     * A date some days from now, written as the app's TimeUtil reads it (its Thai locale, UTC); a
     * downloaded chapter may be read for 30 days.
     */
    static String appDate(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", new Locale("th", "TH"));
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
    }

    static JsonObject envelope(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject body = new JsonObject();
        body.addProperty("apiVersion", "1");
        body.add("data", data);
        return body;
    }

    static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A 2x2 24-bit BMP whose every byte stays below 0x80, so it passes through the server's text
     * body unchanged.
     */
    static String bitmap(int seed) {
        int shade = Math.abs(seed) % 0x70;
        int[] header = {
            'B', 'M', 70, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0,
            40, 0, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 16, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };
        StringBuilder out = new StringBuilder();
        for (int b : header) out.append((char) b);
        for (int row = 0; row < 2; row++) {
            for (int px = 0; px < 2; px++) out.append((char) shade).append((char) (shade / 2)).append((char) 0x40);
            out.append((char) 0).append((char) 0);
        }
        return out.toString();
    }
}
