package com.zennenor.eshiksha.stubserver;

import static com.zennenor.eshiksha.stubserver.StubServer.json;
import static com.zennenor.eshiksha.stubserver.StubServer.num;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static com.zennenor.eshiksha.stubserver.StubServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Classroom (ILT) and webinar part: schedules per module ("iltSchedules"), the user's requests and
 * availability answers ("iltRequests": userId, scheduleId, moduleId, courseId, status), webinar enrolment
 * requests, attendance ("iltAttendance") with the per-user OTPs of a schedule ("iltAttendanceOtps"; a wrong
 * one is 400 {"message":"InvalidData"}, a second mark 400 {"message":"duplicate"}), OTP regeneration (sent
 * to the user's outbox), and calendar events ("calendarEvents": kind learner/trainer/organisation, start
 * "yyyy-MM-ddTHH:mm:ss") by date range, academies ("academies").
 */
final class IltEndpoints {
    private IltEndpoints() {}

    static void register(StubServer s) {
        // A classroom module: the registered schedule with its availability, or the schedules to request.
        s.on("GET", "api/v1/ILTRequestResponse/GetByModuleID/{moduleID}/{courseID}", r -> moduleSchedules(s, r));
        s.on("GET", "api/v1/ScheduleEnrollmentRequest/GetByModuleID/{moduleID}/{courseID}", r -> moduleSchedules(s, r));
        s.on("POST", "api/v1/ILTRequestResponse/PostRequest", r -> {
            JsonObject b = r.obj();
            String status = str(b, "trainingRequesStatus");
            JsonObject mine = request(s, r.user, num(b, "moduleID"));
            if ("Requested".equalsIgnoreCase(status)) {
                if (mine != null) return s.reply(400, json("description", "A schedule of this module is already requested."));
                s.list("iltRequests").add(json("userId", str(r.user, "userId"), "scheduleId", num(b, "scheduleID"),
                        "moduleId", num(b, "moduleID"), "courseId", num(b, "courseID"), "status", status));
            } else {
                if (mine == null || num(mine, "scheduleId") != num(b, "scheduleID"))
                    return s.reply(400, json("description", "You are not registered for this schedule."));
                mine.addProperty("status", status);
            }
            return true;
        });
        // Webinar enrolment requests.
        s.on("GET", "api/v1/ScheduleEnrollmentRequest/GetCourseRequestedFrom/{courseID}", r ->
                json("requestedFrom", "Supervisor", "requestedFromLevel", 1));
        s.on("POST", "api/v1/ScheduleEnrollmentRequest", r -> {
            JsonObject b = r.obj();
            if (request(s, r.user, num(b, "moduleID")) != null) return s.reply(400, json("description", "Already requested"));
            s.list("iltRequests").add(json("userId", str(r.user, "userId"), "scheduleId", num(b, "scheduleID"),
                    "moduleId", num(b, "moduleID"), "courseId", num(b, "courseID"), "status", "Requested",
                    "requestedFrom", str(b, "requestedFrom")));
            return json("description", "SUCCESS");
        });
        // Attendance lists (the trainer's schedules) and a schedule by id.
        s.on("POST", "api/v1/ILTSchedule/GetScheduleData", r -> {
            String search = r.p("searchText"), filter = r.p("Search");
            JsonArray list = where(s.list("iltSchedules"), o -> StubServer.matches(o, search, "courseName", "moduleName", "scheduleCode")
                    && StubServer.matches(o, filter, "scheduleCode", "courseName", "moduleName", "courseType"));
            return StubServer.page(view(list), Math.max(1, r.pInt("Page")), Math.max(1, r.pInt("PageSize")));
        });
        s.on("POST", "api/v1/ILTSchedule/GetScheduleDetailsByID", r -> {
            JsonObject o = s.find("iltSchedules", "id", r.pInt("scheduleId"));
            return o == null ? s.reply(204, null) : view(o);
        });
        // Attendance: by a scanned user id, by the user's OTP, or (webinars) on joining the meeting.
        s.on("POST", "api/v1/ILTTrainingAttendance", r -> attendance(s, r, true));
        s.on("POST", "api/v1/ILTTrainingAttendance/UpdateILTTrainingAttendance", r -> attendance(s, r, false));
        s.on("POST", "api/v1/ILTTrainingAttendance/RegenerateOTP", r -> {
            JsonObject b = r.obj();
            String mobile = str(b, "MobileNumber");
            JsonObject u = s.user(str(b, "EUserID"));
            if (u == null && mobile != null) u = s.find("users", "mobileNumber", mobile);
            if (u == null) return false;
            int schedule = num(b, "scheduleId");
            String otp = StubServer.code(6), uid = str(u, "userId");
            JsonObject o = StubServer.first(s.list("iltAttendanceOtps"), x -> num(x, "scheduleId") == schedule && uid.equalsIgnoreCase(str(x, "userId")));
            if (o == null) {
                o = json("scheduleId", schedule, "userId", uid);
                s.list("iltAttendanceOtps").add(o);
            }
            o.addProperty("otp", otp);
            s.send(str(u, "userId"), "Your attendance OTP for " + str(b, "courseTitle") + " is " + otp);
            return true;
        });
        // Calendar.
        s.on("POST", "api/v1/calendar/ILTCalenderData", r -> events(s, r, "learner"));
        s.on("POST", "api/v1/calendar/ILTCalenderDataForTrainer", r -> events(s, r, "trainer"));
        s.on("POST", "api/v1/calendar/OrganizationCalenderData", r -> events(s, r, "organisation"));
        s.on("GET", "api/v1/ILTSchedule/GetAcademyTypeAhead/Internal", r -> s.list("academies"));
    }

