/*
 * Sets the server's COURSE_ENROLL parameter to one mode per test and opens the catalogue screen as
 * the dashboard card does. It then checks what the row of course 523 offers and what a tap does:
 * which screen starts, which server list (enrollments or courseRequests) gains a record, and which
 * button or toast appears. catalogueRow always sets the mode before opening the screen. The
 * enrolment() and request() lookups search the server after the fact, so a null result shows
 * nothing was written.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static com.zennenor.eshiksha.stubserver.StubServer.first;
import static com.zennenor.eshiksha.stubserver.StubServer.num;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Enrolling from the catalogue, by the organisation's enrolment mode: self-enrol, training approval (a request),
 * direct access (no enrolment, the course opens), no access (nothing offered).
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTest {
    /**
     * Used to find the row by title; it must be the title of COURSE_ID in the server data for the
     * server-side lookups to match.
     */
    private static final String COURSE = "Data privacy at work";
    private static final int COURSE_ID = 523;
    /**
     * A fresh signed-in server for each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** The catalogue as the dashboard's catalogue card opens it; the row of the course, not taken by the user. */
    private View catalogueRow(String mode) throws Exception {
        // Set before open(), so the catalogue loads with this mode already in the server's
        // parameters.
        enrolmentMode(server, mode);
        // status is the string "null", not a missing extra, because intent() stores any value that
        // is not Boolean or Integer as a String.
        catalogue = open(AllCoursesActivity.class, intent(AllCoursesActivity.class, "PageTitle", "catalogue", "status", "null"));
        return row(catalogue.findViewById(R.id.recyclerCourses), COURSE);
    }

    /**
     * Assigned by catalogueRow, so tests can read the intents the catalogue started; it is null
     * until catalogueRow runs.
     */
    private AllCoursesActivity catalogue;

    /**
     * The signed-in user's first enrolment in COURSE_ID, or null when there is none.
     */
    private JsonObject enrolment() {
        return first(server.list("enrollments"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == COURSE_ID);
    }

    /**
     * The same lookup in courseRequests, where training approval puts its request.
     */
    private JsonObject request() {
        return first(server.list("courseRequests"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == COURSE_ID);
    }

    /** An end user ("EU") who taps Enrol is checked for applicability and sent to the course page, which enrols. */
    @Test
    public void selfEnrolSendsAnEndUserToTheCoursePageWhichEnrols() throws Exception {
        View row = catalogueRow("SelfEnroll");
        // isShown checks the view and all its parents, so the request button must be hidden in
        // self-enrol mode.
        assertFalse(row.findViewById(R.id.requestButton).isShown());

        tap(row.findViewById(R.id.enrollButton));
        Intent course = next(catalogue);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(course));
        assertEquals(COURSE_ID, course.getIntExtra("CourseId", 0));
        // Robolectric only records the started intent, so the test launches the details page
        // itself; the enrolment comes from that page's own enrollButton.
        CourseDetailsNewActivity page = open(CourseDetailsNewActivity.class, course);
        tap(page.findViewById(R.id.enrollButton));
        assertNotNull(enrolment());
    }

    /** Other roles enrol directly from the catalogue row. */
    @Test
    public void selfEnrolEnrolsAUserOfAnotherRole() throws Exception {
        // The role is changed on the server and the user then signs in again, so the new session
        // carries the new role.
        server.find("users", "userId", "cif1001").addProperty("userRole", "SOU");
        TestServer.signIn("cif1001", "Learn@123");
        View row = catalogueRow("SelfEnroll");

        tap(row.findViewById(R.id.enrollButton));
        assertNotNull(enrolment());
        // The same row view is checked, so the catalogue must update the row in place after
        // enrolling.
        assertTrue(row.findViewById(R.id.enrolledButton).isShown());
    }

    @Test
    public void trainingApprovalSendsARequestAndShowsItRequested() throws Exception {
        View row = catalogueRow("TrainingApproval");
        assertFalse(row.findViewById(R.id.enrollButton).isShown());

        tap(row.findViewById(R.id.requestButton));
        assertEquals("Requested", str(request(), "requestStatus"));
        // A request alone creates no enrolment.
        assertNull(enrolment());
        RecyclerView list = catalogue.findViewById(R.id.recyclerCourses);
        // The row is fetched again by title, so the check reads the row as the list binds it after
        // the request.
        assertTrue(row(list, COURSE).findViewById(R.id.requestedButton).isShown());
    }

    @Test
    public void directAccessOpensTheCourseWithoutEnrolment() throws Exception {
        View row = catalogueRow("DirectAccess");
        assertFalse(row.findViewById(R.id.enrollButton).isShown());
        assertFalse(row.findViewById(R.id.requestButton).isShown());

        // The whole row is tapped, since neither button is shown in this mode.
        tap(row);
        Intent course = next(catalogue);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(course));
        assertEquals(COURSE_ID, course.getIntExtra("CourseId", 0));
        assertTrue(course.getBooleanExtra("isEnteredFromCourseLibrary", false));
    }

    @Test
    public void noAccessOffersNothingAndDoesNotOpen() throws Exception {
        View row = catalogueRow("NoAccess");
        assertFalse(row.findViewById(R.id.enrollButton).isShown());
        assertFalse(row.findViewById(R.id.requestButton).isShown());

        tap(row);
        // Only the start of the toast text is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Send request to access course"));
        // Read directly rather than through next(), which would fail when no screen was started.
        assertNull(shadowOf(catalogue).getNextStartedActivity());
        assertNull(enrolment());
    }
}
