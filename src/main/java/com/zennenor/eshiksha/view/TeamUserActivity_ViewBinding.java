/*
 * Connects TeamUserActivity's toolbar, name, email, last-login text and circular profile image
 * fields to views in its layout, and clears them again when unbound.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamUserActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null this activity's fields; set to null by the first unbind, so a second
   * call throws.
   */
  private TeamUserActivity target;

  /**
   * With no root given, the lookup searches the whole window through its decor view.
   */
  public TeamUserActivity_ViewBinding(TeamUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamUserActivity_ViewBinding(TeamUserActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; the quoted field name appears in the
    // exception thrown when the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mUserEmail'", AppCompatTextView.class);
    target.userLastLogin = Utils.findRequiredViewAsType(source, R.id.userLastLogin, "field 'userLastLogin'", AppCompatTextView.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'mUserProfileImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TeamUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.userLastLogin = null;
    target.mUserProfileImage = null;
  }
}
