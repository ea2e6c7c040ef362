/*
 * Drives the opinion-poll screens against a stub server that `setUp` starts before each test, and
 * then checks both what the UI shows and what the server stored. Shared steps from `SocialSteps`
 * log in, tap cards and rows, and open the next activity. The first two tests run the poll list
 * and poll as separate activities. The last two switch the static
 * `ConfigurationClass.DASHBOARD_DESIGN_NUMBER` to 2, where the same pages are fragments in the
 * dashboard's container, and `tearDown` sets it back to 1.
 */
package com.zennenor.eshiksha.social;

import static com.zennenor.eshiksha.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.view.OpinionPollActivity;
import com.zennenor.eshiksha.view.OpinionPollListActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentOpinionPoll;
import com.zennenor.eshiksha.view.fragment.FragmentPollList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Opinion polls: vote and see the totals, a poll already voted in, the dashboard's poll pages. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    /**
     * The running stub server; tests read its stored data, such as the "social" object's
     * `pollVotes`, to see that a vote reached it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * Only the second-dashboard tests change the design number, so the value is restored after
     * every test rather than inside those tests.
     */
    @After
    public void tearDown() {
        ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 1;
    }

    /** The votes per slice of the results chart. */
    private static String slices(PieChart chart) {
        PieDataSet slices = chart.getData().getDataSet();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < slices.getEntryCount(); i++) out.append(i == 0 ? "" : " ").append((int) slices.getEntryForIndex(i).getY());
        return out.toString();
    }

    @Test
    public void aVoteIsCountedInThePollsTotals() throws Exception {
        OpinionPollListActivity polls = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardOpinionPoll, OpinionPollListActivity.class);
        RecyclerView list = polls.findViewById(R.id.recyclerPollList);
        assertEquals("Which learning format do you prefer?", rowText(list, 0, R.id.opinionPollQuestion));
        // Opening the first row sends the app to `OpinionPollActivity`, which `next` reads from
        // the list activity and `open` starts.
        tapRow(list, 0, 0);
        OpinionPollActivity poll = open(OpinionPollActivity.class, next(polls, OpinionPollActivity.class));

        poll.findViewById(R.id.radioOption3).performClick();
        poll.findViewById(R.id.buttonSubmit).performClick();
        // The submit only goes through after the confirmation dialog is answered yes. After that
        // the results chart replaces the options.
        pressYes(alert());
        PieChart chart = poll.findViewById(R.id.pieChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // Three slices of one vote each, the new vote among them.
        assertEquals("1 1 1", slices(chart));
        // Five stored votes across the data once this vote is added.
        assertEquals(5, server.obj("social").getAsJsonArray("pollVotes").size());
    }

    @Test
    public void aPollAlreadyVotedInOpensWithItsResults() throws Exception {
        OpinionPollListActivity polls = tapAndOpen(openHub("cif1001", "Learn@123"), R.id.cardOpinionPoll, OpinionPollListActivity.class);
        tapRow(polls.findViewById(R.id.recyclerPollList), 1, 0);
        OpinionPollActivity poll = open(OpinionPollActivity.class, next(polls, OpinionPollActivity.class));

        // A poll the user already voted in hides its options and shows the totals straight away.
        assertEquals(View.GONE, poll.findViewById(R.id.radioOption1).getVisibility());
        assertEquals("1 1", slices(poll.findViewById(R.id.pieChart)));
    }

    @Test
    public void theSecondDashboardsPollCardVotesToo() throws Exception {
        UjjivanDashboardActivity shell = secondDashboardWithPollCardTapped();
        TestServer.settle();
        // In the second design the poll list is a fragment in the dashboard's container, not a
        // separate activity.
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentPollList);

        tapRow(shell.findViewById(R.id.recyclerPollList), 0, 0);
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentOpinionPoll);
        shell.findViewById(R.id.radioOption2).performClick();
        shell.findViewById(R.id.buttonSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        assertEquals("1 2", slices(shell.findViewById(R.id.pieChart)));
    }

    @Test
    public void goingBackBeforeThePollListArrivesDoesNotCrash() throws Exception {
        UjjivanDashboardActivity shell = secondDashboardWithPollCardTapped();
        // Commits the fragment change so the list fragment is in place before back is pressed,
        // while its list request is still unanswered.
        shell.getSupportFragmentManager().executePendingTransactions();
        shell.onBackPressed();
        TestServer.settle();
        // After the late reply is delivered, the container must not have gone back to the poll
        // list.
        assertFalse(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentPollList);
    }

    /**
     * Leaves the poll card tapped without settling, so the list request is still pending. Each
     * caller decides when the reply arrives. The home tab is settled first so its cards are loaded
     * before the card is tapped.
     */
    private static UjjivanDashboardActivity secondDashboardWithPollCardTapped() throws Exception {
        ConfigurationClass.DASHBOARD_DESIGN_NUMBER = 2;
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        shell.findViewById(R.id.navigation_home).performClick();
        TestServer.settle();
        shell.findViewById(R.id.cardOpinionPoll).performClick();
        return shell;
    }
}
