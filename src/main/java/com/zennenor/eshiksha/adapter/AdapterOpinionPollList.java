/*
 * Lists opinion polls in a RecyclerView, one row per ModelOpinionPoll, showing the question and an
 * icon for completed or pending. A tap anywhere on a row sends the poll and its position to the
 * listener registered through setClickListener. The poll list given to the constructor is read
 * directly on each bind and click, so its size and order decide what is shown.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelOpinionPoll;

import java.util.List;

public class AdapterOpinionPollList extends RecyclerView.Adapter<AdapterOpinionPollList.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener = null;
    private List<ModelOpinionPoll> modelOpinionPollList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView completionStatusImage;
        public AppCompatTextView opinionPollQuestion;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.opinionPollQuestion = (AppCompatTextView) itemView.findViewById(R.id.opinionPollQuestion);
            this.completionStatusImage = (AppCompatImageView) itemView.findViewById(R.id.completionStatusImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A position of -1 means the row is no longer bound to data, so the click is
                    // dropped rather than used as a list index.
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (AdapterOpinionPollList.this.mListener != null && position >= 0) {
                        AdapterOpinionPollList.this.mListener.onItemClick(AdapterOpinionPollList.this.modelOpinionPollList.get(position), position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ModelOpinionPoll modelOpinionPoll, int position);
    }

    public AdapterOpinionPollList(Context context, List<ModelOpinionPoll> modelOpinionPollList) {
        this.mContext = context;
        this.modelOpinionPollList = modelOpinionPollList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout; viewType is not used.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_item, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelOpinionPoll modelOpinionPoll = this.modelOpinionPollList.get(position);
        holder.opinionPollQuestion.setText(modelOpinionPoll.getQuestion());
        // Any status other than "completed" (matched ignoring case), including null, shows the
        // pending icon. The null test must come first, since calling equalsIgnoreCase on a null
        // status would throw. Every branch sets an image, so a recycled row never keeps the
        // previous poll's icon.
        if (modelOpinionPoll.getCompletionStatus() != null) {
            if (modelOpinionPoll.getCompletionStatus().equalsIgnoreCase("completed")) {
                holder.completionStatusImage.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.icon_completed));
            } else {
                holder.completionStatusImage.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.icon_pending));
            }
        } else {
            holder.completionStatusImage.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.icon_pending));
        }
    }

    public int getItemCount() {
        return this.modelOpinionPollList.size();
    }

    /**
     * Replaces any earlier listener; null stops click callbacks.
     */
    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
