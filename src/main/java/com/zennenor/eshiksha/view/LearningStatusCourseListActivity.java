/*
 * Shows a list of courses for one user, loaded from the course API in one of two ways chosen by
 * the launching intent. Opened from a team context, it pages through a member's courses ten at a
 * time, with an adapter that calls back for each next page. Otherwise it fetches a course list in
 * a single request whose path is built from fixed values. onCreate prepares the API client, the
 * auth value and the intent values; each onResume clears both lists and the paging index and
 * starts a fresh load, or shows an offline dialog that closes the screen.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterTeamMemberCourses;
import com.zennenor.eshiksha.adapter.AdapterUserCourses;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelUserCourse;
import com.zennenor.eshiksha.model.ModelUserCourseRequest;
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
import androidx.appcompat.app.ActionBar;

public class LearningStatusCourseListActivity extends ActivityBase
{

  /**
   * index is the next page number for the team-member request: it starts at 1 and is reset to 1 on
   * every onResume. pageSize is how many courses each such page asks for.
   */
  private int index = 1, pageSize = 10;

  @BindView(R.id.progressBar) ProgressBar mProgressBar;
  @BindView(R.id.recyclerCoursesList) RecyclerView mRecyclerCoursesList;
  @BindView(R.id.noCourse) AppCompatTextView mNoCourse;
  @BindView(R.id.toolbar) Toolbar toolbar;

  private APIInterface courseBaseAPIService;
  /**
   * access_token holds the token type and the token joined by one space, and is passed as the
   * first argument of every API call. userID comes from the intent and is only sent in the
   * team-member request.
   */
  private String access_token, userID = "", enryptedId = "";

  private AdapterUserCourses adapterUserCourses;
  private AdapterTeamMemberCourses adapterTeamMemberCourses;

  /**
   * There is one backing list per mode; each adapter is built from its list and is notified after
   * every change to it.
   */
  private List<ModelCourseDetails> modelUserCourseList = new ArrayList<>();
  private List<ModelUserCourse> modelTeamMemberCourse = new ArrayList<>();

  /**
   * Set once in onCreate from the fromTeam extra; it decides which request, list and adapter
   * onResume uses.
   */
  private boolean isFromMyTeam = false;
  String lowerCaseUsername = "";

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_learning_status_course_list);
    ButterKnife.bind(LearningStatusCourseListActivity.this);

    // When the app-wide switch is on, FLAG_SECURE keeps the window's content out of screenshots
    // and off non-secure displays.
    if(StaticValues.IS_SCREENSHOT_DISABLED)
    {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
    // Read from the session's stored login response, which must already be filled in before this
    // screen opens or this line fails.
    access_token = SessionStore.modelLoginResponse.getToken_type() + " "
        + SessionStore.modelLoginResponse.getAccess_token();

    // getExtras() is used without a null check, so the launching intent must carry extras. A
    // missing fromTeam key reads as false and selects the single-request path.
    userID = getIntent().getExtras().getString("UserID");
    isFromMyTeam = getIntent().getExtras().getBoolean("fromTeam");

    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // Any failure while setting up the up arrow, for example a null action bar, is ignored, and
    // the screen still opens without it.
    try
    {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
    }
    catch(Exception e){}
  }

  /**
   * Runs on first show and on every return. With a connection it reloads the list for the chosen
   * mode; otherwise it shows an alert whose OK button closes the screen.
   */
  @Override protected void onResume()
  {
    super.onResume();
    if(Connectivity.isConnected(LearningStatusCourseListActivity.this))
    {
      try
      {
        // onResume runs again on each return to this screen, and each run starts over from the
        // first page with an empty list.
        index = 1;
        modelTeamMemberCourse.clear();
        modelUserCourseList.clear();
        // The adapters are notified right after the clear, so the list shows empty while the new
        // first page loads instead of showing items no longer in the backing list.
        if(adapterTeamMemberCourses != null)
          adapterTeamMemberCourses.notifyDataSetChanged();
        if(adapterUserCourses != null)
          adapterUserCourses.notifyDataSetChanged();
        if(isFromMyTeam)
          getCourseList(userID);
        else
          getCoursesList();
      }
      catch(Exception e)
      {
        // The message is read but neither logged nor shown, so a failure while starting the load
        // leaves the screen without feedback.
        e.getLocalizedMessage();
      }
    }
    else
    {
      // The offline alert has only a positive button, and tapping it dismisses the dialog and
      // finishes the activity. Cancelling by back or by an outside touch just closes the dialog
      // and leaves the empty screen open.
      ModelAlertDialog mDialog = new ModelAlertDialog();
      mDialog.setSuccess(false);
      mDialog.setInfo(false);
      mDialog.setAlertTitle(getResources().getString(R.string.noConnection));
      mDialog.setAlertMsg(getResources().getString(R.string.noInternet));
      mDialog.setPositiveEnabled(true);
      mDialog.setNegativeEnabled(false);
      mDialog.setNeutralEnabled(false);
      mDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

      final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, mDialog);
      customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      customAlertDialog.setCancelable(true);
      customAlertDialog.setCanceledOnTouchOutside(true);
      customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
      {
        @Override public void onClick()
        {
          customAlertDialog.dismiss();
          finish();
        }
      });
      customAlertDialog.show();
    }
  }

  /**
   * Builds the relative path for the non-team request from fixed values only, so it ignores index
   * and pageSize and asks for up to 500 courses at once. It always returns
   * api/v1/mycourses/1/500/null/null/null/null/null/false/, with the literal word null in each
   * filter slot.
   */
  private String buildURL()
  {
    String url;

    int page = 1;
    int size = 500;
    String TopLimit = "null";
    String BottomLimit = "null";
    String courseId = "null";
    String userId = "null";
    String orderBy = "null";
    boolean isDownloaded = false;

    url = "api/v1/mycourses" +
        "/" + page +
        "/" + size +
        "/" + TopLimit +
        "/" + BottomLimit +
        "/" + courseId +
        "/" + userId +
        "/" + orderBy +
        "/" + isDownloaded + "/";
    return url;
  }

  private void getCourseList(String userid)
  {
    // Builds the request body for one page: with index 3 and pageSize 10 it asks for page 3 at ten
    // courses per page, with the catalogue flag off.
    ModelUserCourseRequest userCourse = new ModelUserCourseRequest();
    try
    {
      userCourse.setUserId(userid);
      userCourse.setPage(index);
      userCourse.setPageSize(pageSize);
      userCourse.setShowCatalogue(false);
    }
    catch(Exception e){}

    // The call runs asynchronously, and Retrofit on Android delivers its callbacks on the main
    // thread, which is why they can touch views directly.
    courseBaseAPIService.getUserCourses(access_token, userCourse).enqueue(
        new Callback<List<ModelUserCourse>>()
        {
          // A network failure on any page shows the server error and closes the screen, so a
          // failed later page also discards the pages already shown.
          @Override
          public void onFailure(Call<List<ModelUserCourse>> call, Throwable t)
          {
            try
            {
              Toast.makeText(LearningStatusCourseListActivity.this,
                  getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
              finish();
            }
            catch(Exception ex)
            {
              ex.getLocalizedMessage();
            }
          }

          @Override
          public void onResponse(Call<List<ModelUserCourse>> call,
                                 Response<List<ModelUserCourse>> response)
          {
            mProgressBar.setVisibility(View.GONE);
            try
            {
              // For pages after the first, the last list entry is the null placeholder added by
              // the load-more listener below, and it is removed before new items are added. For
              // example, once page 1 holds 10 courses the listener makes the size 11 and index 2,
              // so this removes position 10 and notifies that position.
              if(index > 1)
              {
                modelTeamMemberCourse.remove(modelTeamMemberCourse.size() - 1);
                adapterTeamMemberCourses.notifyItemRemoved(modelTeamMemberCourse.size());
              }
              if(response.body() != null && response.code() == 200)
              {
                if(response.body().size() > 0)
                {
                  // New courses are appended after the existing ones, so page 2 follows page 1 in
                  // one growing list.
                  modelTeamMemberCourse.addAll(response.body());
                  // The layout manager and adapter are created only on the first non-empty page;
                  // later pages reuse that adapter and only notify it.
                  if(adapterTeamMemberCourses == null)
                  {
                    LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(LearningStatusCourseListActivity.this,
                            RecyclerView.VERTICAL, false);
                    mRecyclerCoursesList.setLayoutManager(linearLayoutManager);

                    adapterTeamMemberCourses =
                        new AdapterTeamMemberCourses(LearningStatusCourseListActivity.this,
                            modelTeamMemberCourse, mRecyclerCoursesList);
                    mRecyclerCoursesList.setAdapter(adapterTeamMemberCourses);
                  }
                  else
                  {
                    adapterTeamMemberCourses.setLoaded();
                    adapterTeamMemberCourses.notifyDataSetChanged();
                  }
                  // The listener is set again after each non-empty page. When it fires it appends
                  // a null placeholder, notifies its insertion, moves index to the next page and
                  // requests that page for the same user.
                  adapterTeamMemberCourses.setOnLoadMoreListener(() ->
                  {
                    modelTeamMemberCourse.add(null);
                    adapterTeamMemberCourses.notifyItemInserted(modelTeamMemberCourse.size() - 1);
                    index = index + 1;
                    getCourseList(userid);
                  });
                }
                else
                {
                  // An empty page after earlier pages means paging has reached its end, and
                  // nothing is shown. The no-course text and message appear only when the list is
                  // still empty.
                  if(modelTeamMemberCourse != null && !modelTeamMemberCourse.isEmpty())
                  {
                  }
                  else
                  {
                    mNoCourse.setVisibility(View.VISIBLE);
                    Toast.makeText(LearningStatusCourseListActivity.this,
                        getResources().getString(R.string.no_more_course_available),
                        Toast.LENGTH_SHORT).show();
                  }
                }
              }
              else
              {
                // A null body or any status other than 200 is handled like an empty page: silent
                // if courses are already listed, the no-course text and message otherwise.
                if(modelTeamMemberCourse != null && !modelTeamMemberCourse.isEmpty())
                {
                }
                else
                {
                  mNoCourse.setVisibility(View.VISIBLE);
                  Toast.makeText(LearningStatusCourseListActivity.this,
                      getResources().getString(R.string.no_more_course_available),
                      Toast.LENGTH_SHORT).show();
                }
              }
            }
            catch(Exception ex)
            {
              ex.getLocalizedMessage();
              // Any exception while applying the page shows the server error and closes the
              // screen.
              Toast.makeText(LearningStatusCourseListActivity.this,
                  getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
              finish();
            }
          }
        });
  }

  /**
   * Loads the non-team list in one request using the path from buildURL. No load-more listener is
   * registered here, so this list is never extended after the first response.
   */
  private void getCoursesList()
  {
    courseBaseAPIService.getCourses(access_token, buildURL()).enqueue(
        new Callback<List<ModelCourseDetails>>()
        {
          // On a network failure here the progress bar is hidden and an error message is shown.
          @Override
          public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t)
          {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(LearningStatusCourseListActivity.this,
                getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(Call<List<ModelCourseDetails>> call,
                                 Response<List<ModelCourseDetails>> response)
          {

            // The progress bar is hidden before the response is examined, so it stays hidden
            // whether the response is used or rejected.
            mProgressBar.setVisibility(View.GONE);
            try
            {
              if(index > 1)
              {
                modelUserCourseList.remove(modelUserCourseList.size() - 1);
                adapterUserCourses.notifyItemRemoved(modelUserCourseList.size());
              }
              if(response.body() != null && response.code() == 200)
              {
                if(response.body().size() > 0)
                {
                  modelUserCourseList.addAll(response.body());
                  // As in the team path, the adapter and vertical layout manager are made on the
                  // first non-empty response and reused after that.
                  if(adapterUserCourses == null)
                  {
                    LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(LearningStatusCourseListActivity.this,
                            RecyclerView.VERTICAL, false);
                    mRecyclerCoursesList.setLayoutManager(linearLayoutManager);

                    adapterUserCourses =
                        new AdapterUserCourses(LearningStatusCourseListActivity.this,
                            modelUserCourseList, mRecyclerCoursesList);
                    mRecyclerCoursesList.setAdapter(adapterUserCourses);
                  }
                  else
                  {
                    adapterUserCourses.setLoaded();
                    adapterUserCourses.notifyDataSetChanged();
                  }
                }
                else
                {
                  // An empty successful response shows the no-course text and message. A null body
                  // or a non-200 status falls through and leaves only the hidden progress bar.
                  mNoCourse.setVisibility(View.VISIBLE);
                  Toast.makeText(LearningStatusCourseListActivity.this,
                      getResources().getString(R.string.noCourseAvail), Toast.LENGTH_SHORT).show();
                }
              }
            }
            catch(Exception ex)
            {
              ex.getLocalizedMessage();
              // A network failure in this path keeps the screen open, but an exception while
              // applying the response shows the error and finishes the activity.
              Toast.makeText(LearningStatusCourseListActivity.this,
                  getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
              finish();
            }
          }
        });
  }

}
