/*
 * Shows the discussion wall for one course. An authenticated GET loads every post of the course,
 * the last post fills the topic header, and all posts fill the comment list. The user can start a
 * new topic or reply to the loaded thread, optionally attaching one picked file that is sent
 * through Retrofit as a multipart part. Tapping an attachment runs CheckFile (a HEAD request),
 * then DownloadFileFromURL (saves into the public Documents folder), then launchFile (hands the
 * file to a viewer through FileProvider). The shared field uploadFile carries the picked
 * attachment to whichever post is sent next, and modelTopic carries the thread that replies attach
 * to. internalFilePath carries the saved download path to the opening step, and every successful
 * post or onResume reloads the whole list.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelDiscussionNew;
import com.zennenor.eshiksha.model.ModelTopicComments;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.FileUtils;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DiscussionActivity extends ActivityBase {

    /**
     * Request codes. onActivityResult dispatches on SELECT_IMAGE, SELECT_DOCUMENTS and their
     * _REPLY twins, and the _PERMISSION_CODE values go to ActivityCompat.requestPermissions, so
     * the two groups travel on separate callbacks.
     */
    private static final int SELECT_CAMERA = 1;
    private static final int SELECT_IMAGE = 2;
    private static final int SELECT_DOCUMENTS = 3;
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int STORAGE_WRITE_PERMISSION_CODE = 5;
    private static final int OPEN_FILE_PERMISSION_CODE = 6;
    private static final int SELECT_IMAGE_REPLY = 6;
    private static final int SELECT_DOCUMENTS_REPLY = 7;
    private static final int SELECT_CAMERA_REPLY = 5;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fullNameTopicAdmin)
    AppCompatTextView mFullNameTopicAdmin;

    @BindView(R.id.fileName)
    AppCompatTextView mFileName;

    @BindView(R.id.fileNameReply)
    AppCompatTextView mFileNameReply;

    @BindView(R.id.discussionTopicAdmin)
    AppCompatTextView mDiscussionTopic;

    @BindView(R.id.date_topic_admin)
    AppCompatTextView mDateTopicAdmin;

    @BindView(R.id.full_name)
    AppCompatTextView mFullName;

    @BindView(R.id.discussionForumWarning)
    AppCompatTextView mDiscussionForumWarning;

    @BindView(R.id.discussionForumWarningnew)
    AppCompatTextView mDiscussionForumWarningnew;

    @BindView(R.id.CreateNewThreadText)
    AppCompatTextView mCreateNewThreadText;

    @BindView(R.id.topic_edit_text)
    AppCompatEditText mTopicEditText;

    @BindView(R.id.discussion_edit_text)
    AppCompatEditText mCommentBox;

    @BindView(R.id.imageProfileTopicAdmin)
    CircleImageView mImageProfileTopicAdmin;

    @BindView(R.id.profile_image)
    CircleImageView mProfileImage;

    @BindView(R.id.btn_send)
    AppCompatImageView mBtnSend;

    @BindView(R.id.topic_layout)
    RelativeLayout mTopicLayout;

    @BindView(R.id.send_layout)
    RelativeLayout mSendLayout;

    @BindView(R.id.listComments)
    ListView mListComments;

    @BindView(R.id.btnCreateThread)
    AppCompatButton mBtnCreateThread;
    @BindView(R.id.viewFileName)
    AppCompatTextView viewFileName;

    @BindView(R.id.img_close)
    AppCompatImageButton btnClr;

    @BindView(R.id.img_close_reply)
    AppCompatImageButton btnClrReply;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.createDiscussionForumContainer)
    LinearLayout mThreadCreateLayout;

    @BindView(R.id.btn_upload_discussion_file)
    AppCompatImageButton btnUploadDiscussionFile;

    @BindView(R.id.btn_upload_discussion_file_reply)
    AppCompatImageButton btnUploadDiscussionFileReply;
    /**
     * Body of the last topic creation that returned 200 with a body. It is stored before the list
     * is reloaded.
     */
    ModelDiscussionNew modelDiscussionResponse;
    /**
     * Course whose posts are loaded and posted to. It comes from the launching intent, and 0
     * switches the toolbar title to "Communication wall".
     */
    private int CourseID;
    /**
     * Result flags of the current download. The DownloadFileFromURL constructor resets them,
     * doInBackground sets them, and onPostExecute reads them to pick the open action or the error
     * toast.
     */
    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;
    private ProgressDialog pDialog;

    /**
     * Holds "<token_type> <access_token>", built in onCreate from the login session. It stays ""
     * if the session lookup throws, and every request sends it as the Authorization header.
     */
    private String access_token = "";
    private APIInterface courseBaseAPIService;
    /**
     * Rebuilt as a new list on each 200 response and read directly by AdapterComments and setView.
     */
    private List<ModelTopicComments> modelTopicCommentList;
    /**
     * After parsing, this holds the last post of the response. The header shows it, and replies
     * take their id and thread id from it, so sending a reply needs at least one loaded post.
     */
    private ModelTopicComments modelTopic;
    /**
     * Runtime permission checked before picking attachments: READ_MEDIA_IMAGES on Android 13 and
     * later, WRITE_EXTERNAL_STORAGE before that. It is set in onCreate.
     */
    String permission;

    /**
     * One-button failure dialog saying no app can open the file. launchFile shows it on each path
     * where the downloaded file cannot be handed to a viewer, and OK only dismisses it.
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


        final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    BottomSheetDialog mBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind resolves every @BindView
        // field against the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recording while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The try swallows a failure here, so a missing action bar leaves the activity without an
        // up arrow instead of stopping onCreate.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }
        // Android 13 (TIRAMISU) replaced broad storage access with per-media permissions, so the
        // permission checked for attachments depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;

        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        }

        // The progress bar stays visible and the comment area stays hidden until the first GET
        // callback decides which screen to show.
        mProgressBar.setVisibility(View.VISIBLE);
        showHideCommentSCR(true);
        mBottomSheetDialog = new BottomSheetDialog(DiscussionActivity.this, R.style.BottomSheetDialog);

        try {
            // Failures here are swallowed, so without a login session the token stays "" and later
            // requests go out with an empty Authorization header.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {}
        // Launches from a notification carry CourseID as a String and are parsed to int. Normal
        // launches carry an int, defaulting to 0 when absent.
        Bundle extra = getIntent().getExtras();
        if (extra.containsKey("isNotification")) {
            CourseID = Integer.parseInt(getIntent().getExtras().getString("CourseID"));
        } else {
            CourseID = getIntent().getIntExtra("CourseID", 0);
        }
        if (CourseID == 0) {
            actionBar.setTitle("Communication wall");
        }
        // Runs after access_token is built, because the profile picture request sends the token as
        // a header.
        getprofileimage();
        // New topic: the trimmed text must be non-empty and the device online. The model's ids are
        // 0 and only its subject text is read later. The current uploadFile goes along as the
        // attachment.
        mBtnCreateThread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic_text = mTopicEditText.getText().toString().trim();
                if (topic_text.length() > 0) {
                    if (Connectivity.isConnected(DiscussionActivity.this)) {
                        ModelDiscussionNew modelDiscussionNew = new ModelDiscussionNew();
                        modelDiscussionNew.setId(0);
                        modelDiscussionNew.setPostId(0);
                        modelDiscussionNew.setCourseId(CourseID);
                        modelDiscussionNew.setSubjectText(topic_text);
                        createDiscussionForum(modelDiscussionNew, uploadFile);
                    } else {
                        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    mTopicEditText.setError(getResources().getString(R.string.topic_error));
                }
            }
        });
        // Reply: trimmed text must be non-empty and the device online. The comment box and reply
        // file label are cleared before the request is sent, so the typed text is gone even if
        // posting fails.
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = mCommentBox.getText().toString().trim();
                if (comment.length() > 0) {
                    if (Connectivity.isConnected(DiscussionActivity.this)) {
                        ModelDiscussionNew modelDiscussionNew = new ModelDiscussionNew();
                        modelDiscussionNew.setId(modelTopic.getPostThreadId());
                        modelDiscussionNew.setPostId(modelTopic.getPostThreadId());
                        modelDiscussionNew.setCourseId(CourseID);
                        modelDiscussionNew.setSubjectText(comment);
                        mCommentBox.setText("");
                        mFileNameReply.setText("");
                        btnClrReply.setVisibility(View.GONE);
                        createDiscussionForumForReply(modelDiscussionNew, uploadFile);
                    } else {
                        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    mCommentBox.setError(getResources().getString(R.string.comment_error));
                }
            }
        });

        // The file picker opens only when the storage permission is already granted. Otherwise
        // only the permission request is made.
        btnUploadDiscussionFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermission()) {
                    galleryClicked();
                } else {
                    ActivityCompat.requestPermissions(DiscussionActivity.this, new String[]{permission},
                            STORAGE_PERMISSION_CODE);
                }
            }
        });
        btnUploadDiscussionFileReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermission()) {
                    galleryClickedReply();
                } else {
                    ActivityCompat.requestPermissions(DiscussionActivity.this, new String[]{permission},
                            STORAGE_PERMISSION_CODE);
                }
            }
        });

        // The touch listener fires on each touch event, and each one clears the shared uploadFile.
        // Clearing from either form therefore drops the attachment for both forms.
        btnClr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                uploadFile = "";
                mFileName.setText("");
                btnClr.setVisibility(View.GONE);
                // returns false so the view still handles the touch normally
                return false;
            }
        });

        btnClrReply.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                uploadFile = "";
                mFileNameReply.setText("");
                btnClrReply.setVisibility(View.GONE);
                // returns false so the view still handles the touch normally
                return false;
            }
        });

    }

    /**
     * Absolute file-system path of the picked attachment, or "" when none is picked. The create
     * and reply forms share it, and it is read when their button is tapped.
     */
    String uploadFile = "";


    LinearLayout camera, gallery, documents;

    @Override
    protected void onResume() {
        // The list reloads on every resume: after onCreate, after returning from a picker, and
        // after coming back from a file viewer.
        super.onResume();
        if (Connectivity.isConnected(DiscussionActivity.this)) {
            getDiscussionForum();
        } else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


            final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);


            // Without a connection the activity is unusable, so OK on this dialog closes the
            // activity.
            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }

    }

    /**
     * hide=true hides the new-thread form, and false shows it. Users whose decrypted role is "EU"
     * get a disabled create button. Any exception, such as missing user details, is swallowed.
     */
    protected void showHideAdminSCR(boolean hide) {
        if (hide) {
            mThreadCreateLayout.setVisibility(View.GONE);
        } else {
            mThreadCreateLayout.setVisibility(View.VISIBLE);
        }
        try {
            if (DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole()).equalsIgnoreCase("EU")) {
                mBtnCreateThread.setEnabled(false);
            } else {
                mBtnCreateThread.setEnabled(true);
            }
            mFullName.setText(SessionStore.modelUserDetails.getUserName());

            // Loads the stored profile picture only when a non-empty path exists. It targets the
            // same view getprofileimage uses, and Glide replaces the earlier request for that
            // view.
            if (SessionStore.modelUserDetails.getProfilePictureFullPath() != null && SessionStore.modelUserDetails.getProfilePictureFullPath().length() > 0) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.profile_gray)
                        .error(R.mipmap.profile_gray);

                Glide.with(this).applyDefaultRequestOptions(options)
                        .load(SessionStore.modelUserDetails.getProfilePictureFullPath())
                        .into(mImageProfileTopicAdmin);
            }
        } catch (Exception ignored) {

        }


    }

    /**
     * Toggles the topic header, the comment list and the reply bar together, so they are always
     * shown or hidden as one unit.
     */
    protected void showHideCommentSCR(boolean hide) {
        if (hide) {
            mTopicLayout.setVisibility(View.GONE);
            mListComments.setVisibility(View.GONE);
            mSendLayout.setVisibility(View.GONE);
        } else {
            mTopicLayout.setVisibility(View.VISIBLE);
            mListComments.setVisibility(View.VISIBLE);
            mSendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches all posts of the course with the loopj client. Its callbacks update views, choose
     * between the admin form and the comment screen, and rebuild the list.
     */
    private void getDiscussionForum() {
        AsyncHttpClient client = new AsyncHttpClient();

        client.addHeader("Authorization", access_token);

        // For CourseID 42 the path is
        // /api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/42/1/10000/true, appended to
        // BASE_URL.
        String discussionUrl = ServiceClass.BASE_URL + "/api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/" + CourseID + "/" + "1/10000" + "/" + "true";

        client.get(discussionUrl, new AsyncHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    String data = new String(responseBody, StandardCharsets.UTF_8);

                    // 404 means the course has no posts. Admins get the create form with the
                    // comment screen hidden, and other users get the warning view hidden.
                    if (statusCode == 404) {
                        if (CommonFunctions.isAdmin()) {
                            showHideAdminSCR(false);
                            showHideCommentSCR(true);
                        } else {
                            mDiscussionForumWarningnew.setVisibility(View.GONE);
                        }
                    }
                    if (statusCode == 401) {
                        mDiscussionForumWarningnew.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    mProgressBar.setVisibility(View.GONE);

                    // Status drives the screen: 200 parses and shows posts, and 204 means no
                    // posts. Any other code shows a server-error dialog whose OK closes the
                    // activity.
                    if (statusCode == 400) {
                        if (CommonFunctions.isAdmin()) {
                            showHideCommentSCR(true);
                        }
                    } else if (statusCode == 200) {

                        String data = new String(responseBody, StandardCharsets.UTF_8);
                        modelTopicCommentList = new ArrayList<>();


                        // Each object must have every key read below. A missing key throws
                        // JSONException, which stops the loop; posts parsed so far stay in the
                        // list, and setView is skipped.
                        try {
                            JSONArray jArray = new JSONArray(data);

                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject object = jArray.getJSONObject(i);
                                // A fresh model per element, reassigned every pass, so after the
                                // loop modelTopic is the last element. For an empty array it keeps
                                // its previous value, which is null on the first load.
                                modelTopic = new ModelTopicComments();

                                modelTopic.setId(object.getInt("id"));
                                modelTopic.setPostThreadId(object.getInt("postThreadId"));
                                modelTopic.setCourseId(object.getInt("courseId"));
                                modelTopic.setPostParentId(object.getInt("postParentId"));
                                modelTopic.setPostLevel(object.getInt("postLevel"));
                                modelTopic.setSortOrder(object.getInt("sortOrder"));
                                modelTopic.setSubjectText(object.getString("subjectText"));
                                modelTopic.setUserId(object.getInt("userId"));
                                modelTopic.setUseName(object.getString("useName"));
                                modelTopic.setDate(object.getString("date"));
                                modelTopic.setFilePath(object.getString("filePath"));
                                modelTopic.setFileType(object.getString("fileType"));


                                modelTopicCommentList.add(modelTopic);
                            }
                            // With an empty first response the null modelTopic makes setView
                            // throw. The outer catch then skips the show/hide calls below, and the
                            // screen stays hidden.
                            setView(modelTopic);
                        } catch (JSONException err) {
                            err.getLocalizedMessage();
                        }

                        // Reached even after a JSONException: the create form is hidden and
                        // whatever was parsed is shown.
                        showHideAdminSCR(true);
                        showHideCommentSCR(false);
                    } else if (statusCode == 204) {
                        // 204 with no content: admins see the comment area hidden, and other users
                        // get the warning view hidden.
                        if (CommonFunctions.isAdmin()) {
                            showHideCommentSCR(true);
                        } else {
                            mDiscussionForumWarningnew.setVisibility(View.GONE);
                        }
                    } else {
                        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle("");
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                        final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);


                        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        });

    }

    /**
     * Fills the header from the given post and attaches a fresh adapter over
     * modelTopicCommentList. The date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy".
     */
    private void setView(ModelTopicComments modelTopic) {
        mFullNameTopicAdmin.setText(modelTopic.getUseName());
        mDiscussionTopic.setText(modelTopic.getSubjectText());
        mDateTopicAdmin.setText(CommonFunctions.getDateFromDiffFormat(modelTopic.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));

        AdapterComments adapterComments = new AdapterComments();
        mListComments.setAdapter(adapterComments);
        // Scrolls to the last index, so with 12 posts it scrolls to position 11, the newest entry
        // in server order.
        mListComments.smoothScrollToPosition(modelTopicCommentList.size() - 1);
    }

    /**
     * Opens a picker for the new-topic form. The result returns with SELECT_IMAGE and is shown in
     * mFileName.
     */
    private void galleryClicked() {
        if (isStoragePermission()) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("*/*");
            startActivityForResult(i, SELECT_IMAGE);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    STORAGE_PERMISSION_CODE);
        }

    }

    /**
     * Same picker for the reply form. SELECT_IMAGE_REPLY routes the result to mFileNameReply.
     */
    private void galleryClickedReply() {
        if (isStoragePermission()) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("*/*");
            startActivityForResult(i, SELECT_IMAGE_REPLY);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Document picker over openable content. The generic type is narrowed by EXTRA_MIME_TYPES to
     * Word, PowerPoint, Excel (legacy and OOXML), plain text and PDF.
     */
    private void documentClicked() {

        if (isStoragePermission()) {
            String[] mimeType = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
            startActivityForResult(intent, SELECT_DOCUMENTS);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Reply counterpart of documentClicked. Its result returns with SELECT_DOCUMENTS_REPLY and
     * lands in mFileNameReply.
     */
    private void documentClickedReply() {

        if (isStoragePermission()) {
            String[] mimeType = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
            startActivityForResult(intent, SELECT_DOCUMENTS_REPLY);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Checks the API-level-dependent permission chosen in onCreate.
     */
    private boolean isStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opening attachments checks WRITE_EXTERNAL_STORAGE directly, not the version-dependent
     * permission field. From Android 13 that permission is never granted, so it is not required.
     */
    private boolean isStorageWritrPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean isCameraAccessEnabled() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the MediaStore DATA column of the first row for the URI. It returns null only when the
     * resolver gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            cursor.moveToFirst();

            Toast.makeText(this, "File Size" + columnIndex, Toast.LENGTH_SHORT).show();
            return cursor.getString(column_index);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only RESULT_OK with non-null data attaches a file. Image and document codes go to
        // mFileName, and their _REPLY twins go to mFileNameReply. Any exception while attaching is
        // swallowed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {

                switch (requestCode) {
                    case SELECT_DOCUMENTS:
                        if (data != null) {
                            validateAndAttachFile(data, mFileName);
                        }
                        break;

                    case SELECT_IMAGE_REPLY:
                        if (data != null) {
                            validateAndAttachFile(data, mFileNameReply);
                        }
                        break;

                    case SELECT_DOCUMENTS_REPLY:
                        if (data != null) {
                            validateAndAttachFile(data, mFileNameReply);
                        }
                        break;

                    case SELECT_IMAGE:

                        if (data != null) {
                            validateAndAttachFile(data, mFileName);
                        }
                        break;
                }
            } else {
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resolves the picked URI to a file-system path with FileUtils and stores it in uploadFile for
     * the next post. The file name is shown in the given label.
     */
    private void validateAndAttachFile(Intent data, AppCompatTextView fileName) {
        Uri uri = data.getData();
        File file = new File(Uri.parse(uri.toString()).getPath());
        long fileSizeInMB = file.length() / 1024 / 1024;
        uploadFile = FileUtils.getPathFromUri(this, uri);
        // When the path cannot be resolved, uploadFile becomes null and the File constructor below
        // throws. The caller's catch absorbs it, so the label is unchanged; both post methods
        // treat null as no attachment.
        if (uploadFile == null) {
            Toast.makeText(this, R.string.err_msg_unsupported_file_type, Toast.LENGTH_SHORT).show();
        }
        fileName.setText(new File(uploadFile).getName());
        btnClr.setVisibility(View.VISIBLE);


    }


    /**
     * Streams one URL to Documents/Assignment/assignment<ext> on a background thread with a
     * percentage dialog. onPostExecute opens the file or shows an error toast. The result flags
     * live on the activity, so only one download is tracked at a time.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be dismissed with back. Its Cancel button calls cancel(true),
            // which makes the copy loop stop and keeps onPostExecute from running.
            pDialog = new ProgressDialog(DiscussionActivity.this);
            pDialog.setMessage(getResources().getString(R.string.fetchingfile));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            DownloadFileFromURL.this.cancel(true);

                        }
                    });
            pDialog.show();

        }

        /**
         * Server path of the attachment. It is used only to take the file extension for the saved
         * name.
         */
        String filepath = null;

        /**
         * Resets the activity's result flags, so an earlier download's failure does not affect
         * this one.
         */
        public DownloadFileFromURL(String filepath) {
            isFileFound = true;
            anotherError = false;
            isMemAvail = true;
            this.filepath = filepath;
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // f_url[0] is the full download URL. This first connection only supplies the
                // content length.
                URL url = new URL(f_url[0]);

                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();
                // Files go to a public Documents subfolder. mkdirs runs only when the folder is
                // missing, and its result is not checked.
                File destinationFilepath = null;
                File folderName;
                String fileName;
                folderName = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Assignment");

                if (!folderName.exists()) {
                    folderName.mkdirs();
                }

                // Only the extension of the server path survives: "/files/notes.pdf" gives
                // "assignment.pdf". Every download with the same extension overwrites the same
                // file, and a path without a dot yields "assignmentnull".
                fileName = "assignment" + getFileExtension(filepath);
                destinationFilepath = new File(folderName + "/" + fileName);

                // Stored before writing, so onPostExecute can pass the path to launchFile.
                internalFilePath = destinationFilepath.toString();
                OutputStream output = new FileOutputStream(internalFilePath);

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Worked progress: with a content length of 2048, the first 1024-byte chunk gives
                // 1024*100/2048 = 50. total is a long, so the multiplication does not overflow for
                // large files.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // A cancelled task makes AsyncTask call onCancelled instead of onPostExecute,
                    // so the partial file is never opened.
                    if (isCancelled()) {
                        break;
                    }
                    // Connectivity is checked for every 1 KB chunk. When the network drops, the
                    // loop stops and the error flag is set, so the partial file is not opened.
                    if (Connectivity.isConnected(DiscussionActivity.this)) {
                        total += count;
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        // writing data to file
                        output.write(data, 0, count);

                    } else {
                        anotherError = true;
                        break;
                    }
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return null;
            } catch (FileNotFoundException fe) {
                isFileFound = false;
                fe.getLocalizedMessage();
            } catch (IOException e) {
                isFileFound = true;
                // Storage is counted as exhausted only when the IOException text contains the
                // ENOSPC errno name. Any other IOException counts as a download error.
                anotherError = !e.toString().contains("ENOSPC");
                isMemAvail = !e.toString().contains("ENOSPC");
                e.toString();
            } catch (Exception e) {
                // Any other failure counts as a download error with storage assumed available.
                isFileFound = true;
                anotherError = true;
                isMemAvail = true;
                e.toString();
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // A destroyed activity cannot show dialogs or toasts, so the result is dropped.
            if (DiscussionActivity.this.isDestroyed()) {
                return;
            }
            try {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog.cancel();
                }

                // The file opens only when all three flags show success. Without the storage
                // permission, a request with OPEN_FILE_PERMISSION_CODE is made instead.
                if (isFileFound && !anotherError && isMemAvail) {

                    if (isStoragePermission()) {
                        launchFile(internalFilePath);
                    } else {
                        ActivityCompat.requestPermissions(DiscussionActivity.this, new String[]{permission}, OPEN_FILE_PERMISSION_CODE);
                    }
                } else {
                    // Error precedence: not found, then download error, then no storage, then a
                    // generic download error.
                    if (!isFileFound) {
                        Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
                    } else if (anotherError) {
                        Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                    } else if (!isMemAvail) {
                        Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }

        }


    }


    /**
     * Wraps the saved file in a FileProvider content URI and starts an ACTION_VIEW intent with a
     * MIME type guessed from the name. A missing file, no matching app, or
     * ActivityNotFoundException each end in ShowAlert.
     */
    private void launchFile(String savePath) {
        File file = null;
        file = new File(savePath);
        if (file.exists()) {
            Uri uri;
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(this, "com.zennenor.eshiksha.fileprovider", file);
            PackageManager pm = getPackageManager();
            // "assignment.pdf" gives "application/pdf". An extension the table does not know gives
            // null, and the intent then carries no type.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // Grants the viewing app temporary read access to the content URI. Without it, the
            // viewer cannot open a file in this app's provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Pre-check for a handler. The catch below still covers the case where none exists at
            // start time.
            if (pm.resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
                //This is to check whether the Device has any Application to Handle the Content
                LogPrint.e("check", "yes there is");
                try {
                    startActivity(intent);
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
     * Checks an attachment with a HEAD request before downloading. onPostExecute then builds the
     * download URL, checks connectivity and storage, and starts DownloadFileFromURL.
     */
    public class CheckFile extends AsyncTask<String, Void, Integer> {


        // HEAD request to check the file exists and read its size
        @Override
        protected Integer doInBackground(String... params) {
            try {
                // With blob storage on, the HEAD URL always inserts CONTENT_TRIM_BASE_URL_Temp
                // between BASE_URL and the path. Otherwise it is BASE_URL + filepath.
                URL url = new URL(SessionStore.blobStorageStatus ?
                        ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL_Temp + filepath
                        : ServiceClass.BASE_URL + filepath);
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // HEAD returns headers only, so the size is known without transferring the
                    // body.
                    urlConnection.setRequestMethod("HEAD");
                    InputStream inputStream = urlConnection.getInputStream();
                    // getContentLength returns -1 when the header is absent, which onPostExecute
                    // treats the same as not found.
                    return urlConnection.getContentLength();
                } catch (final FileNotFoundException e) {
                    return -1;
                } catch (Exception e) {
                    return -1;
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                // null signals that the URL itself could not be built. onPostExecute turns it into
                // -1.
                return null;
            }


        }

        String filepath;

        public CheckFile(String filepath) {
            this.filepath = filepath;
        }

        @Override
        protected void onPostExecute(Integer length) {

            if (length == null)
                length = -1;

            ContextWrapper cw = new ContextWrapper(DiscussionActivity.this);
            // Makes sure the app-private CourseContent folder under getFilesDir exists. mkdirs
            // runs only when it is missing.
            File directory = cw.getFilesDir();
            File destinationFilepath = new File(directory, "CourseContent");
            if (!destinationFilepath.exists()) {
                destinationFilepath.mkdirs();
            }

            String contentPath = "";

            // The download URL is BASE_URL + contentPath + filepath. With blob storage off,
            // contentPath stays "" and the path is used unchanged. Paths that already contain
            // CONTENT_TRIM_BASE_URL are also used unchanged.
            if (SessionStore.blobStorageStatus) {
                if (!filepath.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                    // A path with "/org-content/" is rewritten in place, so the download URL
                    // below carries the rewritten path once.
                    if (filepath.contains("/org-content/")) {
                        filepath = filepath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                    } else {
                        contentPath = ServiceClass.CONTENT_TRIM_BASE_URL_Temp;
                    }
                }
            }

            int urllength = (ServiceClass.BASE_URL + contentPath + filepath).length();
            int filenamePosition = (ServiceClass.BASE_URL + contentPath + filepath).lastIndexOf("/") + 1;
            String name = (ServiceClass.BASE_URL + contentPath + filepath).substring(filenamePosition, urllength);
            String fileLength = String.valueOf(new File(name).length());

            // -1 covers a missing file, a failed request and an unknown length.
            if (length == -1) {
                Toast.makeText(DiscussionActivity.this, "File not found", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (Connectivity.isConnected(DiscussionActivity.this)) {

                    String path = Environment.getExternalStorageDirectory().getPath();
                    StatFs stat = new StatFs(path);
                    long blockSize = stat.getBlockSize();
                    long totalBlocks = stat.getBlockCount();
                    // totalBytes is the total capacity of the storage volume, not the free space,
                    // so the check only rejects files larger than the whole volume. sizeInMb is
                    // computed but not used.
                    long totalBytes = blockSize * totalBlocks;
                    long sizeInMb = totalBytes / 1048576L;


                    // Starts the download with the full URL and the (possibly rewritten) path,
                    // whose extension names the saved file.
                    if (length < totalBytes) {
                        new DownloadFileFromURL(filepath).execute(ServiceClass.BASE_URL + contentPath + filepath);
                    } else {
                        Toast.makeText(DiscussionActivity.this, getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();

                    }


                } else {
                    // Offline: a plain dialog whose OK only closes it.
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(DiscussionActivity.this);
                    builder.setTitle(getResources().getString(R.string.warning));
                    builder.setMessage(getResources().getString(R.string.noInternet));
                    builder.setPositiveButton(getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }


        }

    }

    /**
     * Returns everything from the last dot, dot included: "notes.pdf" gives ".pdf". It returns
     * null for a null path or one without a dot.
     */
    private String getFileExtension(String filepath) {
        if (filepath != null && filepath.lastIndexOf(".") != -1) {
            return filepath.substring(filepath.lastIndexOf("."));
        }
        return null;
    }


    /**
     * Loads the signed-in user's picture from the profile endpoint. GlideUrl with LazyHeaders adds
     * the Authorization header, and the gray placeholder shows while loading and on error.
     */
    private void getprofileimage() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.profile_gray)
                .error(R.mipmap.profile_gray);


        Glide.with(this).applyDefaultRequestOptions(options)
                .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                        new LazyHeaders.Builder()
                                .addHeader("Authorization", access_token)
                                .build()))
                .into(mImageProfileTopicAdmin);

    }

    /**
     * List adapter that reads modelTopicCommentList directly. setView creates a new instance each
     * time the list is rebuilt.
     */
    private class AdapterComments extends BaseAdapter {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return modelTopicCommentList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelTopicCommentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View-holder pattern: a new row stores its holder in the tag, and a recycled row
            // reuses it and skips findViewById.
            Holder mHolder = new Holder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_comments, parent, false);
                mHolder.imageProfileUser = (CircleImageView) convertView.findViewById(R.id.imageProfileUser);
                mHolder.dateUser = (AppCompatTextView) convertView.findViewById(R.id.dateUser);
                mHolder.userName = (AppCompatTextView) convertView.findViewById(R.id.userName);
                mHolder.userComment = (AppCompatTextView) convertView.findViewById(R.id.userComment);
                mHolder.viewFile = (AppCompatTextView) convertView.findViewById(R.id.viewFile);
                convertView.setTag(mHolder);

            } else {
                mHolder = (Holder) convertView.getTag();
            }
            ModelTopicComments topicComment = modelTopicCommentList.get(position);
            // Row dates use "MMM dd yyyy", unlike the header's "dd MMM yyyy".
            mHolder.dateUser.setText(CommonFunctions.getDateFromDiffFormat(topicComment.getDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));
            String comment = topicComment.getSubjectText();
            // Double quotes are removed from the displayed text only.
            mHolder.userComment.setText(comment.replace("\"", ""));
            mHolder.userName.setText(topicComment.getUseName());

            final String filePath = modelTopicCommentList.get(position).getFilePath();
            // The attachment link is hidden when filePath is "NULL" in any case. org.json
            // getString turns a JSON null into "null", so both a literal and a real null hide the
            // link.
            if (filePath.equalsIgnoreCase("NULL")) {
                mHolder.viewFile.setVisibility(View.GONE);
            } else {
                mHolder.viewFile.setVisibility(View.VISIBLE);
            }
            // The listener is set on every bind, because recycled rows must capture this
            // position's filePath, not the one from the earlier bind.
            mHolder.viewFile.setOnClickListener(v -> {
                if (isStorageWritrPermission()) {
                    new CheckFile(filePath).execute();
                } else {
                    ActivityCompat.requestPermissions(DiscussionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_WRITE_PERMISSION_CODE);
                }
            });

            return convertView;
        }

        /**
         * Cached child views of one comment row.
         */
        private class Holder {
            CircleImageView imageProfileUser;

            AppCompatTextView dateUser, userName, userComment, viewFile;
        }
    }

    /**
     * Posts a new topic with ids 0 and 0 for the current course. Only the subject text of the
     * model is read. A 200 with a body stores the response and reloads the list.
     */
    private void createDiscussionForum(ModelDiscussionNew modelDiscussionNew, String uploadFile) {
        try {
            // Modal, non-cancelable dialog. It is dismissed in every callback path, and a new one
            // replaces the shared field on each call.
            progressDialog = new ProgressDialog(DiscussionActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();


            String mimeType = null;
            MultipartBody.Part multiPartFile = null;


            // The call receives the part, with uploadFile as a path string and the guessed MIME
            // type. A name with an unknown extension gives a null mimeType, and the part is then
            // built without a content type.
            if (uploadFile != null && uploadFile.length() > 0) {
                File file = new File(uploadFile);
                mimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody mFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
                multiPartFile = MultipartBody.Part.createFormData("fileForUpload", file.getName(), mFile);
            }


            // Double quotes are removed from the subject before sending: he said "hi" becomes he
            // said hi.
            String subject = modelDiscussionNew.getSubjectText().replace("\"", "");


            Call<ModelDiscussionNew> call = courseBaseAPIService.createDiscussionTopic(
                    access_token,
                    0,
                    0,
                    CourseID,
                    subject,
                    uploadFile,
                    mimeType,
                    multiPartFile);

            call.enqueue(new retrofit2.Callback<ModelDiscussionNew>() {
                @Override
                public void onResponse(Call<ModelDiscussionNew> call, Response<ModelDiscussionNew> response) {
                    mProgressBar.setVisibility(View.GONE);

                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.code() == 200) {
                            modelDiscussionResponse = response.body();
                            getDiscussionForum();
                        } else {

                            // 412 gets a short file-restriction toast. Every other failure gets a
                            // dialog whose OK closes the activity.
                            if (response.code() == 412) {
                                Toast.makeText(DiscussionActivity.this, R.string.msg_file_upload_restriction, Toast.LENGTH_SHORT).show();
                            } else {
                                final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                                final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);


                                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            }

                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String msg = e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<ModelDiscussionNew> call, Throwable t) {
                    // Network or conversion failure: same closing error dialog as a non-412
                    // response.
                    progressDialog.dismiss();
                    final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                    final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);


                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Posts a reply to the loaded thread. It takes the id and postThreadId of the last parsed post
     * from modelTopic, not the ids set on the passed model. A 200 with a body reloads the list.
     */
    private void createDiscussionForumForReply(ModelDiscussionNew modelDiscussionNew, String uploadFile) {
        try {
            progressDialog = new ProgressDialog(DiscussionActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String mimeType = null;
            MultipartBody.Part multiPartFile = null;


            if (uploadFile != null && uploadFile.length() > 0) {
                File file = new File(uploadFile);
                mimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody mFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
                multiPartFile = MultipartBody.Part.createFormData("fileForUpload", file.getName(), mFile);
            }

            // Unlike a new topic, quotes are kept and each newline becomes a space: "line
            // one\nline two" becomes "line one line two".
            String subject = modelDiscussionNew.getSubjectText().replaceAll("\n", " ");

            Call<ModelDiscussionNew> call = courseBaseAPIService.createDiscussionTopic(
                    access_token,
                    modelTopic.getId(),
                    modelTopic.getPostThreadId(),
                    CourseID,
                    subject,
                    uploadFile,
                    mimeType,
                    multiPartFile);

            call.enqueue(new retrofit2.Callback<ModelDiscussionNew>() {
                @Override
                public void onResponse(Call<ModelDiscussionNew> call, Response<ModelDiscussionNew> response) {
                    mProgressBar.setVisibility(View.GONE);

                    LogPrint.i("Discussion", "--> " + response.code());
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.code() == 200) {
                            getDiscussionForum();
                        } else {

                            // Reply-specific codes: 412 shows the file-restriction toast and 413
                            // shows the not-permitted toast. Anything else shows a dialog whose OK
                            // closes the activity.
                            if (response.code() == 412) {
                                Toast.makeText(DiscussionActivity.this, R.string.msg_file_upload_restriction, Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 413) {
                                Toast.makeText(DiscussionActivity.this, R.string.notperittocommit, Toast.LENGTH_SHORT).show();
                            } else {
                                final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle("");
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);
                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                                final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);


                                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            }

                        }

                    } catch (Exception e) {
                        LogPrint.i("Discussion", "--> " + e.toString());
                        progressDialog.dismiss();
                        String msg = e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<ModelDiscussionNew> call, Throwable t) {
                    // The throwable is logged before the same closing error dialog is shown.
                    LogPrint.i("Discussion", "--> " + t.toString());
                    progressDialog.dismiss();
                    final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));


                    final CustomAlertDialog dialog = new CustomAlertDialog(DiscussionActivity.this, modelAlertDialog);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);


                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Shared by both post methods. Each call creates a new dialog here, and the callbacks dismiss
     * whichever one is current.
     */
    private ProgressDialog progressDialog;
    private static final int MAX_FILE_UPLOAD_SIZE = 15; // MB

    /**
     * Saved download path, set in DownloadFileFromURL.doInBackground and passed to launchFile
     * after a successful download.
     */
    String internalFilePath;
}
