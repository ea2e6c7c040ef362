/*
 * Tests of manager evaluation, signed in through the shell as manager mgr2001. openTeam taps the
 * team card and follows to MyTeamActivity. openMember taps a member's card in the FragmentMyTeam
 * page and follows to TeamUserActivity. In the member screen, the evaluation page is the tab at
 * index 3; in the team screen, the bulk page is at index 2. Some tests empty the roles of the
 * ManagerEvaluation permission on the server, either before or after screens load, to check the
 * screens without that access.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static com.zennenor.eshiksha.profile.TeamTest.page;
import static com.zennenor.eshiksha.profile.TeamTest.selectTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActitvityManagerEvalAssessment;
import com.zennenor.eshiksha.view.AssessmentManagerResultActivity;
import com.zennenor.eshiksha.view.MyTeamActivity;
import com.zennenor.eshiksha.view.TeamUserActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentBulkManagerEvaluation;
import com.zennenor.eshiksha.view.fragment.FragmentManagerEvaluation;
import com.zennenor.eshiksha.view.fragment.FragmentMyTeam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A manager evaluates team members' competencies, one member or the whole team. */
@RunWith(RobolectricTestRunner.class)
public class ManagerEvaluationTest {
    /**
     * The stub server started in setUp. Tests edit its permissions, read its stored results, and
     * stop it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private MyTeamActivity openTeam() throws Exception {
        // The manager's credentials are passed to openShell, unlike tests that open the shell
        // without them.
        UjjivanDashboardActivity shell = openShell("mgr2001", "Manage@123");
        tap(shell.findViewById(R.id.card_my_team));
        return follow(shell, MyTeamActivity.class);
    }

    private TeamUserActivity openMember(MyTeamActivity team, int position) throws Exception {
        RecyclerView members = page(team, FragmentMyTeam.class).getView().findViewById(R.id.recyclerMyTeam);
        // laidOut is applied first so that the view holder at the adapter position exists before
        // its card is tapped.
        tap(laidOut(members).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardView));
        return follow(team, TeamUserActivity.class);
    }

    /** Picks the option of the question on screen (its radio button, as the user taps it). */
    private static void pick(ActitvityManagerEvalAssessment questions, int option) {
        ListView options = questions.findViewById(R.id.listOptions);
        // The option row is built through the adapter with no recycled view, and its radio button
        // is clicked, so the click reaches whatever listener the adapter set on that row.
        options.getAdapter().getView(option, null, options).findViewById(R.id.radioOption).performClick();
    }

    @Test
    public void managerEvaluatesOneMember() throws Exception {
        MyTeamActivity team = openTeam();
        TeamUserActivity member = openMember(team, 0);
        selectTab(member, 3);
        RecyclerView courses = page(member, FragmentManagerEvaluation.class).getView().findViewById(R.id.recyclerManagerList);
        // This member has two evaluation courses, and the first is the Giving feedback manager
        // check.
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("Giving feedback: manager check", rowText(courses, 0, R.id.course_Title));
        tap(laidOut(courses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluate_now));
        ActitvityManagerEvalAssessment questions = follow(member, ActitvityManagerEvalAssessment.class);

        // "1/2" shows the first of two questions.
        assertEquals("1/2", text(questions, R.id.questionNumber));
        pick(questions, 0);
        tap(questions.findViewById(R.id.buttonNext));
        pick(questions, 0);
        tap(questions.findViewById(R.id.buttonSubmit));
        // Submitting asks for confirmation in a dialog. The message is read through the root view
        // of its dialogMsg, and btnPositive confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.submitAssessmentAlert), text(confirm.findViewById(R.id.dialogMsg).getRootView(), R.id.dialogMsg));
        tap(confirm.findViewById(R.id.btnPositive));

        AssessmentManagerResultActivity result = follow(questions, AssessmentManagerResultActivity.class);
        // The questions screen finishes once the result screen is started.
        assertTrue(questions.isFinishing());
        assertEquals(string(R.string.assessment_cleared), text(result, R.id.passResultText));
        // With option 0 picked for both questions, the result shows 10.0 marks and 100 percent,
        // and the server stores one evaluation result.
        assertEquals("10.0", text(result, R.id.obtainedMarks));
        assertEquals("100", text(result, R.id.percentage));
        assertEquals(1, server.list("managerEvaluationResults").size());

        // back from the result closes the member's screen too: the manager is on the team list again
        tap(result.findViewById(R.id.buttonBackToCourse));
        assertTrue(result.isFinishing());
        // Pausing and resuming the member screen through instrumentation runs its resume step.
        // After the result screen's back, that step finishes the member screen, so the manager
        // lands on the team list.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(member);
        instrumentation.callActivityOnResume(member);
        assertTrue(member.isFinishing());
    }

