/*
 * Shows a learning-history list as expandable cards in a RecyclerView. onCreateViewHolder inflates
 * item_learning_history, MyViewHolder looks up its text views and two cards once, and
 * onBindViewHolder fills them from the LearningModuleList entry at the bound position. Dates pass
 * through CommonFunctions.getHistoryDate before display. Tapping the outer card shows or hides the
 * inner detail card. The adapter keeps the caller's list by reference, so the caller must call a
 * notify method after changing it.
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
import com.zennenor.eshiksha.model.LearningModuleList;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

public class AdapterLearningHistoryList extends RecyclerView.Adapter<AdapterLearningHistoryList.MyViewHolder>{

    Context context;
    List<LearningModuleList> learningModuleLists;
    /**
     * Holds the listener passed to setMyClickListener; onBindViewHolder does not call it, so a tap
     * only expands or collapses the card.
     */
    private AdapterLearningHistoryList.MyItemClickListener mListenr = null;

    public interface MyItemClickListener{
        void onMyItemClick(LearningModuleList model, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView module_name, module_Title,startdate,completionDate,score,result,moduleType;
        CardView cardview,cardview_sub;

        public MyViewHolder(View view) {
            super(view);

            module_name = (AppCompatTextView)view.findViewById(R.id.module_name);
            module_Title = (AppCompatTextView)view.findViewById(R.id.module_Title);
            startdate = (AppCompatTextView)view.findViewById(R.id.startdate);
            completionDate = (AppCompatTextView)view.findViewById(R.id.completionDate);
            score = (AppCompatTextView)view.findViewById(R.id.score);
            result = (AppCompatTextView)view.findViewById(R.id.result);
            moduleType = (AppCompatTextView)view.findViewById(R.id.moduleType);

            cardview = view.findViewById(R.id.cardview);
            cardview_sub = view.findViewById(R.id.cardview_sub);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry leaves the recycled holder's views as they were, showing text from whatever
        // item it last showed.
        final LearningModuleList model = learningModuleLists.get(position);
        if (model != null) {
            // Holders are reused, so the detail card is collapsed on every bind; otherwise a row
            // could scroll in already expanded because an earlier item was opened.
            holder.cardview_sub.setVisibility(View.GONE);
            holder.module_name.setText(model.getModuleName());
            // Both the name and the title view get the module name.
            holder.module_Title.setText(model.getModuleName());
            holder.startdate.setText(CommonFunctions.getHistoryDate(model.getStartDate()));
            holder.completionDate.setText(CommonFunctions.getHistoryDate(model.getCompletedDate()));
            holder.moduleType.setText(model.getModuleType());
            holder.result.setText(model.getAssessmentResult());

            // A "-" score (any case) is shown as is, and any other value gets a percent sign, for
            // example "85" becomes "85%". A null score leaves the previous text in place.
            if (model.getAssessmentPercentage() != null && model.getAssessmentPercentage().equalsIgnoreCase("-")) {
                holder.score.setText(model.getAssessmentPercentage());
            }else if (model.getAssessmentPercentage() != null){
                holder.score.setText(model.getAssessmentPercentage()+"%");
            }

            // A new listener replaces the old one on each bind. It reads the holder's current
            // visibility when tapped, so each tap flips the detail card between VISIBLE and GONE.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.cardview_sub.getVisibility() == View.VISIBLE) {
                        holder.cardview_sub.setVisibility(View.GONE);
                    } else{
                        holder.cardview_sub.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterLearningHistoryList.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learning_history, parent, false);
        return new AdapterLearningHistoryList.MyViewHolder(itemView);
    }

    public AdapterLearningHistoryList(Context context, List<LearningModuleList> learningModuleLists){
        this.context = context;
        this.learningModuleLists = learningModuleLists;
    }

    @Override
    public int getItemCount() {
        return learningModuleLists.size();
    }

    public void setMyClickListener(AdapterLearningHistoryList.MyItemClickListener listener){
        this.mListenr = listener;
    }
}
