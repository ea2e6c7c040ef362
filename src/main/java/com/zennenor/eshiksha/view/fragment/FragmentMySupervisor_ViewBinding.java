/*
 * Connects a FragmentMySupervisor to six views of its layout and later detaches it. The
 * constructor finds each view by id under the source view and assigns it to the matching field.
 * unbind nulls those fields and drops the target.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMySupervisor_ViewBinding implements Unbinder {
  private FragmentMySupervisor target;

  public FragmentMySupervisor_ViewBinding(FragmentMySupervisor target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the named class. The layout
    // therefore has to contain all six ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutSupervisor = Utils.findRequiredViewAsType(source, R.id.layoutSupervisor, "field 'layoutSupervisor'", LinearLayout.class);
    target.noSupervisors = Utils.findRequiredViewAsType(source, R.id.noSupervisors, "field 'noSupervisors'", AppCompatTextView.class);
    target.imageProfileSupervisor = Utils.findRequiredViewAsType(source, R.id.imageProfileSupervisor, "field 'imageProfileSupervisor'", CircleImageView.class);
    target.userNameSupervisor = Utils.findRequiredViewAsType(source, R.id.userNameSupervisor, "field 'userNameSupervisor'", AppCompatTextView.class);
    target.userRoleSupervisor = Utils.findRequiredViewAsType(source, R.id.userRoleSupervisor, "field 'userRoleSupervisor'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentMySupervisor target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutSupervisor = null;
    target.noSupervisors = null;
    target.imageProfileSupervisor = null;
    target.userNameSupervisor = null;
    target.userRoleSupervisor = null;
  }
}
