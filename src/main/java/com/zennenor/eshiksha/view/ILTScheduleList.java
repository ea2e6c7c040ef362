/*
 * Shows the entries of one schedule as a list, and starts attendance marking for an entry when it
 * is tapped. onCreate reads the schedule passed in the intent and fetches its full details by ID
 * from the course service. Once that returns, getILTAttendanceStatus asks the identity service
 * whether attendance is taken by QR scan, stores the answer in the static ILTATTENDANCESTATUS, and
 * only then calls setScreen to build the list. A tap needs camera permission first. With it, the
 * tap opens the QR scan screen when the flag is true, or the attendance dialog when it is false.
 * Without it, an explanation dialog asks for the permission with request code 101, and
 * onRequestPermissionsResult handles the answer.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zennenor.eshiksha.adapter.AdapterILTSchedules;
import com.zennenor.eshiksha.dialog.AttendanceScheduleDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelSchedule;
import com.zennenor.eshiksha.model.ModelScheduleByID;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.model.ModeliltAttendanceStatus;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.ActionBar;

public class ILTScheduleList extends ActivityBase {

    /**
     * Static, so every instance in the process shares one value. getILTAttendanceStatus writes it
     * before the list exists, and each item tap reads it to choose between the QR scan screen
     * (true) and the attendance dialog (false).
     */
    public static boolean ILTATTENDANCESTATUS = false;

    @BindView(R.id.recycleILTSchedules)
    RecyclerView mRecycleILTSchedules;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Client on the identity base URL; only the attendance-status request goes through it.
     */
    private APIInterface apiService;
    @BindView(R.id.noILTSchedules)
    AppCompatTextView mNoILTSchedules;
    /**
     * Client on the course base URL, used by both schedule requests.
     */
    APIInterface courseBaseAPIService;
    /**
     * Authorization value made of the session's token type and access token, joined by one space.
     */
    String access_token;
    /**
     * index and pageSize are never changed and are passed as the paging arguments of
     * getScheduleList.
     */
    int index = 1;
    int pageSize = 50;
    /**
     * Set only by getScheduleList, and only when a 200 response has a non-empty body.
     */
    List<ModelSchedule> scheduleArrayList;
    /**
     * Kept in a field so the dismiss listener created in setScreen can refer to the dialog.
     */
    AttendanceScheduleDialog attendanceScheduleDialog;

    private AdapterILTSchedules adapterILTSchedules;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iltschedule_list);

        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // Any exception during action bar setup, including a null action bar, is swallowed, so the
        // screen still loads without the up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        // Both clients are created before any request is made, because the chain started below
        // uses both of them.
        apiService = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // SessionStore.modelLoginResponse must already hold a login; if it is null, this line
        // throws and the activity fails to start.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The caller must put a ModelScheduleNewDetails under "scheduleDetails". Its schedule ID
        // drives the lookup below and is copied back onto the fetched schedule when the attendance
        // dialog opens.
        modelScheduleDetailsMain= (ModelScheduleNewDetails) getIntent().getSerializableExtra("scheduleDetails");

        // Starts the chain schedule-by-ID, then attendance status, then setScreen; the progress
        // bar stays visible until the first response arrives.
        getScheduleListById(modelScheduleDetailsMain.getScheduleID());

    }//OnCreate method end

    /**
     * Checks only the current grant and never prompts; prompting happens from the dialogs with
     * request code 101.
     */
    private boolean isCameraAccessEnabled() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * modelSchedule holds the schedule returned by the server; modelScheduleDetailsMain holds the
     * one from the intent and is the source of the schedule ID.
     */
    ModelScheduleNewDetails modelSchedule;
    ModelScheduleNewDetails modelScheduleDetailsMain;

    /**
     * Builds a vertical list over the fetched schedule and wires item taps. It runs only after a
     * 200 attendance-status response, so ILTATTENDANCESTATUS is already set when a tap arrives.
     */
    private void setScreen(final ModelScheduleNewDetails modelScheduleDetails) {

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mProgressBar.setVisibility(View.GONE);
        adapterILTSchedules = new AdapterILTSchedules(this, modelScheduleDetails);
        mRecycleILTSchedules.setLayoutManager(mLayoutManager);
        mRecycleILTSchedules.setAdapter(adapterILTSchedules);

        adapterILTSchedules.setClickListener(new AdapterILTSchedules.OnItemClickListener() {
            @Override
            public void onItemClick(ModelScheduleNewDetails modelSchedule, int pos) {

                // Three outcomes: no camera permission shows the explanation dialog; otherwise the
                // flag picks the QR scanner or the attendance dialog.
                if (isCameraAccessEnabled()) {
                    if(ILTATTENDANCESTATUS){
                        // Today's date as two-digit day, two-digit month and four-digit year with
                        // slashes between; Locale.getDefault() decides which digits are used.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String presentDate = simpleDateFormat.format(new Date());
                        Intent intent = new Intent(ILTScheduleList.this, QRCodeScanActivity.class);
                        // The scanner receives the whole schedule, the tapped entry and the date
                        // string under these three keys.
                        intent.putExtra("modelScheduleDetails", modelScheduleDetails);
                        intent.putExtra("modelSchedule", modelSchedule);
                        intent.putExtra("presentDate", presentDate);
                        startActivity(intent);
                    }
                    else{
                        // Writes the intent's schedule ID onto the fetched schedule, which is the
                        // same object the adapter holds, so the dialog works with the ID this
                        // screen was opened for.
                        modelScheduleDetails.setScheduleID(modelScheduleDetailsMain.getScheduleID());
                        attendanceScheduleDialog=new AttendanceScheduleDialog(ILTScheduleList.this, modelSchedule,modelScheduleDetails);
                        // The window is sized and made transparent before show(), so the dialog
                        // fills the screen and only its own layout is drawn.
                        attendanceScheduleDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        attendanceScheduleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        attendanceScheduleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                               attendanceScheduleDialog.dismiss();
                            }
                        });
                        attendanceScheduleDialog.show();
                    }


                } else {
                    // Explains why the camera is needed before the system prompt appears. OK asks
                    // for the permission; Cancel only closes, and the tap is dropped.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(true);
                    modelAlertDialog.setInfo(true);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.cameraPermissionTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.cameraPermission));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTScheduleList.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            // Request code 101 must match the case in onRequestPermissionsResult,
                            // or the answer is ignored.
                            ActivityCompat.requestPermissions(ILTScheduleList.this, new String[]{Manifest.permission.CAMERA}, 101);
                        }
                    });
                    customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();
                }//Camera Permission
            }


        });

    }//Set Screen End

    /**
     * Fetches a paged list of schedules for a course and schedule ID. A non-empty 200 body is
     * stored, an empty body or a 204 shows the empty-state text, and any other code shows a toast.
     */
    private void getScheduleList(int courseID, int sceduleID) {

        courseBaseAPIService.getNewScheduleDetailsList(access_token, index, pageSize, courseID, sceduleID).enqueue(new Callback<List<ModelSchedule>>() {
            @Override
            public void onResponse(Call<List<ModelSchedule>> call, Response<List<ModelSchedule>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // On a 200 with a null body, size() throws; the catch below then shows the
                        // error and closes the screen.
                        if (response.body().size() > 0) {
                            scheduleArrayList = response.body();
                        } else {
                            mNoILTSchedules.setVisibility(View.VISIBLE);
                        }

                    } else if (response.code() == 204) {
                        mNoILTSchedules.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    // Closing here means a malformed response never leaves a half-built screen
                    // behind.
                    finish();
                }


            }

            @Override
            public void onFailure(Call<List<ModelSchedule>> call, Throwable t) {
                try {
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    // Network failure closes the screen. The nested catch repeats the toast and
                    // finish if the first attempt throws.
                    finish();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }//getScheduleList end


    /**
     * Sends the schedule ID wrapped in ModelScheduleByID and expects a single
     * ModelScheduleNewDetails back.
     */
    private void getScheduleListById(int sceduleID) {
        ModelScheduleByID modelScheduleByID = new ModelScheduleByID();
        modelScheduleByID.setScheduleID(sceduleID);


        courseBaseAPIService.getNewScheduleDetailsList(access_token, modelScheduleByID).enqueue(new Callback<ModelScheduleNewDetails>() {
            @Override
            public void onResponse(Call<ModelScheduleNewDetails> call, Response<ModelScheduleNewDetails> response) {
                try {
                    // Hidden on every response, before the code is checked, so the empty-state
                    // text or toast below is not covered by a spinner.
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            modelSchedule = response.body();
                            // The list is not drawn until the attendance status returns; if that
                            // call fails on the network, the screen closes with a message.
                            getILTAttendanceStatus(modelSchedule);
                        } else {
                            // On a 200 with no body or on a 204, only the empty-state text is
                            // shown, and the attendance status is never requested.
                            mNoILTSchedules.setVisibility(View.VISIBLE);
                        }

                    } else if (response.code() == 204) {
                        mNoILTSchedules.setVisibility(View.VISIBLE);
                    } else {
                        // For any other code the toast appears but the screen stays open with an
                        // empty list.
                        Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    // Any exception while the response is handled shows the error and closes the
                    // screen.
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }


            }

            @Override
            public void onFailure(Call<ModelScheduleNewDetails> call, Throwable t) {
                try {
                    // A network failure closes the screen, and the nested catch retries the same
                    // toast and finish if that throws.
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                    Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }//getScheduleListById end

    /**
     * Only request code 101 is handled; any other code falls through the switch with no effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 101: {
                // An empty grantResults array, which is what an interrupted request returns, is
                // treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // On a grant, only a "scan now" notice is shown. The earlier tap is not
                    // replayed, so the user must tap the entry again.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(true);
                    modelAlertDialog.setInfo(true);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.scanNowTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.scanNow));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTScheduleList.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();


                } else {
                    // On a denial, the same explanation dialog returns, and its OK asks again.
                    // Each refusal therefore comes back here until the user picks Cancel.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(true);
                    modelAlertDialog.setInfo(true);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.cameraPermissionTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.cameraPermission));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ILTScheduleList.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            ActivityCompat.requestPermissions(ILTScheduleList.this, new String[]{Manifest.permission.CAMERA}, 101);
                        }
                    });
                    customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();

                }
                break;
            }
        }
    }//RequestPermissionResult end

    /**
     * Reads whether attendance is taken by QR scan, then draws the list. A non-200 code or a
     * null body leaves the screen with nothing drawn; a network failure closes the screen.
     */
    private void getILTAttendanceStatus(final ModelScheduleNewDetails modelScheduleDetails) {
        // Built from the session again in the same way as access_token, so both requests send the
        // same header while the session is unchanged.
        String token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiService.getConfigIltAttendanceStatus(token).enqueue(new Callback<ModeliltAttendanceStatus>() {
            @Override
            public void onResponse(Call<ModeliltAttendanceStatus> call, Response<ModeliltAttendanceStatus> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // matches() runs a regex over the whole string, so only the exact text
                        // "No" turns QR scanning off. "no", "NO" or "No " all set the flag to
                        // true. A null status throws, the exception is swallowed, and the list is
                        // never drawn.
                        if (response.body().getattendanceStatus().matches("No")) {
                            ILTATTENDANCESTATUS = false;
                        } else {
                            ILTATTENDANCESTATUS = true;

                        }
                        // The flag is written before setScreen, so the first tap already sees the
                        // server's answer.
                        setScreen(modelScheduleDetails);
                    }
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModeliltAttendanceStatus> call, Throwable t) {
                Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }


}
