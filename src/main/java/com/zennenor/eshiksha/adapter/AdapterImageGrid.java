/*
 * Fills a grid with media library items, choosing how each one is shown from its file type. An mp3
 * item gets a fixed audio icon and a visible play overlay. An mp4 item gets the play overlay and a
 * Glide load of its file path. Any other type hides the overlay and loads the file path as an
 * image. The blob-storage flag in SessionStore picks the URL base for each load. Taps on an image
 * go to the MyItemClickListener with the item and its position.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMediaLibraryImage;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

public class AdapterImageGrid extends RecyclerView.Adapter {

    private List<ModelMediaLibraryImage> modelMediaLibraryImages;
    private Context mContext;
    /**
     * Null until setMyClickListener is called; image taps are ignored until then.
     */
    MyItemClickListener mListenr;

    public AdapterImageGrid(List<ModelMediaLibraryImage> modelMediaLibraryImages, Context mContext) {
        this.modelMediaLibraryImages = modelMediaLibraryImages;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls the overload that takes the base holder type; this casts the holder
        // and hands it to the typed overload below.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelMediaLibraryImage modelMediaLibraryImage = modelMediaLibraryImages.get(position);
        if (modelMediaLibraryImage != null) {

            // The same placeholder resource shows while an image loads and stays if the load
            // fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder);
            String item_type = modelMediaLibraryImage.getFileType();

            // equalsIgnoreCase makes "MP3" and "mp3" take the same branch; the same holds for
            // "mp4" below.
            if (item_type.equalsIgnoreCase("mp3")) {
                holder.mPlayAudioVideo.setVisibility(View.VISIBLE);
                // Clearing cancels any Glide request still pending on this recycled view, so a
                // load started for an earlier item cannot later overwrite the audio icon.
                Glide.with(mContext).clear(holder.mImageView);
                holder.mImageView.setImageResource(R.mipmap.ic_audio_media);
            } else if (item_type.equalsIgnoreCase("mp4")) {
                holder.mPlayAudioVideo.setVisibility(View.VISIBLE);
                // SessionStore.blobStorageStatus picks the URL base: BASE_URL plus
                // CONTENT_TRIM_BASE_URL when true, CONTENT_BASE_URL_WITHOUT_BLOB when false. In
                // both cases the file path is appended after StringUtils.removeStart with "/".
                if (SessionStore.blobStorageStatus) {
                    Glide.with(mContext).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/")).apply(options).into(holder.mImageView);
                } else {
                    Glide.with(mContext).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/")).apply(options).into(holder.mImageView);
                }
            } else {
                // Hidden explicitly because a recycled holder may still show the overlay from an
                // earlier audio or video item.
                holder.mPlayAudioVideo.setVisibility(View.GONE);
                if (SessionStore.blobStorageStatus) {
                    Glide.with(mContext).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/")).apply(options).into(holder.mImageView);
                } else {
                    Glide.with(mContext).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelMediaLibraryImage.getFilePath(), "/")).apply(options).into(holder.mImageView);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryImages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        AppCompatImageView mPlayAudioVideo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.imageGrid);
            mPlayAudioVideo = itemView.findViewById(R.id.img_play_video);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of -1 means the holder is not currently tied to an adapter
                    // position, so the tap is skipped.
                    int position = getAdapterPosition();
                    if (mListenr!=null && position>=0){
                        // The item is read from the list at click time, so the listener gets
                        // whatever the list holds at that position now.
                        mListenr.onMyItemClick(modelMediaLibraryImages.get(position), position);

                    }
                }
            });
        }
    }

    public interface MyItemClickListener{
        void onMyItemClick(ModelMediaLibraryImage modelMediaLibraryImage, int position);
    }

    public void setMyClickListener(MyItemClickListener listener) {
        this.mListenr = listener;
    }
}
