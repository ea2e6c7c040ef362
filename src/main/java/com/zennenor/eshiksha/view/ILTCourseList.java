/*
 * Shows a paged list of instructor-led schedules fetched from the course API, and opens a
 * schedule's detail screen on tap. onCreate binds the views, builds the API client and the
 * authorization header from the stored login, then calls getList. getList either requests the
 * current page or, when offline, shows a dialog whose OK button closes the screen. Each non-empty
 * page is appended to scheduleDetailsList, which the adapter shares, and a load-more callback
 * raises index and fetches again; filterList restarts from page 1 with an empty list. The static
 * filter and search strings feed every request and are reset to the "null" marker in onDestroy.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterILTCourseDetail;
import com.zennenor.eshiksha.adapter.OnLoadMoreListener;
import com.zennenor.eshiksha.dialog.CourseAttedanceFilterDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelScheduleILTRequest;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;

public class ILTCourseList extends ActivityBase {

  @BindView(R.id.recycleILTCourses)
  RecyclerView mRecycleILTCourses;

  @BindView(R.id.progressBar)
  ProgressBar mProgressBar;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.noILTCourse)
  AppCompatTextView mNoILTCourse;

  @BindView(R.id.filterCourses)
  AppCompatImageView filterCourses;

  /**
   * Authorization header value: the token type and the access token joined by one space, so type
   * "Bearer" and token "xyz" give "Bearer xyz". It stays null if the session lookup in onCreate
   * fails.
   */
  String access_token;
  APIInterface courseBaseAPIService;
  private AdapterILTCourseDetail adapterILTCourseDetail;
  /**
   * Backing list handed to the adapter, so adds, removes and clears here change what the
   * RecyclerView shows once the adapter is notified.
   */
  private List<ModelScheduleNewDetails> scheduleDetailsList = new ArrayList<>();
  /**
   * Page number sent with the next request. It starts at 1, is raised by load more and is reset by
   * filterList.
   */
  int index = 1;
  int pageSize = 10;
  /**
   * Static, so it can be set from outside this activity. The literal string "null" and the empty
   * string both mean no filter, and then nothing is sent.
   */
  public static String filter= "null";
  public static  String search="null";
  /**
   * Reset to false in onDestroy together with filter and search.
   */
  public static boolean showdata;

  /**
   * Requests page index with pageSize rows. Retrofit's enqueue delivers the reply to the callback
   * on the main thread.
   */
  private void getILTCourseList() {
    mProgressBar.setVisibility(View.VISIBLE);
    ModelScheduleILTRequest modelScheduleILTRequest = new ModelScheduleILTRequest();
    modelScheduleILTRequest.setPage(index);
    modelScheduleILTRequest.setPageSize(pageSize);
    // Whitespace is stripped from the filter before sending, so a value "A B" goes out as "AB".
    // The search text is sent unchanged.
    if(!filter.isEmpty() && !filter.equals("null")){
      modelScheduleILTRequest.setSearch(filter.replaceAll("\\s+", ""));
    }
    if(!search.isEmpty() && !search.equals("null")){
      modelScheduleILTRequest.setSearchText(search);
    }
    // The show-all flag is sent as the text "true", not as a boolean.
    modelScheduleILTRequest.setShowAllData(String.valueOf(true));
    Call<List<ModelScheduleNewDetails>> modelScheduleDetailsCall =
            courseBaseAPIService.getNewScheduleList(access_token, modelScheduleILTRequest);
    modelScheduleDetailsCall.enqueue(new Callback<List<ModelScheduleNewDetails>>() {
      @Override
      public void onFailure(Call<List<ModelScheduleNewDetails>> call, Throwable t) {
        // Any network failure shows the server-error toast and closes the screen, even when
        // earlier pages are already loaded.
        mProgressBar.setVisibility(View.GONE);
        try {
          Toast.makeText(ILTCourseList.this, ILTCourseList.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
          ILTCourseList.this.finish();
        } catch (Exception e) {
          e.getLocalizedMessage();
          Toast.makeText(ILTCourseList.this, ILTCourseList.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
          ILTCourseList.this.finish();
        }
      }
      @Override
      public void onResponse(Call<List<ModelScheduleNewDetails>> call,
                             Response<List<ModelScheduleNewDetails>> response) {
        try {
          mProgressBar.setVisibility(View.GONE);
          if (response.code() == 200) {
            if (response.body().size() > 0) {
              mRecycleILTCourses.setVisibility(View.VISIBLE);
              mNoILTCourse.setVisibility(View.GONE);
              // Pages are appended, so a second page of 10 rows makes the list 20 long. The
              // adapter is created on the first non-empty page and only notified after that.
              scheduleDetailsList.addAll(response.body());
              if (adapterILTCourseDetail == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(ILTCourseList.this, LinearLayoutManager.VERTICAL, false);
                mRecycleILTCourses.setLayoutManager(layoutManager);
                adapterILTCourseDetail = new AdapterILTCourseDetail(ILTCourseList.this, scheduleDetailsList, mRecycleILTCourses);
                mRecycleILTCourses.setAdapter(adapterILTCourseDetail);
              } else {
                adapterILTCourseDetail.setLoaded();
                adapterILTCourseDetail.notifyDataSetChanged();
              }
              // Both listeners are set again on every non-empty page.
              adapterILTCourseDetail.setClickListener(new AdapterILTCourseDetail.OnItemClickListener() {
                @Override
                public void onItemClick(ModelScheduleNewDetails scheduleDetails, int position) {
                  try {
                    Intent intent = new Intent(ILTCourseList.this, ILTScheduleList.class);
                    // The tapped schedule is passed as an extra under "scheduleDetails", so the
                    // model must be storable in an Intent.
                    intent.putExtra("scheduleDetails", scheduleDetails);
                    startActivity(intent);
                  } catch (Exception e) {
                  }
                }
              });
              adapterILTCourseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                  // The page number is raised before fetching. If the device is offline, the
                  // dialog in getList ends the activity instead.
                  index++;
                  try {
                    getList();
                  } catch (Exception e) {
                  }
                }
              });
            } else {
              // An empty page means there is no more data. A null entry left at the end of the
              // list is removed and the adapter is told at the old position: with 11 entries and a
              // null last one, index 10 is removed, the size becomes 10, and notifyItemRemoved(10)
              // is sent. With one entry or fewer, nothing is removed.
              if (adapterILTCourseDetail == null || adapterILTCourseDetail.getItemCount() != 0) {
                if (scheduleDetailsList.size() > 1) {
                  if (scheduleDetailsList.get(scheduleDetailsList.size() - 1) == null) {
                    scheduleDetailsList.remove(scheduleDetailsList.size() - 1);
                    adapterILTCourseDetail.notifyItemRemoved(scheduleDetailsList.size());
                  }
                }
              }
            }
          } else if (response.code() == 204) {
            if (adapterILTCourseDetail == null || adapterILTCourseDetail.getItemCount() != 0) {
              if (scheduleDetailsList.size() > 1) {
                if (scheduleDetailsList.get(scheduleDetailsList.size() - 1) == null) {
                  scheduleDetailsList.remove(scheduleDetailsList.size() - 1);
                  adapterILTCourseDetail.notifyItemRemoved(scheduleDetailsList.size());
                }
              }
            }
          }

          // The empty-state text shows when no adapter exists yet, meaning no non-empty page has
          // arrived, or when the adapter reports no items.
          if (adapterILTCourseDetail != null) {
            if (adapterILTCourseDetail.getItemCount() > 0) {
              mNoILTCourse.setVisibility(View.GONE);
            } else {
              mNoILTCourse.setVisibility(View.VISIBLE);
            }
          } else {
            mNoILTCourse.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          mProgressBar.setVisibility(View.GONE);
          e.getLocalizedMessage();
          Toast.makeText(ILTCourseList.this, ILTCourseList.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
          ILTCourseList.this.finish();
        }
      }
    });
  }

  private void setScreen(){
    LinearLayoutManager layoutManager = new LinearLayoutManager(ILTCourseList.this, LinearLayoutManager.VERTICAL, false);
    adapterILTCourseDetail = new AdapterILTCourseDetail(ILTCourseList.this, scheduleDetailsList, mRecycleILTCourses);
    mRecycleILTCourses.setLayoutManager(layoutManager);
    mRecycleILTCourses.setAdapter(adapterILTCourseDetail);
    adapterILTCourseDetail.setClickListener(new AdapterILTCourseDetail.OnItemClickListener() {
      @Override
      public void onItemClick(ModelScheduleNewDetails scheduleDetails, int position) {
        try {
          Intent intent = new Intent(ILTCourseList.this, ILTScheduleList.class);
          intent.putExtra("scheduleDetails", scheduleDetails);
          startActivity(intent);
        } catch (Exception e) {
        }
      }
    });
    adapterILTCourseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        index++;
        try {
          getList();
        } catch (Exception e) {
        }
      }
    });
  }

  /**
   * Restarts paging at page 1 with an empty list. The RecyclerView stays hidden until a non-empty
   * page makes it visible again.
   */
  public void filterList(){
    try {
      index=1;
      mRecycleILTCourses.setVisibility(View.GONE);
      scheduleDetailsList.clear();
      getList();
    } catch (Exception e) {
    }
  }

  public void getList(){
    // When offline, no request is made, and the alert's only button closes the activity.
    if (Connectivity.isConnected(ILTCourseList.this)) {
      getILTCourseList();
    } else {
      ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
      modelAlertDialog.setSuccess(false);
      modelAlertDialog.setInfo(false);
      modelAlertDialog.setAlertTitle(ILTCourseList.this.getResources().getString(R.string.noConnection));
      modelAlertDialog.setAlertMsg(ILTCourseList.this.getResources().getString(R.string.noInternet));
      modelAlertDialog.setPositiveEnabled(true);
      modelAlertDialog.setNegativeEnabled(false);
      modelAlertDialog.setNeutralEnabled(false);
      modelAlertDialog.setTextPositiveBtn(ILTCourseList.this.getResources().getString(R.string.ok));

      final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTCourseList.this, modelAlertDialog);
      customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Back or an outside touch dismisses the alert without finishing the activity, which leaves
      // the screen open with whatever is already loaded.
      customAlertDialog.setCancelable(true);
      customAlertDialog.setCanceledOnTouchOutside(true);
      customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
        @Override
        public void onClick() {
          customAlertDialog.dismiss();
          ILTCourseList.this.finish();
        }
      });
      customAlertDialog.show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ilt_schedule_list);
    ButterKnife.bind(this);
    // FLAG_SECURE keeps the window out of screenshots and screen recordings while the app-wide
    // switch is on.
    if (StaticValues.IS_SCREENSHOT_DISABLED) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
              WindowManager.LayoutParams.FLAG_SECURE);
    }
    toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    try {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
    } catch (Exception e) {
    }
    try {
      // If the session holds no login, the exception is swallowed and access_token stays null.
      courseBaseAPIService =
              ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
      access_token = SessionStore.modelLoginResponse.getToken_type() + ' ' +
              SessionStore.modelLoginResponse.getAccess_token();
    } catch (Exception e) {
      e.getLocalizedMessage();
    }

    try {
      // The first page loads right away, since index starts at 1.
      getList();
    } catch (Exception e) {
    }

    filterCourses.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          // Cancel and outside touch are off, so the filter dialog can only be closed from its own
          // controls.
          CourseAttedanceFilterDialog attedanceFilterDialog = new CourseAttedanceFilterDialog(ILTCourseList.this);
          attedanceFilterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          attedanceFilterDialog.setCancelable(false);
          attedanceFilterDialog.setCanceledOnTouchOutside(false);
          attedanceFilterDialog.show();
        } catch (Exception e) {
          e.getLocalizedMessage();
        }
      }
    });
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The static filter state outlives the activity, so it is reset here. Otherwise the next
    // instance would start with the old filter and search.
    search= "null";
    filter= "null";
    showdata=false;
  }
}
