/*
 * Wires the login screen's views into fields of a LoginActivity, and later clears them. A
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and assigns it to the matching activity field. unbind then nulls those same fields and
 * drops the activity reference. The binder must be built after the activity's layout is in place,
 * and unbind may run only once per instance.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields this instance filled. It becomes null once unbind has run,
     * which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's current hierarchy. Calling this before setContentView leaves the lookups nothing
     * to find.
     */
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description such as "field 'mUserID'". Butter Knife puts it in the
     * IllegalStateException it throws when the id is absent or the view is not of the given class.
     * A layout change that drops or retypes one of these views therefore fails here, not later at
     * first use.
     */
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        loginActivity.mUserID = Utils.findRequiredViewAsType(view, R.id.inputUserID, "field 'mUserID'", AppCompatEditText.class);
        // The password input is a Material TextInputEditText, and its wrapper at
        // inputLayoutPassword is bound on its own as a TextInputLayout.
        loginActivity.mPassword = Utils.findRequiredViewAsType(view, R.id.inputPassword, "field 'mPassword'", TextInputEditText.class);
        loginActivity.mOrgID = Utils.findRequiredViewAsType(view, R.id.inputOrg, "field 'mOrgID'", AppCompatEditText.class);
        loginActivity.mBtnLogin = Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
        loginActivity.mVersionCode = Utils.findRequiredViewAsType(view, R.id.versionCode, "field 'mVersionCode'", AppCompatTextView.class);
        loginActivity.mVersionName = Utils.findRequiredViewAsType(view, R.id.versionName, "field 'mVersionName'", AppCompatTextView.class);
        loginActivity.logo_empowered = Utils.findRequiredViewAsType(view, R.id.logo_empowered, "field 'logo_empowered'", AppCompatImageView.class);
        loginActivity.captcha_refresh = Utils.findRequiredViewAsType(view, R.id.captcha_refresh, "field 'captcha_refresh'", AppCompatImageView.class);
        loginActivity.mRememberMe = Utils.findRequiredViewAsType(view, R.id.rememberMe, "field 'mRememberMe'", AppCompatCheckBox.class);
        loginActivity.passwordLayout = Utils.findRequiredViewAsType(view, R.id.inputLayoutPassword, "field 'passwordLayout'", TextInputLayout.class);
        loginActivity.editCaptha = Utils.findRequiredViewAsType(view, R.id.edit_captcha, "field 'editCaptha'", AppCompatEditText.class);
        loginActivity.textCaptcha = Utils.findRequiredViewAsType(view, R.id.login_captcha, "field 'textCaptcha'", AppCompatTextView.class);
        loginActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.login_progressbar, "field 'progressBar'", ProgressBar.class);
        loginActivity.captchaImageView = Utils.findRequiredViewAsType(view, R.id.captchaImageView, "field 'captchaImageView'", AppCompatImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // A repeated call finds target already null and throws, so callers must unbind at most
        // once.
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binder as spent before the fields are released.
        this.target = null;
        // Nulling each field lets the views be collected independently of the activity. Any code
        // reading these fields after unbind sees null.
        loginActivity.mUserID = null;
        loginActivity.mPassword = null;
        loginActivity.mOrgID = null;
        loginActivity.mBtnLogin = null;
        loginActivity.mVersionCode = null;
        loginActivity.mVersionName = null;
        loginActivity.logo_empowered = null;
        loginActivity.captcha_refresh = null;
        loginActivity.mRememberMe = null;
        loginActivity.passwordLayout = null;
        loginActivity.editCaptha = null;
        loginActivity.textCaptcha = null;
        loginActivity.progressBar = null;
        loginActivity.captchaImageView = null;
    }
}
