/*
 * Renders a read-only review of evaluation questions in a RecyclerView. Each row shows a one-based
 * question number, the question text, the learner's answer and the review text from a
 * ModelPreviewQnA. Rows have no click handling, and the adapter only reads the list passed to its
 * constructor, so the caller must notify it of any changes.
 */
package com.zennenor.eshiksha.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPreviewQnA;

import java.util.List;

public class AdapterPreviewEvaluation extends RecyclerView.Adapter<AdapterPreviewEvaluation.MyViewHolder> {
    private List<ModelPreviewQnA> modelPreviewQnAList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView textAnswer;
        private AppCompatTextView textQueIndex;
        private AppCompatTextView textQuestion;
        private AppCompatTextView textReview;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textQueIndex = (AppCompatTextView) itemView.findViewById(R.id.txtQuesIndex);
            this.textQuestion = (AppCompatTextView) itemView.findViewById(R.id.textQuestionText);
            this.textAnswer = (AppCompatTextView) itemView.findViewById(R.id.textAnswer);
            this.textReview = (AppCompatTextView) itemView.findViewById(R.id.textReview);
        }
    }

    /**
     * The list is stored as given; its size sets the row count.
     */
    public AdapterPreviewEvaluation(List<ModelPreviewQnA> modelPreviewQnA) {
        this.modelPreviewQnAList = modelPreviewQnA;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_preview_eval, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is caught, so the remaining setText calls for that row are
        // skipped instead of the list crashing.
        try {
            ModelPreviewQnA modelPreviewQnA = this.modelPreviewQnAList.get(position);
            // Positions are zero-based, so position 0 shows "Que.1:".
            holder.textQueIndex.setText("Que." + (position + 1) + ":");
            holder.textQuestion.setText(modelPreviewQnA.getQuestionText());
            // Subjective questions show the typed answer. All other types show the selected
            // answer. A null question type is treated as not subjective.
            if ("Subjective".equalsIgnoreCase(modelPreviewQnA.getQuestionType())) {
                holder.textAnswer.setText(modelPreviewQnA.getSubjectiveAnswer());
            } else {
                holder.textAnswer.setText(modelPreviewQnA.getGivenAnswer());
            }
            // Review text is set for every question type, whichever answer field was used above.
            holder.textReview.setText(modelPreviewQnA.getAnswerReview());
        } catch (Exception e) {
        }

    }

    public int getItemCount() {
        return this.modelPreviewQnAList.size();
    }
}
