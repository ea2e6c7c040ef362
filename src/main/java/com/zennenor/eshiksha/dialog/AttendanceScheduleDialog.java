/*
 * Shows a schedule's code and dates, takes an OTP and posts a one-entry attendance list for the
 * session user, then writes the outcome into the result text. The header takes its code from
 * modelScheduleDetails but its dates from modelSchedule; every id sent to the server comes from
 * modelScheduleDetails. onCreate builds the API client and the authorization string that
 * postAttendance and resendOTP both use, so neither may run before it. Results arrive through
 * Retrofit callbacks on the main thread, which is why they touch views directly.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPostAttendance;
import com.zennenor.eshiksha.model.ModelResendOTPData;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ILTScheduleList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks the signed-in learner present in a schedule with the OTP the trainer gives out, when the
 * attendance is not taken by QR code. Resend asks the server for a new OTP.
 */
public class AttendanceScheduleDialog extends Dialog {

    /**
     * The owning screen, used as the Dialog context and for toasts and the connectivity check.
     */
    private final ILTScheduleList iltScheduleList;
    private final ModelScheduleNewDetails modelSchedule;
    private final ModelScheduleNewDetails modelScheduleDetails;
    private APIInterface courseBaseAPIService;
    private String access_token;
    private AppCompatEditText editEnterOTP;
    private AppCompatTextView textResult;
    private ProgressBar progressBar;

    public AttendanceScheduleDialog(ILTScheduleList context, ModelScheduleNewDetails modelSchedule, ModelScheduleNewDetails modelScheduleDetails) {
        super(context);
        this.iltScheduleList = context;
        this.modelSchedule = modelSchedule;
        this.modelScheduleDetails = modelScheduleDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_attendance_schedule);
        AppCompatTextView textSchedule = findViewById(R.id.textAttendanceSchedule);
        editEnterOTP = findViewById(R.id.editAttendanceOTP);
        textResult = findViewById(R.id.textAttendanceResult);
        progressBar = findViewById(R.id.progressAttendance);
        AppCompatButton buttonSubmit = findViewById(R.id.buttonAttendanceSubmit);
        textSchedule.setText(modelScheduleDetails.getScheduleCode() + "  " + modelSchedule.getStartDate() + " - " + modelSchedule.getEndDate());

        // The next line reads the token from SessionStore.modelLoginResponse, so a signed-in
        // session is required before the dialog is shown; the header sent is the token type, a
        // space, then the access token.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        findViewById(R.id.buttonAttendanceClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.buttonAttendanceResend).setOnClickListener(v -> resendOTP());
        buttonSubmit.setOnClickListener(v -> {
            // Trimmed first, so spaces around the code do not count toward the length.
            String otp = editEnterOTP.getText().toString().trim();
            // The same rule as the scan dialog's OTP entry: fewer than six characters is not sent.
            if (otp.length() < 6) {
                // Example: "12345" is refused here, while "123456" and anything longer go on to
                // the connectivity check.
                Toast.makeText(iltScheduleList, R.string.enter_valid_ilt_otp, Toast.LENGTH_SHORT).show();
            } else if (!Connectivity.isConnected(iltScheduleList)) {
                Toast.makeText(iltScheduleList, R.string.noInternet, Toast.LENGTH_SHORT).show();
            } else {
                // One present record for this user: id 0, status ATTD, web flag false, with the
                // course, module and schedule ids from modelScheduleDetails.
                ModelPostAttendance attendance = new ModelPostAttendance();
                attendance.setCourseId(modelScheduleDetails.getCourseID());
                attendance.setId(0);
                attendance.setModuleId(modelScheduleDetails.getModuleID());
                attendance.setPresent(true);
                attendance.setOtp(otp);
                attendance.setWeb(false);
                attendance.setScheduleId(modelScheduleDetails.getScheduleID());
                attendance.setUserId(SessionStore.USER_ID);
                attendance.setAttendanceStatus("ATTD");
                List<ModelPostAttendance> attendanceList = new ArrayList<>();
                attendanceList.add(attendance);
                postAttendance(attendanceList);
            }
        });
    }

    private void postAttendance(List<ModelPostAttendance> attendanceList) {
        // Shown before the call and hidden in both callbacks, so every outcome clears it.
        progressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.postILTAttendance(access_token, attendanceList).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    textResult.setText(R.string.attendance_marked);
                } else if (response.code() == 400 && response.errorBody() != null) {
                    // A 400 body is read as ModelAttendanceResponse, and its message picks the
                    // text: duplicate means already marked and InvalidData means a wrong OTP, both
                    // ignoring case.
                    ModelAttendanceResponse attendanceResponse = null;
                    try {
                        attendanceResponse = new Gson().fromJson(response.errorBody().charStream(), ModelAttendanceResponse.class);
                    } catch (JsonParseException e) {
                        // An unparseable body falls through to the generic server error below.
                        attendanceResponse = null;
                    }
                    String message = attendanceResponse != null ? attendanceResponse.getMessage() : null;
                    // The constant comes first, so a null message simply fails to match.
                    if ("duplicate".equalsIgnoreCase(message)) {
                        textResult.setText(R.string.attendance_already_mark_here);
                    } else if ("InvalidData".equalsIgnoreCase(message)) {
                        textResult.setText(R.string.enter_valid_ilt_otp);
                    } else {
                        textResult.setText(R.string.server_error);
                    }
                } else {
                    // Any other status code, or a 400 without a body, is reported as a server
                    // error.
                    textResult.setText(R.string.server_error);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                textResult.setText(R.string.server_error);
            }
        });
    }

    /**
     * No progress indicator or connectivity check here; without a connection the call ends in
     * onFailure's toast.
     */
    private void resendOTP() {
        ModelResendOTPData resendOTPData = new ModelResendOTPData();
        resendOTPData.setCourseTitle(modelScheduleDetails.getCourseTitle());
        resendOTPData.setCourseId(modelScheduleDetails.getCourseID());
        resendOTPData.setScheduleId(modelScheduleDetails.getScheduleID());
        resendOTPData.setModuleId(modelScheduleDetails.getModuleID());
        resendOTPData.setPresent(true);
        resendOTPData.setIsWeb(false);
        resendOTPData.seteUserID(SessionStore.USER_ID);
        courseBaseAPIService.postResendOTP(access_token, resendOTPData).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only a 200 whose body is true confirms the resend; any other answer stays
                // silent.
                if (response.code() == 200 && Boolean.TRUE.equals(response.body())) {
                    Toast.makeText(iltScheduleList, R.string.otp_resent, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Toast.makeText(iltScheduleList, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
