/*
 * Fills suggestion cards from a list of ModelMySuggestion. Each bound row formats three string
 * resources with the model's status, business area and description. Each string is parsed as HTML,
 * so markup in the resource or the values shows as styled text. A tap on the card goes to the
 * registered myClickListener with the item and its adapter position.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMySuggestion;

import java.util.List;

public class AdapterMySuggestion extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ModelMySuggestion> modelMySuggestionList;
    private myClickListener mListener;
    /*This constructor is used to get data in this class*/

    Context mContext;
    public AdapterMySuggestion(List<ModelMySuggestion> modelMySuggestionList, Context mContext) {
        this.modelMySuggestionList = modelMySuggestionList;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MyViewHolder, so this cast hands the
        // generic call to the typed overload below.
        onBindViewHolder((AdapterMySuggestion.MyViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterMySuggestion.MyViewHolder holder, int position) {
        ModelMySuggestion modelMySuggestion = modelMySuggestionList.get(position);
        // A null entry skips binding, so a recycled holder keeps whatever text it showed before.
        if (modelMySuggestion!=null) {
            // getString substitutes the model value into the resource's format placeholder;
            // Html.fromHtml then turns any tags in the result into spans for the text view.
            String status = mContext.getResources().getString(R.string.suggestion_status, modelMySuggestion.getStatus());
            String businessArea = mContext.getResources().getString(R.string.contextual_area_of_business, modelMySuggestion.getContextualAreaofBusiness());
            String detailedDescription = mContext.getResources().getString(R.string.detail_description, modelMySuggestion.getDetailedDescription());
            Spanned formattedBusinessArea = Html.fromHtml(businessArea);
            Spanned formattedDetailedDescription = Html.fromHtml(detailedDescription);
            Spanned formattedStatus = Html.fromHtml(status);
            holder.mDetailedDescription.setText(formattedDetailedDescription);
            holder.mStatus.setText(formattedStatus);
            holder.mBusinessArea.setText(formattedBusinessArea);
        }

    }

    @Override
    public AdapterMySuggestion.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_suggestion, viewGroup, false);
        return new AdapterMySuggestion.MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return modelMySuggestionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView mBusinessArea, mDetailedDescription, mStatus;
        CardView mMySuggestionCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mBusinessArea = (AppCompatTextView) itemView.findViewById(R.id.businessArea);
            this.mDetailedDescription = (AppCompatTextView) itemView.findViewById(R.id.detailedDescription);
            this.mStatus = (AppCompatTextView) itemView.findViewById(R.id.status);
            this.mMySuggestionCard = (CardView) itemView.findViewById(R.id.mySuggestionCard);

            // Only the card is clickable here, not the whole item view.
            mMySuggestionCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // -1 (no position) occurs while the holder is being removed; such taps are
                    // ignored.
                    if(position >= 0) {
                        if (mListener != null) {
                            mListener.myItemClick(modelMySuggestionList.get(position), position);
                        }
                    }
                }
            });

        }

    }

    public interface myClickListener {
        void myItemClick(ModelMySuggestion modelMySuggestion, int position);
    }

    /**
     * Passing null turns off tap handling, because the click handler checks for null.
     */
    public void setMyClickListener(myClickListener mListener) {
        this.mListener = mListener;
    }

}
