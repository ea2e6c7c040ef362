/*
 * Binds eleven views of the career advancement tab's layout to the fragment's fields by id, and
 * sets them back to null on unbind. The source must be the fragment's inflated view, and binding
 * must happen before any field is read. Two of the fields point to recycler lists of dream roles
 * and recommended job roles, and others to the test section. After unbind, each of these fields is
 * null again, and any code that still touches them must expect that.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CareerAdvancmentTabFragment_ViewBinding implements Unbinder {
  private CareerAdvancmentTabFragment target;

  /**
   * All eleven lookups run in order; the first missing or mistyped view throws, and the fields
   * after it stay unset.
   */
  public CareerAdvancmentTabFragment_ViewBinding(CareerAdvancmentTabFragment target,
      View source) {
    this.target = target;

    // Each lookup fails through Utils.findRequiredViewAsType if the id is missing from the layout
    // or the view has another type; the string names the field in that error.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageButtonMore = Utils.findRequiredViewAsType(source, R.id.imageButtonMore, "field 'imageButtonMore'", AppCompatImageButton.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    // The field name and the resource id are spelled differently; the lookup goes only by the id,
    // and the string only labels the field in errors.
    target.recyclerAddedDtreamRolesList = Utils.findRequiredViewAsType(source, R.id.recyclerAddedDreamRolesList, "field 'recyclerAddedDtreamRolesList'", RecyclerView.class);
    // The id and the field share the same spelling, so a rename must change both the layout and
    // this line.
    target.recyclerrecommenedJobRole = Utils.findRequiredViewAsType(source, R.id.recyclerrecommenedJobRole, "field 'recyclerrecommenedJobRole'", RecyclerView.class);
    target.masterTestName = Utils.findRequiredViewAsType(source, R.id.masterTestName, "field 'masterTestName'", TextView.class);
    target.testText = Utils.findRequiredViewAsType(source, R.id.testText, "field 'testText'", TextView.class);
    target.recommedroleText = Utils.findRequiredViewAsType(source, R.id.recommedroleText, "field 'recommedroleText'", TextView.class);
    target.relativeTest = Utils.findRequiredViewAsType(source, R.id.relativeTest, "field 'relativeTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and then nulling the field makes this method run at most once; a repeat
    // call throws.
    CareerAdvancmentTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the destroyed view tree from being reachable through the
    // fragment, which can outlive its view.
    target.recyclerCourses = null;
    target.progressBar = null;
    target.imageButtonMore = null;
    target.textNoCourse = null;
    target.textPageTitle = null;
    target.recyclerAddedDtreamRolesList = null;
    target.recyclerrecommenedJobRole = null;
    target.masterTestName = null;
    target.testText = null;
    target.recommedroleText = null;
    target.relativeTest = null;
  }
}
