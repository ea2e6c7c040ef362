/*
 * Shows a list of feed image paths, loading each one into the image view of its row with Glide. On
 * every bind the base URL is chosen by SessionStore.blobStorageStatus, and a leading slash is
 * stripped from the path before joining.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

public class AdapterWallFeedImageList extends RecyclerView.Adapter<AdapterWallFeedImageList.MyViewHolder> {

    private Context context;

    private List<String> feedImagesList;

    public AdapterWallFeedImageList(Context context, List<String> feedImagesList) {
        this.context = context;
        this.feedImagesList = feedImagesList;
    }

    @NonNull
    @Override
    public AdapterWallFeedImageList.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_image, parent, false);
        return new AdapterWallFeedImageList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWallFeedImageList.MyViewHolder holder, int position) {
        try {
            String imagePath = feedImagesList.get(position);
            // The placeholder shows while loading and on failure, and the loaded image cross-fades
            // in. Any exception while binding is caught and leaves the row as it was.
            RequestOptions options = new RequestOptions().error(R.mipmap.swayam_placeholder).placeholder(R.mipmap.swayam_placeholder);
            // For example, "/uploads/p.jpg" becomes base + "uploads/p.jpg". A path without a
            // leading slash is joined unchanged.
            if (SessionStore.blobStorageStatus)
                Glide.with(context).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.removeStart(imagePath,"/")).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(holder.feedImage);
            else
                Glide.with(context).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(imagePath,"/")).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(holder.feedImage);
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return feedImagesList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder only returns to the same
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView feedImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            feedImage = itemView.findViewById(R.id.image_feed);
        }
    }
}
