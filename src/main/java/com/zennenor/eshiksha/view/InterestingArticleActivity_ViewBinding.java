/*
 * Binds InterestingArticleActivity's app bar, toolbar, back image and title text to the views with
 * matching IDs, under the window's decor view or under a given root. unbind sets all four fields
 * back to null.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class InterestingArticleActivity_ViewBinding implements Unbinder {
  private InterestingArticleActivity target;

  public InterestingArticleActivity_ViewBinding(InterestingArticleActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InterestingArticleActivity_ViewBinding(InterestingArticleActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the ID is absent or the view has another type.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarArticle, "field 'toolbar'", Toolbar.class);
    target.imgArticleBackArrow = Utils.findRequiredViewAsType(source, R.id.imgArticleBack, "field 'imgArticleBackArrow'", AppCompatImageView.class);
    target.textArticleTitle = Utils.findRequiredViewAsType(source, R.id.textAricleTitle, "field 'textArticleTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InterestingArticleActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.imgArticleBackArrow = null;
    target.textArticleTitle = null;
  }
}
