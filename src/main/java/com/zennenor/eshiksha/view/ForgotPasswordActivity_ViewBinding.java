/*
 * Binds ForgotPasswordActivity's view fields to the views in its layout and later releases them,
 * in the form ButterKnife uses. The constructor finds each id under a root view and casts it to
 * the field's type. unbind sets every field to null and may be called only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and a second unbind call throws because of that.
   */
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view serves as the root for the lookups, so the content view must already
    // be set, which is why onCreate calls setContentView before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has a different type, the lookup fails with an exception
    // that names the field given in the quoted text.
    target.userID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'userID'", AppCompatEditText.class);
    target.orgCode = Utils.findRequiredViewAsType(source, R.id.orgCode, "field 'orgCode'", AppCompatEditText.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", AppCompatEditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    target.textCaptcha = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_captcha, "field 'textCaptcha'", AppCompatTextView.class);
    target.backLogin = Utils.findRequiredViewAsType(source, R.id.backLogin, "field 'backLogin'", AppCompatTextView.class);
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_edit_captcha, "field 'editCaptcha'", AppCompatEditText.class);
    target.captchaImageView = Utils.findRequiredViewAsType(source, R.id.captchaImageView, "field 'captchaImageView'", AppCompatImageView.class);
    target.captcha_refresh = Utils.findRequiredViewAsType(source, R.id.captcha_refresh, "field 'captcha_refresh'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds on to the activity.
    this.target = null;

    target.userID = null;
    target.orgCode = null;
    target.otp = null;
    target.msg = null;
    target.btnSubmit = null;
    target.textCaptcha = null;
    target.backLogin = null;
    target.editCaptcha = null;
    target.captchaImageView = null;
    target.captcha_refresh = null;
    target.progressBar = null;
  }
}
