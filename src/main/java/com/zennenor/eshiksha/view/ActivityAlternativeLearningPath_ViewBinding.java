/*
 * Looks up the toolbar and six tile layouts of ActivityAlternativeLearningPath by id under a root
 * view and writes them into its package-visible fields. unbind nulls all seven and drops the
 * target, throwing if called a second time.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityAlternativeLearningPath_ViewBinding implements Unbinder {
  private ActivityAlternativeLearningPath target;

  public ActivityAlternativeLearningPath_ViewBinding(ActivityAlternativeLearningPath target) {
    // Defaults the lookup root to the window's decor view, which only holds these ids after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAlternativeLearningPath_ViewBinding(ActivityAlternativeLearningPath target,
      View source) {
    this.target = target;

    // Each call throws with the quoted field name if the id is absent or not the expected class,
    // so a layout edit that removes a tile fails here instead of leaving a null click target
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutGamification = Utils.findRequiredViewAsType(source, R.id.layoutGamification, "field 'layoutGamification'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
    target.layoutRadio = Utils.findRequiredViewAsType(source, R.id.layoutRadio, "field 'layoutRadio'", RelativeLayout.class);
    target.layoutWebinar = Utils.findRequiredViewAsType(source, R.id.layoutWebinar, "field 'layoutWebinar'", RelativeLayout.class);
    target.layoutOpinionPoll = Utils.findRequiredViewAsType(source, R.id.layoutOpinionPoll, "field 'layoutOpinionPoll'", RelativeLayout.class);
    target.layoutMediaLibrary = Utils.findRequiredViewAsType(source, R.id.layoutMediaLibrary, "field 'layoutMediaLibrary'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityAlternativeLearningPath target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutGamification = null;
    target.layoutVideo = null;
    target.layoutRadio = null;
    target.layoutWebinar = null;
    target.layoutOpinionPoll = null;
    target.layoutMediaLibrary = null;
  }
}
