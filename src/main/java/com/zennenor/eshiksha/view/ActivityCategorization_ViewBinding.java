/*
 * Looks up the ten views of ActivityCategorization by resource id and writes them into its fields,
 * then clears those fields again on unbind. One constructor searches the activity's window decor
 * view, and the other searches any root view it is given. Every lookup is required, so binding
 * fails with an exception naming the field when an id is absent or its view has another type. Each
 * binding can be unbound once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityCategorization_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ActivityCategorization target;

  public ActivityCategorization_ViewBinding(ActivityCategorization target) {
    // Searches the whole window, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCategorization_ViewBinding(ActivityCategorization target, View source) {
    this.target = target;

    // Ids and field names do not pair up by name: R.id.progressBarcategories fills
    // progressCategory, while R.id.progressSubcategory fills progressBarcategories; keep this
    // mapping in mind when editing the layout.
    target.recyclerCategorization = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'recyclerCategorization'", RecyclerView.class);
    target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressBarcategories, "field 'progressCategory'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCategories, "field 'toolbar'", Toolbar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", AppCompatTextView.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityCategorization target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references leaves the binding holding nothing from the activity's view
    // tree.
    target.recyclerCategorization = null;
    target.progressCategory = null;
    target.toolbar = null;
    target.subCategoryLayout = null;
    target.categoryName = null;
    target.recyclerSubcategory = null;
    target.buttonCloseSubCategory = null;
    target.progressBarcategories = null;
    target.toolbar_title = null;
    target.textNoCourse = null;
  }
}
