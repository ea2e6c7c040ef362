/*
 * Connects ActivityOpenAI's expandable list and toolbar fields to the views with those ids, looked
 * up under the activity's decor view or a given root, and nulls both fields on unbind. A binding
 * can be unbound once; a second unbind throws IllegalStateException.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityOpenAI_ViewBinding implements Unbinder {
  private ActivityOpenAI target;

  public ActivityOpenAI_ViewBinding(ActivityOpenAI target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOpenAI_ViewBinding(ActivityOpenAI target, View source) {
    this.target = target;

    // Throws instead of returning null when the id is missing or the view is not an
    // ExpandableListView, naming the field in the message.
    target.expandableListViewExample = Utils.findRequiredViewAsType(source, R.id.expandableListViewSample, "field 'expandableListViewExample'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityOpenAI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListViewExample = null;
    target.toolbar = null;
  }
}
