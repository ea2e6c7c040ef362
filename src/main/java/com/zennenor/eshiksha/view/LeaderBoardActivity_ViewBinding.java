/*
 * Looks up the leaderboard screen's views by resource id and stores each one in the matching field
 * of the LeaderBoardActivity passed in, then clears those same fields on unbind. Construction does
 * every lookup at once, so the activity's content view must already be set. unbind may run only
 * once per instance, because it nulls the held activity and throws on a second call.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window's view tree.
   */
  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the source
    // view or the view found is not of the given class. A layout change that drops or retypes one
    // of these views therefore breaks construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.noLeaderBoardList, "field 'mNoLeaderBoardList'", AppCompatTextView.class);
    target.mRecycleLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.recycleLeaderBoardList, "field 'mRecycleLeaderBoardList'", RecyclerView.class);
    target.mMyProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mMyProfileImage'", CircleImageView.class);
    target.mMyRankVal = Utils.findRequiredViewAsType(source, R.id.rankVal, "field 'mMyRankVal'", AppCompatTextView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mMyName'", AppCompatTextView.class);
    target.mMyPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mMyPoints'", AppCompatTextView.class);
    target.mMyRankLayout = Utils.findRequiredViewAsType(source, R.id.myRankLayout, "field 'mMyRankLayout'", RelativeLayout.class);
    target.mActionFilterLeadership = Utils.findRequiredViewAsType(source, R.id.action_filter_leadership, "field 'mActionFilterLeadership'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    // Checking and clearing the held activity before touching its fields makes a repeated unbind
    // fail here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoLeaderBoardList = null;
    target.mRecycleLeaderBoardList = null;
    target.mMyProfileImage = null;
    target.mMyRankVal = null;
    target.mMyName = null;
    target.mMyPoints = null;
    target.mMyRankLayout = null;
    target.mActionFilterLeadership = null;
  }
}
