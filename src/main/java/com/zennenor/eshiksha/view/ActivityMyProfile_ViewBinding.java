/*
 * Binds the profile activity's view fields: the constructor looks each one up by id under a source
 * view and assigns it to the matching package-private field of the activity, and unbind clears
 * them again. Utils.findRequiredViewAsType fails with an exception naming the field when a view is
 * missing or has another type, so the layout must contain every id listed.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyProfile_ViewBinding implements Unbinder {
  private ActivityMyProfile target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout has been
   * set.
   */
  public ActivityMyProfile_ViewBinding(ActivityMyProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line resolves one id under source; the quoted description is used only in the failure
   * message when that view cannot be found or cast.
   */
  public ActivityMyProfile_ViewBinding(ActivityMyProfile target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.userRoleTxt = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'userRoleTxt'", AppCompatTextView.class);
    target.profileTabBtn = Utils.findRequiredViewAsType(source, R.id.profileTab, "field 'profileTabBtn'", AppCompatButton.class);
    target.progressTabBtn = Utils.findRequiredViewAsType(source, R.id.progressTab, "field 'progressTabBtn'", AppCompatButton.class);
    target.myteamTabBtn = Utils.findRequiredViewAsType(source, R.id.myteamTab, "field 'myteamTabBtn'", AppCompatButton.class);
    target.lastLogin = Utils.findRequiredViewAsType(source, R.id.lastLogin, "field 'lastLogin'", AppCompatTextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'mPictureLayout'", RelativeLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'framelayout'", FrameLayout.class);
    target.mCameraIcon = Utils.findRequiredViewAsType(source, R.id.cameraIcon, "field 'mCameraIcon'", AppCompatImageView.class);
    target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'rewardPoints'", AppCompatTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.buttonMyQRCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'buttonMyQRCode'", AppCompatImageView.class);
  }

  /**
   * Clears the stored target first, so a second call throws IllegalStateException, then nulls
   * every bound field so the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    ActivityMyProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields match the ones assigned in the constructor one for one; a field bound
    // there but left out here would keep its view.
    target.toolbar = null;
    target.userProfileImage = null;
    target.userName = null;
    target.userRoleTxt = null;
    target.profileTabBtn = null;
    target.progressTabBtn = null;
    target.myteamTabBtn = null;
    target.lastLogin = null;
    target.userEmail = null;
    target.mProgressBar = null;
    target.mNoInternet = null;
    target.mNoData = null;
    target.mPictureLayout = null;
    target.framelayout = null;
    target.mCameraIcon = null;
    target.rewardPoints = null;
    target.relativeLayout = null;
    target.buttonMyQRCode = null;
  }
}
