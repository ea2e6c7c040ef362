/*
 * Connects an ExternalCourseFilterDialog to its layout. The two-argument constructor looks up
 * seventeen views by resource ID and stores each one in the matching field of the dialog. unbind()
 * sets those same fields back to null and releases the dialog. A binding can be unbound only once,
 * because a second unbind() throws.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ExternalCourseFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in. unbind() sets this to null, which is how a repeated
   * unbind() is detected.
   */
  private ExternalCourseFilterDialog target;

  /**
   * Searches from the dialog window's decor view, so every lookup below succeeds only if the
   * layout has already been set on the dialog.
   */
  public ExternalCourseFilterDialog_ViewBinding(ExternalCourseFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing under source or the view is not of the requested
   * class, and the error names the field text given as the third argument. A layout change that
   * drops or retypes one of these views therefore fails here, not later as a null field.
   */
  public ExternalCourseFilterDialog_ViewBinding(ExternalCourseFilterDialog target, View source) {
    this.target = target;

    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
    target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
    target.mAllCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allCategoriesSpinner, "field 'mAllCategoriesSpinner'", AppCompatSpinner.class);
    target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
    target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sortBySpinner, "field 'mSortBySpinner'", AppCompatSpinner.class);
    target.allcourseLevelSpinner = Utils.findRequiredViewAsType(source, R.id.allcourseLevelSpinner, "field 'allcourseLevelSpinner'", AppCompatSpinner.class);
    target.courseDurationSpinner = Utils.findRequiredViewAsType(source, R.id.courseDurationSpinner, "field 'courseDurationSpinner'", AppCompatSpinner.class);
    target.allProviderSpinner = Utils.findRequiredViewAsType(source, R.id.allProviderSpinner, "field 'allProviderSpinner'", AppCompatSpinner.class);
    target.allLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.allLanguageSpinner, "field 'allLanguageSpinner'", AppCompatSpinner.class);
    target.allSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubCategoriesSpinner, "field 'allSubCategoriesSpinner'", AppCompatSpinner.class);
    target.allSubsetCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubsetCategoriesSpinner, "field 'allSubsetCategoriesSpinner'", AppCompatSpinner.class);
    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.mTabYes = Utils.findRequiredViewAsType(source, R.id.tabYes, "field 'mTabYes'", AppCompatTextView.class);
    target.mTabNo = Utils.findRequiredViewAsType(source, R.id.tabNo, "field 'mTabNo'", AppCompatTextView.class);
    // The field name and the layout ID differ here. The lookup uses only the ID, so renaming the
    // field does not change which view is found.
    target.layoutShowinCatelogue = Utils.findRequiredViewAsType(source, R.id.layoutToggleShowinCatelogue, "field 'layoutShowinCatelogue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExternalCourseFilterDialog target = this.target;
    // The target reference is cleared before the fields, so a repeated call finds null and throws
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields on the dialog sees null, so nothing may touch them
    // once unbound.
    target.mSearchBox = null;
    target.mGoButton = null;
    target.mRefreshButton = null;
    target.mAllCategoriesSpinner = null;
    target.mStatusSpinner = null;
    target.mTypeSpinner = null;
    target.mSortBySpinner = null;
    target.allcourseLevelSpinner = null;
    target.courseDurationSpinner = null;
    target.allProviderSpinner = null;
    target.allLanguageSpinner = null;
    target.allSubCategoriesSpinner = null;
    target.allSubsetCategoriesSpinner = null;
    target.mDialogClose = null;
    target.mTabYes = null;
    target.mTabNo = null;
    target.layoutShowinCatelogue = null;
  }
}
