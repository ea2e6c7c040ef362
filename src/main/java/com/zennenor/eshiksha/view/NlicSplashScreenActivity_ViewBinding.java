/*
 * Binds the splash screen's two fields to required views by id and clears them in unbind. A
 * missing or wrongly typed view throws when the binding is created, and a second unbind throws
 * IllegalStateException.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class NlicSplashScreenActivity_ViewBinding implements Unbinder {
  private NlicSplashScreenActivity target;

  public NlicSplashScreenActivity_ViewBinding(NlicSplashScreenActivity target) {
    // Searches from the window's decor view, so binding must follow setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public NlicSplashScreenActivity_ViewBinding(NlicSplashScreenActivity target, View source) {
    this.target = target;

    target.mContinueLayout = Utils.findRequiredViewAsType(source, R.id.continueLayout, "field 'mContinueLayout'", LinearLayout.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'mContinueBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    NlicSplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContinueLayout = null;
    target.mContinueBtn = null;
  }
}
