/*
 * Lists courses by title with a star rating in a RecyclerView, and forwards row taps to a listener
 * with the tapped course and its position. Each holder looks up the name, progress bar and rating
 * bar once, and onBindViewHolder sets only the title and the rating.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;

import java.util.List;

public class AdapterCourseSubcateCourseNameList extends RecyclerView.Adapter<AdapterCourseSubcateCourseNameList.MyViewHolder> {

    private Context mContext;
    private List<ModelCourseDetails> courseList;
    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView courseName;
        public ProgressBar courseProgress;
        RatingBar ratingValue;

        public MyViewHolder(View view) {
            super(view);
            courseName = view.findViewById(R.id.coursename);
            courseProgress = view.findViewById(R.id.courseProgress);
            ratingValue = view.findViewById(R.id.ratingValue);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder without a settled position reports -1 (NO_POSITION), and the check
                    // skips it. A null listener makes taps do nothing.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseSubcateCourseNameList(Context mContext, List<ModelCourseDetails> courseList) {
        this.mContext = mContext;
        this.courseList = courseList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_coursename_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelCourseDetails courseData = courseList.get(position);
        holder.courseName.setText(courseData.getTitle());
        // Math.round rounds to the nearest whole number, with halves going up, so a rating of 3.5
        // shows four stars and 3.4 shows three. The bar is therefore only ever given whole-star
        // values.
        float ratingStar=Math.round(courseData.getCourseRating());
        holder.ratingValue.setRating(ratingStar);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null stops
     * click forwarding.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails courseData, int position);
    }
}
