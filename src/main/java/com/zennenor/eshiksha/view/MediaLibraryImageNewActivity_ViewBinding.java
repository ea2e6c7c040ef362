/*
 * Connects the activity's six @BindView fields to views and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class MediaLibraryImageNewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which makes a second unbind throw.
     */
    private MediaLibraryImageNewActivity target;

    public MediaLibraryImageNewActivity_ViewBinding(MediaLibraryImageNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaLibraryImageNewActivity_ViewBinding(MediaLibraryImageNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mAlbumSpinner = Utils.findRequiredViewAsType(source, R.id.albumSpinner, "field 'mAlbumSpinner'", Spinner.class);
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecycleImageGridList = Utils.findRequiredViewAsType(source, R.id.recycleImageGridList, "field 'mRecycleImageGridList'", RecyclerView.class);
        target.mEditSearchMedia  = Utils.findRequiredViewAsType(source, R.id.searchMedia, "field 'mEditSearchMedia'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        MediaLibraryImageNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so once unbind runs any further call fails the
        // null check.
        this.target = null;

        target.toolbar = null;
        target.mAlbumSpinner = null;
        target.spinnerLayout = null;
        target.mProgressBar = null;
        target.mRecycleImageGridList = null;
        target.mEditSearchMedia = null;
    }
}
