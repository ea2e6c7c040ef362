/*
 * Lists a user's past courses with title, type, start and completion dates, score, result,
 * certificate icon and thumbnail, and supports paged loading. Each constructor attaches a scroll
 * listener to the given RecyclerView. That listener calls OnLoadMoreListener.onLoadMore once the
 * last visible row comes within visibleThreshold of the end, and then sets loading. The caller
 * adds rows, notifies the adapter and calls setLoaded to re-arm it. Card and rating taps go to the
 * OnItemClickListener, and a certificate tap opens CertificateActivity directly. dev_plan picks
 * the row layout.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.CourseEnrollModule;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CertificateActivity;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

public class AdapterLearningHistoryCourses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Intent extra name under which the certificate click passes the course id to
   * CertificateActivity.
   */
  public static String COURSE_ID_KEY = "CourseID";
  private List<ModelCourseDetails> courseDetailsList;
  private Context mContext;
  private String isCatalogueShow;
  private CourseEnrollModule courseEnrollModule;
  private OnItemClickListener mListener;
  /**
   * Set true by the scroll listener when it asks for more rows, and cleared only by setLoaded, so
   * no further request happens until the caller reports the page as loaded.
   */
  private boolean loading;
  private OnLoadMoreListener onLoadMoreListener;
  private final int VIEW_ITEM = 1;
  private final int VIEW_PROGRESS = 0;
  private boolean fromExternal = false;
  private boolean dev_plan = false;
  private boolean linearapproach = false;

  /**
   * Example: with 20 items and last visible position 15, 20 <= 15 + 5 and a load is requested. At
   * position 14, 20 > 19 and nothing happens.
   */
  private int visibleThreshold = 5;
  private int lastVisibleItem, totalItemCount;

  public AdapterLearningHistoryCourses(
          Context mContext,
          List<ModelCourseDetails> courseDetailsList,
          RecyclerView recyclerView,
          String isCatalogueShow,
          CourseEnrollModule courseEnrollModule) {
    this.mContext = mContext;
    this.courseDetailsList = courseDetailsList;
    this.isCatalogueShow = isCatalogueShow;
    this.courseEnrollModule = courseEnrollModule;

    // The listener is attached only if the list already has rows and the manager is a
    // LinearLayoutManager, so an adapter built with an empty list never requests more pages.
    if (courseDetailsList.size() > 0) {
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

        final LinearLayoutManager linearLayoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(
            new RecyclerView.OnScrollListener() {
              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // onScrolled runs on every scroll step, and the loading check stops repeated
                // requests while one page is pending. loading becomes true even when no listener
                // is set.
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                  // End has been reached
                  if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                  }
                  loading = true;
                }
              }
            });
      }
    }
  }

  /**
   * Same as the first constructor, but also records fromExternal.
   */
  public AdapterLearningHistoryCourses(
          Context mContext,
          List<ModelCourseDetails> courseDetailsList,
          RecyclerView recyclerView,
          String isCatalogueShow,
          CourseEnrollModule courseEnrollModule,
          boolean fromExternal) {
    this.mContext = mContext;
    this.courseDetailsList = courseDetailsList;
    this.isCatalogueShow = isCatalogueShow;
    this.courseEnrollModule = courseEnrollModule;
    this.fromExternal = fromExternal;

    if (courseDetailsList.size() > 0) {
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

        final LinearLayoutManager linearLayoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(
            new RecyclerView.OnScrollListener() {
              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                  // End has been reached
                  if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                  }
                  loading = true;
                }
              }
            });
      }
    }
  }

  /**
   * Unlike the other constructors, this one leaves courseEnrollModule unset; dev_plan here selects
   * the row layout.
   */
  public AdapterLearningHistoryCourses(
          Context mContext,
          List<ModelCourseDetails> courseDetailsList,
          RecyclerView recyclerView,
          String isCatalogueShow,
          boolean dev_plan,
          boolean linearapproach) {
    this.mContext = mContext;
    this.courseDetailsList = courseDetailsList;
    this.isCatalogueShow = isCatalogueShow;
    this.dev_plan = dev_plan;
    this.linearapproach = linearapproach;


    if (courseDetailsList.size() > 0) {
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

        final LinearLayoutManager linearLayoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(
            new RecyclerView.OnScrollListener() {
              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                  // End has been reached
                  if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                  }
                  loading = true;
                }
              }
            });
      }
    }
  }

  /**
   * Matches the type in lower case and shows the localized label; "certification" and "assessment"
   * share one label. An unmatched value leaves the view's current text as it is.
   */
  private void setCourseType(TextView courseType, String courseTypeName) {
    switch (courseTypeName.toLowerCase()) {
      case "elearning":
        courseType.setText(mContext.getResources().getString(R.string.elearning));
        break;
      case "blended":
        courseType.setText(mContext.getResources().getString(R.string.blended));
        break;
      case "classroom":
        courseType.setText(mContext.getResources().getString(R.string.classroom));
        break;
      case "webinar":
        courseType.setText(mContext.getResources().getString(R.string.webinar));
        break;
      case "vilt":
        courseType.setText(mContext.getResources().getString(R.string.vilt_title));
        break;
      case "certification":
        courseType.setText(mContext.getResources().getString(R.string.assessment));
        break;
      case "assessment":
        courseType.setText(mContext.getResources().getString(R.string.assessment));
        break;
    }
  }

  @Override
  public int getItemCount() {
    return courseDetailsList.size();
  }

  @Override
  public void onBindViewHolder(
          RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof MyViewHolder) {
      final ModelCourseDetails courseDetails = courseDetailsList.get(position);
      MyViewHolder myViewHolder = (MyViewHolder) holder;
      myViewHolder.course_details.setText(courseDetails.getTitle());
      // A missing, empty or literal "null" course type skips setCourseType.
      if (courseDetails.getCourseType() != null
              && !courseDetails.getCourseType().isEmpty()
              && !courseDetails.getCourseType().equals("null")) {
        setCourseType(myViewHolder.courseType, courseDetails.getCourseType());
      }
      myViewHolder.startdate.setText(CommonFunctions.getHistoryDate(courseDetails.getCourseStartDate()));
      myViewHolder.completionDate.setText(CommonFunctions.getHistoryDate(courseDetails.getCourseCompleteDate()));
      myViewHolder.score.setText(courseDetails.getAssessmentPercentage());
      myViewHolder.result.setText(courseDetails.getAssessmentResult());
      // Visibility is set in both branches because holders are recycled and would otherwise keep
      // the previous row's state.
      if (courseDetails.isCertificateIssued()) {
        myViewHolder.certificate.setVisibility(View.VISIBLE);
      } else {
        myViewHolder.certificate.setVisibility(View.GONE);
      }
      // The listener is replaced on every bind and captures this row's courseDetails, so a tap
      // opens the certificate for the course bound now.
      myViewHolder.certificate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, CertificateActivity.class);
          intent.putExtra(COURSE_ID_KEY, courseDetails.getCourseId());
          mContext.startActivity(intent);
        }
      });


      // The placeholder shows during loading and on failure.
      final RequestOptions requestOptions =
                      new RequestOptions().error(R.mipmap.swayam_placeholder).placeholder(R.mipmap.swayam_placeholder);
      try {

        // The path is handled in one of three forms: a relative path whose first segment is
        // "assets", an absolute https URL, or anything else.
        if (courseDetails.getThumbnailPath().length() > 0) {
          try {
            String[] name =
                    courseDetails.getThumbnailPath().split("/");

            String fileName =
                    name[name.length - 1];
            String Substring =
                    courseDetails.getThumbnailPath().substring(
                            0,
                            courseDetails.getThumbnailPath().length() - fileName.length());

            String checkUrl =
                    name[0];
            // matches needs the whole segment to equal the pattern. "assets/img/a.png" gives
            // name[0] "assets" and loads IMAGE_BASE_URL + "assets/img/a.png", while
            // "assets2/x.png" falls through to the next branch.
            if (checkUrl.matches("assets")) {

              String imgurl = ServiceClass.IMAGE_BASE_URL + courseDetails.getThumbnailPath();

              Glide.with(mContext)
                      .load(imgurl)
                      .apply(requestOptions)
                      .into(((MyViewHolder) holder).thumbnail);

            } else {

              String[] names =
                      courseDetails.getThumbnailPath().split("://");
              String afterScheme =
                      names[names.length - 1];
              String scheme =
                      courseDetails.getThumbnailPath().substring(
                              0,
                              courseDetails.getThumbnailPath().length() - afterScheme.length());

              if (scheme.matches("https://")) {

                // With blob storage, point storage-style paths at the content host
                String url1 = courseDetails.getThumbnailPath();
                // Rewrite order: a URL that already contains CONTENT_TRIM_BASE_URL is kept.
                // Otherwise ":10000/" is replaced; failing that, "/org-content/" is replaced; a
                // URL with none of these loads unchanged. replaceAll reads the replacement as
                // regex replacement syntax, so a '$' or '\' in CONTENT_TRIM_BASE_URL would be
                // interpreted.
                if (SessionStore.blobStorageStatus) {
                  if (courseDetails.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                    url1 = courseDetails.getThumbnailPath();
                  } else {
                    if (courseDetails.getThumbnailPath().contains(":10000")) {
                      url1 =
                              courseDetails.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                    } else {
                      if (courseDetails.getThumbnailPath().contains("/org-content/")) {
                        url1 =
                                courseDetails.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                      }
                    }
                  }
                }


                Glide.with(mContext).load(url1).apply(requestOptions).into(((MyViewHolder) holder).thumbnail);
              } else {

                // This pattern is a regex, so each '.' matches any character. pathParts[1] is the text
                // after the first match. A path with no match throws
                // ArrayIndexOutOfBoundsException, which the inner catch absorbs.
                String[] pathParts =
                        courseDetails.getThumbnailPath().split("../../..");

                // The remainder after the matched prefix is appended to IMAGE_BASE_URL and "/"
                // combined by StringUtils.removeEnd.
                String url1 = StringUtils.removeEnd(ServiceClass.IMAGE_BASE_URL, "/") + pathParts[1];

                Glide.with(mContext).load(url1).apply(requestOptions).into(((MyViewHolder) holder).thumbnail);
              }
            }
          } catch (Exception e) {
            e.getMessage().toString();
          }

        } else {
          ((MyViewHolder) holder)
                  .thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
        }

      } catch (Exception e) {
        e.getMessage().toString();
      }
    } else {
      ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
          ViewGroup parent, int viewType) {
    View itemView;
    // Both layouts go into MyViewHolder, so each must contain cardCourseDetails and rating, which
    // get click listeners unconditionally.
    if (dev_plan) {
      itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_all_dev_courses, parent, false);
    } else {
      itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_learning_history_courses, parent, false);
    }
    return new AdapterLearningHistoryCourses.MyViewHolder(itemView);
  }

  /**
   * mListener is read at tap time, so it can be set after binding; while it is null, taps do
   * nothing.
   */
  public void setClickListener(OnItemClickListener itemClickListener) {
    this.mListener = itemClickListener;
  }

  /**
   * Call after each page has been added, or the scroll listener will not ask for another.
   */
  public void setLoaded() {
    loading = false;
  }

  /**
   * Read on every scroll step, so it may be set after construction.
   */
  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    this.onLoadMoreListener = onLoadMoreListener;
  }

  public void updateCatalogueFlag(String isCatalogueShow) {
    this.isCatalogueShow = isCatalogueShow;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView course_details, courseType, startdate, completionDate, score, result;

    CardView cardCourseDetails;
    AppCompatImageView rating, certificate;

    ImageView thumbnail;

    public MyViewHolder(View view) {
      super(view);
      course_details = view.findViewById(R.id.course_details);
      courseType = view.findViewById(R.id.courseType);
      startdate = view.findViewById(R.id.startdate);
      completionDate = view.findViewById(R.id.completionDate);
      score = view.findViewById(R.id.score);
      courseType = view.findViewById(R.id.courseType);
      result = view.findViewById(R.id.result);
      cardCourseDetails = view.findViewById(R.id.cardCourseDetails);
      thumbnail = view.findViewById(R.id.courseImage);
      certificate = view.findViewById(R.id.certificate);
      rating = view.findViewById(R.id.rating);

      // getAdapterPosition is read at tap time, so the item is the one bound then. Any exception
      // from the callback or from indexing the list is swallowed here.
      cardCourseDetails.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // getAdapterPosition returns -1 while the row is not bound to a position, which
                  // the position >= 0 check filters out.
                  int position = getAdapterPosition();

                  try {
                    if (mListener != null && position >= 0) {
                      mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                    }
                  } catch (Exception ignored) {

                  }
                }
              });

      // Passes the same thumbnail view that the card tap passes to onItemClick.
      rating.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  int position = getAdapterPosition();

                  if (mListener != null && position >= 0) {
                    mListener.onRatingClick(courseDetailsList.get(position), position, thumbnail);
                  }
                }
              });

    }
  }

  /**
   * Expects a view with id progressBar; binding sets it indeterminate.
   */
  public static class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
      super(v);
      progressBar = v.findViewById(R.id.progressBar);
    }
  }


  /**
   * Card taps arrive as onItemClick and rating taps as onRatingClick, each with the course, its
   * adapter position and the row's thumbnail view.
   */
  public interface OnItemClickListener {
    void onItemClick(ModelCourseDetails courseDetails, int layoutPosition, View itemView);

    void onEnrollClick(ModelCourseDetails courseDetails, int layoutPosition, View itemView);

    void onRequestClick(ModelCourseDetails courseDetails, int layoutPosition, View itemView);

    void onRatingClick(ModelCourseDetails courseDetails, int layoutPosition, View itemView);
  }
}
