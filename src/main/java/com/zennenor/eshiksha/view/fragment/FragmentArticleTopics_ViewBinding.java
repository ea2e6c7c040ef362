/*
 * Looks up the four views of FragmentArticleTopics by ID when ButterKnife.bind runs, assigns them
 * to its fields, and unbind clears those fields again.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentArticleTopics_ViewBinding implements Unbinder {
  private FragmentArticleTopics target;

  public FragmentArticleTopics_ViewBinding(FragmentArticleTopics target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type, naming the field in its message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mArticleTopics = Utils.findRequiredViewAsType(source, R.id.recycleArticleTopic, "field 'mArticleTopics'", RecyclerView.class);
    target.editSearchArticleTopic = Utils.findRequiredViewAsType(source, R.id.editSearchArticleTopic, "field 'editSearchArticleTopic'", AppCompatEditText.class);
    target.txtNoArticleTopic = Utils.findRequiredViewAsType(source, R.id.noArticleTopic, "field 'txtNoArticleTopic'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentArticleTopics target = this.target;
    // A second unbind throws; the binding drops its target reference before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mArticleTopics = null;
    target.editSearchArticleTopic = null;
    target.txtNoArticleTopic = null;
  }
}
