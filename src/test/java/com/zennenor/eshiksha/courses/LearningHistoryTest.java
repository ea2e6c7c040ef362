/*
 * Tests of LearningHistoryActivity, opened the way the shell's drawer entry opens it. setUp signs
 * in, keeps the stub server, opens the screen and keeps its course list, so each test starts on a
 * loaded history. Module history, search and rating each go through a dialog, which is reached
 * through dialog(). The two rating tests read back the record the server stored under
 * courseRatings for user cif1001 and course 514.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static com.zennenor.eshiksha.stubserver.StubServer.first;
import static com.zennenor.eshiksha.stubserver.StubServer.num;
import static com.zennenor.eshiksha.stubserver.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.view.LearningHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Learning history (the shell's menu entry): completed courses, a course's module history, search, rating a course. */
@RunWith(RobolectricTestRunner.class)
public class LearningHistoryTest {
    private StubServer server;
    private LearningHistoryActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
        // fromDrawer builds the intent from the menu entry's text, as the drawer would.
        screen = open(LearningHistoryActivity.class, fromDrawer(text(R.string.My_Learning_history_menu)));
        list = screen.findViewById(R.id.recyclerCourses);
    }

    @Test
    public void completedCoursesAndTheModulesOfOne() throws Exception {
        // The history rows show their titles in course_details, so that id is passed to titles and
        // row throughout this class.
        assertEquals(Arrays.asList("Giving feedback", "Anti-money laundering essentials", "Code of conduct"), titles(list, R.id.course_details));

        tap(row(list, R.id.course_details, "Anti-money laundering essentials"));
        // A course's module history opens in a dialog on the same screen, not in a new activity.
        RecyclerView modules = dialog().findViewById(R.id.moduleList);
        assertEquals(Arrays.asList("What is money laundering", "Final assessment"), titles(modules, R.id.module_name));
    }

    @Test
    public void historyOpenedOfflineIsNotLeftUnderTheLoadingDialog() throws Exception {
        // Clearing the active network makes the device look offline. The screen is then opened
        // again with its own intent, so the new instance starts offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(LearningHistoryActivity.class, screen.getIntent());
        // No ProgressDialog among the dialogs shown may still be showing; otherwise the user would
        // be stuck behind it.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void searchNarrowsTheHistory() throws Exception {
        // Search runs through a dialog: text goes into its searchBox and goButton applies it. The
        // list on the screen is then narrowed.
        tap(screen.findViewById(R.id.filterCourses));
        ((TextView) dialog().findViewById(R.id.searchBox)).setText("feedback");
        tap(dialog().findViewById(R.id.goButton));
        assertEquals(Arrays.asList("Giving feedback"), titles(list, R.id.course_details));
    }

    @Test
    public void ratingACourseIsRecorded() throws Exception {
        // The rating control inside the row opens the review dialog, where the stars and comment
        // are entered before submitting.
        tap(row(list, R.id.course_details, "Giving feedback").findViewById(R.id.rating));
        ((RatingBar) dialog().findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) dialog().findViewById(R.id.edit_comment_review)).setText("Useful for my one-to-ones.");
        tap(dialog().findViewById(R.id.btn_submit_review));

        // first returns the first record that matches both the user and the course, so a missing
        // record shows up as null.
        JsonObject rating = first(server.list("courseRatings"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == 514);
        assertNotNull(rating);
        assertEquals(4, num(rating, "reviewRating"));
        assertEquals("Useful for my one-to-ones.", str(rating, "reviewText"));
    }

    @Test
    public void halfAStarIsRecordedAsOneStar() throws Exception {
        tap(row(list, R.id.course_details, "Giving feedback").findViewById(R.id.rating));
        ((RatingBar) dialog().findViewById(R.id.ratingBar)).setRating(0.5f);
        tap(dialog().findViewById(R.id.btn_submit_review));

        JsonObject rating = first(server.list("courseRatings"), o -> "cif1001".equals(str(o, "userId")) && num(o, "courseId") == 514);
        assertNotNull(rating);
        assertEquals(1, num(rating, "reviewRating"));
        // A 0.5 rating is stored as a reviewRating of 1 and is also counted in oneStar.
        assertEquals(1, num(rating, "oneStar"));
    }
}
