/*
 * Assigns the four view fields of FragmentJobResponsibilities from an inflated layout and clears
 * them again. The constructor looks up each id inside the source view. unbind nulls the same
 * fields and drops the target, so it works only once per binding.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentJobResponsibilities_ViewBinding implements Unbinder {
  private FragmentJobResponsibilities target;

  public FragmentJobResponsibilities_ViewBinding(FragmentJobResponsibilities target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error that names this
    // field.
    target.mRecyclerJobResponsibility = Utils.findRequiredViewAsType(source, R.id.recyclerJobResponsibility, "field 'mRecyclerJobResponsibility'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoJobResponsibility = Utils.findRequiredViewAsType(source, R.id.noJobResponsibility, "field 'mNoJobResponsibility'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentJobResponsibilities target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding these views after they are torn down.
    target.mRecyclerJobResponsibility = null;
    target.mProgressBar = null;
    target.mNoJobResponsibility = null;
    target.mNoInternet = null;
  }
}
