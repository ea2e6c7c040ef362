/*
 * Binds each course route to a handler through register, and every handler reads and updates the
 * lists that StubServer holds in memory, so enrolments, requests, ratings and Alison enrolments
 * added here show up in later calls. Per-user state comes from mine, which matches records to the
 * caller by userId ignoring case; enrolment and requestOf pick the first such record for a course.
 * Catalogue and external courses are deep-copied before view, external or alison reshape them, so
 * the stored entries stay as loaded. The enrolment mode is read from configurableParameters on
 * each call and taken as SelfEnroll when that entry is absent. mayOpen decides both
 * IsCourseApplicableToUser and whether enroll adds an enrolment, while the listed
 * isCourseApplicable flag uses a narrower rule.
 */
package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the course lists and what goes with them.
 * - mycourses/{index}/{size}/{category}/{search}/{status}/... (the app builds these paths with @Url, 9 to 15
 *   segments): one page of the user's courses ("false" catalogue flag; "Assigned" among the last segments keeps
 *   the assigned ones) or of the whole catalogue ("true"), filtered by category, subcategory, sub-subcategory,
 *   search text (title, code, description, tags), course type and the user's status, sorted (a-z, z-a, recently =
 *   newest first). The 10-segment form ending with the sort is the learning history: the user's completed courses
 *   (or those of the status asked for).
 * - Enrolment by the organisation's mode (configurable parameter COURSE_ENROLL: SelfEnroll, TrainingApproval,
 *   DirectAccess, NoAccess): mycourses/enrollCourse/{id} enrols when the mode allows it (approval needs an
 *   approved request), IsCourseApplicableToUser says whether the user may open the course (1) or not (0), and a
 *   listed course is "applicable" when the user has it (or the mode is DirectAccess);
 *   c/coursesenrollrequest/PostCourseRequest records a request ("Requested") and getStatus reads it back.
 * - Courses/GetPrerequisiteCourseStatus: the course's prerequisite and the user's status in it.
 * - Categories, subcategories (paged, by category), sub-subcategories.
 * - Development plans of the user (paged, search) with their status from the plan's courses, and a plan's courses.
 * - Learning history: a course's completed modules; course ratings (exists, post).
 * - External provider courses (paged, filters: provider, type, category, subcategory, sub-subcategory, language,
 *   level, duration, status; sorts), their providers, languages, categories and types.
 * - Alison: categories, courses of a category, the course link (enrols the user), the user's Alison courses.
 * Data in data.json: "courseCategories", "courseSubcategories", "courseSubSubcategories", "courses" (catalogue;
 * preRequisiteCourseId names a prerequisite; tags, the learning modes the alternative-learning screen searches by),
 * "enrollments" (shared with the shell's part: userId, courseId, status, dates, result; "assigned": false for
 * self-enrolled), "courseRequests", "developmentPlans" (courseIds, users), "moduleHistory", "courseRatings",
 * "externalProviders", "externalLanguages", "externalCourses", "alisonCategories", "alisonCourses", "alisonEnrollments".
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CoursesEndpoints {
    private CoursesEndpoints() {}

    static void register(StubServer s) {
        for (int n = 9; n <= 15; n++) {
            StringBuilder path = new StringBuilder("api/v1/mycourses");
            for (int i = 0; i < n; i++) path.append("/{s").append(i).append('}');
            s.on("GET", path.toString(), r -> courseList(s, r));
        }
        s.on("GET", "api/v1/mycourses/IsCourseApplicableToUser/{courseId}", r -> mayOpen(s, r.user, r.pInt("courseId")) ? 1 : 0);
        s.on("GET", "api/v1/mycourses/enrollCourse/{CourseId}", r -> enroll(s, r.user, r.pInt("CourseId")));
        s.on("POST", "api/v1/c/coursesenrollrequest/PostCourseRequest", r -> request(s, r));
        s.on("GET", "api/v1/c/coursesenrollrequest/getStatus/{CourseId}", r -> {
            JsonObject q = requestOf(s, r.user, r.pInt("CourseId"));
            return q == null ? "" : str(q, "requestStatus");
        });
        s.on("POST", "api/v1/Courses/GetPrerequisiteCourseStatus", r -> prerequisite(s, r.user, r.pInt("CourseId")));

        s.on("GET", "api/v1/Category", r -> s.list("courseCategories"));
        s.on("GET", "api/v1/SubCategory/{Index}/{Size}/{Search}/{CategoryID}", r -> page(where(subcategories(s, r.pInt("CategoryID")),
                o -> matches(o, r.p("Search"), "name")), Math.max(1, r.pInt("Index")), r.pInt("Size") <= 0 ? 1000 : r.pInt("Size")));
        s.on("GET", "api/v1/SubCategory/GetSubCategoryByCategory/{Category}", r -> subcategories(s, r.pInt("Category")));
        s.on("GET", "api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{SubCategory}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.list("courseSubSubcategories"), o -> num(o, "subCategoryId") == r.pInt("SubCategory"))) {
                out.add(json("id", num(e.getAsJsonObject(), "id"), "categoryId", r.pInt("SubCategory"), "name", str(e.getAsJsonObject(), "name")));
            }
            return out;
        });

        s.on("POST", "api/v1/c/DevelopmentPlan/EndUserDevPlan", r -> plans(s, r));
        s.on("GET", "api/v1/c/DevelopmentPlan/GetDevPlanCourses/{courseId}", r -> {
            JsonObject plan = s.find("developmentPlans", "id", r.pInt("courseId"));
            JsonArray out = new JsonArray();
            if (plan != null) for (JsonElement id : plan.getAsJsonArray("courseIds")) out.add(view(s, s.find("courses", "courseId", id.getAsInt()), r.user));
            return out;
        });

        s.on("GET", "api/v1/ModuleCompletionStatus/GetModuleStatus/{Index}/{Size}/{courseid}/Completed", r -> {
            JsonArray modules = new JsonArray();
            for (JsonElement e : where(mine(s, "moduleHistory", r.user), o -> num(o, "courseId") == r.pInt("courseid"))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("userId");
                modules.add(m);
            }
            return modules.size() == 0 ? s.reply(204, null) : modules;
        });
        s.on("GET", "api/v1/CourseRating/ExistsCourseRating/{courseId}", r ->
                first(mine(s, "courseRatings", r.user), o -> num(o, "courseId") == r.pInt("courseId")) != null);
        s.on("POST", "api/v1/courserating", r -> {
            JsonObject rating = r.obj().deepCopy();
            rating.addProperty("userId", str(r.user, "userId"));
            rating.addProperty("id", s.nextId());
            s.list("courseRatings").add(rating);
            return json("message", "Rating saved");
        });

        registerExternal(s);
        registerAlison(s);
    }

    // ----- the user's records -----

    private static JsonArray mine(StubServer s, String key, JsonObject user) {
        return where(s.list(key), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId")));
    }

    private static JsonObject enrolment(StubServer s, JsonObject user, int courseId) {
        return first(mine(s, "enrollments", user), o -> num(o, "courseId") == courseId);
    }

    private static JsonObject requestOf(StubServer s, JsonObject user, int courseId) {
        return first(mine(s, "courseRequests", user), o -> num(o, "courseId") == courseId);
    }

    private static String mode(StubServer s) {
        JsonObject p = s.find("configurableParameters", "code", "COURSE_ENROLL");
        return p == null ? "SelfEnroll" : str(p, "value");
    }

    private static String statusOf(JsonObject enrolment) {
        return enrolment == null ? "notstarted" : String.valueOf(str(enrolment, "status")).replace(" ", "").toLowerCase();
    }

    /** A catalogue course as the app reads it (ModelCourseDetails) for this user. */
    static JsonObject view(StubServer s, JsonObject course, JsonObject user) {
        JsonObject v = course.deepCopy();
        int id = num(course, "courseId");
        JsonObject category = s.find("courseCategories", "id", num(course, "categoryId"));
        JsonObject enrolment = enrolment(s, user, id), request = requestOf(s, user, id);
        boolean approved = request != null && "Approved".equalsIgnoreCase(str(request, "requestStatus"));
        v.addProperty("id", id);
        v.addProperty("categoryName", category == null ? "" : str(category, "name"));
        if (!v.has("thumbnailPath")) v.addProperty("thumbnailPath", "");
        v.addProperty("isPreRequisiteCourse", course.has("preRequisiteCourseId") ? "True" : "False");
        v.addProperty("isActive", true);
        v.addProperty("status", enrolment == null ? "" : str(enrolment, "status"));
        for (String k : new String[] {"courseStartDate", "courseCompleteDate", "assessmentPercentage", "assessmentResult", "isCertificateIssued"}) {
            if (enrolment != null && enrolment.has(k)) v.add(k, enrolment.get(k));
        }
        // applicable: the user has the course (assigned, enrolled, approved), or the mode opens every course
        v.addProperty("isCourseApplicable", enrolment != null || approved || "DirectAccess".equalsIgnoreCase(mode(s)));
        v.addProperty("courseApprovalStatus", request == null ? "" : approved ? "Enrolled" : str(request, "requestStatus"));
        v.remove("preRequisiteCourseId");
        return v;
    }

    // ----- course lists -----

    private static boolean none(String v) {
        return v == null || v.isEmpty() || v.equalsIgnoreCase("null") || v.equalsIgnoreCase("undefined");
    }

    private static boolean isInt(String v) {
        return v != null && v.matches("-?\\d+");
    }

    /** mycourses/...: the segments by position (see the top comment); unknown or "null" segments filter nothing. */
    private static Object courseList(StubServer s, StubServer.Req r) {
        int n = 0;
        while (r.p("s" + n) != null) n++;
        String[] seg = new String[n];
        for (int i = 0; i < n; i++) seg[i] = r.p("s" + i);
        int index = isInt(seg[0]) ? Integer.parseInt(seg[0]) : 1, size = isInt(seg[1]) ? Integer.parseInt(seg[1]) : 10;
        String category = seg[2], search = seg[3], status = seg[4], type = seg[5], sub = seg[6];
        int catalogueAt = n >= 14 ? 8 : ("true".equalsIgnoreCase(seg[7]) || "false".equalsIgnoreCase(seg[7])) ? 7 : 8;
        boolean catalogue = "true".equalsIgnoreCase(seg[catalogueAt]);
        String subsub = catalogueAt == 8 && isInt(seg[7]) ? seg[7] : null;
        String sort = catalogueAt + 1 < n ? seg[catalogueAt + 1] : null;
        boolean assignedOnly = false;
        for (int i = catalogueAt + 2; i < n; i++) assignedOnly |= "Assigned".equalsIgnoreCase(seg[i]);
        boolean history = n == 10;

        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject enrolment = enrolment(s, r.user, num(c, "courseId"));
            if (!catalogue && enrolment == null) continue;
            if (!catalogue && assignedOnly && enrolment.has("assigned") && !isTrue(enrolment, "assigned")) continue;
            if (isInt(category) && num(c, "categoryId") != Integer.parseInt(category)) continue;
            if (isInt(sub) && num(c, "subCategoryId") != Integer.parseInt(sub)) continue;
            if (isInt(subsub) && num(c, "subSubCategoryId") != Integer.parseInt(subsub)) continue;
            if (!none(type) && !type.equalsIgnoreCase(str(c, "courseType"))) continue;
            if (!matches(c, search, "title", "code", "description", "tags")) continue;
            String wanted = none(status) || status.equalsIgnoreCase("All") || status.equalsIgnoreCase("Assigned")
                    ? (history ? "completed" : null) : status.replace(" ", "").toLowerCase();
            if (wanted != null && !wanted.equals(statusOf(enrolment))) continue;
            out.add(view(s, c, r.user));
        }
        sort(out, sort);
        JsonArray all = new JsonArray();
        out.forEach(all::add);
        return page(all, Math.max(1, index), size <= 0 ? 1000 : size);
    }

    private static void sort(List<JsonObject> list, String sort) {
        if (sort == null) return;
        Comparator<JsonObject> byTitle = Comparator.comparing(o -> String.valueOf(str(o, "title")).toLowerCase());
        switch (sort.toLowerCase()) {
            case "a-z": list.sort(byTitle); break;
            case "z-a": list.sort(byTitle.reversed()); break;
            case "recently":
            case "new additions": list.sort(Comparator.comparing((JsonObject o) -> num(o, "id")).reversed()); break;
            case "duration maxtomin": list.sort(Comparator.comparing((JsonObject o) -> num(o, "durationInMinutes")).reversed()); break;
            case "duration mintomax": list.sort(Comparator.comparing((JsonObject o) -> num(o, "durationInMinutes"))); break;
            default: break;
        }
    }

    // ----- enrolment -----

    /** Whether the user may open the course: enrolled or approved, or a mode that needs no approval. */
    private static boolean mayOpen(StubServer s, JsonObject user, int courseId) {
        JsonObject request = requestOf(s, user, courseId);
        String mode = mode(s);
        return enrolment(s, user, courseId) != null || (request != null && "Approved".equalsIgnoreCase(str(request, "requestStatus")))
                || "SelfEnroll".equalsIgnoreCase(mode) || "DirectAccess".equalsIgnoreCase(mode);
    }

    private static Object enroll(StubServer s, JsonObject user, int courseId) {
        if (s.find("courses", "courseId", courseId) == null && s.find("externalCourses", "courseId", courseId) == null) {
            return s.reply(404, json("message", "No such course"));
        }
        if (enrolment(s, user, courseId) != null) return 1;
        if (!mayOpen(s, user, courseId)) return s.reply(403, json("message", "Enrolment needs approval (" + mode(s) + ")"));
        s.list("enrollments").add(json("userId", str(user, "userId"), "courseId", courseId, "status", "notstarted", "assigned", false));
        return 1;
    }

    private static Object request(StubServer s, StubServer.Req r) {
        int courseId = r.pInt("courseId");
        if (s.find("courses", "courseId", courseId) == null && s.find("externalCourses", "courseId", courseId) == null) {
            return s.reply(404, json("message", "No such course"));
        }
        JsonObject q = requestOf(s, r.user, courseId);
        if (q == null) {
            q = json("id", s.nextId(), "userId", str(r.user, "userId"), "courseId", courseId, "courseTitle", r.p("courseTitle"));
            s.list("courseRequests").add(q);
        }
        q.addProperty("requestStatus", "Requested");
        return null;
    }

    private static Object prerequisite(StubServer s, JsonObject user, int courseId) {
        JsonObject course = s.find("courses", "courseId", courseId);
        if (course == null) return s.reply(404, json("message", "No such course"));
        if (!course.has("preRequisiteCourseId")) {
            return json("courseId", courseId, "courseName", str(course, "title"), "courseStatus", "completed");
        }
        JsonObject pre = s.find("courses", "courseId", num(course, "preRequisiteCourseId"));
        return json("courseId", num(pre, "courseId"), "courseName", str(pre, "title"), "courseStatus", statusOf(enrolment(s, user, num(pre, "courseId"))));
    }

    // ----- catalogue -----

    private static JsonArray subcategories(StubServer s, int categoryId) {
        JsonObject category = s.find("courseCategories", "id", categoryId);
        JsonArray out = new JsonArray();
        for (JsonElement e : where(s.list("courseSubcategories"), o -> num(o, "categoryId") == categoryId)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("categoryName", category == null ? "" : str(category, "name"));
            out.add(o);
        }
        return out;
    }

    // ----- development plans -----

    private static Object plans(StubServer s, StubServer.Req r) {
        JsonArray all = new JsonArray();
        String search = r.p("search"), planId = r.p("devPlanID");
        for (JsonElement e : s.list("developmentPlans")) {
            JsonObject plan = e.getAsJsonObject();
            boolean member = false;
            for (JsonElement u : plan.getAsJsonArray("users")) member |= u.getAsString().equalsIgnoreCase(str(r.user, "userId"));
            if (!member || !matches(plan, search, "developmentName", "developmentCode")) continue;
            if (!none(planId) && num(plan, "id") != Integer.parseInt(planId)) continue;
            int done = 0, started = 0, count = plan.getAsJsonArray("courseIds").size();
            for (JsonElement id : plan.getAsJsonArray("courseIds")) {
                String st = statusOf(enrolment(s, r.user, id.getAsInt()));
                if (st.equals("completed")) done++;
                if (!st.equals("notstarted")) started++;
            }
            JsonObject v = plan.deepCopy();
            v.remove("users");
            v.remove("courseIds");
            v.addProperty("status", done == count ? "completed" : started > 0 ? "inprogress" : "notstarted");
            all.add(v);
        }
        int size = r.pInt("pageSize") <= 0 ? 1000 : r.pInt("pageSize");
        return json("totalRecords", all.size(), "data", page(all, Math.max(1, r.pInt("page")), size));
    }

    // ----- external provider courses -----

    private static void registerExternal(StubServer s) {
        String base = "api/v1/c/ExternalCourses/";
        s.on("GET", base + "GetExternalCoursesProviders", r -> s.list("externalProviders"));
        s.on("GET", base + "GetExternalCoursesLanguage", r -> s.list("externalLanguages"));
        s.on("GET", base + "GetExternalCoursesCategoryV2/{Provider}", r -> distinct(s, r.p("Provider"), null, null, "category", "category"));
        s.on("GET", base + "GetExternalCoursesCategory/{Provider}/null", r -> distinct(s, r.p("Provider"), null, null, "type", "category"));
        s.on("GET", base + "GetExternalSubCoursesCategory/null/{Category}", r -> distinct(s, null, r.p("Category"), null, "subCategory", "subCategory"));
        s.on("GET", base + "GetExternalSubSubCoursesCategory/null/{Category}/{SubCategory}",
                r -> distinct(s, null, r.p("Category"), r.p("SubCategory"), "subSubCategory", "subSubCategory"));
        StringBuilder paged = new StringBuilder(base + "GetExternalCoursesFromDB");
        for (int i = 0; i < 13; i++) paged.append("/{s").append(i).append('}');
        s.on("GET", paged.toString(), r -> {
            String[] f = new String[13];
            for (int i = 0; i < 13; i++) f[i] = r.p("s" + i);
            // index, size, provider, type, search, duration, status, sort, language, level, category, subcategory, sub-subcategory
            JsonArray list = external(s, r.user, f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12]);
            return json("message", "Success", "statusCode", 200,
                    "responseObject", page(list, isInt(f[0]) ? Math.max(1, Integer.parseInt(f[0])) : 1, isInt(f[1]) ? Integer.parseInt(f[1]) : 10));
        });
        StringBuilder typed = new StringBuilder(base + "GetExternalCoursesFromDB");
        for (int i = 0; i < 15; i++) typed.append("/{s").append(i).append('}');
        s.on("GET", typed.toString(), r -> {
            // index, size, category, search, status, course type, subcategory, ...: one list, no paging object
            JsonArray list = external(s, r.user, null, null, r.p("s3"), null, r.p("s4"), r.p("s9"), null, null, r.p("s2"), r.p("s6"), null);
            return where(list, o -> none(r.p("s5")) || r.p("s5").equalsIgnoreCase(str(o, "courseType")));
        });
    }

    private static JsonArray distinct(StubServer s, String provider, String category, String sub, String field, String as) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : s.list("externalCourses")) {
            JsonObject c = e.getAsJsonObject();
            if (!none(provider) && !provider.equalsIgnoreCase(str(c, "externalProvider"))) continue;
            if (!none(category) && !category.equalsIgnoreCase(str(c, "category"))) continue;
            if (!none(sub) && !sub.equalsIgnoreCase(str(c, "subCategory"))) continue;
            if (str(c, field) != null) seen.add(str(c, field));
        }
        JsonArray out = new JsonArray();
        for (String v : seen) out.add(json(as, v));
        return out;
    }

    private static JsonArray external(StubServer s, JsonObject user, String provider, String type, String search, String time,
                                      String status, String sort, String language, String level, String category, String sub, String subsub) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("externalCourses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject enrolment = enrolment(s, user, num(c, "courseId"));
            if (!none(provider) && !provider.equalsIgnoreCase(str(c, "externalProvider"))) continue;
            if (!none(type) && !type.equalsIgnoreCase(str(c, "type"))) continue;
            if (!none(language) && !language.equalsIgnoreCase(str(c, "language"))) continue;
            if (!none(level) && !level.equalsIgnoreCase(str(c, "courseLevel"))) continue;
            if (!none(category) && !category.equalsIgnoreCase(str(c, "category"))) continue;
            if (!none(sub) && !sub.equalsIgnoreCase(str(c, "subCategory"))) continue;
            if (!none(subsub) && !subsub.equalsIgnoreCase(str(c, "subSubCategory"))) continue;
            if (!matches(c, search, "title", "code", "externalProvider")) continue;
            if (!none(status) && !status.equalsIgnoreCase("All") && !status.replace(" ", "").equalsIgnoreCase(statusOf(enrolment))) continue;
            if (!inDuration(num(c, "durationInMinutes"), time)) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("courseType", "elearning");
            v.addProperty("thumbnailPath", "");
            v.addProperty("isPreRequisiteCourse", "False");
            v.addProperty("status", enrolment == null ? "" : str(enrolment, "status"));
            v.addProperty("isCourseApplicable", enrolment != null || "DirectAccess".equalsIgnoreCase(mode(s)));
            JsonObject request = requestOf(s, user, num(c, "courseId"));
            v.addProperty("courseApprovalStatus", request == null ? "" : str(request, "requestStatus"));
            out.add(v);
        }
        sort(out, sort);
        JsonArray all = new JsonArray();
        out.forEach(all::add);
        return all;
    }

    /** "0-5 Minutes", "30-60 Minutes", "More Than 60 Minutes"; anything else filters nothing. */
    private static boolean inDuration(int minutes, String time) {
        if (none(time)) return true;
        Matcher range = Pattern.compile("(\\d+)-(\\d+) Minutes").matcher(time);
        if (range.matches()) return minutes >= Integer.parseInt(range.group(1)) && minutes <= Integer.parseInt(range.group(2));
        Matcher more = Pattern.compile("More Than (\\d+) Minutes").matcher(time);
        return !more.matches() || minutes > Integer.parseInt(more.group(1));
    }

    // ----- Alison -----

    private static void registerAlison(StubServer s) {
        s.on("GET", "api/v1/c/Alison/GetAllAlisonCategories", r -> s.list("alisonCategories"));
        s.on("GET", "api/v1/c/Alison/GetCoursesByCategoryID/{categoryId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.list("alisonCourses"), o -> num(o, "categoryId") == r.pInt("categoryId"))) out.add(alison(s, e.getAsJsonObject()));
            return out;
        });
        s.on("GET", "api/v1/c/Alison/GetCourseEnrolledLink/{courseShortName}", r -> {
            JsonObject course = s.find("alisonCourses", "shortName", r.p("courseShortName"));
            if (course == null) return s.reply(404, json("message", "No such course"));
            if (first(mine(s, "alisonEnrollments", r.user), o -> str(course, "shortName").equalsIgnoreCase(str(o, "shortName"))) == null) {
                s.list("alisonEnrollments").add(json("userId", str(r.user, "userId"), "shortName", str(course, "shortName"),
                        "courseStatus", "Not started", "scores", "0"));
            }
            return str(course, "courselink");
        });
        s.on("GET", "api/v1/c/Alison/GetMyCoursesDetailed", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "alisonEnrollments", r.user)) {
                JsonObject course = s.find("alisonCourses", "shortName", str(e.getAsJsonObject(), "shortName"));
                if (course == null) continue;
                JsonObject v = alison(s, course);
                v.addProperty("courseStatus", str(e.getAsJsonObject(), "courseStatus"));
                v.addProperty("scores", str(e.getAsJsonObject(), "scores"));
                out.add(v);
            }
            return out;
        });
    }

    private static JsonObject alison(StubServer s, JsonObject course) {
        JsonObject v = course.deepCopy();
        JsonObject category = s.find("alisonCategories", "id", num(course, "categoryId"));
        v.remove("categoryId");
        v.addProperty("category", num(course, "categoryId"));
        v.addProperty("categoryname", category == null ? "" : str(category, "categoryName"));
        v.addProperty("coursename", str(course, "fullname"));
        v.addProperty("image", "");
        return v;
    }
}
