/*
 * Shows a dialog that marks one user's attendance for a scheduled session, either by scanning a QR
 * code with the camera or by typing an OTP. Camera frames feed a barcode detector limited to QR
 * codes, and the first accepted detection is parsed as JSON. Its user ID is kept in scannedUserID
 * and the name and email are shown; the OK button then posts attendance, while the OTP path posts
 * the same request shape with the typed code. postAttendance sends a one-item list with the
 * session token and switches the visible layouts by outcome. The isBarcodeDetected flag lets only
 * one code through until Scan Again resets it.
 */
package com.zennenor.eshiksha.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelResendOTPData;
import com.zennenor.eshiksha.model.ModelSchedule;
import com.zennenor.eshiksha.model.ModelScheduleDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ILTScheduleList;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Dialog whose views are bound in onCreate. The fields below keep scan and session state that
 * the detector, network and button callbacks share.
 */
public class QRCodeScanDialog extends Dialog {

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.cameraView)
    SurfaceView cameraView;

    @BindView(R.id.scanner)
    View scanner;

    @BindView(R.id.btnOK)
    AppCompatButton btnOK;

    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;

    @BindView(R.id.btnScanAgain)
    AppCompatButton btnScanAgain;

    @BindView(R.id.userNameValue)
    AppCompatTextView userNameValue;

    @BindView(R.id.userEmailValue)
    AppCompatTextView userEmailValue;

    @BindView(R.id.editEnterOTP)
    AppCompatEditText editEnterOTP;

    @BindView(R.id.textOr)
    AppCompatTextView textOr;

    @BindView(R.id.scanLayout)
    RelativeLayout scanLayout;

    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;

    @BindView(R.id.wrongQRLayout)
    LinearLayout wrongQRLayout;

    @BindView(R.id.relativeLayoutOTP)
    RelativeLayout relativeLayoutOTP;

    @BindView(R.id.successLayout)
    LinearLayout successLayout;

    @BindView(R.id.failLayout)
    LinearLayout failLayout;

    @BindView(R.id.submitOptImg)
    AppCompatImageView submitOptImg;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Context mContext;
    private ILTScheduleList iltScheduleList;

    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    private Animation mAnimation;
    /**
     * The detector keeps reporting codes frame after frame. This flag makes only the first report
     * count: it is set when a code is taken and cleared only by Scan Again.
     */
    private boolean isBarcodeDetected = false;
    /**
     * An empty string means no QR code has been read yet, and the OK button checks for that. The
     * OTP paths send whatever this holds, so they send an empty ID when nothing was scanned.
     */
    String scannedUserID = "";
    private APIInterface courseBaseAPIService;
    /**
     * Built in onCreate as token type, a space, then the token; for example, type Bearer and token
     * abc give "Bearer abc". If the session's login response is missing, the exception is
     * swallowed and this stays null.
     */
    private String access_token;
    private ModelSchedule modelSchedule;
    private ModelScheduleDetails modelScheduleDetails;

    public QRCodeScanDialog(Context context, ModelScheduleDetails modelScheduleDetails,
                            ModelSchedule modelSchedule) {
        super(context);
        this.mContext = context;
        // The cast throws ClassCastException unless the context implements ILTScheduleList.
        // Detections rely on it to reach the UI thread through runOnUiThread.
        this.iltScheduleList = (ILTScheduleList) context;
        this.modelSchedule = modelSchedule;
        this.modelScheduleDetails = modelScheduleDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_scan_dialog);
        // Binding must follow setContentView, because the @BindView fields are found in the
        // inflated layout and would stay null otherwise.
        ButterKnife.bind(this);

        // The dialog starts in scan mode: only the camera area shows, with no result or error
        // panel.
        scanLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // Switches between the two entry modes as the OTP text changes.
        editEnterOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed character hides the whole scan area and the Scan Again button, so only
                // the OTP path stays usable.
                if (s.length() > 0) {
                    textOr.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    cameraView.setVisibility(View.GONE);
                    wrongQRLayout.setVisibility(View.GONE);
                    btnScanAgain.setVisibility(View.GONE);
                } else if (s.length() == 0) {
                    textOr.setVisibility(View.VISIBLE);
                    scanLayout.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.VISIBLE);
                    startScanner();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scanner.setVisibility(View.VISIBLE);

        // First start of the camera and detector. The camera itself opens only once the preview
        // surface is created.
        startScanner();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR path needs a scanned user first; without one it only shows a toast and
                // the dialog stays open.
                if (scannedUserID.length() == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.noUserAtt), Toast.LENGTH_SHORT).show();
                } else {
                    ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                    modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                    modelPostAttendance.setId(0);
                    modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                    modelPostAttendance.setPresent(true);
                    // An empty OTP marks this as a QR-based request. postAttendance later uses
                    // that to pick which InvalidData message to show.
                    modelPostAttendance.setOtp("");
                    modelPostAttendance.setWeb(false);
                    modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                    modelPostAttendance.setUserId(scannedUserID);
                    // The same status string is sent in all three request paths.
                    modelPostAttendance.setAttendanceStatus("ATTD");

                    List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                    modelPostAttendanceList.add(modelPostAttendance);

                    // With no connection, this path toasts and closes the dialog, while the OTP
                    // paths show an alert dialog instead.
                    if (Connectivity.isConnected(mContext)) {
                        postAttendance(modelPostAttendanceList);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wrongQRLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                btnScanAgain.setVisibility(View.GONE);

                // Clearing the flag before startScanner lets the next detection be accepted again.
                isBarcodeDetected = false;

                scanLayout.setVisibility(View.VISIBLE);
                scanner.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.VISIBLE);
                // Brings the OTP row back, because a successful scan hides it.
                relativeLayoutOTP.setVisibility(View.VISIBLE);

                startScanner();
            }
        });

        submitOptImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first test is already covered by the second: any input shorter than six
                // characters gets the warning. For example, "12345" warns and "123456" posts. This
                // path sends the text untrimmed, so spaces count toward the length.
                if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {
                    showWarningAlertDialog();
                } else {
                    if (Connectivity.isConnected(mContext)) {
                        ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                        modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                        modelPostAttendance.setId(0);
                        modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                        modelPostAttendance.setPresent(true);
                        modelPostAttendance.setOtp(editEnterOTP.getText().toString());
                        modelPostAttendance.setWeb(false);
                        modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                        modelPostAttendance.setUserId(scannedUserID);
                        modelPostAttendance.setAttendanceStatus("ATTD");

                        List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                        modelPostAttendanceList.add(modelPostAttendance);
                        // The request is built only after the connectivity check. Offline, the
                        // no-network alert replaces this dialog.
                        postAttendance(modelPostAttendanceList);
                    } else {
                        showNoNetworkAlertDialog();
                    }
                }
            }
        });

        editEnterOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Go action submits; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (editEnterOTP.getText().length() == 0 || editEnterOTP.getText().length() < 6) {

                        showWarningAlertDialog();
                    } else {
                        if (Connectivity.isConnected(mContext)) {
                            ModelPostAttendance modelPostAttendance = new ModelPostAttendance();
                            modelPostAttendance.setCourseId(modelScheduleDetails.getCourseID());
                            modelPostAttendance.setId(0);
                            modelPostAttendance.setModuleId(modelScheduleDetails.getModuleID());
                            modelPostAttendance.setPresent(true);
                            // Unlike the button path, this path trims the OTP before sending it.
                            // The length check above still counts any spaces.
                            modelPostAttendance.setOtp(editEnterOTP.getText().toString().trim());
                            modelPostAttendance.setWeb(false);
                            modelPostAttendance.setScheduleId(modelSchedule.getScheduleID());
                            modelPostAttendance.setUserId(scannedUserID);
                            modelPostAttendance.setAttendanceStatus("ATTD");

                            List<ModelPostAttendance> modelPostAttendanceList = new ArrayList<>();
                            modelPostAttendanceList.add(modelPostAttendance);
                            postAttendance(modelPostAttendanceList);
                        } else {
                            showNoNetworkAlertDialog();
                        }
                    }
                    // Returning true consumes Go even when only the warning was shown.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each call builds a new animation, a new detector and a new camera source. It also looks up
     * cameraView again and adds another surface callback to it.
     */
    private void startScanner() {

        mAnimation = null;
        cameraSource = null;
        cameraView = null;
        barcodeDetector = null;

        cameraView = findViewById(R.id.cameraView);

        // The X offset stays at 0 while Y goes from 0 to one full parent height. This moves the
        // scanner line from the top to the bottom of its container.
        mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);

        // 3000 ms per sweep. An INFINITE repeat count with REVERSE gives a
        // down-and-up sweep that never ends, six seconds per full cycle.
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());

        scanner.setAnimation(mAnimation);

        // Limiting the detector to QR_CODE means other barcode types never reach
        // receiveDetections.
        barcodeDetector = new BarcodeDetector.Builder(mContext).setBarcodeFormats(Barcode.QR_CODE).build();

        // 1280 by 1280 is only a requested preview size passed to the builder, along with
        // autofocus.
        cameraSource = new CameraSource.Builder(mContext, barcodeDetector)
                .setRequestedPreviewSize(1280, 1280)
                .setAutoFocusEnabled(true)
                .build();

        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                try {
                    // Without the CAMERA permission the method returns quietly and the preview
                    // stays blank. This dialog does not request the permission itself.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The camera draws into the surface it belongs to, so it can start only after
                    // the surface exists, which is why the start happens here.
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the camera when the surface goes away, for example when the view is hidden
                // or the dialog closes.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // This runs on the detector's thread, not the UI thread, so all view changes are
                // posted through runOnUiThread.
                final SparseArray<Barcode> values = detections.getDetectedItems();
                if (values.size() >= 1) {
                    iltScheduleList.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // Several runnables can be queued before the first one runs.
                                // Because the flag is read and set on the UI thread, only the
                                // first one does any work and the rest do nothing.
                                if (!isBarcodeDetected) {
                                    // When several codes are in view, only the first item in the
                                    // array is used.
                                    String displayValue = values.valueAt(0).displayValue;

                                    // The flag is set before parsing, so a bad code also locks
                                    // detection until Scan Again is pressed.
                                    isBarcodeDetected = true;

                                    scanner.setAnimation(null);
                                    scanner.setVisibility(View.GONE);

                                    cameraView.setVisibility(View.GONE);
                                    scanLayout.setVisibility(View.GONE);

                                    // The payload must be a JSON object with an int "Id" and the
                                    // strings "UserId", "UserName" and "UserEmail". Non-JSON text
                                    // or a missing key throws and leads to the wrong-QR layout.
                                    // "Id" is read but not kept.
                                    JSONObject jsonObject = new JSONObject(displayValue);
                                    int userID = jsonObject.getInt("Id");
                                    String userUID = jsonObject.getString("UserId");
                                    String userName = jsonObject.getString("UserName");
                                    String userMail = jsonObject.getString("UserEmail");
                                    // The email arrives encrypted and is decrypted through
                                    // DataSecurity before it is shown.
                                    String decryptEmail = DataSecurity.DecryptServerResponce(userMail);

                                    scannedUserID = userUID;

                                    userNameValue.setText(userName);
                                    userEmailValue.setText(decryptEmail);

                                    dataLayout.setVisibility(View.VISIBLE);
                                    // Hiding the OTP row after a scan leaves OK as the only way to
                                    // submit.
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
     * Shows the wrong-QR panel with Scan Again, and hides the scan area and every result panel.
     */
    private void setWrongQRCodeLayout() {
        scanLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the attendance list asynchronously with the session token. Retrofit's Android
     * callbacks arrive on the main thread, so views are updated directly.
     */
    private void postAttendance(List<ModelPostAttendance> modelPostAttendanceList) {
        courseBaseAPIService.postILTAttendance(access_token, modelPostAttendanceList).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 200 counts as success. The success layout shows with Scan Again, and
                    // the dialog stays open to mark another user.
                    if (response.code() == 200) {
                        setResponseLayout(200);
                    } else if (response.code() == 400) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            ModelAttendanceResponse modelAttendanceResponse = new Gson().fromJson(errorBody.charStream(), ModelAttendanceResponse.class);
                            if (modelAttendanceResponse.getMessage().equalsIgnoreCase("duplicate")) {
                                Toast.makeText(mContext, R.string.attendance_already_mark, Toast.LENGTH_SHORT).show();
                            } else if (modelAttendanceResponse.getMessage().equalsIgnoreCase("InvalidData")) {
                                // The typed OTP decides the message: a non-empty OTP means the OTP
                                // was rejected, and an empty one means the QR data was rejected.
                                if (modelPostAttendanceList.get(0).getOtp().length() > 0) {
                                    Toast.makeText(mContext, R.string.enter_valid_ilt_otp, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.invalied_qr_code, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any other 400 message sets the fail layout and shows the generic
                                // server error toast.
                                setResponseLayout(400);
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }

                        }
                        dismiss();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }

    /**
     * Any code other than 200 shows the fail panel. Both outcomes hide the scan, data and wrong-QR
     * panels and offer Scan Again.
     */
    private void setResponseLayout(int statusCode) {
        scanLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        wrongQRLayout.setVisibility(View.GONE);

        if (statusCode == 200) {
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        } else {
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
        }

        btnScanAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an alert with only a positive button, which closes just the alert.
     */
    private void showNoNetworkAlertDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        // This dialog is dismissed before the alert is shown. The alert is built on mContext, so
        // it stays on screen by itself.
        dismiss();
        customAlertDialog.show();
    }

    /**
     * Sends a request to resend the OTP for this session with an empty user ID, and shows the
     * progress bar while the request runs.
     */
    private void resendOTPCall() {
        progressBar.setVisibility(View.VISIBLE);

        ModelResendOTPData modelResendOTPData = new ModelResendOTPData();
        modelResendOTPData.setCourseTitle(modelScheduleDetails.getCourseTitle());
        modelResendOTPData.setCourseId(modelScheduleDetails.getCourseID());
        modelResendOTPData.setScheduleId(modelSchedule.getScheduleID());
        modelResendOTPData.setModuleId(modelScheduleDetails.getModuleID());
        modelResendOTPData.setPresent(true);
        modelResendOTPData.setIsWeb(false);
        modelResendOTPData.seteUserID("");

        courseBaseAPIService.postResendOTP(access_token, modelResendOTPData).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The null check on the body comes first, so unboxing the Boolean below cannot
                    // throw.
                    if (response.body() != null && response.code() == 200) {
                        boolean isSuccess = response.body();
                        LogPrint.e("Success", "--> " + response.body());
                    } else if (response.code() == 400) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            // Logs the error body's reader object as it is; no text is read from
                            // it.
                            LogPrint.e("Error", "--> " + errorBody.charStream());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                LogPrint.e("TAG", "--> " + t.getMessage());
            }
        });
    }

    /**
     * Unlike the no-network alert, this alert opens over the dialog without dismissing it, so the
     * user can fix the OTP and submit again.
     */
    private void showWarningAlertDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.warning_enter_otp));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        customAlertDialog.show();
    }
}
