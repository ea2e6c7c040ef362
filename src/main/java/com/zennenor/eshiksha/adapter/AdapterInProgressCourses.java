/*
 * Shows course rows from a list of ModelCourseDetails: code, title, type label, rating, a progress
 * bar driven by the status string, a Glide-loaded thumbnail, and enroll/request buttons whose
 * visibility depends on the catalogue flag and the CourseEnrollModule value. The constructor
 * attaches a scroll listener that calls the load-more listener when the last visible row comes
 * near the end, then sets a loading flag. That flag blocks further calls until the owner calls
 * setLoaded, so the owner must call setLoaded after each page is appended. Taps on a row, its
 * Enroll button or its Request button go to the OnItemClickListener with the current course, its
 * position and the thumbnail view.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelCourseDetails;

import java.util.List;

/**
 * Adapter for a list of courses with progress, enroll/request state and load-more paging.
 */

public class AdapterInProgressCourses extends RecyclerView.Adapter {

    public AdapterInProgressCourses(Context mContext, List<ModelCourseDetails> courseDetailsList
            , RecyclerView recyclerView, String isCatalogueShow, CourseEnrollModule courseEnrollModule) {

        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;

        // The scroll listener is attached only if the list already holds items when the adapter is
        // built and the RecyclerView already has a LinearLayoutManager. An adapter built with an
        // empty list, or before the layout manager is set, never asks for more pages.
        if (courseDetailsList.size()>0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    // Both values are read fresh on every scroll event, so rows appended since the
                    // last page are counted.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // Fires when the last visible row is within visibleThreshold of the end. For
                    // example, with 20 items and the last visible index at 15, 20 <= 15 + 5 is
                    // true, so it triggers. At index 14, 20 <= 19 is false, so it does not.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no load-more listener is registered, so paging
                        // stays blocked until setLoaded resets it.
                        loading = true;
                    }
                }
            });
        }


    }

    /**
     * The interface that receives onClick messages.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails modelCourseDetails,
                         int adapterPosition, View view);

        void onEnrollClick(ModelCourseDetails modelCourseDetails,
                           int adapterPosition,View view);

        void onRequestClick(ModelCourseDetails modelCourseDetails,
                            int adapterPosition,View view);

    }

    /**
     * Set through setClickListener; while it is null, every tap is ignored.
     */
    private OnItemClickListener mListener = null;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Guard against repeated load-more calls: the scroll listener sets it to true and setLoaded
     * sets it to false.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    /**
     * Distance, in rows from the end of the list, at which the next page is requested.
     */
    private int visibleThreshold = 5;

    /**
     * Compared case-insensitively with "true"; any other value hides both the enroll and request
     * layouts. It must not be null, because equalsIgnoreCase is called on it during binding.
     */
    private String isCatalogueShow;
    /**
     * Its value selects one of four enroll modes in setEnrollRequestConfigView; it may be null.
     */
    private CourseEnrollModule courseEnrollModule;

    @Override
    public int getItemCount() {
        // No footer row is added, so every position maps directly to a course in the list.
        return courseDetailsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the course row layout and a MyViewHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            ModelCourseDetails course = courseDetailsList.get(position);
            // Every view is set on each bind because holders are recycled; any view left unset
            // would keep the previous course's value.
            final MyViewHolder currentHolder = (MyViewHolder) holder;

            //set data to views
            currentHolder.courseCode.setText(course.getCode());
            currentHolder.courseTitle.setText(course.getTitle());
            setCourseType(currentHolder.courseType,course.getCourseType());
            currentHolder.ratingValue.setRating(course.getCourseRating());

            // The status is matched case-insensitively. "inprogress" gives a bar at 50,
            // "completed" gives 100, and any other value or null gives 0 with the not-started
            // text.
            if (course.getStatus() != null) {
                if (course.getStatus().equalsIgnoreCase("inprogress")) {
                    currentHolder.courseProgress.setProgress(50);
                    currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.in_progress));
                } else if (course.getStatus().equalsIgnoreCase("completed")) {
                    currentHolder.courseProgress.setProgress(100);
                    currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.completed));
                } else {
                    currentHolder.courseProgress.setProgress(0);
                    currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.not_started));
                }
            }else {
                currentHolder.courseProgress.setProgress(0);
                currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.not_started));
            }

            // The same default square image serves as both the loading placeholder and the error
            // image.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_image_square_ratio)
                    .error(R.mipmap.default_image_square_ratio);

            // A null or empty thumbnail path skips Glide and shows the default square image
            // directly. Glide falls back to the same image while loading or on error.
            if(course.getThumbnailPath() != null && course.getThumbnailPath().length()!=0){
                Glide.with(mContext)
                        .load(course.getThumbnailPath())
                        .apply(requestOptions)
                        .into(currentHolder.thumbnail);
            }else {
                Drawable defaultImage = mContext.getDrawable(R.mipmap.default_image_square_ratio);
                currentHolder.thumbnail.setImageDrawable(defaultImage);
            }

            //set catalogue View
            setEnrollRequestConfigView(course,currentHolder);


        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    /**
     * The type is lowercased before matching, so "ELearning" matches "elearning". Assessment and
     * certification share one label. An unmatched value sets no text, so the view keeps whatever
     * text it last had. A null type throws when toLowerCase is called.
     */
    private void setCourseType(TextView textView,String courseType) {
        switch (courseType.toLowerCase()){
            case "assessment":
            case "certification":
                textView.setText(mContext.getResources().getString(R.string.assessment));
                break;

            case "classroom":
                textView.setText(mContext.getResources().getString(R.string.classroom));
                break;

            case "elearning":
                textView.setText(mContext.getResources().getString(R.string.elearning));
                break;

            case "blended":
                textView.setText(mContext.getResources().getString(R.string.blended));
                break;

            case "webinar":
                textView.setText(mContext.getResources().getString(R.string.webinar));
                break;
        }

    }

    /**
     * Each branch sets visibility for both parent layouts, and for the buttons inside them that
     * can show. When the module is null, or its value matches none of the four modes, no
     * visibility is changed on this bind.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails course,MyViewHolder currentHolder) {

        if (isCatalogueShow.equalsIgnoreCase("true")){

            //set enroll request view
            if (courseEnrollModule != null && courseEnrollModule.getValue()
                    .equalsIgnoreCase("SelfEnroll")){

                //self enroll
                currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                currentHolder.requestLayout.setVisibility(View.GONE);

                // In self-enroll mode, an applicable course shows the Enrolled button; any other
                // course shows the Enroll button.
                if (course.isCourseApplicable()){
                    currentHolder.enroll.setVisibility(View.GONE);
                    currentHolder.enrolled.setVisibility(View.VISIBLE);
                }else {
                    currentHolder.enroll.setVisibility(View.VISIBLE);
                    currentHolder.enrolled.setVisibility(View.GONE);
                }

            }else if (courseEnrollModule != null && courseEnrollModule.getValue()
                    .equalsIgnoreCase("TrainingApproval")){

                // In approval mode, an applicable course counts as enrolled whatever its approval
                // status. Only for other courses is the approval status read, and then it must not
                // be null. "Enrolled" shows the Enrolled button, "Requested" shows the Requested
                // button, and any other value offers Request.
                if (course.isCourseApplicable()){
                    currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                    currentHolder.requestLayout.setVisibility(View.GONE);

                    currentHolder.enroll.setVisibility(View.GONE);
                    currentHolder.enrolled.setVisibility(View.VISIBLE);

                    currentHolder.request.setVisibility(View.GONE);
                    currentHolder.requested.setVisibility(View.GONE);
                }else if (course.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                    currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                    currentHolder.enrolled.setVisibility(View.VISIBLE);
                    currentHolder.enroll.setVisibility(View.GONE);

                    currentHolder.requestLayout.setVisibility(View.GONE);
                    currentHolder.request.setVisibility(View.GONE);
                    currentHolder.requested.setVisibility(View.GONE);
                }else if (course.getCourseApprovalStatus().equalsIgnoreCase("Requested")){
                    currentHolder.enrollLayout.setVisibility(View.GONE);
                    currentHolder.enrolled.setVisibility(View.GONE);
                    currentHolder.enroll.setVisibility(View.GONE);

                    currentHolder.requestLayout.setVisibility(View.VISIBLE);
                    currentHolder.request.setVisibility(View.GONE);
                    currentHolder.requested.setVisibility(View.VISIBLE);
                }else {
                    currentHolder.enrollLayout.setVisibility(View.GONE);

                    currentHolder.requestLayout.setVisibility(View.VISIBLE);
                    currentHolder.enroll.setVisibility(View.GONE);
                    currentHolder.enrolled.setVisibility(View.GONE);
                    currentHolder.request.setVisibility(View.VISIBLE);
                    currentHolder.requested.setVisibility(View.GONE);
                }

            }else if (courseEnrollModule != null && courseEnrollModule.getValue()
                    .equalsIgnoreCase("DirectAccess")){
                //direct access
                currentHolder.enrollLayout.setVisibility(View.GONE);
                currentHolder.requestLayout.setVisibility(View.GONE);

                currentHolder.enroll.setVisibility(View.GONE);
                currentHolder.enrolled.setVisibility(View.GONE);
                currentHolder.request.setVisibility(View.GONE);
                currentHolder.requested.setVisibility(View.GONE);
            }else if (courseEnrollModule != null && courseEnrollModule.getValue()
                    .equalsIgnoreCase("NoAccess")){
                // no access
                currentHolder.requestLayout.setVisibility(View.GONE);

                currentHolder.request.setVisibility(View.GONE);
                currentHolder.requested.setVisibility(View.GONE);

                if (course.isCourseApplicable()){
                    currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                    currentHolder.enrolled.setVisibility(View.VISIBLE);
                    currentHolder.enroll.setVisibility(View.GONE);
                }else {
                    currentHolder.enrollLayout.setVisibility(View.GONE);
                    currentHolder.enroll.setVisibility(View.GONE);
                    currentHolder.enrolled.setVisibility(View.GONE);
                }
            }

        }else {
            // With the catalogue off, hiding the two parent layouts is enough to hide every button
            // inside them.
            currentHolder.enrollLayout.setVisibility(View.GONE);
            currentHolder.requestLayout.setVisibility(View.GONE);
        }
    }

    // The MyViewHolder class that holds the View for each list item
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView courseCode;
        public TextView courseType;
        public TextView courseTitle;
        ImageView thumbnail;
        public ProgressBar courseProgress;
        RatingBar ratingValue;
        AppCompatButton enroll;
        AppCompatButton enrolled;
        AppCompatButton request;
        AppCompatButton requested;
        RelativeLayout enrollLayout;
        RelativeLayout requestLayout;
        private AppCompatTextView txtProgress;
        private AppCompatImageView share;


        /**
         * Click listeners are set once per holder, not per bind. They look up the course through
         * getAdapterPosition at tap time, so they always act on the row's current item.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            //bind views
            courseCode = itemView.findViewById(R.id.codeValue);
            courseTitle = itemView.findViewById(R.id.courseTitle);
            courseType = itemView.findViewById(R.id.courseType);
            courseProgress = itemView.findViewById(R.id.courseProgress);
            ratingValue = itemView.findViewById(R.id.ratingValue);
            thumbnail = itemView.findViewById(R.id.courseImage);
            enroll = itemView.findViewById(R.id.enrollButton);
            enrolled = itemView.findViewById(R.id.enrolledButton);
            request = itemView.findViewById(R.id.requestButton);
            requested = itemView.findViewById(R.id.requestedButton);
            enrollLayout = itemView.findViewById(R.id.enrollLayout);
            requestLayout = itemView.findViewById(R.id.requestLayout);
            txtProgress = itemView.findViewById(R.id.progressText);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has
                    // no current position, for example during removal, so such taps are dropped
                    // rather than indexing the list.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(
                                courseDetailsList.get(position),
                                position,thumbnail);
                    }
                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        ModelCourseDetails course = courseDetailsList.get(position);
                        mListener.onEnrollClick(course,position,thumbnail);
                        // The row switches to Enrolled at once, but the model is not changed. The
                        // next bind recomputes visibility from the course data, so it reverts
                        // unless the listener updates that data.
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                    }
                }
            });

            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        ModelCourseDetails course = courseDetailsList.get(position);
                        // Unlike enroll, a request tap changes no visibility. The row shows
                        // Requested only after the course's approval status changes and the row is
                        // bound again.
                        mListener.onRequestClick(course,position,thumbnail);

                    }
                }
            });

        }
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    /**
     * Call this after a requested page has been appended; until then the scroll listener sends no
     * further load-more calls.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Affects only rows bound after this call; this method does not refresh the list itself.
     */
    public void updateCatalogueFlag(String isCatalogueShow) {
        this.isCatalogueShow = isCatalogueShow;
    }


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // The adapter's bind step sets this bar to indeterminate, since it shows loading and
            // not a measured amount.
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
