/*
 * Binds the four view fields of FragmentKeyResultAreas to views found by id in the source layout.
 * unbind sets them back to null. The constructor must run before those fields are used, and unbind
 * may be called only once.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentKeyResultAreas_ViewBinding implements Unbinder {
  private FragmentKeyResultAreas target;

  public FragmentKeyResultAreas_ViewBinding(FragmentKeyResultAreas target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if the id is absent or the view is not of the given
    // type.
    target.mRecyclerKeyResult = Utils.findRequiredViewAsType(source, R.id.recyclerKeyResult, "field 'mRecyclerKeyResult'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoKeyResult = Utils.findRequiredViewAsType(source, R.id.noKeyResult, "field 'mNoKeyResult'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentKeyResultAreas target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerKeyResult = null;
    target.mProgressBar = null;
    target.mNoKeyResult = null;
    target.mNoInternet = null;
  }
}
