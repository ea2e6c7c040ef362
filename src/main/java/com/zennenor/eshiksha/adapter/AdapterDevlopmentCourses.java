/*
 * Binds ModelDevelopmentPlansResponse entries into the same item_all_courses layout the course
 * list uses, reusing its code, title, type, picture and progress views. The holder hides the
 * rating and both button areas once when it is created, and binding never shows them again, so
 * recycled rows keep them hidden. Binding fills the text, a three-step progress and the thumbnail.
 * A row tap hands the plan, its position and the thumbnail to OnItemClickListener.
 */
package com.zennenor.eshiksha.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelDevelopmentPlansResponse;

import java.util.List;

/**
 * Adapter for the user's development plans: code, name, picture and progress of each plan; a tap
 * opens the plan. Plans have no enroll / request buttons.
 */
public class AdapterDevlopmentCourses extends RecyclerView.Adapter<AdapterDevlopmentCourses.MyViewHolder> {

    private Activity mContext;
    private List<ModelDevelopmentPlansResponse> developmentPlansList;
    private OnItemClickListener mListener;

    public AdapterDevlopmentCourses(Activity mContext, List<ModelDevelopmentPlansResponse> developmentPlansList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.developmentPlansList = developmentPlansList;
    }

    @Override
    public int getItemCount() {
        return developmentPlansList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelDevelopmentPlansResponse plan = developmentPlansList.get(position);
        // A null plan leaves the recycled row with its previous contents.
        if (plan == null) {
            return;
        }
        holder.planCode.setText(plan.getDevelopmentCode());
        holder.planName.setText(plan.getDevelopmentName());
        // Every row gets the same label, since plans carry no course type.
        holder.planType.setText(R.string.development_plan);
        // Same mapping as the course list: "inprogress" gives 50, "completed" 100, and anything
        // else including null gives 0; case is ignored.
        if (plan.getStatus() != null && plan.getStatus().equalsIgnoreCase("inprogress")) {
            holder.planProgress.setProgress(50);
            holder.txtProgress.setText(R.string.in_progress);
        } else if (plan.getStatus() != null && plan.getStatus().equalsIgnoreCase("completed")) {
            holder.planProgress.setProgress(100);
            holder.txtProgress.setText(R.string.completed);
        } else {
            holder.planProgress.setProgress(0);
            holder.txtProgress.setText(R.string.not_started);
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_image_square_ratio)
                .error(R.mipmap.default_image_square_ratio);
        // Null or empty paths show the placeholder without a Glide request.
        if (plan.getUploadThumbnail() != null && plan.getUploadThumbnail().length() != 0) {
            Glide.with(mContext).load(plan.getUploadThumbnail()).apply(requestOptions).into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.default_image_square_ratio));
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView planCode, planName, planType;
        ImageView thumbnail;
        ProgressBar planProgress;
        AppCompatTextView txtProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
            planCode = itemView.findViewById(R.id.codeValue);
            planName = itemView.findViewById(R.id.courseTitle);
            planType = itemView.findViewById(R.id.courseType);
            thumbnail = itemView.findViewById(R.id.courseImage);
            planProgress = itemView.findViewById(R.id.courseProgress);
            txtProgress = itemView.findViewById(R.id.progressText);
            // Done here rather than in binding, since nothing in this adapter ever makes these
            // views visible.
            itemView.findViewById(R.id.ratingValue).setVisibility(View.GONE);
            ((RelativeLayout) itemView.findViewById(R.id.enrollLayout)).setVisibility(View.GONE);
            ((RelativeLayout) itemView.findViewById(R.id.requestLayout)).setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // A negative position, from a row being removed or laid out again, and a
                    // missing listener both drop the tap.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(developmentPlansList.get(position), position, thumbnail);
                    }
                }
            });
        }
    }

    /**
     * Until this is set, taps do nothing.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelDevelopmentPlansResponse item, int position, View view);

        void onEnrollClick(ModelDevelopmentPlansResponse item, int position, View view);

        void onRequestClick(ModelDevelopmentPlansResponse item, int position, View view);
    }
}
