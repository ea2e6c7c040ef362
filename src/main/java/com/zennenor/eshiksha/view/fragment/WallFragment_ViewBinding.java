/*
 * Connects WallFragment's three view fields to the views with matching ids inside a given root,
 * and clears them again on unbind. The constructor does the lookup once; unbind may be called only
 * once after it.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WallFragment_ViewBinding implements Unbinder {
  private WallFragment target;

  public WallFragment_ViewBinding(WallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view is of another
    // type, naming the field in the message.
    target.recyclerFeed = Utils.findRequiredViewAsType(source, R.id.recyclerFeed, "field 'recyclerFeed'", RecyclerView.class);
    target.btnCreateFeed = Utils.findRequiredViewAsType(source, R.id.btnCreateFeed, "field 'btnCreateFeed'", FloatingActionButton.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WallFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFeed = null;
    target.btnCreateFeed = null;
    target.swiperefresh = null;
  }
}
