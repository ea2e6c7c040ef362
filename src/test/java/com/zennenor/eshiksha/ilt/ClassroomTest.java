/*
 * Covers the classroom module page, ILTCourseActivity, started with the extras from
 * classroomModule. With no earlier request the learner sees two schedules, picks the second and
 * sends a request. With a Registered record seeded, the approved card lets the learner send
 * availability. With a Requested record seeded, a second request adds nothing. Each outcome is
 * read from the screen's public fields and views and from the stub server's iltRequests list.
 */
package com.zennenor.eshiksha.ilt;

import static com.zennenor.eshiksha.ilt.IltSteps.open;
import static com.zennenor.eshiksha.ilt.IltSteps.tap;
import static com.zennenor.eshiksha.ilt.IltSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ILTCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A classroom module from the course page: its schedules, a slot requested, availability given. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("cif1001", "Learn@123");
    }

    /** As the course page starts it for module 5021 ("Classroom") of course 502. */
    static Intent classroomModule() {
        // The extra keys must match what the screen reads; the seeded requests below use the same
        // course 502 and module 5021.
        return IltSteps.intent(ILTCourseActivity.class).putExtra("CourseID", 502).putExtra("ModuleID", 5021)
                .putExtra("ModuleTitle", "Classroom day").putExtra("ModuleDescription", "The one-day session.");
    }

    @Test
    public void learnerPicksAScheduleAndRequestsIt() throws Exception {
        ILTCourseActivity screen = open(ILTCourseActivity.class, classroomModule());
        ListView list = screen.findViewById(R.id.listSchedules);
        assertEquals(2, list.getAdapter().getCount());

        // Rows are built straight from the adapter, so each reflects the adapter's state at call
        // time; first is kept so it can be passed back as a convertView later.
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("CS-201-B", text(second, R.id.scheduleCode));
        // Choosing the radio on the second row, schedule CS-201-B, is what makes the request
        // button visible.
        tap(second.findViewById(R.id.radioPending));
        assertEquals(View.VISIBLE, screen.mButtonRequest.getVisibility());
        tap(screen.mButtonRequest);

        JsonObject request = server.find("iltRequests", "userId", "cif1001");
        // 9002 is the second schedule's id, so the request carries the row that was picked.
        assertEquals(9002, StubServer.num(request, "scheduleId"));
        assertEquals("Requested", StubServer.str(request, "status"));
        assertTrue(screen.isRequested);
        assertEquals(View.GONE, screen.mButtonRequest.getVisibility());
        // Building row 1 again with no convertView gives a fresh view showing the requested label.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(screen.getString(R.string.requested), text(row, R.id.requestedText));
        // Row 0 is rebuilt into the kept view, and its radio is now hidden, so no other schedule
        // can be picked after a request.
        assertEquals(View.GONE, list.getAdapter().getView(0, first, list).findViewById(R.id.radioPending).getVisibility());
    }

    @Test
    public void registeredLearnerGivesAvailability() throws Exception {
        // The record is seeded before the screen opens, so its first load already sees the learner
        // as registered.
        server.list("iltRequests").add(StubServer.json("userId", "cif1001", "scheduleId", 9001, "moduleId", 5021,
                "courseId", 502, "status", "Registered"));
        ILTCourseActivity screen = open(ILTCourseActivity.class, classroomModule());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardApproved).getVisibility());

        // A plain click is enough for the radio; the submit tap that follows settles the server
        // call.
        screen.findViewById(R.id.radioAvailable).performClick();
        tap(screen.findViewById(R.id.buttonSubmit));

        // The same record's status changes from Registered to Availability.
        assertEquals("Availability", StubServer.str(server.find("iltRequests", "userId", "cif1001"), "status"));
        assertEquals(screen.getString(R.string.available), text(screen, R.id.availabilityConfirmation));
        assertEquals(View.GONE, screen.findViewById(R.id.buttonSubmit).getVisibility());
    }

    @Test
    public void aModuleAlreadyRequestedTakesNoSecondRequest() throws Exception {
        server.list("iltRequests").add(StubServer.json("userId", "cif1001", "scheduleId", 9001, "moduleId", 5021,
                "courseId", 502, "status", "Requested"));
        ILTCourseActivity screen = open(ILTCourseActivity.class, classroomModule());
        assertTrue(screen.isRequested);
        assertEquals(View.GONE, screen.mButtonRequest.getVisibility());

        ListView list = screen.findViewById(R.id.listSchedules);
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.radioPending));
        tap(screen.mButtonRequest);
        // Counts every record of this learner, including the seeded one; a count of 1 means the
        // tap posted nothing.
        assertEquals(1, StubServer.where(server.list("iltRequests"), o -> "cif1001".equals(StubServer.str(o, "userId"))).size());
    }
}
