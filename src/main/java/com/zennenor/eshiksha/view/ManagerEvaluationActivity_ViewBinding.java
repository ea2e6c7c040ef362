/*
 * Binds the single toolbar field of ManagerEvaluationActivity and clears it on unbind. It uses the
 * same pattern as the login bindings, with a required Toolbar at id toolbar.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ManagerEvaluationActivity_ViewBinding implements Unbinder {
    private ManagerEvaluationActivity target;

    public ManagerEvaluationActivity_ViewBinding(ManagerEvaluationActivity managerEvaluationActivity) {
        this(managerEvaluationActivity, managerEvaluationActivity.getWindow().getDecorView());
    }

    public ManagerEvaluationActivity_ViewBinding(ManagerEvaluationActivity managerEvaluationActivity, View view) {
        this.target = managerEvaluationActivity;
        // Throws IllegalStateException if no view with id toolbar exists under the root, or if it
        // is not a Toolbar.
        managerEvaluationActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ManagerEvaluationActivity managerEvaluationActivity = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (managerEvaluationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        managerEvaluationActivity.toolbar = null;
    }
}
