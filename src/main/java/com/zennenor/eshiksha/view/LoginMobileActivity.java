/*
 * Shows a sign-in form whose button passes the user id, password, organisation code and
 * remember-me views, with null as the last argument, to LoginActivity.login. The other two buttons
 * only start the forgot-password and sign-up screens. onCreate binds the views, may block
 * screenshots and writes the app's version under the form. onResume repeats a device check each
 * time the screen returns to the front.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The second sign-in screen, opened from LoginActivity's link: user id, password and organisation
 * code without a captcha, signed in by LoginActivity's sign-in; from here the user reaches forgot
 * password and the SSO sign-up. Nothing in the code signs in with a mobile number, so
 * signInWithMobile does nothing.
 */
public class LoginMobileActivity extends AppCompatActivity {

    @BindView(R.id.inputUserID)
    AppCompatEditText mUserID;
    @BindView(R.id.inputPassword)
    TextInputEditText mPassword;
    @BindView(R.id.inputOrg)
    AppCompatEditText mOrgID;
    @BindView(R.id.btnLogin)
    AppCompatButton mBtnLogin;
    @BindView(R.id.versionCode)
    AppCompatTextView mVersionCode;
    @BindView(R.id.versionName)
    AppCompatTextView mVersionName;
    @BindView(R.id.logo_empowered)
    AppCompatImageView logo_empowered;
    @BindView(R.id.rememberMe)
    AppCompatCheckBox mRememberMe;
    @BindView(R.id.inputLayoutPassword)
    TextInputLayout passwordLayout;
    @BindView(R.id.inputOrgLayout)
    LinearLayout orgCodeLayout;
    @BindView(R.id.viewOrgID)
    View viewOrgID;
    @BindView(R.id.forgotPassword)
    AppCompatTextView forgotPassword;
    @BindView(R.id.actionSignUp)
    AppCompatButton signUpWithADFS;
    @BindView(R.id.signInWithMobile)
    AppCompatTextView signInWithMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);
        // ButterKnife.bind must follow setContentView: until it runs every @BindView field is null
        // and the listener setup below would throw.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE is set before the window shows anything, so no frame of the form can be
            // captured or recorded.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            // A lookup failure is caught so the screen still opens, and the two version views keep
            // whatever the layout gives them.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionName.setText(packageInfo.versionName);
            // versionCode is an int, and setText(int) would take it as a string resource id, so it
            // is turned into text first.
            mVersionCode.setText(String.valueOf(packageInfo.versionCode));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views themselves are passed, not their text, so login reads whatever is
                // typed at the moment of the tap.
                LoginActivity.login(LoginMobileActivity.this, mUserID, mPassword, mOrgID, mRememberMe, null);
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginMobileActivity.this, ForgotPasswordActivity.class));
            }
        });

        signUpWithADFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginMobileActivity.this, ActivityUjjivanSignUp.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, not once, so a device that becomes flagged while the app
            // is in the background is caught on return; the flag is tested first, so
            // isSystemCompromised is not called at all when the restriction is off.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                // Caches are cleared before the dialog is shown, so they are gone whatever the
                // user does with the dialog.
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception e) {
            // A failure in the check is swallowed, so the screen stays open with no dialog.
            e.getLocalizedMessage();
        }
    }
}
