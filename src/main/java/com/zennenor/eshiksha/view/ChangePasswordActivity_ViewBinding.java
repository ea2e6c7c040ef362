/*
 * Looks up the change-password screen's old, new and retyped password fields, their three input
 * layouts and the save button, and stores them into the activity's fields. unbind() clears them
 * again. The one-argument constructor searches the activity window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails at construction instead of leaving a
 * null field.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.mRetypePassword = Utils.findRequiredViewAsType(source, R.id.retypePassword, "field 'mRetypePassword'", TextInputEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'mNewPassword'", TextInputEditText.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'mOldPassword'", TextInputEditText.class);
    target.inputoldLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputoldLayoutPassword, "field 'inputoldLayoutPassword'", TextInputLayout.class);
    target.inputnewLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputnewLayoutPassword, "field 'inputnewLayoutPassword'", TextInputLayout.class);
    target.inputretypeLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputretypeLayoutPassword, "field 'inputretypeLayoutPassword'", TextInputLayout.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was already set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetypePassword = null;
    target.mNewPassword = null;
    target.mOldPassword = null;
    target.inputoldLayoutPassword = null;
    target.inputnewLayoutPassword = null;
    target.inputretypeLayoutPassword = null;
    target.mSaveButton = null;
  }
}
