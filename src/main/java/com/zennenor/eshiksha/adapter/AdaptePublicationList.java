/*
 * Shows a list of publications in a RecyclerView, one card per entry with the folder title as its
 * text. The adapter keeps the caller's list and reads it by position both when binding and when a
 * card is clicked, so the list and the count reported to RecyclerView must stay in step. A
 * listener set through setMyClickListener receives the clicked publication with its adapter
 * position; until one is set, clicks do nothing.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPublication;

import java.util.List;

public class AdaptePublicationList extends RecyclerView.Adapter {
    List<ModelPublication> modelPublicationList;
    Context context;

    private MyItemClickListener mListenr = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mAlbumCard;
        AppCompatTextView mAlbumName;

        public MyViewHolder(View view) {
            super(view);
            this.mAlbumCard = (CardView) view.findViewById(R.id.cardMediaTitle);
            this.mAlbumName = (AppCompatTextView) view.findViewById(R.id.mediaTitle);
            // The click is attached to the card view only, so touches elsewhere in the row do not
            // reach the listener.
            this.mAlbumCard.setOnClickListener(new AlbumClickListener());
        }

        class AlbumClickListener implements View.OnClickListener {
            AlbumClickListener() {
            }

            public void onClick(View v) {
                int position = MyViewHolder.this.getAdapterPosition();
                // getAdapterPosition returns -1 (NO_POSITION) for a detached or pending row, which
                // this check filters out along with the missing-listener case.
                if (AdaptePublicationList.this.mListenr != null && position >= 0) {
                    AdaptePublicationList.this.mListenr.onMyItemClick(AdaptePublicationList.this.modelPublicationList.get(position), position);
                }
            }
        }
    }

    public interface MyItemClickListener {
        void onMyItemClick(ModelPublication modelPublication, int position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped method; the cast holds because onCreateViewHolder only
        // creates MyViewHolder instances.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelPublication modelPublication = this.modelPublicationList.get(position);
        // A null entry skips setText, so the row keeps whatever title its recycled view last
        // showed.
        if (modelPublication != null) {
            holder.mAlbumName.setText(modelPublication.getFolderTitle());
        }
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list, parent, false));
    }

    public AdaptePublicationList(Context context, List<ModelPublication> modelPublicationList) {
        this.context = context;
        this.modelPublicationList = modelPublicationList;
    }

    public int getItemCount() {
        return this.modelPublicationList.size();
    }

    public void setMyClickListener(MyItemClickListener listener) {
        this.mListenr = listener;
    }
}
