/*
 * Connects MediaLibraryListActivity's five view fields to their views by id, and sets them to null
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class MediaLibraryListActivity_ViewBinding implements Unbinder {
  private MediaLibraryListActivity target;

  public MediaLibraryListActivity_ViewBinding(MediaLibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaLibraryListActivity_ViewBinding(MediaLibraryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoMedia = Utils.findRequiredViewAsType(source, R.id.noMedia, "field 'mNoMedia'", AppCompatTextView.class);
    target.mRecyclerMediaList = Utils.findRequiredViewAsType(source, R.id.recyclerMediaList, "field 'mRecyclerMediaList'", RecyclerView.class);
    target.mEditSearchMedia = Utils.findRequiredViewAsType(source, R.id.searchMedia, "field 'mEditSearchMedia'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    MediaLibraryListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoMedia = null;
    target.mRecyclerMediaList = null;
    target.mEditSearchMedia = null;
  }
}
