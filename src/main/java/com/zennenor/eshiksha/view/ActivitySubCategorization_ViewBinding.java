/*
 * Assigns ActivitySubCategorization's view fields from the window by layout id and clears them
 * again on unbind. Each view is required and must be of the stated class, and the constructor
 * fails at bind time otherwise. unbind may run only once.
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

public class ActivitySubCategorization_ViewBinding implements Unbinder {
  private ActivitySubCategorization target;

  public ActivitySubCategorization_ViewBinding(ActivitySubCategorization target) {
    // Uses the decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySubCategorization_ViewBinding(ActivitySubCategorization target, View source) {
    this.target = target;

    // The field names differ from their ids: toolbar is bound to R.id.toolbartext and
    // categoryNames to R.id.textCategoryDialog.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbartext, "field 'toolbar'", Toolbar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.categoryNames = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryNames'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
  }

  /**
   * Nulling target first makes a repeated call throw "Bindings already cleared."; after that,
   * every view field of the activity is null.
   */
  @Override
  public void unbind() {
    ActivitySubCategorization target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.subCategoryLayout = null;
    target.categoryNames = null;
    target.recyclerSubcategory = null;
    target.buttonCloseSubCategory = null;
    target.progressBarcategories = null;
  }
}
