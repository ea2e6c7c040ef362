/*
 * Drives the whole sign-in flow under Robolectric against a fresh stub server for each test. Each
 * test opens the login screen, waits for its first server call, types the credentials and the
 * captcha text the server issued, then follows the started intents to the OTP screen and beyond.
 * The tests check where the flow ends (dashboard, terms, change-password or offline screen) and
 * what it leaves in the static session store, the local database and shared preferences. Static
 * state is reset in setUp because it lives in the process and would otherwise carry from one test
 * to the next.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.offline.models.UserInfo;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityOffline;
import com.zennenor.eshiksha.view.ChangePasswordActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.OTPVerification;
import com.zennenor.eshiksha.view.TermsConditionActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;
import com.zennenor.eshiksha.view.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing in: user id, password and organisation code with the captcha, then the OTP, to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The current test's stub server. Its lists and user records supply the captcha text and the
     * OTP, and editing them steers the answers the app gets.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Clears any session an earlier test left behind; wrongOtpIsRefused relies on it staying
        // null when the OTP is refused.
        SessionStore.modelLoginResponse = null;
        // Marks the version check as done so LoginActivity does not route to WelcomeActivity
        // first; VersionCheckTest sets it false to exercise that route.
        WelcomeActivity.isVersionChecked = true;
    }

    /** The sign-in screen once its captcha has arrived. */
    private LoginActivity openSignIn() {
        LoginActivity login = Steps.open(LoginActivity.class);
        // Waits until the progress bar is gone, so the fields are filled only after the screen's
        // first server call has answered.
        Steps.until(() -> login.findViewById(R.id.login_progressbar).getVisibility() == View.GONE);
        return login;
    }

    /**
     * Fills the three fields and presses login. If the server has issued captchas, it types the
     * text of the newest one (index size - 1; with two captchas, index 1), since each issue is
     * appended to the list. With none issued, as in the offline test where the screen is opened
     * without waiting, the captcha field is left as it is.
     */
    private void enter(LoginActivity login, String userId, String password, String orgCode) {
        Steps.type(login.findViewById(R.id.inputUserID), userId);
        Steps.type(login.findViewById(R.id.inputPassword), password);
        Steps.type(login.findViewById(R.id.inputOrg), orgCode);
        int captchas = server.list("captchas").size();
        if (captchas > 0) {
            Steps.type(login.findViewById(R.id.edit_captcha), StubServer.str(server.list("captchas").get(captchas - 1).getAsJsonObject(), "text"));
        }
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Signs in up to the OTP screen and enters the OTP; returns the OTP screen. */
    private OTPVerification signIn(String userId, String password, boolean rightOtp) {
        LoginActivity login = openSignIn();
        // Every online test here uses the organisation code sbil, and the OTP screen must receive
        // the same code back as an extra.
        enter(login, userId, password, "sbil");
        Intent otpScreen = Steps.nextScreen(login);
        assertEquals(OTPVerification.class.getName(), otpScreen.getComponent().getClassName());
        assertEquals(userId, otpScreen.getStringExtra("userId"));
        assertEquals("sbil", otpScreen.getStringExtra("orgCode"));

        OTPVerification otp = Steps.open(OTPVerification.class, otpScreen);
        // lastCode is the latest OTP the stub issued for this user; "000000" stands for a wrong
        // code.
        Steps.type(otp.findViewById(R.id.edt_enter_otp), rightOtp ? server.lastCode(userId) : "000000");
        otp.findViewById(R.id.btn_validate_otp).performClick();
        return otp;
    }

    @Test
    public void signInWithTheOtpOpensTheDashboardAndStoresTheUser() {
        OTPVerification otp = signIn("cif1001", "Learn@123", true);
        assertEquals(UjjivanDashboardActivity.class.getName(), Steps.nextScreen(otp).getComponent().getClassName());

        // A token in the session shows the OTP answer was accepted and stored; the static user id
        // and org name must match what was typed.
        assertNotNull(SessionStore.modelLoginResponse.getAccess_token());
        assertEquals("sbil", SessionStore.ORG_NAME);
        assertEquals("cif1001", SessionStore.USER_ID);
        Context app = RuntimeEnvironment.getApplication();
        // The local employee row must name the signed-in user, and the offline credentials row
        // must match, because an offline sign-in later checks against that row.
        assertEquals("cif1001", new DatabaseHandler(app, "suTE2nIRsoch7mh74cHmDg==").getEmployeeData().getUser_id());
        assertTrue(new CRUDOperationsUser(app).isUserValid("cif1001", "sbil", "Learn@123"));
    }

    @Test
    public void wrongPasswordShowsTheAppsMessage() {
        LoginActivity login = openSignIn();
        // This password differs from Learn@123 only in the case of one letter, so the server
        // refuses it, and the screen shows its own check-details text in the app's dialog.
        enter(login, "cif1001", "learn@123", "sbil");
        assertEquals(Steps.text(R.string.please_check_login_details), Steps.message(Steps.alert()));
        // A refused sign-in must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsPointedOut() {
        LoginActivity login = openSignIn();
        // An empty password is caught on the screen itself: the error is set on the password field
        // and nothing is started.
        enter(login, "cif1001", "", "sbil");
        assertEquals(Steps.text(R.string.enter_password), ((TextView) login.findViewById(R.id.inputPassword)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongOtpIsRefused() {
        OTPVerification otp = signIn("cif1001", "Learn@123", false);
        // The refusal arrives as a toast once the server has answered, so the test waits for that
        // exact text.
        Steps.until(() -> Steps.text(R.string.otp_not_correct).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The session stays null, so no token was kept from the refused attempt.
        assertNull(SessionStore.modelLoginResponse);
    }

    @Test
    public void aResendTheServerRefusesCanBeTappedAgain() {
        LoginActivity login = openSignIn();
        enter(login, "cif1001", "Learn@123", "sbil");
        // Opens the OTP screen but enters no code, so only the resend path runs.
        OTPVerification otp = Steps.open(OTPVerification.class, Steps.nextScreen(login));
        // meanwhile the account is locked, so the server sends no new OTP
        server.user("cif1001").addProperty("locked", true);
        View resend = otp.findViewById(R.id.resendOtp);
        resend.performClick();
        // The resend button must be enabled again after the refused resend; until fails the test
        // once its time limit passes if it never is.
        Steps.until(resend::isEnabled);
    }

    @Test
    public void termsNotAcceptedLeadToTheTermsScreen() {
        // In the stub data cif1002 has not yet accepted the terms; passwordNotYetChanged... shows
        // the same user routed on once the flag is set.
        OTPVerification otp = signIn("cif1002", "Welcome@1", true);
        Intent next = Steps.nextScreen(otp);
        assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
        // The default passed to getBooleanExtra is true, so this passes only if the OTP screen
        // actually sends false.
        assertFalse(next.getBooleanExtra("isPasswordModified", true));
    }

    @Test
    public void passwordNotYetChangedLeadsToTheChangePasswordScreen() {
        // With the terms already accepted, the next check the OTP screen routes by is the password
        // change.
        server.user("cif1002").addProperty("termsConditionsAccepted", true);
        OTPVerification otp = signIn("cif1002", "Welcome@1", true);
        assertEquals(ChangePasswordActivity.class.getName(), Steps.nextScreen(otp).getComponent().getClassName());
    }

    @Test
    public void offlineSignInUsesTheCredentialsOfTheLastOnlineSignIn() {
        // Seeds the offline credentials row that an earlier online sign-in would have stored.
        new CRUDOperationsUser(RuntimeEnvironment.getApplication()).insertUser(new UserInfo("cif1001", "", "", "Learn@123", "sbil"));
        // With no active network the screen takes its offline path, so the test opens it without
        // waiting for a captcha.
        Steps.goOffline();
        LoginActivity login = Steps.open(LoginActivity.class);

        // Learn@12 does not match the stored row, so a dialog appears and, once dismissed, no
        // screen has been started.
        enter(login, "cif1001", "Learn@12", "sbil");
        Steps.pressOk(Steps.alert());
        assertNull(shadowOf(login).getNextStartedActivity());

        enter(login, "cif1001", "Learn@123", "sbil");
        assertEquals(ActivityOffline.class.getName(), Steps.nextScreen(login).getComponent().getClassName());
        // The offline sign-in records itself in the offlinePreference shared preferences; false is
        // the default, so the flag must really have been written.
        assertTrue(login.getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).getBoolean("isOfflineLogin", false));
    }
}
