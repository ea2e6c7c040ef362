/*
 * Abstract binding for fragment_add_feed_text that exposes fourteen views as final fields, among
 * them document, image and video actions, a caption edit text, a media RecyclerView, a progress
 * bar and user header views. It has two bindable values, captionValue and uploading, kept in
 * protected fields. Their setters are abstract and left to the generated subclass, while the
 * getters here return the fields. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id. When no binding component is given,
 * they pass DataBindingUtil's default one.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAddFeedTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addDocument;

  @NonNull
  public final AppCompatTextView addImage;

  @NonNull
  public final AppCompatTextView addVideo;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnEnter;

  @NonNull
  public final AppCompatEditText editCaption;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Barrier is a ConstraintLayout helper that positions other views; it is exposed like the rest
   * although it draws nothing.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView selectedMediaList;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final CircleImageView userProfileImage;

  /**
   * Null until setCaptionValue is called; getCaptionValue returns it as stored.
   */
  @Bindable
  protected String mCaptionValue;

  /**
   * A boxed Boolean, so it is null until setUploading is called.
   */
  @Bindable
  protected Boolean mUploading;

  /**
   * The fourteen views come in alphabetical order of their names, so any caller of this
   * constructor must pass them in that same order.
   */
  protected FragmentAddFeedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addDocument, AppCompatTextView addImage, AppCompatTextView addVideo,
      AppCompatImageView btnClose, AppCompatTextView btnEnter, AppCompatEditText editCaption,
      RelativeLayout headerLayout, Barrier nameBarrier, ProgressBar progress,
      RecyclerView selectedMediaList, AppCompatTextView time, AppCompatTextView title,
      AppCompatTextView userName, CircleImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDocument = addDocument;
    this.addImage = addImage;
    this.addVideo = addVideo;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.editCaption = editCaption;
    this.headerLayout = headerLayout;
    this.nameBarrier = nameBarrier;
    this.progress = progress;
    this.selectedMediaList = selectedMediaList;
    this.time = time;
    this.title = title;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
  }

  /**
   * Abstract, so the subclass decides how a new caption reaches the views and triggers a rebind.
   */
  public abstract void setCaptionValue(@Nullable String CaptionValue);

  @Nullable
  public String getCaptionValue() {
    return mCaptionValue;
  }

  /**
   * Abstract for the same reason as setCaptionValue; the value is stored in mUploading.
   */
  public abstract void setUploading(@Nullable Boolean Uploading);

  @Nullable
  public Boolean getUploading() {
    return mUploading;
  }

  @NonNull
  public static FragmentAddFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root has no parent and is not attached.
    return ViewDataBinding.<FragmentAddFeedTextBinding>inflateInternal(inflater, R.layout.fragment_add_feed_text, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAddFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddFeedTextBinding>inflateInternal(inflater, R.layout.fragment_add_feed_text, root, attachToRoot, bindingComponent);
  }

  public static FragmentAddFeedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFeedTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from fragment_add_feed_text.
    return (FragmentAddFeedTextBinding)bind(bindingComponent, view, R.layout.fragment_add_feed_text);
  }
}
