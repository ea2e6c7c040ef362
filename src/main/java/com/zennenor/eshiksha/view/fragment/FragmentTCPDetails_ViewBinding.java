/*
 * Looks up the TCP details fragment's list, progress bar and empty-message text by id in its
 * inflated layout and assigns them to its fields. unbind nulls those three fields so the fragment
 * no longer holds the views.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentTCPDetails_ViewBinding implements Unbinder {
  private FragmentTCPDetails target;

  @UiThread
  public FragmentTCPDetails_ViewBinding(FragmentTCPDetails target, View source) {
    this.target = target;

    target.recyclerTCPList = Utils.findRequiredViewAsType(source, R.id.recyclerTCPList, "field 'recyclerTCPList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noRecordfound = Utils.findRequiredViewAsType(source, R.id.noRecordfound, "field 'noRecordfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTCPDetails target = this.target;
    // Clearing target below makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTCPList = null;
    target.progressBar = null;
    target.noRecordfound = null;
  }
}
