/*
 * A ViewPager adapter that shows one zoomable image per wall feed content item, loading it through
 * Glide from the part of the item's location after its last backslash. The URL base is taken from
 * the gadget Retrofit client's base URL when SessionStore.blobStorageStatus is set, otherwise from
 * CONTENT_BASE_URL_WITHOUT_BLOB. A single click listener, set through setOnImageClickListener, is
 * attached to each page's image when that page is created. isViewFromObject and destroyItem cast
 * the page object to ConstraintLayout, so the wall_content_image layout's root has to be one.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelWallFeedContent;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import com.ortiz.touchview.TouchImageView;
import org.apache.commons.lang3.StringUtils;

public class WallImageViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<ModelWallFeedContent> modelWallFeedContentList;
    /**
     * Attached only when a page is instantiated, so pages built before the setter is called keep
     * the listener that was current then.
     */
    private View.OnClickListener imageClickListener;


    public WallImageViewPagerAdapter(Context context, List<ModelWallFeedContent> modelWallFeedContentList) {
        this.context = context;
        this.modelWallFeedContentList = modelWallFeedContentList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return modelWallFeedContentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference comparison: the page's view is the same object that instantiateItem returned.
        return view == ((ConstraintLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.wall_content_image, container, false);

        TouchImageView contentImage=itemView.findViewById(R.id.contentImage);
        contentImage.setOnClickListener(imageClickListener);
        // Location uses backslash separators; for example "posts\\42\\photo.jpg" yields
        // "photo.jpg", which is appended to the chosen base.
        String imageLocation = modelWallFeedContentList.get(position).location;
        RequestOptions requestOptions = new RequestOptions();
        if (SessionStore.blobStorageStatus){
            Glide.with(context).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.substringAfterLast(imageLocation, "\\"))
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.wall_placeholder_image)
                    .error(R.mipmap.wall_placeholder_image)
                    .thumbnail(Glide.with(context).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.substringAfterLast(imageLocation, "\\")))
                    .into(contentImage);
            final String selectedImagUrl=ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl()+StringUtils.substringAfterLast(imageLocation, "\\");
        }
        else {
            Glide.with(context).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfterLast(imageLocation, "\\"))
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.wall_placeholder_image)
                    .error(R.mipmap.wall_placeholder_image)
                    .thumbnail(Glide.with(context).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfterLast(imageLocation, "\\")))
                    .into(contentImage);
        }
        // Added without an index, so the page goes at the end of the container's children.
        container.addView(itemView);
        return itemView;
    }

    /** A tap on a page's image opens the post's images (AdapterWallContent's image list click). */
    public void setOnImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container,int position,Object object){
        // Relies on the object being the ConstraintLayout root inflated in instantiateItem; any
        // other root type would fail this cast.
        container.removeView((ConstraintLayout)object);
    }

}
