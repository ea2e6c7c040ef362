/*
 * Ties ProfilePictureDialog's five annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The single-argument constructor uses the dialog window's decor
 * view as that root.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePictureDialog_ViewBinding implements Unbinder {
  private ProfilePictureDialog target;

  @UiThread
  public ProfilePictureDialog_ViewBinding(ProfilePictureDialog target) {
    // The decor view holds the content set by setContentView, which is why the dialog binds only
    // after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePictureDialog_ViewBinding(ProfilePictureDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name goes into that error message.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'mBtnCamera'", LinearLayout.class);
    target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'mBtnUpload'", AppCompatButton.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'mUserProfileImage'", CircleImageView.class);
    target.mProgressUpload = Utils.findRequiredViewAsType(source, R.id.progressUpload, "field 'mProgressUpload'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfilePictureDialog target = this.target;
    // A binding can be unbound once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.mBtnCamera = null;
    target.mBtnUpload = null;
    target.mUserProfileImage = null;
    target.mProgressUpload = null;
  }
}
