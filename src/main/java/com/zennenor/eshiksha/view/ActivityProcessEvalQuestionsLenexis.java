/*
 * Runs a scored audit screen. It fetches the questions for the chosen evaluation type, groups them
 * by category, and shows them one at a time through Prev and Next, while disabled tabs track the
 * current category. Selections, review notes, subjective answers and NA marks are kept in maps
 * keyed by question id. Earned marks sit in an array indexed by each question's zero-based
 * position and are summed into the live score after every scoring change. Picked images are
 * uploaded at once, and the strings the server returns are stored under the question's position.
 * On submit, the answered count is checked against the question count; the collected state is then
 * posted, the preview screen is opened from that same state, and a follow-up post is sent.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelEvalOptions;
import com.zennenor.eshiksha.model.ModelEvalQuesMaster;
import com.zennenor.eshiksha.model.ModelEvaluationPreview;
import com.zennenor.eshiksha.model.ModelPostEvalResponse;
import com.zennenor.eshiksha.model.ModelPreviewQnA;
import com.zennenor.eshiksha.model.ModelProcessEvalInfo;
import com.zennenor.eshiksha.model.ModelSubmitEvaluation;
import com.zennenor.eshiksha.model.ModelSubmitEvaluationOption;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.FileUtils;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields of the activity. The nested option adapter reads and changes these
 * fields directly (currentQuestionIndex, questionWiseOptions, noOfAnsweredQues and the tag on
 * mQuestionText), so an adapter instance matches only the question that populateFilteredQuestion
 * bound last.
 */
public class ActivityProcessEvalQuestionsLenexis extends ActivityBase {

    /**
     * Request code for the gallery chooser; onActivityResult uploads only picks returned under
     * this code.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    /**
     * Request code used by the choose-file permission request; onRequestPermissionsResult opens
     * the gallery only for this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;
    private static final String TAG = "ActivityProcessEvalQuestions";
    RecyclerView recyclerView;
    EmployeeLogin employeeLogin;
    DatabaseHandler dbHandler;
    TabLayout tabLayout;
    Context mContext;
    Toolbar toolbar;
    RelativeLayout layoutQueDetails, layoutListContainer;
    AppCompatTextView textQuestionMarks, textQuestionTotalMarks, file_count;
    ListView mListOptions;
    LinearLayout layoutOptions, image_layout;
    AppCompatTextView mQuestionNumber, mQuestionText;
    EditText editReview;
    AppCompatEditText subjectiveAnswer;
    AppCompatButton mButtonSubmit, choose_file, buttonNA;
    AppCompatImageView mButtonPrev, mButtonNext;
    AppCompatTextView subjectivecountassessment;
    /**
     * Chosen in onCreate from the SDK level and used by every permission check in the class; it is
     * null until onCreate sets it.
     */
    String permission;
    /**
     * Questions exactly as the server returned them, in server order. After loading, its items are
     * the same objects as those in processEvalMasterList and in the category lists, so a flag set
     * through one list shows in all of them.
     */
    private List<ModelEvalQuesMaster> evalQuesList;
    /**
     * Filled while the question response is processed. Position i here matches obtainedMarks[i]
     * and the question's queIndex, which is why NA and Undo-NA look questions up in this list and
     * zero obtainedMarks by the same index.
     */
    private List<ModelEvalQuesMaster> processEvalMasterList;
    private APIInterface courseBaseAPIService;
    private ProgressDialog progressDialog;
    private int[] isOptionSelectedArray;
    /**
     * The first category's questions, built once when the questions load; Prev and Next rebuild
     * the category list on each click instead of reading this field.
     */
    private List<ModelEvalQuesMaster> masterList;
    /**
     * Category name mapped to only that category's questions, in first-seen category order; the
     * position of a key in this map is what currentCategoryIndex counts.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> categoryWiseQueMap;
    /**
     * Marks earned per question, indexed by zero-based queIndex. A question that is unanswered,
     * answered wrongly or marked NA holds 0, and updateLiveMarks sums the whole array.
     */
    private float[] obtainedMarks;
    /**
     * qIndex is only scratch space while skippedQuestionMap is built. currentCategoryIndex is the
     * position of the shown category in categoryWiseQueMap and is also the index of the tab that
     * gets selected.
     */
    private int qIndex, currentCategoryIndex = 0;
    /**
     * Subjective answer text keyed by question id. Only non-blank text is written, so clearing the
     * box leaves the last non-blank answer stored here.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    /**
     * Review note text keyed by question id, written on every change of the review box, empty text
     * included.
     */
    private LinkedHashMap<Integer, String> pointsToReviewMap = new LinkedHashMap<>();
    /**
     * Position of the shown question inside the current category's list, not inside the full list;
     * moving to another category resets it to 0.
     */
    private int currentQuestionIndex = 0;
    /**
     * Set by populateFilteredQuestion from where the shown question sits; the Prev and Next
     * listeners ignore a click while the matching flag is true.
     */
    private boolean isPrevDisabled = false, isNextDisabled = false;
    /**
     * Option list per question id, stored the first time a question is shown. The adapter changes
     * these same option objects, so selections survive navigation and are read back for submit and
     * preview. A question missing from this map has never been shown.
     */
    private LinkedHashMap<Integer, List<ModelEvalOptions>> questionWiseOptions = new LinkedHashMap<>();
    /**
     * Each category name mapped to the full question list; prepareCategoryWiseFilteredMap narrows
     * every entry down to its own category.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap = new LinkedHashMap<>();
    /**
     * Question ids counted as handled. Option clicks, non-blank subjective text and NA add an id;
     * blank subjective text and Undo-NA remove it. Its size decides whether Submit opens the
     * confirmation dialog.
     */
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    /**
     * One-based question numbers still waiting for an answer or NA, used only to list numbers in
     * the attempt-all dialog. NA removes a number and Undo-NA puts it back.
     */
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    ViewPager mViewPager;

    private String autherName = "", evalDate = "", evalStore = "";

    /*Data which is required from the evaluation preview screen.*/
    private String evalTransactionID = "";
    private String auditType = "";
    /**
     * Sum of obtainedMarks, refreshed by updateLiveMarks; it is the numerator of the percentage in
     * both preview and submit.
     */
    private float marksObtained = 0;

    /**
     * branchId, supervisorId and managerId come from intent extras and default to 0.
     * countofExtremeViolation is recomputed from the flag array after each scoring change.
     */
    private int branchId = 0, countofExtremeViolation = 0, supervisorId = 0, managerId = 0;
    /**
     * Zero-based queIndex of the question whose choose-file button was tapped last. An upload
     * response is stored under the value this field holds when the response arrives, not when the
     * upload started.
     */
    int imageTag;
    /**
     * One flag per question position: 1 when an Extreme Violation question got a non-answer
     * option, otherwise 0. Its 95 slots cover question positions 0 through 94.
     */
    private int[] extremeViolationCountArray = new int[95];
    private String auditDoneInPresence = "";
    private boolean isPrevPressed = false;
    private String supervisorname = "";
    private String managername = "";
    /**
     * Path of the last picked file as resolved by FileUtils, overwritten for each picked item.
     */
    private String fileTobeUpload = "";
    /**
     * Strings returned by the upload endpoint, keyed by the question's zero-based queIndex. A new
     * upload for the same question replaces the earlier list, and submit attaches each list to its
     * question.
     */
    private LinkedHashMap<Integer, List<String>> UploadedImageMap;
    /**
     * Fields for image picker selection:
     */
    private List<String> imagesToUploadList;
    private String access_token = "";
    private int subjectiveQuestionID = 0;
    /**
     * Intent extra that picks the endpoints: critical, process, night or ops. Critical and night
     * also overwrite the category and section of every loaded question.
     */
    String evaluationType;
    /**
     * Sum of question marks minus the marks of NA questions. Loading adds every question's marks,
     * NA subtracts and Undo-NA adds back. Example: marks 5, 10 and 5 load as 20, and NA on a
     * 5-mark question brings it to 15.
     */
    private int totalMarks;
    /**
     * Records the outcome of the most recent permission check or grant.
     */
    private boolean isPermissionGranted = false;
    /**
     * Upload progress dialog, kept separate from progressDialog, which belongs to question
     * loading.
     */
    ProgressDialog pDialog;
    /**
     * Uri to the image for uploading:
     */
    public Uri filePath;
    /**
     * Every picked Uri from all picks; it grows with each pick and is not cleared.
     */
    ArrayList<Uri> uri = new ArrayList<>();


