package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the profile area.
 * - Profile (basic fields from "users", the rest from "profiles"), the organisation's profile settings
 *   ("profileSettings": which columns are shown and under what name), the reward total, picture upload.
 * - Profile menu: job responsibilities, key result areas ("jobResponsibilities", "keyResultAreas", per userId),
 *   job aids of the user's job role ("jobAids"; their files under org-content/jobaid/), LCP points by date
 *   and the entries of a date (from the shell's "rewardPoints"), reward rules ("rewardRules"), TCP entries.
 * - Progress of a team member, a member's courses, the user's own course list (mycourses/1/500/... with 8 parts).
 * - Team (users whose supervisorId is the user's id) and supervisor, with the picture path a profile has
 *   (org-content/profile/<userId>.png); a member's profile (only for the member's supervisor or the member).
 * - Manager evaluation (only with the ManagerEvaluation permission of "permissions"): the evaluation courses of
 *   the team ("managerEvaluationCourses": users, pass percentage, questions with their correct option), the
 *   rows per member and course, filtered by score, the questions, and the submission, scored here and kept in
 *   "managerEvaluationResults".
 * - Leaderboard: the organisation attributes a board can be filtered by ("orgAttributes": id, column, name;
 *   the users' values are in "profiles"), the type-ahead on them; the shell's ranking calls filter through
 *   hasAttribute.
 * - Training needs: categories and course details ("tnaCourseDetails"), the user's requests ("tnaRequests":
 *   userId, courseDetailId, requestStatus Pending / Approved), self nomination (a course detail already
 *   requested is refused with 409), the supervisor's list of members with pending requests, a member's
 *   requests and the supervisor's approval (approves them, or nominates the member).
 * - Career path: job roles ("jobRoles": positions, next roles, competencies with their courses, career
 *   courses, master test course), the user's role ("profiles" jobRoleId), dream roles ("dreamRoles", per
 *   userId; a role already added is not added again), the role type-ahead, open positions, master test, and the
 *   course lists of a competency ("YourJobRole" paths) or of the dream roles ("CareerPath" paths).
 * - Suggestions ("suggestions", per userId): list (page, size, search), post.
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    private ProfileEndpoints() {}

    static void register(StubServer s) {
        // profile
        s.on("GET", "api/v1/user/GetUserProfile", r -> profile(s, r.user));
        s.on("GET", "api/v1/user/UserSetting/{index}/{pageSize}", r -> page(s.list("profileSettings"), Math.max(1, r.pInt("index")), r.pInt("pageSize")));
        s.on("GET", "api/v1/RewardPoints/GetRewarPointTotalUser", r -> {
            int total = 0;
            for (JsonElement p : mine(s, "rewardPoints", r.user)) total += num(p.getAsJsonObject(), "point");
            return total;
        });
        s.on("POST", "api/v1/user/ProfilePictureUpload", r -> {
            String picture = str(r.obj(), "base64String");
            if (picture == null || !picture.startsWith("data:image/") || !picture.contains(";base64,")) return s.reply(400, json("message", "Not an image"));
            JsonObject profile = profileOf(s, r.user);
            profile.addProperty("profilePicture", "org-content/profile/" + str(r.user, "userId") + ".png");
            profile.addProperty("pictureData", picture);
            return json("message", "Success");
        });

        // profile menu
        s.on("GET", "api/v1/JobResponsibility/GetJobDescription", r -> withNumericUser(mine(s, "jobResponsibilities", r.user), r.user));
        s.on("GET", "api/v1/KeyAreaSetting/GetKeyAreaSetting", r -> withNumericUser(mine(s, "keyResultAreas", r.user), r.user));
        s.on("GET", "api/v1/JobAid", r -> {
            int role = num(profileOf(s, r.user), "jobRoleId");
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.list("jobAids"), a -> a.getAsJsonArray("jobRoleIds").contains(new com.google.gson.JsonPrimitive(role)))) {
                JsonObject aid = e.getAsJsonObject().deepCopy();
                aid.remove("fileText");
                aid.remove("jobRoleIds");
                out.add(aid);
            }
            return out;
        });
        s.open("GET", "org-content/jobaid/{file}", r -> {
            JsonObject aid = first(s.list("jobAids"), a -> str(a, "content").endsWith("/" + r.p("file")));
            return aid == null ? s.reply(404, json("message", "No such file")) : s.text(200, str(aid, "fileText"));
        });
        s.on("GET", "api/v1/RewardPoints/GetRewarPointUser/count", r -> byDate(s, r.user).size());
        s.on("GET", "api/v1/RewardPoints/GetRewarPointUser/{index}/{pageSize}", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : byDate(s, r.user).entrySet()) out.add(json("rewardDate", e.getKey(), "earnedPoint", e.getValue()));
            return page(out, Math.max(1, r.pInt("index")), r.pInt("pageSize"));
        });
        s.on("GET", "api/v1/RewardPoints/GetRewarPointDetails/{rewardDate}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "rewardPoints", r.user)) {
                JsonObject p = e.getAsJsonObject();
                if ("TCP".equalsIgnoreCase(str(p, "kind")) || !String.valueOf(str(p, "date")).startsWith(r.p("rewardDate"))) continue;
                out.add(json("description", str(p, "description") != null ? str(p, "description") : str(p, "source"), "totalPoint", num(p, "point")));
            }
            return out;
        });
        s.on("GET", "api/v1/RewardPoints/GetRewardRules/{page}/{pageSize}", r -> page(s.list("rewardRules"), Math.max(1, r.pInt("page")), r.pInt("pageSize")));
        s.on("POST", "api/v1/c/TCP/GetTCPDetails", r -> {
            JsonArray tcp = new JsonArray();
            for (JsonElement e : mine(s, "rewardPoints", r.user)) {
                JsonObject p = e.getAsJsonObject();
                if (!"TCP".equalsIgnoreCase(str(p, "kind")) || !matches(p, r.p("search"), "source")) continue;
                tcp.add(json("id", num(p, "id"), "userId", num(r.user, "id"), "userName", str(r.user, "userName"), "empCode", str(r.user, "userId"),
                        "source", str(p, "source"), "title", str(p, "source"), "points", num(p, "point"), "date", str(p, "date"),
                        "createdDate", str(p, "date"), "duration", str(p, "duration"), "courseId", num(p, "courseId"), "category", "Classroom"));
            }
            return json("totalRecords", tcp.size(), "data", page(tcp, Math.max(1, r.pInt("page")), r.pInt("pageSize")));
        });

        // progress and courses
        s.on("POST", "api/v1/mycourses/GetUserProgress", r -> {
            JsonObject member = visible(s, r.user, r.p("UserID"));
            return member == null ? s.reply(403, json("message", "Not your team")) : progress(s, member);
        });
        s.on("POST", "api/v1/mycourses/GetAllUserCourses", r -> {
            JsonObject member = visible(s, r.user, r.p("UserId"));
            if (member == null) return s.reply(403, json("message", "Not your team"));
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "enrollments", member)) {
                JsonObject c = s.find("courses", "courseId", num(e.getAsJsonObject(), "courseId"));
                if (c == null) continue;
                JsonObject v = CoursesEndpoints.view(s, c, member);
                v.addProperty("status", str(e.getAsJsonObject(), "status"));
                out.add(v);
            }
            return page(out, Math.max(1, r.pInt("page")), r.pInt("pageSize") <= 0 ? 1000 : r.pInt("pageSize"));
        });
        s.on("GET", "api/v1/mycourses/{page}/{size}/{top}/{bottom}/{courseId}/{userId}/{orderBy}/{downloaded}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "enrollments", r.user)) {
                JsonObject c = s.find("courses", "courseId", num(e.getAsJsonObject(), "courseId"));
                if (c != null) out.add(CoursesEndpoints.view(s, c, r.user));
            }
            return page(out, Math.max(1, r.pInt("page")), r.pInt("size") <= 0 ? 1000 : r.pInt("size"));
        });

        // team
        s.on("GET", "api/v1/user/GetUserMyTeam", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : team(s, r.user)) out.add(member(s, m, r.user));
            return out;
        });
        s.on("GET", "api/v1/user/GetUserSupervisor", r -> {
            JsonObject boss = s.find("users", "id", num(r.user, "supervisorId"));
            return boss == null || !r.user.has("supervisorId") ? s.text(200, "null") : member(s, boss, null);
        });
        s.on("POST", "api/v1/User/GetUserDetailsById", r -> {
            JsonObject member = visible(s, r.user, r.p("id"));
            return member == null ? s.reply(403, json("message", "Not your team")) : profile(s, member);
        });

        // manager evaluation
        s.on("POST", "api/v1/mycourses/GetCompetencyMasterCourseDetails", r -> {
            if (!mayEvaluate(s, r.user)) return s.reply(403, json("message", "No manager evaluation access"));
            JsonObject member = visible(s, r.user, r.p("UserId"));
            return member == null || member == r.user ? new JsonArray() : evaluationRows(s, r.user, member);
        });
        s.on("POST", "api/v1/mycourses/GetManagerEvaluationData", r -> {
            if (!mayEvaluate(s, r.user)) return s.reply(403, json("message", "No manager evaluation access"));
            JsonArray rows = new JsonArray();
            for (JsonObject m : team(s, r.user)) rows.addAll(evaluationRows(s, r.user, m));
            return json("data", rows);
        });
        s.on("POST", "api/v1/AnalyticalDashboard/GetDashboardCourseData", r -> {
            if (!mayEvaluate(s, r.user)) return s.reply(403, json("message", "No manager evaluation access"));
            JsonArray rows = new JsonArray();
            for (JsonObject m : team(s, r.user)) {
                for (JsonElement e : evaluationRows(s, r.user, m)) {
                    String pct = str(e.getAsJsonObject(), "assessmentPercentage");
                    if (pct != null && !pct.isEmpty() && Double.parseDouble(pct) >= r.pInt("CompletionPer")) rows.add(e);
                }
            }
            return page(rows, Math.max(1, r.pInt("StartIndex")), r.pInt("PageSize") <= 0 ? 1000 : r.pInt("PageSize"));
        });
        s.on("GET", "api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/{courseID}/{moduleID}", r -> {
            if (!mayEvaluate(s, r.user)) return s.reply(403, json("message", "No manager evaluation access"));
            JsonObject course = s.find("managerEvaluationCourses", "courseId", r.pInt("courseID"));
            if (course == null) return new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("correctOptionID");
                out.add(q);
            }
            return out;
        });
        s.on("POST", "api/v1/AssessmentQuestion/PostManagerEvaluation", r -> evaluate(s, r));

        // leaderboard filter
        s.on("POST", "api/v1/User/GetTypeAhead", r -> {
            String column = s.plain(str(r.obj(), "searchByColumn")), text = s.plain(str(r.obj(), "searchText"));
            return where(s.list("orgAttributes"), a -> String.valueOf(column).equalsIgnoreCase(str(a, "column")) && matches(a, text, "name"));
        });

        // training needs
        s.on("GET", "api/v1/Category/GetTnaCategories", r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : s.list("tnaCourseDetails")) {
                String type = str(e.getAsJsonObject(), "categoryType");
                if (!seen.contains(type)) { seen.add(type); out.add(json("categoryType", type)); }
            }
            return out;
        });
        s.on("POST", "api/v1/MyCourses/CourseDetails", r -> courseDetails(s, r.p("categoryType")));
        s.on("POST", "api/v1/MyCourses/CourseDetails/{SelectedUserId}", r -> courseDetails(s, r.p("categoryType")));
        s.on("GET", "api/v1/TNACourseRequest/GetTnaRequestsDetails/{page}/{size}/{search}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "tnaRequests", r.user)) out.add(request(s, e.getAsJsonObject()));
            return out;
        });
        s.on("POST", "api/v1/MyCourses/TnaNominateRequest", r -> {
            for (JsonElement e : r.array()) {
                int detail = num(e.getAsJsonObject(), "id");
                if (s.find("tnaCourseDetails", "id", detail) == null) return s.reply(400, json("message", "No such course detail"));
                if (requestOf(s, r.user, detail) != null) return s.reply(409, json("message", "Already nominated for " + str(e.getAsJsonObject(), "courseDetails")));
            }
            for (JsonElement e : r.array()) addRequest(s, r.user, num(e.getAsJsonObject(), "id"), "Pending");
            return json("message", "Nominated");
        });
        s.on("GET", "api/v1/TNACourseRequest/GetAllTnaRequests/{page}/{size}/{search}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : team(s, r.user)) {
                JsonArray pending = where(mine(s, "tnaRequests", m), q -> "Pending".equalsIgnoreCase(str(q, "requestStatus")));
                if (pending.size() > 0) out.add(json("userId", String.valueOf(num(m, "id")), "userName", str(m, "userName"),
                        "requestDate", str(pending.get(0).getAsJsonObject(), "requestDate")));
            }
            return out;
        });
        s.on("GET", "api/v1/TNACourseRequest/GetTnaRequestsByUser/{SelectedUserId}", r -> {
            JsonObject member = visible(s, r.user, r.p("SelectedUserId"));
            if (member == null || member == r.user) return s.reply(403, json("message", "Not your team"));
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "tnaRequests", member)) {
                JsonObject d = s.find("tnaCourseDetails", "id", num(e.getAsJsonObject(), "courseDetailId"));
                if (d != null) out.add(d);
            }
            return out;
        });
        s.on("POST", "api/v1/TNACourseRequest/PostTnaSupervisedRequest/{SelectedUserId}", r -> {
            JsonObject member = visible(s, r.user, r.p("SelectedUserId"));
            if (member == null || member == r.user) return s.reply(403, json("message", "Not your team"));
            for (JsonElement e : r.array()) {
                int detail = num(e.getAsJsonObject(), "id");
                JsonObject q = requestOf(s, member, detail);
                if (q == null) q = addRequest(s, member, detail, "Approved");
                q.addProperty("requestStatus", "Approved");
                q.addProperty("actionDate", LocalDate.now().toString());
            }
            return json("message", "Approved");
        });

        // career path
        s.on("GET", "api/v1/mycourses/GetUserJobRoleByUserId", r -> {
            JsonObject role = s.find("jobRoles", "id", num(profileOf(s, r.user), "jobRoleId"));
            if (role == null) return s.text(200, "null");
            JsonObject out = roleView(role);
            JsonArray next = new JsonArray();
            for (JsonElement id : role.getAsJsonArray("nextJobRoleIds")) {
                JsonObject n = s.find("jobRoles", "id", id.getAsInt());
                if (n != null) next.add(roleView(n));
            }
            out.add("nextJobRoles", next);
            return out;
        });
        s.on("GET", "api/v1/mycourses/GetUserCurrentJobRoleCompetencies", r -> {
            JsonObject role = s.find("jobRoles", "id", num(profileOf(s, r.user), "jobRoleId"));
            JsonArray skills = new JsonArray();
            if (role != null) {
                for (JsonElement e : role.getAsJsonArray("competencies")) {
                    JsonObject c = e.getAsJsonObject();
                    skills.add(json("competencySkillId", num(c, "id"), "competencySkill", str(c, "name"), "performanceRating", str(c, "performanceRating")));
                }
            }
            return json("competencySkill", skills);
        });
        s.on("GET", "api/v1/mycourses/GetCareerJobRolesNames", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "dreamRoles", r.user)) {
                JsonObject role = s.find("jobRoles", "id", num(e.getAsJsonObject(), "jobRoleId"));
                if (role != null) out.add(roleView(role));
            }
            return out;
        });
        s.on("GET", "api/v1/mycourses/JobRoleTypeAhead/{searchKeyword}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("jobRoles")) {
                JsonObject role = e.getAsJsonObject();
                if (matches(role, r.p("searchKeyword"), "name")) out.add(json("id", num(role, "id"), "title", str(role, "name")));
            }
            return out;
        });
        s.on("POST", "api/v1/mycourses/AddCareerJobRoles", r -> {
            JsonArray ids = r.obj().has("jobRoleId") ? r.obj().getAsJsonArray("jobRoleId") : new JsonArray();
            JsonArray added = new JsonArray();
            for (JsonElement id : ids) {
                if (s.find("jobRoles", "id", id.getAsInt()) == null) return s.reply(400, json("message", "No such job role"));
                boolean already = first(mine(s, "dreamRoles", r.user), d -> num(d, "jobRoleId") == id.getAsInt()) != null;
                if (already) continue;
                s.list("dreamRoles").add(json("userId", str(r.user, "userId"), "jobRoleId", id.getAsInt()));
                added.add(id);
            }
            return json("jobRoleId", added);
        });
        s.on("GET", "api/v1/mycourses/ViewPositions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("jobRoles")) if (num(e.getAsJsonObject(), "numberOfPositions") > 0) out.add(roleView(e.getAsJsonObject()));
            return out;
        });
        s.on("GET", "api/v1/JobRole/GetMasterTestCourseDetails/{JobRoleId}", r -> {
            JsonObject role = s.find("jobRoles", "id", r.pInt("JobRoleId"));
            JsonObject course = role == null ? null : s.find("courses", "courseId", num(role, "masterTestCourseId"));
            if (course == null) return new JsonArray();
            // the master test opens when the user has completed the role's career courses, and after the manager approves
            boolean done = true;
            for (JsonElement id : role.getAsJsonArray("courseIds")) done &= "completed".equals(statusOf(s, r.user, id.getAsInt()));
            JsonArray out = new JsonArray();
            out.add(json("id", String.valueOf(num(course, "courseId")), "courseId", String.valueOf(num(course, "courseId")), "code", str(course, "code"),
                    "name", str(course, "title"), "jobRoleName", str(role, "name"), "isMasterCourseEnable", done, "isApprovedByManager", done));
            return out;
        });
        StringBuilder jobRolePath = new StringBuilder("api/v1/mycourses");
        for (int i = 0; i < 11; i++) jobRolePath.append("/{j").append(i).append('}');
        s.on("GET", jobRolePath + "/YourJobRole/{k}/{competency}/{l}", r -> competencyCourses(s, r.user, r.pInt("competency")));
        s.on("GET", jobRolePath.substring(0, jobRolePath.lastIndexOf("/{j")) + "/YourJobRole/{k}/{competency}/{l}", r -> competencyCourses(s, r.user, r.pInt("competency")));
        StringBuilder careerPath = new StringBuilder("api/v1/mycourses");
        for (int i = 0; i < 11; i++) careerPath.append("/{c").append(i).append('}');
        s.on("GET", careerPath + "/CareerPath/{role}", r -> careerCourses(s, r));
        s.on("GET", careerPath.substring(0, careerPath.lastIndexOf("/{c")) + "/CareerPath/{role}", r -> careerCourses(s, r));

        // suggestions
        s.on("GET", "api/v1/MySuggestion/{page}/{pageSize}/{search}", r -> suggestions(s, r, r.p("search")));
        s.on("GET", "api/v1/MySuggestion/{page}/{pageSize}", r -> suggestions(s, r, ""));
        s.on("POST", "api/v1/MySuggestion/PostFileUpload", r -> {
            JsonObject b = r.obj();
            String brief = str(b, "suggestionBrief"), detail = str(b, "detailedDescription"), area = str(b, "contextualAreaofBusiness");
            if (brief == null || brief.isBlank() || detail == null || detail.isBlank() || area == null || area.isBlank()) {
                return s.reply(400, json("message", "Suggestion, description and area of business are needed"));
            }
            String today = LocalDate.now().toString();
            s.list("suggestions").add(json("userId", str(r.user, "userId"), "id", s.nextId(), "suggestionBrief", brief, "detailedDescription", detail,
                    "contextualAreaofBusiness", area, "contentDescription", str(b, "contentDescription"), "status", "Submitted",
                    "date", today, "createdDate", today, "createdBy", num(r.user, "id"), "isDeleted", false));
            return "Suggestion saved";
        });
    }

    // ----- helpers -----

    /** The items of a per-user list that belong to the user. */
    private static JsonArray mine(StubServer s, String key, JsonObject user) {
        return where(s.list(key), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId")));
    }

    /** Copies of the items with the user's numeric id as userId (as those models read it). */
    private static JsonArray withNumericUser(JsonArray items, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("userId", num(user, "id"));
            out.add(o);
        }
        return out;
    }

    /** The user's profile record (made when there is none). */
    private static JsonObject profileOf(StubServer s, JsonObject user) {
        JsonObject p = s.find("profiles", "userId", str(user, "userId"));
        if (p == null) {
            p = json("userId", str(user, "userId"));
            s.list("profiles").add(p);
        }
        return p;
    }

    /** A user named by numeric id, user id, or encrypted user id; null when there is none. */
    private static JsonObject userBy(StubServer s, String any) {
        if (any == null || any.isEmpty()) return null;
        String plain = s.plain(any).trim();
        if (plain.matches("\\d+")) {
            JsonObject byId = s.find("users", "id", Integer.parseInt(plain));
            if (byId != null) return byId;
        }
        return s.user(plain);
    }

    /** The named user when it is the user or a member of the user's team, else null. */
    private static JsonObject visible(StubServer s, JsonObject user, String any) {
        JsonObject other = userBy(s, any);
        if (other == null) return null;
        if (str(other, "userId").equalsIgnoreCase(str(user, "userId"))) return user;
        return num(other, "supervisorId") == num(user, "id") && other.has("supervisorId") ? other : null;
    }

    private static List<JsonObject> team(StubServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("supervisorId") && num(u, "supervisorId") == num(user, "id")) out.add(u);
        }
        return out;
    }

    /** ModelProfile: the fields the app decrypts (user id, email, mobile, supervisor's email) encrypted. */
    private static JsonObject profile(StubServer s, JsonObject user) {
        JsonObject p = profileOf(s, user).deepCopy();
        p.remove("pictureData");
        p.remove("jobRoleId");
        JsonObject boss = s.find("users", "id", num(user, "supervisorId"));
        p.addProperty("id", num(user, "id"));
        p.addProperty("userId", s.enc(str(user, "userId")));
        p.addProperty("userName", str(user, "userName"));
        p.addProperty("emailId", s.enc(str(user, "emailId")));
        p.addProperty("mobileNumber", s.enc(str(user, "mobileNumber")));
        p.addProperty("gender", str(user, "gender"));
        p.addProperty("userRole", str(user, "userRole"));
        p.addProperty("reportsTo", boss == null || !user.has("supervisorId") ? "" : s.enc(str(boss, "emailId")));
        if (!p.has("profilePicture")) p.addProperty("profilePicture", "");
        return p;
    }

    /** ModelMyTeam of a user (as a member of the viewer's team, or as a supervisor when viewer is null). */
    private static JsonObject member(StubServer s, JsonObject u, JsonObject viewer) {
        JsonObject p = profileOf(s, u);
        boolean pending = false;
        if (viewer != null && mayEvaluate(s, viewer)) {
            for (JsonElement e : evaluationRows(s, viewer, u)) pending |= isTrue(e.getAsJsonObject(), "evaluationToManager");
        }
        return json("id", String.valueOf(num(u, "id")), "userId", str(u, "userId"), "name", str(u, "userName"), "userRole", str(p, "roleName"),
                "changedUserRole", str(p, "roleName"), "designation", str(p, "roleName"), "roleCode", str(u, "userRole"), "gender", str(u, "gender"),
                "emailId", s.enc(str(u, "emailId")), "mobileNumber", s.enc(str(u, "mobileNumber")), "profilePicture", "org-content/profile/" + str(u, "userId") + ".png", "rank", "",
                "trainerFlag", false, "notifyManagerEvaluation", pending);
    }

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

    private static String statusOf(StubServer s, JsonObject user, int courseId) {
        JsonObject e = first(mine(s, "enrollments", user), o -> num(o, "courseId") == courseId);
        return e == null ? "" : String.valueOf(str(e, "status")).replace(" ", "").toLowerCase();
    }

    /** The user's LCP points summed per day, newest first (TCP points are listed apart). */
    private static Map<String, Integer> byDate(StubServer s, JsonObject user) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement e : mine(s, "rewardPoints", user)) if (!"TCP".equalsIgnoreCase(str(e.getAsJsonObject(), "kind"))) points.add(e.getAsJsonObject());
        points.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "date"))).reversed());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (JsonObject p : points) out.merge(String.valueOf(str(p, "date")).substring(0, 10), num(p, "point"), Integer::sum);
        return out;
    }

    /** Whether the user's role has the ManagerEvaluation permission ("permissions"). */
    static boolean mayEvaluate(StubServer s, JsonObject user) {
        JsonObject p = s.find("permissions", "code", "ManagerEvaluation");
        if (p == null) return false;
        for (JsonElement role : p.getAsJsonArray("roles")) {
            if (role.getAsString().equalsIgnoreCase(str(user, "userRole")) || role.getAsString().equalsIgnoreCase(str(user, "implicitRole"))) return true;
        }
        return false;
    }

    /** ModelManagerDashboard rows: the member's evaluation courses with the manager's result, if any. */
    private static JsonArray evaluationRows(StubServer s, JsonObject manager, JsonObject member) {
        JsonArray rows = new JsonArray();
        JsonObject role = s.find("jobRoles", "id", num(profileOf(s, member), "jobRoleId"));
        for (JsonElement e : s.list("managerEvaluationCourses")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(str(member, "userId")))) continue;
            JsonObject result = first(s.list("managerEvaluationResults"), o -> num(o, "courseId") == num(c, "courseId") && num(o, "userId") == num(member, "id"));
            rows.add(json("id", num(c, "courseId"), "courseId", num(c, "courseId"), "moduleId", num(c, "moduleId"), "code", str(c, "code"),
                    "name", str(c, "name"), "jobRoleName", role == null ? "" : str(role, "name"), "userId", num(member, "id"),
                    "userName", str(member, "userName"), "masterTest", false, "evaluationToManager", result == null,
                    "assessmentResult", result == null ? "" : str(result, "assessmentResult"),
                    "assessmentPercentage", result == null ? "" : String.valueOf(Math.round(Float.parseFloat(str(result, "percentage")))),
                    "assessmentStatus", result == null ? "Pending" : "Completed", "attempts", result == null ? 0 : 1,
                    "isApprovedByManager", result != null && "passed".equalsIgnoreCase(str(result, "assessmentResult")), "isMasterCourseEnable", false));
        }
        return rows;
    }

    /** Scores a manager's evaluation of a member (one per member and course) and keeps the result. */
    private static Object evaluate(StubServer s, StubServer.Req r) {
        if (!mayEvaluate(s, r.user)) return s.reply(403, json("message", "No manager evaluation access"));
        JsonObject b = r.obj();
        JsonObject member = visible(s, r.user, String.valueOf(num(b, "userId")));
        JsonObject course = s.find("managerEvaluationCourses", "courseId", num(b, "CourseID"));
        if (member == null || member == r.user || course == null) return s.reply(403, json("message", "Not your team"));
        if (first(s.list("managerEvaluationResults"), o -> num(o, "courseId") == num(course, "courseId") && num(o, "userId") == num(member, "id")) != null) {
            return s.reply(409, json("message", "Already evaluated"));
        }
        JsonArray answers = b.has("aPIPostQuestionDetails") ? b.getAsJsonArray("aPIPostQuestionDetails") : new JsonArray();
        int total = 0, obtained = 0;
        for (JsonElement e : course.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            total += num(q, "marks");
            JsonObject a = first(answers, o -> num(o, "referenceQuestionID") == num(q, "id"));
            JsonArray chosen = a == null || !a.has("optionAnswerId") || a.get("optionAnswerId").isJsonNull() ? new JsonArray() : a.getAsJsonArray("optionAnswerId");
            if (chosen.size() == 1 && chosen.get(0).getAsInt() == num(q, "correctOptionID")) obtained += num(q, "marks");
        }
        float percentage = total == 0 ? 0 : 100f * obtained / total;
        String result = percentage >= num(course, "passPercentage") ? "passed" : "failed";
        int id = s.nextId();
        s.list("managerEvaluationResults").add(json("id", id, "courseId", num(course, "courseId"), "userId", num(member, "id"),
                "managerId", num(r.user, "id"), "marksObtained", obtained, "totalMarks", total, "percentage", percentage, "assessmentResult", result));
        return json("postAssessmentStatus", "completed", "insertedID", id, "marksObtained", obtained, "totalMarks", total,
                "percentage", percentage, "assessmentResult", result);
    }

    /**
     * Whether the user's value of an organisation attribute (a profile column) is the one the board is filtered by;
     * the value comes as the attribute's id (from the type-ahead) or as its name.
     */
    static boolean hasAttribute(StubServer s, JsonObject user, String column, String value) {
        JsonObject attribute = first(s.list("orgAttributes"), a -> column.equalsIgnoreCase(str(a, "column"))
                && (value.equals(String.valueOf(num(a, "id"))) || value.equalsIgnoreCase(str(a, "name"))));
        String wanted = attribute == null ? value : str(attribute, "name");
        String own = str(profileOf(s, user), column);
        return wanted.equalsIgnoreCase(own == null ? str(user, column) : own);
    }

    private static JsonArray courseDetails(StubServer s, String categoryType) {
        if (categoryType == null || categoryType.equals("0") || categoryType.isEmpty()) return s.list("tnaCourseDetails");
        return where(s.list("tnaCourseDetails"), d -> categoryType.equalsIgnoreCase(str(d, "categoryType")));
    }

    private static JsonObject requestOf(StubServer s, JsonObject user, int detail) {
        return first(mine(s, "tnaRequests", user), q -> num(q, "courseDetailId") == detail);
    }

    private static JsonObject addRequest(StubServer s, JsonObject user, int detail, String status) {
        JsonObject q = json("id", s.nextId(), "userId", str(user, "userId"), "courseDetailId", detail, "requestStatus", status,
                "requestDate", LocalDate.now().toString(), "actionDate", "Approved".equals(status) ? LocalDate.now().toString() : "");
        s.list("tnaRequests").add(q);
        return q;
    }

    /** ModelTniEnrollment of a request. */
    private static JsonObject request(StubServer s, JsonObject q) {
        JsonObject d = s.find("tnaCourseDetails", "id", num(q, "courseDetailId"));
        return json("id", num(q, "id"), "courseDetails", d == null ? "" : str(d, "courseDetails"), "categoryType", d == null ? "" : str(d, "categoryType"),
                "requestDate", str(q, "requestDate"), "requestStatus", str(q, "requestStatus"), "actionDate", str(q, "actionDate"));
    }

    private static JsonObject roleView(JsonObject role) {
        return json("jobRoleId", num(role, "id"), "jobRoleName", str(role, "name"), "numberOfPositions", num(role, "numberOfPositions"));
    }

    /** The courses of a competency of the user's job role (0: of all its competencies). */
    private static JsonArray competencyCourses(StubServer s, JsonObject user, int competency) {
        JsonObject role = s.find("jobRoles", "id", num(profileOf(s, user), "jobRoleId"));
        List<Integer> ids = new ArrayList<>();
        if (role != null) {
            for (JsonElement e : role.getAsJsonArray("competencies")) {
                JsonObject c = e.getAsJsonObject();
                if (competency != 0 && num(c, "id") != competency) continue;
                for (JsonElement id : c.getAsJsonArray("courseIds")) if (!ids.contains(id.getAsInt())) ids.add(id.getAsInt());
            }
        }
        return courses(s, user, ids);
    }

    /** One page of the career courses of a job role, or of all the user's dream roles ("null"). */
    private static JsonArray careerCourses(StubServer s, StubServer.Req q) {
        JsonObject user = q.user;
        String role = q.p("role");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : s.list("jobRoles")) {
            JsonObject r = e.getAsJsonObject();
            boolean wanted = role != null && role.matches("\\d+") ? num(r, "id") == Integer.parseInt(role)
                    : first(mine(s, "dreamRoles", user), d -> num(d, "jobRoleId") == num(r, "id")) != null;
            if (!wanted) continue;
            for (JsonElement id : r.getAsJsonArray("courseIds")) if (!ids.contains(id.getAsInt())) ids.add(id.getAsInt());
        }
        return page(courses(s, user, ids), Math.max(1, q.pInt("c0")), q.pInt("c1") <= 0 ? 1000 : q.pInt("c1"));
    }

    private static JsonArray courses(StubServer s, JsonObject user, List<Integer> ids) {
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject c = s.find("courses", "courseId", id);
            if (c != null) out.add(CoursesEndpoints.view(s, c, user));
        }
        return out;
    }

    private static JsonArray suggestions(StubServer s, StubServer.Req r, String search) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mine(s, "suggestions", r.user)) {
            JsonObject o = e.getAsJsonObject();
            if (matches(o, search, "suggestionBrief", "detailedDescription", "contextualAreaofBusiness")) list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject o) -> num(o, "id")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return page(out, Math.max(1, r.pInt("page")), r.pInt("pageSize") <= 0 ? 10 : r.pInt("pageSize"));
    }
}
