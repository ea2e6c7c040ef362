/*
 * Connects ActivityPostEvalSubmit's preview and close buttons to the views with those ids, found
 * under the activity's decor view or a given root, and nulls both when unbound. Unbinding works
 * once; after that the stored target is null and another call throws IllegalStateException.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityPostEvalSubmit_ViewBinding implements Unbinder {
  private ActivityPostEvalSubmit target;

  public ActivityPostEvalSubmit_ViewBinding(ActivityPostEvalSubmit target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPostEvalSubmit_ViewBinding(ActivityPostEvalSubmit target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is not an
    // AppCompatButton.
    target.btnPreviewEval = Utils.findRequiredViewAsType(source, R.id.button_preview_eval, "field 'btnPreviewEval'", AppCompatButton.class);
    target.btnCloseEval = Utils.findRequiredViewAsType(source, R.id.button_close_eval, "field 'btnCloseEval'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ActivityPostEvalSubmit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPreviewEval = null;
    target.btnCloseEval = null;
  }
}
