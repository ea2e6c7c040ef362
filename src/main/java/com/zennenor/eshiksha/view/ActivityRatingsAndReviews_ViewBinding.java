/*
 * Assigns each of the activity's eight bound view fields by finding its id in a source view and
 * casting it to the field's type, and clears them all again on unbind. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * An instance serves one bind and one unbind.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityRatingsAndReviews_ViewBinding implements Unbinder {
  private ActivityRatingsAndReviews target;

  public ActivityRatingsAndReviews_ViewBinding(ActivityRatingsAndReviews target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRatingsAndReviews_ViewBinding(ActivityRatingsAndReviews target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing from the layout or has another
    // type, so a layout that drops one of these ids breaks the screen at bind time.
    target.recyclerReviewsList = Utils.findRequiredViewAsType(source, R.id.recyclerReviewsList, "field 'recyclerReviewsList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarReviews, "field 'toolbar'", Toolbar.class);
    target.reviewProgressbar = Utils.findRequiredViewAsType(source, R.id.progressReview, "field 'reviewProgressbar'", ProgressBar.class);
    target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btnWriteReview, "field 'btnWriteReview'", AppCompatButton.class);
    target.textNoReviews = Utils.findRequiredViewAsType(source, R.id.textNoReviews, "field 'textNoReviews'", AppCompatTextView.class);
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.textCourseTitle, "field 'textCourseTitle'", AppCompatTextView.class);
    target.buttonTotalRating = Utils.findRequiredViewAsType(source, R.id.button_total_rating, "field 'buttonTotalRating'", AppCompatButton.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRatingsAndReviews target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReviewsList = null;
    target.toolbar = null;
    target.reviewProgressbar = null;
    target.btnWriteReview = null;
    target.textNoReviews = null;
    target.textCourseTitle = null;
    target.buttonTotalRating = null;
    target.layoutHeader = null;
  }
}
