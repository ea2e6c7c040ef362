/*
 * Opens the tabbed my-courses screen and switches it to the development tab. It then narrows the
 * plans with the search dialog and taps a plan, checking that the intent opens the course details
 * screen flagged as a development plan with the plan's id. setUp fills SessionStore's
 * configuration list before the screen opens, because the screen is launched directly rather than
 * from the dashboard.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Development plans: the development tab of my courses lists the user's plans, searches them, opens one. */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentPlansTest {

    @Before
    public void setUp() throws Exception {
        // SessionStore's list is assigned as a whole here, so each test replaces whatever an
        // earlier test left in it.
        StubServer server = signedIn();
        // the configurable parameters, as the shell loads them after sign-in (Dev_Plan: Yes)
        SessionStore.modelApplicationConfiguraionList = Arrays.asList(
                StubServer.GSON.fromJson(server.list("configurableParameters"), ModelApplicationConfiguraion[].class));
    }

    @Test
    public void plansAreListedSearchedAndOpened() throws Exception {
        AllCoursesActivity screen = open(AllCoursesActivity.class, intent(AllCoursesActivity.class,
                "PageTitle", text(R.string.my_courses_page_title), "isTab", "Yes"));
        // developmentText switches the same recyclerCourses list to plans, so list below reads
        // plans rather than courses.
        tap(screen.findViewById(R.id.developmentText));
        RecyclerView list = screen.findViewById(R.id.recyclerCourses);
        assertEquals(Arrays.asList("New manager plan", "Sales excellence"), titles(list));

        tap(screen.findViewById(R.id.searchCourses));
        ((TextView) dialog().findViewById(R.id.searchBox)).setText("sales");
        tap(dialog().findViewById(R.id.goButton));
        // The same list view is refilled in place, so the earlier reference still shows the
        // result.
        assertEquals(Arrays.asList("Sales excellence"), titles(list));

        tap(row(list, "Sales excellence"));
        Intent plan = next(screen);
        assertEquals(CourseDetailsNewActivity.class.getName(), screenOf(plan));
        // The plan opens the course details screen with dev_plan true and its id, 802, under the
        // CourseId key.
        assertTrue(plan.getBooleanExtra("dev_plan", false));
        assertEquals(802, plan.getIntExtra("CourseId", 0));
    }
}
