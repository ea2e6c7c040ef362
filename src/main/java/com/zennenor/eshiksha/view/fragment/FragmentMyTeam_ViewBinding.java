/*
 * Connects a FragmentMyTeam to four views of its layout and later detaches it. The constructor
 * assigns each found view to a field, and unbind nulls them and drops the target.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentMyTeam_ViewBinding implements Unbinder {
  private FragmentMyTeam target;

  public FragmentMyTeam_ViewBinding(FragmentMyTeam target, View source) {
    this.target = target;

    target.recyclerMyTeam = Utils.findRequiredViewAsType(source, R.id.recyclerMyTeam, "field 'recyclerMyTeam'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noTeam = Utils.findRequiredViewAsType(source, R.id.noTeam, "field 'noTeam'", AppCompatTextView.class);
    // The field is showDetails, but the view id is actionToLeaderboard. The quoted string names
    // the field in the error thrown when the lookup fails.
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyTeam target = this.target;
    // Because target is cleared just below, this check makes any call after the first one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyTeam = null;
    target.progressBar = null;
    target.noTeam = null;
    target.showDetails = null;
  }
}
