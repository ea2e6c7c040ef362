/*
 * Fills PremiumCalculationActivity's toolbar field for ButterKnife.bind by looking up its id in
 * the given view tree, and clears it again on unbind.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class PremiumCalculationActivity_ViewBinding implements Unbinder {
  private PremiumCalculationActivity target;
  public PremiumCalculationActivity_ViewBinding(PremiumCalculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  public PremiumCalculationActivity_ViewBinding(PremiumCalculationActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
  /**
   * Because the first call clears target, a second unbind throws instead of silently doing
   * nothing.
   */
  public void unbind() {
    PremiumCalculationActivity target=this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target=null;
    target.toolbar=null;
  }
}
