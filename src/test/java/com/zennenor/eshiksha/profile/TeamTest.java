/*
 * Exercises the team screens: a manager browsing a member's profile tabs and learning status, a
 * member with no team seeing only their supervisor, and a team screen destroyed while its requests
 * are still pending. page and selectTab are shared helpers. page looks a fragment up by class, and
 * selectTab switches pager tabs and then lets pending server work finish before assertions read
 * the views. Each test starts a fresh stub server and signs in through openShell.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.LearningStatusCourseListActivity;
import com.zennenor.eshiksha.view.MyTeamActivity;
import com.zennenor.eshiksha.view.TeamUserActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentAdditionInformation;
import com.zennenor.eshiksha.view.fragment.FragmentBasicInformation;
import com.zennenor.eshiksha.view.fragment.FragmentLearningStatus;
import com.zennenor.eshiksha.view.fragment.FragmentMySupervisor;
import com.zennenor.eshiksha.view.fragment.FragmentMyTeam;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My team and my supervisor; a member's profile and progress. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** The fragment of the pager's page that is showing. */
    static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // Returns the first attached fragment of that class, which can be a neighbour page the
        // pager keeps, not only the visible one. Throws an AssertionError naming the class when
        // none is attached, instead of failing later with a null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Selects the tab at that index, then settles the stub server so the new page and its requests
     * finish before the caller asserts.
     */
    static void selectTab(android.app.Activity screen, int position) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(position).select();
        TestServer.settle();
    }

    @Test
    public void managerOpensAMembersProfileAndProgress() throws Exception {
        // Points course 501's thumbnail at an image served by the stub server itself, so the
        // course list can load it.
        server.find("courses", "courseId", 501).addProperty("thumbnailPath", server.url() + "/images/safety.png");
        UjjivanDashboardActivity shell = openShell("mgr2001", "Manage@123");
        tap(shell.findViewById(R.id.card_my_team));
        MyTeamActivity team = follow(shell, MyTeamActivity.class);

        RecyclerView members = page(team, FragmentMyTeam.class).getView().findViewById(R.id.recyclerMyTeam);
        // The seeded manager has two team members.
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals("Asha Rao", rowText(members, 0, R.id.userName));
        // Tapping the first row's card opens that member's profile screen.
        tap(laidOut(members).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView));
        TeamUserActivity member = follow(team, TeamUserActivity.class);

        // The header shows the name upper-cased, while the team list shows it as stored.
        assertEquals("ASHA RAO", text(member, R.id.userName));
        View basic = page(member, FragmentBasicInformation.class).getView();
        assertEquals("asha.rao@example.org", text(basic, R.id.userEmail));
        assertEquals("9000000101", text(basic, R.id.mobileNumber));

        // tab by tab to the last and back: the pager lets the additional info page go and
        // rebuilds it, and it lists each field once
        for (int tab : new int[] {1, 2, 3, 1}) selectTab(member, tab);
        // Four rows is the seeded count; a rebuilt page that added the fields again would show
        // eight.
        RecyclerView fields = page(member, FragmentAdditionInformation.class).getView().findViewById(R.id.recyclerProfileField);
        assertEquals(4, fields.getAdapter().getItemCount());

        selectTab(member, 2);
        View progress = page(member, FragmentLearningStatus.class).getView();
        // The learning-status pie chart has three entries.
        assertEquals(3, ((PieChart) progress.findViewById(R.id.userProgressChart)).getData().getEntryCount());
        // The rank block is hidden when a manager views a member's status.
        assertEquals(View.GONE, progress.findViewById(R.id.myRankLayout).getVisibility());
        tap(progress.findViewById(R.id.showDetails));
        LearningStatusCourseListActivity courses = follow(member, LearningStatusCourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.recyclerCoursesList);
        // The course list for the member holds twelve courses.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Workplace safety", rowText(list, 0, R.id.courseTitle));
    }

    @Test
    public void memberSeesTheirSupervisorAndNoTeam() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.card_my_team));
        MyTeamActivity team = follow(shell, MyTeamActivity.class);

        // A user with no team members sees the empty-team view.
        assertEquals(View.VISIBLE, page(team, FragmentMyTeam.class).getView().findViewById(R.id.noTeam).getVisibility());
        selectTab(team, 1);
        View supervisor = page(team, FragmentMySupervisor.class).getView();
        assertEquals("Meera Iyer", text(supervisor, R.id.userNameSupervisor));
        assertEquals("Branch Manager", text(supervisor, R.id.userRoleSupervisor));
        // For a member the team screen's pager has only two pages, the team page and the
        // supervisor page.
        assertEquals(2, ((ViewPager) team.findViewById(R.id.container)).getAdapter().getCount());
    }

    @Test
    public void leavingTheTeamScreenBeforeItsRequestsEndDoesNotCrash() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.card_my_team));
        // Takes the intent from the tap without building its activity, so each round below can
        // build its own MyTeamActivity from the same intent.
        Intent open = shadowOf(shell).getNextStartedActivity();
        // Two rounds: in the first, replies arrive after the activity is destroyed; in the second,
        // the calls are cancelled.
        for (boolean fails : new boolean[] {false, true}) {
            // the server is held until the member has left; then the supervisor (with a picture)
            // and the empty team arrive, or the requests fail as the network goes
            synchronized (server) {
                // setup() starts the screen's requests, and pause, stop and destroy all run before
                // any reply is delivered, so callbacks arrive for a destroyed activity.
                Robolectric.buildActivity(MyTeamActivity.class, open).setup().pause().stop().destroy();
                // cancelAll on the OkHttp dispatcher of the user client cancels queued and running
                // calls, so their callbacks take the failure path.
                if (fails) ((OkHttpClient) ServiceClass.userBaseUrlRetrofitClient().callFactory()).dispatcher().cancelAll();
            }
            // Lets the delayed replies or failures run. The test has no assertions; it passes as
            // long as nothing throws.
            TestServer.settle();
        }
    }
}
