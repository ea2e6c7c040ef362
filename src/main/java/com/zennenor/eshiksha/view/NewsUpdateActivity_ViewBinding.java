/*
 * Connects NewsUpdateActivity's annotated fields and click methods to views found by id under a
 * root view, and undoes this in unbind. Each lookup is required, so a missing id or a view of the
 * wrong type throws when the binding is created, with the field name in the message. The three
 * clickable views are also kept in fields of their own, so unbind can remove their listeners after
 * the target's fields are cleared.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.ViewPagerCustomDuration;
import com.google.android.material.appbar.AppBarLayout;

public class NewsUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private NewsUpdateActivity target;

  private View viewNewsSearchImage;

  private View viewRightPagerImage;

  private View viewLeftPagerImage;

  public NewsUpdateActivity_ViewBinding(NewsUpdateActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public NewsUpdateActivity_ViewBinding(final NewsUpdateActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click method.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoNews = Utils.findRequiredViewAsType(source, R.id.noNews, "field 'mNoNews'", AppCompatTextView.class);
    target.mRecycleNews = Utils.findRequiredViewAsType(source, R.id.recycleNewsList, "field 'mRecycleNews'", RecyclerView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", ConstraintLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.newsViewPager, "field 'vp'", ViewPagerCustomDuration.class);
    view = Utils.findRequiredView(source, R.id.newsSearchImage, "field 'mNewsSearchImage' and method 'click'");
    target.mNewsSearchImage = Utils.castView(view, R.id.newsSearchImage, "field 'mNewsSearchImage'", AppCompatImageView.class);
    viewNewsSearchImage = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mNewsSearch = Utils.findRequiredViewAsType(source, R.id.newsSearch, "field 'mNewsSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rightPagerImage, "field 'mRightPagerImage' and method 'onRightArrowClick'");
    target.mRightPagerImage = Utils.castView(view, R.id.rightPagerImage, "field 'mRightPagerImage'", AppCompatImageView.class);
    viewRightPagerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightArrowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftPagerImage, "field 'mLeftPagerImage' and method 'onLeftArrowClick'");
    target.mLeftPagerImage = Utils.castView(view, R.id.leftPagerImage, "field 'mLeftPagerImage'", AppCompatImageView.class);
    viewLeftPagerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftArrowClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NewsUpdateActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoNews = null;
    target.mRecycleNews = null;
    target.mParentLayout = null;
    target.vp = null;
    target.mNewsSearchImage = null;
    target.mNewsSearch = null;
    target.mRightPagerImage = null;
    target.mLeftPagerImage = null;
    target.textTitle = null;

    // Listeners are removed so these views no longer hold the activity through the anonymous
    // listener classes.
    viewNewsSearchImage.setOnClickListener(null);
    viewNewsSearchImage = null;
    viewRightPagerImage.setOnClickListener(null);
    viewRightPagerImage = null;
    viewLeftPagerImage.setOnClickListener(null);
    viewLeftPagerImage = null;
  }
}
