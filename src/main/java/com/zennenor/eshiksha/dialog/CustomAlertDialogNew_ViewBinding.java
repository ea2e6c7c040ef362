/*
 * Binds the six views of a CustomAlertDialogNew (colour bar, status icon, title, message and two
 * buttons) to its fields, and clears them again on unbind. Each lookup raises an error naming the
 * quoted field when the id is missing under source or the view has another type.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CustomAlertDialogNew_ViewBinding implements Unbinder {
  private CustomAlertDialogNew target;

  @UiThread
  public CustomAlertDialogNew_ViewBinding(CustomAlertDialogNew target) {
    // Looks up views under the dialog window's decor view, so it belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAlertDialogNew_ViewBinding(CustomAlertDialogNew target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'titleLayout'", LinearLayout.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", AppCompatImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", AppCompatTextView.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialogMsg, "field 'dialogMsg'", AppCompatTextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", AppCompatButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", AppCompatButton.class);
  }

  @Override @CallSuper
  public void unbind() {
    CustomAlertDialogNew target = this.target;
    // target is cleared first, so a second unbind() throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields read null.
    target.titleLayout = null;
    target.statusImage = null;
    target.dialogTitle = null;
    target.dialogMsg = null;
    target.btnNegative = null;
    target.btnPositive = null;
  }
}
