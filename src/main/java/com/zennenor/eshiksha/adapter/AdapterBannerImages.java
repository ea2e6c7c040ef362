/*
 * Binds a list of banner image paths into a RecyclerView, one image per row, loaded by Glide from
 * the model's path. The category placeholder shows while an image loads and if it fails. The
 * adapter holds no click handling and no state beyond the context and the list it was given, whose
 * size sets the row count.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelBannerPaths;

import java.util.List;

public class AdapterBannerImages extends RecyclerView.Adapter<AdapterBannerImages.MyViewHolder> {

    private Context context;


    private List<ModelBannerPaths> bannerImagesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView bannerImg;

        public MyViewHolder(View view) {
            super(view);
            bannerImg = view.findViewById(R.id.bannerimg);
        }
    }

    public AdapterBannerImages(Context context, List<ModelBannerPaths> bannerImagesList) {
        this.context = context;
        this.bannerImagesList = bannerImagesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_images, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelBannerPaths bannerImagesItem = bannerImagesList.get(position);

        // Built on each bind; the same placeholder image covers both the loading and the error
        // case.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.category_placeholder);
        requestOptions.error(R.mipmap.category_placeholder);

        // Glide replaces any earlier request on the same view, so a recycled row shows this row's
        // banner.
        Glide.with(context).load(bannerImagesItem.getImgPath()).apply(requestOptions).into(holder.bannerImg);
    }

    @Override
    public int getItemCount() {
        return bannerImagesList.size();
    }
}
