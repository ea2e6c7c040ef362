/*
 * Wires eight views from a FragmentLearn layout into that fragment's fields and later releases
 * them. The constructor looks up each view by resource id and casts it to the field's type. unbind
 * nulls those same fields and may run only once per binding object.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentLearn_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; null means unbind has already run.
   */
  private FragmentLearn target;

  /**
   * Each lookup fails at once if the id is missing from source or the view has another type. The
   * quoted field description names the field in that error.
   */
  public FragmentLearn_ViewBinding(FragmentLearn target, View source) {
    this.target = target;

    target.recyclerCategorization = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'recyclerCategorization'", RecyclerView.class);
    target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressBarcategories, "field 'progressCategory'", ProgressBar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // Field progressBarcategories receives the view with id progressSubcategory. The view with id
    // progressBarcategories goes to progressCategory, so follow the ids rather than the names.
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLearn target = this.target;
    // A second unbind throws here. Clearing this.target before the fields marks the binding as
    // used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCategorization = null;
    target.progressCategory = null;
    target.subCategoryLayout = null;
    target.categoryName = null;
    target.recyclerSubcategory = null;
    target.buttonCloseSubCategory = null;
    target.textNoCourse = null;
    target.progressBarcategories = null;
  }
}
