package com.zennenor.eshiksha.ilt;

import static com.zennenor.eshiksha.ilt.IltSteps.open;
import static com.zennenor.eshiksha.ilt.IltSteps.row;
import static com.zennenor.eshiksha.ilt.IltSteps.tap;
import static com.zennenor.eshiksha.ilt.IltSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityWebinarSchedules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: a webinar module's schedule: request enrolment, then join the meeting (attendance is marked). */
@RunWith(RobolectricTestRunner.class)
public class WebinarTest {
    private static final String LINK = "https://meet.example.org/j/9003";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    /** As the course page starts it: the webinar module (with its schedule and meeting) and the course id. */
    private static Intent webinarModule() {
        ModelCourseModules<?> module = StubServer.GSON.fromJson("{\"moduleId\": 5022, \"moduleName\": \"Follow-up webinar\","
                + " \"moduleType\": \"Webinar\", \"scheduleID\": 9003, \"scheduleCode\": \"CS-201-W\", \"startDate\": \"2026-12-27 11:00:00\","
                + " \"startTime\": \"11:00\", \"endTime\": \"12:00\", \"address\": \"Online\", \"city\": \"Online\", \"eventLogo\": \"\","
                + " \"apiteams\": [], \"apizooms\": [{\"zoom_link\": \"" + LINK + "\", \"enableSchedule\": true,"
                + " \"scheduleTime\": \"11:00 - 12:00\", \"scheduleCode\": \"CS-201-W\"}]}", ModelCourseModules.class);
        return IltSteps.intent(ActivityWebinarSchedules.class).putExtra("courseId", 502).putExtra("moduleDetailsList", module);
    }

    @Test
    public void learnerRequestsEnrolmentAndJoinsTheMeeting() throws Exception {
        ActivityWebinarSchedules screen = open(ActivityWebinarSchedules.class, webinarModule());
        assertEquals("Follow-up webinar", text(screen, R.id.textTitle));

        tap(screen.findViewById(R.id.requestschedule));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_yes));
        JsonObject request = server.find("iltRequests", "userId", "cif1001");
        assertEquals(9003, StubServer.num(request, "scheduleId"));
        assertEquals("Supervisor", StubServer.str(request, "requestedFrom"));
        assertEquals("Requested", text(screen, R.id.availableStatus));

        RecyclerView meetings = screen.findViewById(R.id.recycler_webinar_schedules);
        tap(row(meetings, 0).findViewById(R.id.joinZoomMeeting));
        assertEquals(LINK, IltSteps.next(screen).getDataString());
        JsonObject attended = server.find("iltAttendance", "scheduleId", 9003);
        assertNotNull(attended);
        assertEquals("cif1001", StubServer.str(attended, "userId"));
    }
}