    /**
     * Creates the upload map at construction, so it exists before any upload response or submit
     * reads it.
     */
    public ActivityProcessEvalQuestionsLenexis() {
        UploadedImageMap = new LinkedHashMap<>();

    }


    /**
     * Sends the follow-up post after a successful submit, choosing the endpoint from
     * evaluationType in the same way as submitEvaluation. A type that matches none of the four
     * falls back to the critical endpoint. The user hears only about failures; a 200 with a body
     * shows nothing.
     */
    private void LastsubmitEvaluation(ModelSubmitEvaluation evaluationData) {
        Call<ResponseBody> modelPostEvalResponseCall = null;
        if ((evaluationType.equals("critical"))) {
            modelPostEvalResponseCall = courseBaseAPIService.postLastProcessEvaluationCriticalAudit(access_token, evaluationData);
        }
        if ((evaluationType.equals("process"))) {
            modelPostEvalResponseCall = courseBaseAPIService.postLastProcessResultEvaluation(access_token, evaluationData);
        }
        if ((evaluationType.equals("night"))) {
            modelPostEvalResponseCall = courseBaseAPIService.postLastProcessEvaluationNightAudit(access_token, evaluationData);
        }
        if ((evaluationType.equals("ops"))) {
            modelPostEvalResponseCall = courseBaseAPIService.postLastProcessEvaluationOperationAudit(access_token, evaluationData);
        }
        if (modelPostEvalResponseCall == null) {
            modelPostEvalResponseCall = courseBaseAPIService.postLastProcessEvaluationCriticalAudit(access_token, evaluationData);
        }
        modelPostEvalResponseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-null body with any code other than 200 is also reported as failure.
                if (response.body() == null || response.code() != 200) {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                Exception failure = (Exception) t;
            }
        });
    }

    /**
     * Uploads the picked files as one multipart request, each file as a part named fileForUpload.
     * The progress dialog is shown before the parts are built and is dismissed in every callback
     * branch, the exception branch included.
     */
    private void UploadImages(List<String> arrayList)

    {

        pDialog = new ProgressDialog(ActivityProcessEvalQuestionsLenexis.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        List<MultipartBody.Part> partList = null;
        if (arrayList != null) {
            partList = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {

                final String imagePath = arrayList.get(i);
                if (imagePath != null && imagePath.length() > 0) {
                    File file = new File(imagePath);

                    // The MIME type is guessed from the file name's extension only, not from the
                    // file contents.
                    String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestBody);
                    partList.add(part);

                } else {
                    // One empty or null path drops every part collected so far, and later paths
                    // are not read.
                    partList = null;
                    break;
                }
            }
        }
        // With a null input list, or after an empty path has cleared the list, the request is sent
        // with a null part list.
        Call<List<String>> listCall = courseBaseAPIService.postfileupload(access_token, partList);
        listCall.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                try {

                    pDialog.dismiss();
                    // An empty body with status 412 shows the upload restriction message, and any
                    // other empty-body response shows the generic failure text. Both reset the
                    // file count label.
                    if (response.body() != null) {

                        List<String> fileuploadResponse = new ArrayList<>();
                        fileuploadResponse = response.body();

                        // On a LinkedHashMap, removing before the put differs from a plain put
                        // only in that the key moves to the end of the iteration order.
                        if (UploadedImageMap.containsKey(imageTag)) {
                            UploadedImageMap.remove(imageTag);
                            UploadedImageMap.put(imageTag, fileuploadResponse);
                        } else {
                            UploadedImageMap.put(imageTag, fileuploadResponse);

                        }

                        Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Uploaded successfully...", Toast.LENGTH_SHORT).show();


                    } else if (response.code() == 412) {
                        file_count.setText("No File Chosen");
                        Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                    } else {
                        file_count.setText("No File Chosen");
                        Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception exception) {
                    pDialog.dismiss();
                    exception.getLocalizedMessage();
                    file_count.setText("No File Chosen");
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                pDialog.dismiss();
                file_count.setText("No File Chosen");
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Scores one question after a radio option is clicked. It writes that question's entry in
     * obtainedMarks by zero-based queIndex, then refreshes the live total and the violation count.
     * isOptionSelected is the clicked option's isAnswer flag. A normal question earns its full
     * marks when the flag is true and 0 otherwise: 10 or 0 for a 10-mark question. An exception,
     * such as an option list too short for position 1, is swallowed and skips both the write and
     * the refresh.
     */
    @SuppressLint("SetTextI18n")
    private void calculateOptionWiseMarks(int queIndex, List<ModelEvalQuesMaster> evalMasterQuesList, boolean isOptionSelected) {
        try {
            int marksofCurrentQue = evalMasterQuesList.get(queIndex).getMarks();
            LogPrint.i(TAG, "QueIndex--> " + queIndex + " Marks--> " + marksofCurrentQue);
            LogPrint.i(TAG, "isOptionSelected--> " + isOptionSelected);

            //Checks if the current question is extreme violation.
            if (evalMasterQuesList.get(queIndex).getSection().equalsIgnoreCase("Extreme Violation")) {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = 0;
                    extremeViolationCountArray[queIndex] = 0;

                } else {
                    obtainedMarks[queIndex] = evalMasterQuesList.get(queIndex).getEvalOptionList().get(1).getDevidedMarks();
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                    extremeViolationCountArray[queIndex] = 1;
                    LogPrint.i(TAG, "Extreme Violation Count--> " + countofExtremeViolation);

                }
            } else {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = marksofCurrentQue;
                } else {
                    obtainedMarks[queIndex] = 0;
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                }
            }
            // Both refreshes rescan the whole arrays, so clicking the same question again replaces
            // its score instead of adding to it.
            updateLiveMarks();
            updateExtremeViolationCount();
       } catch (Exception e) {
        }
    }

    /**
     * Requests the images or storage permission under code 1001. When the platform says a
     * rationale should be shown, the request waits until the user taps OK in the explanation
     * dialog; otherwise it is made at once. If the permission is already granted, only the flag is
     * set.
     */
    private void getPermission() {
        String[] permissionArray = new String[]{permission};
        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                modelAlertDialog.setAlertMsg(
                        getResources().getString(R.string.readpermissionRequest));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                CustomAlertDialog customAlertDialog1 = new CustomAlertDialog(ActivityProcessEvalQuestionsLenexis.this,
                        modelAlertDialog);
                customAlertDialog1.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog1.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog1.setOnPositiveButtonClickListener(
                        new CustomAlertDialog.OnPositiveButtonClickListener() {

                            @Override
                            public void onClick() {
                                ActivityCompat.requestPermissions(ActivityProcessEvalQuestionsLenexis.this,
                                        new String[]{permission},
                                        1001);
                                customAlertDialog1.dismiss();
                            }
                        });

                customAlertDialog1.show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        permissionArray,
                        1001);
            }
        } else {
            // Permission has already been granted
            isPermissionGranted = true;
        }
    }

    /**
     * Fetches the questions for evaluationType. On a 200 with a body it builds every structure the
     * screen uses and then shows the first question. progressDialog must exist before this runs. A
     * type other than the four handled leaves the call null, and the outer catch then dismisses
     * the dialog and shows the server error.
     */
    private void getProcessEvalQuestions() {
        try {
            progressDialog.show();
            Call<List<ModelEvalQuesMaster>> processEvaluation = null;

            if (evaluationType.equals("critical")) {

                processEvaluation = courseBaseAPIService.getProcessEvalCriticalAuditQuestions(access_token);
            }

            if (evaluationType.equals("process")) {
                processEvaluation = courseBaseAPIService.getProcessEvalQuestions(access_token);
            }
            if (evaluationType.equals("night")) {

                processEvaluation = courseBaseAPIService.getProcessEvalNightAuditQuestions(access_token);
            }
            if (evaluationType.equals("ops")) {

                processEvaluation = courseBaseAPIService.getProcessEvalOperationAuditQuestions(access_token);
            }
            processEvaluation.enqueue(new Callback<List<ModelEvalQuesMaster>>() {
                @Override
                public void onResponse(Call<List<ModelEvalQuesMaster>> call, Response<List<ModelEvalQuesMaster>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.code() == 200 && response.body() != null) {
                            evalQuesList = response.body();

                            //This map is used for managing the skipped questions.
                            skippedQuestionMap = new LinkedHashMap<>();

                            // queIndex is zero-based and indexes obtainedMarks and the upload map.
                            // missedQueIndex is one-based and is the number shown to the user in
                            // the attempt-all dialog. For three questions these are 0, 1, 2 and 1,
                            // 2, 3.
                            int copyQueIndex = 0;
                            int missedQueIndex = 1;

                            for (ModelEvalQuesMaster modelEvalQuesMaster : evalQuesList) {

                                modelEvalQuesMaster.setQueIndex(copyQueIndex++);
                                //sets the missed question index.
                                modelEvalQuesMaster.setMissedQueIndex(missedQueIndex++);
                                if (evaluationType.equals("critical")) {
                                    modelEvalQuesMaster.setCategory("Critical Audit");
                                    modelEvalQuesMaster.setSection("Critical Audit");

                                }
                                if (evaluationType.equals("night")) {
                                    modelEvalQuesMaster.setCategory("Night Audit");
                                    modelEvalQuesMaster.setSection("Night Audit");

                                }

                                processEvalMasterList.add(modelEvalQuesMaster);

                                // Every category key maps to the whole list, and
                                // prepareCategoryWiseFilteredMap narrows the entries later. A
                                // repeated category overwrites the same entry, so the map ends
                                // with one key per distinct category, in first-seen order.
                                evalMasterMap.put(modelEvalQuesMaster.getCategory(), evalQuesList);
                            }

                            // Both arrays are sized to the final question count, so they can only
                            // be allocated after the loop.
                            obtainedMarks = new float[processEvalMasterList.size()];
                            isOptionSelectedArray = new int[processEvalMasterList.size()];
                            for (int j = 0; j < obtainedMarks.length; j++) {
                                obtainedMarks[j] = 0;
                                // qIndex++ is a post-increment, so the key is the one-based number
                                // itself; with three questions the map ends with keys 1, 2 and 3,
                                // all true.
                                qIndex = processEvalMasterList.get(j).getMissedQueIndex();
                                skippedQuestionMap.put(qIndex++, true);
                                LogPrint.i(TAG, "arr--> " + obtainedMarks.length + "QueIndex--> " + qIndex);
                            }

                            // The order matters. makeCategoriesList creates the tabs that Prev and
                            // Next later select by index. The category map must be built before a
                            // category list is taken from it. totalMarks is summed before
                            // updateLiveMarks shows it.
                            makeCategoriesList();
                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            populateFilteredQuestion(masterList, processEvalMasterList);
                            // Example: questions worth 5, 10 and 5 give totalMarks 20, and the
                            // live label shows / 20.
                            for (int k = 0; k < evalQuesList.size(); k++) {
                                totalMarks += evalQuesList.get(k).getMarks();
                            }
                            updateLiveMarks();

                        } else {
                            Toast.makeText(
                                    ActivityProcessEvalQuestionsLenexis.this, getResources().getString(
                                            R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelEvalQuesMaster>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception exception) {
            progressDialog.dismiss();
            LogPrint.e(TAG, "Exception--> " + exception.toString());
            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a request for a transaction id built from the date, region, manager and supervisor
     * details, and returns evalTransactionID as it stands at call time. The response arrives later
     * and only then updates the field. A call therefore returns the id from an earlier completed
     * request, or the field's initial value if none has completed.
     */
    private String getTransactionID() {
        ModelProcessEvalInfo modelProcessEvalInfo = new ModelProcessEvalInfo();
        try {

            modelProcessEvalInfo.setDateforEvaluation(evalDate);
            modelProcessEvalInfo.setRegion(evalStore);
            modelProcessEvalInfo.setManager(managername);
            modelProcessEvalInfo.setUsername(supervisorname);

            modelProcessEvalInfo.setEvalUser(supervisorname);
            modelProcessEvalInfo.setEvalUserID(supervisorId);

            Call<String> getTransactionId = courseBaseAPIService.geProcessTransactionID(access_token, modelProcessEvalInfo);
            getTransactionId.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            // A 200 stores the body as it is, even when the body is null.
                            evalTransactionID = response.body();
                        } else {
                            Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
        return evalTransactionID;
    }

    /**
     * Returns true when the permission is not granted.
     */
    private boolean isStoragePermissionDenied() {
        return ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Puts the screen into NA state. The review box stops taking input, the options list is
     * hidden, and the NA button text becomes Undo-NA; the NA click handler checks that text to
     * choose between skip and undo. The image area is hidden only when the employee's org code
     * equals the one checked here.
     */
    private void makeBlurViews() {
        //Disables User Interaction, removes all the background curves from the views.
        //Options List.
        editReview.setInputType(InputType.TYPE_NULL);
        editReview.setBackgroundColor(Color.TRANSPARENT);
        layoutListContainer.setClickable(false);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setText("Undo-NA");
        //Question.
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        editReview.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        mListOptions.setVisibility(View.GONE);
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")) {
            image_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tab per distinct section, in first-seen order, and a pager with as many pages.
     * The tab and pager listeners are linked, then clearOnTabSelectedListeners removes every tab
     * listener and each touchable view is disabled. Tapping a tab therefore does nothing, and tabs
     * change only when Prev or Next selects one by index.
     */
    private void makeCategoriesList() {
        mViewPager = (ViewPager) findViewById(R.id.containerProcessEval);
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>();

        for (ModelEvalQuesMaster data : evalQuesList) {
            // Tabs are built from sections, while navigation counts categories. The tab at
            // currentCategoryIndex matches the shown category only when sections and categories
            // appear in the same number and order.
            linkedHashSet.add(data.getSection());
        }
        List<String> removeDuplicates = new ArrayList<String>(linkedHashSet);
        for (String s : removeDuplicates) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.clearOnTabSelectedListeners();
        // getTouchables is read after the tabs are added, so the new tab views are among those
        // disabled.
        for (View touchable : tabLayout.getTouchables()) {
            touchable.setEnabled(false);
        }
    }

    /**
     * Binds the question at currentQuestionIndex of the given category list into the shared views
     * and returns that same list. The shown number is the global queIndex plus one, so numbering
     * runs on across categories. Tags on the review box, question text, NA button, subjective box,
     * Next button and choose-file button carry the question's id or index for listeners that fire
     * later. An exception, such as an index past the end of the list, is swallowed and leaves the
     * views partly updated.
     */
    private List<ModelEvalQuesMaster> populateFilteredQuestion(List<ModelEvalQuesMaster> masterList, List<ModelEvalQuesMaster> processEvalMasterList) {
        try {
            ModelEvalQuesMaster modelFilteredQuesMaster = masterList.get(currentQuestionIndex);
            int queIndex = masterList.get(currentQuestionIndex).getQueIndex() + 1;
            mQuestionNumber.setText("" + queIndex);
            editReview.clearFocus();
            // The tag is set before the review text is reset further down, because setText fires
            // the review watcher, and that watcher saves the text under the tag's id.
            editReview.setTag(masterList.get(currentQuestionIndex).getId());
            // The NA flag is read from the master list by matching id, so coming back to a
            // question restores either the NA look or the normal look.
            for (int i = 0; i < processEvalMasterList.size(); i++) {
                LogPrint.i(TAG, "Current Index--> " + masterList.get(currentQuestionIndex).getId() + "ListIndex--> " + processEvalMasterList.get(i).getId());
                if (masterList.get(currentQuestionIndex).getId() == processEvalMasterList.get(i).getId()) {
                    if (processEvalMasterList.get(i).isQuestionSkipped()) {
                        makeBlurViews();
                    } else {
                        removeBlurViews();
                    }
                }
            }

            String optionType = modelFilteredQuesMaster.getOptionType();
            int queNo = modelFilteredQuesMaster.getQueIndex();
            boolean allowNA = modelFilteredQuesMaster.isAllowNA();
            if (optionType != null && optionType.equalsIgnoreCase("SingleSelection")) {

                if (modelFilteredQuesMaster.getSection().equalsIgnoreCase("Extreme Violation")) {
                    // Extreme Violation questions show a fixed score of -10 in the text instead of
                    // the question's marks.
                    mQuestionText.setText(modelFilteredQuesMaster.getQuestionText() + " (Score: " + -10 + ")");
                } else {
                    mQuestionText.setText(modelFilteredQuesMaster.getQuestionText() + " (Score: " + modelFilteredQuesMaster.getMarks() + ")");
                }

                mQuestionText.setTag(modelFilteredQuesMaster.getId());

                subjectiveAnswer.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                if (modelFilteredQuesMaster.isQuestionSkipped()) {
                    mListOptions.setVisibility(View.GONE);
                } else {
                    mListOptions.setVisibility(View.VISIBLE);
                }
                editReview.setVisibility(View.VISIBLE);
                buttonNA.setTag(modelFilteredQuesMaster.getId());
                //Binds already saved data.
                if (pointsToReviewMap.containsKey(masterList.get(currentQuestionIndex).getId())) {
                    editReview.setText(pointsToReviewMap.get(modelFilteredQuesMaster.getId()));
                } else {
                    editReview.setText("");
                }
            } else if (optionType != null && optionType.equalsIgnoreCase("Subjective")) {

                subjectiveAnswer.setVisibility(View.VISIBLE);
                subjectiveAnswer.setTag(modelFilteredQuesMaster.getId());
                subjectivecountassessment.setVisibility(View.VISIBLE);
                // The adapter is cleared here, and a new one is set further down for every
                // question type.
                mListOptions.setAdapter(null);

                editReview.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = modelFilteredQuesMaster.getId();
                mQuestionText.setTag(modelFilteredQuesMaster.getId());
                buttonNA.setTag(modelFilteredQuesMaster.getId());
                mQuestionText.setText(modelFilteredQuesMaster.getQuestionText());
                // Restores a saved subjective answer. setText fires the subjective watcher, so
                // restoring a non-blank answer marks the id answered again, and restoring nothing
                // removes the id from the answered map.
                if (subjectiveAnswersList.containsKey(modelFilteredQuesMaster.getId())) {
                    subjectiveAnswer.setText(subjectiveAnswersList.get(modelFilteredQuesMaster.getId()));
                } else {
                    subjectiveAnswer.setText("");
                }
            } else {
                mQuestionNumber.setText("" + queIndex);
                mQuestionText.setText(modelFilteredQuesMaster.getQuestionText());

            }
            if (allowNA) {
                buttonNA.setVisibility(View.VISIBLE);
            } else {
                buttonNA.setVisibility(View.GONE);
            }
            // The option list is stored only on first display, so later visits reuse the same list
            // and keep earlier selections.
            if (!questionWiseOptions.containsKey(modelFilteredQuesMaster.getId())) {
                questionWiseOptions.put(modelFilteredQuesMaster.getId(), modelFilteredQuesMaster.getEvalOptionList());
            }
            AdapterAdaptiveOptions adapterAdaptiveOptions = new AdapterAdaptiveOptions(masterList, modelFilteredQuesMaster.getId());
            mListOptions.setAdapter(adapterAdaptiveOptions);
            mButtonNext.setTag(modelFilteredQuesMaster.getQueIndex());
            choose_file.setTag(modelFilteredQuesMaster.getQueIndex());

            LogPrint.i(TAG, "Radio Question Index--> " + modelFilteredQuesMaster.getQueIndex());
            // The first matching branch wins. The last question of the whole list, matched by id,
            // shows Submit and disables Next. The first question of the first category disables
            // Prev. The final branch enables both buttons and hides Submit.
            if ((processEvalMasterList.get(processEvalMasterList.size() - 1).getId()) == masterList.get(currentQuestionIndex).getId()) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else if (currentQuestionIndex == 0 && currentCategoryIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            } else if (currentQuestionIndex == evalQuesList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestionsLenexis.this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            }
            // The label is reset, then overwritten when the upload map has an entry for this
            // question's queIndex; a stored list of three strings shows 3 File Chosen.
            file_count.setText("No File Chosen");
            for (Map.Entry<Integer, List<String>> entry : UploadedImageMap.entrySet()) {

                int mapKey = entry.getKey();
                List<String> listofPath = entry.getValue();
                if (mapKey == masterList.get(currentQuestionIndex).getQueIndex())
                    file_count.setText(listofPath.size() + " File Chosen");

            }

        } catch (Exception e) {
        }
        return masterList;
    }

    /**
     * Returns a new copy of the category list at position category_index in the map's key order. A
     * null map, as before the questions load, makes it return null. An index past the last
     * category returns an empty list, because the copy list is created before the lookup throws.
     */
    private List<ModelEvalQuesMaster> prepareCategoryWiseFilteredList(HashMap<String, List<ModelEvalQuesMaster>> queMap, int category_index) {
        List<ModelEvalQuesMaster> modelEvalQuesMasterList = null;
        try {
            List<List<ModelEvalQuesMaster>> modelEvalQuesMasters = new ArrayList<>();
            Set<String> s = queMap.keySet();
            // Create a Set view of hash map
            Iterator it = s.iterator();
            //copies the question map into the list of list.
            //this list stores the question map.
            while (it.hasNext()) {
                String key = (String) it.next();
                List<ModelEvalQuesMaster> val = queMap.get(key);
                modelEvalQuesMasters.add(val);
            }

            modelEvalQuesMasterList = new ArrayList<>();
            // The copy is a new list, but it holds the same question objects.
            for (int i = 0; i < modelEvalQuesMasters.get(category_index).size(); i++) {
                modelEvalQuesMasterList.add(modelEvalQuesMasters.get(category_index).get(i));
            }
        } catch (Exception e) {
        }
        return modelEvalQuesMasterList;
    }

    /**
     * Rebuilds categoryWiseQueMap. For each category key of allList it keeps only the questions
     * whose category matches the key, ignoring case. Example: A→[q1(A), q2(B), q3(A)] and B→the
     * same list become A→[q1, q3] and B→[q2]. A category is stored only once it has a match, and
     * each key came from a question's category, so each key keeps at least that question.
     */
    private void prepareCategoryWiseFilteredMap(LinkedHashMap<String, List<ModelEvalQuesMaster>> allList) {
        try {
            List<List<ModelEvalQuesMaster>> modelEvalQuesMasters = new ArrayList<>();
            Set<String> s = allList.keySet();
            Iterator it = s.iterator();
            //copies the question map into the list of list.
            //this list stores the question map.
            while (it.hasNext()) {
                String key = (String) it.next();
                List<ModelEvalQuesMaster> val = allList.get(key);
                modelEvalQuesMasters.add(val);
            }
            ArrayList<String> categoryNames = new ArrayList<>(allList.keySet());
            categoryWiseQueMap = new LinkedHashMap<>();
            for (int i = 0; i < categoryNames.size(); i++) {
                List<ModelEvalQuesMaster> modelEvalQuesMasterList = new ArrayList<>();
                String categoryName = categoryNames.get(i).toString();
                for (int j = 0; j < modelEvalQuesMasters.get(i).size(); j++) {
                    ModelEvalQuesMaster modelEvalQuesMaster = modelEvalQuesMasters.get(i).get(j);
                    if (modelEvalQuesMasters.get(i).get(j).getCategory().equalsIgnoreCase(categoryName)) {
                        modelEvalQuesMasterList.add(modelEvalQuesMaster);
                        // The same list object is put again on each match, and the map keeps one
                        // entry per category.
                        categoryWiseQueMap.put(categoryName, modelEvalQuesMasterList);
                    }
                }
            }
            LogPrint.i("TAG", "--> " + categoryWiseQueMap.size());
        } catch (Exception e) {
        }
    }

    /**
     * Builds the preview model, passes it together with auditDoneInPresence to the post-submit
     * screen, and finishes this activity. Its total is recomputed from every question's marks, so
     * unlike the submitted totalMarks it keeps NA questions. With 20 marks overall and a 5-mark
     * question marked NA, the preview uses 20 and the submission uses 15.
     */
    private void preparePreviewData() {
        try {
            /*Creates the data to be displayed in evaluation preview screen.
             *
             * */
            ModelEvaluationPreview previewData = new ModelEvaluationPreview();
            List<ModelPreviewQnA> modelPreviewQnA = new ArrayList<>();
            int totalMarks = 0;
            for (int k = 0; k < evalQuesList.size(); k++) {
                totalMarks += evalQuesList.get(k).getMarks();
            }
            // Float division: 14 of 20 gives 70.0, which is 3 stars.
            float percentage = marksObtained / totalMarks * 100;
            previewData.setTotalMarks(String.valueOf(totalMarks));
            previewData.setPercentage(String.valueOf(percentage));
            previewData.setMarksObtained(String.valueOf(marksObtained));
            previewData.setEvalDate(evalDate);
            previewData.setStoreName(evalStore);
            previewData.setAuthName(autherName);
            previewData.setAuditType(auditType);
            previewData.setCountOfExtremeViolation(countofExtremeViolation);
            // Bands: 90 and over gives 5 stars, 80 to 89.99 four, 70 to 79.99 three, 60 to 69.99
            // two, 50 to 59.99 one, and under 50 none. prepareEvalForSubmit uses the same bands.
            if (percentage >= 90) {
                previewData.setStarRating(5);
            } else if (percentage >= 80 && percentage <= 89.99) {
                previewData.setStarRating(4);
            } else if (percentage >= 70 && percentage <= 79.99) {
                previewData.setStarRating(3);
            } else if (percentage >= 60 && percentage <= 69.99) {
                previewData.setStarRating(2);
            } else if (percentage >= 50 && percentage <= 59.99) {
                previewData.setStarRating(1);
            } else if (percentage < 50) {
                previewData.setStarRating(0);
            }

            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelEvalQuesMaster modelEvalQuesMaster = evalQuesList.get(i);
                ModelPreviewQnA modelPreviewQnADetails = new ModelPreviewQnA();
                modelPreviewQnADetails.setQuestionText(modelEvalQuesMaster.getQuestionText());
                modelPreviewQnADetails.setQuestionType(modelEvalQuesMaster.getOptionType());
                //checks if the current question is already attempted, to add review points.
                if (questionWiseOptions.containsKey(modelEvalQuesMaster.getId())) {
                    if (modelEvalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!modelEvalQuesMaster.isQuestionSkipped()) {
                            List<ModelEvalOptions> options = questionWiseOptions.get(modelEvalQuesMaster.getId());
                            for (int j = 0; j < options.size(); j++) {
                                ModelEvalOptions option = options.get(j);
                                // If several options are selected, the last one in list order
                                // becomes the given answer.
                                if (option.isSelected()) {

                                    //if the option is selected.
                                    modelPreviewQnADetails.setGivenAnswer(option.getOptionText());
                                }
                            }
                            //Saves Review points if any is provided.
                            for (Map.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {

                                int current_question_id = entry.getKey();
                                String review = entry.getValue();
                                if (current_question_id == modelEvalQuesMaster.getId()) {
                                    modelPreviewQnADetails.setAnswerReview(review);
                                }

                            }
                        } else {
                            // A single-selection question marked NA shows NA as its answer and
                            // gets no review text.
                            modelPreviewQnADetails.setGivenAnswer("NA");
                        }

                    } else if (modelEvalQuesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        modelPreviewQnADetails.setAnswerReview("");
                        if (!modelEvalQuesMaster.isQuestionSkipped()) {
                            int current_question_id;
                            for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                                current_question_id = entry.getKey();
                                String Subjectiveanswer = entry.getValue();
                                if (current_question_id == modelEvalQuesMaster.getId()) {
                                    modelPreviewQnADetails.setSubjectiveAnswer(Subjectiveanswer);
                                }
                            }
                        } else {
                            modelPreviewQnADetails.setSubjectiveAnswer("NA");
                        }
                    }
                }
                modelPreviewQnA.add(modelPreviewQnADetails);
            }
            previewData.setPreviewQnAList(modelPreviewQnA);
            LogPrint.i(TAG, "Review Data--> " + new com.google.gson.GsonBuilder().create().toJson(previewData));
            Intent intent = new Intent(ActivityProcessEvalQuestionsLenexis.this, ActivityPostEvalSubmit.class);
            intent.putExtra("previewData", previewData);
            intent.putExtra("auditDoneInPresence", auditDoneInPresence);
            startActivity(intent);
            // finish only closes the screen once the current work is done, so the caller goes on
            // after this returns; submitEvaluation sends its follow-up post next.
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Reverses makeBlurViews. It shows the options, restores text input on the review box, sets
     * the NA button back to NA and shows the image area again for the checked org code. It runs
     * for every question shown that is not NA, not just after Undo-NA.
     */
    private void removeBlurViews() {
        //Enables User Interaction. removes all the background curves from the views.
        mListOptions.setVisibility(View.VISIBLE);
        editReview.setInputType(InputType.TYPE_CLASS_TEXT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(true);
        buttonNA.setText("NA");
        layoutListContainer.setClickable(true);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")) {
            image_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wires every listener once. The listeners read the navigation fields and the view tags that
     * populateFilteredQuestion sets for the shown question.
     */
    private void setOnClickListeners() {
        //Previous Button click event.
        mButtonPrev.setOnClickListener(v -> {
            try {
                if (!isPrevDisabled) {
                    // At the start of a category, Prev moves to the previous category and its tab
                    // while currentQuestionIndex stays 0, so the first question of that category
                    // is shown.
                    if (currentQuestionIndex == 0) {
                        currentCategoryIndex--;
                        tabLayout.getTabAt(currentCategoryIndex).select();
                        populateFilteredQuestion(prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex), processEvalMasterList);
                    } else {
                        currentQuestionIndex--;
                        List<ModelEvalQuesMaster> lastListFrom = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        int prevSize = lastListFrom.size();
                        if (currentQuestionIndex == prevSize) {
                            currentCategoryIndex--;
                            tabLayout.getTabAt(currentCategoryIndex).select();
                            populateFilteredQuestion(prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex), processEvalMasterList);
                        } else {
                            populateFilteredQuestion(lastListFrom, processEvalMasterList);
                        }
                    }
                }
            } catch (Exception e) {
            }
        });

        //Next Button click event.
        mButtonNext.setOnClickListener(v -> {
            try {
                if (!isNextDisabled) {
                    int currentQuestionIndexFromMasterList = (int) mButtonNext.getTag();
                    // Moving past the end of a category goes to the next category at index 0.
                    // Example: in a category of 4, index 3 becomes 4, which equals the size, so
                    // the category index rises, its tab is selected and the index resets to 0.
                    currentQuestionIndex++;

                    List<ModelEvalQuesMaster> prepareCategoryWiseFilteredList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                    int size = prepareCategoryWiseFilteredList.size();
                    if (currentQuestionIndex == size) {
                        currentCategoryIndex++;
                        tabLayout.getTabAt(currentCategoryIndex).select();
                        currentQuestionIndex = 0;
                        populateFilteredQuestion(prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex), processEvalMasterList);
                    } else {
                        populateFilteredQuestion(prepareCategoryWiseFilteredList, processEvalMasterList);
                    }
                }

            } catch (Exception e) {
            }
        });

        buttonNA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches is a whole-string regular-expression match, so only the exact text NA
                // opens the skip alert; the Undo-NA text set by makeBlurViews takes the undo
                // branch.
                if (buttonNA.getText().toString().matches("NA")) {
                    showSkipQuestionAlert();

                } else {
                    // Undo finds the question by id, clears its NA flag and answered mark, zeroes
                    // its score, adds its marks back to totalMarks and returns its number to
                    // skippedQuestionMap. Example: a total of 15 with a 5-mark NA question goes
                    // back to 20. Because the score is zeroed, an option chosen earlier counts
                    // again only after it is clicked again.
                    for (int i = 0; i < processEvalMasterList.size(); i++) {
                        if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                            processEvalMasterList.get(i).setQuestionSkipped(false);
                            noOfAnsweredQues.remove((int) mQuestionText.getTag());
                            obtainedMarks[i] = 0;
                            int tempMarks = totalMarks;
                            tempMarks = tempMarks + processEvalMasterList.get(i).getMarks();
                            LogPrint.i(TAG, "Total Marks--> " + tempMarks);
                            totalMarks = tempMarks;
                            updateLiveMarks();
                            skippedQuestionMap.put(processEvalMasterList.get(i).getMissedQueIndex(), true);
                        }
                    }
                    removeBlurViews();
                }


            }
        });


        //Subjective type Question answer text view text change listener.
        subjectiveAnswer.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The tag is the subjective question's id, set by populateFilteredQuestion
                        // before it resets the text.
                        int tag = (int) subjectiveAnswer.getTag();
                        // Text made only of whitespace counts as blank: it is not stored, and the
                        // id is removed from the answered map.
                        if (subjectiveAnswer.getText().toString().trim().length() > 0) {
                            ModelEvalQuesMaster modelEvalQuesMaster = evalQuesList.get(currentQuestionIndex);
                            //Saves the subjective answer to the current question.
                            subjectiveAnswersList.put(tag, subjectiveAnswer.getText().toString());
                            noOfAnsweredQues.put(tag, true);
                        } else {

                            noOfAnsweredQues.remove((Integer) tag);
                        }
                    }
                });

        //To handle the click on 'SUBMIT' button.
        mButtonSubmit.setOnClickListener(v -> {
            LogPrint.i(TAG, "Attempted ques--:> " + noOfAnsweredQues.size());
            // The confirmation dialog opens only when the answered map holds at least as many ids
            // as there are questions; questions marked NA count as answered.
            if (noOfAnsweredQues == null || noOfAnsweredQues.size() < evalQuesList.size()) {
                //Displays the dialog to attempt all the questions listed in the map.
                showAttemptAllQuesDialog(skippedQuestionMap);
            } else {
                //Shows submit confirmation alert.
                showSubmitConfirmationDialog();
            }
        });

         /*
         * Saving Review Points:*/
        editReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The review box tag holds the id of the question shown.
                    int id = (int) editReview.getTag();

                    pointsToReviewMap.put(id, editReview.getText().toString());

                    // This indexes the list by question id. An id outside the list throws, and the
                    // catch then ends the handler after the review is saved.
                    ModelEvalQuesMaster modelEvalQuesMaster = evalQuesList.get(id);

                } catch (Exception e) {
                }
            }
        });

        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the question's zero-based queIndex, and the upload result is later
                // stored under it through imageTag.
                imageTag = (int) choose_file.getTag();

                // Permissions are requested only when both are denied. If either is granted, the
                // gallery opens. Before Android 13 the permission field holds the storage read
                // permission.
                if (ContextCompat.checkSelfPermission(ActivityProcessEvalQuestionsLenexis.this, permission) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ActivityProcessEvalQuestionsLenexis.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityProcessEvalQuestionsLenexis.this,
                            new String[]{permission, Manifest.permission.ACCESS_MEDIA_LOCATION},
                            MY_PERMISSIONS_REQUEST_READ_STORAGE);
                    isPermissionGranted = false;

                } else {
                    isPermissionGranted = true;
                    // GET_CONTENT with multiple selection can return either ClipData or a single
                    // Uri, and onActivityResult handles both.
                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Sets the type as image.
                    galleryIntent.setType("image/*");
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    // Launches the intent. The activity launched will return a result.
                    startActivityForResult(
                            Intent.createChooser(galleryIntent,
                                    mContext.getResources().getString(R.string.selectProfile)),
                            PICK_IMAGE_REQUEST);
                }

            }
        });

    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte read; an empty stream
     * gives an empty array. The stream is not closed here.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Lists the one-based numbers still in the skipped map whose number is not among the answered
     * keys. The answered map is keyed by question id, so answered ids are turned into their
     * one-based numbers before the comparison.
     */
    private void showAttemptAllQuesDialog(LinkedHashMap<Integer, Boolean> skippedList) {
        try {
            List<Integer> attemptedQuesList = new ArrayList<>();
            // Example: three questions numbered 1 to 3, with only the first answered and none
            // marked NA. The attempted list is [1], the skipped keys are 1, 2 and 3, and the
            // dialog lists [2, 3].
            for (ModelEvalQuesMaster quesMaster : evalQuesList) {
                if (noOfAnsweredQues.containsKey(quesMaster.getId())) {
                    attemptedQuesList.add(quesMaster.getMissedQueIndex());
                }
            }
            List<Integer> mapkeys = new ArrayList<>(skippedList.keySet());
            List<Integer> unansweredQuesNumbers = new ArrayList<>();
            for (int i = 0; i < mapkeys.size(); i++) {
                LogPrint.i(TAG, "SkippedQuestions--> " + mapkeys.get(i));
                if (!(attemptedQuesList.contains(mapkeys.get(i)))) {
                    unansweredQuesNumbers.add(mapkeys.get(i));
                }
            }
            LogPrint.i(TAG, " ListElements--> " + Arrays.toString(unansweredQuesNumbers.toArray()));

            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle("");
            modelAlertDialog.setAlertMsg("You have skipped some questions. " + "\n" + getResources().getString(R.string.answer_all_question) + "\n\n" + Arrays.toString(unansweredQuesNumbers.toArray()));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityProcessEvalQuestionsLenexis.this, modelAlertDialog);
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

        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
            Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back and outside touches are turned off, so OK, which finishes the activity, is the way out;
     * no questions can load without a connection.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityProcessEvalQuestionsLenexis.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            finish();
        });
        customAlertDialog.show();
    }

    /**
     * On OK, marks the shown question NA. It blurs the views, flags the question skipped, counts
     * it answered, zeroes its score, subtracts its marks from totalMarks and drops its number from
     * skippedQuestionMap. Example: a total of 20 with a 5-mark question becomes 15, so the
     * percentage is taken over the remaining questions. Cancel only closes the dialog.
     */
    private void showSkipQuestionAlert() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.alertSkipQuestion));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityProcessEvalQuestionsLenexis.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            makeBlurViews();
            for (int i = 0; i < processEvalMasterList.size(); i++) {
                LogPrint.i(TAG, "TAG ID--> " + buttonNA.getTag() + " ListId--> " + processEvalMasterList.get(i).getId());
                // buttonNA's tag holds the boxed question id, and equals compares it with the
                // boxed id from the list.
                if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                    processEvalMasterList.get(i).setQuestionSkipped(true);
                    noOfAnsweredQues.put((int) mQuestionText.getTag(), true);
                    obtainedMarks[i] = 0;
                    int tempMarks = totalMarks;
                    tempMarks = tempMarks - processEvalMasterList.get(i).getMarks();
                    LogPrint.i(TAG, "Total Marks--> " + tempMarks);
                    totalMarks = tempMarks;
                    updateLiveMarks();
                    skippedQuestionMap.remove(processEvalMasterList.get(i).getMissedQueIndex());
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(() -> customAlertDialog.dismiss());
        customAlertDialog.show();
    }

    /**
     * OK builds and posts the evaluation; Cancel leaves the screen unchanged.
     */
    private void showSubmitConfirmationDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.submit_confirmation_msg));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityProcessEvalQuestionsLenexis.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            prepareEvalForSubmit();
        });
        customAlertDialog.setOnNegativeButtonClickListener(() -> customAlertDialog.dismiss());
        customAlertDialog.show();
    }

    /**
     * Posts the prepared evaluation to the endpoint for evaluationType. On a 200 with a body it
     * opens the preview through preparePreviewData, then sends the follow-up post, which carries
     * only the user id. This progress dialog is a local variable that hides the field of the same
     * name.
     */
    private void submitEvaluation(ModelSubmitEvaluation submitEvaluationData) {
        ProgressDialog progressDialog = new ProgressDialog(ActivityProcessEvalQuestionsLenexis.this);
        progressDialog.setMessage("Submitting Evaluation...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Call<ModelPostEvalResponse> modelPostEvalResponseCall = null;
        if (evaluationType.equals("critical")) {
            modelPostEvalResponseCall = courseBaseAPIService.postProcessEvaluationCriticalAudit(access_token, submitEvaluationData);
        }
        if (evaluationType.equals("process")) {
            modelPostEvalResponseCall = courseBaseAPIService.postProcessEvaluation(access_token, submitEvaluationData);
        }
        if (evaluationType.equals("night")) {
            modelPostEvalResponseCall = courseBaseAPIService.postProcessEvaluationNightAudit(access_token, submitEvaluationData);
        }
        if (evaluationType.equals("ops")) {
            modelPostEvalResponseCall = courseBaseAPIService.postProcessEvaluationOperationAudit(access_token, submitEvaluationData);
        }
        modelPostEvalResponseCall.enqueue(new Callback<ModelPostEvalResponse>() {
            @Override
            public void onResponse(Call<ModelPostEvalResponse> call, Response<ModelPostEvalResponse> response) {
                progressDialog.dismiss();
                // A null body and a non-200 code both show Failure and keep the user on this
                // screen, so the answers are still there for another try.
                if (response != null && response.body() != null) {
                    if (response.code() == 200) {
                        ModelPostEvalResponse evaluationPostResponse = response.body();
                        preparePreviewData();

                        ModelSubmitEvaluation lastEvaluationData = new ModelSubmitEvaluation();
                        lastEvaluationData.setUserId(SessionStore.modelUserDetails.getId());
                        LastsubmitEvaluation(lastEvaluationData);

                    } else {
                        Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failure", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostEvalResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                Exception failure = (Exception) t;
            }
        });
    }

    /**
     * Adds up the flags over the first obtainedMarks.length slots, one per loaded question; flags
     * 1, 0, 1 give 2.
     */
    private void updateExtremeViolationCount() {
        int extremeViolationCount = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            int violationFlag = extremeViolationCountArray[i];
            extremeViolationCount += violationFlag;
            LogPrint.i(TAG, "TempMarks--> " + violationFlag);
        }
        countofExtremeViolation = extremeViolationCount;
        LogPrint.i(TAG, "countofExtremeViolation" + countofExtremeViolation);
    }

    /**
     * Sums obtainedMarks into marksObtained and shows it over totalMarks. Example: scores 10, 0
     * and 5 with totalMarks 20 show 15.0 and / 20, because a float joined to a string prints with
     * a decimal part.
     */
    private void updateLiveMarks() {
        float tempMarks = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            float currentMarks = obtainedMarks[i];
            tempMarks += currentMarks;
            LogPrint.i(TAG, "TempMarks--> " + tempMarks);
        }
        this.marksObtained = tempMarks;
        this.textQuestionMarks.setText("" + marksObtained);
        this.textQuestionTotalMarks.setText("/ " + totalMarks);
    }

    /**
     * Turns each picked Uri into a file path through FileUtils and uploads the whole pick in one
     * request. A multi-pick of more than 10 items shows a message and uploads nothing. A cancelled
     * result shows Cancelled whatever its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks whether user picked a photo.
        if ((requestCode == PICK_IMAGE_REQUEST) && (resultCode == RESULT_OK)) {
            filePath = data.getData();
            // A multi-select returns ClipData; a single pick may arrive only through getData,
            // which the second branch handles.
            if (data.getClipData() != null) {
                imagesToUploadList = new ArrayList<>();
                ClipData clipData = data.getClipData();
                int itemCount = clipData.getItemCount();
                if (itemCount > 10) {
                    Toast.makeText(this, "You can't select more than 10 pictures.", Toast.LENGTH_SHORT).show();

                } else {
                    for (int i = 0; i < itemCount; i++) {
                        uri.add(data.getClipData().getItemAt(i).getUri());
                        fileTobeUpload = FileUtils.getPathFromUri(this,data.getClipData().getItemAt(i).getUri());
                        imagesToUploadList.add(fileTobeUpload);
                    }
                    UploadImages(imagesToUploadList);
                    // The label is set as soon as the upload starts; a failed upload resets it
                    // later to No File Chosen.
                    file_count.setText(itemCount + " File Chosen");
                }

            }
            else if (data.getData() != null) {
                imagesToUploadList = new ArrayList<>();
                Uri ImageUri = data.getData();
                fileTobeUpload = FileUtils.getPathFromUri(this,ImageUri);
                imagesToUploadList.add(fileTobeUpload);
                uri.add(ImageUri);
                UploadImages(imagesToUploadList);
                file_count.setText("1 File Chosen");
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(ActivityProcessEvalQuestionsLenexis.this, "Cancelled", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sets up the views, token, API client, permission and intent data, then starts the
     * transaction-id and question requests. progressDialog and processEvalMasterList are created
     * before getProcessEvalQuestions because that request shows the first and its response fills
     * the second.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval_questions);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while the static
            // switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        mContext = ActivityProcessEvalQuestionsLenexis.this;

        //Sets the toolbar title and back navigation ability.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        tabLayout = (TabLayout) findViewById(R.id.tabsEvaluation);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + "manageViews");

        try {
            // The header value is the token type, a space and the token; a type of Bearer gives
            // Bearer followed by the token.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.userBaseUrlNewRetrofitClient().create(APIInterface.class);
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }

        // The permission is the media images permission on Android 13 and above, and the storage
        // read permission on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            evalDate = receivedIntent.getStringExtra("evalDate");
            evalStore = receivedIntent.getStringExtra("storeName");
            autherName = receivedIntent.getStringExtra("autherName");
            auditDoneInPresence = receivedIntent.getStringExtra("auditDoneInPresence");
            auditType = receivedIntent.getStringExtra("auditType");
            // Numeric extras default to 0 when absent; string extras are null when absent.
            branchId = receivedIntent.getIntExtra("branchId", 0);
            supervisorId = receivedIntent.getIntExtra("supervisorId", 0);
            supervisorname = receivedIntent.getStringExtra("supervisorname");
            managerId = receivedIntent.getIntExtra("managerId", 0);
            managername = receivedIntent.getStringExtra("managername");
            evaluationType = receivedIntent.getStringExtra("evaluationType");

            LogPrint.i(TAG, "Branch ID--> " + branchId);
            LogPrint.i(TAG, "SupervisorId " + supervisorId);
        }
        processEvalMasterList = new ArrayList<>();

        progressDialog = new ProgressDialog(ActivityProcessEvalQuestionsLenexis.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Questions...");
        progressDialog.setCancelable(false);
        if (!Connectivity.isConnected(this)) {
            // With no connection, the only thing shown is the dialog that closes the screen, and
            // no request is made.
            showNoNetworkDialog();
        } else {
            getTransactionID();
            getProcessEvalQuestions();
        }
        setOnClickListeners();

        dbHandler = new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==");
        // employeeLogin is read after the requests are enqueued. Retrofit delivers responses on
        // the main thread after onCreate returns, so it is set before populateFilteredQuestion
        // reaches the blur methods that read it.
        employeeLogin = dbHandler.getEmployeeData();
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")) {
            image_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the choose-file request, opens the gallery only when the first result is granted; that
     * result is for the images or storage permission, and the media-location result is not
     * checked. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isPermissionGranted = true;
                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Sets the type as image.
                    galleryIntent.setType("image/*");
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    // Launches the intent. The activity launched will return a result.
                    startActivityForResult(
                            Intent.createChooser(galleryIntent,
                                    mContext.getResources().getString(R.string.selectProfile)),
                            PICK_IMAGE_REQUEST);
                }
                break;
        }
    }

    /**
     * Builds the submission from the shared state: totals, percentage and star rating over
     * totalMarks after NA removals, then one entry per question in server order, and posts it.
     * Example: 12 of 15 gives 80.0 and 4 stars. Exceptions are swallowed, so a failure here sends
     * nothing and leaves the screen open.
     */
    public void prepareEvalForSubmit() {

        try {
            ModelSubmitEvaluation evaluationData = new ModelSubmitEvaluation();
            float percentage = marksObtained / totalMarks * 100;
            LogPrint.i(TAG, "Percentage--> " + percentage);
            // getTransactionID returns the id from the request started in onCreate if that request
            // has completed, and it starts one more request.
            evaluationData.setTransactionId(getTransactionID());
            evaluationData.setManagementId(supervisorId);
            evaluationData.setRestaurantmanagerID(managerId);
            evaluationData.setNoOfAttempts(0);
            evaluationData.setUserId(SessionStore.modelUserDetails.getId());
            evaluationData.setTotalMarks(totalMarks);
            evaluationData.setObtainedPercentage(percentage);
            evaluationData.setObtainedMarks(marksObtained);
            evaluationData.setBranchId(branchId);
            evaluationData.setCountOfExtremeViolation(countofExtremeViolation);
            evaluationData.setEvaluationDate(evalDate);
            evaluationData.setSupervisorId(supervisorname);

            // The audit type sent is the fixed text undefined; the auditType extra goes only to
            // the preview.
            evaluationData.setAuditType("undefined");
            evaluationData.setEvaluationType(evaluationType);

            LogPrint.i(TAG, "Eval Date--> " + evalDate + "SupervisorId--> " + supervisorname);
            if (percentage >= 90) {
                evaluationData.setStarRating(5);
            } else if (percentage >= 80 && percentage <= 89.99) {
                evaluationData.setStarRating(4);
            } else if (percentage >= 70 && percentage <= 79.99) {
                evaluationData.setStarRating(3);
            } else if (percentage >= 60 && percentage <= 69.99) {
                evaluationData.setStarRating(2);
            } else if (percentage >= 50 && percentage <= 59.99) {
                evaluationData.setStarRating(1);
            } else if (percentage < 50) {
                evaluationData.setStarRating(0);
            }

            List<ModelSubmitEvaluationOption> evaluationOptionsList = new ArrayList<>();
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelEvalQuesMaster evalQuesMaster = evalQuesList.get(i);
                ModelSubmitEvaluationOption modelSubmitEvaluationOption = new ModelSubmitEvaluationOption();
                List<Integer> answerOptionIdList = new ArrayList<>();
                List<String> images = null;
                // images is reassigned for every entry, but it is attached only for the entry
                // whose key equals this question's queIndex.
                for (Map.Entry<Integer, List<String>> entry : UploadedImageMap.entrySet()) {

                    int uploadMapKey = entry.getKey();
                    images = entry.getValue();

                    // The image map is keyed by the question's zero-based queue index, taken from
                    // the choose-file tag.
                    if ((uploadMapKey == evalQuesMaster.getQueIndex()) ) {
                        modelSubmitEvaluationOption.setImagelist(images);

                    }

                }

                // There are three cases. A shown single-selection question sends its selected
                // option ids and review note unless it is NA. A shown subjective question sends
                // its answer with an empty option list and empty improvement text. A question
                // never shown sends its id, type, an empty option list and any subjective answer.
                if (questionWiseOptions.containsKey(evalQuesMaster.getId())) {
                    if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {

                        // A question marked NA is still added to the list, without a reference id
                        // or type, carrying at most its images.
                        if (!evalQuesMaster.isQuestionSkipped()) {
                            modelSubmitEvaluationOption.setReferenceQuestionID(evalQuesMaster.getId());
                            modelSubmitEvaluationOption.setOptionType(evalQuesMaster.getOptionType());
                            modelSubmitEvaluationOption.setMarks(evalQuesMaster.getMarks());

                            List<ModelEvalOptions> options = questionWiseOptions.get(evalQuesMaster.getId());
                            // Every selected option id is sent, in option order.
                            for (int j = 0; j < options.size(); j++) {
                                ModelEvalOptions option = options.get(j);
                                if (option.isSelected()) {
                                    //if the option is selected.
                                    answerOptionIdList.add(option.getProcessQuestionOptionID());
                                }
                            }
                            //Saves Review points if any is provided.
                            for (Map.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {

                                int current_question_id = entry.getKey();
                                String review = entry.getValue();
                                if (current_question_id == evalQuesMaster.getId()) {
                                    modelSubmitEvaluationOption.setImprovementAnswer(review);
                                }

                            }

                            modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                        }

                    } else if (evalQuesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        modelSubmitEvaluationOption.setReferenceQuestionID(evalQuesMaster.getId());

                        modelSubmitEvaluationOption.setOptionType(evalQuesMaster.getOptionType());
                        modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                        modelSubmitEvaluationOption.setImprovementAnswer("");
                        for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                            int current_question_id = entry.getKey();
                            String Subjectiveanswer = entry.getValue();
                            if (current_question_id == evalQuesMaster.getId()) {
                                modelSubmitEvaluationOption.setSubjectiveAnswer(Subjectiveanswer);

                            }
                        }
                    }
                } else {
                    modelSubmitEvaluationOption.setReferenceQuestionID(evalQuesMaster.getId());

                    modelSubmitEvaluationOption.setOptionType(evalQuesMaster.getOptionType());

                    modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        int current_question_id = entry.getKey();
                        String Subjectiveanswer = entry.getValue();
                        if (current_question_id == evalQuesMaster.getId()) {
                            modelSubmitEvaluationOption.setSubjectiveAnswer(Subjectiveanswer);
                        }
                    }
                }
                evaluationOptionsList.add(modelSubmitEvaluationOption);

            }
            evaluationData.setEvaluationOptionList(evaluationOptionsList);
            LogPrint.i(TAG, "Prepared data--> " + new com.google.gson.GsonBuilder().create().toJson(evaluationData));
            submitEvaluation(evaluationData);
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }

    }

    /**
     * Shows one question's options and records clicks by changing the option objects stored in
     * questionWiseOptions. It reads currentQuestionIndex when binding and when clicked, so it has
     * to be rebuilt whenever the shown question changes, which populateFilteredQuestion does.
     */
    private class AdapterAdaptiveOptions extends BaseAdapter {

        private LayoutInflater inflater;
        List<ModelEvalQuesMaster> evalMasterQuesList;
        List<ModelEvalOptions> modelAdaptiveOptionsList;

        public AdapterAdaptiveOptions(List<ModelEvalQuesMaster> evalMasterQuesList, int question_id) {
            // Takes the live list from questionWiseOptions rather than a copy, so selections
            // written here are what submit and preview read.
            this.modelAdaptiveOptionsList = questionWiseOptions.get(question_id);
            this.evalMasterQuesList = evalMasterQuesList;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return modelAdaptiveOptionsList.size();
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public Object getItem(int position) {
            return modelAdaptiveOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new Holder is created on each call but is replaced by the tagged one when a row
            // view is recycled.
            Holder holder = new Holder();
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = convertView.findViewById(R.id.checkOption);
                holder.radioOption = convertView.findViewById(R.id.radioOption);
                holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The option type comes from the shown category's list at the in-category index.
            ModelEvalQuesMaster modelFilteredQuesMaster = evalMasterQuesList.get(currentQuestionIndex);
            ModelEvalOptions modelEvalOptions = modelAdaptiveOptionsList.get(position);
            // Single-selection questions show radio buttons and any other type shows checkboxes.
            // Both widgets get the checked state, but only the visible one matters.
            if (modelFilteredQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(modelEvalOptions.getOptionText());
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(modelEvalOptions.getOptionText());
            }
            if (modelEvalOptions.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }
            // A radio click selects only the clicked option. It rescores the question from that
            // option's isAnswer flag through calculateOptionWiseMarks with the global queIndex,
            // and marks the shown question id answered.
            holder.radioOption.setOnClickListener(v -> {
                ModelEvalOptions modelEvalOptions1 = modelAdaptiveOptionsList.get(position);
                String category = evalMasterQuesList.get(currentQuestionIndex).getSection();
                if (modelFilteredQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                        ModelEvalOptions options = modelAdaptiveOptionsList.get(i);
                        if (i == position) {
                            options.setSelected(true);
                        } else {
                            options.setSelected(false);
                        }
                        // Removing and reinserting the same object at the same position leaves the
                        // list's order and contents unchanged.
                        modelAdaptiveOptionsList.remove(i);
                        modelAdaptiveOptionsList.add(i, options);
                    }
                    LogPrint.i(TAG, "isSelected--> " + modelEvalOptions.isAnswer());
                    calculateOptionWiseMarks(evalMasterQuesList.get(currentQuestionIndex).getQueIndex(), processEvalMasterList, modelEvalOptions.isAnswer());
                } else {
                    if (modelEvalOptions1.isSelected()) {
                        modelEvalOptions1.setSelected(false);
                    } else {
                        modelEvalOptions1.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, modelEvalOptions1);
                }

                int current_question_id = (int) mQuestionText.getTag();
                noOfAnsweredQues.put(current_question_id, true);
                notifyDataSetChanged();
            });
            // A checkbox click changes only the selection. Unlike a radio click, it neither scores
            // the question nor adds it to the answered map.
            holder.checkOption.setOnClickListener(v -> {
                ModelEvalOptions modelEvalOptions1 = modelAdaptiveOptionsList.get(position);
                if (modelFilteredQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                        ModelEvalOptions options = modelAdaptiveOptionsList.get(i);
                        if (i == position) {
                            options.setSelected(true);
                        } else {
                            options.setSelected(false);
                        }
                        modelAdaptiveOptionsList.remove(i);
                        modelAdaptiveOptionsList.add(i, options);
                    }
                } else {
                    if (modelEvalOptions1.isSelected()) {
                        modelEvalOptions1.setSelected(false);
                    } else {
                        modelEvalOptions1.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, modelEvalOptions1);
                }
                notifyDataSetChanged();

            });
            return convertView;
        }

        /**
         * Caches the three views of an option row so a recycled row skips findViewById.
         */
        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;

            private CardView cardContainer;

        }
    }


    /**
     * Tabs only mirror the category position. getItem returns an empty fragment, and every tab is
     * disabled, so the tabs move only through Prev and Next.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {

        private Context myContext;
        /**
         * Fixed at construction from the tab count, so tabs added later would not add pages.
         */
        int tabCount;

        public SectionsPagerAdapterNew(FragmentManager fm, int totalTabs) {
            super(fm);
            this.tabCount = totalTabs;
        }

        @Override
        public Fragment getItem(int position) {
            return new Fragment();
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
