/*
 * Connects TermsConditionActivity's agreement text, accept radio button, accept and decline
 * buttons and progress bar to its layout views, and clears them when unbound.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class TermsConditionActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the same activity's fields; nulled by the first unbind, after which a
   * second call throws.
   */
  private TermsConditionActivity target;

  public TermsConditionActivity_ViewBinding(TermsConditionActivity target) {
    // With no root given, the whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TermsConditionActivity_ViewBinding(TermsConditionActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the exception thrown when the view is missing or of another type.
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'mTermsText'", AppCompatTextView.class);
    target.mRadioAccept = Utils.findRequiredViewAsType(source, R.id.radioAccept, "field 'mRadioAccept'", AppCompatRadioButton.class);
    target.mAcceptButton = Utils.findRequiredViewAsType(source, R.id.acceptButton, "field 'mAcceptButton'", AppCompatButton.class);
    target.mDeclineButton = Utils.findRequiredViewAsType(source, R.id.declineButton, "field 'mDeclineButton'", AppCompatButton.class);
    target.mProgressTerms = Utils.findRequiredViewAsType(source, R.id.progressTerms, "field 'mProgressTerms'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsText = null;
    target.mRadioAccept = null;
    target.mAcceptButton = null;
    target.mDeclineButton = null;
    target.mProgressTerms = null;
  }
}