    /** The user's request for a module (any status), or null. */
    private static JsonObject request(StubServer s, JsonObject user, int moduleId) {
        return StubServer.first(s.list("iltRequests"), o -> num(o, "moduleId") == moduleId
                && str(o, "userId").equalsIgnoreCase(str(user, "userId")));
    }

    private static Object moduleSchedules(StubServer s, StubServer.Req r) {
        int moduleId = r.pInt("moduleID");
        JsonArray schedules = where(s.list("iltSchedules"), o -> num(o, "moduleId") == moduleId);
        if (schedules.size() == 0) return s.reply(204, null);
        JsonObject mine = request(s, r.user, moduleId);
        JsonObject out = json("moduleID", moduleId, "moduleName", str(schedules.get(0).getAsJsonObject(), "moduleName"),
                "overallStatus", mine == null || str(mine, "overallStatus") == null ? "" : str(mine, "overallStatus"));
        JsonArray list = new JsonArray();
        for (JsonElement e : schedules) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("trainer");
            o.addProperty("scheduleID", num(o, "id"));
            o.addProperty("trainingRequesStatus", mine != null && num(mine, "scheduleId") == num(o, "id") ? str(mine, "status") : "");
            list.add(o);
            String status = str(o, "trainingRequesStatus");
            if (status.equalsIgnoreCase("Registered") || status.equalsIgnoreCase("Availability") || status.equalsIgnoreCase("Unavailability"))
                out.add("apiRequestScheduleDetailsForRegistered", o);
        }
        out.add("apiRequestScheduleDetails", list);
        return out;
    }

    /** A schedule as the attendance screens read it (ModelScheduleNewDetails). */
    private static JsonObject view(JsonObject o) {
        return json("id", num(o, "id"), "courseID", num(o, "courseID"), "moduleId", num(o, "moduleId"),
                "courseName", str(o, "courseName"), "moduleName", str(o, "moduleName"), "courseType", str(o, "courseType"),
                "scheduleCode", str(o, "scheduleCode"), "startDate", str(o, "startDate"), "endDate", str(o, "endDate"),
                "startTime", str(o, "startTime"), "endTime", str(o, "endTime"), "placeName", str(o, "placeName"),
                "place", str(o, "city"), "postalAddress", str(o, "postalAddress"), "venue", str(o, "placeName"));
    }

    private static JsonArray view(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(view(e.getAsJsonObject()));
        return out;
    }

    private static Object attendance(StubServer s, StubServer.Req r, boolean withOtp) {
        for (JsonElement e : r.array()) {
            JsonObject a = e.getAsJsonObject();
            int schedule = num(a, "scheduleId");
            String userId = str(a, "EUserID") == null || str(a, "EUserID").isEmpty() ? str(a, "userId") : str(a, "EUserID");
            String otp = str(a, "OTP");
            if (withOtp && otp != null && !otp.isEmpty()) {
                String who = userId == null || userId.isEmpty() ? null : userId;
                JsonObject match = StubServer.first(s.list("iltAttendanceOtps"), o -> num(o, "scheduleId") == schedule
                        && otp.equals(str(o, "otp")) && (who == null || who.equalsIgnoreCase(str(o, "userId"))));
                if (match == null) return s.reply(400, json("message", "InvalidData", "description", "Invalid OTP"));
                userId = str(match, "userId");
            }
            JsonObject u = userId == null ? null : s.user(userId);
            if (u == null && userId != null) u = s.find("users", "id", userId);
            if (u == null) return s.reply(400, json("message", "InvalidData", "description", "Unknown user"));
            String uid = str(u, "userId");
            if (StubServer.first(s.list("iltAttendance"), o -> num(o, "scheduleId") == schedule && uid.equalsIgnoreCase(str(o, "userId"))) != null)
                return s.reply(400, json("message", "duplicate", "description", "Attendance is already marked"));
            s.list("iltAttendance").add(json("scheduleId", schedule, "userId", uid, "courseId", num(a, "courseId"),
                    "moduleId", num(a, "moduleId"), "status", str(a, "AttendanceStatus"), "date", str(a, "attendanceDate")));
        }
        return true;
    }

    private static Object events(StubServer s, StubServer.Req r, String kind) {
        String from = day(r.p("fromDate")), to = day(r.p("toDate"));
        int academy = r.pInt("academyId");
        String uid = str(r.user, "userId");
        return where(s.list("calendarEvents"), o -> kind.equals(str(o, "kind"))
                && (str(o, "userId") == null || str(o, "userId").equalsIgnoreCase(uid))
                && (academy == 0 || num(o, "academyId") == academy)
                && day(str(o, "start")).compareTo(from) >= 0 && day(str(o, "start")).compareTo(to) <= 0);
    }

    private static String day(String date) { return date == null || date.length() < 10 ? "" : date.substring(0, 10); }
}
