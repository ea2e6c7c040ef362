/*
 * Looks up the two buttons of ActitvityMaxFreshMascot by id and assigns them to its fields. On
 * unbind it nulls them and drops the target, so a second unbind throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActitvityMaxFreshMascot_ViewBinding implements Unbinder {
  private ActitvityMaxFreshMascot target;

  public ActitvityMaxFreshMascot_ViewBinding(ActitvityMaxFreshMascot target) {
    // Searches from the decor view, so the ids must exist in the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActitvityMaxFreshMascot_ViewBinding(ActitvityMaxFreshMascot target, View source) {
    this.target = target;

    // Throws if either id is missing or is not an AppCompatButton, naming the field in the
    // message.
    target.btnGanification = Utils.findRequiredViewAsType(source, R.id.button_gamification, "field 'btnGanification'", AppCompatButton.class);
    target.btnDashboard = Utils.findRequiredViewAsType(source, R.id.button_dash, "field 'btnDashboard'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActitvityMaxFreshMascot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGanification = null;
    target.btnDashboard = null;
  }
}
