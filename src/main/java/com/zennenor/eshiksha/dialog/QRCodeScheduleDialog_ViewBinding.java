/*
 * Binds the six view fields of a QRCodeScheduleDialog to their layout views by id, and clears them
 * on unbind. Every lookup is required and type-checked, so the dialog's layout must contain all
 * six ids with matching view types, or construction throws.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class QRCodeScheduleDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind() is called; null then marks the bindings as cleared.
   */
  private QRCodeScheduleDialog target;

  public QRCodeScheduleDialog_ViewBinding(QRCodeScheduleDialog target) {
    // Searches the whole window from its decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScheduleDialog_ViewBinding(QRCodeScheduleDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.QRProgress = Utils.findRequiredViewAsType(source, R.id.QRProgress, "field 'QRProgress'", ProgressBar.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", AppCompatImageView.class);
    target.Btn_layout = Utils.findRequiredViewAsType(source, R.id.Btn_layout, "field 'Btn_layout'", LinearLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", AppCompatButton.class);
    // btnPrint must exist in the layout even though the dialog code shown attaches no listener to
    // it.
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'btnPrint'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    QRCodeScheduleDialog target = this.target;
    // Calling unbind() twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.QRProgress = null;
    target.qrCodeImage = null;
    target.Btn_layout = null;
    target.btnDownload = null;
    target.btnPrint = null;
  }
}
