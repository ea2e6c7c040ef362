/*
 * Binds a list of course records to a RecyclerView: a null entry in the list shows as a spinning
 * progress row, and every other entry shows as a course card with code, title, status, type,
 * thumbnail and start and completion dates. The constructor installs a scroll listener that checks
 * how close the last visible row is to the end. When it is close enough, the listener calls the
 * registered OnLoadMoreListener and sets a loading flag that blocks further calls. Only setLoaded
 * clears that flag, so no further page is requested until a caller invokes it after new rows
 * arrive. For each card the thumbnail path picks one of several URL-building rules before Glide
 * loads it.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterUserCourses extends RecyclerView.Adapter {
    private Context mContext;
    private List<ModelCourseDetails> modelUserCourseList;
    /**
     * True from the moment a load-more is triggered until setLoaded runs; while it is true,
     * scrolling requests nothing.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * How many rows before the end the last visible row may be when more data is requested.
     */
    private int visibleThreshold = 10;
    /**
     * View types: getItemViewType returns VIEW_ITEM for a course and VIEW_PROGRESS for a null
     * entry.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    /**
     * Refreshed on every scroll event and read only by the scroll listener.
     */
    private int lastVisibleItem, totalItemCount;

    /**
     * Holds the views of one course card from item_course_details, looked up once per inflated
     * view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView codeValue, courseType, courseTitle, statusValue, startDateValue, completionDateValue;
        public AppCompatImageView courseImage;

        public MyViewHolder(View view) {
            super(view);
            codeValue = view.findViewById(R.id.codeValue);
            courseType = view.findViewById(R.id.courseType);
            courseTitle = view.findViewById(R.id.courseTitle);
            statusValue = view.findViewById(R.id.statusValue);
            startDateValue = view.findViewById(R.id.startDateValue);
            completionDateValue = view.findViewById(R.id.completionDateValue);
            courseImage = view.findViewById(R.id.courseImage);
        }
    }

    /**
     * Holds the spinner shown for a null list entry.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public AdapterUserCourses(Context context, List<ModelCourseDetails> modelUserCourseList, RecyclerView recyclerView) {
        this.mContext = context;
        this.modelUserCourseList = modelUserCourseList;

        // The listener is added only when the layout manager is a LinearLayoutManager
        // (GridLayoutManager, a subclass, also qualifies); with any other manager, or none set
        // yet, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 30 rows and the last visible row at position 20, 30 <= 20 +
                    // 10, so more is requested; at position 19 it is not.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so setLoaded is still needed
                        // before any later call can happen.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than VIEW_ITEM gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_details, parent, false);
            viewHolder = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Maps the lower-cased type to a localized label, and "assessment" and "certification" share
     * one label. The type must be non-null, and an unrecognised value leaves the view's current
     * text, which on a recycled row is the previous course's label.
     */
    private void setCourseType(TextView textView, String type) {
        String courseType = type.toLowerCase();
        switch (courseType) {
            case "elearning":
                textView.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "classroom":
                textView.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "webinar":
                textView.setText(mContext.getResources().getString(R.string.webinar));
                break;
            case "blended":
                textView.setText(mContext.getResources().getString(R.string.blended));
                break;
            case "assessment":
            case "certification":
                textView.setText(mContext.getResources().getString(R.string.assessment));
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdapterUserCourses.MyViewHolder) {
            ModelCourseDetails modelUserCourses = modelUserCourseList.get(position);
            AdapterUserCourses.MyViewHolder myViewHolder = (AdapterUserCourses.MyViewHolder) holder;

            myViewHolder.codeValue.setText(modelUserCourses.getCode());
            myViewHolder.courseTitle.setText(modelUserCourses.getTitle());


            // The status must be non-null; "NotStarted" in any case is shown with a space, and
            // every other status is shown as received.
            if (modelUserCourses.getStatus().equalsIgnoreCase("NotStarted")) {
                myViewHolder.statusValue.setText("Not Started");
            } else {
                myViewHolder.statusValue.setText(modelUserCourses.getStatus());
            }

            setCourseType(myViewHolder.courseType,modelUserCourses.getCourseType());


            // The placeholder is shown while the image loads and if the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.swayam_placeholder).error(R.mipmap.swayam_placeholder);

            // A null or empty thumbnail path shows the placeholder.
            if (modelUserCourses.getThumbnailPath() != null) {
                if (modelUserCourses.getThumbnailPath().length() > 0) {

                    String[] filevalues = modelUserCourses.getThumbnailPath().split("/");
                    String fileName = filevalues[filevalues.length - 1];
                    String url = modelUserCourses.getThumbnailPath().substring(0, modelUserCourses.getThumbnailPath().length() - fileName.length());
                    String image_url = null;

                    // matches requires the whole first segment to equal "assets", so a relative
                    // path such as assets/img/a.png is appended to IMAGE_BASE_URL; a leading slash
                    // makes the first segment empty and skips this rule.
                    if (filevalues[0].matches("assets")) {
                        image_url = ServiceClass.IMAGE_BASE_URL + modelUserCourses.getThumbnailPath();
                        Glide.with(mContext).load(image_url).apply(options).into(myViewHolder.courseImage);
                        new StringBuilder().append("https://uat.portal.example/").append(modelUserCourses.getThumbnailPath());
                    } else {

                        String[] part = modelUserCourses.getThumbnailPath().split("://");
                        String afterScheme = part[part.length - 1];
                        String scheme = modelUserCourses.getThumbnailPath().substring(0, modelUserCourses.getThumbnailPath().length() - afterScheme.length());

                        if (scheme.matches("https://")) {

                            image_url = modelUserCourses.getThumbnailPath();
                            // With blob storage on, a URL that does not already contain
                            // CONTENT_TRIM_BASE_URL has every ":10000/" replaced by that base, or
                            // failing that every "/org-content/"; a URL with neither marker is
                            // loaded unchanged.
                            if (SessionStore.blobStorageStatus) {
                                if (modelUserCourses.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    image_url = modelUserCourses.getThumbnailPath();
                                } else {
                                    if (modelUserCourses.getThumbnailPath().contains(":10000")) {
                                        image_url = modelUserCourses.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                    } else if (modelUserCourses.getThumbnailPath().contains("/org-content/")) {
                                        image_url = modelUserCourses.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                    }
                                }
                            }
                            Glide.with(mContext).load(image_url).apply(options).into(myViewHolder.courseImage);
                        } else {
                            // split takes a regular expression, so each "." matches any character.
                            // A path that contains no such run, for example a plain http URL,
                            // shows the placeholder.
                            String[] split = modelUserCourses.getThumbnailPath().split("../../..");

                            // Fewer than two parts means there was no match; otherwise only the
                            // text after the first match is kept, so ../../../uploads/a.png splits
                            // into an empty string and /uploads/a.png.
                            if (split.length < 2) {
                                // clear cancels any load still pending on this recycled view, so
                                // it cannot replace the placeholder afterwards.
                                Glide.with(mContext).clear(myViewHolder.courseImage);
                                myViewHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
                            } else {
                                // One organisation name, compared ignoring case, uses its own
                                // fixed host; every other organisation uses IMAGE_BASE_URL.
                                if (SessionStore.ORG_NAME.equalsIgnoreCase("tvscredit")) {
                                    image_url = "https://lms-uat.example" + split[1];
                                } else {
                                    // split[1] starts with a slash, so a trailing slash is removed
                                    // from the base to avoid a double slash.
                                    image_url = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + split[1];
                                }

                                Glide.with(mContext).load(image_url).apply(options).into(myViewHolder.courseImage);
                                new StringBuilder().append("https://portal.example").append(split[1]);
                            }
                        }
                    }

                } else {
                    Glide.with(mContext).clear(myViewHolder.courseImage);
                    myViewHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
                }
            } else {
                Glide.with(mContext).clear(myViewHolder.courseImage);
                myViewHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
            }

            // Dates arrive as yyyy-MM-dd HH:mm:ss and CommonFunctions reformats them to dd MMM
            // yyyy; a null or empty date shows a dash.
            if (modelUserCourses.getCourseStartDate() != null) {
                if (modelUserCourses.getCourseStartDate().length() > 0) {
                    String startDate = CommonFunctions.getDateFromDiffFormat(modelUserCourses.getCourseStartDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                    myViewHolder.startDateValue.setText(startDate);
                } else {
                    myViewHolder.startDateValue.setText("-");
                }
            } else {
                myViewHolder.startDateValue.setText("-");
            }

            // Same conversion and dash fallback as the start date.
            if (modelUserCourses.getCourseCompleteDate() != null) {
                if (modelUserCourses.getCourseCompleteDate().length() > 0) {
                    String completeDate = CommonFunctions.getDateFromDiffFormat(modelUserCourses.getCourseCompleteDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                    myViewHolder.completionDateValue.setText(completeDate);
                } else {
                    myViewHolder.completionDateValue.setText("-");
                }
            } else {
                myViewHolder.completionDateValue.setText("-");
            }


        } else {
            ((AdapterUserCourses.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Clears the loading flag so the next scroll near the end can request another page; call it
     * after each load finishes.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // The count includes null progress entries.
        return modelUserCourseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes the progress row, and onBindViewHolder relies on this to choose
        // which holder type to cast to.
        return modelUserCourseList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
