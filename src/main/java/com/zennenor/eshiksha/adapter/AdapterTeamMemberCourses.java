/*
 * Renders a team member's courses in a RecyclerView and asks for more data as the user nears the
 * end of the list. A null entry in the list stands for a progress row. getItemViewType maps it to
 * VIEW_PROGRESS, so onCreateViewHolder inflates the item_progress layout for it, while non-null
 * entries get a course card. The constructor adds a scroll listener that fires onLoadMore and then
 * sets loading, which blocks further requests until the owner calls setLoaded. Binding a course
 * fills its code, title, status, type and dates. It then picks a thumbnail URL from the shape of
 * the stored path and loads it with Glide.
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
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelUserCourse;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

public class AdapterTeamMemberCourses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ModelUserCourse> modelUserCourseList;

    /**
     * Load-more fires when the last visible position is within this many rows of the end. With 30
     * items it fires once the last visible position reaches 20 (30 <= 20 + 10), but not at 19.
     */
    private int visibleThreshold = 10;
    /**
     * Both values are refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when a load is requested and cleared only by setLoaded, so continued scrolling does not
     * trigger repeated loads.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * View type ids. VIEW_PROGRESS marks null list entries, VIEW_ITEM marks course entries.
     */
    private final int VIEW_ITEM = 1,VIEW_PROGRESS = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView codeValue, courseType, courseTitle,statusValue, startDateValue, completionDateValue;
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

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders are created by view type, so any holder that is not a course holder is the
        // progress row. Binding it only makes its bar indeterminate.
        if (holder instanceof AdapterTeamMemberCourses.MyViewHolder) {

            ModelUserCourse modelUserCourse = modelUserCourseList.get(position);

            AdapterTeamMemberCourses.MyViewHolder myViewHolder = (AdapterTeamMemberCourses.MyViewHolder) holder;

            myViewHolder.codeValue.setText(modelUserCourse.getCode());
            myViewHolder.courseTitle.setText(modelUserCourse.getTitle());
            // A raw status of "NotStarted", in any letter case, is shown with a space. Every other
            // status is shown as received.
            if (modelUserCourse.getStatus().equalsIgnoreCase("NotStarted")) {
                myViewHolder.statusValue.setText("Not Started");
            }else {
                myViewHolder.statusValue.setText(modelUserCourse.getStatus());
            }

            setCourseType(myViewHolder.courseType, modelUserCourse.getCourseType());

            // The same placeholder is shown while an image loads and when the load fails.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.swayam_placeholder)
                    .placeholder(R.mipmap.swayam_placeholder);

            // With no thumbnail path no image is requested and the placeholder is shown.
            if (modelUserCourse.getThumbnailPath() != null && modelUserCourse.getThumbnailPath().length() > 0) {

                    // matches needs the whole first segment to equal "assets". So
                    // "assets/img/a.png" has "assets" as its first segment and is loaded as
                    // IMAGE_BASE_URL followed by the full path.
                    String[] trheeParts = modelUserCourse.getThumbnailPath().split("/");
                    String name = trheeParts[trheeParts.length - 1];
                    String path = modelUserCourse.getThumbnailPath().substring(0, (modelUserCourse.getThumbnailPath().length() - name.length()));

                    if ((trheeParts[0].matches("assets"))) {
                        String imageURL = ServiceClass.IMAGE_BASE_URL + modelUserCourse.getThumbnailPath();
                        Glide.with(mContext).load(imageURL).apply(requestOptions).into(myViewHolder.courseImage);

                        String imageUrl = "https://uat.portal.example/" + modelUserCourse.getThumbnailPath();
                    } else {
                        String[] threeParts = modelUserCourse.getThumbnailPath().split("://");
                        String imageName = threeParts[threeParts.length - 1];


                        String imOnlyPath = modelUserCourse.getThumbnailPath().substring(0, (modelUserCourse.getThumbnailPath().length() - imageName.length()));
                        if (imOnlyPath.matches("https://")) {
                            String path1 = modelUserCourse.getThumbnailPath();
                            // With blob storage, point the thumbnail at the content base URL
                            if (SessionStore.blobStorageStatus) {
                                // The checks run in order and the first match wins. A URL that
                                // already contains the content base URL is kept. If no check
                                // matches, or blob storage is off, the URL is loaded unchanged.
                                if (modelUserCourse.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    path1 = modelUserCourse.getThumbnailPath();
                                } else if (modelUserCourse.getThumbnailPath().contains(":10000")) {
                                    path1 = modelUserCourse.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (modelUserCourse.getThumbnailPath().contains("/org-content/")) {
                                    path1 = modelUserCourse.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                            }
                            Glide.with(mContext).load(path1).apply(requestOptions).into(myViewHolder.courseImage);
                        } else {
                            // The pattern is a regex, so each dot matches any character; a path
                            // that does not split, for example a plain http URL, shows the
                            // placeholder.
                            String[] split = modelUserCourse.getThumbnailPath().split("../../..");
                            if (split.length < 2) {
                                // Clearing cancels any pending Glide request on a recycled view,
                                // so an image from a previously bound row cannot arrive later and
                                // replace the placeholder.
                                Glide.with(mContext).clear(myViewHolder.courseImage);
                                myViewHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
                            } else {
                                // Only the text after the first match is used.
                                // "../../../uploads/a.png" splits into "" and "/uploads/a.png", so
                                // gogatePath is "/uploads/a.png". Any later pieces are ignored.
                                String gogatePath = split[1];
                                String remotThumbnail;
                                // For one specific organisation name the image host is a fixed
                                // address rather than IMAGE_BASE_URL.
                                if (SessionStore.ORG_NAME.equalsIgnoreCase("tvscredit")) {
                                    remotThumbnail = "https://lms-uat.client.example" + gogatePath;
                                } else {
                                    // removeEnd strips a single trailing slash from the base URL,
                                    // so joining it with a gogatePath that starts with "/" does
                                    // not produce a double slash.
                                    remotThumbnail = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + gogatePath;
                                }
                                Glide.with(mContext).load(remotThumbnail).apply(requestOptions).into(myViewHolder.courseImage);

                                String imageUrl = "https://portal.example" + gogatePath;
                            }
                        }

                    }

            } else {
                Glide.with(mContext).clear(myViewHolder.courseImage);
                myViewHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
            }

            // A null or empty start date shows "-". Otherwise the server text in "yyyy-MM-dd
            // HH:mm:ss" form is reformatted to day, short month name and year.
            if (modelUserCourse.getCourseStartDate() != null) {
                if (modelUserCourse.getCourseStartDate().length() > 0) {
                    String getStartDate = CommonFunctions.getDateFromDiffFormat(modelUserCourse.getCourseStartDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                    myViewHolder.startDateValue.setText(getStartDate);
                } else {
                    myViewHolder.startDateValue.setText("-");
                }
            }
            else {
                myViewHolder.startDateValue.setText("-");
            }

            // The completion date follows the same rules as the start date.
            if (modelUserCourse.getCourseCompleteDate() != null) {
                if (modelUserCourse.getCourseCompleteDate().length() > 0) {
                    String getCompleteDate = CommonFunctions.getDateFromDiffFormat(modelUserCourse.getCourseCompleteDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
                    myViewHolder.completionDateValue.setText(getCompleteDate);
                } else {
                    myViewHolder.completionDateValue.setText("-");
                }
            }
            else {
                myViewHolder.completionDateValue.setText("-");
            }

        } else {
            ((AdapterTeamMemberCourses.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry means the list holds a loading marker at this position, so it is drawn as
        // the progress row.
        return modelUserCourseList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        RecyclerView.ViewHolder vh;

        if (viewType == VIEW_ITEM) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_details, parent, false);

            vh = new AdapterTeamMemberCourses.MyViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            vh = new AdapterTeamMemberCourses.ProgressViewHolder(v);
        }

        return vh;
    }

    public AdapterTeamMemberCourses(Context mContext, List<ModelUserCourse> modelUserCourseList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.modelUserCourseList = modelUserCourseList;

        // Automatic paging is wired up only when the layout manager is a LinearLayoutManager or a
        // subclass of it. With any other layout manager no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 25 items and last visible position 15, 25 <= 25 holds and a
                    // load is requested. Nothing more is requested while loading stays true.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // loading is set even when no listener is registered, so paging stays off
                        // until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * The type is lowercased before matching, so "WEBINAR" and "webinar" give the same label.
     * "assessment" and "certification" share one label. An unlisted type leaves whatever text the
     * view already holds.
     */
    private void setCourseType(TextView courseType, String course_type) {
        switch (course_type.toLowerCase()) {
            case "webinar":
                courseType.setText(mContext.getResources().getString(R.string.webinar));
                break;
            case "elearning":
                courseType.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "classroom":
                courseType.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "assessment":
            case "certification":
                courseType.setText(mContext.getResources().getString(R.string.assessment));
                break;
            case "blended":
                courseType.setText(mContext.getResources().getString(R.string.blended));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelUserCourseList.size();
    }

    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
