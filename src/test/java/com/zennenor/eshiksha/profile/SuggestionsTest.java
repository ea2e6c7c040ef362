/*
 * Drives the suggestion flow through the screens a signed-in user sees: the dashboard menu opens
 * the user's own suggestion list, its filter action opens the add screen, and a save posts the
 * suggestion to the test server. The list is then searched for the new entry. Each screen is
 * reached with follow on the one before it, so the taps must run in this order. The stored record
 * is read back from the StubServer started in setUp, which checks what was actually sent as well
 * as what is shown.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.AddSuggestionActivity;
import com.zennenor.eshiksha.view.MySuggestionActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Post a suggestion and list mine. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {
    /**
     * Started fresh for each test; the assertions read its stored records to see what the app
     * posted.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void postASuggestionAndFindItInMyList() throws Exception {
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tapMenu(shell, R.string.menu_suggestions);
        MySuggestionActivity mine = follow(shell, MySuggestionActivity.class);
        // One suggestion already exists, so after the add there are two, and the single row found
        // by the later search shows the search narrowing the list.
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.recycleMySuggestion)).getAdapter().getItemCount());

        tap(mine.findViewById(R.id.action_filter));
        AddSuggestionActivity add = follow(mine, AddSuggestionActivity.class);
        ((EditText) add.findViewById(R.id.suggestionEditText)).setText("Evening hours on Saturdays");
        ((EditText) add.findViewById(R.id.descriptionEditText)).setText("Many customers can only come after work.");
        // without an area of business nothing is sent
        tap(add.findViewById(R.id.saveButton));
        // The first save is refused with a toast, before the area of business is chosen.
        assertEquals("Please select Area Of Business", ShadowToast.getTextOfLatestToast());
        ((Spinner) add.findViewById(R.id.areaOfBusinessSpinner)).setSelection(3);
        // Lets the spinner's selection callbacks run, so the choice is applied before the second
        // save reads it.
        TestServer.settle();
        tap(add.findViewById(R.id.saveButton));
        // Spinner position 3 reaches the server as "Customer service"; the record is looked up by
        // the brief text typed above.
        assertEquals("Customer service", StubServer.str(server.find("suggestions", "suggestionBrief", "Evening hours on Saturdays"), "contextualAreaofBusiness"));

        // the list, searched
        ((EditText) mine.findViewById(R.id.suggestionEditText)).setText("evening");
        // The query is lower case while the brief starts with "Evening", so the row found shows
        // the search matching across case.
        tap(mine.findViewById(R.id.searchImage));
        RecyclerView found = mine.findViewById(R.id.recycleMySuggestion);
        assertEquals(1, found.getAdapter().getItemCount());
        // Rows show their values after a label, such as "Description: " and "Status: ".
        assertEquals("Description: Many customers can only come after work.", rowText(found, 0, R.id.detailedDescription));
        assertEquals("Status: Submitted", rowText(found, 0, R.id.status));
    }
}
