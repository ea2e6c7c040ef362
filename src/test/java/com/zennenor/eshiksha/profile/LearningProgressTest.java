/*
 * Drives the learning-progress screens through the real activity classes against a server started
 * for each test. It checks the pie chart counts, the course list opened from the chart, and the
 * rank on the profile's progress tab. It also checks how these screens behave across a lifecycle
 * round trip and when a refused reply arrives late. Every test signs in and opens the main screen
 * through ProfileSteps, then moves from screen to screen with tap and follow. Both settle pending
 * server traffic before returning, so assertions read views only after the replies have been
 * applied.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;
import com.zennenor.eshiksha.view.ActivityUserProgress;
import com.zennenor.eshiksha.view.LearningStatusCourseListActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** See my learning progress (chart, rank, my courses by status). */
@RunWith(RobolectricTestRunner.class)
public class LearningProgressTest {

    /**
     * Handle to the server started in setUp; tests use it to change records or end a session
     * before the app asks for them.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test has a server handle before it signs in, and any
        // record edits a test makes come after this start.
        server = TestServer.start();
    }

    @Test
    public void progressChartAndCourseList() throws Exception {
        // openShell returns only after the main screen's first requests have settled, so the
        // progress card below is ready to be clicked.
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.cardMyProgress));
        // follow waits for the recorded start, checks it is this class and builds the screen
        // itself, because Robolectric only records started activities and does not launch them.
        ActivityUserProgress progress = follow(shell, ActivityUserProgress.class);

        // Asha: 3 in progress, 3 completed, 6 not started (slices in that order)
        PieDataSet slices = ((PieChart) progress.findViewById(R.id.pieChart)).getData().getDataSet();
        // Exactly one entry per status; their counts 3 + 3 + 6 add up to the 12 rows expected in
        // the course list further down.
        assertEquals(3, slices.getEntryCount());
        // A delta of 0 demands an exact match, since the counts are whole numbers carried as
        // floats.
        assertEquals(3f, slices.getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, slices.getEntryForIndex(1).getY(), 0f);
        assertEquals(6f, slices.getEntryForIndex(2).getY(), 0f);

        tap(progress.findViewById(R.id.showDetails));
        LearningStatusCourseListActivity courses = follow(progress, LearningStatusCourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.recyclerCoursesList);
        // 12 rows means every course of every status is listed: 3 + 3 + 6 from the chart.
        assertEquals(12, list.getAdapter().getItemCount());
        // rowText lays the list out first, and scrolls if needed, so row 0 exists even though
        // nothing is drawn on a screen.
        assertEquals("Workplace safety", rowText(list, 0, R.id.courseTitle));
    }

    @Test
    public void aCourseWhoseThumbnailIsAPlainWebAddressIsListed() throws Exception {
        // Gives course 501 an absolute address on this server as its thumbnail; the test passes
        // only if the list still loads and shows its first title.
        server.find("courses", "courseId", 501).addProperty("thumbnailPath", server.url() + "/images/safety.png");
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.cardMyProgress));
        ActivityUserProgress progress = follow(shell, ActivityUserProgress.class);
        tap(progress.findViewById(R.id.showDetails));
        LearningStatusCourseListActivity courses = follow(progress, LearningStatusCourseListActivity.class);

        assertEquals("Workplace safety", rowText(courses.findViewById(R.id.recyclerCoursesList), 0, R.id.courseTitle));
    }

    @Test
    public void courseListIsNotRepeatedOnReturningToIt() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.cardMyProgress));
        ActivityUserProgress progress = follow(shell, ActivityUserProgress.class);
        tap(progress.findViewById(R.id.showDetails));
        // The list screen is built by hand from the recorded intent rather than with follow, so
        // the test keeps its ActivityController and can drive its lifecycle.
        until(() -> shadowOf(progress).peekNextStartedActivity() != null);
        Intent intent = shadowOf(progress).getNextStartedActivity();
        ActivityController<LearningStatusCourseListActivity> courses = Robolectric.buildActivity(LearningStatusCourseListActivity.class, intent).setup();
        // The first load must be complete before the round trip, so any second load on returning
        // shows up in the count below.
        TestServer.settle();

        // the user opens a course and comes back to the list
        courses.pause().stop().restart().start().resume();
        // Lets whatever the restart and resume ask of the server come back before the rows are
        // counted.
        TestServer.settle();
        RecyclerView list = courses.get().findViewById(R.id.recyclerCoursesList);
        // Still 12 rather than 24: a load on returning has to replace the rows, not add to them.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Workplace safety", rowText(list, 0, R.id.courseTitle));
    }

    @Test
    public void profileProgressTabShowsMyRank() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.bottom_nav_profile));
        ActivityMyProfile profile = follow(shell, ActivityMyProfile.class);
        tap(profile.findViewById(R.id.progressTab));

        // The progress tab puts its page into R.id.frame; the rank and the points are read from
        // that page's view.
        View status = profile.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        // points: Meera 50, Asha 35, Ravi 10
        assertEquals("2", text(status, R.id.rankVal));
        // With 50, 35 and 10 points, the signed-in user's 35 is the second highest, which gives
        // the rank "2" above.
        assertEquals("35", text(status, R.id.points));
        // The block holding these values has to be shown, not just filled in.
        assertEquals(View.VISIBLE, status.findViewById(R.id.linearlay).getVisibility());
    }

    @Test
    public void aProgressReplyThatComesAfterLeavingTheProfileEndsNothing() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.bottom_nav_profile));
        until(() -> shadowOf(shell).peekNextStartedActivity() != null);
        // Built by hand so the test keeps the controller and can destroy the profile later.
        ActivityController<ActivityMyProfile> profile = Robolectric.buildActivity(ActivityMyProfile.class, shadowOf(shell).getNextStartedActivity()).setup();
        TestServer.settle();
        // the session has ended on the server, so the progress request is refused (401)
        server.signOut(SessionStore.modelLoginResponse.getAccess_token());
        profile.get().findViewById(R.id.progressTab).performClick();
        // Attaches the progress page at once so that it sends its request; settle is deliberately
        // not called, so the reply is still pending.
        profile.get().getSupportFragmentManager().executePendingTransactions();
        // the user leaves the profile before the reply comes
        profile.pause().stop().destroy();
        // The refused reply is delivered only now, after the profile has been destroyed.
        TestServer.settle();
        // The load-failed toast must not be the latest one. Comparing with equals also passes when
        // no toast was shown at all, because the latest toast text is then null.
        assertFalse(string(R.string.loadFailed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
