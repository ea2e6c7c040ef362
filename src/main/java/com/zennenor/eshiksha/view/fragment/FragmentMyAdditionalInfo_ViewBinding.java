/*
 * Connects the three @BindView fields of FragmentMyAdditionalInfo to views in its inflated layout.
 * ButterKnife.bind in the fragment constructs this object, and unbind sets the fields back to
 * null.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentMyAdditionalInfo_ViewBinding implements Unbinder {
  private FragmentMyAdditionalInfo target;

  @UiThread
  public FragmentMyAdditionalInfo_ViewBinding(FragmentMyAdditionalInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
    // must hold all three.
    target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
    target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
    target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyAdditionalInfo target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerProfileField = null;
    target.mSpinnerCurrency = null;
    target.mSpinnerTimeZone = null;
  }
}
