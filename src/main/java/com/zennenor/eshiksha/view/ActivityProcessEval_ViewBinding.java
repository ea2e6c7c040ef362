/*
 * Connects the evaluation-setup activity's fields to views in its layout and releases them on
 * unbind. The decor-view constructor passes the window to the source-view constructor, which looks
 * up each field by ID and casts it to its type. unbind() then nulls those fields and the target,
 * and it can run only once.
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

public class ActivityProcessEval_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state marks the binding as spent.
   */
  private ActivityProcessEval target;

  public ActivityProcessEval_ViewBinding(ActivityProcessEval target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProcessEval_ViewBinding(ActivityProcessEval target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEvalTitle = Utils.findRequiredViewAsType(source, R.id.eval_title, "field 'textEvalTitle'", AppCompatTextView.class);
    target.textObjective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'textObjective'", AppCompatTextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.auther, "field 'textAuthor'", AppCompatTextView.class);
    // btnSelectDate is bound as an AppCompatEditText, not a button, so the view behind
    // button_select_date must be an edit text for the cast to succeed.
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.button_select_date, "field 'btnSelectDate'", AppCompatEditText.class);
    target.buttonStartEval = Utils.findRequiredViewAsType(source, R.id.buttonStartEval, "field 'buttonStartEval'", AppCompatButton.class);
    target.storeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.selectStoreSpinner, "field 'storeSelectionSpinner'", Spinner.class);
    target.auditTypesSpinner = Utils.findRequiredViewAsType(source, R.id.audit_types_spinner, "field 'auditTypesSpinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.evalProgress, "field 'progressBar'", ProgressBar.class);
    // Uses the framework AutoCompleteTextView class, so an AppCompatAutoCompleteTextView in the
    // layout still passes the cast as a subclass.
    target.autoCompleteSupervisorName = Utils.findRequiredViewAsType(source, R.id.supervisorName, "field 'autoCompleteSupervisorName'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ActivityProcessEval target = this.target;
    // Guards against a repeat unbind(). The target field is cleared before the views, so any
    // second call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textEvalTitle = null;
    target.textObjective = null;
    target.textAuthor = null;
    target.btnSelectDate = null;
    target.buttonStartEval = null;
    target.storeSelectionSpinner = null;
    target.auditTypesSpinner = null;
    target.progressBar = null;
    target.autoCompleteSupervisorName = null;
  }
}
