/*
 * Binds FragmentPollList's progress bar, no-polls text and recycler view by id and type from the
 * inflated root, and unbind sets them back to null; a second unbind throws IllegalStateException.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentPollList_ViewBinding implements Unbinder {
  private FragmentPollList target;

  public FragmentPollList_ViewBinding(FragmentPollList target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the matching lookup throw, so the fragment's
    // bind call fails.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPolls = Utils.findRequiredViewAsType(source, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
    target.mRecyclerPollList = Utils.findRequiredViewAsType(source, R.id.recyclerPollList, "field 'mRecyclerPollList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentPollList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNoPolls = null;
    target.mRecyclerPollList = null;
  }
}
