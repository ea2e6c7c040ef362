/*
 * Renders the user's Alison courses, each row showing category, title, score, formatted release
 * date, cover image and a progress bar with a status label. Binding reads the course at the given
 * position from the constructor's list, loads the image with Glide or falls back to a bundled
 * default, and maps the course status text to a fixed progress value. Each row's go-to-course
 * button reports its position and course to the listener set with setButtonClickListener; with
 * none set, the button does nothing.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlisonCourseDetails;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterAlisonCourses extends RecyclerView.Adapter {
    private Context context;
    private List<ModelAlisonCourseDetails> alisonCourseDetailsList;

    private OnGoToClickListener clickListener;

    public AdapterAlisonCourses(List<ModelAlisonCourseDetails> alisonCourseDetailsList, Context context) {
        this.alisonCourseDetailsList = alisonCourseDetailsList;
        this.context = context;
    }

    public int getItemCount() {
        return this.alisonCourseDetailsList.size();
    }

    /**
     * Delegates to RecyclerView's default, which reports no stable id for any item.
     */
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Also the default, so every row shares a single view type and the one layout inflated below.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alison_courses, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions from any step are caught and dropped, so the remaining views of that row stay
        // as the recycled holder last had them.
        try {
            ModelAlisonCourseDetails alisonCourseDetails = this.alisonCourseDetailsList.get(position);
            ((MyViewHolder) holder).categoryName.setText(alisonCourseDetails.getCategoryname());
            ((MyViewHolder) holder).courseTitle.setText(alisonCourseDetails.getCoursename());
            ((MyViewHolder) holder).alisonScore.setText(alisonCourseDetails.getScores());
            ((MyViewHolder) holder).releaseDate.setText(CommonFunctions.getAlisonDate(alisonCourseDetails.getReleaseDate()));
            // One default image serves as both the loading placeholder and the error image.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_image_square_ratio).placeholder(R.mipmap.default_image_square_ratio);
            // An empty image string bypasses Glide and shows the default at once; a null one
            // throws and lands in the catch.
            if (alisonCourseDetails.getImage().length() > 0) {
                Glide.with(this.context).load(alisonCourseDetails.getImage()).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
            } else {
                ((MyViewHolder) holder).courseImage.setImageDrawable(this.context.getDrawable(R.mipmap.default_image_square_ratio));
            }
            String status = alisonCourseDetails.getCourseStatus();
            // Matching ignores case and has three outcomes: "in-progress" gives 50 and "In
            // Progress", "COMPLETED" gives 100 and "Completed", and anything else, including "In
            // Progress" without the hyphen, gives 0 and "Not Started". A null status throws and is
            // caught, leaving the bar as it was.
            if (status.equalsIgnoreCase("In-Progress")) {
                ((MyViewHolder) holder).courseProgress.setProgress(50);
                ((MyViewHolder) holder).courseProgressStatus.setText("In Progress");
            } else if (status.equalsIgnoreCase("completed")) {
                ((MyViewHolder) holder).courseProgress.setProgress(100);
                ((MyViewHolder) holder).courseProgressStatus.setText("Completed");
            } else {
                ((MyViewHolder) holder).courseProgress.setProgress(0);
                ((MyViewHolder) holder).courseProgressStatus.setText("Not Started");
            }
        } catch (Exception e) {
        }
    }

    public void setButtonClickListener(OnGoToClickListener listener) {
        this.clickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView courseImage;
        public AppCompatTextView courseTitle;
        AppCompatButton buttonGotToCourse;
        public AppCompatTextView releaseDate;
        public AppCompatTextView courseProgressStatus;
        public AppCompatTextView categoryName;
        public AppCompatTextView alisonScore;
        public ProgressBar courseProgress;

        public MyViewHolder(View view) {
            super(view);
            this.categoryName = (AppCompatTextView) view.findViewById(R.id.categoryValue);
            this.courseTitle = (AppCompatTextView) view.findViewById(R.id.courseTitle);
            this.courseProgress = (ProgressBar) view.findViewById(R.id.courseProgress);
            this.releaseDate = (AppCompatTextView) view.findViewById(R.id.release_date);
            this.alisonScore = (AppCompatTextView) view.findViewById(R.id.alison_score);
            this.courseImage = (AppCompatImageView) view.findViewById(R.id.courseImage);
            this.buttonGotToCourse = (AppCompatButton) view.findViewById(R.id.go_to_course);
            this.courseProgressStatus = (AppCompatTextView) view.findViewById(R.id.progressText);
            this.buttonGotToCourse.setOnClickListener(v -> {
                // A click while the row is detached has no position and is ignored.
                int pos = getAdapterPosition();
                // The position is read when the button is pressed, and NO_POSITION, which a row
                // has while detached or awaiting layout, skips the callback.
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(pos, alisonCourseDetailsList.get(pos));
                }
            });
        }
    }

    public interface OnGoToClickListener {
        void onItemClick(int position, ModelAlisonCourseDetails modelAlisonCourseDetails);
    }
}
