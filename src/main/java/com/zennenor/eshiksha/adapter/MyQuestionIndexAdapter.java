/*
 * Renders numbered index buttons for assessment questions and reports taps to the listener set
 * with setClickListener, passing the question, its position and the tapped view. Colours follow
 * the same order as the adaptive index: active, then answered, then unanswered. When the static
 * organisation name in SessionStore matches one fixed value, ignoring case, answered and
 * unanswered buttons use an alternate colour pair with white text.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAssessmentQuestions;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

public class MyQuestionIndexAdapter extends RecyclerView.Adapter<MyQuestionIndexAdapter.Datahold> {
    private OnItemClickListener mListener;
    /**
     * The caller's list is kept by reference, not copied, so the caller must notify the adapter
     * after changing it.
     */
    private List<ModelAssessmentQuestions> modelAdaptiveQuestionList;
    private Context context;

    public MyQuestionIndexAdapter(Context context, List<ModelAssessmentQuestions> modelAdaptiveQuestionList) {
        this.context = context;
        this.modelAdaptiveQuestionList = modelAdaptiveQuestionList;
    }

    @Override
    public MyQuestionIndexAdapter.Datahold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_question_index_adapter, parent, false);
        return new MyQuestionIndexAdapter.Datahold(view);
    }

    @Override
    public void onBindViewHolder(Datahold holder, final int position) {


        String index = String.valueOf(modelAdaptiveQuestionList.get(position).getQuestionIndex());

        // Active wins over answered, and the final else-if condition is always true once reached,
        // so every question gets one of the three looks.
        if (modelAdaptiveQuestionList.get(position).isActiveQuestion()) {
            holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorAssessmentResultButtonRetake));
            holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else if (modelAdaptiveQuestionList.get(position).isAnswered()) {
            // ORG_NAME is read from a static SessionStore field at bind time. The organisation
            // branch sets only a background colour, never the square outline drawable.
            if(SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.test2));
                holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }else {
                holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
        } else if (!modelAdaptiveQuestionList.get(position).isAnswered()) {
            // For the matching organisation, unanswered buttons get a solid test3 background with
            // white text instead of white with black text and the outline.
            if(SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.test3));
                holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }else {
                holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.textViewIndex.setBackground(context.getResources().getDrawable(R.drawable.square_shape));
            }
        }

        // The label is set after the colours, from the question's stored index.
        holder.textViewIndex.setText(index);
    }

    @Override
    public int getItemCount() {
        return modelAdaptiveQuestionList.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        public void onQuestionIndexClick(ModelAssessmentQuestions modelAssessmentQuestions, int position, View view);
    }

    public class Datahold extends RecyclerView.ViewHolder {

        TextView textViewIndex;

        public Datahold(View itemView) {
            super(itemView);

            textViewIndex = itemView.findViewById(R.id.textviewindex);
            textViewIndex.setOnClickListener((View v) -> {
                // The position is read at tap time rather than captured at bind time, so it stays
                // correct after items move. A value of -1 means the holder is not bound, and the
                // tap is ignored. Exceptions from the lookup or the listener are swallowed.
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
