/*
 * Renders a strip of numbered question buttons for an adaptive test and colours each one by
 * whether it is the active question, already answered, or still open. Taps go through the holder
 * to the listener registered with setQuestionClickListener. That listener receives the tapped
 * question, its position and the tapped view. With no listener set, taps do nothing.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAdaptiveQuestion;

import java.util.List;

public class MyAdaptiveQuestionIndexAdapter extends RecyclerView.Adapter<MyAdaptiveQuestionIndexAdapter.Datahold> {
    private OnItemClickListener mListener;
    private List<ModelAdaptiveQuestion> modelAdaptiveQuestionList;
    private Context context;

    public MyAdaptiveQuestionIndexAdapter(Context context, List<ModelAdaptiveQuestion> modelAdaptiveQuestionList) {
        this.context = context;
        this.modelAdaptiveQuestionList = modelAdaptiveQuestionList;
    }

    @Override
    public MyAdaptiveQuestionIndexAdapter.Datahold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_question_index_adapter, parent, false);
        return new MyAdaptiveQuestionIndexAdapter.Datahold(view);
    }

    @Override
    public void onBindViewHolder(Datahold holder, final int position) {

        // The label comes from the question's own index field, not from the adapter position.
        String index = String.valueOf(modelAdaptiveQuestionList.get(position).getQuestionIndex());

        // Checks run in priority order: an active question gets the highlight colours even if it
        // is answered, then answered, then unanswered. The last condition is always true when
        // reached.
        if (modelAdaptiveQuestionList.get(position).isActiveQuestion()) {
            holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorAssessmentResultButtonRetake));
            holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else if (modelAdaptiveQuestionList.get(position).isAnswered()) {
            holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));

        } else if (!modelAdaptiveQuestionList.get(position).isAnswered()) {
            holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorBlack));
            // The unanswered state swaps the background for the square outline drawable. When a
            // holder is reused, the setBackgroundColor calls in the other states replace that
            // drawable with a plain colour again.
            holder.textViewIndex.setBackground(context.getResources().getDrawable(R.drawable.square_shape));
        }

        holder.textViewIndex.setText(index);
    }

    @Override
    public int getItemCount() {
        return modelAdaptiveQuestionList.size();
    }

    public void setQuestionClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        public void onQuestionIndexClick(ModelAdaptiveQuestion modelAssessmentQuestions, int position, View view);
    }

    public class Datahold extends RecyclerView.ViewHolder {

        TextView textViewIndex;

        public Datahold(View itemView) {
            super(itemView);

            textViewIndex = itemView.findViewById(R.id.textviewindex);
            textViewIndex.setOnClickListener((View v) -> {
                // getAdapterPosition is -1 (NO_POSITION) when the holder is not bound to a current
                // position, so the check skips such taps. Any exception thrown during the lookup
                // or the callback is caught and dropped.
                int position = getAdapterPosition();
                try {
                    if (mListener != null && position >= 0) {
                        mListener.onQuestionIndexClick(modelAdaptiveQuestionList.get(position), position, textViewIndex);

                    }
                } catch (Exception e) {

                }

            });
        }
    }

}
