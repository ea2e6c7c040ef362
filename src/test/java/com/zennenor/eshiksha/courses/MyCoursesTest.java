/*
 * Tests of AllCoursesActivity in its my-courses and catalogue modes, driven by the intent extras
 * the shell sets. setUp signs in and keeps the stub server, and the tests read its call log to see
 * which URLs the screen requested. The tests cover the shell's bottom-nav entry and the status
 * tabs, search, paging to the end, and the prerequisite alert. The last test covers a category
 * filter that is applied and then reopened. Pages hold 10 courses, so every list first shows 10
 * rows until scrollToEnd pulls the rest.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CourseFilterDialog;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** My courses (the shell's my-courses entry): by status, search, the catalogue to its last page, a course's prerequisite. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    /**
     * The stub server from signedIn. Its list and log are read to compare the screen against the
     * server's data and its requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** As the shell's drawer opens it. */
    private AllCoursesActivity myCourses() throws Exception {
        // The my-courses mode is selected by the my-courses page title together with "isTab" set
        // to "Yes".
        return open(AllCoursesActivity.class, intent(AllCoursesActivity.class,
                "PageTitle", text(R.string.my_courses_page_title), "isTab", "Yes"));
    }

    private static RecyclerView list(AllCoursesActivity screen) {
        return screen.findViewById(R.id.recyclerCourses);
    }

    @Test
    public void myCoursesByStatusAndOpenOne() throws Exception {
        UjjivanDashboardActivity shell = open(UjjivanDashboardActivity.class, intent(UjjivanDashboardActivity.class, "isOnlineLogin", true));
        // The bottom-nav my-courses entry starts AllCoursesActivity; the shell's started intent is
        // opened as the screen.
        tap(shell.findViewById(R.id.bottom_nav_my_courses));
        AllCoursesActivity screen = open(AllCoursesActivity.class, next(shell));
        assertEquals(10, list(screen).getAdapter().getItemCount());
        assertEquals("Giving feedback", titles(list(screen)).get(0));

        // The status tabs inside the screen refilter the same list: first in-progress, then
        // completed.
        tap(screen.findViewById(R.id.inprogressText));
        assertEquals(Arrays.asList("Health insurance products", "Spotting suspicious transactions", "Workplace safety"), titles(list(screen)));
        tap(screen.findViewById(R.id.completedText));
        assertEquals(Arrays.asList("Giving feedback", "Anti-money laundering essentials", "Code of conduct"), titles(list(screen)));

        tap(row(list(screen), "Anti-money laundering essentials"));
        Intent course = next(screen);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(course));
        // The details screen receives the course id 505 under the extra key "CourseId".
        assertEquals(505, course.getIntExtra("CourseId", 0));
    }

    @Test
    public void searchWithoutMatchShowsNoCourse() throws Exception {
        AllCoursesActivity screen = myCourses();
        tap(screen.findViewById(R.id.filterCourses));
        ((TextView) dialog().findViewById(R.id.searchBox)).setText("quantum physics");
        tap(dialog().findViewById(R.id.goButton));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.textNoCourse).getVisibility());
        // The search term goes into the request path URL-encoded, with its space as %20. A match
        // in the server log proves the term was sent.
        assertTrue(server.log.stream().anyMatch(call -> call.contains("/quantum%20physics/")));
    }

    @Test
    public void catalogueLoadsPageAfterPageToTheEnd() throws Exception {
        // Catalogue mode is selected by the page title "catalogue" and the string "null" as
        // status, rather than a missing extra.
        AllCoursesActivity screen = open(AllCoursesActivity.class, intent(AllCoursesActivity.class,
                "PageTitle", "catalogue", "status", "null"));
        assertEquals(10, list(screen).getAdapter().getItemCount());

        scrollToEnd(list(screen));
        // After scrolling to the end, the list holds every course the server has, with the first
        // and last titles at known positions.
        assertEquals(server.list("courses").size(), list(screen).getAdapter().getItemCount());
        assertEquals("Advanced underwriting", titles(list(screen)).get(0));
        assertEquals("Workplace safety", titles(list(screen)).get(23));
        // the fourth page came back empty and nothing was asked after it
        assertEquals(1, server.log.stream().filter(call -> call.contains("mycourses/4/10/")).count());
        assertEquals(0, server.log.stream().filter(call -> call.contains("mycourses/5/10/")).count());
    }

    @Test
    public void catalogueOpenedOfflineIsNotLeftUnderTheLoadingDialog() throws Exception {
        // The application's connectivity service is set offline before the screen exists, since
        // there is no activity yet to ask.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(AllCoursesActivity.class, intent(AllCoursesActivity.class, "PageTitle", "catalogue", "status", "null"));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void assignedCoursesLoadPageAfterPageWithoutRepeats() throws Exception {
        AllCoursesActivity screen = myCourses();
        assertEquals(10, list(screen).getAdapter().getItemCount());
        scrollToEnd(list(screen));
        List<String> titles = titles(list(screen));
        // A set the same size as the list means no title appears twice across the loaded pages.
        assertEquals(new HashSet<>(titles).size(), titles.size());
    }

    @Test
    public void courseWhosePrerequisiteIsNotDoneLeadsToThePrerequisite() throws Exception {
        AllCoursesActivity screen = myCourses();
        tap(row(list(screen), "Advanced underwriting"));
        // The alert names the prerequisite course that is not done.
        assertEquals("Please Complete Underwriting fundamentals Course first", alertMessage());

        pressOk();
        Intent prerequisite = next(screen);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(prerequisite));
        // Pressing OK opens the prerequisite, id 511, under the key "CourseID" with a capital D,
        // unlike the "CourseId" key used when a course opens directly.
        assertEquals(511, prerequisite.getIntExtra("CourseID", 0));
        assertEquals("fromPreReq", prerequisite.getStringExtra("fromPreReq"));
    }

    @Test
    public void courseWhosePrerequisiteIsDoneOpens() throws Exception {
        AllCoursesActivity screen = myCourses();
        tap(row(list(screen), "Spotting suspicious transactions"));
        Intent course = next(screen);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(course));
        assertEquals(506, course.getIntExtra("CourseId", 0));
    }

    @Test
    public void filterByCategoryInTheCatalogueIsKeptWhenOpenedAgain() throws Exception {
        AllCoursesActivity screen = myCourses();
        tap(screen.findViewById(R.id.filterCourses));
        Dialog filter = dialog();
        // tabYes switches the filter to the catalogue, which brings up the categories spinner.
        tap(filter.findViewById(R.id.tabYes));
        Spinner categories = filter.findViewById(R.id.allCategoriesSpinner);
        // Technology is found by name rather than by a fixed position, since its position depends
        // on the adapter's order.
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if ("Technology".equals(((ModelCourseCategory) categories.getAdapter().getItem(i)).getName())) categories.setSelection(i);
        }
        // Settling after the selection lets the category's subcategory request finish before the
        // filter is applied.
        TestServer.settle();
        tap(filter.findViewById(R.id.goButton));
        HashSet<String> technology = new HashSet<>(Arrays.asList("Using the mobile app", "Cyber security awareness",
                "Email and calendar tips", "Spreadsheet basics"));
        // The result is compared as a set, since this test does not fix the order of the filtered
        // list.
        assertEquals(technology, new HashSet<>(titles(list(screen))));

        // opened again and applied as it stands, the catalogue's Technology courses stay
        tap(screen.findViewById(R.id.filterCourses));
        // (the restored category loads its subcategories under a progress dialog, shown after the filter)
        Dialog again = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CourseFilterDialog && d.isShowing()).findFirst().get();
        // Applying the reopened filter unchanged must give the same four Technology courses.
        tap(again.findViewById(R.id.goButton));
        assertEquals(technology, new HashSet<>(titles(list(screen))));
    }
}
