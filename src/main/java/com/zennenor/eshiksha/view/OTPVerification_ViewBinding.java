/*
 * Binds the four OTP screen widgets of an OTPVerification to its fields by view id, and clears
 * them again on unbind. The constructor fills the fields, and unbind may run only once afterwards,
 * because a second call throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class OTPVerification_ViewBinding implements Unbinder {
  private OTPVerification target;

  public OTPVerification_ViewBinding(OTPVerification target) {
    // With no view given, lookups search the window's decor view, which holds the whole content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public OTPVerification_ViewBinding(OTPVerification target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another class, and the quoted
    // field name goes into that message.
    target.edtEnterOTP = Utils.findRequiredViewAsType(source, R.id.edt_enter_otp, "field 'edtEnterOTP'", AppCompatEditText.class);
    target.btnValidateOTP = Utils.findRequiredViewAsType(source, R.id.btn_validate_otp, "field 'btnValidateOTP'", AppCompatButton.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", AppCompatTextView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resendOtp, "field 'resendOtp'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OTPVerification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.edtEnterOTP = null;
    target.btnValidateOTP = null;
    target.timer = null;
    target.resendOtp = null;
  }
}
