/*
 * Pages through product images in a ViewPager, one page per ModelProfabImages entry.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key, which is why isViewFromObject compares the two with equals and destroyItem removes
 * that same object. setMediaContent loads the image with Glide, choosing the URL base from
 * SessionStore.blobStorageStatus and showing one placeholder both while loading and on failure.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfabImages;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterProductImages extends PagerAdapter {
    Context mContext;
    LayoutInflater layoutInflater;
    MyViewHolder myViewHolder;
    private List<ModelProfabImages> profabImagesList;
    private RequestOptions rOptions;

    public class MyViewHolder {
        ConstraintLayout mContentMediaLayout;
        AppCompatImageView mProfabImageView;
    }

    /**
     * The inflater comes from the context's system service once and is reused for every page.
     */
    public AdapterProductImages(List<ModelProfabImages> profabImages, Context context) {
        this.profabImagesList = profabImages;
        this.mContext = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rOptions = new RequestOptions();
        this.rOptions = this.rOptions.placeholder(R.mipmap.swayam_placeholder);
        this.rOptions = this.rOptions.error(R.mipmap.swayam_placeholder);
    }

    /**
     * Any exception while building the URL or starting the load is caught, so that page just shows
     * no loaded image.
     */
    private void setMediaContent(ModelProfabImages profabImages, MyViewHolder holder) {
        try {
            // Paths of length 0 or 1, or the literal text "null", start no image load.
            if (profabImages.getImagePath().length() <= 1 || profabImages.getImagePath().equalsIgnoreCase("null") || profabImages.getImagePath() == null) {
                return;
            }
            if (SessionStore.blobStorageStatus) {
                // Only the text after the last backslash of the stored path is appended to the
                // blob base, so a path "a\b\c.png" gives "c.png". With no backslash,
                // StringUtils.substringAfterLast returns an empty string and the URL is the base
                // alone.
                Glide.with(this.mContext).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.substringAfterLast(profabImages.getImagePath(), "\\")).apply(this.rOptions).into(holder.mProfabImageView);
                new StringBuilder().append(ServiceClass.BASE_URL).append(ServiceClass.CONTENT_TRIM_BASE_URL).append(StringUtils.substringAfterLast(profabImages.getImagePath(), "\\"));
                return;
            }
            // Without blob storage, a different single base URL is joined to the same file name.
            Glide.with(this.mContext).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfterLast(profabImages.getImagePath(), "\\")).apply(this.rOptions).into(holder.mProfabImageView);
        } catch (Exception ex) {
        }
    }

    /**
     * Removes the view that instantiateItem returned as this page's key; the cast assumes the
     * container is a ViewPager.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public int getCount() {
        return this.profabImagesList.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View myView = this.layoutInflater.inflate(R.layout.list_item_product_image, container, false);
        // The field is overwritten for each page, so it refers only to the most recently created
        // one; each page's own holder stays reachable through its tag.
        this.myViewHolder = new MyViewHolder();
        this.myViewHolder.mProfabImageView = (AppCompatImageView) myView.findViewById(R.id.img_profab_product);
        myView.setTag(this.myViewHolder);
        ModelProfabImages profabImages = profabImagesList.get(position);
        // A null entry gives a page with no image load rather than an exception.
        if (profabImages != null) {
            setMediaContent(profabImages, myViewHolder);
        }
        container.addView(myView);
        return myView;
    }

    /**
     * The key object is the page view itself, so plain equality identifies the page.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
