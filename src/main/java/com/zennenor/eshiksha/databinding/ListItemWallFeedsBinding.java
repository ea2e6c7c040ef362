/*
 * Gives typed access to the views of the wall feed list item layout and holds the one feed model
 * it shows. Callers get an instance through inflate or bind, which pass the layout id to the data
 * binding library; the library builds the concrete subclass, and that subclass fills every final
 * view field through the protected constructor. Setting the model through the abstract setter
 * marks the binding dirty, and the views change on the next binding pass rather than at once.
 */
package com.zennenor.eshiksha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelWallFeedDetails;
import com.zennenor.eshiksha.utils.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemWallFeedsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionComment;

  @NonNull
  public final AppCompatImageView actionLike;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView feedDate;

  @NonNull
  public final AppCompatImageView heartPopup;

  @NonNull
  public final CircleImageView imageProfileUser;

  /**
   * Bindings of the three included content layouts, each with its own views and root; the item
   * shows at most one of them, chosen by the feed type.
   */
  @NonNull
  public final WallContentDocBinding includeLayoutDoc;

  @NonNull
  public final WallContentImageViewPagerBinding includeLayoutImage;

  @NonNull
  public final WallContentVideoBinding includeLayoutVideo;

  @NonNull
  public final AppCompatTextView likesCount;

  @NonNull
  public final AppCompatTextView seeMore;

  @NonNull
  public final ExpandableTextView userComment;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The feed currently bound. It is null until a model is set, and null is also a valid value, in
   * which case the views show empty defaults.
   */
  @Bindable
  protected ModelWallFeedDetails mModelWallFeedDetails;

  /**
   * Receives every view already resolved from the inflated layout; _localFieldCount tells the base
   * class how many observable sources the subclass tracks.
   */
  protected ListItemWallFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionComment, AppCompatImageView actionLike, Barrier barrierTop,
      AppCompatTextView commentCount, LinearLayout contentLayout, View divider,
      AppCompatTextView feedDate, AppCompatImageView heartPopup, CircleImageView imageProfileUser,
      WallContentDocBinding includeLayoutDoc, WallContentImageViewPagerBinding includeLayoutImage,
      WallContentVideoBinding includeLayoutVideo, AppCompatTextView likesCount,
      AppCompatTextView seeMore, ExpandableTextView userComment, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComment = actionComment;
    this.actionLike = actionLike;
    this.barrierTop = barrierTop;
    this.commentCount = commentCount;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.feedDate = feedDate;
    this.heartPopup = heartPopup;
    this.imageProfileUser = imageProfileUser;
    this.includeLayoutDoc = includeLayoutDoc;
    this.includeLayoutImage = includeLayoutImage;
    this.includeLayoutVideo = includeLayoutVideo;
    this.likesCount = likesCount;
    this.seeMore = seeMore;
    this.userComment = userComment;
    this.userName = userName;
  }

  /**
   * The concrete binding stores the model and schedules a rebind rather than updating views right
   * away.
   */
  public abstract void setModelWallFeedDetails(@Nullable ModelWallFeedDetails modelWallFeedDetails);

  @Nullable
  public ModelWallFeedDetails getModelWallFeedDetails() {
    return mModelWallFeedDetails;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot follows the LayoutInflater rule, so
   * pass false where the parent, such as a list, attaches the row itself.
   */
  @NonNull
  public static ListItemWallFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params of the root element are not resolved against a
   * container.
   */
  @NonNull
  public static ListItemWallFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemWallFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads take an explicit binding component and go straight to the
    // library's inflater with this layout's id.
    return ViewDataBinding.<ListItemWallFeedsBinding>inflateInternal(inflater, R.layout.list_item_wall_feeds, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemWallFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemWallFeedsBinding>inflateInternal(inflater, R.layout.list_item_wall_feeds, null, false, component);
  }

  /**
   * Use for a view already inflated from list_item_wall_feeds; the cast in the two-argument
   * overload assumes the view came from that layout.
   */
  public static ListItemWallFeedsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWallFeedsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWallFeedsBinding)bind(component, view, R.layout.list_item_wall_feeds);
  }
}
