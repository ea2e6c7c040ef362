package com.zennenor.eshiksha.stubserver;

/*
 * The wall feed part of the server stand-in (APIInterface "Wall Feed"):
 * - wallFeeds (data.json): the posts, newest first. A post keeps its author (userId), caption as sent, type
 *   ("text", "image", "video" or "pdf" for any document), createdDate, its files (wallFeedContents: location
 *   "\WallFeed/<post>/<name>"), who liked it (likedBy: user ids) and its comments.
 * - GET WallFeed: every post as the app reads it (likes counted, selfLiked for the caller, comments counted).
 * - POST WallFeed (multipart: "Caption" and "fileForUpload" parts): a new post. Text alone, up to 10 images, one
 *   video or one document; more, other mixes or a file over 20 MB: 412 (the app's "too large to post"); no text and
 *   no file: 400.
 * - POST WallFeed/Like/{feedId}: likes the post, or takes the caller's like back; {id, likes, selfLiked}.
 *   GET WallFeed/Like/{feedId}: the number of likes.
 * - GET WallFeed/Comments/{feedId}: the post's comments, oldest first (selfCommented for the caller);
 *   POST WallFeed/Comments {FeedTableId, Comment}: adds one (an empty comment: 400).
 * - GET gview?url=...: the document viewer's page for the document.
 * - The files: uploaded ones as sent (wallFeedFiles), seeded ones made from their names (SocialEndpoints.file),
 *   under "WallFeed/..." of each content base.
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class WallEndpoints {
    private static final DateTimeFormatter SERVER_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The most images one post may carry (the app's picker stops at 10 too). */
    static final int MAX_IMAGES = 10;
    /** The largest file a post may carry (larger: 412, the app's "too large to post" message). */
    static final int MAX_FILE_BYTES = 20 * 1024 * 1024;

    private WallEndpoints() {}

    static void register(StubServer s) {
        s.on("GET", "api/v1/WallFeed", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("wallFeeds")) out.add(view(s, e.getAsJsonObject(), r.user));
            return out;
        });
        s.on("POST", "api/v1/WallFeed", r -> post(s, r));
        s.on("POST", "api/v1/WallFeed/Like/{feedId}", r -> {
            JsonObject feed = s.find("wallFeeds", "id", r.pInt("feedId"));
            if (feed == null) return s.reply(404, json("message", "NotFound"));
            JsonArray likedBy = listIn(feed, "likedBy");
            String me = str(r.user, "userId");
            JsonElement mine = null;
            for (JsonElement e : likedBy) if (e.getAsString().equalsIgnoreCase(me)) mine = e;
            if (mine != null) likedBy.remove(mine); else likedBy.add(me);
            return json("id", num(feed, "id"), "likes", likedBy.size(), "selfLiked", mine == null);
        });
        s.on("GET", "api/v1/WallFeed/Like/{feedId}", r -> {
            JsonObject feed = s.find("wallFeeds", "id", r.pInt("feedId"));
            return feed == null ? s.reply(404, json("message", "NotFound")) : listIn(feed, "likedBy").size();
        });
        s.on("GET", "api/v1/WallFeed/Comments/{feedId}", r -> {
            JsonObject feed = s.find("wallFeeds", "id", r.pInt("feedId"));
            if (feed == null) return s.reply(404, json("message", "NotFound"));
            JsonArray out = new JsonArray();
            for (JsonElement e : listIn(feed, "comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject author = s.user(str(c, "userId"));
                out.add(json("comment", str(c, "comment"), "userName", author == null ? "" : str(author, "userName"),
                        "createdDate", str(c, "createdDate"), "profilePicture", profilePicture(author),
                        "selfCommented", str(r.user, "userId").equalsIgnoreCase(str(c, "userId"))));
            }
            return out;
        });
        s.on("POST", "api/v1/WallFeed/Comments", r -> {
            JsonObject feed = s.find("wallFeeds", "id", num(r.obj(), "FeedTableId"));
            if (feed == null) return s.reply(404, json("message", "NotFound"));
            String comment = str(r.obj(), "Comment");
            if (comment == null || comment.isBlank()) return s.reply(400, json("message", "Empty comment"));
            listIn(feed, "comments").add(json("comment", comment, "userId", str(r.user, "userId"), "createdDate", now()));
            return json("FeedTableId", num(feed, "id"), "Comment", comment);
        });
        // the online document viewer (view/ActivityOnlineDocsOpener.DOC_VIEWER_URL): a page showing the document at "url"
        s.open("GET", "gview", r -> {
            String url = String.valueOf(r.p("url")).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
            String page = "<html><body><embed src=\"" + url + "\" type=\"application/pdf\" width=\"100%\" height=\"100%\"></body></html>";
            return s.bytes(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        for (String base : new String[] {"", "org-content/", "org-content/uatempworedcontent/"}) {
            s.open("GET", base + "WallFeed/{feedId}/{name}", r -> {
                String location = "\\WallFeed/" + r.p("feedId") + "/" + r.p("name");
                JsonObject f = s.find("wallFeedFiles", "location", location);
                if (f != null) return s.bytes(200, Base64.getDecoder().decode(str(f, "content")), str(f, "type"));
                return SocialEndpoints.file(r.p("name"));
            });
        }
    }

    /** A post as the app reads it (ModelWallFeedDetails). */
    private static JsonObject view(StubServer s, JsonObject feed, JsonObject user) {
        JsonObject author = s.user(str(feed, "userId"));
        boolean selfLiked = false;
        for (JsonElement e : listIn(feed, "likedBy")) if (e.getAsString().equalsIgnoreCase(str(user, "userId"))) selfLiked = true;
        return json("id", num(feed, "id"), "likes", listIn(feed, "likedBy").size(), "selfLiked", selfLiked,
                "userName", author == null ? "" : str(author, "userName"), "caption", str(feed, "caption"),
                "comments", listIn(feed, "comments").size(), "type", str(feed, "type"), "createdDate", str(feed, "createdDate"),
                "profilePicture", profilePicture(author), "wallFeedContents", listIn(feed, "wallFeedContents"));
    }

    private static Object post(StubServer s, StubServer.Req r) {
        List<Part> parts = multipart(r.bytes);
        String caption = null;
        List<Part> files = new ArrayList<>();
        for (Part p : parts) {
            if (p.name.equalsIgnoreCase("Caption")) caption = p.text();
            else if (p.fileName != null) files.add(p);
        }
        boolean noText = caption == null || caption.replace("\"", "").isBlank();
        if (noText && files.isEmpty()) return s.reply(400, json("message", "Nothing to post"));
        String type = "text";
        int images = 0, others = 0;
        for (Part f : files) {
            if (f.data.length > MAX_FILE_BYTES) return s.reply(412, json("message", "File too large"));
            String kind = kind(f);
            if (kind.equals("image")) images++; else others++;
            type = kind;
        }
        if (images > MAX_IMAGES || others > 1 || (others == 1 && images > 0)) return s.reply(412, json("message", "File restriction"));
        int id = s.nextId();
        JsonArray contents = new JsonArray();
        for (Part f : files) {
            String location = "\\WallFeed/" + id + "/" + f.fileName;
            contents.add(json("location", location));
            s.list("wallFeedFiles").add(json("location", location, "type", f.type == null ? "application/octet-stream" : f.type,
                    "content", Base64.getEncoder().encodeToString(f.data)));
        }
        JsonObject feed = json("id", id, "userId", str(r.user, "userId"), "caption", caption == null ? "" : caption, "type", type,
                "createdDate", now(), "wallFeedContents", contents, "likedBy", new JsonArray(), "comments", new JsonArray());
        JsonArray feeds = s.list("wallFeeds");
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(feed);
        newestFirst.addAll(feeds);
        while (feeds.size() > 0) feeds.remove(0);
        feeds.addAll(newestFirst);
        return null;
    }

    /** "image", "video" or "pdf" (any document) by the part's type, else by its name. */
    private static String kind(Part f) {
        String type = f.type == null ? "" : f.type.toLowerCase();
        String name = f.fileName.toLowerCase();
        if (type.startsWith("image/") || name.matches(".*\\.(png|jpe?g|gif|bmp|webp)$")) return "image";
        if (type.startsWith("video/") || name.matches(".*\\.(mp4|3gp|mkv|webm|mov)$")) return "video";
        return "pdf";
    }

    private static String profilePicture(JsonObject author) {
        return author == null ? "" : "org-content/profile/" + str(author, "userId") + ".png";
    }

    private static String now() {
        return LocalDateTime.now().format(SERVER_DATE_TIME);
    }

    private static JsonArray listIn(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
