/*
 * Connects the container, toolbar, tab layout and pager fields of ActivityLearningPath to the
 * views with their ids, and sets them back to null on unbind. Each lookup throws, naming its
 * field, if the id is missing or holds another view type.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityLearningPath_ViewBinding implements Unbinder {
  private ActivityLearningPath target;

  @UiThread
  public ActivityLearningPath_ViewBinding(ActivityLearningPath target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLearningPath_ViewBinding(ActivityLearningPath target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.learningPathContainer, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutLearningPath, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.learningPathPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLearningPath target = this.target;
    // target is cleared before the fields, so only one unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
