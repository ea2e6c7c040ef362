/*
 * Connects a LeadershipFilterDialog to its layout. The two-argument constructor stores six views,
 * found by resource ID, into the dialog's fields, and unbind() sets those fields back to null. The
 * close icon is looked up under dialogLeaderClose.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class LeadershipFilterDialog_ViewBinding implements Unbinder {
  private LeadershipFilterDialog target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the dialog.
   */
  public LeadershipFilterDialog_ViewBinding(LeadershipFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent or the view has another type, so a mismatched layout
   * fails at binding rather than later inside the dialog's listeners.
   */
  public LeadershipFilterDialog_ViewBinding(LeadershipFilterDialog target, View source) {
    this.target = target;

    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogLeaderClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.leaderFilterAttributeSpinner = Utils.findRequiredViewAsType(source, R.id.leaderattributesSpinner, "field 'leaderFilterAttributeSpinner'", Spinner.class);
    target.rankSpinner = Utils.findRequiredViewAsType(source, R.id.rankSpinner, "field 'rankSpinner'", Spinner.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AutoCompleteTextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'btnReset'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.button_go, "field 'btnGo'", Button.class);
  }

  @Override
  public void unbind() {
    LeadershipFilterDialog target = this.target;
    // A second unbind() throws, because the first one nulls the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogClose = null;
    target.leaderFilterAttributeSpinner = null;
    target.rankSpinner = null;
    target.mSearchBox = null;
    target.btnReset = null;
    target.btnGo = null;
  }
}
