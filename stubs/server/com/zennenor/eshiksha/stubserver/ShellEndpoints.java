/*
 * Each call to register binds routes on the StubServer to lambdas that recompute their answer from
 * the server's stored lists on every request, with mine() selecting a user's rows by a
 * case-insensitive userId match. Marking notifications read changes the stored objects in place,
 * so later counts and pages see it, while the to-do list works on deep copies. The three ranking
 * routes share one leaderboard() pass, which sums points, picks levels, sorts and numbers ranks
 * before top() or myRank() cut from it. Pictures come from the "data:<type>;base64," strings that
 * profiles hold, and when there is none a flat 64×64 PNG circle is drawn per request instead.
 */
package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): what the main shell and its home screens ask
 * for. Permissions (by role), the dashboard configuration (message after sign-in), notifications (list by type,
 * unread count, read one / all), the to-do list, course progress counts, leaderboard rankings (points summed per
 * user, levels), LCP/TCP points and the banner images. Data in data.json: "permissions" (code, name, the roles
 * that have it), "dashboardConfiguration", "notifications" (per userId), "todo" (per userId; a course item takes
 * its status from "enrollments"), "enrollments" (userId, courseId, status: notstarted / inprogress / completed),
 * "rewardPoints" (per userId; kind LCP or TCP), "levels" (by minimum points), "banners" (paths on this server,
 * sent as full URLs, each served as a plain image) and "help" (the FAQ page that view/ActivityHelp.FAQ_URL
 * names). Also the user's own picture (as ProfileEndpoints stores an upload in "profiles"; also under
 * org-content/profile/<userId>.png, a grey one when none) and the avatars of users without one
 * (LeaderBoardActivity's paths).
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class ShellEndpoints {
    private ShellEndpoints() {}

    static void register(StubServer s) {
        s.on("GET", "api/v1/rolepermission/GetUserPermissions", r -> permissions(s, r.user));
        s.on("GET", "api/v1/User/GetMobilePermissions", r -> permissions(s, r.user));
        s.on("GET", "api/v1/User/GetUserDashboardConfiguration", r -> s.obj("dashboardConfiguration"));

        s.on("GET", "api/Notification/tlsnotification/count", r -> where(mine(s, "notifications", r.user), n -> !isTrue(n, "isRead")).size());
        s.on("GET", "api/Notification/tlsnotification/{PageIndex}/{PageSize}/null", r -> notifications(s, r, ""));
        s.on("GET", "api/Notification/tlsnotification/{PageIndex}/{PageSize}/null/{notificationType}",
                r -> notifications(s, r, r.p("notificationType")));
        s.on("POST", "api/Notification/tlsnotification/Read/{NotificationID}", r -> {
            JsonObject n = first(mine(s, "notifications", r.user), o -> num(o, "id") == r.pInt("NotificationID"));
            if (n == null) return s.reply(404, false);
            n.addProperty("isRead", true);
            return true;
        });
        s.on("POST", "api/Notification/TlsNotification/MarkAllAsRead", r -> {
            for (JsonElement n : mine(s, "notifications", r.user)) n.getAsJsonObject().addProperty("isRead", true);
            return true;
        });

        s.on("GET", "api/v1/ToDoPriorityList/GetToDoList", r -> todo(s, r.user));
        s.on("GET", "api/v1/mycourses/GetUserProgressStatusCount", r -> progress(s, r.user));
        s.on("POST", "api/v1/MyCourses/RefreshCourseProgressStatus", r -> progress(s, r.user));

        s.on("POST", "api/v1/User/GetRanking", r -> {
            List<JsonObject> board = leaderboard(s, r);
            return json("myRanking", myRank(board, r.user), "topRanking", top(board, r.pInt("ranks")));
        });
        s.on("POST", "api/v1/User/GetTopRanking", r -> top(leaderboard(s, r), r.pInt("ranks")));
        s.on("POST", "api/v1/User/GetMyRanking", r -> myRank(leaderboard(s, r), r.user));
        s.on("GET", "api/v1/c/TCP/GetLCPTCPDetails", r -> lcpTcp(s, r.user));
        // the banners' locations as the app loads them (full URLs on this server), each a plain image
        s.on("GET", "api/v1/user/GetAllImagesData", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("banners")) out.add(json("imgPath", s.url() + "/" + str(e.getAsJsonObject(), "imgPath")));
            return out;
        });
        s.open("GET", "images/banners/{file}", r -> SocialEndpoints.file(r.p("file")));
        s.on("GET", "api/v1/user/GetMyProfilePicture", r -> {
            StubServer.Reply picture = uploaded(s, str(r.user, "userId"));
            return picture != null ? picture : s.reply(404, null);
        });
        // the picture path that the profile (after an upload) and the wall give a user; a plain grey one when none
        for (String base : new String[] {"", "org-content/uatempworedcontent/"}) {
            s.open("GET", base + "org-content/profile/{file}", r -> {
                StubServer.Reply picture = uploaded(s, r.p("file").replaceFirst("\\.png$", ""));
                return picture != null ? picture : s.bytes(200, avatar(new Color(0x9E9E9E)), "image/png");
            });
        }
        s.open("GET", "assets/img/profilePicture/{gender}/{file}", r -> r.p("file").matches("[mf]([1-9]|1[0-9]|2[0-5])\\.png")
                ? s.bytes(200, avatar(r.p("file").startsWith("f") ? new Color(0xAD1457) : new Color(0x1565C0)), "image/png") : s.reply(404, null));
        s.open("GET", "assets/faq/faq.html", r -> new StubServer.Reply(200, str(s.obj("help"), "faq"), "text/html; charset=utf-8"));
    }

    /** The picture the user uploaded (ProfileEndpoints keeps it in "profiles"), or null. */
    private static StubServer.Reply uploaded(StubServer s, String userId) {
        JsonObject profile = s.find("profiles", "userId", userId);
        String picture = profile == null ? null : str(profile, "pictureData");
        if (picture == null || !picture.contains(";base64,")) return null;
        return s.bytes(200, Base64.getDecoder().decode(picture.substring(picture.indexOf(";base64,") + 8)),
                picture.substring(5, picture.indexOf(";base64,")));
    }

    /** A plain one-colour round avatar (the avatars users without a picture get). */
    private static byte[] avatar(Color colour) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** The items of a per-user list that belong to the signed-in user. */
    private static JsonArray mine(StubServer s, String key, JsonObject user) {
        return where(s.list(key), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId")));
    }

    /** Every permission, with isAccess true when the user's role or implicit role is one of its roles. */
    private static JsonArray permissions(StubServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("permissions")) {
            JsonObject p = e.getAsJsonObject();
            boolean access = false;
            for (JsonElement role : p.getAsJsonArray("roles")) {
                access |= role.getAsString().equalsIgnoreCase(str(user, "userRole")) || role.getAsString().equalsIgnoreCase(str(user, "implicitRole"));
            }
            out.add(json("code", str(p, "code"), "name", str(p, "name"), "isAccess", access));
        }
        return out;
    }

    /**
     * One page of the user's notifications, newest first. The type filter matches the type; "classroom" matches
     * the enrolment and schedule notifications of classroom courses.
     */
    private static JsonArray notifications(StubServer s, StubServer.Req r, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mine(s, "notifications", r.user)) {
            JsonObject n = e.getAsJsonObject();
            String t = str(n, "type");
            boolean match = type == null || type.isEmpty() || t.equalsIgnoreCase(type) || (type.equalsIgnoreCase("classroom")
                    && (t.toLowerCase().startsWith("enrollment") || t.equalsIgnoreCase("ScheduleCreation")));
            if (match) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "date"))).reversed());
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        return page(all, Math.max(1, r.pInt("PageIndex")), r.pInt("PageSize"));
    }

    /** The user's to-do items, the prioritised ones first; a course takes its status from the user's enrolment. */
    private static JsonArray todo(StubServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mine(s, "todo", user)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if ("Course".equalsIgnoreCase(str(item, "type"))) {
                JsonObject enrolment = first(mine(s, "enrollments", user), o -> num(o, "courseId") == num(item, "id"));
                if (enrolment != null) item.addProperty("status", str(enrolment, "status"));
            }
            item.remove("userId");
            list.add(item);
        }
        list.sort(Comparator.comparing((JsonObject o) -> !isTrue(o, "priority")).thenComparing(o -> String.valueOf(str(o, "endDate"))));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The counts (and shares in percent) of the user's enrolments by status. */
    private static JsonObject progress(StubServer s, JsonObject user) {
        int completed = 0, inProgress = 0, notStarted = 0;
        for (JsonElement e : mine(s, "enrollments", user)) {
            String status = String.valueOf(str(e.getAsJsonObject(), "status")).replace(" ", "").toLowerCase();
            if (status.equals("completed")) completed++;
            else if (status.equals("inprogress")) inProgress++;
            else notStarted++;
        }
        int total = Math.max(1, completed + inProgress + notStarted);
        return json("completedCount", completed, "completedCountPercentage", 100f * completed / total,
                "inprogressCount", inProgress, "inprogressCountPercentage", 100f * inProgress / total,
                "notStartedCount", notStarted, "notStartedCountPercentage", 100f * notStarted / total);
    }

    /**
     * The users ranked by their points (all their reward points), most first; equal points share a rank. A
     * configured column (an organisation attribute) and value limit the board to the users who have that value
     * (ProfileEndpoints.hasAttribute).
     */
    private static List<JsonObject> leaderboard(StubServer s, StubServer.Req r) {
        String column = r.p("configuredColumnName"), value = r.p("configuredColumnValue");
        List<JsonObject> board = new ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (column != null && !column.isEmpty() && value != null && !value.isEmpty() && !ProfileEndpoints.hasAttribute(s, u, column, value)) continue;
            int total = 0;
            for (JsonElement p : mine(s, "rewardPoints", u)) total += num(p.getAsJsonObject(), "point");
            JsonObject level = null;
            for (JsonElement l : s.list("levels")) {
                if (num(l.getAsJsonObject(), "minPoint") <= total) level = l.getAsJsonObject();
            }
            board.add(json("userId", str(u, "userId"), "userName", str(u, "userName"), "gender", str(u, "gender"), "totalPoint", total,
                    "level", level == null ? "" : str(level, "level"), "levelCode", level == null ? "" : str(level, "levelCode"),
                    "maximumLevelPoint", level == null ? 0 : num(level, "maximumLevelPoint"), "profilePicture", ""));
        }
        board.sort(Comparator.comparing((JsonObject o) -> -num(o, "totalPoint")).thenComparing(o -> str(o, "userName")));
        for (int i = 0; i < board.size(); i++) {
            boolean tie = i > 0 && num(board.get(i), "totalPoint") == num(board.get(i - 1), "totalPoint");
            board.get(i).addProperty("rank", tie ? num(board.get(i - 1), "rank") : i + 1);
        }
        return board;
    }

    private static JsonArray top(List<JsonObject> board, int ranks) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < board.size() && (ranks <= 0 || i < ranks); i++) out.add(board.get(i));
        return out;
    }

    private static JsonArray myRank(List<JsonObject> board, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : board) if (str(o, "userId").equalsIgnoreCase(str(user, "userId"))) out.add(o);
        return out;
    }

    /** The user's LCP and TCP points, newest first, with their totals. */
    private static JsonObject lcpTcp(StubServer s, JsonObject user) {
        JsonArray lcp = new JsonArray(), tcp = new JsonArray();
        int lcpTotal = 0, tcpTotal = 0;
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement e : mine(s, "rewardPoints", user)) points.add(e.getAsJsonObject());
        points.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "date"))).reversed());
        for (JsonObject p : points) {
            if ("TCP".equalsIgnoreCase(str(p, "kind"))) {
                tcpTotal += num(p, "point");
                tcp.add(json("id", num(p, "id"), "userId", num(user, "id"), "userName", str(user, "userName"), "source", str(p, "source"),
                        "points", num(p, "point"), "date", str(p, "date"), "duration", str(p, "duration"), "courseId", num(p, "courseId"),
                        "title", str(p, "source")));
            } else {
                lcpTotal += num(p, "point");
                lcp.add(json("description", str(p, "description"), "point", num(p, "point")));
            }
        }
        return json("aPILCPDetailsPoints", json("totalLCPPoint", lcpTotal, "aPILCPDetails", lcp),
                "aPITCPDetailsPoints", json("totalTCPPoint", tcpTotal, "aPITCPDetails", tcp));
    }
}
