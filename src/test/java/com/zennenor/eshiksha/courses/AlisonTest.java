/*
 * Drives two screens reached from the shell's drawer. In the catalogue, enrolling in a course
 * records an enrolment for the user on the stub server and opens the course link through a view
 * intent. In the learning history, this button lists the user's one course of this kind, and its
 * go-to button opens that course's link. Screen helpers come from Screens, and setUp takes the
 * signed-in server from signedIn.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static com.zennenor.eshiksha.stubserver.StubServer.first;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.view.ActivityAlisonCatelog;
import com.zennenor.eshiksha.view.LearningHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Alison catalogue (the shell's menu entry) and the user's Alison courses (the Alison button of the course lists). */
@RunWith(RobolectricTestRunner.class)
public class AlisonTest {
    /**
     * Kept so the enrolment test can look for the record the tap sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    @Test
    public void enrolFromTheCatalogueOpensTheCourseLink() throws Exception {
        ActivityAlisonCatelog catalogue = open(ActivityAlisonCatelog.class, fromDrawer(text(R.string.menu_alison)));
        RecyclerView list = catalogue.findViewById(R.id.recyclerAlisonCatelog);
        // the third category is chosen as the screen opens
        assertEquals(Arrays.asList("First aid at work", "Healthy eating"), titles(list));

        tap(row(list, "First aid at work").findViewById(R.id.enroll_me));
        Intent browser = next(catalogue);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://alison.example.org/course/first-aid", browser.getDataString());
        // The enrol tap must also leave a record keyed by user id and the short name first-aid.
        assertNotNull(first(server.list("alisonEnrollments"), o -> "cif1001".equals(str(o, "userId")) && "first-aid".equals(str(o, "shortName"))));
    }

    @Test
    public void myAlisonCoursesGoToTheCourse() throws Exception {
        LearningHistoryActivity history = open(LearningHistoryActivity.class, fromDrawer(text(R.string.My_Learning_history_menu)));
        // The button switches the history to these courses in the same recyclerCourses list.
        tap(history.findViewById(R.id.btn_alison_courses));
        RecyclerView list = history.findViewById(R.id.recyclerCourses);
        assertEquals(Arrays.asList("Customer care"), titles(list));

        tap(row(list, "Customer care").findViewById(R.id.go_to_course));
        assertEquals("https://alison.example.org/course/customer-care", next(history).getDataString());
    }
}
