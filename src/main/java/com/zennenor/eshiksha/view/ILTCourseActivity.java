/*
 * Shows one training module's schedules and lets the user request a schedule or report
 * availability for a schedule already assigned. onCreate reads the title, description and ids from
 * the intent and, when online, fetches schedule details. The reply goes to setView, which shows
 * either the single registered schedule card with its status text and availability choice, or the
 * list of schedules through AdapterSchedules. Both buttons send a ModelPostAvailability through
 * postAvailability. A 200 reply triggers a fresh fetch, so the screen is redrawn from server
 * state. The request flags set by setView gate the request button.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterSchedules;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.MOdelErrorBody;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelILTSchedule;
import com.zennenor.eshiksha.model.ModelPostAvailability;
import com.zennenor.eshiksha.model.ModelRequestScheduleDetails;
import com.zennenor.eshiksha.model.ModelRequestScheduleDetailsForRegistered;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.NonScrollListView;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ILTCourseActivity extends ActivityBase {
    /**
     * Both ids come from intent extras, with 0 when a key is absent, and both are sent with every
     * fetch and post.
     */
    int courseID, moduleID;
    /**
     * This is the schedule id sent with a "Requested" post. It stays 0 unless set from outside
     * this class, and the request button ignores clicks while it is 0.
     */
    public int selectedID = 0;
    /**
     * setView only ever sets these to true, so once a refresh sees a Requested or Rejected
     * schedule they stay true for the life of the activity.
     */
    public boolean isRequested = false, isRejected = false, isWaiting = false;
    /**
     * Each holds the id of the last listed schedule with that status; if two schedules share a
     * status, the later one in the list wins.
     */
    public int waitingID, requestedID, rejectedID;
    String moduleTitleText, moduleDescriptionText;
    private AdapterSchedules adapterSchedules;
    /**
     * This holds the last 200 reply that had a body, and it is null until then. The submit handler
     * reads the registered schedule id from it.
     */
    private ModelILTSchedule modelITLSchedule;
    private APIInterface courseBaseAPIService;
    /**
     * The auth header value is the token type and the token joined by one space; for example, type
     * "Bearer" with token "xyz" gives "Bearer xyz".
     */
    private String access_token;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mModuleTitle)
    AppCompatTextView mModuleTitle;

    @BindView(R.id.mModuleDescription)
    AppCompatTextView mModuleDescription;

    @BindView(R.id.mButtonRequest)
    public AppCompatButton mButtonRequest;

    @BindView(R.id.mProgressSchedules)
    ProgressBar mProgressSchedules;

    @BindView(R.id.cardApproved)
    CardView mCardApproved;

    @BindView(R.id.mListSchedules)
    NonScrollListView mListSchedules;

    @BindView(R.id.mScheduleCode)
    AppCompatTextView mScheduleCode;

    @BindView(R.id.mScheduleDate)
    AppCompatTextView mScheduleDate;

    @BindView(R.id.mScheduleTime)
    AppCompatTextView mScheduleTime;

    @BindView(R.id.mAcademy)
    AppCompatTextView mAcademy;

    @BindView(R.id.mVenueDetails)
    AppCompatTextView mVenueDetails;

    @BindView(R.id.mAvailabilityConfirmation)
    AppCompatTextView mAvailabilityConfirmation;

    @BindView(R.id.imgRightTick)
    AppCompatImageView imgRightTick;
    @BindView(R.id.mAvailabilityGroup)
    RadioGroup mAvailabilityGroup;

    @BindView(R.id.mRadioAvailable)
    AppCompatRadioButton mRadioAvailable;

    @BindView(R.id.mRadioNotAvailable)
    AppCompatRadioButton mRadioNotAvailable;

    @BindView(R.id.mButtonSubmit)
    AppCompatButton mButtonSubmit;

    /**
     * This layout holds the confirmation text and the tick. setView shows it once the registered
     * status has a settled outcome, and hides it when the user still has to answer.
     */
    @BindView(R.id.mAvailabilityConfirmationLayout)
    LinearLayout mAvailabilityConfirmationLayout;
    @BindView(R.id.mCourseImage)
    public AppCompatImageView mCourseImage;

    /**
     * This text is made visible only when the schedule fetch answers 204.
     */
    @BindView(R.id.textschedule)
    AppCompatTextView textschedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilt_course);
        ButterKnife.bind(this);
        // FLAG_SECURE stops screenshots of this window while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //region Set up toolbar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // Any failure while configuring the action bar, such as getSupportActionBar returning
        // null, is swallowed, so the screen still opens without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            //Do nothing
        }
        // endregion Set up toolbar.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // This reads the login response held in SessionStore, so a login must have filled it
        // before this screen starts.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // The code expects the intent to carry an extras bundle. A missing title or description
        // falls back to the text "0", which is then shown as is.
        if (getIntent().getExtras().containsKey("ModuleTitle")) {
            moduleTitleText = getIntent().getStringExtra("ModuleTitle");
        } else {
            moduleTitleText = "0";
        }

        if (getIntent().getExtras().containsKey("ModuleDescription")) {
            moduleDescriptionText = getIntent().getStringExtra("ModuleDescription");
        } else {
            moduleDescriptionText = "0";
        }

        // A missing CourseID or ModuleID becomes 0, and that 0 is still sent to the server.
        if (getIntent().getExtras().containsKey("CourseID")) {
            courseID = getIntent().getIntExtra("CourseID", 0);
        } else {
            courseID = 0;
        }

        if (getIntent().getExtras().containsKey("ModuleID")) {
            moduleID= getIntent().getIntExtra("ModuleID", 0);
        } else {
            moduleID = 0;
        }

        mModuleTitle.setText(moduleTitleText);
        mModuleDescription.setText(moduleDescriptionText);
        // Schedules load only when connected. Offline, a dialog appears whose OK button also
        // closes the activity, since nothing here can work without the server.
        if (Connectivity.isConnected(ILTCourseActivity.this)) {
            getScheduleDetails();
        } else {
            ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(false);
            alertDialog.setInfo(false);
            alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(false);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, alertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelling through back or an outside touch runs none of the finish() calls set up
            // here; only the positive button closes the screen.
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



        // Submit answers availability for the registered schedule, and it needs one of the two
        // radio buttons checked first.
        mButtonSubmit.setOnClickListener(v -> {
            if (!mRadioAvailable.isChecked() && !mRadioNotAvailable.isChecked())
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.selectOneOption), Toast.LENGTH_SHORT).show();
            else {
                if (Connectivity.isConnected(ILTCourseActivity.this)) {
                    ModelPostAvailability postAvailability = new ModelPostAvailability();
                    postAvailability.setCourseID(courseID);
                    postAvailability.setModuleID(moduleID);
                    // The schedule id comes from the registered details of the last fetch, so this
                    // relies on setView having shown the registered card, where the submit button
                    // is made visible.
                    postAvailability.setScheduleID(modelITLSchedule.getRequestScheduleDetailsForRegistered().getId());
                    // These two status strings are the same ones setView compares against, so
                    // after the refresh the card shows the matching confirmation.
                    postAvailability.setTrainingRequesStatus(mRadioAvailable.isChecked() ? "Availability" : "Unavailability");
                    postAvailability.setReason("");
                    postAvailability(postAvailability);
                } else {
                    // Offline at submit time shows the same dialog, and its OK closes the
                    // activity, which discards the user's choice.
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        });

        // Request asks for a place on the selected schedule from the list view.
        mButtonRequest.setOnClickListener(v -> {

            // Nothing is sent once a request is pending or has been rejected; setView also hides
            // this button in those cases.
            if(isRejected ||isRequested){
                return;
            }
            if (selectedID==0)
                return;
                if (Connectivity.isConnected(ILTCourseActivity.this)) {
                    ModelPostAvailability postAvailability = new ModelPostAvailability();
                    postAvailability.setCourseID(courseID);
                    postAvailability.setModuleID(moduleID);
                    postAvailability.setScheduleID(selectedID);
                    // After the refresh, setView reads "Requested" back from the list, sets
                    // isRequested and hides the button.
                    postAvailability.setTrainingRequesStatus("Requested");
                    postAvailability.setReason("");
                    postAvailability(postAvailability);
                } else {
                    ModelAlertDialog alertDialog = new ModelAlertDialog();
                    alertDialog.setSuccess(false);
                    alertDialog.setInfo(false);
                    alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    alertDialog.setPositiveEnabled(true);
                    alertDialog.setNegativeEnabled(false);
                    alertDialog.setNeutralEnabled(false);
                    alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, alertDialog);
                    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        });

    }

    /**
     * Sends the availability or request post. A 200 reply refetches the schedules so that setView
     * redraws from the new server state. A 400 reply shows the server's error description, and any
     * other code or a network failure shows a generic load-failed toast.
     */
    private void postAvailability(ModelPostAvailability modelPostAvailability) {
        courseBaseAPIService.postAvailability(access_token, modelPostAvailability).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProgressSchedules.setVisibility(View.GONE);
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress bar is left as it is here, because the refetch hides it when its
                // own reply arrives.
                if (response.code() == 200) {
                    getScheduleDetails();
                } else if (response.code() == 400) {
                    ResponseBody errorBody = response.errorBody();
                    // Gson returns null when the error body is empty, so the description is shown
                    // only when something was parsed.
                    MOdelErrorBody parsedError = new Gson().fromJson(errorBody.charStream(), MOdelErrorBody.class);
                    if (parsedError != null) {
                        Toast.makeText(ILTCourseActivity.this, parsedError.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ILTCourseActivity.this, R.string.loadFailed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fetches the schedule details, passing the module id before the course id, and routes the
     * reply into setView.
     */
    private void getScheduleDetails() {

        courseBaseAPIService.getScheduleDetails(access_token, moduleID,courseID).enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                mProgressSchedules.setVisibility(View.GONE);
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

            }

            @Override public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                // The spinner is hidden for any HTTP reply, including codes that are handled no
                // further below.
                mProgressSchedules.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null) {
                    modelITLSchedule = response.body();
                    // A non-null registered details object means the user already has a schedule,
                    // so the single card is shown; otherwise the list of schedules is shown.
                    boolean isRegistered = modelITLSchedule.getRequestScheduleDetailsForRegistered() != null;
                    setView(isRegistered);
                }  else if (response.code() == 204) {
                    mAvailabilityConfirmationLayout.setVisibility(View.GONE);
                    textschedule.setText(getResources().getString(R.string.schedule_not_available_text));
                    textschedule.setVisibility(View.VISIBLE);

                }

            }
        });

    }

    /**
     * Fills the screen from modelITLSchedule. The whole body runs inside one try, so an exception,
     * such as a null status string, stops the update part-way and leaves the views as far as they
     * got.
     */
    private void setView(boolean isRegistered) {

        try {
            if (isRegistered) {
                ModelRequestScheduleDetailsForRegistered requestScheduleDetails = modelITLSchedule.getRequestScheduleDetailsForRegistered();
                mScheduleCode.setText(requestScheduleDetails.getScheduleCode());
                mAcademy.setText(requestScheduleDetails.getAcademyAgencyName());
                mScheduleTime.setText(requestScheduleDetails.getStartTime());
                // The time line is built as start, " - ", end; for example "10:00" and "12:00"
                // give "10:00 - 12:00".
                mScheduleTime.append(" - ");
                mScheduleTime.append(requestScheduleDetails.getEndTime());
                LogPrint.i("TAG","Start Date--> "+requestScheduleDetails.getStartDate()+" End date--> "+requestScheduleDetails.getEndDate());
                // Start and end dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "MMM dd
                // yyyy", that is, a short month name, a two-digit day and the year, joined by " -
                // ".
                mScheduleDate.setText(CommonFunctions.getDateFromDiffFormat(requestScheduleDetails.getStartDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));
                mScheduleDate.append(" - ");
                mScheduleDate.append(CommonFunctions.getDateFromDiffFormat(requestScheduleDetails.getEndDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));
                mVenueDetails.setText(requestScheduleDetails.getPostalAddress());
                try{
                    // The logo is shown only for a non-empty URL, and Glide shows the placeholder
                    // while it loads and on error. A null logo throws here, and the catch leaves
                    // the image's visibility unchanged.
                    if (requestScheduleDetails.getEventLogo().length()>0){
                        mCourseImage.setVisibility(View.VISIBLE);
                        try{
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder);
                            Glide.with(this).load(requestScheduleDetails.getEventLogo()).apply(requestOptions).into(mCourseImage);
                        }catch (Exception e) {
                            e.getMessage().toString();
                        }
                    }else {
                        mCourseImage.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                }

                // This chain maps the user's own status and the overall status to one message;
                // every comparison ignores case. Unavailability while the overall status is empty
                // or Inprogress shows "not available", hides the tick and removes the radio group
                // and submit button, so the answer cannot be changed.
                if (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Unavailability") &&(modelITLSchedule.getOverallStatus().equalsIgnoreCase("") || modelITLSchedule.getOverallStatus().equalsIgnoreCase("Inprogress"))) {
                    imgRightTick.setVisibility(View.GONE);
                    mAvailabilityConfirmation.setText(getResources().getString(R.string.notAvailable));
                    mAvailabilityConfirmationLayout.setVisibility(View.VISIBLE);
                    mAvailabilityGroup.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                }else if ((requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Availability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("")) ||
                        (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Availability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("Inprogress"))) {
                    mAvailabilityConfirmation.setText(getResources().getString(R.string.available));
                    mAvailabilityConfirmationLayout.setVisibility(View.VISIBLE);
                    mAvailabilityGroup.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                }
                else if((requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Availability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("Completed"))||
                        (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Unavailability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("Completed"))||
                        (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Registered") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("Completed"))){
                    imgRightTick.setVisibility(View.GONE);
                    mAvailabilityConfirmation.setText("You have already completed this schedule.");
                    mAvailabilityConfirmationLayout.setVisibility(View.VISIBLE);
                    mAvailabilityGroup.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                    }
                else if((requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Registered") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("InComplete")) ||
                        (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Unavailability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("InComplete")) ||
                        (requestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Availability") && modelITLSchedule.getOverallStatus().equalsIgnoreCase("InComplete"))){
                    imgRightTick.setVisibility(View.GONE);
                    mAvailabilityConfirmation.setText("You have not completed this schedule.");
                    mAvailabilityConfirmationLayout.setVisibility(View.VISIBLE);
                    mAvailabilityGroup.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                    }
                else {
                    mAvailabilityConfirmation.setText(getResources().getString(R.string.notAvailable));
                    mAvailabilityConfirmationLayout.setVisibility(View.GONE);
                    mAvailabilityGroup.setVisibility(View.VISIBLE);
                    mButtonSubmit.setVisibility(View.VISIBLE);
                }
                // The registered card replaces the list.
                mCardApproved.setVisibility(View.VISIBLE);
                mListSchedules.setVisibility(View.GONE);
            } else {
                // Without a registered schedule, the list is scanned to record any pending,
                // rejected or waiting request before it is handed to the adapter.
                List<ModelRequestScheduleDetails> scheduleDetailsList = modelITLSchedule.getRequestScheduleDetailsList();

                // Statuses other than Requested, Rejected and Waiting leave the flags and ids
                // untouched.
                for (ModelRequestScheduleDetails scheduleDetails : scheduleDetailsList) {
                    if (scheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Requested")) {
                        isRequested = true;
                        requestedID = scheduleDetails.getId();
                    } else if (scheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Rejected")) {
                        isRejected = true;
                        rejectedID = scheduleDetails.getId();
                    } else if (scheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Waiting")) {
                        isWaiting = true;
                        waitingID = scheduleDetails.getId();
                    }
                }
                // A new adapter is built on each fetch from the full list, including the schedules
                // that set the flags above.
                adapterSchedules = new AdapterSchedules(ILTCourseActivity.this, scheduleDetailsList);
                mListSchedules.setAdapter(adapterSchedules);
                mCardApproved.setVisibility(View.GONE);
                mListSchedules.setVisibility(View.VISIBLE);
            }
            // Because the flags are never reset, this can also hide the button after a later fetch
            // that takes the registered branch, and no path here shows it again.
            if (isRequested || isRejected)
                mButtonRequest.setVisibility(View.GONE);

        } catch (Exception e) {

        }



    }
}
