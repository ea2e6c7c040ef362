/*
 * Links the five bound fields of FragmentMyBasicInfo to views in its inflated layout and later
 * releases them. The constructor, run through ButterKnife.bind, finds each id as the expected
 * widget type; unbind sets the fields and target to null.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentMyBasicInfo_ViewBinding implements Unbinder {
  private FragmentMyBasicInfo target;

  @UiThread
  public FragmentMyBasicInfo_ViewBinding(FragmentMyBasicInfo target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given type; the quoted field name is used in the
    // error when it does not.
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatEditText.class);
    target.mEmployeeCode = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
    target.mEmailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'mEmailId'", AppCompatTextView.class);
    target.mUserRole = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
    target.mSpinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'mSpinnerLanguage'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyBasicInfo target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileNumber = null;
    target.mEmployeeCode = null;
    target.mEmailId = null;
    target.mUserRole = null;
    target.mSpinnerLanguage = null;
  }
}
