/*
 * Binds eight views from the dialog layout into fields of a RatingAndReviewDialog and later clears
 * them. The constructors look up each view by id once, and unbind sets the same fields back to
 * null so the dialog no longer holds its views.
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

public class RatingAndReviewDialog_ViewBinding implements Unbinder {
  private RatingAndReviewDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the content view must already be
   * set or the required lookups fail.
   */
  public RatingAndReviewDialog_ViewBinding(RatingAndReviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from
   * source or the view is not of the stated class; the quoted field name appears in that error.
   */
  public RatingAndReviewDialog_ViewBinding(RatingAndReviewDialog target, View source) {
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
   * The held target is nulled before the fields are cleared, so a second call sees null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    RatingAndReviewDialog target = this.target;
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
