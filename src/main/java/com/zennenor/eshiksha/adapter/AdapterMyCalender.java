/*
 * Displays a list of courses in a RecyclerView and shows a spinner row wherever the list holds a
 * null entry. The constructor adds a scroll listener to the RecyclerView. When the last visible
 * row comes within five rows of the end, that listener calls the registered load-more listener
 * once and then sets the loading flag. The caller must call setLoaded after adding the new rows
 * before another request can fire. A tap on a course row goes to the OnItemClickListener with the
 * current model, its position and the row's thumbnail view.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;

import java.util.List;

public class AdapterMyCalender extends RecyclerView.Adapter{

    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    private OnItemClickListener mListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * True from the moment a load-more request fires until setLoaded runs; while it is true,
     * further scrolling triggers nothing.
     */
    private boolean loading;
    /**
     * Rows from the end that trigger loading: with 20 items, a last visible index of 15 fires (20
     * <= 15 + 5), while an index of 14 does not (20 > 19).
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_ITEM = 1;
    /**
     * View type for null list entries, which render as an indeterminate progress row instead of a
     * course.
     */
    private final int VIEW_PROGRESS = 0;

    public AdapterMyCalender(Context mContext, List<ModelCourseDetails> modelCourseDetailsList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.courseDetailsList = modelCourseDetailsList;

        // Only a LinearLayoutManager (or a subclass such as GridLayoutManager) gets the scroll
        // listener; with any other layout manager, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Both values are read again on every scroll event, so they reflect items
                    // added since the last call.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // Close to the end of the list: ask for more items
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so the flag stays true until
                        // setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress layout; callers append null to show a spinner while
        // more data loads.
        return courseDetailsList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ModelCourseDetails modelCourseDetails = courseDetailsList.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.courseCode.setText(modelCourseDetails.getCode());
            myViewHolder.courseTitle.setText(modelCourseDetails.getTitle());
            myViewHolder.courseType.setText(modelCourseDetails.getCourseType());
            myViewHolder.ratingValue.setRating(modelCourseDetails.getCourseRating());

            // The status is matched case-insensitively: "inprogress" gives 50, "completed" gives
            // 100, and any other value or null gives 0.
            if (modelCourseDetails.getStatus()!=null) {
                if (modelCourseDetails.getStatus().equalsIgnoreCase("inprogress")) {
                    myViewHolder.courseProgress.setProgress(50);
                } else if (modelCourseDetails.getStatus().equalsIgnoreCase("completed")){
                    myViewHolder.courseProgress.setProgress(100);
                } else {
                    myViewHolder.courseProgress.setProgress(0);
                }
            } else {
                myViewHolder.courseProgress.setProgress(0);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder);
            // When the path is null or empty any pending load is cleared and the placeholder is
            // shown, so a recycled holder does not keep the previous row's image.
            if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length()>0){
                Glide.with(mContext)
                        .load(modelCourseDetails.getThumbnailPath())
                        .apply(options)
                        .into(myViewHolder.thumbnail);
            } else {
                Glide.with(mContext).clear(myViewHolder.thumbnail);
                myViewHolder.thumbnail.setImageResource(R.mipmap.placeholder);
            }
        } else {
            ((AdapterMyCalender.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType, so each non-null entry gets the course layout and
        // each null entry gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);

            vh = new AdapterMyCalender.MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);

            vh = new AdapterMyCalender.ProgressViewHolder(view);
        }
        return vh;
    }

    /**
     * Non-static so the click handler can read the adapter's listener and list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView courseTitle, courseCode, courseType;
        public ImageView thumbnail;
        public ProgressBar courseProgress;
        RatingBar ratingValue;

        public MyViewHolder(View view) {
            super(view);
            courseCode = (TextView) view.findViewById(R.id.codeValue);
            courseTitle = (TextView) view.findViewById(R.id.courseTitle);
            courseType = (TextView) view.findViewById(R.id.courseType);
            courseProgress = (ProgressBar) view.findViewById(R.id.courseProgress);
            ratingValue = (RatingBar) view.findViewById(R.id.ratingValue);
            thumbnail = (ImageView) view.findViewById(R.id.courseImage);

            //Adding a listener
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the holder is being removed or re-laid
                    // out; the check drops such taps.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        // The model is looked up at tap time, so a recycled holder reports the row
                        // it currently shows.
                        mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                    }
                }
            });
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }


    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Call after adding the fetched items; otherwise the scroll listener never requests again.
     */
    public void setLoaded() {
        loading = false;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails modelCourseDetails, int position, View MyViewHolder);
    }

}
