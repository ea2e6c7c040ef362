/*
 * Looks up the four views of ActivityCategoryCourseNameList by id into its fields and nulls them
 * again on unbind. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with the field name in the message. unbind may be called only once per binding.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityCategoryCourseNameList_ViewBinding implements Unbinder {
  private ActivityCategoryCourseNameList target;

  public ActivityCategoryCourseNameList_ViewBinding(ActivityCategoryCourseNameList target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCategoryCourseNameList_ViewBinding(ActivityCategoryCourseNameList target,
                                                    View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hoursText = Utils.findRequiredViewAsType(source, R.id.hourstext, "field 'hoursText'", AppCompatTextView.class);
    target.noSubcategoryAvailable = Utils.findRequiredViewAsType(source, R.id.no_subcategory, "field 'noSubcategoryAvailable'", AppCompatTextView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerviewcatcourselist, "field 'recyclerViewCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityCategoryCourseNameList target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.hoursText = null;
    target.noSubcategoryAvailable = null;
    target.recyclerViewCategory = null;
  }
}
