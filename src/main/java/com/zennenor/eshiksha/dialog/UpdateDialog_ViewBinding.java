/*
 * Connects the four views of UpdateDialog to its fields by id under a root view, and throws at
 * bind time if any of them is missing or has the wrong type. unbind nulls those fields and may be
 * called only once.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Uses the dialog's decor view as the root, so UpdateDialog's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        // The updateAvailable view is bound even though UpdateDialog's onCreate does not touch it.
        target.updateAvailable = Utils.findRequiredViewAsType(source, R.id.updateAvailable, "field 'updateAvailable'",
                AppCompatTextView.class);
        target.releaseNote = Utils.findRequiredViewAsType(source, R.id.releaseNote, "field 'releaseNote'",
                AppCompatTextView.class);
        target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btnUpgrade, "field 'btnUpgrade'",
                AppCompatButton.class);
        target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btnDismiss, "field 'btnDismiss'",
                AppCompatButton.class);
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // Throws on a repeat call, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateAvailable = null;
        target.releaseNote = null;
        target.btnUpgrade = null;
        target.btnDismiss = null;
    }
}
