/*
 * Opens the leaderboard from the home shell's view-all-leaders link and checks its ranking and
 * filtering against the stub server. The filter dialog takes an organisation attribute from a
 * spinner and a value typed into a search box, and on go it replaces the board's list with the
 * members who match that value.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.LeadershipFilterDialog;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.LeaderBoardActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The leaderboard, and the leaderboard filtered by an organisation attribute. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private LeaderBoardActivity openBoard() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.text_view_all_leaders));
        return follow(shell, LeaderBoardActivity.class);
    }

    @Test
    public void boardRanksEveryoneByPoints() throws Exception {
        LeaderBoardActivity board = openBoard();
        RecyclerView list = board.findViewById(R.id.recycleLeaderBoardList);
        // Three people in all, and row 0 holds the one with the most points.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Meera Iyer", rowText(list, 0, R.id.name));
        // The signed-in user's own row is shown apart from the list, here at rank 2.
        android.view.View mine = board.findViewById(R.id.myRankLayout);
        assertEquals("Asha Rao", text(mine, R.id.name));
        assertEquals("2", text(mine, R.id.rankVal));
    }

    @Test
    public void filterByDepartmentKeepsItsMembersOnly() throws Exception {
        LeaderBoardActivity board = openBoard();
        tap(board.findViewById(R.id.action_filter_leadership));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof LeadershipFilterDialog);

        // the organisation's type-ahead attributes after the prompt: Department, Region
        Spinner attribute = filter.findViewById(R.id.leaderattributesSpinner);
        // Three entries: the prompt at 0, then the two attributes, so position 1 selects
        // Department.
        assertEquals(3, attribute.getAdapter().getCount());
        attribute.setSelection(1);
        AutoCompleteTextView search = filter.findViewById(R.id.searchBox);
        search.setText("Operations");
        // Settles after typing so any type-ahead work finishes before go is tapped.
        TestServer.settle();
        tap(filter.findViewById(R.id.button_go));

        // The same list view now holds only the one member whose department matches.
        RecyclerView list = board.findViewById(R.id.recycleLeaderBoardList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ravi Menon", rowText(list, 0, R.id.name));
    }
}
