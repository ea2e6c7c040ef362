/*
 * Fills the ten view fields of MySuggestionActivity from its layout and sets them back to null on
 * unbind. Each field is looked up by its resource id under a root view, which defaults to the
 * activity's decor view. A missing or wrongly typed view stops binding with an exception that
 * names the field. After unbind the binding drops its activity, and a second unbind call throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class MySuggestionActivity_ViewBinding implements Unbinder {
  private MySuggestionActivity target;

  public MySuggestionActivity_ViewBinding(MySuggestionActivity target) {
    // Uses the decor view, so setContentView must run before this constructor, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MySuggestionActivity_ViewBinding(MySuggestionActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into a field of the activity, which is why the activity's
    // bound fields are package-private rather than private.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleMySuggestion = Utils.findRequiredViewAsType(source, R.id.recycleMySuggestion, "field 'mRecycleMySuggestion'", RecyclerView.class);
    target.mNoSuggestion = Utils.findRequiredViewAsType(source, R.id.noSuggestion, "field 'mNoSuggestion'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSuggestionEditText = Utils.findRequiredViewAsType(source, R.id.suggestionEditText, "field 'mSuggestionEditText'", AppCompatEditText.class);
    target.mSearchImage = Utils.findRequiredViewAsType(source, R.id.searchImage, "field 'mSearchImage'", AppCompatImageView.class);
    target.mEntrySpinner = Utils.findRequiredViewAsType(source, R.id.entrySpinner, "field 'mEntrySpinner'", AppCompatSpinner.class);
    target.mEntryImage = Utils.findRequiredViewAsType(source, R.id.entryImage, "field 'mEntryImage'", AppCompatImageView.class);
    target.mEntryCount = Utils.findRequiredViewAsType(source, R.id.entryCount, "field 'mEntryCount'", AppCompatTextView.class);
    // The action_filter view is stored in mAddNewSuggestion, the field whose click opens
    // AddSuggestionActivity.
    target.mAddNewSuggestion = Utils.findRequiredViewAsType(source, R.id.action_filter, "field 'mAddNewSuggestion'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.mRecycleMySuggestion = null;
    target.mNoSuggestion = null;
    target.mProgressBar = null;
    target.mSuggestionEditText = null;
    target.mSearchImage = null;
    target.mEntrySpinner = null;
    target.mEntryImage = null;
    target.mEntryCount = null;
    target.mAddNewSuggestion = null;
  }
}
