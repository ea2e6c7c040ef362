/*
 * Shows media files as grid cells and marks which ones are selected. Each cell's data-binding
 * layout gets the item, its position and the shared click listener. Video and image items are
 * loaded from their content URI with Glide, and any other type shows a document icon. A cell's
 * selected state is worked out only when it is bound, so after calling setSelectedImageFiles or
 * setSelectedVideoFile the caller must rebind the cells before they change. Long clicks send back
 * whichever item was last bound to that cell.
 */
package com.zennenor.eshiksha.create_feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ItemGridImageBinding;
import com.zennenor.eshiksha.utils.MediaFile;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterFilesGrid extends RecyclerView.Adapter {

    private MediaClickListener mediaClickListener;
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up once the
     * grid is rebound.
     */
    private List<FileMediaDetails> mediaImageList = new ArrayList<>();
    /**
     * Membership is checked with FileMediaDetails.equals, which compares only the absolute path. A
     * different object with the same path still counts as selected.
     */
    private List<FileMediaDetails> selectedImageFiles = new ArrayList<>();
    private FileMediaDetails selectedVideoFile = null;
    private Context context;

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given to the adapter, not the parent's context.
        ItemGridImageBinding itemGridImageBinding = ItemGridImageBinding.inflate(LayoutInflater.from(context), parent, false);
        // Cap each cell's height at a quarter of the grid's width
        int height = parent.getMeasuredWidth() / 4;
        // For example, a grid measured 1080 pixels wide caps each image at 1080 / 4 = 270 pixels
        // high.
        itemGridImageBinding.gridImage.setMaxHeight(height);
        return new FileViewHolder(itemGridImageBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw Adapter type, so this override casts and hands off to the typed
        // overload. The cast holds because onCreateViewHolder only creates FileViewHolder.
        onBindViewHolder((FileViewHolder) holder, position);
    }

    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.loadFile(mediaImageList.get(position), position);
    }

    public AdapterFilesGrid(Context context, List<FileMediaDetails> mediaImageList, MediaClickListener mediaClickListener) {

        this.context = context;
        this.mediaImageList = mediaImageList;
        this.mediaClickListener = mediaClickListener;
    }

    @Override
    public int getItemCount() {
        return mediaImageList.size();
    }

    public void setSelectedImageFiles(List<FileMediaDetails> selectedImageFiles) {
        this.selectedImageFiles = selectedImageFiles;
    }

    public void setSelectedVideoFile(FileMediaDetails selectedVideoFile) {
        this.selectedVideoFile = selectedVideoFile;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        private ItemGridImageBinding itemGridImageBinding;

        public FileViewHolder(ItemGridImageBinding itemGridImageBinding) {
            super(itemGridImageBinding.getRoot());
            this.itemGridImageBinding = itemGridImageBinding;
            itemGridImageBinding.setMediaClickListener(mediaClickListener);
            // Reads the item from the binding when the click happens, so a recycled cell reports
            // its current item. Returning true consumes the long press.
            this.itemGridImageBinding.imageItem.setOnLongClickListener(v -> {
                mediaClickListener.onItemLongClick(itemGridImageBinding.getFileMediaDetails());
                return true;
            });
        }

        public void loadFile(FileMediaDetails fileMediaDetails, int position) {
            itemGridImageBinding.setFileMediaDetails(fileMediaDetails);
            itemGridImageBinding.setPosition(position);
            // When no video is selected, equals(null) is false, so only the image list decides.
            itemGridImageBinding.setSelected(selectedImageFiles.contains(fileMediaDetails) || fileMediaDetails.equals(selectedVideoFile));
            itemGridImageBinding.gridImage.layout(0, 0, 0, 0);
            RequestOptions requestOptions = new RequestOptions();


            // Video and image branches build the same request: a full load with every disk cache
            // strategy, a thumbnail of the same URI, and the wall placeholder shown while loading
            // and on error.
            if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(fileMediaDetails.getMimeType()))) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(fileMediaDetails.getContentURI()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> requestBuilderThumbnail = Glide.with(context).load(fileMediaDetails.getContentURI());
                requestBuilder = requestBuilder.placeholder(R.mipmap.wall_placeholder_image).error(R.mipmap.wall_placeholder_image);
                requestBuilder.thumbnail(requestBuilderThumbnail).into(itemGridImageBinding.gridImage);

            } else if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(fileMediaDetails.getMimeType()))) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(fileMediaDetails.getContentURI()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> requestBuilderThumbnail = Glide.with(context).load(fileMediaDetails.getContentURI());
                requestBuilder = requestBuilder.placeholder(R.mipmap.wall_placeholder_image).error(R.mipmap.wall_placeholder_image);
                requestBuilder.thumbnail(requestBuilderThumbnail).into(itemGridImageBinding.gridImage);

            } else {
                // Types that are neither video nor image get a fixed document icon, and no Glide
                // request is made.
                itemGridImageBinding.gridImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_file_doc));
            }
        }


    }
}
