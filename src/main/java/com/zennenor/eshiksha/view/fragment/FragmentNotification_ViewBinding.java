/*
 * Connects a FragmentNotification to four views of its layout and later detaches it. The
 * constructor finds each view by id and assigns it to its field; unbind nulls them and drops the
 * target.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentNotification_ViewBinding implements Unbinder {
  private FragmentNotification target;

  public FragmentNotification_ViewBinding(FragmentNotification target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The toolbar is looked
    // up last, but every lookup is required all the same.
    target.mListNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'mListNotifications'", ListView.class);
    target.mNoNotification = Utils.findRequiredViewAsType(source, R.id.noNotification, "field 'mNoNotification'", AppCompatTextView.class);
    target.progressBarNotification = Utils.findRequiredViewAsType(source, R.id.progressNotification, "field 'progressBarNotification'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FragmentNotification target = this.target;
    // The first unbind sets target to null, so any later call fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListNotifications = null;
    target.mNoNotification = null;
    target.progressBarNotification = null;
    target.toolbar = null;
  }
}
