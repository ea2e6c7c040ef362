package com.zennenor.eshiksha.stubserver;

/*
 * Stand-in for the learning platform's server (see StubServer): the course page and the content players.
 * - mycourses/Getmodule/{id}: the course as the course page reads it (ModelCourseDetails): the catalogue course
 *   for the user (CoursesEndpoints.view: status, applicability, approval), the page's flags from
 *   "coursePage"."courses" (pre-assessment, assessment, adaptive, feedback, OJT, assignment, certificate, manager
 *   evaluation and their ids), its modules and sections with the user's progress, and the progress percentage.
 *   The course-level task statuses (preAssessmentStatus, assessmentStatus, feedbackStatus, ojtStatus,
 *   assignmentStatus, managerEvaluationStatus) are read from the user's record in "enrollments", where the parts
 *   that run those tasks keep them.
 * - Module paths are server paths ("/assets/courses/<package>/index.html", "/assets/courses/<package>.zip",
 *   "/assets/courses/media/<file>"), sent encrypted as the app decrypts them (DataSecurity). A module's "package" is
 *   a small SCORM 1.2 (or plain HTML, actualModuleType nonSCORM) package built here from "coursePage"."packages"
 *   (its page texts): imsmanifest.xml and index.html, which keeps its page as cmi.core.lesson_location and sets
 *   cmi.core.lesson_status to completed on the last page, and summary.pdf, which the page opens through the
 *   player's openLink. A module's "file" is generated: a PDF of two pages (.pdf)
 *   or half a second of a tone (.wav).
 * - Scorm/Mobile/{c}/{m} reads the user's SCORM values back, Scorm/MobileV3 stores them (a lesson / completion
 *   status of completed or passed completes the module's content); ContentCompletionStatus records the content
 *   status the app sends (encrypted "<courseId>completed" / "<courseId>inprogress") and the video position.
 *   The course's status in "enrollments" follows: in progress once a module is started, completed when every
 *   module is and no course assessment is pending (with courseCompleteDate; a passed course assessment applies the
 *   same rule); completed modules go into the learning history.
 * - mycourses/getcontentfile/{c}/{m}: the module's file (zip, PDF, WAV) for download.
 * - Multilingual modules: the module's languages, one language's content, and the user's chosen language
 *   (MyCourses/AddUserPrefferedCourseLanguage, shown again as the module's selectedLanguageCode).
 * - A webinar module carries its schedule from "iltSchedules" (code, dates, times, place) with its meetings
 *   (apiteams, apizooms), as ActivityWebinarSchedules reads them.
 * - Module topics, the course's additional resources, authoring items (id by module, page count, one page).
 * - Files, no token (the web view and the media player send none): assets/courses/frame.html, api.htm and
 *   api_1484_11.htm (the app's SCORM runtime pages, src/main/res/raw), packages (.zip and their files), media.
 * State kept: "scormValues", "moduleProgress" (userId, courseId, moduleId, contentStatus, location),
 * "languagePreferences".
 */

