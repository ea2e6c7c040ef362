/*
 * Shows each news entry's headline as a RecyclerView row inflated from item_news_update; holders
 * look up their views once at creation, and binding sets only the title text.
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
import com.zennenor.eshiksha.model.ModelNewsUpdate;

import java.util.List;

public class AdapterNewsUpdate extends RecyclerView.Adapter<AdapterNewsUpdate.MyViewHolder> {

    Context mContext;
    List<ModelNewsUpdate> modelNewsUpdates;

    public AdapterNewsUpdate(List<ModelNewsUpdate> modelNewsUpdates, Context mContext) {
        this.modelNewsUpdates = modelNewsUpdates;
        this.mContext = mContext;
    }


    /**
     * Only the headline is bound; a null entry skips the set, so the row keeps the text it already
     * had.
     */
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        ModelNewsUpdate item = modelNewsUpdates.get(i);
        if (item != null) {
            myViewHolder.mNewsTitle.setText(item.getHeadline());
        }
    }

    @Override
    public int getItemCount() {
        return modelNewsUpdates.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_update, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView mNewsTitle;
        CardView mCardNewsTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mCardNewsTitle = itemView.findViewById(R.id.cardNewsTitle);
            mNewsTitle = itemView.findViewById(R.id.newsTitle);
        }
    }
}
