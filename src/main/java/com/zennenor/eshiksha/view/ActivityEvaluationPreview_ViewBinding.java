/*
 * Connects each annotated view field of ActivityEvaluationPreview to the view with the matching
 * id, and sets those fields back to null on unbind. The one-argument constructor searches the
 * activity's whole decor view, so it must be called after setContentView. Each lookup throws if
 * its id is absent or holds a view of another type, and the message names the field. unbind works
 * only once; after it, the holder no longer refers to the activity.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityEvaluationPreview_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityEvaluationPreview target;

  @UiThread
  public ActivityEvaluationPreview_ViewBinding(ActivityEvaluationPreview target) {
    // The decor view is used as the search root because it contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEvaluationPreview_ViewBinding(ActivityEvaluationPreview target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field, when the id is missing or the view is
    // not of the class passed in.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerPreviewEval, "field 'recyclerView'", RecyclerView.class);
    target.buttonExportToPDF = Utils.findRequiredViewAsType(source, R.id.btnExportToPdf, "field 'buttonExportToPDF'", AppCompatButton.class);
    target.buttonCancelPreview = Utils.findRequiredViewAsType(source, R.id.btnCancelPreview, "field 'buttonCancelPreview'", AppCompatButton.class);
    target.textAuthName = Utils.findRequiredViewAsType(source, R.id.autherName, "field 'textAuthName'", AppCompatTextView.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'textStoreName'", AppCompatTextView.class);
    target.textEvalDate = Utils.findRequiredViewAsType(source, R.id.evalDate, "field 'textEvalDate'", AppCompatTextView.class);
    target.textTotalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'textTotalScore'", AppCompatTextView.class);
    target.textObtainedMarks = Utils.findRequiredViewAsType(source, R.id.obtainedMarks, "field 'textObtainedMarks'", AppCompatTextView.class);
    target.extremeViolationCount = Utils.findRequiredViewAsType(source, R.id.extremeViolationCount, "field 'extremeViolationCount'", AppCompatTextView.class);
    target.starRating = Utils.findRequiredViewAsType(source, R.id.starRating, "field 'starRating'", AppCompatTextView.class);
    target.auditInPresenseOf = Utils.findRequiredViewAsType(source, R.id.auditInPresenseOf, "field 'auditInPresenseOf'", AppCompatTextView.class);
    target.auditType = Utils.findRequiredViewAsType(source, R.id.auditType, "field 'auditType'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEvaluationPreview target = this.target;
    // A second call to unbind hits this check and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.toolbar = null;
    target.recyclerView = null;
    target.buttonExportToPDF = null;
    target.buttonCancelPreview = null;
    target.textAuthName = null;
    target.textStoreName = null;
    target.textEvalDate = null;
    target.textTotalScore = null;
    target.textObtainedMarks = null;
    target.extremeViolationCount = null;
    target.starRating = null;
    target.auditInPresenseOf = null;
    target.auditType = null;
  }
}
