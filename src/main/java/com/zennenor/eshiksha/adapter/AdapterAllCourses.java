/*
 * Binds a list of ModelCourseDetails into rows of item_all_courses and reports taps through
 * OnItemClickListener. Each bind fills the code, title, type, rating, a three-step progress and
 * the thumbnail. It then works out the enroll / request buttons again from the enroll mode, the
 * catalogue flag and the course's own approval fields. A scroll listener attached in the
 * constructor calls OnLoadMoreListener when the end is near, then stays quiet until setLoaded is
 * called, so the owner must call setLoaded after each page. Taps on a development-plan row go
 * through isLocked, which blocks a course whose earlier courses are not all completed.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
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
 * Adapter for the course lists (my courses, catalogue, external and development-plan courses): each
 * row shows the course with its progress and, in the catalogue, the enroll / request buttons that the
 * organisation's enroll mode (SelfEnroll, TrainingApproval, DirectAccess, NoAccess) allows. Asks for
 * the next page as the user scrolls near the end.
 */
public class AdapterAllCourses extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    private OnItemClickListener mListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a page has been asked for, and also when the threshold is reached with no listener
     * set; while true the scroll listener asks for nothing more.
     */
    private boolean loading;
    /**
     * How many rows before the end the next page is asked for; see the worked case in addLoadMore.
     */
    private int visibleThreshold = 5;
    /**
     * Filled on every scroll event; kept as fields only for the scroll listener's comparison.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Buttons show only when this equals "true", ignoring case; null or any other value hides
     * them.
     */
    private String isCatalogueShow;
    /**
     * Supplies the enroll mode string; a null module, or a null value, hides every button. It may
     * arrive later through updateEnrollModule.
     */
    private CourseEnrollModule courseEnrollModule;
    /**
     * When set, a row whose course has an external provider shows that provider in place of the
     * course type.
     */
    private boolean fromExternal = false;
    /**
     * dev_plan always hides the enroll / request buttons; linearapproach makes isLocked check
     * earlier rows before a tap opens a course. Both stay false except in the development-plan
     * constructor.
     */
    private boolean dev_plan = false;
    private boolean linearapproach = false;

    public AdapterAllCourses(Context mContext, List<ModelCourseDetails> courseDetailsList, RecyclerView recyclerView,
                             String isCatalogueShow, CourseEnrollModule courseEnrollModule) {
        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;
        // Runs only here, so the load-more listener depends on the list and the layout manager as
        // they are at construction time.
        addLoadMore(recyclerView);
    }

    /**
     * Courses of an external provider: the row names the provider.
     */
    public AdapterAllCourses(Context mContext, List<ModelCourseDetails> courseDetailsList, RecyclerView recyclerView,
                             String isCatalogueShow, CourseEnrollModule courseEnrollModule, boolean fromExternal) {
        this(mContext, courseDetailsList, recyclerView, isCatalogueShow, courseEnrollModule);
        this.fromExternal = fromExternal;
    }

    /**
     * Courses of a development plan: no enroll / request buttons; with the linear approach a course
     * opens only when the one before it is completed.
     */
    public AdapterAllCourses(Context mContext, List<ModelCourseDetails> courseDetailsList, RecyclerView recyclerView,
                             String isCatalogueShow, boolean dev_plan, boolean linearapproach) {
        // Passes a null enroll module, so setEnrollRequestConfigView would return early even
        // without the dev_plan check.
        this(mContext, courseDetailsList, recyclerView, isCatalogueShow, null);
        this.dev_plan = dev_plan;
        this.linearapproach = linearapproach;
    }

    private void addLoadMore(RecyclerView recyclerView) {
        // Both conditions are checked once. A list that is empty when the adapter is built, or a
        // layout manager that is not a LinearLayoutManager or subclass, gets no load-more
        // listener, even if rows are added later.
        if (courseDetailsList.size() > 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Asks when the last visible row is within visibleThreshold of the end. With
                    // 20 rows, last visible position 15 gives 20 <= 20 and asks; position 14 gives
                    // 20 <= 19 and waits. Any scroll, up or down, runs the test again.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so a listener set later still
                        // needs setLoaded before it is called.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ModelCourseDetails course = courseDetailsList.get(position);
        // A null entry leaves the recycled holder showing whatever it last held.
        if (course == null || !(holder instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder currentHolder = (MyViewHolder) holder;
        currentHolder.courseCode.setText(course.getCode());
        currentHolder.courseTitle.setText(course.getTitle());
        // Without a provider name the external row falls back to the translated course type.
        if (fromExternal && course.getExternalProvider() != null) {
            currentHolder.courseType.setText(course.getExternalProvider());
        } else {
            setCourseType(currentHolder.courseType, course.getCourseType());
        }
        currentHolder.ratingValue.setRating(course.getCourseRating());

        // Status maps to a fixed progress: "inprogress" gives 50, "completed" 100, and anything
        // else, null included, gives 0 with the not-started text; comparisons ignore case.
        if (course.getStatus() != null && course.getStatus().equalsIgnoreCase("inprogress")) {
            currentHolder.courseProgress.setProgress(50);
            currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.in_progress));
        } else if (course.getStatus() != null && course.getStatus().equalsIgnoreCase("completed")) {
            currentHolder.courseProgress.setProgress(100);
            currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.completed));
        } else {
            currentHolder.courseProgress.setProgress(0);
            currentHolder.txtProgress.setText(mContext.getResources().getString(R.string.not_started));
        }

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_image_square_ratio)
                .error(R.mipmap.default_image_square_ratio);
        // Null or empty paths skip Glide and set the placeholder image directly; a failed load
        // also ends on the same image through the error option.
        if (course.getThumbnailPath() != null && course.getThumbnailPath().length() != 0) {
            Glide.with(mContext).load(course.getThumbnailPath()).apply(requestOptions).into(currentHolder.thumbnail);
        } else {
            currentHolder.thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.default_image_square_ratio));
        }

        // Called on every bind, because holders are recycled and must not keep another row's
        // buttons.
        setEnrollRequestConfigView(course, currentHolder);
    }

    private void setCourseType(TextView textView, String courseType) {
        // Null becomes an empty string so the switch cannot throw; it and any unknown type reach
        // default, which shows the value as given. Matching is on the lower-cased value, so
        // "ELearning" maps to the elearning string, and assessment and certification share one
        // label.
        switch (courseType == null ? "" : courseType.toLowerCase()) {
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
            case "vilt":
                textView.setText(mContext.getResources().getString(R.string.vilt_title));
                break;
            default:
                textView.setText(courseType);
                break;
        }
    }

    /**
     * Shows the enroll / request buttons in the catalogue, as the enroll mode and the course's state
     * (applicable to the user, approval Enrolled / Requested) say.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails course, MyViewHolder currentHolder) {
        // Everything starts hidden so each branch below turns on only what it needs; a recycled
        // row would otherwise keep buttons from its previous course.
        currentHolder.enroll.setVisibility(View.GONE);
        currentHolder.enrolled.setVisibility(View.GONE);
        currentHolder.request.setVisibility(View.GONE);
        currentHolder.requested.setVisibility(View.GONE);
        currentHolder.enrollLayout.setVisibility(View.GONE);
        currentHolder.requestLayout.setVisibility(View.GONE);
        // No buttons outside the catalogue, in a development plan, or before the enroll mode is
        // known.
        if (dev_plan || isCatalogueShow == null || !isCatalogueShow.equalsIgnoreCase("true") || courseEnrollModule == null
                || courseEnrollModule.getValue() == null) {
            return;
        }
        // A null approval is treated as empty, which matches neither Enrolled nor Requested.
        String approval = course.getCourseApprovalStatus() == null ? "" : course.getCourseApprovalStatus();
        String mode = courseEnrollModule.getValue();
        // Self-enroll: an applicable course shows Enrolled and any other shows Enroll; the
        // approval status is not read.
        if (mode.equalsIgnoreCase("SelfEnroll")) {
            currentHolder.enrollLayout.setVisibility(View.VISIBLE);
            if (course.isCourseApplicable()) {
                currentHolder.enrolled.setVisibility(View.VISIBLE);
            } else {
                currentHolder.enroll.setVisibility(View.VISIBLE);
            }
        } else if (mode.equalsIgnoreCase("TrainingApproval")) {
            // Training approval checks in order: applicable or Enrolled shows Enrolled, otherwise
            // Requested shows Requested, otherwise Request. Example: a course that is not
            // applicable with a null approval gives "" and ends on the Request button.
            if (course.isCourseApplicable() || approval.equalsIgnoreCase("Enrolled")) {
                currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                currentHolder.enrolled.setVisibility(View.VISIBLE);
            } else if (approval.equalsIgnoreCase("Requested")) {
                currentHolder.requestLayout.setVisibility(View.VISIBLE);
                currentHolder.requested.setVisibility(View.VISIBLE);
            } else {
                currentHolder.requestLayout.setVisibility(View.VISIBLE);
                currentHolder.request.setVisibility(View.VISIBLE);
            }
        } else if (mode.equalsIgnoreCase("NoAccess")) {
            // No access: only courses already applicable show Enrolled, and others show no button.
            // Any mode not matched above shows nothing.
            if (course.isCourseApplicable()) {
                currentHolder.enrollLayout.setVisibility(View.VISIBLE);
                currentHolder.enrolled.setVisibility(View.VISIBLE);
            }
        }
        // DirectAccess: no buttons, the course opens directly.
    }

    /**
     * With the linear approach of a development plan, whether an earlier course of the plan is not
     * yet completed.
     */
    private boolean isLocked(int position) {
        // Outside the linear approach nothing is locked.
        if (!linearapproach) {
            return false;
        }
        // Scans every earlier row: with position 0 completed and 1 inprogress, position 2 is
        // locked but position 1 is not. Null entries are skipped, a null status counts as not
        // completed, and the first row is never locked.
        for (int i = 0; i < position; i++) {
            ModelCourseDetails before = courseDetailsList.get(i);
            if (before != null && (before.getStatus() == null || !before.getStatus().equalsIgnoreCase("completed"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks every view up once. The listeners read getAdapterPosition at click time, so they act
     * on the row the holder shows then, not the one it was created for.
     */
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

        public MyViewHolder(View itemView) {
            super(itemView);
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
                    // getAdapterPosition is negative while the row is being removed or laid out
                    // again, and the tap does nothing then; without a listener the tap is also
                    // ignored, locked or not.
                    if (mListener != null && position >= 0) {
                        // The lock is checked at tap time against the current list, so later
                        // courses unlock once the list holds the earlier ones as completed.
                        if (isLocked(position)) {
                            Toast.makeText(mContext, R.string.complete_previous_course, Toast.LENGTH_SHORT).show();
                        } else {
                            mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                        }
                    }
                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onEnrollClick(courseDetailsList.get(position), position, thumbnail);
                        // The buttons switch to Enrolled at once, before any result from the
                        // listener; the next bind draws them again from the course's fields.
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
                        // Unlike enroll, request leaves the buttons as they are; they change only
                        // when the row is bound again.
                        mListener.onRequestClick(courseDetailsList.get(position), position, thumbnail);
                    }
                }
            });
        }
    }

    /**
     * Needed for any tap to do something; without it every click is ignored.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    /**
     * Called after each page has arrived, so that scrolling asks for the next one.
     */
    public void setLoaded() {
        // Clears the flag set by the scroll listener; until this is called no further page is
        // asked for.
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Takes effect only as rows bind again; no redraw is requested here.
     */
    public void updateCatalogueFlag(String isCatalogueShow) {
        this.isCatalogueShow = isCatalogueShow;
    }

    /**
     * The organisation's enroll mode, when it arrives after the list was built: the rows are redrawn
     * with its buttons.
     */
    public void updateEnrollModule(CourseEnrollModule courseEnrollModule) {
        // Redraws all rows so the buttons follow the new mode.
        this.courseEnrollModule = courseEnrollModule;
        notifyDataSetChanged();
    }

    /**
     * Each call carries the row's thumbnail view as its last argument.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails modelCourseDetails, int adapterPosition, View view);

        void onEnrollClick(ModelCourseDetails modelCourseDetails, int adapterPosition, View view);

        void onRequestClick(ModelCourseDetails modelCourseDetails, int adapterPosition, View view);
    }
}
