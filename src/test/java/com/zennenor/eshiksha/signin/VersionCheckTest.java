/*
 * Exercises the version check that runs before the first sign-in of a run. LoginActivity sends the
 * user to WelcomeActivity while the check has not been done. WelcomeActivity reads the versions
 * published on the stub server and either continues to sign-in or shows UpdateDialog. The priority
 * of a published version decides whether the update can be left for later. Both static flags are
 * reset so each test starts before the check.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.UpdateDialog;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The version check before the first sign-in of a run (WelcomeActivity, UpdateDialog). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Both flags are static and set by other tests and by WelcomeActivity itself, so they must
        // be reset here.
        WelcomeActivity.isVersionChecked = false;
        WelcomeActivity.isUpdated = false;
    }

    /**
     * Appends one version record with the given code and priority; in these tests priority 2 is an
     * optional update and priority 1 a required one.
     */
    private void publish(String versionCode, int priorityLevel) {
        server.list("androidVersions").add(StubServer.json("id", 9, "versionCode", versionCode, "versionName", "9.0",
                "releaseNote", "<p>Faster course lists</p>", "priorityLevel", priorityLevel, "appLink", ""));
    }

    private Dialog updateOffered(WelcomeActivity welcome) {
        // Waits for an UpdateDialog specifically, so another dialog that happens to be showing is
        // not taken for it.
        Steps.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog's text must come from the published release note.
        assertTrue(((TextView) update.findViewById(R.id.releaseNote)).getText().toString().contains("Faster course lists"));
        return update;
    }

    @Test
    public void signInOpensAfterTheVersionCheckWhenTheAppIsCurrent() {
        LoginActivity first = Steps.open(LoginActivity.class);
        // With the flag false, the login screen first starts WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), Steps.nextScreen(first).getComponent().getClassName());

        WelcomeActivity welcome = Steps.open(WelcomeActivity.class);
        // With no version published, the check passes and sign-in opens, and the flag then records
        // the check as done.
        assertEquals(LoginActivity.class.getName(), Steps.nextScreen(welcome).getComponent().getClassName());
        assertTrue(WelcomeActivity.isVersionChecked);
    }

    @Test
    public void newerVersionIsOfferedAndCanBeLeftForLater() {
        publish("2", 2);
        WelcomeActivity welcome = Steps.open(WelcomeActivity.class);
        Dialog update = updateOffered(welcome);
        // Dismissing an optional update continues to sign-in.
        update.findViewById(R.id.btnDismiss).performClick();
        assertEquals(LoginActivity.class.getName(), Steps.nextScreen(welcome).getComponent().getClassName());
    }

    @Test
    public void requiredUpdateCannotBeLeftForLater() {
        publish("2", 1);
        WelcomeActivity welcome = Steps.open(WelcomeActivity.class);
        Dialog update = updateOffered(welcome);
        // A priority 1 update hides the dismiss button, so it cannot be left for later.
        assertEquals(View.GONE, update.findViewById(R.id.btnDismiss).getVisibility());
        update.findViewById(R.id.btnUpgrade).performClick();
        assertTrue(WelcomeActivity.isUpdated);
        // After upgrade is pressed the flag is set, and no sign-in screen is started.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
