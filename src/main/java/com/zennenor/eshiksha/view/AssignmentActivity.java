/*
 * Shows one assignment, lets the learner answer it with text and an attached file, and downloads
 * and opens a file that was already submitted. On create, the screen reads the assignment and
 * course ids from the intent and chains three calls. getAssignment loads the name and HTML
 * description, then checkAssignmentSubmit asks whether an answer exists, and only if one does,
 * getAssignmentDetails fetches it and shows its approved, pending or rejected state. Viewing a
 * file runs CheckFile, which sends a HEAD request, and then DownloadFileFromURL, which hands the
 * saved path to launchFile through the shared internalFilePath field. Picking a file goes through
 * the bottom sheet, the permission checks and onActivityResult, which store the path in
 * uploadFile; submitting sends that path with the reply text through uploadAssignment.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssignmentDetail;
import com.zennenor.eshiksha.model.ModelAssignmentResponse;
import com.zennenor.eshiksha.model.ModelCheckAssignmentRequest;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.FileUtils;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentActivity extends ActivityBase {
    private static final String TAG = "Assignment_Tag";
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until then. The
     * network callbacks and AsyncTasks in this class all write to them, so none of that work may
     * start before the bind.
     */
    @BindView(R.id.answeredLayout)
    LinearLayout mAnsweredLayout;

    @BindView(R.id.statusLayout)
    LinearLayout mStatusLayout;

    @BindView(R.id.replyLayout)
    LinearLayout mReplyLayout;

    @BindView(R.id.description)
    WebView mDescription;

    @BindView(R.id.nameText)
    AppCompatTextView mNameText;

    @BindView(R.id.replyText)
    AppCompatEditText mReplyText;

    @BindView(R.id.answeredFileLayout)
    RelativeLayout mAnsweredFileLayout;

    @BindView(R.id.textAnswer)
    AppCompatTextView mTextAnswer;

    @BindView(R.id.fileName)
    AppCompatTextView mFileName;

    @BindView(R.id.uploadFile)
    AppCompatImageButton mUploadFile;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.submit)
    AppCompatButton mSubmit;

    @BindView(R.id.viewFile)
    AppCompatButton mViewFile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.status)
    AppCompatTextView mStatus;

    /**
     * Holds the reviewer's remark. getAssignmentDetails shows it for approved and rejected answers
     * and hides it for pending ones.
     */
    @BindView(R.id.remarkLeyout)
    LinearLayout mRemarkLeyout;

    @BindView(R.id.remark)
    AppCompatTextView mRemark;

    /**
     * Set from the getAssignment reply; only its name and description are shown on screen.
     */
    private ModelAssignmentResponse modelAssignmentResponse;
    /**
     * Set by getAssignmentDetails. CheckFile and DownloadFileFromURL read its file path, so
     * viewing a file depends on the details having loaded first.
     */
    private ModelAssignmentDetail modelAssignmentDetail;

    private APIInterface courseBaseAPIService;
    private String access_token;
    /**
     * The download progress dialog. onPreExecute creates it; onProgressUpdate and onPostExecute of
     * the same task use it. uploadAssignment uses its own local dialog instead.
     */
    private ProgressDialog pDialog;
    /**
     * These three flags live on the activity so the background download can set them and
     * onPostExecute can read them. The DownloadFileFromURL constructor resets them to success
     * values before each run.
     */
    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;
    private boolean isAnswered = false;
    /**
     * One bottom sheet is kept for the whole screen. Each tap on the upload button replaces its
     * content view with a newly inflated layout.
     */
    BottomSheetDialog mBottomSheetDialog;

    LinearLayout documents, gallery, camera;

    /**
     * The SELECT_ codes are matched in onActivityResult and the PERMISSION_ codes in
     * onRequestPermissionsResult. The camera permission request uses the literal 101 instead.
     */
    private static final int SELECT_IMAGE = 2;
    private static final int SELECT_CAMERA = 1;
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int OPEN_FILE_PERMISSION_CODE = 6;
    private static final int STORAGE_WRITE_PERMISSION_CODE = 5;
    private static final int SELECT_DOCUMENTS = 3;
    /**
     * Holds the local path of the chosen attachment. An empty string means no file was picked, and
     * submit accepts either this or a non-empty reply.
     */
    String uploadFile = "";
    /**
     * The runtime permission that guards picking and opening files. onCreate picks it by API
     * level, so isStoragePermission gives a valid answer only after onCreate.
     */
    String permission;

    /**
     * Read from the ASSIGNMENT_ID and COURSE_CODE intent extras. Each falls back to 0 when its
     * extra is missing.
     */
    private int assignmentId, courseId;

    /**
     * Shows the "no app available" failure dialog with a single OK button that only dismisses it.
     * launchFile calls it whenever the file can't be opened.
     */
    private void ShowAlert() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.no_app_aval));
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

    private boolean isCameraAccessEnabled() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used only by the view-file button below API 33, where writing the download to public
     * Documents storage needs this permission.
     */
    private boolean isStorageWritrPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the server whether the user has already submitted this assignment. The request carries
     * the assignment and course ids with paging fixed at page 1 and size 10, and status and user
     * id left null; getAssignmentDetails sends the same request shape.
     */
    private void checkAssignmentSubmit() {
        ModelCheckAssignmentRequest modelCheckAssignmentRequest = new ModelCheckAssignmentRequest();
        modelCheckAssignmentRequest.setAssignmentId(assignmentId);
        modelCheckAssignmentRequest.setCourseId(courseId);
        modelCheckAssignmentRequest.setPage(1);
        modelCheckAssignmentRequest.setPageSize(10);
        modelCheckAssignmentRequest.setStatus(null);
        modelCheckAssignmentRequest.setUserId(null);
        courseBaseAPIService.checkAssignmentSubmit(access_token, modelCheckAssignmentRequest).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    // The spinner is hidden first on every path. The "true" branch turns it back
                    // on because getAssignmentDetails is still to load.
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // isAnswered must be set before getAssignmentDetails runs, because
                            // that method's reply picks its layout from this flag.
                            if (response.body()) {
                                isAnswered = true;
                                mProgressBar.setVisibility(View.VISIBLE);
                                getAssignmentDetails();
                            } else {
                                isAnswered = false;
                                mAnsweredFileLayout.setVisibility(View.GONE);
                                mAnsweredLayout.setVisibility(View.GONE);
                                mStatusLayout.setVisibility(View.GONE);
                                mReplyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception ignored) {
                    mProgressBar.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    finish();
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The storage permission must be granted before the picker opens. Otherwise the permission is
     * requested, and onRequestPermissionsResult runs this method again after a grant.
     */
    private void documentClicked() {
        if (isStoragePermission()) {
            String[] mimeTypes = {
                    "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(intent, SELECT_DOCUMENTS);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    private void galleryClicked() {
        if (isStoragePermission()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser lets the user pick which gallery app returns the image. The result comes
            // back in onActivityResult under SELECT_IMAGE.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Both the camera and the storage permission must be granted before the capture intent starts.
     * The camera permission is checked first, so storage is requested only once the camera is
     * allowed.
     */
    private void cameraClicked() {
        if (isCameraAccessEnabled()) {

            if (isStoragePermission()) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SELECT_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA}, 101);
        }
    }

    /**
     * The first call in the load chain. It fills the title and description and then always hands
     * over to checkAssignmentSubmit, unless the call fails or throws.
     */
    private void getAssignment() {
        courseBaseAPIService.getAssignment(access_token, assignmentId).enqueue(new Callback<ModelAssignmentResponse>() {
            @Override
            public void onResponse(Call<ModelAssignmentResponse> call, Response<ModelAssignmentResponse> response) {
                try {
                    // A 200 reply with no body is handled like 204: the title is cleared and the
                    // description view is hidden.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            modelAssignmentResponse = response.body();
                            mNameText.setText(modelAssignmentResponse.getName());
                            // The description is loaded as raw UTF-8 HTML with no base URL.
                            mDescription.loadDataWithBaseURL(null, modelAssignmentResponse.getDescription(), "text/html", "UTF-8", null);
                        } else {
                            mNameText.setText("");
                            mDescription.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 204) {
                        mNameText.setText("");
                        mDescription.setVisibility(View.GONE);
                    }

                    // Every answer and reply section stays hidden until checkAssignmentSubmit
                    // decides which ones apply. The spinner set in onCreate keeps running through
                    // that call.
                    mReplyLayout.setVisibility(View.GONE);
                    mAnsweredFileLayout.setVisibility(View.GONE);
                    mAnsweredLayout.setVisibility(View.GONE);
                    mStatusLayout.setVisibility(View.GONE);
                    checkAssignmentSubmit();
                } catch (Exception ignored) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelAssignmentResponse> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The last call in the load chain, reached only when checkAssignmentSubmit returned true. It
     * shows the stored answer and styles the status badge by review state.
     */
    private void getAssignmentDetails() {
        ModelCheckAssignmentRequest modelCheckAssignmentRequest = new ModelCheckAssignmentRequest();
        modelCheckAssignmentRequest.setAssignmentId(assignmentId);
        modelCheckAssignmentRequest.setCourseId(courseId);
        modelCheckAssignmentRequest.setPage(1);
        modelCheckAssignmentRequest.setPageSize(10);
        modelCheckAssignmentRequest.setStatus(null);
        modelCheckAssignmentRequest.setUserId(null);
        courseBaseAPIService.getAssignmentById(access_token, modelCheckAssignmentRequest).enqueue(new Callback<ModelAssignmentDetail>() {
            @Override
            public void onResponse(Call<ModelAssignmentDetail> call, Response<ModelAssignmentDetail> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // A null body throws on the next call. The catch below turns that into a
                    // server-error toast, and the screen stays open.
                    modelAssignmentDetail = response.body();
                    // The text answer may come back wrapped in quotes
                    String quoteString = modelAssignmentDetail.getTextAnswer();
                    if (quoteString != null) {
                        // Strips exactly one pair of surrounding quotes: the answer "\"hello\""
                        // becomes "hello". A value with a quote at only one end is kept as it is.
                        if (quoteString.startsWith("\"") && quoteString.endsWith("\"")) {
                            String newString = quoteString.substring(1, quoteString.length() - 1);
                            modelAssignmentDetail.setTextAnswer(newString);
                        }
                    }


                    // Status is compared ignoring case against approved, pending and rejected. Any
                    // other status leaves every layout as checkAssignmentSubmit set it.
                    if (isAnswered) {
                        if (modelAssignmentDetail.getStatus().equalsIgnoreCase("approved")) {
                            mStatusLayout.setVisibility(View.VISIBLE);
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_approve_bg));
                            Drawable img = getResources().getDrawable(R.drawable.ic_check);
                            // setCompoundDrawables draws the icon using its own bounds, so the
                            // bounds must be set first; here they are a 60 by 60 pixel square.
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img, null, null, null);
                            // A null text answer is treated as empty and hides the answer layout.
                            if (modelAssignmentDetail.getTextAnswer() != null && modelAssignmentDetail.getTextAnswer().length() > 0) {
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            } else {
                                mAnsweredLayout.setVisibility(View.GONE);
                            }
                            if (modelAssignmentDetail.getFilePath() != null && modelAssignmentDetail.getFilePath().length() > 0) {
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            } else {
                                mAnsweredFileLayout.setVisibility(View.GONE);
                            }
                            mReplyLayout.setVisibility(View.GONE);
                            mRemarkLeyout.setVisibility(View.VISIBLE);
                            mRemark.setText(modelAssignmentDetail.getRemark());
                        } else if (modelAssignmentDetail.getStatus().equalsIgnoreCase("pending")) {
                            mStatusLayout.setVisibility(View.VISIBLE);
                            mStatus.setTextColor(getResources().getColor(R.color.colorBlack));
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_pending_back));
                            Drawable img = getResources().getDrawable(R.drawable.ic_pending_state);
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img, null, null, null);
                            if (modelAssignmentDetail.getFilePath() != null && modelAssignmentDetail.getFilePath().length() > 0) {
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            } else {
                                mAnsweredFileLayout.setVisibility(View.GONE);
                            }
                            if (modelAssignmentDetail.getTextAnswer() != null && modelAssignmentDetail.getTextAnswer().length() > 0) {
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            } else {
                                mAnsweredLayout.setVisibility(View.GONE);
                            }
                            mReplyLayout.setVisibility(View.GONE);
                            mRemarkLeyout.setVisibility(View.GONE);
                        } else if (modelAssignmentDetail.getStatus().equalsIgnoreCase("Rejected")) {
                            mStatusLayout.setVisibility(View.VISIBLE);
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_reject_bg));
                            Drawable img = getResources().getDrawable(R.drawable.ic_error_white);
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img, null, null, null);
                            mReplyLayout.setVisibility(View.VISIBLE);
                            if (modelAssignmentDetail.getFilePath() != null && modelAssignmentDetail.getFilePath().length() > 0) {
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            } else {
                                mAnsweredFileLayout.setVisibility(View.GONE);
                            }
                            if (modelAssignmentDetail.getTextAnswer() != null && modelAssignmentDetail.getTextAnswer().length() > 0) {
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            } else {
                                mAnsweredLayout.setVisibility(View.GONE);
                            }
                            mRemarkLeyout.setVisibility(View.VISIBLE);
                            mRemark.setText(modelAssignmentDetail.getRemark());
                        }
                    } else {
                        mReplyLayout.setVisibility(View.VISIBLE);
                        mAnsweredFileLayout.setVisibility(View.GONE);
                        mAnsweredLayout.setVisibility(View.GONE);
                        mStatusLayout.setVisibility(View.GONE);
                        mRemarkLeyout.setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelAssignmentDetail> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Downloads the submitted file into public Documents storage with a progress dialog, then
     * opens it. CheckFile starts it with one argument, the full file URL.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Resets the activity's shared outcome flags so that the result of a previous download
         * can't decide this one.
         */
        public DownloadFileFromURL() {
            isFileFound = true;
            anotherError = false;
            isMemAvail = true;
        }

        /**
         * Runs on the main thread before the download. The dialog can only be left through its
         * Cancel button, because setCancelable(false) blocks back and outside taps.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AssignmentActivity.this);
            pDialog.setMessage("Fetching file...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            // Clicking an AlertDialog button closes the dialog; cancel(true) also interrupts the
            // worker. A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the
            // file is not opened.
            pDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cancel(true);
                }
            });
            pDialog.show();
        }

        /**
         * Runs on a worker thread and returns null in every case. The outcome is reported only
         * through the three shared flags and internalFilePath.
         */
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The length from the first connection is used only to compute progress. It is -1
                // when the server sends no length.
                int lenghtOfFile = connection.getContentLength();
                // Files go under the public Documents directory in an "Assignment" folder, which
                // is created if it is missing.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Assignment");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The name is always "assignment" plus the extension of the stored path, so each
                // new download overwrites the last one of that type. For example, ".../report.pdf"
                // gives ".../Documents/Assignment/assignment.pdf".
                String fullPath = directory + "/" + "assignment" + getFileExtension(modelAssignmentDetail.getFilePath());
                File file = new File(fullPath);

                // Stored on the activity so that onPostExecute and the OPEN_FILE permission
                // callback can open the same file later.
                internalFilePath = file.toString();
                OutputStream output = new FileOutputStream(internalFilePath);

                // openStream opens its own connection for the body; the earlier connection only
                // supplied the length. Data is buffered 8 KB at a time and copied in 1 KB chunks.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                byte[] data = new byte[1024];
                long total = 0;
                // Stop when the stream ends, the task is cancelled or the connection drops
                while ((count = input.read(data)) != -1) {
                    // Each chunk is written only while the task is not cancelled and the device is
                    // online. If either check fails, the loop stops and the error flag is set, so
                    // the partial file is not opened.
                    if (!isCancelled() && Connectivity.isConnected(AssignmentActivity.this)) {
                        total += count;
                        // total is a long, so total * 100 can't overflow before the division. For
                        // example, 512 bytes of 2048 give 51200 / 2048 = 25, sent as the string
                        // "25".
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    } else {
                        anotherError = true;
                        break;
                    }
                }
                output.flush();
                output.close();
                input.close();
            } catch (FileNotFoundException ex) {
                ex.getLocalizedMessage();
            } catch (IOException e) {
                isFileFound = true;
                // Only an I/O error whose text contains ENOSPC, the POSIX code for a full device,
                // marks storage as unavailable. Every other I/O error counts as a download error.
                anotherError = !e.toString().contains("ENOSPC");
                isMemAvail = !e.toString().contains("ENOSPC");
                e.toString();
            } catch (Exception e) {
                isFileFound = true;
                anotherError = true;
                isMemAvail = true;
                e.toString();
            }
            return null;
        }

        /**
         * Runs on the main thread. The percentage string built in doInBackground is parsed back to
         * an int for the horizontal bar.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * Runs on the main thread after a download that was not cancelled. It dismisses the
         * dialog, then either opens the file or shows the toast for the first failing flag.
         */
        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String file_url) {
            // Once the activity is destroyed, its window can't host a dialog or start a viewer, so
            // nothing is done.
            if (isDestroyed()) {
                return;
            }
            try {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog.cancel();
                }
                // The branches are checked in a fixed order. The first failing flag picks the
                // message; a download cut short by a lost connection reports a download error.
                if (isFileFound && !anotherError && isMemAvail) {
                    // Opening the file needs the storage permission too. If it is missing, the
                    // request is made with OPEN_FILE_PERMISSION_CODE, and
                    // onRequestPermissionsResult calls launchFile with the stored path.
                    if (isStoragePermission()) {
                        launchFile(internalFilePath);
                    } else {
                        ActivityCompat.requestPermissions(AssignmentActivity.this, new String[]{permission}, OPEN_FILE_PERMISSION_CODE);
                    }
                } else if (!isFileFound) {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
                } else if (anotherError) {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                } else if (!isMemAvail) {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                }
            } catch (IllegalArgumentException ignored) {
            } catch (Exception ex) {
                LogPrint.e("ex", ex.getMessage());
            }
        }
    }

    /**
     * Checks with a HEAD request that the submitted file exists on the server and how big it is.
     * Only then does it start DownloadFileFromURL. The view-file button starts it with no
     * arguments.
     */
    @SuppressLint("StaticFieldLeak")
    public class CheckFile extends AsyncTask<String, Void, Integer> {

        /**
         * Returns the size in bytes that the server reports, or -1 when the file is missing or the
         * lookup fails.
         */
        @Override
        protected Integer doInBackground(String... args) {
            int result = -1;
            try {
                String extraURL = "";
                // With blob storage on, the temp content prefix is placed between the base URL and
                // the stored path. Otherwise the stored path is appended to the base URL as it is.
                if (SessionStore.blobStorageStatus) {
                    extraURL = ServiceClass.CONTENT_TRIM_BASE_URL_Temp + modelAssignmentDetail.getFilePath();
                } else {
                    extraURL = modelAssignmentDetail.getFilePath();
                }
                URL url = new URL(ServiceClass.BASE_URL + extraURL);
                HttpURLConnection urlConnection = null;

                try {
                    // HEAD request only to learn whether the file exists and its size
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // HEAD asks only for the headers, so the size is known without downloading the
                    // body.
                    urlConnection.setRequestMethod("HEAD");

                    // Reading the stream is what sends the request. HttpURLConnection throws
                    // FileNotFoundException here for a 404 reply, which keeps the result at -1.
                    urlConnection.getInputStream();

                    // getContentLength gives -1 when the server sends no length, and that is later
                    // treated the same as a missing file.
                    int contentSize = urlConnection.getContentLength();
                    result = contentSize;

                } catch (FileNotFoundException e) {

                    result = -1;

                } catch (Exception ignored) {

                } finally {
                    urlConnection.disconnect();
                }

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            return result;
        }

        /**
         * Runs on the main thread. It builds the download URL, then checks for a lost file, the
         * network and storage size, in that order, before starting the download.
         */
        @Override
        protected void onPostExecute(Integer result) {
            // A null result is handled as -1, which shows "File not found".
            if (result == null) {
                result = -1;
            }
            // Makes sure a private "CourseContent" folder exists under the app's files directory.
            String foldername = "CourseContent";
            ContextWrapper cw = new ContextWrapper(AssignmentActivity.this);
            File directory = new File(cw.getFilesDir(), foldername);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String extraURL = "";
            String filePath = modelAssignmentDetail.getFilePath();
            // With blob storage on, a path that already contains the trim base URL is used as it
            // is. A path with "/org-content/" has that segment replaced by the trim base URL. Any
            // other path gets the temp prefix in front.
            if (SessionStore.blobStorageStatus && !modelAssignmentDetail.getFilePath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                if (modelAssignmentDetail.getFilePath().contains("/org-content/")) {
                    filePath = modelAssignmentDetail.getFilePath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                } else {
                    extraURL = ServiceClass.CONTENT_TRIM_BASE_URL_Temp;
                }
            }
            // These take everything after the last slash of the full URL. For example,
            // ".../files/report.pdf" yields "report.pdf".
            int lastIndex = (ServiceClass.BASE_URL + extraURL + filePath).length();
            int firstindex = (ServiceClass.BASE_URL + extraURL + filePath).lastIndexOf("/") + 1;
            String fileURLSubString = (ServiceClass.BASE_URL + extraURL + filePath).substring(firstindex, lastIndex);
            File fileExist = new File(fileURLSubString);
            String fileSize = String.valueOf(fileExist.length());
            if (result == -1) {
                Toast.makeText(AssignmentActivity.this, "File not found", Toast.LENGTH_SHORT).show();
            } else {
                if (Connectivity.isConnected(AssignmentActivity.this)) {
                    // The volume's total capacity is blockCount times blockSize. For example,
                    // 2,000,000 blocks of 4096 bytes give 8,192,000,000 bytes.
                    File file = Environment.getExternalStorageDirectory();
                    StatFs stat = new StatFs(file.getPath());
                    long blockSize = stat.getBlockSize();
                    long totalBlocks = stat.getBlockCount();
                    long totalSpace = totalBlocks * blockSize;
                    long availableMegaBytes = totalSpace / (1024 * 1024);

                    // The download starts only when the reported file size in bytes is below that
                    // capacity.
                    if (result < totalSpace) {
                        new DownloadFileFromURL().execute(ServiceClass.BASE_URL + extraURL + filePath);
                    } else {
                        Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A plain system dialog with an OK button that only closes it, used when the
                    // device is offline.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AssignmentActivity.this);
                    builder.setTitle(getResources().getString(R.string.warning));
                    builder.setMessage(getResources().getString(R.string.noInternet));
                    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }
            }
        }
    }

    /**
     * Returns everything from the last dot, dot included, so "files/report.pdf" gives ".pdf". It
     * returns null for a null path or a path with no dot.
     */
    private String getFileExtension(String url) {
        if (url != null && url.lastIndexOf('.') != -1) {
            return url.substring(url.lastIndexOf('.'));
        }
        return null;
    }

    /**
     * The path of the last download target. DownloadFileFromURL writes it, and launchFile reads it
     * after the download or after the OPEN_FILE permission reply.
     */
    String internalFilePath;

    /**
     * Opens a local file in another app through a FileProvider content URI. A missing file, no
     * matching app, or a failed start each end in ShowAlert.
     */
    @SuppressLint("WrongConstant")
    private void launchFile(String fullPath) {
        File file = new File(fullPath);
        if (file.exists()) {
            // The authority string must match the FileProvider declared in the app manifest,
            // otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(AssignmentActivity.this, "com.zennenor.eshiksha.fileprovider", file);
            PackageManager packageManager = getPackageManager();
            // The MIME type is guessed from the file name; for example, "assignment.jpg" gives
            // "image/jpeg".
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            newIntent.setDataAndType(uri, mimeType);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // Without the read grant, the viewer app can't open the content URI that FileProvider
            // made.
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // resolveActivity returns null when no installed app handles the intent. MATCH_ALL
            // widens the query beyond default-category matches.
            ResolveInfo info = packageManager.resolveActivity(newIntent, PackageManager.MATCH_ALL);
            if (info != null) {
                LogPrint.e("check", "yes there is");
                try {
                    startActivity(newIntent);
                } catch (ActivityNotFoundException e) {
                    e.getLocalizedMessage();
                    LogPrint.e("check", "no there is no app to open");
                    ShowAlert();
                }
            } else {
                LogPrint.e("check", "no there is no app to open");
                ShowAlert();
            }
        } else {
            ShowAlert();
        }
    }

    /**
     * Rejects a whole insertion if it holds any surrogate char, the UTF-16 halves used for
     * characters beyond the basic plane, such as most emoji. Typing or pasting "hi😀" therefore
     * adds nothing.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE) {
                    // Returning "" replaces the inserted range with nothing, which drops the whole
                    // insertion.
                    return "";
                }
            }
            // Returning null keeps the input unchanged, as the InputFilter contract defines.
            return null;
        }
    };

    /**
     * Receives the gallery and document pickers' results and stores the chosen file's path in
     * uploadFile. Other request codes match no case and are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case (SELECT_IMAGE):
                        try {

                            // FileUtils turns the content URI into a file path, which
                            // uploadAssignment later reads as a File. If that fails, the exception
                            // is swallowed and uploadFile keeps its earlier value.
                            uploadFile = FileUtils.getPathFromUri(this, data.getData());
                            Log.wtf("_FILE_NAME", uploadFile);
                            Log.wtf("IS_FILE_", String.valueOf(new File(uploadFile).isFile()));
                            mFileName.setText(new File(uploadFile).getName());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }

                        break;
                    case (SELECT_DOCUMENTS):
                        try {
                            if (resultCode == RESULT_OK) {
                                uploadFile = FileUtils.getPathFromUri(this, data.getData());
                                File fileAnswer = new File(uploadFile);
                                String fileNameAnswer = fileAnswer.getName();
                                mFileName.setText(fileNameAnswer);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Looks up the MediaStore DATA column for a content URI and returns the first row's value. It
     * returns null when the query gives no cursor or any step throws.
     */
    public String getPath(Uri uri) {
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.moveToFirst();
            String s = cursor.getString(column_index);
            cursor.close();
            return s;
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            return null;
        }
    }

    /**
     * A modal notice shown by onCreate when the device is offline. It can only be closed with its
     * OK button.
     */
    private void noInternetMessage() {
        final com.zennenor.eshiksha.model.ModelAlertDialog modelAlertDialog = new com.zennenor.eshiksha.model.ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssignmentActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new com.zennenor.eshiksha.dialog.CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Returns the name between the last separator and the last dot, so "docs/report.pdf" gives
     * "report". Without a forward slash it looks for a double backslash; if none is found,
     * lastIndexOf returns -1 and the name starts at index 0.
     */
    private String getFileName(String path) {
        String fileName = "";
        if (path.contains("/")) {
            fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf('.'));
        } else {
            fileName = path.substring(path.lastIndexOf("\\\\") + 1, path.lastIndexOf('.'));
        }
        return fileName;
    }

    /**
     * Checks a bare extension against a fixed list, ignoring case: "PDF" matches, but ".pdf" with
     * its dot does not.
     */
    private boolean isValidFile(String fileExtension) {
        switch (fileExtension.toLowerCase()) {
            case "pdf":
            case "png":
            case "jpeg":
            case "jpg":
            case "mp4":
            case "avi":
            case "wmv":
            case "mp3":
            case "wma":
            case "dat":
            case "doc":
            case "docx":
            case "ppt":
            case "pptx":
            case "xls":
            case "bmp":
            case "xlsx":
                return true;
            default:
                return false;
        }
    }

    /**
     * Configures the description WebView, which shows server HTML that loadDataWithBaseURL loads
     * in getAssignment. Any exception while applying settings is swallowed, and the view keeps its
     * defaults.
     */
    private void setUpWebView() {
        try {
            WebSettings webSettings = mDescription.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            // JavaScript stays off, so scripts in the description HTML don't run.
            webSettings.setJavaScriptEnabled(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDisplayZoomControls(false);
            // Remote images or media in the description are fetched from the network when not
            // cached.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // This later call overrides the earlier setUseWideViewPort(true), so the WebView ends
            // up without a wide viewport.
            webSettings.setUseWideViewPort(false);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the views, reads the intent ids, prepares the WebView and API client, and starts the
     * load chain if the device is online. It also wires the view-file, submit and upload buttons.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mBottomSheetDialog = new BottomSheetDialog(AssignmentActivity.this, R.style.BottomSheetDialog);
        setSupportActionBar(toolbar);
        final ActionBar action = getSupportActionBar();
        try {
            // getSupportActionBar can return null; any resulting exception is swallowed, and the
            // screen then has no up arrow.
            action.setDisplayHomeAsUpEnabled(true);
            action.setDisplayShowHomeEnabled(true);
            action.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // From API 33 (TIRAMISU), file access is gated by READ_MEDIA_IMAGES; earlier versions use
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        if (getIntent().hasExtra("ASSIGNMENT_ID")) {
            assignmentId = getIntent().getExtras().getInt("ASSIGNMENT_ID");
        } else {
            assignmentId = 0;
        }

        if (getIntent().hasExtra("COURSE_CODE")) {
            courseId = getIntent().getExtras().getInt("COURSE_CODE");
        } else {
            courseId = 0;
        }

        // The WebView must be configured before getAssignment loads the description into it.
        setUpWebView();

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The header is the token type and the token joined by one space; for example, type
        // "Bearer" and token "xyz" give "Bearer xyz".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        mReplyText.setFilters(new InputFilter[]{EMOJI_FILTER});
        // When offline, no call is made and the notice is shown. Every section keeps its layout
        // default, and no later step retries the load.
        if (Connectivity.isConnected(AssignmentActivity.this)) {
            mProgressBar.setVisibility(View.VISIBLE);
            getAssignment();
        } else {
            noInternetMessage();
        }

        mViewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 33 and above the write permission check is skipped, so viewing goes
                // straight to CheckFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || isStorageWritrPermission()) {
                    new CheckFile().execute();
                } else {
                    ActivityCompat.requestPermissions(AssignmentActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_WRITE_PERMISSION_CODE);
                }
            }
        });

        // Submitting asks for confirmation first. The positive button then checks that there is a
        // reply or a chosen file before it uploads.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
                    modelAlertDialog.setAlertMsg(getString(R.string.submit_y_n));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssignmentActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                customAlertDialog.dismiss();
                                String replyComment = mReplyText.getText().toString().trim();
                                if (replyComment != null) {
                                    // After trimming, a reply of only spaces counts as empty, so a
                                    // submission needs a real reply or a selected file.
                                    if (replyComment.length() > 0 || uploadFile.length() > 0) {
                                        uploadAssignment(uploadFile);
                                    } else {
                                        Toast.makeText(AssignmentActivity.this, "Please submit assignment with at least one submission type.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(AssignmentActivity.this, "Please submit assignment with at least one submission type.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        // The upload button opens a bottom sheet with document and gallery choices, but only after
        // the storage permission is granted; otherwise it requests that permission first.
        mUploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermission()) {
                    View sheetView = AssignmentActivity.this.getLayoutInflater().inflate(R.layout.assignment_buttom_sheet_dialogue_layout, null);
                    sheetView.startAnimation(AnimationUtils.loadAnimation(AssignmentActivity.this, R.anim.buttomsheet_up_anim));
                    mBottomSheetDialog.setContentView(sheetView);
                    // A non-cancelable sheet ignores back and outside taps, so it closes only
                    // through its close button or one of the choices.
                    mBottomSheetDialog.setCancelable(false);
                    AppCompatImageView closeDialog = sheetView.findViewById(R.id.closeDialog);
                    documents = sheetView.findViewById(R.id.documents);
                    gallery = sheetView.findViewById(R.id.galery);
                    documents.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking close first plays the slide-down animation and dismisses
                            // the sheet, and only then does the picker open.
                            closeDialog.performClick();
                            documentClicked();
                        }
                    });

                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeDialog.performClick();
                            galleryClicked();

                        }
                    });

                    mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

                    closeDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Animation slideDown = AnimationUtils.loadAnimation(AssignmentActivity.this, R.anim.buttomsheet_animation_down);
                            sheetView.startAnimation(slideDown);
                            mBottomSheetDialog.dismiss();
                        }
                    });
                    mBottomSheetDialog.show();
                } else {
                    ActivityCompat.requestPermissions(AssignmentActivity.this, new String[]{permission}, STORAGE_PERMISSION_CODE);
                }


            }
        });
    }

    /**
     * Routes permission replies back to the action that asked for them. Camera request 101 matches
     * none of these branches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Whichever action asked for the storage permission, a grant always continues with the
            // document picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                documentClicked();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == STORAGE_WRITE_PERMISSION_CODE) {
            // After a grant, re-running the click starts the file check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Clicking the button again reruns its handler, which now passes the permission
                // check and starts CheckFile.
                mViewFile.performClick();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == OPEN_FILE_PERMISSION_CODE) {
            // launchFile runs whatever the user answered; it only checks that the downloaded file
            // exists.
            launchFile(internalFilePath);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the API client and the auth header from SessionStore when the user returns to
        // the screen, so calls made after that use the current login.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts a multipart form to the AddAssignmentDetails endpoint with the given file and the ids,
     * sending the auth value as a form field. The reply toasts the result.
     */
    private void submitAssignment(String image) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        try {
            params.put("Authorization", access_token);
            params.put("filePath", "");
            params.put("fileType", "");
            params.put("textAnswer", "");
            params.put("assignmentId", assignmentId);
            params.put("CourseId", courseId);
            // put throws FileNotFoundException when the file doesn't exist; that is caught, and
            // the request is still posted without the file.
            params.put("fileForUpload", new File(image));

        } catch (FileNotFoundException e) {
            e.getLocalizedMessage();
        }


        client.post(ServiceClass.BASE_URL + "api/v1/Courses/AddAssignmentDetails", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Toast.makeText(AssignmentActivity.this, "success", Toast.LENGTH_SHORT).show();
                boolean success = false;
                String s = new String(response, StandardCharsets.UTF_8);
                try {
                    // A body that isn't JSON, or one without a Result key, throws JSONException
                    // and is caught here.
                    JSONObject json = new JSONObject(s);
                    String result = json.getString("Result");
                    if (result.equalsIgnoreCase("SUCCESS")) ;
                    success = true;
                } catch (JSONException jsonException) {
                    jsonException.getLocalizedMessage();
                    success = false;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Shows the raw exception text as the failure message.
                Toast.makeText(AssignmentActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the reply text and an optional file as one multipart request. Only a 200 reply
     * finishes the screen. The progress dialog is local, so it doesn't clash with the download
     * dialog field.
     */
    private void uploadAssignment(String filePath) {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        MultipartBody.Part filePart = null;
        // A null or empty path sends no file part, so the answer is text only.
        if (filePath != null) {
            if (filePath.length() > 0) {
                File file = new File(filePath);
                // The part's media type is guessed from the file name; for example, "photo.jpg"
                // gives "image/jpeg". The part is named "fileForUpload" and carries the original
                // file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                String fullName = file.getName();
                filePart = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);

            } else {
                filePart = null;
            }
        } else {
            filePart = null;
        }

        // The text is trimmed before sending. An empty reply is sent as null.
        String replyComment = mReplyText.getText().toString().trim();
        if (replyComment != null) {
            if (replyComment.length() == 0) {
                replyComment = null;
            }
        }

        // The two null arguments are sent empty, followed by the reply text or null, the
        // assignment and course ids, and the optional file part.
        courseBaseAPIService.uploadAssignment(access_token, null, null, replyComment, assignmentId, courseId, filePart).enqueue(new Callback<ModelAssignmentDetail>() {
            @Override
            public void onResponse(Call<ModelAssignmentDetail> call, Response<ModelAssignmentDetail> response) {
                pDialog.dismiss();
                // Only a 200 reply closes the screen. A 409 reply means it was submitted already;
                // other codes just dismiss the progress dialog.
                if (response.code() == 200) {
                    try {
                        Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.assignment_submit_successfully_text), Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                } else if (response.code() == 409) {
                    Toast.makeText(AssignmentActivity.this, getResources().getString(R.string.already_submitted_text), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelAssignmentDetail> call, Throwable t) {
                // A network failure dismisses the dialog and shows a server-error toast; the
                // screen stays open so the user can try again.
                pDialog.dismiss();
                Toast.makeText(AssignmentActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                t.getMessage();
            }
        });
    }
}
