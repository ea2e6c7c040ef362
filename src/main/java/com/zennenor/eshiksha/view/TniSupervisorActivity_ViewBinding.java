/*
 * Fills the supervisor screen's four view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view. unbind may run once, and a second
 * call throws IllegalStateException.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class TniSupervisorActivity_ViewBinding implements Unbinder {
    private TniSupervisorActivity target;

    public TniSupervisorActivity_ViewBinding(TniSupervisorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TniSupervisorActivity_ViewBinding(TniSupervisorActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the message
        // names the field.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.noEnrollment = Utils.findRequiredViewAsType(source, R.id.noEnrollment, "field 'noEnrollment'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerRequestList = Utils.findRequiredViewAsType(source, R.id.recyclerRequestList, "field 'recyclerRequestList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TniSupervisorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.mProgressBar = null;
        target.noEnrollment = null;
        target.toolbar = null;
        target.recyclerRequestList = null;
    }
}
