/*
 * Assigns FragmentAlternativeLearning's six tile fields from an inflated view and clears them on
 * unbind. ButterKnife.bind in the fragment's onCreateView reaches the constructor.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentAlternativeLearning_ViewBinding implements Unbinder {
  private FragmentAlternativeLearning target;

  @UiThread
  public FragmentAlternativeLearning_ViewBinding(FragmentAlternativeLearning target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not a RelativeLayout, so every one of
    // the six tiles must exist in the layout.
    target.layoutGamification = Utils.findRequiredViewAsType(source, R.id.layoutGamification, "field 'layoutGamification'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
    target.layoutRadio = Utils.findRequiredViewAsType(source, R.id.layoutRadio, "field 'layoutRadio'", RelativeLayout.class);
    target.layoutWebinar = Utils.findRequiredViewAsType(source, R.id.layoutWebinar, "field 'layoutWebinar'", RelativeLayout.class);
    target.layoutOpinionPoll = Utils.findRequiredViewAsType(source, R.id.layoutOpinionPoll, "field 'layoutOpinionPoll'", RelativeLayout.class);
    target.layoutMediaLibrary = Utils.findRequiredViewAsType(source, R.id.layoutMediaLibrary, "field 'layoutMediaLibrary'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAlternativeLearning target = this.target;
    // Unbinding twice throws; the fields are then nulled so the fragment no longer refers to the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGamification = null;
    target.layoutVideo = null;
    target.layoutRadio = null;
    target.layoutWebinar = null;
    target.layoutOpinionPoll = null;
    target.layoutMediaLibrary = null;
  }
}
