/*
 * Lists reviews from a ModelRatingNReviewMaster, showing each reviewer's name, date text, comment
 * and star rating. The constructor pulls the review list out of the master once, and binding and
 * item count both read that list.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelRatingNReviewMaster;
import com.zennenor.eshiksha.model.ModelReviews;

import java.util.List;

public class AdapterRatingsAndReviews extends RecyclerView.Adapter<AdapterRatingsAndReviews.MyViewHolder>{
    private Context context;
    private ModelRatingNReviewMaster ratingNReviewMaster;
    private List<ModelReviews> modelReviewsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView reviewerName, reviewDate, reviewComment;
        RatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
            reviewerName = view.findViewById(R.id.textReviewerName);
            reviewDate = view.findViewById(R.id.textReviewDate);
            reviewComment = view.findViewById(R.id.textReviewComment);
            ratingBar = view.findViewById(R.id.reviewRatingBar);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates list_item_reviews_details, whatever viewType is passed.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_reviews_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRatingsAndReviews.MyViewHolder holder, int position) {
        ModelReviews modelReviews = modelReviewsList.get(position);
        holder.reviewerName.setText(modelReviews.getUseName());
        // The date string is shown as given, with no reformatting.
        holder.reviewDate.setText(modelReviews.getDate());
        holder.reviewComment.setText(modelReviews.getReviewText());
        // intValue drops the fraction, so a rating of 4.7 is set on the bar as 4.
        holder.ratingBar.setRating(modelReviews.getReviewRating().intValue());
    }

    public AdapterRatingsAndReviews(Context context, ModelRatingNReviewMaster ratingNReviewMaster) {
        this.context = context;
        this.ratingNReviewMaster = ratingNReviewMaster;
        // Only the list reference is taken here. The master and its list must be non-null, since
        // getItemCount calls size on the list.
        modelReviewsList = ratingNReviewMaster.getModelReviewsList();
    }

    @Override
    public int getItemCount() {
        return modelReviewsList.size();
    }
}
