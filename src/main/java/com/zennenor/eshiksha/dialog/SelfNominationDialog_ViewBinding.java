/*
 * Assigns the views of a SelfNominationDialog's layout to the dialog's fields and later clears
 * them. The one-argument constructor searches under the dialog window's decor view, and the
 * two-argument one searches under any root it is given. Each lookup needs its id to be present
 * with the stated type, and the quoted field name goes into the failure message. unbind works
 * once: it releases the held dialog and then nulls every field.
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

public class SelfNominationDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
        SelfNominationDialog target = this.target;
        // The target field doubles as the bound flag, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveButton = null;
        target.cancelButton = null;
        target.coursedetails_Spinner = null;
        target.CategoriesSpinner = null;
        target.mDialogClose = null;
        target.userName = null;
        target.chipGroup = null;
    }

    private SelfNominationDialog target;

    public SelfNominationDialog_ViewBinding(SelfNominationDialog target) {
        // The decor view must already hold the inflated layout, so this only works after
        // setContentView, otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SelfNominationDialog_ViewBinding(SelfNominationDialog target, View source) {
        this.target = target;

        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", AppCompatButton.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AppCompatButton.class);
        // This field is checked only as a plain Spinner, while CategoriesSpinner below must be an
        // AppCompatSpinner.
        target.coursedetails_Spinner = Utils.findRequiredViewAsType(source, R.id.coursedetails_Spinner, "field 'coursedetails_Spinner'", Spinner.class);
        target.CategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.CategoriesSpinner, "field 'CategoriesSpinner'", AppCompatSpinner.class);
        // Here and for chipGroup the field name differs from its view id, so a rename must change
        // the id, the field and this lookup together.
        target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup, "field 'chipGroup'", ChipGroup.class);
    }
}
