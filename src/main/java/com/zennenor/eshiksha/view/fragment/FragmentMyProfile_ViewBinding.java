/*
 * Connects a FragmentMyProfile to the views of its layout and later detaches it. The constructor
 * looks up seven views by id in the given root view and stores each one in a field of the target.
 * unbind clears those same fields and drops the target, so it can succeed only once.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentMyProfile_ViewBinding implements Unbinder {
  private FragmentMyProfile target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the named class.
   * The source view must therefore contain all seven ids.
   */
  public FragmentMyProfile_ViewBinding(FragmentMyProfile target, View source) {
    this.target = target;

    target.cardAccountInformation = Utils.findRequiredViewAsType(source, R.id.cardAccountInformation, "field 'cardAccountInformation'", CardView.class);
    target.cardChangePassword = Utils.findRequiredViewAsType(source, R.id.cardChangePassword, "field 'cardChangePassword'", CardView.class);
    target.cardJobResponsibilities = Utils.findRequiredViewAsType(source, R.id.cardJobResponsibilities, "field 'cardJobResponsibilities'", CardView.class);
    target.cardJobGuide = Utils.findRequiredViewAsType(source, R.id.cardJobGuide, "field 'cardJobGuide'", CardView.class);
    target.cardKeyResultArea = Utils.findRequiredViewAsType(source, R.id.cardKeyResultArea, "field 'cardKeyResultArea'", CardView.class);
    // The view id is rewardpoints, while the field is cardrewardpoints. The quoted string only
    // labels the field in the error raised when the lookup fails.
    target.cardrewardpoints = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'cardrewardpoints'", CardView.class);
    target.mQRCodeIcon = Utils.findRequiredViewAsType(source, R.id.qrCodeIcon, "field 'mQRCodeIcon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyProfile target = this.target;
    // A second call fails here instead of quietly doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAccountInformation = null;
    target.cardChangePassword = null;
    target.cardJobResponsibilities = null;
    target.cardJobGuide = null;
    target.cardKeyResultArea = null;
    target.cardrewardpoints = null;
    target.mQRCodeIcon = null;
  }
}
