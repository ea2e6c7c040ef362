/*
 * Looks up seven views of CentralLibraryActivity by resource ID and writes them into the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. Each
 * binding can be unbound only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class CentralLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CentralLibraryActivity target;

  public CentralLibraryActivity_ViewBinding(CentralLibraryActivity target) {
    // Chains to the two-argument constructor with the whole window hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CentralLibraryActivity_ViewBinding(CentralLibraryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoCentralLibrary = Utils.findRequiredViewAsType(source, R.id.noCentralLibrary, "field 'mNoCentralLibrary'", AppCompatTextView.class);
    target.mRecycleCentralLibrary = Utils.findRequiredViewAsType(source, R.id.recycleCentralLibrary, "field 'mRecycleCentralLibrary'", RecyclerView.class);
    target.spinnerLibraryBookNames = Utils.findRequiredViewAsType(source, R.id.spinnerSelectLibraryBook, "field 'spinnerLibraryBookNames'", AppCompatSpinner.class);
    target.mEditSearchBook = Utils.findRequiredViewAsType(source, R.id.searchCentralBook, "field 'mEditSearchBook'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    CentralLibraryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any repeated unbind call throws instead of silently
    // nulling again.
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoCentralLibrary = null;
    target.mRecycleCentralLibrary = null;
    target.spinnerLibraryBookNames = null;
    target.mEditSearchBook = null;
  }
}
