/*
 * Binds the four views of a CareerAdvancementBottomSheet to its fields by resource id when
 * constructed, and sets those fields back to null on unbind.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CareerAdvancementBottomSheet_ViewBinding implements Unbinder {
  private CareerAdvancementBottomSheet target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the given class;
   * the quoted field name appears in that error.
   */
  public CareerAdvancementBottomSheet_ViewBinding(CareerAdvancementBottomSheet target,
      View source) {
    this.target = target;

    target.textAddDreamRole = Utils.findRequiredViewAsType(source, R.id.add_dream_role, "field 'textAddDreamRole'", AppCompatTextView.class);
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.view_position, "field 'textViewPosition'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'linearLayout'", LinearLayout.class);
    target.bootomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottomsheet, "field 'bootomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CareerAdvancementBottomSheet target = this.target;
    // Clearing target on the first call makes any second unbind throw, so a binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddDreamRole = null;
    target.textViewPosition = null;
    target.linearLayout = null;
    target.bootomSheet = null;
  }
}
