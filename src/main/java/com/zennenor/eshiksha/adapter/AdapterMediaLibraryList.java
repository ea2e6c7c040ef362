/*
 * Lists media albums in a RecyclerView, one media_list card per ModelMediaLibrary entry, each
 * showing its album name. Each holder attaches a click handler to its card once, when created, and
 * that handler passes the tapped album and its position to the listener set with
 * setMyClickListener.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMediaLibrary;

import java.util.List;

public class AdapterMediaLibraryList extends RecyclerView.Adapter<AdapterMediaLibraryList.MyViewHolder>{

    Context context;
    List<ModelMediaLibrary> modelMediaLibraryList;
    private AdapterMediaLibraryList.MyItemClickListener mListenr = null;

    public interface MyItemClickListener{
        void onMyItemClick(ModelMediaLibrary model, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView mAlbumName;
        CardView mAlbumCard;

        public MyViewHolder(View view) {
            super(view);

            mAlbumCard  = view.findViewById(R.id.cardMediaTitle);
            mAlbumName = view.findViewById(R.id.mediaTitle);

            // The position is looked up when the tap happens, so the handler is attached once here
            // rather than on every bind.
            mAlbumCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) for a row being removed or not
                    // yet laid out, and position >= 0 skips that case before get() is called.
                    if(mListenr != null && position >= 0){
                        mListenr.onMyItemClick(modelMediaLibraryList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ModelMediaLibrary model = modelMediaLibraryList.get(position);
        // A null entry leaves the holder's previous album name on screen.
        if (model != null) {
            holder.mAlbumName.setText(model.getAlbumName());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterMediaLibraryList(Context context, List<ModelMediaLibrary> modelMediaLibraryList){
        this.context = context;
        this.modelMediaLibraryList = modelMediaLibraryList;
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryList.size();
    }

    public void setMyClickListener(AdapterMediaLibraryList.MyItemClickListener listener){
        this.mListenr = listener;
    }
}
