/*
 * Binds four views of the bottom sheet's inflated layout to the sheet's fields, and clears those
 * fields on unbind. Each lookup is required, so a layout that lacks any one of the ids fails at
 * bind time.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CareerAdvancementBottomSheet_ViewBinding implements Unbinder {
  private CareerAdvancementBottomSheet target;

  /**
   * The only constructor takes an explicit source view, because a fragment's views live in the
   * view it inflated, not in a window.
   */
  public CareerAdvancementBottomSheet_ViewBinding(CareerAdvancementBottomSheet target, View source) {
    this.target = target;

    target.textAddDreamRole = Utils.findRequiredViewAsType(source, R.id.add_dream_role, "field 'textAddDreamRole'", AppCompatTextView.class);
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.view_position, "field 'textViewPosition'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'linearLayout'", LinearLayout.class);
    target.bootomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottomsheet, "field 'bootomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CareerAdvancementBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw at the check above.
    this.target = null;

    target.textAddDreamRole = null;
    target.textViewPosition = null;
    target.linearLayout = null;
    target.bootomSheet = null;
  }
}
