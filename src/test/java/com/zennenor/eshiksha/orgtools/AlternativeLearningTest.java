/*
 * Walks from the dashboard shell, opened for the org code passed to openShell, into
 * ActivityAlternativeLearningPath and taps each tile, checking which screen it launches and with
 * which extras. The course-list intent from the last mode tile is then opened. That confirms it
 * queries the stub server's my-courses endpoint with the tag in the path and shows the one
 * matching course. Polls and the media library are opened from the same menu, and their list sizes
 * are checked against the stub server's data.
 */
package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityAlternativeLearningPath;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.MediaLibraryListActivity;
import com.zennenor.eshiksha.view.OpinionPollListActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alternative learning, from the hdfcsec home dashboard: its learning modes, opinion polls and media library. */
@RunWith(RobolectricTestRunner.class)
public class AlternativeLearningTest {
    /**
     * Kept so the test can read the server's request log after the course list loads.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void hdfcDashboardOpensAlternativeLearningWhoseTilesOpenTheirScreens() throws Exception {
        UjjivanDashboardActivity shell = openShell("hdfcsec");
        // Clears the intents queued while the shell started, so the next started intent is the one
        // the tile click fires.
        shadowOf(shell).clearNextStartedActivities();
        shell.findViewById(R.id.cardAlternativeLearning).performClick();
        Intent next = nextScreen(shell);
        assertEquals(ActivityAlternativeLearningPath.class.getName(), next.getComponent().getClassName());
        ActivityAlternativeLearningPath menu = open(ActivityAlternativeLearningPath.class, next);

        // the four learning modes open the course list searched by their tag
        int[] modes = {R.id.layoutGamification, R.id.layoutVideo, R.id.layoutRadio, R.id.layoutWebinar};
        String[] tags = {"gamification", "video", "radio", "webinar"};
        // Ends holding the last mode's intent, the webinar one, which is the one opened below.
        Intent courses = null;
        for (int i = 0; i < modes.length; i++) {
            menu.findViewById(modes[i]).performClick();
            courses = nextScreen(menu);
            assertEquals(AllCoursesActivity.class.getName(), courses.getComponent().getClassName());
            assertEquals(tags[i], courses.getStringExtra("search"));
            assertEquals("tagsearch", courses.getStringExtra("PageTitle"));
        }
        // the course list reads both: it lists my courses tagged with it (the classroom course with its follow-up webinar)
        AllCoursesActivity list = open(AllCoursesActivity.class, courses);
        // The request log is scanned rather than matched exactly, so only the path prefix and the
        // tag segment are pinned.
        assertTrue(server.log.stream().anyMatch(call -> call.startsWith("GET /api/v1/mycourses/") && call.contains("/webinar/")));
        RecyclerView tagged = list.findViewById(R.id.recyclerCourses);
        // Only one of the user's courses in the stub data carries the webinar tag.
        assertEquals(1, tagged.getAdapter().getItemCount());
        TextView title = tagged.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.courseTitle);
        assertEquals("Customer service basics", title.getText().toString());

        menu.findViewById(R.id.layoutOpinionPoll).performClick();
        OpinionPollListActivity polls = open(OpinionPollListActivity.class, nextScreen(menu));
        assertEquals(2, ((RecyclerView) polls.findViewById(R.id.recyclerPollList)).getAdapter().getItemCount());

        menu.findViewById(R.id.layoutMediaLibrary).performClick();
        MediaLibraryListActivity albums = open(MediaLibraryListActivity.class, nextScreen(menu));
        assertEquals(2, ((RecyclerView) albums.findViewById(R.id.recyclerMediaList)).getAdapter().getItemCount());
    }
}
