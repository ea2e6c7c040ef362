/*
 * Fills LCPTCPActivity's five view fields by looking up their ids inside a source view, which is
 * the window's decor view when no view is given. Each lookup is required, so a missing id or a
 * view of the wrong class throws when binding starts. unbind nulls the same fields so the activity
 * no longer holds its views.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.tabs.TabLayout;

public class LCPTCPActivity_ViewBinding implements Unbinder {
  private LCPTCPActivity target;

  public LCPTCPActivity_ViewBinding(LCPTCPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LCPTCPActivity_ViewBinding(LCPTCPActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.textTitleText = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitleText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LCPTCPActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.textTitleText = null;
    target.frameLayout = null;
  }
}
