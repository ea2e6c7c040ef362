/*
 * Shows one scheduled module session passed in through the launching intent, and lets the user
 * request enrollment, report availability, or have attendance recorded before a meeting link
 * opens. onCreate binds the views, builds the API service and auth header, fills in the static
 * schedule text and the meeting list, and then asks the server for the user's current request
 * status. Each server call runs asynchronously through Retrofit. Its callback redraws the status
 * row, the request icon and the availability form from the returned training request status and
 * the stored overall status. Posting an enrollment request or an availability choice starts a
 * fresh status fetch, so the screen shows the server's new state.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterWebinarSchedules;
import com.zennenor.eshiksha.model.EnrollmentRequestResponseModel;
import com.zennenor.eshiksha.model.MOdelErrorBody;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelCourseRequested;
import com.zennenor.eshiksha.model.ModelEnrollmentRequest;
import com.zennenor.eshiksha.model.ModelILTSchedule;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelPostRequest;
import com.zennenor.eshiksha.model.ModelRequestScheduleDetails;
import com.zennenor.eshiksha.model.ModelRequestScheduleDetailsForRegistered;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;

/**
 * Screen state lives in instance fields that the Retrofit callbacks write and later callbacks
 * read, so every redraw depends on which responses have already arrived.
 */
public class ActivityWebinarSchedules extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtToolbarTitle)
    AppCompatTextView txtToolbarTitle;

    @BindView(R.id.schedule_code)
    AppCompatTextView scheduleCode;
    @BindView(R.id.schedule_date)
    AppCompatTextView scheduleDate;
    @BindView(R.id.schedule_time)
    AppCompatTextView scheduleTime;
    @BindView(R.id.venue)
    AppCompatTextView venue;

    @BindView(R.id.recycler_webinar_schedules)
    RecyclerView recyclerWebinarSchedules;
    /**
     * Built once in setAdapter from the meeting lists of the module passed in; it is not rebuilt
     * when the status changes.
     */
    AdapterWebinarSchedules adapterWebinarSchedules;

    /**
     * Shared spinner that is replaced each time getIltRequestResponse, getIltRequestResponseNEW,
     * postEnrollmentRequest or postRequest starts a call; a callback dismisses whichever dialog
     * the field holds when it runs.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.requestschedule)
    AppCompatImageView requestschedule;
    @BindView(R.id.available)
    AppCompatTextView availableStatus;
    @BindView(R.id.available_layout)
    LinearLayout availableLayout;
    @BindView(R.id.confirm_available_layout)
    LinearLayout confirmAvailableLayout;
    @BindView(R.id.submit)
    AppCompatButton submit;

    @BindView(R.id.submit_confirm)
    LinearLayout submitavailableLayout;
    /**
     * Authorization header value built in onCreate as token type, a space, then the token; with
     * type "Bearer" and token "xyz" it is "Bearer xyz". It stays null if the session has no login
     * response.
     */
    String access_token;
    APIInterface courseBaseAPIService;
    /**
     * First entry of the schedule list returned by getIltRequestResponse; only that entry is used
     * for the status shown.
     */
    ModelRequestScheduleDetails apiRequestScheduleDetail;
    /**
     * Single registered-schedule record, written both by getIltRequestResponseNEW and by the
     * event-logo fetch, whichever response lands last.
     */
    ModelRequestScheduleDetailsForRegistered apiRequestScheduleDetailNEW;
    /**
     * Filled only by a 200 response with a body from getCourseRequested; it supplies the
     * requested-from fields of the enrollment request.
     */
    ModelCourseRequested modelCourseRequested;

    /**
     * Taken from the "courseId" intent extra and 0 when that extra is absent. It is sent as the
     * course id and is also passed in the scheduleId argument of the status fetches.
     */
    int CourseId;
    /**
     * Overall status from the event-logo fetch. It starts empty, so the status redraws use the
     * normal coloured labels until a response has stored "Completed" (compared ignoring case).
     */
    String overallstatus = "";
    ModelCourseModules modelCourseDetails;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    RadioButton radioButton;

    /**
     * Empty until a radio button is checked, then "Availability" or "Unavailability". These are
     * the same status strings the redraws later read back from the server.
     */
    String availibility_status = "";

    @BindView(R.id.ic_courseImage)
    public AppCompatImageView mCourseImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_schedules);
        ButterKnife.bind(this);

        // FLAG_SECURE stops screenshots and screen recording of this window, and blanks its
        // preview in the recent-apps list.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception while styling the action bar is swallowed, so the screen still opens, just
        // without the up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        // If the session holds no login response, the exception is caught here and access_token
        // stays null, but the service may already have been created.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // The "moduleDetailsList" extra must hold the module details, because the very next steps
        // dereference modelCourseDetails without a null check.
        if (getIntent() != null) {
            modelCourseDetails = getIntent().getParcelableExtra("moduleDetailsList");
            CourseId = getIntent().getIntExtra("courseId", 0);
        }
        txtToolbarTitle.setText(modelCourseDetails.getModuleName());
        // Order matters: setScheduleDetails starts one event-logo fetch and getIltRequestResponse
        // starts another along with the status fetch, so startup sends three requests whose
        // responses can arrive in any order.
        setScheduleDetails();
        setAdapter();
        getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);

        // String.matches treats its argument as a regular expression that must match the whole
        // text, so only a button whose label is exactly "Available" maps to "Availability". Every
        // other checked button maps to "Unavailability".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioButton = (RadioButton) findViewById(checkedId);


                if (radioButton.getText().toString().matches("Available")) {
                    availibility_status = "Availability";
                } else {
                    availibility_status = "Unavailability";
                }

            }
        });

        // The course-requested fetch and the dialog start together, so the dialog is shown before
        // that response arrives and can be answered before it lands.
        requestschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCourseRequested(CourseId);
                ShowRequestDialog();
            }
        });

        // Submitting sends the checked availability with an empty reason for this module's
        // schedule; nothing is sent while no radio button has been chosen.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (availibility_status.matches("")) {
                    Toast.makeText(ActivityWebinarSchedules.this, "Please select your availability", Toast.LENGTH_LONG).show();
                } else {
                    ModelPostRequest apiPostRequest = new ModelPostRequest();
                    apiPostRequest.setCourseID(CourseId);
                    apiPostRequest.setModuleID(modelCourseDetails.getModuleId());
                    apiPostRequest.setReason("");
                    apiPostRequest.setScheduleID(modelCourseDetails.getScheduleID());
                    apiPostRequest.setTrainingRequesStatus(availibility_status);
                    postRequest(apiPostRequest);
                }


            }
        });
    }


    /**
     * Builds a yes/no dialog from its own layout. Yes posts an enrollment request built from the
     * module details and the course-requested data; No only closes the dialog and re-fetches the
     * registered status, which redraws the form.
     */
    private void ShowRequestDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_request_response, null);
        view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogBuilder.setView(view);
        AlertDialog alertDialog = alertDialogBuilder.create();

        AppCompatButton btn_yes = (AppCompatButton) view.findViewById(R.id.btn_yes);
        AppCompatButton btn_no = (AppCompatButton) view.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelCourseRequested == null) {
                    Toast.makeText(ActivityWebinarSchedules.this, "Please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // The availability form is hidden before the post so it cannot be submitted again
                // while the enrollment request is in flight.
                submitavailableLayout.setVisibility(View.GONE);
                alertDialog.cancel();
                ModelEnrollmentRequest enrollmentRequestModel = new ModelEnrollmentRequest();
                enrollmentRequestModel.setComment("");
                enrollmentRequestModel.setCourseID(CourseId);
                enrollmentRequestModel.setModuleID(modelCourseDetails.getModuleId());
                enrollmentRequestModel.setScheduleID(modelCourseDetails.getScheduleID());
                enrollmentRequestModel.setScheduleCode(modelCourseDetails.getScheduleCode());
                // modelCourseRequested comes from the getCourseRequested call started when the
                // request icon was tapped. It stays null until a 200 response with a body arrives,
                // and the check above returns early in that case.
                enrollmentRequestModel.setRequestedFrom(modelCourseRequested.getRequestedFrom());
                // The enrollment request carries the schedule code as well as the ids, and
                // postEnrollmentRequest picks which status fetch to run from its response code.
                enrollmentRequestModel.setRequestedFromLevel(modelCourseRequested.getRequestedFromLevel());
                postEnrollmentRequest(enrollmentRequestModel);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                // Re-fetching here lets an empty server status bring back the request icon and the
                // availability form that the redraw logic controls.
                getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
            }
        });

        alertDialog.show();
    }


    /**
     * Fetches who requested this course, keyed only by course id, and stores the body for the
     * enrollment dialog; other codes and failures leave modelCourseRequested as it was.
     */
    private void getCourseRequested(int courseid) {
        // This call keeps its own local dialog, so its callbacks dismiss only that one, even when
        // a later call has replaced the shared progressDialog field.
        final ProgressDialog progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ModelCourseRequested> call = courseBaseAPIService.getCourseRequested(access_token, courseid);
        call.enqueue(new Callback<ModelCourseRequested>() {
            @Override
            public void onResponse(Call<ModelCourseRequested> call, Response<ModelCourseRequested> response) {
                try {
                    progressDialog.dismiss();
                    // A 200 with an empty body counts as a miss, so the Yes button keeps showing
                    // "Please try again".
                    if (response.code() == 200 && response.body() != null) {
                        modelCourseRequested = response.body();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelCourseRequested> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }


    /**
     * Formats the current instant in UTC as year-month-day, 'T', 24-hour time with milliseconds,
     * then a literal Z. Locale.ENGLISH keeps the digits ASCII whatever the device language.
     */
    private String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH); // Quoted "Z" to indicate UTC, no timezone offset

        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(cal.getTime());
    }

    /**
     * Fetches the schedule list for this module and course and redraws the status row from its
     * first entry. It also starts an event-logo fetch, which refreshes overallstatus for later
     * redraws.
     */
    private void getIltRequestResponse(int moduleId, int scheduleId) {
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), CourseId);
       /* for request/available module */
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponse(access_token, moduleId, scheduleId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        ModelILTSchedule apiILTScheduleResponse = response.body();
                        // An empty list and a non-200 reply are handled the same way: the request
                        // icon is hidden and the user is told the schedule is not available or
                        // cancelled.
                        if (apiILTScheduleResponse.getRequestScheduleDetailsList().size() > 0) {
                            apiRequestScheduleDetail = apiILTScheduleResponse.getRequestScheduleDetailsList().get(0);
                            String status = apiRequestScheduleDetail.getTrainingRequesStatus();
                            // Both tests reject only the empty string, and a null status throws
                            // into the catch below, which just dismisses the spinner. With an
                            // empty status this method changes nothing on screen.
                            if (!status.isEmpty() && !status.matches("")) {
                                availableLayout.setVisibility(View.VISIBLE);
                                submitavailableLayout.setVisibility(View.GONE);
                                // INVISIBLE hides the icon but keeps its space; only the
                                // "Requested" branches below switch it to GONE.
                                requestschedule.setVisibility(View.INVISIBLE);

                                // With overallstatus "Completed", every known status except
                                // "Registered" shows the same black completion text. For example,
                                // status "Availability" shows "You have already completed this
                                // schedule." instead of a green "Available".
                                if (!overallstatus.isEmpty() && !overallstatus.matches("")
                                        && overallstatus.equalsIgnoreCase("Completed")) {
                                    if (status.matches("Requested")) {
                                        requestschedule.setVisibility(View.GONE);
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Availability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Unavailability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Registered")) {
                                        // A registered user gets the availability form back and
                                        // the status row hidden, whether or not the schedule is
                                        // completed.
                                        submitavailableLayout.setVisibility(View.VISIBLE);
                                        availableLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Not completed: "Requested" shows blue text and removes the
                                    // icon, "Availability" shows green "Available", and
                                    // "Unavailability" shows red "Unavailable". Any other
                                    // non-empty status leaves the status row visible with its
                                    // previous text.
                                    if (status.matches("Requested")) {
                                        requestschedule.setVisibility(View.GONE);
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                                        availableStatus.setText("Requested");
                                    } else if (status.matches("Availability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                        availableStatus.setText("Available");
                                    } else if (status.matches("Unavailability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                        availableStatus.setText("Unavailable");
                                    } else if (status.matches("Registered")) {
                                        submitavailableLayout.setVisibility(View.VISIBLE);
                                        availableLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            requestschedule.setVisibility(View.GONE);
                            Toast.makeText(ActivityWebinarSchedules.this, "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        requestschedule.setVisibility(View.GONE);
                        Toast.makeText(ActivityWebinarSchedules.this, "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Like getIltRequestResponse, but it reads the single registered-schedule object rather than a
     * list, and an empty status restores the request icon and the availability form.
     */
    private void getIltRequestResponseNEW(int moduleId, int scheduleId) {
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), CourseId);
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponseNEW(access_token, moduleId, scheduleId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        ModelILTSchedule apiILTScheduleResponse = response.body();
                        // A missing registered object or a non-200 reply only shows the toast;
                        // unlike the list fetch, the request icon is left as it was.
                        if (apiILTScheduleResponse.getRequestScheduleDetailsForRegistered() != null) {
                            apiRequestScheduleDetailNEW = apiILTScheduleResponse.getRequestScheduleDetailsForRegistered();
                            String status = apiRequestScheduleDetailNEW.getTrainingRequesStatus();
                            if (!status.isEmpty() && !status.matches("")) {
                                availableLayout.setVisibility(View.VISIBLE);
                                submitavailableLayout.setVisibility(View.GONE);
                                requestschedule.setVisibility(View.INVISIBLE);

                                if (!overallstatus.isEmpty() && !overallstatus.matches("")
                                        && overallstatus.equalsIgnoreCase("Completed")) {
                                    if (status.matches("Requested")) {
                                        requestschedule.setVisibility(View.GONE);
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Availability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Unavailability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                        availableStatus.setText("You have already completed this schedule.");
                                    } else if (status.matches("Registered")) {
                                        submitavailableLayout.setVisibility(View.VISIBLE);
                                        availableLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (status.matches("Requested")) {
                                        requestschedule.setVisibility(View.GONE);
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                                        availableStatus.setText("Requested");
                                    } else if (status.matches("Availability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                        availableStatus.setText("Available");
                                    } else if (status.matches("Unavailability")) {
                                        availableStatus.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                        availableStatus.setText("Unavailable");
                                    } else if (status.matches("Registered")) {
                                        submitavailableLayout.setVisibility(View.VISIBLE);
                                        availableLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // An empty status means no request is on record yet, so the user
                                // may either request enrollment or mark availability.
                                requestschedule.setVisibility(View.VISIBLE);
                                submitavailableLayout.setVisibility(View.VISIBLE);
                                availableLayout.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(ActivityWebinarSchedules.this, "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(ActivityWebinarSchedules.this, "Schedule is not available/ cancelled", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Runs without a spinner of its own. It stores the overall status and the registered-schedule
     * object, then shows or hides the course image. A non-200 reply or a missing registered object
     * returns before the image is touched, leaving it as the layout set it.
     */
    private void getIltRequestResponseNEWforEventLogo(int moduleId, int scheduleId) {
        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponseNEW(access_token, moduleId, scheduleId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        ModelILTSchedule apiILTScheduleResponse = response.body();
                        // overallstatus is written before the null check, so a 200 reply with no
                        // registered object still updates it.
                        overallstatus = apiILTScheduleResponse.getOverallStatus();
                        if (apiILTScheduleResponse.getRequestScheduleDetailsForRegistered() != null) {
                            apiRequestScheduleDetailNEW = apiILTScheduleResponse.getRequestScheduleDetailsForRegistered();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                    return;
                }

                try {
                    // The length of the registered record's event logo decides visibility. A null
                    // logo throws into the empty catch below, leaving the image unchanged.
                    if (apiRequestScheduleDetailNEW.getEventLogo().length() > 0) {
                        mCourseImage.setVisibility(View.VISIBLE);
                        try {
                            // The same placeholder is shown while the image loads and again if
                            // loading fails.
                            RequestOptions requestOptions = new RequestOptions()
                                    .error(R.mipmap.placeholder)
                                    .placeholder(R.mipmap.placeholder);

                            Glide.with(ActivityWebinarSchedules.this)
                                    .load(modelCourseDetails.getEventLogo())
                                    .apply(requestOptions)
                                    .into(mCourseImage);

                        } catch (Exception ex) {
                            String errorMsg = ex.getMessage().toString();
                        }
                    } else {
                        mCourseImage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Posts the attendance list and opens the meeting URL in an external viewer when the server
     * accepts the attendance or reports it as already recorded; every other outcome shows a toast.
     */
    private void postAttendance(List<ModelPostAttendance> examOffline, final String meetingURL) {
        Call<ResponseBody> call = courseBaseAPIService.postILTAttendanceUpdate(access_token, examOffline);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // The body is read as text here, so only the text "true", in any letter
                        // case, opens the meeting; any other 200 body does nothing.
                        if (response.body().string().equalsIgnoreCase("true")) {
                            Intent meetingInt = new Intent(Intent.ACTION_VIEW, Uri.parse(meetingURL));
                            startActivity(meetingInt);
                        }
                    } else if (response.code() == 400) {
                        ResponseBody errorBody = response.errorBody();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        MOdelErrorBody errorResponse = gson.fromJson(errorBody.charStream(), MOdelErrorBody.class);
                        if (errorResponse != null) {
                            if (errorResponse.getDescription().contains("future")) {
                                Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.schedule_not_started_yet), Toast.LENGTH_SHORT).show();
                            } else if (errorResponse.getDescription().contains("already")) {
                                Intent meetingInt = new Intent(Intent.ACTION_VIEW, Uri.parse(meetingURL));
                                startActivity(meetingInt);
                            } else {
                                Toast.makeText(ActivityWebinarSchedules.this, errorResponse.getDescription(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The toast is retried inside the catch so a failure while reading resources still
                // leaves the user with feedback.
                try {
                    Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ActivityWebinarSchedules.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the enrollment request, then re-fetches status to redraw the screen: the list fetch
     * after any 200 with a body, and the registered fetch after a 400. Other codes only dismiss
     * the spinner.
     */
    private void postEnrollmentRequest(ModelEnrollmentRequest apiPostEnrollmentRequest) {
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        Call<EnrollmentRequestResponseModel> call = courseBaseAPIService.postEnrollmentRequest(access_token, apiPostEnrollmentRequest);
        call.enqueue(new Callback<EnrollmentRequestResponseModel>() {
            @Override
            public void onResponse(Call<EnrollmentRequestResponseModel> call, Response<EnrollmentRequestResponseModel> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        EnrollmentRequestResponseModel enrollmentRequestResponseModel = response.body();
                        // Both branches run the same fetch, so the description text does not
                        // change what happens next; a null description would throw into the catch
                        // instead.
                        if (enrollmentRequestResponseModel.getDescription().matches("SUCCESS")) {
                            getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);
                        } else {
                            getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);
                        }
                    } else if (response.code() == 400) {
                        getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<EnrollmentRequestResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Sends the availability choice. On a 200 with a body it hides the form and re-fetches the
     * registered status, whose redraw shows the new green or red label. Other codes and failures
     * leave the form visible.
     */
    private void postRequest(ModelPostRequest apiPostRequest) {
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        Call<ResponseBody> call = courseBaseAPIService.postRequest(access_token, apiPostRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        submitavailableLayout.setVisibility(View.GONE);
                        getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Fills the fixed schedule fields from the intent data. Times are joined with " - " (for
     * example "10:00 - 11:00"), and the venue is prefixed with ": ", so address A and city B read
     * ": A, B".
     */
    private void setScheduleDetails() {
        scheduleCode.setText(modelCourseDetails.getScheduleCode());
        scheduleDate.setText(CommonFunctions.getScheduleDate(modelCourseDetails.getStartDate()));
        scheduleTime.setText(modelCourseDetails.getStartTime() + " - " + modelCourseDetails.getEndTime());
        venue.setText(": " + modelCourseDetails.getAddress() + ", " + modelCourseDetails.getCity());
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), CourseId);
    }

    /**
     * The adapter receives both meeting lists from the module details in one call; the layout
     * manager uses the application context rather than the activity.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        adapterWebinarSchedules = new AdapterWebinarSchedules(ActivityWebinarSchedules.this, modelCourseDetails.getModelMSTeamsDetailsList(), modelCourseDetails.getModelZoomDetailsList());
        recyclerWebinarSchedules.setLayoutManager(layoutManager);
        recyclerWebinarSchedules.setItemAnimator(new DefaultItemAnimator());
        recyclerWebinarSchedules.setAdapter(adapterWebinarSchedules);
    }

    /**
     * Public entry that records the user as present for this schedule and then opens the meeting.
     * It builds one record with id 0, status "ATTD" and the current UTC time, and sends it only
     * while the device is connected; offline, nothing is sent and no message is shown.
     */
    public void markMeetingAttendance(String meetingURL) {

        ModelPostAttendance postAttendance = new ModelPostAttendance();
        postAttendance.setCourseId(CourseId);
        postAttendance.setId(0);
        postAttendance.setModuleId(modelCourseDetails.getModuleId());
        postAttendance.setPresent(true);
        postAttendance.setScheduleId(modelCourseDetails.getScheduleID());
        // The user id is sent as a string taken from the session's user details, so those details
        // must be loaded before this runs.
        postAttendance.setUserId_for_schedule(String.valueOf(SessionStore.modelUserDetails.getId()));
        postAttendance.setAttendanceStatus("ATTD");

        postAttendance.setAttendanceDate(getCurrentDate());

        List<ModelPostAttendance> examOfflineList = new ArrayList<>();
        examOfflineList.add(postAttendance);
        if (Connectivity.isConnected(ActivityWebinarSchedules.this)) {
            postAttendance(examOfflineList, meetingURL);
        }
    }
}
