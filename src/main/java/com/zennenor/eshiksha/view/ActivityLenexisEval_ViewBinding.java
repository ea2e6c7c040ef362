/*
 * Binds thirteen view fields of an ActivityLenexisEval instance by looking each one up by id in a
 * root view and checking its type, and nulls the same fields in unbind. All lookups run eagerly in
 * the constructor. The binding holds the target until unbind, which may run only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityLenexisEval_ViewBinding implements Unbinder {
    private ActivityLenexisEval target;

    /**
     * Uses the activity window's decor view as the lookup root, so every id below must already be
     * present in the content set on the activity.
     */
    public ActivityLenexisEval_ViewBinding(ActivityLenexisEval target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityLenexisEval_ViewBinding(ActivityLenexisEval target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted string names the field in that error. One missing view therefore
        // aborts the whole binding, leaving the fields before it already set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textEvalTitle = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'textEvalTitle'", AppCompatTextView.class);
        target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'", AppCompatTextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
        target.textAuthor = Utils.findRequiredViewAsType(source, R.id.auther, "field 'textAuthor'", AppCompatTextView.class);
        target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.button_select_date, "field 'btnSelectDate'", AppCompatEditText.class);
        target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'", AppCompatButton.class);
        target.storeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.selectStoreSpinner, "field 'storeSelectionSpinner'", Spinner.class);
        target.auditTypesSpinner = Utils.findRequiredViewAsType(source, R.id.audit_types_spinner, "field 'auditTypesSpinner'", Spinner.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'", ProgressBar.class);
        target.autoCompleteSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisorName, "field 'autoCompleteSupervisorName'", AutoCompleteTextView.class);
        target.autoCompleteManagerName = Utils.findRequiredViewAsType(source, R.id.managerName, "field 'autoCompleteManagerName'", AutoCompleteTextView.class);
        target.autoCompleteStoreName = Utils.findRequiredViewAsType(source, R.id.SearchName, "field 'autoCompleteStoreName'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        ActivityLenexisEval target = this.target;
        // The reference is cleared before the fields, so any later call to unbind fails here
        // instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields bound in the constructor, so the target's code must not touch
        // these views after unbind.
        target.toolbar = null;
        target.textEvalTitle = null;
        target.textObjective = null;
        target.textTitle = null;
        target.textAuthor = null;
        target.btnSelectDate = null;
        target.buttonStartEval = null;
        target.storeSelectionSpinner = null;
        target.auditTypesSpinner = null;
        target.progressBar = null;
        target.autoCompleteSupervisorName = null;
        target.autoCompleteManagerName = null;
        target.autoCompleteStoreName = null;
    }
}
