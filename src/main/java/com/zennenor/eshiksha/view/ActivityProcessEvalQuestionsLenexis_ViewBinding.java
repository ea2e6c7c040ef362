/*
 * Connects ActivityProcessEvalQuestionsLenexis to its layout by looking up twenty-one views by id
 * and assigning each to a field of the target, then clears those fields on unbind. The fields are
 * written directly, so they must be visible to this class in the same package. A binding is usable
 * once: constructing it fills every field, and unbind empties them and blocks a second unbind.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Holds the bound activity; a non-null value means the bindings are still active.
 */
public class ActivityProcessEvalQuestionsLenexis_ViewBinding implements Unbinder {
  private ActivityProcessEvalQuestionsLenexis target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ActivityProcessEvalQuestionsLenexis_ViewBinding(
      ActivityProcessEvalQuestionsLenexis target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup throws if its id is absent or has the wrong type, so the layout must contain all
   * twenty-one views for construction to succeed.
   */
  public ActivityProcessEvalQuestionsLenexis_ViewBinding(
      ActivityProcessEvalQuestionsLenexis target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the view by id and casts it to the given class. The
    // quoted field name is used in the error raised when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    // The field and the id differ here: R.id.containerProcessEval fills mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.containerProcessEval, "field 'mViewPager'",
        ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
        RecyclerView.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber,
        "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText,
        "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'",
        ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'",
        AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'",
        AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'",
        AppCompatImageView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment,
        "field 'subjectiveAnswer'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment,
        "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.textQuestionMarks = Utils.findRequiredViewAsType(source, R.id.textQuestionMarks,
        "field 'textQuestionMarks'", AppCompatTextView.class);
    target.textQuestionTotalMarks = Utils.findRequiredViewAsType(source, R.id.textQuestiontotalMarks,
        "field 'textQuestionTotalMarks'", AppCompatTextView.class);
    target.buttonNA = Utils.findRequiredViewAsType(source, R.id.btnNA,
        "field 'buttonNA'", AppCompatButton.class);
    target.editReview = Utils.findRequiredViewAsType(source, R.id.editReview,
        "field 'editReview'", EditText.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layoutOptions,
        "field 'layoutOptions'", LinearLayout.class);
    target.layoutQueDetails = Utils.findRequiredViewAsType(source, R.id.layoutQueDetails,
        "field 'layoutQueDetails'", RelativeLayout.class);
    target.layoutListContainer = Utils.findRequiredViewAsType(source, R.id.layoutListContainer,
        "field 'layoutListContainer'", RelativeLayout.class);
    target.choose_file = Utils.findRequiredViewAsType(source, R.id.choose_file,
        "field 'choose_file'", AppCompatButton.class);
    target.file_count = Utils.findRequiredViewAsType(source, R.id.file_count,
        "field 'file_count'", AppCompatTextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout,
        "field 'image_layout'", LinearLayout.class);
  }

  /**
   * Drops the activity reference and then every view field, so that a retained binding holds
   * neither.
   */
  @Override
  public void unbind() {
    ActivityProcessEvalQuestionsLenexis target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // After this point every bound field reads null, and code in the activity that uses a view
    // after unbind gets null.
    target.toolbar = null;
    target.mViewPager = null;
    target.recyclerView = null;
    target.mQuestionNumber = null;
    target.mQuestionText = null;
    target.mListOptions = null;
    target.mButtonSubmit = null;
    target.mButtonPrev = null;
    target.mButtonNext = null;
    target.subjectiveAnswer = null;
    target.subjectivecountassessment = null;
    target.textQuestionMarks = null;
    target.textQuestionTotalMarks = null;
    target.buttonNA = null;
    target.editReview = null;
    target.layoutOptions = null;
    target.layoutQueDetails = null;
    target.layoutListContainer = null;
    target.choose_file = null;
    target.file_count = null;
    target.image_layout = null;
  }
}
