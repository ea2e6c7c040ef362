/*
 * Maps this app's sixteen data-bound layouts to their binding classes, in both directions. A
 * layout resource ID is first turned into a local constant from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching BindingImpl is built from the given component and view. getLayoutId
 * works the other way, from a tag string back to the R.layout ID, and convertBrIdToString turns a
 * bindable-property index into its name. All tables are static, are filled once in static
 * initialisers when their class loads, and are never changed by anything here afterwards.
 */
package com.zennenor.eshiksha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.eshiksha.databinding.ActivityCreateFeedBindingImpl;
import com.zennenor.eshiksha.databinding.ActivityCropImageBindingImpl;
import com.zennenor.eshiksha.databinding.ActivityVideoFullScreenBindingImpl;
import com.zennenor.eshiksha.databinding.FragmentAddFeedTextBindingImpl;
import com.zennenor.eshiksha.databinding.FragmentCreateFeedBindingImpl;
import com.zennenor.eshiksha.databinding.FragmentWallBindingImpl;
import com.zennenor.eshiksha.databinding.ItemFolderBindingImpl;
import com.zennenor.eshiksha.databinding.ItemGridImageBindingImpl;
import com.zennenor.eshiksha.databinding.ItemSelectedImageBindingImpl;
import com.zennenor.eshiksha.databinding.LayoutSelectImagesBindingImpl;
import com.zennenor.eshiksha.databinding.LayoutSelectedMediaBindingImpl;
import com.zennenor.eshiksha.databinding.ListItemWallFeedsBindingImpl;
import com.zennenor.eshiksha.databinding.WallContentDocBindingImpl;
import com.zennenor.eshiksha.databinding.WallContentImageBindingImpl;
import com.zennenor.eshiksha.databinding.WallContentImageViewPagerBindingImpl;
import com.zennenor.eshiksha.databinding.WallContentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run densely from 1 to 16, and 0 stays free. getDataBinder treats 0 as "not
   * one of ours", because SparseIntArray.get returns 0 for a key it does not hold.
   */
  private static final int LAYOUT_ACTIVITYCREATEFEED = 1;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN = 3;

  private static final int LAYOUT_FRAGMENTADDFEEDTEXT = 4;

  private static final int LAYOUT_FRAGMENTCREATEFEED = 5;

  private static final int LAYOUT_FRAGMENTWALL = 6;

  private static final int LAYOUT_ITEMFOLDER = 7;

  private static final int LAYOUT_ITEMGRIDIMAGE = 8;

  private static final int LAYOUT_ITEMSELECTEDIMAGE = 9;

  /**
   * The values do not follow declaration order: LAYOUTSELECTIMAGES is 10 and LAYOUTSELECTEDMEDIA
   * is 11, which matches the order of the puts below.
   */
  private static final int LAYOUT_LAYOUTSELECTEDMEDIA = 11;

  private static final int LAYOUT_LAYOUTSELECTIMAGES = 10;

  private static final int LAYOUT_LISTITEMWALLFEEDS = 12;

  private static final int LAYOUT_WALLCONTENTDOC = 13;

  private static final int LAYOUT_WALLCONTENTIMAGE = 14;

  private static final int LAYOUT_WALLCONTENTIMAGEVIEWPAGER = 15;

  private static final int LAYOUT_WALLCONTENTVIDEO = 16;

  /**
   * The capacity of 16 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing, lookups return
    // null, throw, or return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed, LAYOUT_ACTIVITYCREATEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_full_screen, LAYOUT_ACTIVITYVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_feed_text, LAYOUT_FRAGMENTADDFEEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_feed, LAYOUT_FRAGMENTCREATEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wall, LAYOUT_FRAGMENTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image, LAYOUT_ITEMGRIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_image, LAYOUT_ITEMSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_images, LAYOUT_LAYOUTSELECTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_media, LAYOUT_LAYOUTSELECTEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wall_feeds, LAYOUT_LISTITEMWALLFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_doc, LAYOUT_WALLCONTENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_image, LAYOUT_WALLCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_image_view_pager, LAYOUT_WALLCONTENTIMAGEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_video, LAYOUT_WALLCONTENTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered ID yields 0, so the block is skipped and null is returned without the view's
    // tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag is treated as an error and throws,
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEFEED: {
          // For example, R.layout.fragment_wall maps to 6, which selects the fragment_wall case.
          // There the tag "layout/fragment_wall_0" builds FragmentWallBindingImpl, while any other
          // tag, such as one for a different layout, throws with the received value.
          if("layout/activity_create_feed_0".equals(tag)) {
            return new ActivityCreateFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFULLSCREEN: {
          if("layout/activity_video_full_screen_0".equals(tag)) {
            return new ActivityVideoFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFEEDTEXT: {
          if("layout/fragment_add_feed_text_0".equals(tag)) {
            return new FragmentAddFeedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_feed_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFEED: {
          if("layout/fragment_create_feed_0".equals(tag)) {
            return new FragmentCreateFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALL: {
          if("layout/fragment_wall_0".equals(tag)) {
            return new FragmentWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDIMAGE: {
          if("layout/item_grid_image_0".equals(tag)) {
            return new ItemGridImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDIMAGE: {
          if("layout/item_selected_image_0".equals(tag)) {
            return new ItemSelectedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTIMAGES: {
          if("layout/layout_select_images_0".equals(tag)) {
            return new LayoutSelectImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_images is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTEDMEDIA: {
          if("layout/layout_selected_media_0".equals(tag)) {
            return new LayoutSelectedMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLFEEDS: {
          if("layout/list_item_wall_feeds_0".equals(tag)) {
            return new ListItemWallFeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wall_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLCONTENTDOC: {
          if("layout/wall_content_doc_0".equals(tag)) {
            return new WallContentDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wall_content_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLCONTENTIMAGE: {
          if("layout/wall_content_image_0".equals(tag)) {
            return new WallContentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wall_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLCONTENTIMAGEVIEWPAGER: {
          if("layout/wall_content_image_view_pager_0".equals(tag)) {
            return new WallContentImageViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wall_content_image_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLCONTENTVIDEO: {
          if("layout/wall_content_video_0".equals(tag)) {
            return new WallContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wall_content_video is invalid. Received: " + tag);
        }
      }
    }
    // Every case above either returns or throws, so this line is reached only for layout IDs
    // missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array is what makes the views[0] access below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Looks up the layout the same way as the single-view overload, with 0 again meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single element, the base-adapters mapper from the androidx
    // data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public String convertBrIdToString(int id) {
    // For example, id 9 returns "modelWallFeedDetails". Ids outside 0 to 14 return null, since
    // SparseArray.get returns null for absent keys.
    return InnerBrLookup.sKeys.get(id);
  }

  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same sentinel used below for unknown
    // tags.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_folder_0" returns R.layout.item_folder. An unrecognised string
    // gets null from the map, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Indices 0 to 14 are consecutive and the names after "_all" are in alphabetical order. The
     * capacity of 15 matches the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "captionValue");
      sKeys.put(2, "fileMediaDetails");
      sKeys.put(3, "folderClickListener");
      sKeys.put(4, "folderName");
      sKeys.put(5, "isCropped");
      sKeys.put(6, "isImageSelection");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "mediaClickListener");
      sKeys.put(9, "modelWallFeedDetails");
      sKeys.put(10, "position");
      sKeys.put(11, "selected");
      sKeys.put(12, "selectedFolder");
      sKeys.put(13, "selectionType");
      sKeys.put(14, "uploading");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder compares against, so a tag renamed
     * in one place must be renamed in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_create_feed_0", R.layout.activity_create_feed);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_video_full_screen_0", R.layout.activity_video_full_screen);
      sKeys.put("layout/fragment_add_feed_text_0", R.layout.fragment_add_feed_text);
      sKeys.put("layout/fragment_create_feed_0", R.layout.fragment_create_feed);
      sKeys.put("layout/fragment_wall_0", R.layout.fragment_wall);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_grid_image_0", R.layout.item_grid_image);
      sKeys.put("layout/item_selected_image_0", R.layout.item_selected_image);
      sKeys.put("layout/layout_select_images_0", R.layout.layout_select_images);
      sKeys.put("layout/layout_selected_media_0", R.layout.layout_selected_media);
      sKeys.put("layout/list_item_wall_feeds_0", R.layout.list_item_wall_feeds);
      sKeys.put("layout/wall_content_doc_0", R.layout.wall_content_doc);
      sKeys.put("layout/wall_content_image_0", R.layout.wall_content_image);
      sKeys.put("layout/wall_content_image_view_pager_0", R.layout.wall_content_image_view_pager);
      sKeys.put("layout/wall_content_video_0", R.layout.wall_content_video);
    }
  }
}
