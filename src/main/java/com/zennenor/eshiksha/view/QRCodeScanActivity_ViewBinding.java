/*
 * Assigns each view field of QRCodeScanActivity from the given layout root by resource id, failing
 * fast when a required view is missing or has the wrong class. The first constructor searches the
 * activity's own window, and the second searches a supplied root. unbind later sets every one of
 * these fields back to null so the activity no longer holds the views. The fields cover the camera
 * preview and scan line, the scanned user's details and result panels, and the OTP and
 * mobile-number entry controls.
 */
package com.zennenor.eshiksha.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * Delegates to the two-argument constructor with the window's decor view as the search root, so
   * the content view must already be set.
   */
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when its id is missing or the view
   * cannot be cast to the stated class.
   */
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    target.submitOptImg = Utils.findRequiredViewAsType(source, R.id.submitOptImg, "field 'submitOptImg'", AppCompatImageView.class);
    // scanner is fetched as a plain View, with no cast, from the id line.
    target.scanner = Utils.findRequiredView(source, R.id.line, "field 'scanner'");
    target.textOr = Utils.findRequiredViewAsType(source, R.id.textOr, "field 'textOr'", AppCompatTextView.class);
    target.orLayout = Utils.findRequiredViewAsType(source, R.id.orLayout, "field 'orLayout'", RelativeLayout.class);
    target.userNameValue = Utils.findRequiredViewAsType(source, R.id.userNameValue, "field 'userNameValue'", AppCompatTextView.class);
    target.userEmailValue = Utils.findRequiredViewAsType(source, R.id.userEmailValue, "field 'userEmailValue'", AppCompatTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", AppCompatButton.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.wrongQRLayout = Utils.findRequiredViewAsType(source, R.id.wrongQRLayout, "field 'wrongQRLayout'", LinearLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", LinearLayout.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.scanLayout, "field 'scanLayout'", RelativeLayout.class);
    target.btnScanAgain = Utils.findRequiredViewAsType(source, R.id.btnScanAgain, "field 'btnScanAgain'", AppCompatButton.class);
    target.editEnterOTP = Utils.findRequiredViewAsType(source, R.id.editEnterOTP, "field 'editEnterOTP'", AppCompatEditText.class);
    // Several field names differ from their ids: progressBar comes from progressAttendance,
    // relativeLayoutOTP from layout_top, buttonResendOTP from button_send_otp, and
    // buttonSendMobNumToGetOTP from button_resend_otp_mobilenum, so renaming either side means
    // updating the id here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'progressBar'", ProgressBar.class);
    target.relativeLayoutOTP = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'relativeLayoutOTP'", RelativeLayout.class);
    target.buttonResendOTP = Utils.findRequiredViewAsType(source, R.id.button_send_otp, "field 'buttonResendOTP'", AppCompatButton.class);
    target.linearLayoutResendOtp = Utils.findRequiredViewAsType(source, R.id.layout_resend_otp, "field 'linearLayoutResendOtp'", LinearLayout.class);
    target.editEnterMobileNum = Utils.findRequiredViewAsType(source, R.id.edit_mobile_number, "field 'editEnterMobileNum'", AppCompatEditText.class);
    target.buttonSendMobNumToGetOTP = Utils.findRequiredViewAsType(source, R.id.button_resend_otp_mobilenum, "field 'buttonSendMobNumToGetOTP'", AppCompatButton.class);
    target.buttonCancelResendOTP = Utils.findRequiredViewAsType(source, R.id.button_cancel_resend_otp, "field 'buttonCancelResendOTP'", AppCompatButton.class);
    // buttonScheduleQRCode is an image view bound from my_qr_code, despite its button name.
    target.buttonScheduleQRCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'buttonScheduleQRCode'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // target is cleared before the fields, so any later call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled so the activity stops referencing views from the old
    // layout.
    target.toolbar = null;
    target.appBarLayout = null;
    target.cameraView = null;
    target.submitOptImg = null;
    target.scanner = null;
    target.textOr = null;
    target.orLayout = null;
    target.userNameValue = null;
    target.userEmailValue = null;
    target.btnCancel = null;
    target.btnOK = null;
    target.dataLayout = null;
    target.wrongQRLayout = null;
    target.successLayout = null;
    target.failLayout = null;
    target.scanLayout = null;
    target.btnScanAgain = null;
    target.editEnterOTP = null;
    target.progressBar = null;
    target.relativeLayoutOTP = null;
    target.buttonResendOTP = null;
    target.linearLayoutResendOtp = null;
    target.editEnterMobileNum = null;
    target.buttonSendMobNumToGetOTP = null;
    target.buttonCancelResendOTP = null;
    target.buttonScheduleQRCode = null;
  }
}
