/*
 * Connects the three view fields of FragmentInterestingArticle to the views with the matching ids
 * in the given layout, and clears them again on unbind. Utils.findRequiredViewAsType throws if an
 * id is missing or the view has another type, so binding fails right away instead of leaving a
 * null field.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentInterestingArticle_ViewBinding implements Unbinder {
  private FragmentInterestingArticle target;

  public FragmentInterestingArticle_ViewBinding(FragmentInterestingArticle target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNOInterestingArticle = Utils.findRequiredViewAsType(source, R.id.noInterestingArticle, "field 'mNOInterestingArticle'", AppCompatTextView.class);
    target.mRecycleInterestingArticle = Utils.findRequiredViewAsType(source, R.id.recycleArticleCategories, "field 'mRecycleInterestingArticle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentInterestingArticle target = this.target;
    // The target is cleared first, so a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNOInterestingArticle = null;
    target.mRecycleInterestingArticle = null;
  }
}
