/*
 * Connects the four view fields of FragmentJobAid to the views with the matching ids in the given
 * layout, and sets them back to null on unbind. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has another type, so a layout mismatch fails during binding.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentJobAid_ViewBinding implements Unbinder {
  private FragmentJobAid target;

  public FragmentJobAid_ViewBinding(FragmentJobAid target, View source) {
    this.target = target;

    target.mRecyclerJobAid = Utils.findRequiredViewAsType(source, R.id.recyclerJobAid, "field 'mRecyclerJobAid'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoJobAid = Utils.findRequiredViewAsType(source, R.id.noJobAid, "field 'mNoJobAid'", AppCompatTextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentJobAid target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerJobAid = null;
    target.mProgressBar = null;
    target.mNoJobAid = null;
    target.mNoInternet = null;
  }
}
