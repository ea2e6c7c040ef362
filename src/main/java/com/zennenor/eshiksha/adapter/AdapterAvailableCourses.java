/*
 * Shows available courses as cards in a RecyclerView and, when the list scrolls near its end, asks
 * an OnLoadMoreListener for more rows. The constructor attaches the scroll watcher, and the caller
 * must call setLoaded after each page arrives, or no further load is asked for. Binding fills in
 * the code, title, localised type, rounded rating and thumbnail. setEnrollRequestConfigView then
 * picks which enroll or request buttons show, from the catalogue flag, the organisation's enroll
 * mode and the course's own state. Taps on the card, Enroll or Request go to a single
 * OnItemClickListener with the course, its position and the thumbnail view.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelCourseDetails;

import java.util.List;

/**
 * The adapter is declared with the raw Adapter type, so onBindViewHolder has to check the holder's
 * class before it casts.
 */
public class AdapterAvailableCourses extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    /**
     * Receives card, Enroll and Request taps; while it is null, every tap is ignored.
     */
    private AdapterAvailableCourses.OnItemClickListener mListener;


    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a load-more request fires until setLoaded clears it, so scrolling does
     * not fire repeated requests while a page is pending.
     */
    private boolean loading;
    /**
     * How many rows before the end a load is asked for: with 20 rows, reaching last visible index
     * 15 gives 20 <= 15 + 5 and triggers it.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    /**
     * Compared case-insensitively with "true"; any other value hides both the enroll and request
     * areas.
     */
    private String isCatalogueShow;
    /**
     * Organisation enroll mode; when it is null or outside the four known modes, no mode branch
     * runs and the button visibilities are left untouched.
     */
    private CourseEnrollModule courseEnrollModule;

    /**
     * Instantiates a new Adapter available courses.
     *
     * @param mContext          the m context
     * @param courseDetailsList the available courses list
     */
    public AdapterAvailableCourses(Context mContext, List<ModelCourseDetails> courseDetailsList,
                                   RecyclerView recyclerView, String isCatalogueShow, CourseEnrollModule courseEnrollModule) {
        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;
        // The scroll watcher is attached only here, and only when the list already has rows and
        // uses a LinearLayoutManager; an adapter built with an empty list never asks for more.
        if (courseDetailsList.size() > 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires once the last visible row is within visibleThreshold of the item
                    // count, and only while no load is pending.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so a listener added later gets
                        // no call until setLoaded runs.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_avilable_courses, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Maps the server type, case-insensitively, to a localised label. Assessment and certification
     * share one label, and any other value sets no text.
     */
    private void setCourseType(TextView type, String courseType) {
        String course_type = courseType.toLowerCase();
        switch (course_type) {
            case "elearning":
                type.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "webinar":
                type.setText(mContext.getResources().getString(R.string.webinar));
                break;
            case "assessment":
            case "certification":
                type.setText(mContext.getResources().getString(R.string.assessment));
                break;
            case "classroom":
                type.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "blended":
                type.setText(mContext.getResources().getString(R.string.blended));
                break;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            ModelCourseDetails courseDetails = courseDetailsList.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.courseCode.setText(courseDetails.getCode());
            myViewHolder.courseTitle.setText(courseDetails.getTitle());
            setCourseType(myViewHolder.courseType, courseDetails.getCourseType());
            // Rounded to whole stars, so 3.5 shows as 4 and 3.4 shows as 3.
            myViewHolder.ratingValue.setRating(Math.round(courseDetails.getCourseRating()));

            // The default square image stands in both while the thumbnail loads and when the load
            // fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.default_image_square_ratio);
            requestOptions.error(R.mipmap.default_image_square_ratio);
            // A null or empty path skips Glide and shows the default image directly.
            if (courseDetails.getThumbnailPath() != null && courseDetails.getThumbnailPath().length() > 0) {
                Glide.with(mContext).load(courseDetails.getThumbnailPath()).apply(requestOptions).into(myViewHolder.thumbnail);
            } else {
                myViewHolder.thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.default_image_square_ratio));
            }

            setEnrollRequestConfigView(courseDetails, myViewHolder);

        }
    }

    /**
     * Chooses which buttons show. With the catalogue off, both areas hide. With it on, SelfEnroll
     * shows Enroll or Enrolled. TrainingApproval shows Enrolled, Requested or Request, from
     * applicability and then approval status. DirectAccess hides everything, and NoAccess shows
     * only Enrolled for applicable courses. Each branch sets its views explicitly, because holders
     * are reused between courses.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails courseDetails, MyViewHolder myViewHolder) {
        if (isCatalogueShow.equalsIgnoreCase("true")) {
            if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                // An applicable course counts as already enrolled, so the Enrolled button replaces
                // Enroll.
                if (courseDetails.isCourseApplicable()) {
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.enroll.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                }

            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                // Applicability wins over approval status: an applicable course shows Enrolled
                // whatever its status says.
                if (courseDetails.isCourseApplicable()) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.requestLayout.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.request.setVisibility(View.GONE);
                    myViewHolder.requested.setVisibility(View.GONE);
                } else {
                    if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                        myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                        myViewHolder.enrolled.setVisibility(View.VISIBLE);
                        myViewHolder.enroll.setVisibility(View.GONE);
                        myViewHolder.requestLayout.setVisibility(View.GONE);
                        myViewHolder.request.setVisibility(View.GONE);
                        myViewHolder.requested.setVisibility(View.GONE);
                    } else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                        myViewHolder.enrollLayout.setVisibility(View.GONE);
                        myViewHolder.enrolled.setVisibility(View.GONE);
                        myViewHolder.enroll.setVisibility(View.GONE);
                        myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                        myViewHolder.request.setVisibility(View.GONE);
                        myViewHolder.requested.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.enrollLayout.setVisibility(View.GONE);
                        myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                        myViewHolder.enroll.setVisibility(View.GONE);
                        myViewHolder.enrolled.setVisibility(View.GONE);
                        myViewHolder.request.setVisibility(View.VISIBLE);
                        myViewHolder.requested.setVisibility(View.GONE);
                    }

                }

            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                myViewHolder.enrollLayout.setVisibility(View.GONE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.enroll.setVisibility(View.GONE);
                myViewHolder.enrolled.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
                if (courseDetails.isCourseApplicable()) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                } else {
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                }
            }
        } else {
            myViewHolder.enrollLayout.setVisibility(View.GONE);
            myViewHolder.requestLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    /**
     * The type My view holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardCourseItem;
        private AppCompatImageView share;
        private AppCompatTextView txtProgress;
        public TextView courseCode, courseTitle, courseType;
        ImageView thumbnail;
        AppCompatButton enroll, enrolled, request, requested;
        RatingBar ratingValue;
        RelativeLayout enrollLayout, requestLayout;

        /**
         * Instantiates a new My viewholder.
         *
         * @param view the view
         */
        public MyViewHolder(View view) {
            super(view);
            cardCourseItem = view.findViewById(R.id.cardCourseItem);
            courseCode = view.findViewById(R.id.codeValue);
            courseTitle = view.findViewById(R.id.courseTitle);
            courseType = view.findViewById(R.id.courseType);
            ratingValue = view.findViewById(R.id.ratingValue);
            thumbnail = view.findViewById(R.id.courseImage);
            enroll = view.findViewById(R.id.enrollButton);
            enrolled = view.findViewById(R.id.enrolledButton);
            request = view.findViewById(R.id.requestButton);
            requested = view.findViewById(R.id.requestedButton);
            enrollLayout = view.findViewById(R.id.enrollLayout);
            requestLayout = view.findViewById(R.id.requestLayout);
            txtProgress = view.findViewById(R.id.progressText);
            cardCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative while the row is being removed or is not yet
                    // laid out, so the guard skips such taps.
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                    }

                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onEnrollClick(courseDetailsList.get(position), position, thumbnail);
                        // Switches the row to Enrolled right after notifying the listener, without
                        // waiting for any result; the next bind redraws it from the course data.
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                    }

                }
            });


            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        // Unlike an Enroll tap, a Request tap leaves the buttons as they are.
                        mListener.onRequestClick(courseDetailsList.get(position), position, thumbnail);
                    }

                }
            });

        }
    }

    /**
     * @param clicklistner on the recyclerview list item click listener
     */
    public void setClickListener(AdapterAvailableCourses.OnItemClickListener clicklistner) {
        this.mListener = clicklistner;
    }

    /**
     * Listener for the recyclerview list items for particular position in list
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails list, int position, View view);

        void onEnrollClick(ModelCourseDetails list, int position, View thumbnail);

        void onRequestClick(ModelCourseDetails list, int position, View thumbnail);
    }

    /**
     * Call after each load-more finishes, so the scroll watcher can ask again.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Rows already on screen keep their buttons until they are bound again, because nothing is
     * redrawn here.
     */
    public void updateCatalogueFlag(String show) {
        this.isCatalogueShow = show;
    }

    /**
     * The organisation's enroll mode, when it arrives after the list was built: the rows are redrawn
     * with its buttons.
     */
    public void updateEnrollModule(CourseEnrollModule courseEnrollModule) {
        this.courseEnrollModule = courseEnrollModule;
        notifyDataSetChanged();
    }
}
