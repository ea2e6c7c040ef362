/*
 * Binds the view fields of a QRCodeScanDialog to the views in its layout, and releases them again.
 * The constructor looks up each id under a root view, checks that the view has the expected type
 * and stores it on the dialog. unbind() sets the same fields back to null. The dialog's content
 * view must already be set before this is built, because every lookup is required and the
 * constructor fails fast on the first one it cannot find.
 */
package com.zennenor.eshiksha.dialog;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class QRCodeScanDialog_ViewBinding implements Unbinder {
  /**
   * Keeps the dialog until unbind() is called, and becomes null afterwards, so a null here means
   * the bindings are already cleared.
   */
  private QRCodeScanDialog target;

  public QRCodeScanDialog_ViewBinding(QRCodeScanDialog target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScanDialog_ViewBinding(QRCodeScanDialog target, View source) {
    this.target = target;

    // If a required id is missing or the view cannot be cast, the lookup throws an
    // IllegalStateException whose message includes the quoted field name.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    target.textOr = Utils.findRequiredViewAsType(source, R.id.textOr, "field 'textOr'", AppCompatTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    // The field scanner is bound to the id line with no type check, so any view type can fill it.
    target.scanner = Utils.findRequiredView(source, R.id.line, "field 'scanner'");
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
    target.submitOptImg = Utils.findRequiredViewAsType(source, R.id.submitOptImg, "field 'submitOptImg'", AppCompatImageView.class);
    // The field name differs from the id here and in the next line (progressBar from
    // progressAttendance, relativeLayoutOTP from layout_top), so look these up by id when editing
    // the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'progressBar'", ProgressBar.class);
    target.relativeLayoutOTP = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'relativeLayoutOTP'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeScanDialog target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the check above even
    // though the fields are already null.
    this.target = null;

    target.cameraView = null;
    target.textOr = null;
    target.btnClose = null;
    target.scanner = null;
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
    target.submitOptImg = null;
    target.progressBar = null;
    target.relativeLayoutOTP = null;
  }
}
