/*
 * Binds the views of a CourseFilterDialog into its fields and later clears them. The one-argument
 * constructor looks up every view under the dialog window's decor view, and the two-argument one
 * looks under any given root. Each lookup fails at once if an id is missing or holds a view of
 * another type. unbind() nulls the same fields and can succeed only once per binding.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CourseFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind() sets this to null, which is how a second unbind()
   * is detected.
   */
  private CourseFilterDialog target;

  @UiThread
  public CourseFilterDialog_ViewBinding(CourseFilterDialog target) {
    // The lookups find the layout's views only once the dialog's content view is set, so this
    // constructor is meant to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFilterDialog_ViewBinding(CourseFilterDialog target, View source) {
    this.target = target;

    // Each lookup uses the library helper, which raises an error naming the field in the quoted
    // string when the id is not found under source or the view cannot be cast to the given class.
    // The first failure stops binding and leaves the later fields unset.
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
    target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
    target.mAllCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allCategoriesSpinner, "field 'mAllCategoriesSpinner'", AppCompatSpinner.class);
    target.mAllSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubCategoriesSpinner, "field 'mAllSubCategoriesSpinner'", AppCompatSpinner.class);
    target.allSubsetSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubsetSubCategoriesSpinner, "field 'allSubsetSubCategoriesSpinner'", AppCompatSpinner.class);
    target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
    target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sortBySpinner, "field 'mSortBySpinner'", AppCompatSpinner.class);
    target.providerSpinner = Utils.findRequiredViewAsType(source, R.id.providerSpinner, "field 'providerSpinner'", AppCompatSpinner.class);
    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.mTabYes = Utils.findRequiredViewAsType(source, R.id.tabYes, "field 'mTabYes'", AppCompatTextView.class);
    target.mTabNo = Utils.findRequiredViewAsType(source, R.id.tabNo, "field 'mTabNo'", AppCompatTextView.class);

    // The container rows are bound as plain RelativeLayout. A layout that uses another container
    // type for any of these ids fails its lookup.
    target.layoutShowinCatelogue = Utils.findRequiredViewAsType(source, R.id.layoutToggleShowinCatelogue, "field 'layoutShowinCatelogue'", RelativeLayout.class);
    target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", RelativeLayout.class);
    target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", RelativeLayout.class);
    target.type_layout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
    target.sortby_layout = Utils.findRequiredViewAsType(source, R.id.sortby_layout, "field 'sortby_layout'", RelativeLayout.class);
    target.allstatus_layout = Utils.findRequiredViewAsType(source, R.id.allstatus_layout, "field 'allstatus_layout'", RelativeLayout.class);
    target.provider_layout = Utils.findRequiredViewAsType(source, R.id.provider_layout, "field 'provider_layout'", RelativeLayout.class);
    target.subset_layout = Utils.findRequiredViewAsType(source, R.id.subset_layout, "field 'subset_layout'", RelativeLayout.class);
  }

  @Override @CallSuper
  public void unbind() {
    CourseFilterDialog target = this.target;
    // Checking and clearing target first makes a second unbind() throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views, so code in the dialog that
    // reads them after unbind() sees null.
    target.mSearchBox = null;
    target.mGoButton = null;
    target.mRefreshButton = null;
    target.mAllCategoriesSpinner = null;
    target.mAllSubCategoriesSpinner = null;
    target.allSubsetSubCategoriesSpinner = null;
    target.mStatusSpinner = null;
    target.mTypeSpinner = null;
    target.mSortBySpinner = null;
    target.providerSpinner = null;
    target.mDialogClose = null;
    target.mTabYes = null;
    target.mTabNo = null;
    target.layoutShowinCatelogue = null;
    target.category_layout = null;
    target.status_layout = null;
    target.type_layout = null;
    target.sortby_layout = null;
    target.allstatus_layout = null;
    target.provider_layout = null;
    target.subset_layout = null;
  }
}
