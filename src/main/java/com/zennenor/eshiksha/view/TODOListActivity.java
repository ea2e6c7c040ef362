/*
 * Shows the signed-in user's pending courses and surveys, fetched from the course service, and
 * opens the course details or survey screen when an entry is tapped. onCreate reads the launch
 * extra and sets up either a skip link or a back arrow. It then builds the course API client and
 * the authorization token, and starts the first fetch. onResume fetches again each time the screen
 * comes back to the foreground. getToDoList posts an asynchronous request whose callback fills the
 * RecyclerView or shows the empty message, and closes the activity on errors. Both ways out go
 * through launchHomeActivity, which replaces this screen with the dashboard.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zennenor.eshiksha.adapter.AdapterToDoList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelSurvey;
import com.zennenor.eshiksha.model.ModelTODOObject;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;

public class TODOListActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycleToDoList)
    RecyclerView mRecycleToDoList;

    @BindView(R.id.noToDoList)
    AppCompatTextView mNoToDoList;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.textTitle)
    AppCompatTextView titleTodoList;

    @BindView(R.id.tv_skip_todo)
    AppCompatTextView textSkipToDo;

    /**
     * Rebuilt on every non-empty response. Taps on items reach the listener that getToDoList sets
     * on it.
     */
    AdapterToDoList adapterToDoList;
    List<ModelTODOObject> todoObjectList;
    /**
     * Built in onCreate as the token type, one space, then the access token: for type T and token
     * X the header value is "T X". It is sent with every to-do request.
     */
    String access_token;
    APIInterface courseBaseAPIService;
    /**
     * Stays false unless the launching intent carries isLaunchFromLogin set to true. It decides
     * between the skip link and the back-arrow toolbar.
     */
    private boolean isLaunchFromLogin;

    /**
     * Private preference file courseApplicabilityPreference. On every item tap, whatever the
     * item's status, the editor writes isCourseApplicable as true.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todolist);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while it is set.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Binding
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The extra is read only when extras exist and contain the key, so a launch without it
        // keeps the default false.
        if (getIntent().getExtras()!=null && getIntent().getExtras().containsKey("isLaunchFromLogin")) {
            isLaunchFromLogin = getIntent().getExtras().getBoolean("isLaunchFromLogin");
        }

        // From login, the user sees a skip link and no toolbar arrow. Otherwise the skip link is
        // invisible but still takes up its space, and the toolbar arrow goes to the dashboard
        // instead of just closing this screen.
        if (isLaunchFromLogin) {
            textSkipToDo.setVisibility(View.VISIBLE);
        } else {
            textSkipToDo.setVisibility(View.INVISIBLE);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            // getSupportActionBar can return null. Any exception here is swallowed, so the screen
            // still opens without the up indicator.
            try {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            }catch (Exception ignored){}

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchHomeActivity();
                }
            });
        }

        // The client and the token must exist before getToDoList runs below. The token reads
        // SessionStore.modelLoginResponse, so login must already have stored it.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();

        sharedpreferences = getSharedPreferences("courseApplicabilityPreference",
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        //MAKE SERVER CALL
        if (Connectivity.isConnected(this)) {
            getToDoList();
        } else {
            // With no connection, an OK-only dialog is shown. OK dismisses it and closes the
            // activity. Back or a touch outside only dismisses it and leaves this screen open.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TODOListActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
            });
            customAlertDialog.show();
        }

        // Registered in both modes. Only the login mode makes the link visible, and an invisible
        // view receives no taps.
        textSkipToDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeActivity();
            }
        });

        // Swaps the heading text for one organisation name. The comparison ignores case.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS")){
            titleTodoList.setText(getResources().getString(R.string.Mandatory_Courses));
        }
    }

    /**
     * Starts the dashboard and finishes this activity, so pressing back on the dashboard does not
     * return here.
     */
    private void launchHomeActivity() {
        Intent intent = new Intent(TODOListActivity.this,UjjivanDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on a connected first start two requests are
        // in flight. Each non-empty reply sets a new adapter, so the list shows whichever reply
        // arrives last. The progress bar is shown again before each refetch.
        if (Connectivity.isConnected(this)) {
            mProgressBar.setVisibility(View.VISIBLE);
            getToDoList();
        }
        else {
            // Builds the same OK-to-close offline dialog as onCreate, each time the screen resumes
            // without a connection.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TODOListActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                customAlertDialog.dismiss();
                finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Enqueues the request off the main thread. On Android, Retrofit delivers the callbacks on the
     * main thread, which is why they can change views directly.
     */
    private void getToDoList() {

        //START SERVER CALL
        Call<List<ModelTODOObject>> call = courseBaseAPIService.getTODOList(
                access_token);
        call.enqueue(new Callback<List<ModelTODOObject>>() {

            // Network or conversion failure: shows a toast and closes the screen.
            @Override
            public void onFailure(Call<List<ModelTODOObject>> call, Throwable t) {
                Toast.makeText(TODOListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponse(Call<List<ModelTODOObject>> call, Response<List<ModelTODOObject>> response) {
                // Any exception thrown while handling the reply ends in the same toast-and-close
                // path as a failed call.
                try {
                    // A non-null body means a successful reply with content. An empty list shows
                    // the no-items message and no list.
                    if (response.body() != null) {
                        //SHOW TODO LIST IN RECYCLE VIEW
                        if (response.body().size() == 0) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoToDoList.setVisibility(View.VISIBLE);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            mNoToDoList.setVisibility(View.GONE);

                            // A new vertical layout manager and adapter are set on every non-empty
                            // reply, replacing whatever an earlier fetch showed.
                            LinearLayoutManager toDoListRecyclerViewLayoutManager = new LinearLayoutManager(TODOListActivity.this, RecyclerView.VERTICAL, false);
                            mRecycleToDoList.setLayoutManager(toDoListRecyclerViewLayoutManager);

                            List<ModelTODOObject> todoList = response.body();
                            //SHOW RECYCLE VIEW
                            adapterToDoList = new AdapterToDoList(TODOListActivity.this, todoList);
                            mRecycleToDoList.setAdapter(adapterToDoList);

                            adapterToDoList.setClickListener(new AdapterToDoList.OnItemClickListener() {
                                @Override
                                public void onItemClick(final ModelTODOObject item, int position) {

                                    // An item whose status equals "completed", ignoring case, only
                                    // shows an info dialog. Any other status, including null,
                                    // opens the item.
                                    if (item.getStatus() != null && item.getStatus().equalsIgnoreCase("completed")) {
                                        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                        modelAlertDialog.setSuccess(true);
                                        modelAlertDialog.setInfo(false);
                                        // Default message, replaced below when the type is Course
                                        // or Survey. Any other type keeps this text.
                                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                                        modelAlertDialog.setPositiveEnabled(true);
                                        modelAlertDialog.setNegativeEnabled(false);
                                        modelAlertDialog.setNeutralEnabled(false);
                                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                        // commit writes the preference synchronously before the
                                        // dialog is built.
                                        editor.putBoolean("isCourseApplicable", true);
                                        editor.commit();

                                        if (item.getType().equalsIgnoreCase("Course")) {
                                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completedCourse));
                                        } else if (item.getType().equalsIgnoreCase("Survey")) {
                                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completedSurvey));
                                        }
                                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(TODOListActivity.this, modelAlertDialog);
                                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                        customAlertDialog.setCancelable(true);
                                        customAlertDialog.setCanceledOnTouchOutside(true);
                                        // OK only dismisses the dialog. Unlike the offline dialog,
                                        // it leaves this screen open on the list.
                                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                customAlertDialog.dismiss();
                                            }
                                        });
                                        customAlertDialog.show();
                                    } else {
                                        editor.putBoolean("isCourseApplicable", true);
                                        editor.commit();

                                        // A Course opens course details with its id as a string
                                        // and isNotification set to true. A Survey opens the
                                        // question screen with a ModelSurvey that holds only the
                                        // id. Any other type does nothing beyond the preference
                                        // write.
                                        if (item.getType().equalsIgnoreCase("Course")) {
                                            Intent courseDetailsActivity = new Intent(TODOListActivity.this, CourseDetailsNewActivity.class);
                                            courseDetailsActivity.putExtra("CourseID", String.valueOf(item.getId()));
                                            courseDetailsActivity.putExtra("isNotification", true);
                                            startActivity(courseDetailsActivity);
                                        } else if (item.getType().equalsIgnoreCase("Survey")) {
                                            ModelSurvey surveyObject = new ModelSurvey();
                                            surveyObject.setId(item.getId());

                                            Intent intent = new Intent(TODOListActivity.this, SurveyQuestionActivity.class);
                                            intent.putExtra("ModelSurvey", surveyObject);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    else {
                        // Retrofit gives a null body for 204 No Content, and that case is shown as
                        // an empty list. Any other code with no body, such as an error status,
                        // shows a toast and closes the screen.
                        if (response.code() == 204) {
                            mProgressBar.setVisibility(View.GONE);
                            mNoToDoList.setVisibility(View.VISIBLE);
                        }
                        else {
                            Toast.makeText(TODOListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }
                catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(TODOListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
