/*
 * Binds an array of drawable resource ids to a RecyclerView, one image per row, with the row count
 * equal to the array length.
 */
package com.zennenor.eshiksha.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.DataImage> {
    private int[] items;

    public HorizontalImageAdapter(int[] items) {
        this.items = items;
    }

    @Override
    public DataImage onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_image_adapter_lay, parent, false);
        return new DataImage(view);
    }

    @Override
    public void onBindViewHolder(DataImage holder, int position) {
        // Each bind sets the image for the current position, so recycled holders never keep an
        // earlier row's picture.
        holder.image.setImageResource(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class DataImage extends RecyclerView.ViewHolder {
        ImageView image;

        public DataImage(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding only has to set the
            // resource.
            image = itemView.findViewById(R.id.iv);
        }
    }
}
