/*
 * Walks the forgot-password path end to end through the helpers in Steps. It starts at the sign-in
 * options screen and sends the reset request with a user id and captcha. The new-password screen
 * then takes a date of birth, the new password twice and its captcha. The flow returns to sign-in,
 * where the new password must lead on to OTP verification. Each screen is built from the intent
 * the previous one started, so the screens run in order, and static switches are set before the
 * test and restored after it.
 */
package com.zennenor.eshiksha.signin;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.ForgotPasswordActivity;
import com.zennenor.eshiksha.view.LoginActivity;
import com.zennenor.eshiksha.view.LoginMobileActivity;
import com.zennenor.eshiksha.view.NewPasswordActivity;
import com.zennenor.eshiksha.view.OTPVerification;
import com.zennenor.eshiksha.view.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password, from the sign-in screen's link: user id and captcha, then date of birth and a new password,
 * back to sign-in, where the new password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The test build is not signed with the release certificate; its signature check is off, as in a debug build.
        StaticValues.IS_SIGN_ENABLE = false;
        // Marks the welcome screen's version check as done for this run.
        WelcomeActivity.isVersionChecked = true;
    }

    @After
    public void tearDown() {
        // Restored because the static flag would otherwise stay off for later tests in the same
        // JVM.
        StaticValues.IS_SIGN_ENABLE = true;
    }

    @Test
    public void resetWithDateOfBirthSetsTheNewPasswordToSignInWith() {
        LoginMobileActivity options = Steps.signInOptions();
        options.findViewById(R.id.forgotPassword).performClick();
        ForgotPasswordActivity forgot = Steps.open(ForgotPasswordActivity.class, Steps.nextScreen(options));
        // Waits until the screen's loading progress bar is GONE before typing into it.
        Steps.until(() -> forgot.findViewById(R.id.login_progressbar).getVisibility() == View.GONE);
        Steps.type(forgot.findViewById(R.id.userID), "cif1001");
        // The last captcha the stub server issued is the one this screen shows, so its text is
        // read from the final entry of the captchas list.
        int captchas = server.list("captchas").size();
        Steps.type(forgot.findViewById(R.id.forgot_pwd_edit_captcha), StubServer.str(server.list("captchas").get(captchas - 1).getAsJsonObject(), "text"));
        forgot.findViewById(R.id.btnSubmit).performClick();
        Intent next = Steps.nextScreen(forgot);
        assertEquals(NewPasswordActivity.class.getName(), next.getComponent().getClassName());

        NewPasswordActivity reset = Steps.open(NewPasswordActivity.class, next);
        reset.findViewById(R.id.datePicker).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 0 is January: the date entered is 15
        // January 1990.
        dob.updateDate(1990, 0, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.until(() -> !dob.isShowing());
        Steps.type(reset.findViewById(R.id.newPassword), "Fresh@2024");
        Steps.type(reset.findViewById(R.id.reTypePassword), "Fresh@2024");
        // The captcha is shown with spaces between its characters; they are removed before it is
        // typed back.
        String captcha = ((TextView) reset.findViewById(R.id.captcha)).getText().toString().replace(" ", "");
        Steps.type(reset.findViewById(R.id.edit_captcha), captcha);
        // The submit button is found by its label, not by an id.
        Steps.button(reset, "Submit").performClick();

        android.app.Dialog done = Steps.alert();
        assertEquals(Steps.text(R.string.pass_success), Steps.message(done));
        Steps.pressOk(done);
        Intent signIn = Steps.nextScreen(reset);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());

        // The second sign-in screen has no captcha.
        LoginMobileActivity again = Steps.signInOptions(signIn);
        Steps.type(again.findViewById(R.id.inputUserID), "cif1001");
        Steps.type(again.findViewById(R.id.inputPassword), "Fresh@2024");
        Steps.type(again.findViewById(R.id.inputOrg), "sbil");
        again.findViewById(R.id.btnLogin).performClick();
        Intent otp = Steps.nextScreen(again);
        // Reaching OTP verification with the user id carried over shows the new password was
        // accepted.
        assertEquals(OTPVerification.class.getName(), otp.getComponent().getClassName());
        assertEquals("cif1001", otp.getStringExtra("userId"));
    }
}
