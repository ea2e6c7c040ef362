/*
 * Binds the eight views of a RatingLearningDialog into its package-visible fields and clears them
 * on unbind. The ids match the @BindView annotations on the dialog, and onCreate in the dialog
 * triggers this binding through ButterKnife.bind after setting the content view.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class RatingLearningDialog_ViewBinding implements Unbinder {
  private RatingLearningDialog target;

  /**
   * Searches from the dialog window's decor view, which holds the layout only after setContentView
   * has run.
   */
  public RatingLearningDialog_ViewBinding(RatingLearningDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another class, makes the required lookup
   * throw, so the layout and these ids must change together.
   */
  public RatingLearningDialog_ViewBinding(RatingLearningDialog target, View source) {
    this.target = target;

    target.textCourseName = Utils.findRequiredViewAsType(source, R.id.textCourseName, "field 'textCourseName'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.editReviewComment = Utils.findRequiredViewAsType(source, R.id.edit_comment_review, "field 'editReviewComment'", AppCompatEditText.class);
    target.btnSubmitReview = Utils.findRequiredViewAsType(source, R.id.btn_submit_review, "field 'btnSubmitReview'", AppCompatButton.class);
    target.layoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'layoutSuccess'", LinearLayout.class);
    target.closeReview = Utils.findRequiredViewAsType(source, R.id.btnCloseReview, "field 'closeReview'", LinearLayout.class);
    target.textRatingCount = Utils.findRequiredViewAsType(source, R.id.textRatingCount, "field 'textRatingCount'", AppCompatTextView.class);
  }

  /**
   * Throws IllegalStateException on a repeat call, because the first call nulls the stored target
   * before clearing the view fields.
   */
  @Override
  public void unbind() {
    RatingLearningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCourseName = null;
    target.ratingBar = null;
    target.editReviewComment = null;
    target.btnSubmitReview = null;
    target.layoutReview = null;
    target.layoutSuccess = null;
    target.closeReview = null;
    target.textRatingCount = null;
  }
}
