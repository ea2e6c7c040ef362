/*
 * Walks the first sign-in of cif1002 past its two gates: accepting the terms, then setting a
 * password that meets the app's rule, which leads to the dashboard. setUp signs the user in on the
 * stub server and fills the static fields LoginActivity keeps at sign-in, since these screens read
 * them to store the offline credentials row. Each test then checks both the screen that comes next
 * and the stub server's user record.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ChangePasswordActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.TermsConditionActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A first sign-in (cif1002): accept the terms, then change the password, to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndPasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Signs cif1002 in on the stub server first, so the two screens' calls go out with a
        // session.
        TestServer.signIn("cif1002", "Welcome@1");
        // As LoginActivity keeps them at sign-in, for the offline row these screens store.
        LoginActivity.temp_username = "cif1002";
        LoginActivity.temp_pass = "Welcome@1";
        LoginActivity.temp_org = "sbil";
    }

    @Test
    public void termsMustBeAcceptedAndThenThePasswordChanged() {
        // Builds the intent the OTP screen sends for a user who has not yet changed the password.
        Intent fromOtp = new Intent(RuntimeEnvironment.getApplication(), TermsConditionActivity.class)
                .putExtra("isPasswordModified", false);
        TermsConditionActivity terms = Steps.open(TermsConditionActivity.class, fromOtp);
        RadioButton accept = terms.findViewById(R.id.radioAccept);
        // Waits until the accept radio is enabled before reading the terms text from the screen.
        Steps.until(accept::isEnabled);
        assertTrue(((TextView) terms.findViewById(R.id.termsText)).getText().toString().contains("learning platform"));

        terms.findViewById(R.id.acceptButton).performClick();
        // Pressing accept without choosing it only shows a toast; the screen stays put.
        assertEquals(Steps.text(R.string.pleaseAccept), ShadowToast.getTextOfLatestToast());

        accept.setChecked(true);
        terms.findViewById(R.id.acceptButton).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), Steps.nextScreen(terms).getComponent().getClassName());
        // Accepting must also update the server's record for the user, not only move on.
        assertTrue(StubServer.isTrue(server.user("cif1002"), "termsConditionsAccepted"));
    }

    @Test
    public void newPasswordMustFollowTheRuleThenLeadsToTheDashboard() {
        ChangePasswordActivity change = Steps.open(ChangePasswordActivity.class);
        TextView newPassword = change.findViewById(R.id.newPassword);
        Steps.type(change.findViewById(R.id.oldPassword), "Welcome@1");
        // "welcome2" breaks the screen's password rule, so the field shows the rule's error and
        // save stays disabled.
        Steps.type(newPassword, "welcome2");
        Steps.type(change.findViewById(R.id.retypePassword), "welcome2");
        assertEquals(Steps.text(R.string.passwordValidation), newPassword.getError().toString());
        assertFalse(change.findViewById(R.id.saveButton).isEnabled());

        // "Better@2024" meets the rule; typing it into both fields enables save.
        Steps.type(newPassword, "Better@2024");
        Steps.type(change.findViewById(R.id.retypePassword), "Better@2024");
        assertTrue(change.findViewById(R.id.saveButton).isEnabled());
        change.findViewById(R.id.saveButton).performClick();

        assertEquals(UjjivanDashboardActivity.class.getName(), Steps.nextScreen(change).getComponent().getClassName());
        // The server's record now holds the new password, and the offline row is updated to match,
        // so an offline sign-in accepts it.
        assertEquals("Better@2024", StubServer.str(server.user("cif1002"), "password"));
        assertTrue(new CRUDOperationsUser(change).isUserValid("cif1002", "sbil", "Better@2024"));
    }
}
