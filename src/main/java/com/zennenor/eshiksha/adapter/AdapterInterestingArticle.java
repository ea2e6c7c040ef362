/*
 * Shows a list of ModelInterestingArticle items in item_interesting_article rows, each showing
 * only the article's category in the articleName text view. Taps on a row go to the registered
 * OnItemClickListener with the tapped article and its position.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelInterestingArticle;

import java.util.List;

/**
 * Adapter for a list of interesting articles, showing each article's category.
 */

public class AdapterInterestingArticle extends RecyclerView.Adapter<AdapterInterestingArticle.MyViewHolder> {

    List<ModelInterestingArticle> modelArticlesList;
    Context mContext;
    private OnItemClickListener mListener = null;

    public AdapterInterestingArticle(List<ModelInterestingArticle> modelArticlesList, Context mContext) {
        this.modelArticlesList = modelArticlesList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return modelArticlesList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interesting_article, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ModelInterestingArticle article = modelArticlesList.get(position);
        // A null entry still takes a row but sets no text, so a recycled holder keeps the category
        // it showed before.
        if (article != null){
            holder.txtArticleCategory.setText(article.getCategory());
        }
    }

    // The MyViewHolder class that holds the View for each list item
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txtArticleCategory;

        public MyViewHolder(View itemView) {
            super(itemView);

            //bind views
            txtArticleCategory = itemView.findViewById(R.id.articleName);

            // The listener is set once per holder and reads the position at tap time, so it
            // reports the row's current item even after the list shifts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Taps are dropped when no listener is set, or when getAdapterPosition returns
                    // -1 because the holder has no current position.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(
                                modelArticlesList.get(position),
                                position);
                    }
                }
            });

        }
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setClickListener(AdapterInterestingArticle.OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelInterestingArticle item, int adapterPosition);
    }
}
