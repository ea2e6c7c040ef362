/*
 * Lists interesting-article topics as tappable rows, each showing the topic's article text.
 * Binding reads the entry at the given position from the list passed to the constructor; a tap on
 * a row looks the entry up again at its current adapter position and passes both to the listener
 * set with setClickListener. Until a listener is set, taps are ignored.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelInterestingArticleTopics;

import java.util.List;

public class AdapterArticleTopics extends RecyclerView.Adapter {

    private OnItemClickListener mListener = null;
    List<ModelInterestingArticleTopics> modelArticlesTopicsList;
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtArticleTopicName;

        public MyViewHolder(View view) {
            super(view);
            this.txtArticleTopicName = (AppCompatTextView) view.findViewById(R.id.articleTopicName);
            // The whole row view is the click target, not just the text.
            view.setOnClickListener(new TopicClickListener());
        }

        class TopicClickListener implements View.OnClickListener {
            TopicClickListener() {
            }

            public void onClick(View v) {
                // A click on a detached row has no position and is ignored.
                if (AdapterArticleTopics.this.mListener != null && MyViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read again for the lookup and for the callback argument, so
                    // both refer to where the row sits at the time of the tap.
                    AdapterArticleTopics.this.mListener.onItemClick(AdapterArticleTopics.this.modelArticlesTopicsList.get(MyViewHolder.this.getAdapterPosition()), MyViewHolder.this.getAdapterPosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ModelInterestingArticleTopics modelInterestingArticleTopics, int position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped method; the cast holds because onCreateViewHolder only
        // creates MyViewHolder instances.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelInterestingArticleTopics modelInterestingArticleTopics = this.modelArticlesTopicsList.get(position);
        // A null entry skips setText, leaving the recycled row's previous topic text in place.
        if (modelInterestingArticleTopics != null) {
            holder.txtArticleTopicName.setText(modelInterestingArticleTopics.getArticle());
        }
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_topics, parent, false));
    }

    public AdapterArticleTopics(List<ModelInterestingArticleTopics> modelArticlesTopicsList, Context mContext) {
        this.modelArticlesTopicsList = modelArticlesTopicsList;
        this.mContext = mContext;
    }

    public int getItemCount() {
        return this.modelArticlesTopicsList.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
