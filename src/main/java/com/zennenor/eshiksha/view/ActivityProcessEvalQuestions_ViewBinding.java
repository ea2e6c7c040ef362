/*
 * Wires the question-screen activity's view fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root and passes it to
 * the two-argument constructor. That constructor fills each listed field on the target in turn,
 * and a missing ID or a mismatched type fails the whole bind with an exception. unbind() reverses
 * this by nulling the same fields and dropping the target, so it can run only once per binding.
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

public class ActivityProcessEvalQuestions_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind() and null afterwards; unbind() checks for that null to
   * reject a second call.
   */
  private ActivityProcessEvalQuestions target;

  /**
   * Binds against the whole window, so the activity's content view must already be set, or the
   * required lookups find none of the IDs and throw.
   */
  public ActivityProcessEvalQuestions_ViewBinding(ActivityProcessEvalQuestions target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds these IDs. The target's fields are written
   * directly, so they cannot be private in the activity.
   */
  public ActivityProcessEvalQuestions_ViewBinding(ActivityProcessEvalQuestions target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up each ID under source and casts it to the given class;
    // the quoted field name only labels the error when a lookup or cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field names and layout IDs differ in several places, e.g. mViewPager is found under
    // containerProcessEval and textQuestionTotalMarks under textQuestiontotalMarks. An edit must
    // match the layout ID, not the field name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.containerProcessEval, "field 'mViewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'mQuestionNumber'", AppCompatTextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
    target.mListOptions = Utils.findRequiredViewAsType(source, R.id.listOptions, "field 'mListOptions'", ListView.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'mButtonPrev'", AppCompatImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'mButtonNext'", AppCompatImageView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveassesment, "field 'subjectiveAnswer'", AppCompatEditText.class);
    target.subjectivecountassessment = Utils.findRequiredViewAsType(source, R.id.subjectiveAnsTextCountAssessment, "field 'subjectivecountassessment'", AppCompatTextView.class);
    target.textQuestionMarks = Utils.findRequiredViewAsType(source, R.id.textQuestionMarks, "field 'textQuestionMarks'", AppCompatTextView.class);
    target.textQuestionTotalMarks = Utils.findRequiredViewAsType(source, R.id.textQuestiontotalMarks, "field 'textQuestionTotalMarks'", AppCompatTextView.class);
    target.buttonNA = Utils.findRequiredViewAsType(source, R.id.btnNA, "field 'buttonNA'", AppCompatButton.class);
    // editReview is the one field here typed as a plain EditText rather than an AppCompat class.
    // The cast must fit the class the layout declares, or the bind fails.
    target.editReview = Utils.findRequiredViewAsType(source, R.id.editReview, "field 'editReview'", EditText.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layoutOptions, "field 'layoutOptions'", LinearLayout.class);
    target.layoutQueDetails = Utils.findRequiredViewAsType(source, R.id.layoutQueDetails, "field 'layoutQueDetails'", RelativeLayout.class);
    target.layoutListContainer = Utils.findRequiredViewAsType(source, R.id.layoutListContainer, "field 'layoutListContainer'", RelativeLayout.class);
    target.choose_file = Utils.findRequiredViewAsType(source, R.id.choose_file, "field 'choose_file'", AppCompatButton.class);
    target.file_count = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'file_count'", AppCompatTextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    ActivityProcessEvalQuestions target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here, or the activity keeps that view after unbinding.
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
