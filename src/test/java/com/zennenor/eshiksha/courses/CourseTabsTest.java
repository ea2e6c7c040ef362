/*
 * Robolectric tests for the four course-list fragments, each attached alone to a bare
 * AppCompatActivity by tab, the way a pager page shows it. setUp signs in and keeps the stub
 * server, so a test can change the server's data before a tab is hosted. Such changes include
 * removing the COURSE_ENROLL configuration, emptying or breaking the course lists, or stopping the
 * server. Because tab attaches and loads the fragment only when it is called, any data change must
 * come before the call. Tests then check the list's rows, the empty-state and progress views,
 * toasts, the next started activity, and the records the server stored.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static com.zennenor.eshiksha.stubserver.StubServer.first;
import static com.zennenor.eshiksha.stubserver.StubServer.num;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.fragment.FragmentAssignedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentAvailableCourses;
import com.zennenor.eshiksha.view.fragment.FragmentCompletedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentInProgressCourses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The course tabs (assigned, in progress, catalogue, completed) as the learning-path screen's pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {
    /**
     * The stub server from signedIn. Tests edit its lists and data to steer what the fragments
     * receive, and read back what they sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** The tab shown in a screen, as a pager page is. */
    private static RecyclerView tab(Fragment fragment) throws Exception {
        // A fresh host activity is built on every call, so each fragment instance gets its own
        // screen and its own queue of started activities.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists. settle then lets its course
        // request finish before the list is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.settle();
        // getView is non-null only because the fragment was committed synchronously just above.
        // Every tab's layout is expected to hold a recyclerCourses list.
        return fragment.getView().findViewById(R.id.recyclerCourses);
    }

    @Test
    public void tabsListTheUsersCoursesByStatus() throws Exception {
        // The assigned tab is checked by its count of 11 rows; the other two tabs are checked by
        // their titles in order.
        assertEquals(11, tab(new FragmentAssignedCourses()).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Health insurance products", "Spotting suspicious transactions", "Workplace safety"),
                titles(tab(new FragmentInProgressCourses())));
        assertEquals(Arrays.asList("Giving feedback", "Anti-money laundering essentials", "Code of conduct"),
                titles(tab(new FragmentCompletedCourses())));
    }

    /** Taps the course in the tab, shown anew, and gives the screen the tap started. */
    private static String opened(Fragment fragment, String title) throws Exception {
        // Because opened calls tab, each use hosts a new fragment instance in a new activity. That
        // is why the callers pass a new fragment every time.
        tap(row(tab(fragment), title));
        return screenOf(next(fragment.getActivity()));
    }

    @Test
    public void coursesOpenWithoutTheEnrolConfiguration() throws Exception {
        // Removing the configurable parameter whose code is COURSE_ENROLL runs the fragments
        // without the enrol configuration.
        server.list("configurableParameters").remove(server.find("configurableParameters", "code", "COURSE_ENROLL"));
        String details = CourseDetailsNewActivity.class.getName();
        assertEquals(details, opened(new FragmentAssignedCourses(), "Health insurance products"));
        // its prerequisite is done
        assertEquals(details, opened(new FragmentAssignedCourses(), "Spotting suspicious transactions"));
        // The in-progress tab must also open the details screen for the same course.
        assertEquals(details, opened(new FragmentInProgressCourses(), "Health insurance products"));
    }

    @Test
    public void catalogueAndCompletedCoursesOpenWithoutTheEnrolConfiguration() throws Exception {
        server.list("configurableParameters").remove(server.find("configurableParameters", "code", "COURSE_ENROLL"));
        String details = CourseDetailsNewActivity.class.getName();
        assertEquals(details, opened(new FragmentCompletedCourses(), "Code of conduct"));
        FragmentAvailableCourses catalogue = new FragmentAvailableCourses();
        // The catalogue fragment is kept in a variable, because after the tap its activity is
        // needed to read what was started.
        RecyclerView list = tab(catalogue);
        // not enrolled: without the mode the catalogue opens nothing on a tap
        tap(row(list, "Data privacy at work").findViewById(R.id.cardCourseItem));
        // A null next started activity shows that tapping a course the user is not enrolled in
        // started nothing.
        assertNull(shadowOf(catalogue.getActivity()).getNextStartedActivity());
        tap(row(list, "Health insurance products").findViewById(R.id.cardCourseItem));
        assertEquals(details, screenOf(next(catalogue.getActivity())));
    }

    @Test
    public void tabsWithoutCoursesSaySo() throws Exception {
        // Gson's add replaces an existing member, so the enrollments and courses lists become
        // empty arrays.
        server.data().add("enrollments", new JsonArray());
        server.data().add("courses", new JsonArray());  // nor has the catalogue any
        for (Fragment fragment : Arrays.asList(new FragmentAssignedCourses(), new FragmentInProgressCourses(),
                new FragmentCompletedCourses(), new FragmentAvailableCourses())) {
            tab(fragment);
            // Each of the four tabs must show its textNoCourse view when its list comes back
            // empty.
            assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.textNoCourse).getVisibility());
        }
    }

    @Test
    public void tabsSayWhenTheServerFailsTheCourseList() throws Exception {
        server.data().addProperty("courses", "");  // the server fails on course lists (500)
        for (Fragment fragment : Arrays.asList(new FragmentCompletedCourses(), new FragmentAvailableCourses())) {
            tab(fragment);
            // Only the completed and catalogue tabs are checked here. The progress bar must be
            // hidden and the server_error string shown as a toast, so the tab is not left loading.
            assertEquals(View.GONE, fragment.getView().findViewById(R.id.progressBar).getVisibility());
            assertEquals(fragment.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void leavingTabsBeforeTheirCallsFailDoesNotCrash() throws Exception {
        FragmentCompletedCourses completed = new FragmentCompletedCourses();
        FragmentAvailableCourses catalogue = new FragmentAvailableCourses();
        // Both tabs are hosted, and the enroll button is taken while the server still runs, so
        // that their views exist.
        tab(completed);
        View enroll = row(tab(catalogue), "Data privacy at work").findViewById(R.id.enrollButton);
        server.stop();
        try {
            // With the server stopped, these calls start course-list requests that will fail.
            completed.getCourseAndCategories();
            catalogue.getCourseAndCategories();
            enroll.performClick();
            // Both fragments are removed before settle delivers the failed responses, so the
            // failures arrive with no fragment attached. The test passes if nothing throws.
            completed.getActivity().getSupportFragmentManager().beginTransaction().remove(completed).commitNow();
            catalogue.getActivity().getSupportFragmentManager().beginTransaction().remove(catalogue).commitNow();
            TestServer.settle();
        } finally {
            // The server is restarted in finally, even if a step above throws.
            server.start();
        }
    }

    @Test
    public void tabsWithoutASessionSendTheUserToSignIn() throws Exception {
        // Clearing the static session object leaves every tab without a signed-in user, and each
        // must then start LoginActivity.
        SessionStore.modelLoginResponse = null;
        for (Fragment fragment : Arrays.asList(new FragmentAssignedCourses(), new FragmentInProgressCourses(),
                new FragmentCompletedCourses(), new FragmentAvailableCourses())) {
            tab(fragment);
            assertEquals(LoginActivity.class.getName(), screenOf(next(fragment.getActivity())));
        }
    }

    @Test
    public void catalogueTabEnrolsTheUser() throws Exception {
        RecyclerView catalogue = tab(new FragmentAvailableCourses());
        // The catalogue shows one row for every course the server holds.
        assertEquals(server.list("courses").size(), catalogue.getAdapter().getItemCount());

        View row = row(catalogue, "Data privacy at work");
        tap(row.findViewById(R.id.enrollButton));
        // Enrolling must add an enrollment record for user cif1001 with the course id the test
        // expects for Data privacy at work, which is 523.
        assertNotNull(first(server.list("enrollments"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == 523));
    }
}
