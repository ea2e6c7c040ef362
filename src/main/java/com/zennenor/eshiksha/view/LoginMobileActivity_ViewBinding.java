/*
 * Binds the mobile login screen's views to fields of a LoginMobileActivity and releases them on
 * unbind. Unlike the plain login binding, it has no captcha or progress bar fields. It adds an
 * organisation row, a forgot-password link, a sign-up button and a sign-in-with-mobile link.
 * Lookups run once, in the constructor, against the given root; unbind reverses them field by
 * field and then refuses further calls.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;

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

public class LoginMobileActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards, which is the state the guard in
     * unbind checks.
     */
    private LoginMobileActivity target;

    /**
     * Searches from the window's decor view, so this form needs the activity's content already
     * set.
     */
    public LoginMobileActivity_ViewBinding(LoginMobileActivity loginMobileActivity) {
        this(loginMobileActivity, loginMobileActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup here except viewOrgID both locates and casts. A missing id or mismatched widget
     * class throws IllegalStateException naming the field, before the activity can use it.
     */
    public LoginMobileActivity_ViewBinding(LoginMobileActivity loginMobileActivity, View view) {
        this.target = loginMobileActivity;
        loginMobileActivity.mUserID = Utils.findRequiredViewAsType(view, R.id.inputUserID, "field 'mUserID'", AppCompatEditText.class);
        loginMobileActivity.mPassword = Utils.findRequiredViewAsType(view, R.id.inputPassword, "field 'mPassword'", TextInputEditText.class);
        loginMobileActivity.mOrgID = Utils.findRequiredViewAsType(view, R.id.inputOrg, "field 'mOrgID'", AppCompatEditText.class);
        loginMobileActivity.mBtnLogin = Utils.findRequiredViewAsType(view, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
        loginMobileActivity.mVersionCode = Utils.findRequiredViewAsType(view, R.id.versionCode, "field 'mVersionCode'", AppCompatTextView.class);
        loginMobileActivity.mVersionName = Utils.findRequiredViewAsType(view, R.id.versionName, "field 'mVersionName'", AppCompatTextView.class);
        loginMobileActivity.logo_empowered = Utils.findRequiredViewAsType(view, R.id.logo_empowered, "field 'logo_empowered'", AppCompatImageView.class);
        loginMobileActivity.mRememberMe = Utils.findRequiredViewAsType(view, R.id.rememberMe, "field 'mRememberMe'", AppCompatCheckBox.class);
        loginMobileActivity.passwordLayout = Utils.findRequiredViewAsType(view, R.id.inputLayoutPassword, "field 'passwordLayout'", TextInputLayout.class);
        // orgCodeLayout is typed as LinearLayout, so the element with id inputOrgLayout must be
        // that class or a subclass.
        loginMobileActivity.orgCodeLayout = Utils.findRequiredViewAsType(view, R.id.inputOrgLayout, "field 'orgCodeLayout'", LinearLayout.class);
        // findRequiredView only checks that the id exists and does no cast, so viewOrgID stays a
        // plain View and any widget type in the layout is accepted.
        loginMobileActivity.viewOrgID = Utils.findRequiredView(view, R.id.viewOrgID, "field 'viewOrgID'");
        loginMobileActivity.forgotPassword = Utils.findRequiredViewAsType(view, R.id.forgotPassword, "field 'forgotPassword'", AppCompatTextView.class);
        // The field signUpWithADFS is bound to the view with id actionSignUp. Because the names
        // differ, renaming either one must keep this line in step.
        loginMobileActivity.signUpWithADFS = Utils.findRequiredViewAsType(view, R.id.actionSignUp, "field 'signUpWithADFS'", AppCompatButton.class);
        loginMobileActivity.signInWithMobile = Utils.findRequiredViewAsType(view, R.id.signInWithMobile, "field 'signInWithMobile'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LoginMobileActivity loginMobileActivity = this.target;
        // Because target was nulled on the first call, a second unbind ends here with an
        // exception.
        if (loginMobileActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the same fourteen fields the two-argument constructor set. A field added there
        // needs a matching line here, or the activity keeps holding that view.
        loginMobileActivity.mUserID = null;
        loginMobileActivity.mPassword = null;
        loginMobileActivity.mOrgID = null;
        loginMobileActivity.mBtnLogin = null;
        loginMobileActivity.mVersionCode = null;
        loginMobileActivity.mVersionName = null;
        loginMobileActivity.logo_empowered = null;
        loginMobileActivity.mRememberMe = null;
        loginMobileActivity.passwordLayout = null;
        loginMobileActivity.orgCodeLayout = null;
        loginMobileActivity.viewOrgID = null;
        loginMobileActivity.forgotPassword = null;
        loginMobileActivity.signUpWithADFS = null;
        loginMobileActivity.signInWithMobile = null;
    }
}
