/*
 * Connects the dialog's eight fields to the views in its layout and releases them again.
 * ButterKnife.bind in onCreate reaches this class, whose constructor looks up each view by id and
 * assigns it. unbind sets those fields back to null and can run only once.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.chip.ChipGroup;

public class SupervisorRequestDialog_ViewBinding implements Unbinder {
    private SupervisorRequestDialog target;

    /**
     * Searches the dialog window's decor view, so it must run after setContentView.
     */
    public SupervisorRequestDialog_ViewBinding(SupervisorRequestDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has a different type, and the quoted
     * field name appears in that error.
     */
    public SupervisorRequestDialog_ViewBinding(SupervisorRequestDialog target, View source) {
        this.target = target;

        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", AppCompatButton.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AppCompatButton.class);
        target.coursedetails_Spinner = Utils.findRequiredViewAsType(source, R.id.coursedetails_Spinner, "field 'coursedetails_Spinner'", Spinner.class);
        target.CategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.CategoriesSpinner, "field 'CategoriesSpinner'", AppCompatSpinner.class);
        target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", AppCompatTextView.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup, "field 'chipGroup'", ChipGroup.class);
    }

    /**
     * The target is cleared first, so a second call throws IllegalStateException instead of
     * running again.
     */
    @Override
    public void unbind() {
        SupervisorRequestDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveButton = null;
        target.cancelButton = null;
        target.coursedetails_Spinner = null;
        target.CategoriesSpinner = null;
        target.mDialogClose = null;
        target.userName = null;
        target.dialog_title = null;
        target.chipGroup = null;
    }
}
