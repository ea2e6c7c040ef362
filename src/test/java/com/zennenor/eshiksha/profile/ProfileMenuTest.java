/*
 * Drives the cards of the profile menu and the pages they open. setUp signs in, opens the profile
 * from the bottom navigation and keeps that activity. openFromMenu finds the menu fragment among
 * the attached fragments, taps a card and returns whatever fragment then fills the profileFragment
 * container. The tests cover two listed pages, a job aid's download, open and delete cycle in the
 * app's files directory, the job aid's modified date, and a password change that updates the stub
 * user and sends the user back to sign-in.
 */
package com.zennenor.eshiksha.profile;

import static com.zennenor.eshiksha.profile.ProfileSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityMyProfile;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.fragment.FragmentChangePassword;
import com.zennenor.eshiksha.view.fragment.FragmentJobAid;
import com.zennenor.eshiksha.view.fragment.FragmentJobResponsibilities;
import com.zennenor.eshiksha.view.fragment.FragmentKeyResultAreas;
import com.zennenor.eshiksha.view.fragment.FragmentMyProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The profile menu (job responsibilities, key result areas, job aids, change password). */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    private StubServer server;
    /**
     * Opened once in setUp and shared by openFromMenu and by the checks on started activities.
     */
    private ActivityMyProfile profile;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UjjivanDashboardActivity shell = openShell("cif1001", "Learn@123");
        tap(shell.findViewById(R.id.bottom_nav_profile));
        profile = follow(shell, ActivityMyProfile.class);
    }

    /** Taps a card of the profile menu (the first page of the profile's tabs) and returns the page it opens. */
    private Fragment openFromMenu(int card) throws Exception {
        // Stays null if no FragmentMyProfile is attached; the tap then throws a
        // NullPointerException and the test fails.
        View menu = null;
        // The loop runs over every attached fragment, so if several menu fragments were attached,
        // the last one wins.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) if (f instanceof FragmentMyProfile) menu = f.getView();
        tap(menu.findViewById(card));
        // The card tap swaps the content of the profileFragment container, so reading it straight
        // after the tap gives the opened page.
        return profile.getSupportFragmentManager().findFragmentById(R.id.profileFragment);
    }

    @Test
    public void jobResponsibilitiesAndKeyResultAreasAreListed() throws Exception {
        Fragment page = openFromMenu(R.id.cardJobResponsibilities);
        assertTrue(page instanceof FragmentJobResponsibilities);
        RecyclerView list = page.getView().findViewById(R.id.recyclerJobResponsibility);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Open and service savings accounts", rowText(list, 0, R.id.jobResponsibility));

        // The menu fragment is still attached after the first page opens, so openFromMenu finds it
        // again for the second card.
        page = openFromMenu(R.id.cardKeyResultArea);
        assertTrue(page instanceof FragmentKeyResultAreas);
        list = page.getView().findViewById(R.id.recyclerKeyResult);
        // Row 1 is the second key result area in the seeded list.
        assertEquals("Complaints closed in time: 95%", rowText(list, 1, R.id.keyResultArea));
    }

    @Test
    public void jobAidIsDownloadedOpenedAndDeleted() throws Exception {
        Fragment page = openFromMenu(R.id.cardJobGuide);
        assertTrue(page instanceof FragmentJobAid);
        RecyclerView list = page.getView().findViewById(R.id.recyclerJobAid);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Account opening checklist", rowText(list, 0, R.id.title));
        // Where the download is expected to land: a JobAid folder under the app's private files
        // directory.
        File file = new File(new File(profile.getFilesDir(), "JobAid"), "account-opening-checklist.txt");

        // laidOut is applied before each lookup because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        tap(laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonDownload));
        // Waits for two things: the file's content and the row swapping in its launch button. The
        // file can exist before the adapter refreshes the row.
        until(() -> file.exists() && file.length() > 0 && laidOut(list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.buttonLaunch).getVisibility() == View.VISIBLE);
        // More than 20 bytes rules out an empty or truncated write.
        assertTrue(file.length() > 20);

        // another app opens it through the app's file provider
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");
        // Registers an activity with an ACTION_VIEW filter for text/plain, so a handler exists
        // when the app resolves the view intent.
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("text/plain");
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        tap(laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonLaunch));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file is handed over as a content URI under the app's file provider authority, not as
        // a file path.
        assertEquals("content://com.zennenor.eshiksha.fileprovider/files/JobAid/account-opening-checklist.txt", opened.getData().toString());

        // Delete first shows a confirmation dialog. The file is checked as gone only after that
        // dialog's positive button is tapped.
        tap(laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonDelete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.delete_y_n_JobAid), shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(file.exists());
    }

    @Test
    public void jobAidRowShowsWhenItWasLastModified() throws Exception {
        RecyclerView list = openFromMenu(R.id.cardJobGuide).getView().findViewById(R.id.recyclerJobAid);
        // The date is shown as month name, day and year, taken from the seeded job aid.
        assertEquals("March 01, 2024", rowText(list, 0, R.id.modifiedDate));
    }

    @Test
    public void passwordIsChangedAndTheUserSignsInAgain() throws Exception {
        Fragment page = openFromMenu(R.id.cardChangePassword);
        assertTrue(page instanceof FragmentChangePassword);
        View form = page.getView();
        // The new password field masks what is typed.
        assertTrue(((EditText) form.findViewById(R.id.newPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) form.findViewById(R.id.oldPassword)).setText("Learn@123");
        ((EditText) form.findViewById(R.id.newPassword)).setText("Better@456");
        ((EditText) form.findViewById(R.id.retypePassword)).setText("Better@456");
        tap(form.findViewById(R.id.saveButton));

        // Save sends the change to the stub server, and the new password is read back from the
        // stored user record.
        assertEquals("Better@456", StubServer.str(server.user("cif1001"), "password"));
        // The success notice is an AndroidX AlertDialog, which is not the platform AlertDialog
        // class that ShadowAlertDialog returns. So the generic latest dialog is fetched and cast.
        androidx.appcompat.app.AlertDialog done = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming leads to sign-in asynchronously, so this waits until an activity start is
        // recorded.
        until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The profile is finishing, so it is not left in the back stack behind the sign-in screen.
        assertTrue(profile.isFinishing());
    }
}
