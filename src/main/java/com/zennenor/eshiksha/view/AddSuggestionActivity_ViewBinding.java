/*
 * Fills AddSuggestionActivity's seven view fields by looking up each id in a view tree, and clears
 * them again on unbind. ButterKnife.bind(this) in the activity reaches this class through the
 * one-argument constructor, which searches the window's decor view. Each lookup throws, naming the
 * field, if its id is missing or the view has the wrong type.
 */
package com.zennenor.eshiksha.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class AddSuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private AddSuggestionActivity target;

  @UiThread
  public AddSuggestionActivity_ViewBinding(AddSuggestionActivity target) {
    // The decor view holds the content view, so the lookups only succeed after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSuggestionActivity_ViewBinding(AddSuggestionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSuggestionEditText = Utils.findRequiredViewAsType(source, R.id.suggestionEditText, "field 'mSuggestionEditText'", AppCompatEditText.class);
    target.mDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'mDescriptionEditText'", AppCompatEditText.class);
    target.mAreaOfBusinessSpinner = Utils.findRequiredViewAsType(source, R.id.areaOfBusinessSpinner, "field 'mAreaOfBusinessSpinner'", AppCompatSpinner.class);
    target.mSuggestionMedia = Utils.findRequiredViewAsType(source, R.id.suggestionMedia, "field 'mSuggestionMedia'", AppCompatImageView.class);
    target.mSuggestionMediaRecycle = Utils.findRequiredViewAsType(source, R.id.suggestionMediaRecycle, "field 'mSuggestionMediaRecycle'", RecyclerView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSuggestionActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is refused even though the clearing
    // below runs afterward.
    this.target = null;

    target.toolbar = null;
    target.mSuggestionEditText = null;
    target.mDescriptionEditText = null;
    target.mAreaOfBusinessSpinner = null;
    target.mSuggestionMedia = null;
    target.mSuggestionMediaRecycle = null;
    target.mSaveButton = null;
  }
}
