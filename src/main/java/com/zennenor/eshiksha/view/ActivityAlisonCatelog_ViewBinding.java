/*
 * Binds the toolbar, progress bar, category spinner and course list of ActivityAlisonCatelog by
 * id. unbind nulls those four fields once and throws if called again.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityAlisonCatelog_ViewBinding implements Unbinder {
  private ActivityAlisonCatelog target;

  public ActivityAlisonCatelog_ViewBinding(ActivityAlisonCatelog target) {
    // The decor view is the lookup root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAlisonCatelog_ViewBinding(ActivityAlisonCatelog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or holds a different view class,
    // so a renamed id fails here at startup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_alison_categories, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_categories, "field 'progressBar'", ProgressBar.class);
    target.alisonCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerCategories, "field 'alisonCategoriesSpinner'", Spinner.class);
    target.recyclerAlisonCatelog = Utils.findRequiredViewAsType(source, R.id.recyclerAlisonCatelog, "field 'recyclerAlisonCatelog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityAlisonCatelog target = this.target;
    // A null target means the bindings were already cleared; repeating unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.alisonCategoriesSpinner = null;
    target.recyclerAlisonCatelog = null;
  }
}
