/*
 * Fills a RecyclerView with media items from the caller's ModelMediaLibraryImage list, one
 * item_image_grid_new card per entry, each showing its object title. The click handler is attached
 * once per holder, when the holder is created, and forwards the tapped entry and its position to
 * the listener set through setMyClickListener.
 */
package com.zennenor.eshiksha.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMediaLibraryImage;

import java.util.List;

public class AdapterLibraryNew extends RecyclerView.Adapter <AdapterLibraryNew.AdapterLibraryNewViewHolder> {

    private List<ModelMediaLibraryImage> modelMediaLibraryList;

    MyItemClickListener mListenr;

    public interface MyItemClickListener {
        void onMyItemClick(ModelMediaLibraryImage model, int position);
    }

    public class AdapterLibraryNewViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mediaName;
        private CardView cardView;

        public AdapterLibraryNewViewHolder(@NonNull View itemView) {
            super(itemView);

            mediaName = itemView.findViewById(R.id.mediaName);
            cardView = itemView.findViewById(R.id.card_media);

            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after items move. NO_POSITION, for example while the row is being removed,
            // is ignored, which keeps get() from being called with -1.
            cardView.setOnClickListener(v ->{
                int position = getAdapterPosition();
                if(mListenr != null && position != RecyclerView.NO_POSITION){
                    mListenr.onMyItemClick(modelMediaLibraryList.get(position), position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterLibraryNew.AdapterLibraryNewViewHolder holder, int position) {
        final ModelMediaLibraryImage model = modelMediaLibraryList.get(position);
        // Only the title is bound, because the click handler in the holder needs nothing per bind.
        holder.mediaName.setText(model.getObjectTitle());
    }


    @NonNull
    @Override
    public AdapterLibraryNew.AdapterLibraryNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid_new,parent,false);
        return new AdapterLibraryNew.AdapterLibraryNewViewHolder(itemView);
    }

    public AdapterLibraryNew(List<ModelMediaLibraryImage> modelMediaLibraryList){
        this.modelMediaLibraryList = modelMediaLibraryList;
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryList.size();
    }

    public void setMyClickListener(AdapterLibraryNew.MyItemClickListener listener){
        this.mListenr = listener;
    }
}
