/*
 * Follows a webinar module from the course page to the meeting. The course page is opened with the
 * extras a course list passes, its module list is scanned for the webinar row, and the screen that
 * row starts is opened. The learner then confirms an enrolment request and taps join on the first
 * meeting row. Assertions read the stub's iltRequests and iltAttendance lists and the intent fired
 * by the join button.
 */
package com.zennenor.eshiksha.ilt;

import static com.zennenor.eshiksha.ilt.IltSteps.open;
import static com.zennenor.eshiksha.ilt.IltSteps.row;
import static com.zennenor.eshiksha.ilt.IltSteps.tap;
import static com.zennenor.eshiksha.ilt.IltSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityWebinarSchedules;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A webinar module's schedule, from the course page: request enrolment, then join the meeting (attendance is marked). */
@RunWith(RobolectricTestRunner.class)
public class WebinarTest {
    /**
     * The join button must fire an intent whose data string equals this value.
     */
    private static final String LINK = "https://meet.example.org/j/9003";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    /** The course page of course 502 as a course list opens it; its webinar module, tapped, starts the webinar screen. */
    private static ActivityWebinarSchedules fromCoursePage() throws Exception {
        // Every extra is supplied, empty strings included, so that the page opens the way a course
        // list starts it.
        Intent course = IltSteps.intent(CourseDetailsNewActivity.class).putExtra("ThumbnailPath", "").putExtra("CourseCode", "CS-201")
                .putExtra("CourseTitle", "Customer service basics").putExtra("CourseDescription", "").putExtra("CourseId", 502)
                .putExtra("CourseType", "Classroom").putExtra("CourseConfigType", "SelfEnroll").putExtra("IsCourseCourseApplicable", true)
                .putExtra("CourseApprovalStatus", "");
        CourseDetailsNewActivity page = open(CourseDetailsNewActivity.class, course);
        RecyclerView modules = page.findViewById(R.id.recyclerModuleList);
        // Each row is scrolled into view before its title is read; if no title matches, next(page)
        // fails with "no screen started".
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            View module = row(modules, i);
            if (text(module, R.id.title_module).equals("Follow-up webinar")) tap(module.findViewById(R.id.cardCourseModule));
        }
        return open(ActivityWebinarSchedules.class, IltSteps.next(page));
    }

    @Test
    public void learnerRequestsEnrolmentAndJoinsTheMeeting() throws Exception {
        ActivityWebinarSchedules screen = fromCoursePage();
        assertEquals("Follow-up webinar", text(screen, R.id.textTitle));

        tap(screen.findViewById(R.id.requestschedule));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Enrolment is only requested after the confirmation dialog's yes button is tapped.
        tap(confirm.findViewById(R.id.btn_yes));
        JsonObject request = server.find("iltRequests", "userId", "cif1001");
        assertEquals(9003, StubServer.num(request, "scheduleId"));
        // The record must carry schedule 9003 and requestedFrom Supervisor, and the screen's
        // status label must switch to Requested.
        assertEquals("Supervisor", StubServer.str(request, "requestedFrom"));
        assertEquals("Requested", text(screen, R.id.availableStatus));

        RecyclerView meetings = screen.findViewById(R.id.recycler_webinar_schedules);
        tap(row(meetings, 0).findViewById(R.id.joinZoomMeeting));
        // One join tap both starts the meeting intent and posts attendance for schedule 9003, so
        // both results are checked after it.
        assertEquals(LINK, IltSteps.next(screen).getDataString());
        JsonObject attended = server.find("iltAttendance", "scheduleId", 9003);
        assertNotNull(attended);
        assertEquals("cif1001", StubServer.str(attended, "userId"));
    }
}