import static com.zennenor.eshiksha.stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CoursePageEndpoints {
    private CoursePageEndpoints() {}

    private static final String COURSES = "/assets/courses/";
    private static final String[] TASKS = {"preAssessmentStatus", "assessmentStatus", "feedbackStatus", "ojtStatus", "assignmentStatus"};
    private static final Map<String, byte[]> zips = new HashMap<>();

    static void register(StubServer s) {
        s.on("GET", "api/v1/mycourses/Getmodule/{CourseID}", r -> coursePage(s, r.user, r.pInt("CourseID")));

        s.on("GET", "api/v1/Scorm/Mobile/{courseId}/{moduleId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "scormValues", r.user)) {
                JsonObject v = e.getAsJsonObject();
                if (num(v, "courseId") == r.pInt("courseId") && num(v, "moduleId") == r.pInt("moduleId")) {
                    out.add(json("varName", str(v, "varName"), "varValue", str(v, "varValue"), "courseId", num(v, "courseId"), "moduleId", num(v, "moduleId")));
                }
            }
            return out;
        });
        s.on("POST", "api/v1/Scorm/MobileV3", r -> saveScormValues(s, r));
        s.on("POST", "api/v1/ContentCompletionStatus", r -> {
            JsonObject o = r.obj();
            int courseId = num(o, "courseId"), moduleId = num(o, "moduleId");
            String status = String.valueOf(s.plain(str(o, "status")));
            if (status.startsWith(String.valueOf(courseId))) status = status.substring(String.valueOf(courseId).length());
            if (module(s, courseId, moduleId) == null) return s.reply(404, json("message", "No such module"));
            recordContent(s, r.user, courseId, moduleId, status, str(o, "data"));
            return o;
        });

        s.on("GET", "api/v1/mycourses/getcontentfile/{CourseId}/{ModuleId}", r -> {
            JsonObject m = module(s, r.pInt("CourseId"), r.pInt("ModuleId"));
            if (m != null && str(m, "package") != null) return s.bytes(200, zip(s, str(m, "package")), "application/zip");
            if (m != null && str(m, "file") != null) return media(s, str(m, "file"));
            return s.reply(404, json("message", "No content file"));
        });

        s.on("GET", "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}",
                r -> languages(s, r.pInt("CourseId"), r.pInt("ModuleId"), null));
        s.on("GET", "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}/{selectedLanguageCode}",
                r -> languages(s, r.pInt("CourseId"), r.pInt("ModuleId"), r.p("selectedLanguageCode")));
        s.on("POST", "api/v1/MyCourses/AddUserPrefferedCourseLanguage", r -> {
            int courseId = r.pInt("CourseId"), moduleId = r.pInt("ModuleId");
            JsonArray chosen = languages(s, courseId, moduleId, r.p("LanguageCode"));
            if (chosen.size() == 0) return s.reply(404, json("message", "No such language"));
            JsonObject pref = first(mine(s, "languagePreferences", r.user), o -> num(o, "courseId") == courseId && num(o, "moduleId") == moduleId);
            if (pref == null) {
                pref = json("userId", str(r.user, "userId"), "courseId", courseId, "moduleId", moduleId);
                s.list("languagePreferences").add(pref);
            }
            pref.addProperty("language", r.p("LanguageCode"));
            return chosen;
        });

        s.on("GET", "api/v1/ModuleTopicAssociation/GetTopicDetailsByModuleId/{ModuleId}", r -> {
            JsonArray out = new JsonArray();
            JsonObject m = moduleById(s, r.pInt("ModuleId"));
            if (m != null && m.has("topics")) for (JsonElement t : m.getAsJsonArray("topics")) out.add(json("topicName", t.getAsString()));
            return out;
        });
        s.on("GET", "api/v1/Courses/AdditionalResourceForCourse/{courseId}", r -> {
            JsonObject page = page(s, r.pInt("courseId"));
            return page != null && page.has("additionalResources") ? page.getAsJsonArray("additionalResources") : new JsonArray();
        });

        s.on("GET", "api/v1/AuthoringMaster/GetAuthoringMasterIdByModuleID/{ModuleId}", r -> {
            JsonObject m = moduleById(s, r.pInt("ModuleId"));
            return m != null && m.has("authoringId") ? (Object) num(m, "authoringId") : s.reply(404, json("message", "No authoring item"));
        });
        s.on("GET", "api/v1/AuthoringMaster/GetPageNumber/{AuthoringId}", r -> {
            JsonObject a = authoring(s, r.pInt("AuthoringId"));
            return a == null ? s.reply(404, json("message", "No authoring item")) : (Object) a.getAsJsonArray("pages").size();
        });
        s.on("GET", "api/v1/AuthoringMaster/GetDetailsByAuthoringId/{AuthoringId}/{PageNo}/{StartPage}", r -> {
            int id = r.pInt("AuthoringId"), pageNo = r.pInt("PageNo");
            JsonObject a = authoring(s, id);
            JsonArray out = new JsonArray();
            if (a == null || pageNo < 1 || pageNo > a.getAsJsonArray("pages").size()) return out;
            JsonObject p = a.getAsJsonArray("pages").get(pageNo - 1).getAsJsonObject();
            out.add(json("id", id * 100 + pageNo, "title", str(p, "title"), "content", str(p, "content"), "pageNumber", pageNo,
                    "authoringMasterId", String.valueOf(id), "isActive", true, "isDeleted", false));
            return out;
        });

        for (String base : new String[] {"", "org-content/", "org-content/uatempworedcontent/"}) {
            s.open("GET", base + "assets/courses/{file}", r -> courseFile(s, r.p("file")));
            s.open("GET", base + "assets/courses/{folder}/{file}", r -> packageFile(s, r.p("folder"), r.p("file")));
        }
    }

    // ----- data -----

    private static JsonArray pages(StubServer s) {
        JsonObject part = s.obj("coursePage");
        return part.has("courses") ? part.getAsJsonArray("courses") : new JsonArray();
    }

    private static JsonObject page(StubServer s, int courseId) {
        return first(pages(s), o -> num(o, "courseId") == courseId);
    }

    /** The course's modules: its own, then those of its sections. */
    private static List<JsonObject> modules(JsonObject page) {
        List<JsonObject> out = new ArrayList<>();
        if (page == null) return out;
        if (page.has("modules")) for (JsonElement e : page.getAsJsonArray("modules")) out.add(e.getAsJsonObject());
        if (page.has("sections")) {
            for (JsonElement sec : page.getAsJsonArray("sections")) {
                for (JsonElement e : sec.getAsJsonObject().getAsJsonArray("modules")) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject module(StubServer s, int courseId, int moduleId) {
        for (JsonObject m : modules(page(s, courseId))) if (num(m, "moduleId") == moduleId) return m;
        return null;
    }

    private static JsonObject moduleById(StubServer s, int moduleId) {
        for (JsonElement e : pages(s)) for (JsonObject m : modules(e.getAsJsonObject())) if (num(m, "moduleId") == moduleId) return m;
        return null;
    }

    private static JsonObject authoring(StubServer s, int authoringId) {
        JsonObject part = s.obj("coursePage");
        return part.has("authoring") ? first(part.getAsJsonArray("authoring"), o -> num(o, "authoringId") == authoringId) : null;
    }

    private static JsonObject packageOf(StubServer s, String name) {
        JsonObject part = s.obj("coursePage");
        return part.has("packages") ? first(part.getAsJsonArray("packages"), o -> name.equalsIgnoreCase(str(o, "package"))) : null;
    }

    private static JsonArray mine(StubServer s, String key, JsonObject user) {
        return where(s.list(key), o -> str(user, "userId").equalsIgnoreCase(str(o, "userId")));
    }

    private static JsonObject enrolment(StubServer s, JsonObject user, int courseId) {
        return first(mine(s, "enrollments", user), o -> num(o, "courseId") == courseId);
    }

    private static JsonObject progress(StubServer s, JsonObject user, int courseId, int moduleId) {
        return first(mine(s, "moduleProgress", user), o -> num(o, "courseId") == courseId && num(o, "moduleId") == moduleId);
    }

    // ----- the course page -----

    private static Object coursePage(StubServer s, JsonObject user, int courseId) {
        JsonObject course = s.find("courses", "courseId", courseId);
        if (course == null) return s.reply(404, json("message", "No such course"));
        JsonObject v = CoursesEndpoints.view(s, course, user);
        // the module response names the course under these keys too (the offline store reads them)
        v.addProperty("courseCode", str(course, "code"));
        v.addProperty("courseTitle", str(course, "title"));
        JsonObject page = page(s, courseId);
        if (page != null) {
            for (Map.Entry<String, JsonElement> e : page.entrySet()) {
                if (!e.getKey().equals("modules") && !e.getKey().equals("sections") && !e.getKey().equals("additionalResources")) v.add(e.getKey(), e.getValue());
            }
        }
        JsonObject enrolment = enrolment(s, user, courseId);
        for (String task : TASKS) v.addProperty(task, enrolment != null && str(enrolment, task) != null ? str(enrolment, task) : "");
        v.addProperty("managerEvaluationStatus", enrolment != null && str(enrolment, "managerEvaluationStatus") != null ? str(enrolment, "managerEvaluationStatus") : "Pending");
        if (!v.has("isCourseExpired")) v.addProperty("isCourseExpired", false);
        if (!v.has("expiryMessage")) v.addProperty("expiryMessage", "");

        JsonArray modules = new JsonArray();
        if (page != null && page.has("modules")) for (JsonElement e : page.getAsJsonArray("modules")) modules.add(moduleView(s, user, courseId, e.getAsJsonObject(), 0));
        JsonArray sections = new JsonArray();
        if (page != null && page.has("sections")) {
            for (JsonElement e : page.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject(), out = sec.deepCopy();
                JsonArray secModules = new JsonArray();
                for (JsonElement m : sec.getAsJsonArray("modules")) secModules.add(moduleView(s, user, courseId, m.getAsJsonObject(), num(sec, "sectionId")));
                out.add("modules", secModules);
                if (!out.has("sectionDescription")) out.addProperty("sectionDescription", "");
                sections.add(out);
            }
        }
        v.add("modules", modules);
        v.add("sections", sections);
        int all = modules(page).size(), done = 0;
        for (JsonObject m : modules(page)) {
            JsonObject p = progress(s, user, courseId, num(m, "moduleId"));
            if (p != null && "completed".equalsIgnoreCase(str(p, "contentStatus"))) done++;
        }
        v.addProperty("numberofModules", all);
        v.addProperty("progressPercentage", all == 0 ? ("completed".equalsIgnoreCase(str(v, "status")) ? 100 : 0) : done * 100 / all);
        return v;
    }

    /** A module as the module list reads it (ModelCourseModules), with the user's progress in it. */
    private static JsonObject moduleView(StubServer s, JsonObject user, int courseId, JsonObject m, int sectionId) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            switch (e.getKey()) {
                case "package": case "file": case "topics": case "languages": case "authoringId": break;
                default: v.add(e.getKey(), e.getValue());
            }
        }
        String pkg = str(m, "package");
        if (pkg == null && m.has("languages")) pkg = str(m.getAsJsonArray("languages").get(0).getAsJsonObject(), "package");
        if (pkg != null) {
            v.addProperty("path", s.enc(COURSES + pkg + "/index.html"));
            v.addProperty("zipPath", s.enc(COURSES + pkg + ".zip"));
        } else if (str(m, "file") != null) {
            v.addProperty("path", s.enc(COURSES + "media/" + str(m, "file")));
            v.addProperty("zipPath", "");
        } else {
            v.addProperty("path", "");
            v.addProperty("zipPath", "");
        }
        for (String k : new String[] {"actualModuleType", "thumbnail", "description", "assesmentType", "youtubeVideoId", "trainingRequestStatus",
                "preAssessmentStatus", "assessmentStatus", "feedbackStatus"}) {
            if (!v.has(k)) v.addProperty(k, "");
        }
        JsonObject p = progress(s, user, courseId, num(m, "moduleId"));
        String content = p == null ? "" : String.valueOf(str(p, "contentStatus"));
        v.addProperty("contentStatus", content);
        v.addProperty("status", content.equalsIgnoreCase("completed") ? "completed" : p != null ? "inprogress" : "incompleted");
        v.addProperty("location", p == null || str(p, "location") == null ? "" : str(p, "location"));
        v.addProperty("sectionId", sectionId);
        if ("Webinar".equalsIgnoreCase(str(m, "moduleType"))) webinar(s, v, num(m, "moduleId"));
        JsonObject pref = first(mine(s, "languagePreferences", user), o -> num(o, "courseId") == courseId && num(o, "moduleId") == num(m, "moduleId"));
        v.addProperty("selectedLanguageCode", pref == null ? "" : str(pref, "language"));
        return v;
    }

    /** A webinar module's schedule (from "iltSchedules", as classroom modules get theirs) and its meetings. */
    private static void webinar(StubServer s, JsonObject v, int moduleId) {
        JsonObject o = first(s.list("iltSchedules"), x -> num(x, "moduleId") == moduleId);
        v.addProperty("scheduleID", o == null ? 0 : num(o, "id"));
        for (String k : new String[] {"scheduleCode", "startDate", "endDate", "startTime", "endTime", "placeName", "city", "eventLogo"}) {
            v.addProperty(k, o == null ? "" : str(o, k));
        }
        v.addProperty("address", o == null ? "" : str(o, "postalAddress"));
        v.add("apiteams", o != null && o.has("apiteams") ? o.get("apiteams") : new JsonArray());
        v.add("apizooms", o != null && o.has("apizooms") ? o.get("apizooms") : new JsonArray());
    }

    // ----- progress -----

    private static Object saveScormValues(StubServer s, StubServer.Req r) {
        for (JsonElement e : r.array()) {
            JsonObject o = e.getAsJsonObject();
            int courseId = num(o, "courseId"), moduleId = num(o, "moduleId");
            String name = str(o, "varName"), value = str(o, "varValue");
            if (name == null || module(s, courseId, moduleId) == null) continue;
            JsonObject v = first(mine(s, "scormValues", r.user), x -> num(x, "courseId") == courseId && num(x, "moduleId") == moduleId && name.equals(str(x, "varName")));
            if (v == null) {
                v = json("userId", str(r.user, "userId"), "courseId", courseId, "moduleId", moduleId, "varName", name);
                s.list("scormValues").add(v);
            }
            v.addProperty("varValue", value);
            boolean statusName = name.equals("cmi.core.lesson_status") || name.equals("cmi.completion_status") || name.equals("cmi.success_status");
            boolean done = statusName && ("completed".equalsIgnoreCase(value) || "passed".equalsIgnoreCase(value));
            recordContent(s, r.user, courseId, moduleId, done ? "completed" : "inprogress", null);
        }
        return null;
    }

    /** The module's content status (completed stays completed) and position; then the course's status. */
    private static void recordContent(StubServer s, JsonObject user, int courseId, int moduleId, String status, String location) {
        JsonObject p = progress(s, user, courseId, moduleId);
        if (p == null) {
            p = json("userId", str(user, "userId"), "courseId", courseId, "moduleId", moduleId, "contentStatus", "inprogress");
            s.list("moduleProgress").add(p);
        }
        boolean newlyDone = "completed".equalsIgnoreCase(status) && !"completed".equalsIgnoreCase(str(p, "contentStatus"));
        if (newlyDone) p.addProperty("contentStatus", "completed");
        if (location != null && !location.isEmpty()) p.addProperty("location", location);
        if (newlyDone) {
            JsonObject m = module(s, courseId, moduleId);
            String today = LocalDate.now().toString();
            s.list("moduleHistory").add(json("userId", str(user, "userId"), "courseId", courseId, "moduleid", moduleId, "moduleName", str(m, "moduleName"),
                    "trainingType", "Online", "moduleType", str(m, "moduleType"), "status", "Completed", "startDate", today, "endDate", today,
                    "completedDate", today, "assessmentResult", "", "assessmentPercentage", "", "assStatus", ""));
        }
        courseStatus(s, user, courseId);
    }

    /**
     * The course's status on the user's enrolment: completed (with the completion date) when every module is and no
     * course assessment is pending, else in progress. Module progress and a passed assessment apply it.
     */
    static void courseStatus(StubServer s, JsonObject user, int courseId) {
        JsonObject enrolment = enrolment(s, user, courseId);
        if (enrolment == null) return;
        boolean all = true;
        for (JsonObject m : modules(page(s, courseId))) {
            JsonObject mp = progress(s, user, courseId, num(m, "moduleId"));
            all &= mp != null && "completed".equalsIgnoreCase(str(mp, "contentStatus"));
        }
        JsonObject page = page(s, courseId);
        boolean pending = page != null && ((isTrue(page, "isPreAssessment") && !"completed".equalsIgnoreCase(str(enrolment, "preAssessmentStatus")))
                || (isTrue(page, "isAssessment") && !"completed".equalsIgnoreCase(str(enrolment, "assessmentStatus"))));
        if (all && !pending) {
            if (!"completed".equalsIgnoreCase(str(enrolment, "status"))) {
                enrolment.addProperty("courseCompleteDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            }
            enrolment.addProperty("status", "completed");
        } else if (!"completed".equalsIgnoreCase(str(enrolment, "status"))) {
            enrolment.addProperty("status", "inprogress");
        }
    }

    // ----- languages -----

    private static JsonArray languages(StubServer s, int courseId, int moduleId, String language) {
        JsonArray out = new JsonArray();
        JsonObject m = module(s, courseId, moduleId);
        if (m == null || !m.has("languages")) return out;
        for (JsonElement e : m.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            if (language != null && !language.equalsIgnoreCase(str(l, "language"))) continue;
            String pkg = str(l, "package");
            JsonObject v = json("courseId", courseId, "moduleId", moduleId, "internalName", str(m, "moduleName"), "moduleType ", str(m, "moduleType"),
                    "language", str(l, "language"), "languageDisplay", str(l, "languageDisplay"),
                    "contentPath", pkg != null ? COURSES + pkg + "/index.html" : COURSES + "media/" + str(l, "file"),
                    "mimeType", pkg != null ? "text/html" : "application/octet-stream",
                    "youtubeVideoId", l.has("youtubeVideoId") ? str(l, "youtubeVideoId") : "");
            out.add(v);
        }
        return out;
    }

    // ----- files -----

    private static Object courseFile(StubServer s, String file) throws IOException {
        if (file.equals("frame.html") || file.equals("api.htm") || file.equals("api_1484_11.htm")) {
            return s.bytes(200, Files.readAllBytes(new File("src/main/res/raw", file).toPath()), "text/html; charset=utf-8");
        }
        if (file.endsWith(".zip") && packageOf(s, file.substring(0, file.length() - 4)) != null) {
            return s.bytes(200, zip(s, file.substring(0, file.length() - 4)), "application/zip");
        }
        return s.reply(404, json("message", "No such file"));
    }

    private static Object packageFile(StubServer s, String folder, String file) {
        if (folder.equals("media") || folder.equals("resources")) return media(s, file);
        JsonObject pkg = packageOf(s, folder);
        if (pkg == null) return s.reply(404, json("message", "No such package"));
        if (file.equals("index.html")) return s.bytes(200, page(pkg, isScorm(s, folder)).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        if (file.equals("imsmanifest.xml")) return s.bytes(200, manifest(pkg).getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8");
        if (file.equals("summary.pdf")) return s.bytes(200, pdf(str(pkg, "title") + " summary", 1), "application/pdf");
        return s.reply(404, json("message", "No such file"));
    }

    private static Object media(StubServer s, String file) {
        if (file.endsWith(".pdf")) return s.bytes(200, pdf(file.substring(0, file.length() - 4).replace('_', ' '), 2), "application/pdf");
        if (file.endsWith(".wav")) return s.bytes(200, wav(), "audio/wav");
        return s.reply(404, json("message", "No such file"));
    }

    /** Whether the modules built on the package are SCORM (else plain HTML, completed when left). */
    private static boolean isScorm(StubServer s, String pkg) {
        for (JsonElement e : pages(s)) {
            for (JsonObject m : modules(e.getAsJsonObject())) {
                boolean uses = pkg.equalsIgnoreCase(str(m, "package"));
                if (m.has("languages")) for (JsonElement l : m.getAsJsonArray("languages")) uses |= pkg.equalsIgnoreCase(str(l.getAsJsonObject(), "package"));
                if (uses) return !"nonSCORM".equalsIgnoreCase(str(m, "actualModuleType"));
            }
        }
        return true;
    }

    private static synchronized byte[] zip(StubServer s, String pkg) throws IOException {
        byte[] cached = zips.get(pkg);
        if (cached != null) return cached;
        JsonObject p = packageOf(s, pkg);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("imsmanifest.xml"));
            zip.write(manifest(p).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page(p, isScorm(s, pkg)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("summary.pdf"));
            zip.write(pdf(str(p, "title") + " summary", 1));
            zip.closeEntry();
        }
        zips.put(pkg, bytes.toByteArray());
        return bytes.toByteArray();
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String manifest(JsonObject pkg) {
        String id = esc(str(pkg, "package")), title = esc(str(pkg, "title"));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<manifest identifier=\"" + id + "\" version=\"1\" xmlns=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\""
                + " xmlns:adlcp=\"http://www.adlnet.org/xsd/adlcp_rootv1p2\">\n"
                + "  <organizations default=\"org\">\n    <organization identifier=\"org\">\n      <title>" + title + "</title>\n"
                + "      <item identifier=\"item1\" identifierref=\"res1\"><title>" + title + "</title></item>\n"
                + "    </organization>\n  </organizations>\n"
                + "  <resources>\n    <resource identifier=\"res1\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"index.html\">\n"
                + "      <file href=\"index.html\"/>\n    </resource>\n  </resources>\n</manifest>\n";
    }

    /**
     * The package's page: its texts one at a time with Back / Next and a link to its summary PDF. A SCORM package
     * finds the LMS API in a parent window, starts at the stored lesson_location and completes on the last page.
     */
    private static String page(JsonObject pkg, boolean scorm) {
        String title = esc(str(pkg, "title"));
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>" + title + "</title>\n<script>\n"
                + "var pages = " + GSON.toJson(pkg.getAsJsonArray("pages")) + ", page = 0;\n"
                + "function findAPI(w) { for (var i = 0; w && i < 10; i++) { if (w.API) return w.API; if (w.parent === w) break; w = w.parent; } return null; }\n"
                + "var api = " + (scorm ? "findAPI(window)" : "null") + ";\n"
                + "function show(i) {\n"
                + "  page = i;\n"
                + "  document.getElementById('text').textContent = pages[i];\n"
                + "  document.getElementById('count').textContent = (i + 1) + ' / ' + pages.length;\n"
                + "  if (!api) return;\n"
                + "  api.LMSSetValue('cmi.core.lesson_location', String(i));\n"
                + "  if (i === pages.length - 1) api.LMSSetValue('cmi.core.lesson_status', 'completed');\n"
                + "  else if (api.LMSGetValue('cmi.core.lesson_status') === '') api.LMSSetValue('cmi.core.lesson_status', 'incomplete');\n"
                + "  api.LMSCommit('');\n"
                + "}\n"
                + "window.onload = function () {\n"
                + "  var at = 0;\n"
                + "  if (api) { api.LMSInitialize(''); at = parseInt(api.LMSGetValue('cmi.core.lesson_location'), 10); }\n"
                + "  show(isNaN(at) ? 0 : Math.max(0, Math.min(at, pages.length - 1)));\n"
                + "};\n"
                + "</script>\n</head>\n<body>\n<h1>" + title + "</h1>\n<p id=\"text\"></p>\n<p id=\"count\"></p>\n"
                + "<button onclick=\"show(Math.max(0, page - 1))\">Back</button>\n"
                + "<button onclick=\"show(Math.min(pages.length - 1, page + 1))\">Next</button>\n"
                + "<p><a href=\"summary.pdf\" onclick=\"if (window.AndroidFunction) { AndroidFunction.openLink('summary.pdf'); return false; }\">Summary (PDF)</a></p>\n"
                + "</body>\n</html>\n";
    }

    /** A PDF 1.4 of the given number of pages, each with the title and its page number. */
    static byte[] pdf(String title, int pageCount) {
        String text = title.replaceAll("[^A-Za-z0-9 ._-]", " ");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pageCount + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pageCount; i++) {
            String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj 0 -40 Td (Page " + (i + 1) + " of " + pageCount + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (5 + 2 * i) + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Half a second of a 440 Hz tone: a PCM WAV file, 8 kHz, 16-bit mono. */
    static byte[] wav() {
        int rate = 8000, samples = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        return b.array();
    }
}
