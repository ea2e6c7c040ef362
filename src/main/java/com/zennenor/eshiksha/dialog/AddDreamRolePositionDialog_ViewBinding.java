/*
 * Implements ButterKnife's binder for the dialog. It looks up the dialog's four views in a source
 * view and assigns them to its fields; Utils.findRequiredViewAsType throws with the quoted field
 * name when an id is missing or has the wrong type. unbind clears those fields and can succeed
 * only once per binder.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AddDreamRolePositionDialog_ViewBinding implements Unbinder {
  private AddDreamRolePositionDialog target;

  @UiThread
  public AddDreamRolePositionDialog_ViewBinding(AddDreamRolePositionDialog target) {
    // Uses the window's decor view, so the dialog's content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDreamRolePositionDialog_ViewBinding(AddDreamRolePositionDialog target, View source) {
    this.target = target;

    // The description string appears in the exception message, which helps identify a missing id.
    target.adddreamlist = Utils.findRequiredViewAsType(source, R.id.add_dream_list, "field 'adddreamlist'", ListView.class);
    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.appCOmpatImageview, "field 'appCompatImageView'", AppCompatImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", AppCompatEditText.class);
    target.layoutCloseDialog = Utils.findRequiredViewAsType(source, R.id.layoutCloseDialog, "field 'layoutCloseDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDreamRolePositionDialog target = this.target;
    // A second unbind finds target already null and throws, so each binder supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views after unbinding.
    target.adddreamlist = null;
    target.appCompatImageView = null;
    target.editText = null;
    target.layoutCloseDialog = null;
  }
}
