package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static com.zennenor.eshiksha.stubserver.StubServer.first;
import static com.zennenor.eshiksha.stubserver.StubServer.num;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.fragment.FragmentAssignedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentAvailableCourses;
import com.zennenor.eshiksha.view.fragment.FragmentCompletedCourses;
import com.zennenor.eshiksha.view.fragment.FragmentInProgressCourses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The course tabs (assigned, in progress, catalogue, completed) as the learning-path screen's pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** The tab shown in a screen, as a pager page is. */
    private static RecyclerView tab(Fragment fragment) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.settle();
        return fragment.getView().findViewById(R.id.recyclerCourses);
    }

    @Test
    public void tabsListTheUsersCoursesByStatus() throws Exception {
        assertEquals(11, tab(new FragmentAssignedCourses()).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Health insurance products", "Spotting suspicious transactions", "Workplace safety"),
                titles(tab(new FragmentInProgressCourses())));
        assertEquals(Arrays.asList("Giving feedback", "Anti-money laundering essentials", "Code of conduct"),
                titles(tab(new FragmentCompletedCourses())));
    }

    @Test
    public void catalogueTabEnrolsTheUser() throws Exception {
        RecyclerView catalogue = tab(new FragmentAvailableCourses());
        assertEquals(server.list("courses").size(), catalogue.getAdapter().getItemCount());

        View row = row(catalogue, "Data privacy at work");
        tap(row.findViewById(R.id.enrollButton));
        assertNotNull(first(server.list("enrollments"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == 523));
    }
}
