/*
 * Binds four views of a RewardPointsdetailsDialog by id, the list, close button, empty-state text
 * and title, into its fields, and nulls them again on unbind. The dialog triggers this from
 * onCreate after setting its content view.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class RewardPointsdetailsDialog_ViewBinding implements Unbinder {
  private RewardPointsdetailsDialog target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public RewardPointsdetailsDialog_ViewBinding(RewardPointsdetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view is not the stated class.
   */
  public RewardPointsdetailsDialog_ViewBinding(RewardPointsdetailsDialog target, View source) {
    this.target = target;

    target.usersPositionList = Utils.findRequiredViewAsType(source, R.id.view_position_list, "field 'usersPositionList'", RecyclerView.class);
    target.layoutCloseDialog = Utils.findRequiredViewAsType(source, R.id.btnClosePositionDialog, "field 'layoutCloseDialog'", LinearLayout.class);
    target.txtnoposition = Utils.findRequiredViewAsType(source, R.id.txtnoposition, "field 'txtnoposition'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", AppCompatTextView.class);
  }

  /**
   * A second call throws, since the first one nulls the stored target.
   */
  @Override
  public void unbind() {
    RewardPointsdetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersPositionList = null;
    target.layoutCloseDialog = null;
    target.txtnoposition = null;
    target.layout_title = null;
  }
}
