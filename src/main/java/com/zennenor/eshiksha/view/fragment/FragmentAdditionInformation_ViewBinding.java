/*
 * Connects FragmentAdditionInformation's four @BindView fields to views in an inflated layout and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView reaches the
 * constructor, which assigns each field from its id.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentAdditionInformation_ViewBinding implements Unbinder {
  private FragmentAdditionInformation target;

  @UiThread
  public FragmentAdditionInformation_ViewBinding(FragmentAdditionInformation target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, naming the
    // quoted field in the message, so a layout missing any of these views fails at bind time.
    target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
    target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAdditionInformation target = this.target;
    // A second unbind throws instead of passing silently; the target reference is dropped before
    // its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerCurrency = null;
    target.mProgressBar = null;
    target.mSpinnerTimeZone = null;
    target.mRecyclerProfileField = null;
  }
}
