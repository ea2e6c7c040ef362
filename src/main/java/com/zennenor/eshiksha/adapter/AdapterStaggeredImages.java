/*
 * Supplies images for an asymmetric wall-feed grid built on AGVRecyclerViewAdapter. Each image is
 * loaded by Glide from the base URL of the client returned by
 * ServiceClass.gadgetBaseUrlRetrofitClient() joined with the item's location. Tapping any image
 * passes the whole feed content list to the registered OnImageClickListener rather than a single
 * item.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.Assymetric.AGVRecyclerViewAdapter;
import com.zennenor.eshiksha.Assymetric.AsymmetricItem;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelWallFeedContent;
import com.zennenor.eshiksha.service.ServiceClass;

import java.util.List;

public class AdapterStaggeredImages extends AGVRecyclerViewAdapter<AdapterStaggeredImages.ViewHolder> {

    private Context context;
    private List<ModelWallFeedContent> feedContentList;

    private int mDisplay = 5;
    private int mTotal = 0;

    /**
     * Read at click time, not when the holder is built, so a listener registered after holders
     * exist still receives taps, and taps before any registration are ignored.
     */
    private OnImageClickListener imageClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;
        private AppCompatTextView extraImageCount;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(feedContentList);
                    }
                }
            });
        }
    }


    public AdapterStaggeredImages(Context context, List<ModelWallFeedContent> feedContentList) {
        this.context = context;
        this.feedContentList = feedContentList;

        // Captured once from the list size at construction, whereas getItemCount reads the live
        // size on every call.
        mTotal = feedContentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so a holder
        // is only ever reused for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return feedContentList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_straggered_view, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            ModelWallFeedContent feedContent = feedContentList.get(position);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.swayam_placeholder).error(R.mipmap.swayam_placeholder);
            // Stores the bound position in the image view under the imageView id key.
            holder.imageView.setTag(R.id.imageView, position);

            // The location is concatenated directly to the base URL, so it must be a path relative
            // to that URL. Images are center-cropped, resized to 200 by 200 pixels and cross-faded
            // in, with the placeholder shown while loading and also on failure.
            Glide.with(context)
                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + feedContent.getLocation())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .apply(options)
                    .override(200, 200)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView);
        } catch (Exception e) {
        }
    }


    @Override
    public AsymmetricItem getItem(int i) {
        // The feed item is returned as an AsymmetricItem, which requires ModelWallFeedContent to
        // implement that interface; the grid uses it to lay out each cell.
        return feedContentList.get(i);
    }

    public interface OnImageClickListener {
        void onImageClick(List<ModelWallFeedContent> imageList);
    }

    public void setOnImageClickListener(OnImageClickListener clickListener) {
        this.imageClickListener = clickListener;
    }
}