    @Test
    public void questionsThatCannotBeLoadedEndTheWaitWithAMessage() throws Exception {
        MyTeamActivity team = openTeam();
        TeamUserActivity member = openMember(team, 0);
        selectTab(member, 3);
        RecyclerView courses = page(member, FragmentManagerEvaluation.class).getView().findViewById(R.id.recyclerManagerList);
        // the organisation takes the permission away while the list is on screen
        server.find("permissions", "code", "ManagerEvaluation").add("roles", new JsonArray());
        tap(laidOut(courses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.evaluate_now));
        ActitvityManagerEvalAssessment questions = follow(member, ActitvityManagerEvalAssessment.class);

        // The wait must end with the progress bar hidden and the fail_to_get_data toast shown.
        assertEquals(View.GONE, questions.findViewById(R.id.progressBar).getVisibility());
        assertEquals(string(R.string.fail_to_get_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bulkEvaluationListsTheWholeTeam() throws Exception {
        MyTeamActivity team = openTeam();
        // With the permission in place, the team screen has three tabs, and the bulk evaluation
        // tab is the one at index 2.
        assertEquals(3, ((TabLayout) team.findViewById(R.id.tabs)).getTabCount());
        selectTab(team, 2);
        RecyclerView rows = page(team, FragmentBulkManagerEvaluation.class).getView().findViewById(R.id.recyclerManagerList);
        // Asha: two evaluation courses, Ravi: one; the member's name in place of the job role
        assertEquals(3, rows.getAdapter().getItemCount());
        // The third row, at position 2, shows the member's name, Ravi Menon, in the jobrole view,
        // and its evaluate_now button is visible.
        assertEquals("Ravi Menon", rowText(rows, 2, R.id.jobrole));
        assertEquals(View.VISIBLE, laidOut(rows).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.evaluate_now).getVisibility());
    }

    @Test
    public void managerWithoutEvaluationAccessHasNoEvaluationTabOrList() throws Exception {
        // the organisation takes the permission away from managers
        server.find("permissions", "code", "ManagerEvaluation").add("roles", new JsonArray());
        // The team screen is opened only after the roles are emptied, so it is built without
        // evaluation access.
        MyTeamActivity team = openTeam();
        assertEquals(2, ((TabLayout) team.findViewById(R.id.tabs)).getTabCount());
        // The tab layout and the pager's adapter both drop to two, so no bulk evaluation page
        // exists.
        assertEquals(2, ((ViewPager) team.findViewById(R.id.container)).getAdapter().getCount());

        TeamUserActivity member = openMember(team, 0);
        selectTab(member, 3);
        View evaluation = page(member, FragmentManagerEvaluation.class).getView();
        // The member's evaluation page still exists at index 3, but it shows noDashboard and hides
        // the list.
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.noDashboard).getVisibility());
        assertEquals(View.GONE, evaluation.findViewById(R.id.recyclerManagerList).getVisibility());
    }

    @Test
    public void leavingTheTeamBeforeTheBulkListFailsDoesNotCrash() throws Exception {
        UjjivanDashboardActivity shell = openShell("mgr2001", "Manage@123");
        tap(shell.findViewById(R.id.card_my_team));
        // The team screen is built through a controller rather than follow, so the test can
        // destroy it later.
        ActivityController<MyTeamActivity> team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(shell).getNextStartedActivity()).setup();
        TestServer.settle();
        selectTab(team.get(), 2);
        tap(page(team.get(), FragmentBulkManagerEvaluation.class).getView().findViewById(R.id.filterCourses));
        // the network goes away while the list is asked for again, and the manager leaves the screen
        server.stop();
        // With the server stopped, the filter dialog's filterbtn asks for the list again. The
        // screen is then destroyed before settle delivers the failure, and the test passes if
        // nothing throws.
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.filterbtn).performClick();
            team.pause().stop().destroy();
            TestServer.settle();
        } finally {
            // The server is restarted in finally, even if a step above throws.
            server.start();
        }
    }
}
