/*
 * Pager adapter that shows one full image per page for the selected files, loading each content
 * URI with Glide. It keeps the list reference it is given, so getCount follows changes to the
 * caller's list.
 */
package com.zennenor.eshiksha.create_feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<FileMediaDetails> mediaImageList = new ArrayList<>();
    private String TAG = "Cropp";

    public SelectedImageViewPagerAdapter(Context context, List<FileMediaDetails> mediaImageList) {
        this.context = context;
        this.mediaImageList = mediaImageList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of item_selected_image to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return mediaImageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates without attaching, because the view is added to the container explicitly below.
        View imageSelection = LayoutInflater.from(context).inflate(R.layout.item_selected_image, container, false);
        AppCompatImageView selectedImage = (AppCompatImageView) imageSelection.findViewById(R.id.selectedImage);
        FileMediaDetails mediaFileInfo = mediaImageList.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // Loads from the content URI with disk caching and the same placeholder for loading and
        // errors. A second request for the same URI serves as the thumbnail.
        Glide.with(context)
                .load(mediaFileInfo.getContentURI())
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.wall_placeholder_image)
                .error(R.mipmap.wall_placeholder_image)
                .thumbnail(Glide.with(context).load(mediaFileInfo.getContentURI()))
                .into(selectedImage);
        container.addView(imageSelection);
        // The page view itself is the key object, which isViewFromObject compares by identity.
        return imageSelection;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (ConstraintLayout) object;
    }
}
