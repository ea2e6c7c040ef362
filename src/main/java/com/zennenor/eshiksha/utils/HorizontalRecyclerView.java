package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;

import java.util.ArrayList;

/**
 * Horizontal preview row of the files picked for a wall post; each item has a close button that
 * takes it out of the list and tells the listener.
 */
public class HorizontalRecyclerView extends RecyclerView.Adapter<HorizontalRecyclerView.ViewHolder> {

    private ArrayList<Uri> uriList;
    private String type;
    private Context context;
    private CloseClickListener closeClickListener;

    public interface CloseClickListener {
        void onCloseClick(Uri itemUri, int position);
    }

    public HorizontalRecyclerView(ArrayList<Uri> uriList, String type, Context context) {
        this.uriList = uriList;
        this.type = type;
        this.context = context;
    }

    public void setCloseClickListener(CloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_feed_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Uri itemUri = uriList.get(position);
        if ("doc".equalsIgnoreCase(type)) {
            holder.image.setImageResource(R.drawable.icon_file_doc);
        } else {
            // A file that is no picture (a document) shows the document icon.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.drawable.icon_file_doc);
            Glide.with(context).load(itemUri).apply(options).into(holder.image);
        }
        holder.close.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Uri removed = uriList.remove(pos);
            if (closeClickListener != null) {
                closeClickListener.onCloseClick(removed, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return uriList == null ? 0 : uriList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageButton close;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.feed_media_image);
            close = itemView.findViewById(R.id.feed_media_close);
        }
    }
}
