/*
 * Shows quiz titles as cards, one per ModelQuizCorner in the list given to the constructor. A host
 * registers a CardClickInterface through setMyCardClickListener. Each holder's card sends taps to
 * it with the quiz at the tapped row and its position. Every row uses the same layout, whatever
 * viewType is passed.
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
import com.zennenor.eshiksha.model.ModelQuizCorner;

import java.util.List;

public class AdapterQuizCorner extends RecyclerView.Adapter<AdapterQuizCorner.MyViewHolder> {
    List<ModelQuizCorner> modelQuizCornerList;
    Context context;
    private static final int itemHolderType = 101;
    private static final int adHolderType = 102;

    /**
     * Null until setMyCardClickListener is called, and the null check in the holder ignores taps
     * before then.
     */
    CardClickInterface cardClickInterface;


    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView mQuizTitle;
        CardView mQuizCard;

        public MyViewHolder(View view) {
            super(view);
            mQuizCard = view.findViewById(R.id.cardQuizTitle);
            mQuizTitle = view.findViewById(R.id.quizTitle);
            mQuizCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the other adapters, this checks for NO_POSITION so a tap during
                    // removal is ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && cardClickInterface != null) {
                        // The quiz is looked up at tap time rather than captured at bind, so a
                        // recycled holder reports the item now at its position.
                        cardClickInterface.cardClick(modelQuizCornerList.get(pos), pos);
                    }
                }
            });

        }
    }

    public interface CardClickInterface {
        void cardClick(ModelQuizCorner modelQuizCorner, int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quiz_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterQuizCorner.MyViewHolder holder, int position) {
        // Only the title is bound here. The click handler was attached once in the holder's
        // constructor, so binding adds no listeners.
        ModelQuizCorner modelQuiz = modelQuizCornerList.get(position);
        holder.mQuizTitle.setText(modelQuiz.getQuizTitle());

    }

    public AdapterQuizCorner(Context context, List<ModelQuizCorner> quizCornerList) {
        this.context = context;
        modelQuizCornerList = quizCornerList;
    }

    @Override
    public int getItemCount() {
        // The item count follows the constructor's list by reference, so any change to that list
        // must be followed by a notify call.
        return modelQuizCornerList.size();
    }

    public void setMyCardClickListener(CardClickInterface clickInterface) {
        cardClickInterface = clickInterface;
    }
}
