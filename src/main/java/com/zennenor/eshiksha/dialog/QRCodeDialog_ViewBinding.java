/*
 * Connects QRCodeDialog's close button, progress bar and image view to views found by id, by
 * default under the window's decor view, and sets those fields to null on unbind.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is missing or of another type.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.QRProgress = Utils.findRequiredViewAsType(source, R.id.QRProgress, "field 'QRProgress'", ProgressBar.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeDialog target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.QRProgress = null;
    target.qrCodeImage = null;
  }
}
