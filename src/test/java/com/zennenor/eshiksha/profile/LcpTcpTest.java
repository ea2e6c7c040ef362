/*
 * Checks the LCP and TCP points screens for a bfdl organisation. setUp sets the stub
 * organisation's customerCode before building the shell, whose home then has the viewall_lcp and
 * viewall_tcp links that open LCPTCPActivity. The LCP page lists days, each with an earned total
 * and a details dialog of that day's entries, and a second tab lists the reward rules. The TCP
 * page lists point entries, and further tests cover a missing session and a Marathi language
 * setting.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static com.zennenor.eshiksha.profile.TeamTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.RewardPointsdetailsDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LCPTCPActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentTCPDetails;
import com.zennenor.eshiksha.view.fragment.FragmentViewRules;
import com.zennenor.eshiksha.view.fragment.LCPListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** Job (bfdl): my LCP points by day with their entries, the reward rules, my TCP points. */
@RunWith(RobolectricTestRunner.class)
public class LcpTcpTest {
    private UjjivanDashboardActivity shell;
    /**
     * Captured when JUnit creates the instance for a test, so tearDown has the default from before
     * that test ran.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        StubServer server = TestServer.start();
        // the organisation is bfdl, whose home shows LCP/TCP points in place of the leaderboard
        server.organisation().addProperty("customerCode", "bfdl");
        shell = openShell("cif1001", "Learn@123");
    }

    @After
    public void tearDown() {
        // Restores the default locale so that a language change made during a test does not reach
        // later tests.
        Locale.setDefault(locale);
    }

    @Test
    public void lcpPointsByDayTheirEntriesAndTheRules() throws Exception {
        tap(shell.findViewById(R.id.viewall_lcp));
        LCPTCPActivity lcp = follow(shell, LCPTCPActivity.class);

        RecyclerView days = page(lcp, LCPListFragment.class).getView().findViewById(R.id.recyclerLCPList);
        assertEquals(1, days.getAdapter().getItemCount());
        assertEquals("2024-04-29", rowText(days, 0, R.id.lcpDate));
        // One day, with 20 points earned in total.
        assertEquals("20", rowText(days, 0, R.id.earnedPointText));
        // findViewHolderForAdapterPosition only finds holders after layout, so the list is laid
        // out first.
        tap(laidOut(days).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailsImg));
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof RewardPointsdetailsDialog);
        RecyclerView entries = details.findViewById(R.id.view_position_list);
        assertEquals("Completed Code of conduct", rowText(entries, 0, R.id.textDesc));
        // Closed before the tab switch so that the next reads do not pick up this dialog.
        details.dismiss();

        ((TabLayout) lcp.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestServer.settle();
        RecyclerView rules = page(lcp, FragmentViewRules.class).getView().findViewById(R.id.recyclerLCPList);
        // Four reward rules.
        assertEquals(4, rules.getAdapter().getItemCount());
    }

    @Test
    public void tcpPointsAreListed() throws Exception {
        tap(shell.findViewById(R.id.viewall_tcp));
        LCPTCPActivity tcp = follow(shell, LCPTCPActivity.class);
        RecyclerView list = page(tcp, FragmentTCPDetails.class).getView().findViewById(R.id.recyclerTCPList);
        assertEquals(1, list.getAdapter().getItemCount());
        // One TCP entry, shown as the text 15.
        assertEquals("15", rowText(list, 0, R.id.PointsValue));
    }

    @Test
    public void withNoSessionHeldTheLcpAndTcpScreensOpenEmpty() throws Exception {
        // the system restarted the app on these screens, so no session is held
        SessionStore.modelLoginResponse = null;
        tap(shell.findViewById(R.id.viewall_lcp));
        LCPTCPActivity lcp = follow(shell, LCPTCPActivity.class);
        // With no session the list is left without an adapter: the screen opens empty and does not
        // fail.
        assertEquals(null, ((RecyclerView) page(lcp, LCPListFragment.class).getView().findViewById(R.id.recyclerLCPList)).getAdapter());
        tap(shell.findViewById(R.id.viewall_tcp));
        LCPTCPActivity tcp = follow(shell, LCPTCPActivity.class);
        assertEquals(null, ((RecyclerView) page(tcp, FragmentTCPDetails.class).getView().findViewById(R.id.recyclerTCPList)).getAdapter());
    }

    @Test
    public void inMarathiADaysLcpEntriesAreShownToo() throws Exception {
        // the language the user chose in the settings
        shell.getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE).edit().putString("APP_LANGUAGE", "mr").commit();
        tap(shell.findViewById(R.id.viewall_lcp));
        LCPTCPActivity lcp = follow(shell, LCPTCPActivity.class);
        RecyclerView days = page(lcp, LCPListFragment.class).getView().findViewById(R.id.recyclerLCPList);
        tap(laidOut(days).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailsImg));
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.view_position_list);
        // The day's entries still appear in this language, with the description as the stub server
        // sent it.
        assertEquals("Completed Code of conduct", rowText(entries, 0, R.id.textDesc));
    }
}
