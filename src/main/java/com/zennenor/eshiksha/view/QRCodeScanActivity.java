/*
 * Marks a trainee present for one scheduled session, either by scanning the trainee's QR code with
 * the camera or by entering an OTP, and can also ask the server to send an OTP to a mobile number.
 * onCreate reads the schedule models and date from the intent extras, builds the Retrofit service
 * and the Authorization value, and starts the scanner. A decoded QR fills scannedUserID for btnOK
 * and postAttendance, while the OTP path goes through validateOTP; both send a one-item list to
 * postILTAttendance. The flow runs as a single screen whose states are shown by switching the
 * visibility of its layouts, and isBarcodeDetected gates how many scans are accepted.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.ModelAttendanceResponse;
import com.zennenor.eshiksha.dialog.QRCodeScheduleDialog;
import com.zennenor.eshiksha.model.MOdelErrorBody;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelResendOTPData;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeScanActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cameraView)
    SurfaceView cameraView;

    @BindView(R.id.userNameValue)
    AppCompatTextView userNameValue;

    @BindView(R.id.userEmailValue)
    AppCompatTextView userEmailValue;

    @BindView(R.id.scanner)
    View scanner;

    @BindView(R.id.orLayout)
    RelativeLayout orLayout;

    @BindView(R.id.btnOK)
    AppCompatButton btnOK;

    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;

    @BindView(R.id.btnScanAgain)
    AppCompatButton btnScanAgain;

    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;

    @BindView(R.id.wrongQRLayout)
    LinearLayout wrongQRLayout;

    @BindView(R.id.successLayout)
    LinearLayout successLayout;

    @BindView(R.id.failLayout)
    LinearLayout failLayout;

    @BindView(R.id.scanLayout)
    RelativeLayout scanLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.submitOptImg)
    AppCompatImageView submitOptImg;

    @BindView(R.id.editEnterOTP)
    AppCompatEditText editEnterOTP;

    @BindView(R.id.editEnterMobileNum)
    AppCompatEditText editEnterMobileNum;

    @BindView(R.id.buttonResendOTP)
    AppCompatButton buttonResendOTP;

    @BindView(R.id.buttonSendMobNumToGetOTP)
    AppCompatButton buttonSendMobNumToGetOTP;

    @BindView(R.id.buttonCancelResendOTP)
    AppCompatButton buttonCancelResendOTP;

    @BindView(R.id.linearLayoutResendOtp)
    LinearLayout linearLayoutResendOtp;

    @BindView(R.id.relativeLayoutOTP)
    RelativeLayout relativeLayoutOTP;

    @BindView(R.id.buttonScheduleQRCode)
    AppCompatImageView buttonScheduleQRCode;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.textOr)
    AppCompatTextView textOr;

    /**
     * Gate for the detector, which delivers results many times per second. The first accepted QR
     * sets it to true, and only btnScanAgain and buttonCancelResendOTP set it back to false.
     * startScanner itself leaves it unchanged.
     */
    private boolean isBarcodeDetected = false;
    /**
     * cameraSource, barcodeDetector and surfaceCallback are all replaced on each startScanner
     * call. surfaceCallback is kept so the next call can unregister it.
     */
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    private SurfaceHolder.Callback surfaceCallback;
    private APIInterface courseBaseAPIService;
    /**
     * Supplies the course ID, module ID and course title. modelSchedule below supplies the
     * schedule ID. Each stays null when its extra is absent.
     */
    private ModelScheduleNewDetails modelScheduleDetails;
    private ModelScheduleNewDetails modelSchedule;
    /**
     * Raw "presentDate" extra, converted to the server format on demand by
     * convertCurrentStringToDate or convertStringToDate.
     */
    private String markAttendanceDate = "";
    private String access_token;
    /**
     * Empty until a QR is decoded. btnOK refuses to post while it is empty.
     */
    String scannedUserID = "";
    private Animation mAnimation;

    /**
     * Assigned in onCreate to the instance being created, so other classes can reach the current
     * screen through a static reference.
     */
    public static QRCodeScanActivity qrCodeScanActivity;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no scanner has been built yet. Releasing here frees
        // the camera and detector when the screen is destroyed.
        if (cameraSource != null) {
            cameraSource.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qrcode_scan);
        // Must run before any bound view is used, including by startScanner a few lines below,
        // which touches scanner and cameraView.
        ButterKnife.bind(this);
        qrCodeScanActivity = this;

        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. Any failure here is swallowed, so the screen still
        // opens, just without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        // Starts in scan mode: the camera area and sweep line are shown, and the scanned-user and
        // wrong-QR panels are hidden.
        scanLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);
        scanner.setVisibility(View.VISIBLE);
        startScanner();

        // getIntent().getExtras() is read as non-null. Each of the three extras is optional and
        // leaves its field at the default when missing.
        if (getIntent().getExtras().containsKey("modelScheduleDetails")) {
            modelScheduleDetails = (ModelScheduleNewDetails) getIntent().getExtras().getSerializable("modelScheduleDetails");
        }

        if (getIntent().getExtras().containsKey("modelSchedule")) {
            modelSchedule = (ModelScheduleNewDetails) getIntent().getExtras().getSerializable("modelSchedule");
        }

        if (getIntent().getExtras().containsKey("presentDate")) {
            markAttendanceDate = getIntent().getStringExtra("presentDate");
        }

        try {
            // The Authorization value is the token type, one space, then the access token, both
            // taken from the stored login response. If that response is not set, the exception is
            // swallowed and both fields stay null.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }

        // Switches between OTP mode and scan mode based on whether the OTP field has text. Only
        // onTextChanged does anything.
        editEnterOTP.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first typed character hides the camera, the scan panels, the resend button
                // and the scan-again button, so the OTP path and the scan path are never shown
                // together.
                if (s.length() > 0) {
                    orLayout.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                    wrongQRLayout.setVisibility(View.GONE);
                    buttonResendOTP.setVisibility(View.INVISIBLE);
                    btnScanAgain.setVisibility(View.GONE);
                } else if (s.length() == 0) {
                    orLayout.setVisibility(View.VISIBLE);
                    scanLayout.setVisibility(View.VISIBLE);
                    buttonResendOTP.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.VISIBLE);
                    startScanner();
                }
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Guards against posting before any QR has been decoded.
                    if (scannedUserID.length() == 0) {
                        Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.noUserAtt), Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds a single record: Id 0, present true, an empty OTP, web false,
                        // mobile number "0", status "ATTD", and the user ID taken from the QR
                        // code.
                        ModelPostAttendance attendance = new ModelPostAttendance();
                        attendance.setCourseId(modelScheduleDetails.getCourseID());
                        attendance.setId(0);
                        attendance.setModuleId(modelScheduleDetails.getModuleID());
                        attendance.setPresent(true);
                        attendance.setScheduleId(modelSchedule.getScheduleID());
                        attendance.setUserId(scannedUserID);
                        attendance.setOtp("");
                        attendance.setWeb(false);
                        attendance.setMobileNumber("0");
                        attendance.setAttendanceStatus("ATTD");
                        // The static ILTScheduleList.ILTATTENDANCESTATUS flag picks the converter.
                        // Either converter can return null, and that null is then sent as the
                        // date.
                        if ((ILTScheduleList.ILTATTENDANCESTATUS)) {
                            attendance.setAttendanceDate(convertCurrentStringToDate());
                        } else {
                            attendance.setAttendanceDate(convertStringToDate());
                        }

                        // The endpoint takes a list, so the one record is wrapped in a
                        // single-element list.
                        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                        modelPostAttendanceList.add(attendance);

                        // When offline, this path shows a toast, whereas the OTP and resend paths
                        // show showNoNetworkAlertDialog.
                        if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                            postAttendance(modelPostAttendanceList);
                        } else {
                            Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Returns the screen to scan mode after a result or a wrong code.
        btnScanAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                // Must be reset, or the runnable in receiveDetections keeps ignoring every new
                // code.
                isBarcodeDetected = false;
                scanLayout.setVisibility(View.VISIBLE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                relativeLayoutOTP.setVisibility(View.VISIBLE);
                // Clearing the field triggers the TextWatcher's empty branch, which also restores
                // the scan views.
                editEnterOTP.setText("");
                startScanner();
            }
        });

        submitOptImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any length under 6, including empty, shows the warning. For example, "12345" is
                // rejected and "123456" goes on to validateOTP. No upper limit is checked here.
                if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {
                    showWarningAlertDialog();
                } else {
                    if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                        validateOTP();
                    } else {
                        showNoNetworkAlertDialog();
                    }
                }
            }
        });

        // Switches to the mobile-number form and hides every scan and OTP view. Hiding cameraView
        // destroys its surface, which runs surfaceDestroyed and stops the camera.
        buttonResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                scanLayout.setVisibility(View.GONE);
                cameraView.setVisibility(View.GONE);
                relativeLayoutOTP.setVisibility(View.GONE);
                linearLayoutResendOtp.setVisibility(View.VISIBLE);
                editEnterMobileNum.setText("");
                editEnterMobileNum.requestFocus();
            }
        });

        buttonSendMobNumToGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the number's length. The number must have at
                // least 10 characters: "98765" shows the warning, while a 10-digit number calls
                // resendOTPCall.
                if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                    if (editEnterMobileNum.getText().length() == 0 || editEnterMobileNum.getText().length() < 10) {
                        showMobileWarningAlertDialog();
                    } else {
                        resendOTPCall();
                    }
                } else {
                    showNoNetworkAlertDialog();
                }
            }
        });

        // Leaves the resend form and returns to scan mode like btnScanAgain, but keeps whatever is
        // in the OTP field.
        buttonCancelResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);
                isBarcodeDetected = false;
                scanLayout.setVisibility(View.VISIBLE);
                linearLayoutResendOtp.setVisibility(View.GONE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                relativeLayoutOTP.setVisibility(View.VISIBLE);
                startScanner();
            }
        });

        editEnterOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's GO action runs the same checks as submitOptImg. Returning true
                // consumes GO; any other action returns false so the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {
                        showWarningAlertDialog();
                    } else {
                        if (Connectivity.isConnected(QRCodeScanActivity.this)) {
                            validateOTP();
                        } else {
                            showNoNetworkAlertDialog();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Opens QRCodeScheduleDialog full screen with a transparent background. It passes a
        // partial record holding the course, title, module, schedule and date.
        buttonScheduleQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ModelPostAttendance attendance = new ModelPostAttendance();
                    attendance.setCourseId(modelScheduleDetails.getCourseID());
                    attendance.setCourseName(modelScheduleDetails.getCourseTitle());
                    attendance.setModuleId(modelScheduleDetails.getModuleID());
                    attendance.setScheduleId(modelSchedule.getScheduleID());
                    // Always uses convertStringToDate, whatever
                    // ILTScheduleList.ILTATTENDANCESTATUS holds.
                    attendance.setAttendanceDate(convertStringToDate());
                    final QRCodeScheduleDialog dialog = new QRCodeScheduleDialog(QRCodeScanActivity.this, attendance, modelSchedule);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private String convertCurrentStringToDate() {
        @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        @SuppressLint("SimpleDateFormat") DateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        String writeDate = null;
        try {
            // The input has no time fields, so the time is always midnight. "25/03/2024" becomes
            // "2024-03-25T00:00:00". SimpleDateFormat is lenient by default, so "32/01/2024" rolls
            // over to "2024-02-01T00:00:00".
            writeDate = writeFormat.format(inputFormat.parse(markAttendanceDate));
            System.out.println(writeDate);
        } catch (ParseException e) {
            e.getLocalizedMessage();
        }
        // Null when parsing throws ParseException.
        return writeDate;
    }

    /**
     * Drops everything after the first space before parsing. For example, "25/03/2024 10:00 AM"
     * becomes "25/03/2024", read as dd/MM/yyyy as ILTScheduleList writes presentDate. It returns
     * null when parsing fails.
     */
    @SuppressLint("SimpleDateFormat")
    private String convertStringToDate() {
        String formatedPresentDate = "";
        // indexOf(" ") returns -1 when there is no space, in which case the whole string is
        // parsed.
        if (markAttendanceDate.indexOf(" ") != -1) {
            formatedPresentDate = markAttendanceDate.substring(0, markAttendanceDate.indexOf(" "));
        } else {
            formatedPresentDate = markAttendanceDate;
        }
        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        String writeDate = null;
        try {
            // For example, "25/03/2024" is written as "2024-03-25T00:00:00". The input format uses
            // the default locale and the output format uses Locale.ENGLISH.
            writeDate = writeFormat.format(inputFormat.parse(formatedPresentDate));
            System.out.println(writeDate);
        } catch (ParseException e) {
            e.getLocalizedMessage();
        }

        return writeDate;
    }

    /**
     * Sends the QR-based record. Unlike validateOTP, this path shows no progress bar.
     */
    private void postAttendance(List<ModelPostAttendance> modelPostAttendanceList) {
        courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable fail) {
                try {
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A non-null body counts as success. Retrofit fills body() only for 2xx
                    // responses, so error statuses reach the else branch.
                    if ((response.body() != null)) {
                        setResponseLayout(HttpURLConnection.HTTP_OK);
                    } else {
                        if (response.code() == 400) {
                            ResponseBody errorResponseBody = response.errorBody();
                            // Reads the error JSON into MOdelErrorBody. Gson returns null for an
                            // empty body, and a null errorBody throws here and ends in the catch's
                            // server_error toast.
                            MOdelErrorBody errorResponse = new Gson().fromJson(errorResponseBody.charStream(), MOdelErrorBody.class);
                            if (errorResponse != null) {
                                Toast.makeText(QRCodeScanActivity.this, errorResponse.getDescription(), Toast.LENGTH_SHORT).show();
                                setResponseLayout(HttpURLConnection.HTTP_BAD_REQUEST);
                            }
                            // Runs right after the fail layout is shown. btnScanAgain hides
                            // failLayout and successLayout, so the screen ends up in scan mode
                            // with only the toast left.
                            btnScanAgain.performClick();
                            dataLayout.setVisibility(View.GONE);
                        } else {
                            // Any other status, such as 500, shows the fail panel.
                            setResponseLayout(HttpURLConnection.HTTP_INTERNAL_ERROR);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests an OTP for the typed mobile number. Progress is shown until a response arrives.
     */
    private void resendOTPCall() {
        progressBar.setVisibility(View.VISIBLE);
        String attendanceDate;

        // Uses the same flag-driven choice of date converter as btnOK and validateOTP.
        if ((ILTScheduleList.ILTATTENDANCESTATUS)) {
            attendanceDate = convertCurrentStringToDate();
        } else {
            attendanceDate = convertStringToDate();
        }

        ModelResendOTPData modelResendOTPData = new ModelResendOTPData();
        modelResendOTPData.setCourseTitle(modelScheduleDetails.getCourseTitle());
        modelResendOTPData.setCourseId(modelScheduleDetails.getCourseID());
        modelResendOTPData.setScheduleId(modelSchedule.getScheduleID());
        modelResendOTPData.setModuleId(modelScheduleDetails.getModuleID());
        modelResendOTPData.setMobileNumber(editEnterMobileNum.getText().toString());
        modelResendOTPData.setPresent(true);
        modelResendOTPData.setIsWeb(false);
        // The user ID is sent empty. The mobile number field identifies who should receive the
        // OTP.
        modelResendOTPData.seteUserID("");
        modelResendOTPData.setAttendanceDate(attendanceDate);

        courseBaseAPIService.postResendOTP(access_token, modelResendOTPData).enqueue(new Callback<Boolean>() {

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                LogPrint.e("TAG", "--> " + t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {

                try {
                    progressBar.setVisibility(View.GONE);
                    // The Boolean body is unboxed. true shows the success dialog and false shows
                    // the mobile-number warning.
                    if ((response.body() != null) && (response.code() == 200)) {
                        if (response.body()) {
                            showResendOTpSuccessDialog();
                        } else {
                            showMobileWarningAlertDialog();
                        }
                        LogPrint.e("Success", "--> " + response.body());
                    } else {
                        // A 400 with an error body also shows the mobile-number warning. The body
                        // is only logged as its reader object.
                        if (response.code() == 400) {
                            ResponseBody errorResponseBody = response.errorBody();
                            if (errorResponseBody != null) {
                                showMobileWarningAlertDialog();
                                LogPrint.e("Error", "--> " + errorResponseBody.charStream());
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public void hideKeyboard(@NonNull final AppCompatActivity activity) {
        // When nothing has focus, a new View stands in so getWindowToken can be called without a
        // null check.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the result panel. Only HTTP_OK (200) shows successLayout; any other value, for example
     * 400 or 500, shows failLayout. The scan-again button is always left as the way back.
     */
    private void setResponseLayout(int status) {
        try {
            scanLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            wrongQRLayout.setVisibility(View.GONE);
            relativeLayoutOTP.setVisibility(View.GONE);
            // Dismisses the OTP keyboard if it is still open from the OTP path.
            hideKeyboard(this);
            if (status == HttpURLConnection.HTTP_OK) {
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
            } else {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
            }
            btnScanAgain.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

    }

    /**
     * Runs after the resend success dialog and returns to the screen with both the scan area and
     * the OTP row. It does not call startScanner or reset isBarcodeDetected. Showing cameraView
     * recreates the surface, so surfaceCreated in the current callback starts cameraSource again.
     */
    private void setRegenerateOTPViews() {
        wrongQRLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        linearLayoutResendOtp.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.GONE);
        scanLayout.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        relativeLayoutOTP.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the animation, detector and camera source from scratch on every call. It runs from
     * onCreate, when the OTP field is cleared, on "scan again" and on cancelling resend. Each call
     * releases the previous camera source and replaces the previous surface holder callback.
     */
    private void startScanner() {

        // Released before it is replaced, so only one camera source holds the camera at a time.
        if (cameraSource != null) {
            cameraSource.release();
        }
        // Unregistered so each surface event reaches only one callback, even across repeated
        // calls.
        if (surfaceCallback != null) {
            cameraView.getHolder().removeCallback(surfaceCallback);
        }
        mAnimation = null;
        cameraSource = null;
        cameraView = null;
        barcodeDetector = null;
        // Fetched again from the same ID as the view bound in onCreate.
        cameraView = findViewById(R.id.cameraView);
        // Moves the scanner line on Y from 0 to 1 times its parent's height, that is, from the top
        // edge to the bottom edge.
        mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        mAnimation.setDuration(3000);
        // INFINITE loops forever. REVERSE makes the line sweep down in 3000 ms and back up in
        // 3000 ms.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        // The detection handler clears this with setAnimation(null) once a code is accepted.
        scanner.setAnimation(mAnimation);

        // Only QR_CODE is decoded; other barcode formats are ignored.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE).build();

        // 1280x1280 is only a request; CameraSource picks the closest preview size the camera
        // supports.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1280, 1280).setAutoFocusEnabled(true).build();

        surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    // Starts the camera only if CAMERA is already granted. No request is made
                    // here, so without the permission the preview stays blank and nothing is
                    // scanned.
                    if (ContextCompat.checkSelfPermission(QRCodeScanActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Stops, but does not release, the source. Release happens in onDestroy or on the
                // next startScanner call.
                cameraSource.stop();
            }
        };
        cameraView.getHolder().addCallback(surfaceCallback);

        // receiveDetections runs on the detector's worker thread, so every view change is posted
        // to the UI thread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {

            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(final Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // When several codes are in frame, only valueAt(0) is used.
                if (barcodes.size() >= 1) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // The runnables run one at a time on the UI thread, so only the
                                // first one gets past this check. Later ones queued from the same
                                // burst do nothing.
                                if (!isBarcodeDetected) {
                                    final String barCodeVal = barcodes.valueAt(0).displayValue;
                                    isBarcodeDetected = true;
                                    // The sweep and camera are hidden before parsing, so a bad
                                    // code still leaves the scan views hidden while
                                    // setWrongQRCodeLayout shows its panel.
                                    scanner.setAnimation(null);
                                    scanner.setVisibility(View.GONE);
                                    cameraView.setVisibility(View.GONE);
                                    scanLayout.setVisibility(View.GONE);
                                    // The QR text must be a JSON object with the keys Id, UserId,
                                    // UserName and UserEmail. Non-JSON text or any missing key
                                    // throws, which leads to the wrong-QR layout while
                                    // isBarcodeDetected stays true until scan again.
                                    JSONObject jsonObject = new JSONObject(barCodeVal);
                                    // Fails for codes without a numeric "Id", which marks them as wrong QR codes
                                    jsonObject.getInt("Id");
                                    String userId = jsonObject.getString("UserId");
                                    String userName = jsonObject.getString("UserName");
                                    // UserEmail is passed through
                                    // DataSecurity.DecryptServerResponce before it is shown.
                                    String userEmail = DataSecurity.DecryptServerResponce(jsonObject.getString("UserEmail"));
                                    scannedUserID = userId;
                                    userNameValue.setText(userName);
                                    userEmailValue.setText(userEmail);
                                    dataLayout.setVisibility(View.VISIBLE);
                                    // Hides the OTP row so only the scanned user's details and
                                    // their buttons remain.
                                    relativeLayoutOTP.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                                setWrongQRCodeLayout();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Leaves only the wrong-QR panel and the scan-again button on screen.
     */
    private void setWrongQRCodeLayout() {
        scanLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.VISIBLE);
        relativeLayoutOTP.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * A one-button warning about the mobile number. It is shown for a short number, a false resend
     * result, or a 400 from resendOTPCall.
     */
    private void showMobileWarningAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.warning_valid_mobile_number));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog can also be dismissed with back or a touch outside, without going through the
        // OK listener.
        customAlertDialog.setCancelable(true);

        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {

            @Override
            public void onClick() {

                customAlertDialog.dismiss();
            }
        });

        customAlertDialog.show();
    }

    /**
     * The message is the success text, a space, then the typed number.
     */
    private void showResendOTpSuccessDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.success_msg_valid_mob_mum) + " " + editEnterMobileNum.getText().toString());
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        customAlertDialog.setCancelable(true);

        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {

            @Override
            public void onClick() {

                customAlertDialog.dismiss();

                // Runs only from OK. Back or an outside tap dismisses the dialog without it,
                // leaving the mobile-number form up.
                setRegenerateOTPViews();
            }
        });

        customAlertDialog.show();
    }

    /**
     * A one-button warning for an OTP shorter than six characters.
     */
    private void showWarningAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.warning_enter_otp));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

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
    }

    /**
     * A one-button dialog shown when the OTP or resend path has no connection.
     */
    private void showNoNetworkAlertDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);

        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);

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
    }

    /**
     * Posts the same record as btnOK, except userId is empty and the typed OTP is filled in, where
     * btnOK does the reverse.
     */
    private void validateOTP() {
        progressBar.setVisibility(View.VISIBLE);
        ModelPostAttendance attendance = new ModelPostAttendance();
        attendance.setCourseId(modelScheduleDetails.getCourseID());
        attendance.setId(0);
        attendance.setModuleId(modelScheduleDetails.getModuleID());
        attendance.setPresent(true);
        attendance.setScheduleId(modelSchedule.getScheduleID());
        attendance.setUserId("");
        attendance.setOtp(editEnterOTP.getText().toString());
        attendance.setWeb(false);
        attendance.setMobileNumber("0");
        attendance.setAttendanceStatus("ATTD");
        if ((ILTScheduleList.ILTATTENDANCESTATUS)) {
            attendance.setAttendanceDate(convertCurrentStringToDate());
        } else {
            attendance.setAttendanceDate(convertStringToDate());
        }
        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
        modelPostAttendanceList.add(attendance);

        courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable fail) {
                try {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Success needs both a body and exactly 200. For example, a 201 with a body is
                    // neither 400 nor 420, so it shows the fail panel.
                    if ((response.body() != null) && (response.code() == 200)) {
                        setResponseLayout(HttpURLConnection.HTTP_OK);
                    } else {
                        if (response.code() == 400) {
                            ResponseBody errorResponseBody = response.errorBody();
                            if (errorResponseBody != null) {
                                ModelAttendanceResponse attendanceResponse = new Gson().fromJson(errorResponseBody.charStream(), ModelAttendanceResponse.class);
                                // The message is compared case-insensitively: "duplicate" shows
                                // the already-marked toast, "InvalidData" or "" shows the
                                // invalid-OTP toast, and anything else shows the fail panel. A
                                // null message throws and ends in the catch.
                                if (attendanceResponse.getMessage().equalsIgnoreCase("duplicate")) {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.attendance_already_mark, Toast.LENGTH_LONG).show();
                                } else if (attendanceResponse.getMessage().equalsIgnoreCase("InvalidData")) {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.enter_valid_ilt_otp, Toast.LENGTH_LONG).show();
                                } else if (attendanceResponse.getMessage().equalsIgnoreCase("")) {
                                    Toast.makeText(QRCodeScanActivity.this, R.string.enter_valid_ilt_otp, Toast.LENGTH_LONG).show();
                                } else {
                                    setResponseLayout(HttpURLConnection.HTTP_BAD_REQUEST);
                                }
                            }
                            // Runs for every 400 and returns to scan mode, which also clears the
                            // OTP field and hides the fail panel set just above.
                            btnScanAgain.performClick();
                        } else if (response.code() == 420) {
                            Toast.makeText(QRCodeScanActivity.this, R.string.attendance_already_mark_here, Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other status shows the fail panel.
                            setResponseLayout(HttpURLConnection.HTTP_INTERNAL_ERROR);
                        }
                    }
                } catch (Exception e) {
                    // JSON or other errors end here. The progress bar is hidden again and a
                    // server_error toast is shown.
                    e.getLocalizedMessage();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QRCodeScanActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
