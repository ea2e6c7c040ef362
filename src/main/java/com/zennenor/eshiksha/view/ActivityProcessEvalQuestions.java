/*
 * Runs a question-by-question evaluation screen. onCreate requests a transaction id and the
 * question list, and the list callback numbers each question, groups it by category and shows the
 * first one. The Previous and Next arrows walk through one category's list at a time and move the
 * tab strip with them. Option clicks, the NA button, review and answer text, and image uploads
 * record state in maps keyed by question id, zero-based index or one-based number. Option clicks
 * recompute the live score from a per-question marks array. Submit checks that every question was
 * answered or marked NA, posts the results, then opens a preview screen and finishes.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProcessEvalQuestions extends ActivityBase {

    private static final String TAG = "ActivityProcessEvalQuestions";
    /**
     * Request code passed to the image chooser and checked in onActivityResult.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    /**
     * Request code for the storage and media-location permission prompt started from the file
     * button; onRequestPermissionsResult opens the chooser only for this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;
    RecyclerView recyclerView;
    DatabaseHandler dbHandler;
    LinearLayout image_layout;
    ProgressDialog pDialog;
    public Uri filePath;
    Context mContext;
    String permission;
    AppCompatButton choose_file;
    AppCompatTextView file_count, subjectivecountassessment;
    AppCompatButton buttonNA, mButtonSubmit;
    AppCompatImageView mButtonNext, mButtonPrev;
    ViewPager mViewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    AppCompatTextView mQuestionText;
    AppCompatTextView mQuestionNumber;
    AppCompatTextView textQuestionMarks;
    AppCompatTextView textQuestionTotalMarks;
    EditText editReview;
    LinearLayout layoutOptions;
    RelativeLayout layoutQueDetails;
    RelativeLayout layoutListContainer;
    ListView mListOptions;
    AppCompatEditText subjectiveAnswer;
    /**
     * Authorization header value, built in onCreate as the token type, a space, then the access
     * token; every API call here sends it.
     */
    private String access_token = "";
    private APIInterface courseBaseAPIService;
    private ProgressDialog progressDialog;
    /**
     * Sum of the marks of every loaded question, less the marks of each question currently marked
     * NA; the displayed denominator and the submit percentage both use it.
     */
    private int totalMarks;
    private int subjectiveQuestionID = 0;
    /**
     * Position of the displayed category among categoryWiseQueMap's keys, in insertion order; the
     * tab at the same position is selected whenever it changes.
     */
    private int currentCategoryIndex = 0;
    /**
     * evalQuesList is the server list as loaded. processEvalMasterList holds the same question
     * objects in the same order, so a skip flag set through one is seen through the other.
     * masterList is the current category's questions.
     */
    private List<ModelEvalQuesMaster> evalQuesList, masterList, processEvalMasterList;
    /**
     * Subjective answer text keyed by question id, written by the answer field's watcher whenever
     * the text is not blank.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    /**
     * Review text keyed by question id; the review field's watcher writes every change, including
     * an empty string.
     */
    private LinkedHashMap<Integer, String> pointsToReviewMap = new LinkedHashMap<>();
    /**
     * Position of the displayed question within masterList, not within the full question list.
     */
    private int currentQuestionIndex = 0;
    /**
     * Set by populateFilteredQuestion from the current position; the arrow listeners ignore taps
     * while the matching flag is set.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * Option lists keyed by question id, stored the first time a question is displayed. The
     * adapter edits the selected flags on these same option objects, and preview and submit read
     * option selections only for ids present here.
     */
    private LinkedHashMap<Integer, List<ModelEvalOptions>> questionWiseOptions = new LinkedHashMap<>();
    /**
     * Category to question list; each category key is mapped to the whole loaded list, and
     * prepareCategoryWiseFilteredMap then filters that list by category.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap = new LinkedHashMap<>();
    /**
     * Question ids counted as answered or marked NA; submit proceeds only when its size reaches
     * the number of loaded questions.
     */
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    /**
     * Category to the questions of that category in load order, built once after loading;
     * navigation indexes its values by currentCategoryIndex.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> categoryWiseQueMap;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    private String autherName = "";
    private String evalDate = "";
    private String evalStore = "";
    private String evalTransactionID = "";
    private String auditType = "";
    /**
     * Sum of obtainedMarks as last computed by updateLiveMarks; used for the display, the preview
     * and the submission.
     */
    private float marksObtained = 0;
    /**
     * Marks earned per question, indexed by zero-based question index and sized once the question
     * list arrives.
     */
    private float[] obtainedMarks;
    private int branchId = 0;
    /**
     * Number of extreme-violation questions whose chosen option is not the answer, as summed by
     * updateExtremeViolationCount.
     */
    private int countofExtremeViolation = 0;
    private int supervisorId = 0;
    private int managerId = 0;
    /**
     * One 0-or-1 flag per question index, set by calculateOptionWiseMarks for extreme-violation
     * questions.
     */
    private int[] extremeViolationCountArray = new int[95];
    private String auditDoneInPresence = "";
    private boolean isPrevPressed = false;
    private String supervisorname = "";
    private String managername = "";
    /**
     * One-based question number mapped to true for each question not marked NA. The NA dialog
     * removes an entry, Undo-NA puts it back, and the attempt-all dialog lists the keys that are
     * not yet answered.
     */
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;
    private int qIndex;
    private int[] isOptionSelectedArray;
    private String fileTobeUpload = "";
    /**
     * Every chosen image URI is appended here; the list is not cleared between picks.
     */
    ArrayList<Uri> uri = new ArrayList<>();
    /**
     * Server response strings for uploaded images, keyed by zero-based question index (the file
     * button's tag), one list per question, replaced on each successful upload.
     */
    private LinkedHashMap<Integer, List<String>> UploadedImageMap = new LinkedHashMap<>();
    /**
     * Question index taken from the file button when tapped; the upload callback files its
     * response under whatever value this holds when the response arrives.
     */
    int imageTag;
    private List<String> imagesToUploadList;
    private boolean isPermissionGranted = false;
    EmployeeLogin employeeLogin;

    /**
     * Shows a blocking progress dialog and posts all given files in one multipart request, each
     * part named fileForUpload. A null or empty path makes the whole part list null and stops the
     * loop, so the request goes out with no parts; a null list does the same. The response is
     * filed under imageTag.
     */
    private void UploadImages(List<String> imageList) {
        pDialog = new ProgressDialog(ActivityProcessEvalQuestions.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        List<MultipartBody.Part> fileUtilParts = null;
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                String path = imageList.get(i);
                if (path != null && path.length() > 0) {
                    File newImg = new File(path);
                    // The content type is guessed from the file name's extension, and the body
                    // streams the file itself.
                    RequestBody requestFile = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(newImg.getName())), newImg);
                    MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("fileForUpload", newImg.getName(), requestFile);
                    fileParts.add(fileUpload);
                } else {
                    fileParts = null;
                    break;
                }
            }
            fileUtilParts = fileParts;
        }
        Call<List<String>> uploadCall = courseBaseAPIService.postfileupload(access_token, fileUtilParts);
        uploadCall.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                try {
                    pDialog.dismiss();
                    if (response.body() != null) {
                        List<String> uploadedResponse = new ArrayList<>();
                        uploadedResponse = response.body();
                        // Removing first and then putting moves the key to the end of the map's
                        // order; the new list replaces any earlier one for this question.
                        if (UploadedImageMap.containsKey(imageTag)) {
                            UploadedImageMap.remove(imageTag);
                            UploadedImageMap.put(imageTag, uploadedResponse);
                        } else {
                            UploadedImageMap.put(imageTag, uploadedResponse);
                        }
                        Toast.makeText(ActivityProcessEvalQuestions.this, "Uploaded successfully...", Toast.LENGTH_SHORT).show();
                    } else {
                        // A 412 status shows the upload-restriction message, and any other
                        // response without a body shows the generic failure. In both cases the
                        // label resets, though any earlier list for the question stays in
                        // UploadedImageMap.
                        if (response.code() == 412) {
                            file_count.setText("No File Chosen");
                            Toast.makeText(ActivityProcessEvalQuestions.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {
                            file_count.setText("No File Chosen");
                            Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    String message = e.getLocalizedMessage();
                    file_count.setText("No File Chosen");
                    Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                pDialog.dismiss();
                file_count.setText("No File Chosen");
                Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Recomputes one question's earned marks from whether the clicked option is the answer, then
     * refreshes the live total and the violation count. For extreme-violation questions, the right
     * answer earns 0 and clears the flag, while a wrong answer earns the second option's divided
     * marks and sets the flag. In other sections the right answer earns the question's full marks
     * and a wrong one earns 0; a 5-mark question gives 5 or 0. Any exception is swallowed and
     * leaves the marks unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void calculateOptionWiseMarks(int queIndex, List<ModelEvalQuesMaster> evalMasterQuesList, boolean isOptionSelected) {
        try {
            int marksContainedInQue = evalMasterQuesList.get(queIndex).getMarks();
            LogPrint.i(TAG, "QueIndex--> " + queIndex + " Marks--> " + marksContainedInQue);
            LogPrint.i(TAG, "isOptionSelected--> " + isOptionSelected);
            if (evalMasterQuesList.get(queIndex).getSection().equalsIgnoreCase("Extreme Violation")) {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = 0;
                    extremeViolationCountArray[queIndex] = 0;
                } else {
                    // Index 1 assumes at least two options; if get(1) throws, the assignment and
                    // the refresh below are both skipped.
                    obtainedMarks[queIndex] = evalMasterQuesList.get(queIndex).getEvalOptionList().get(1).getDevidedMarks();
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                    extremeViolationCountArray[queIndex] = 1;
                    LogPrint.i(TAG, "Extreme Violation Count--> " + countofExtremeViolation);
                }
            } else {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = marksContainedInQue;
                } else {
                    obtainedMarks[queIndex] = 0;
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                }
            }
            // Both totals are recomputed from the arrays rather than adjusted, so clicking options
            // again on the same question never counts it twice.
            updateLiveMarks();
            updateExtremeViolationCount();
        } catch (Exception e) {

        }
    }

    /**
     * Checks the current storage permission. If it is missing, an explanatory dialog is shown
     * first when the system says a rationale is due; otherwise the request is made at once, with
     * request code 1001 either way. When the permission is already granted, it only sets
     * isPermissionGranted.
     */
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.readpermissionRequest));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setOnPositiveButtonClickListener(() -> {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, 1001);
                    customAlertDialog.dismiss();
                });

                customAlertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1001);
            }
        } else {
            isPermissionGranted = true;
        }
    }

    /**
     * Fetches the question list and, on a 200 with a body, prepares all per-question state before
     * showing anything: indexes, marks arrays, the numbering map, tabs, category lists, the first
     * question and the total marks. Other responses and failures show a server-error toast.
     * Exceptions inside the success path are swallowed, leaving the screen part-built.
     */
    private void getProcessEvalQuestions() {
        try {
            progressDialog.show();
            Call<List<ModelEvalQuesMaster>> call = courseBaseAPIService.getProcessEvalQuestions(access_token);
            call.enqueue(new Callback<List<ModelEvalQuesMaster>>() {
                @Override
                public void onResponse(Call<List<ModelEvalQuesMaster>> call, Response<List<ModelEvalQuesMaster>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.code() == 200 && response.body() != null) {
                            evalQuesList = response.body();
                            int i = 0;
                            int queIndex = 0, missedQueIndex = 1;
                            skippedQuestionMap = new LinkedHashMap<>();
                            // Each question gets a zero-based queIndex matching its position in
                            // processEvalMasterList and obtainedMarks, and a one-based
                            // missedQueIndex, the number shown to the user in the attempt-all
                            // dialog; the third question gets 2 and 3.
                            for (ModelEvalQuesMaster queMaster : evalQuesList) {
                                queMaster.setQueIndex(queIndex);
                                queMaster.setMissedQueIndex(missedQueIndex);
                                processEvalMasterList.add(queMaster);
                                // Every category key maps to the full list; later filtering keeps
                                // only that category's questions.
                                evalMasterMap.put(queMaster.getCategory(), evalQuesList);
                                missedQueIndex++;
                                queIndex++;
                            }
                            // Both arrays are sized to the loaded question count; every marks loop
                            // runs over this length.
                            obtainedMarks = new float[processEvalMasterList.size()];
                            isOptionSelectedArray = new int[processEvalMasterList.size()];
                            // Every question starts at 0 marks and is entered in
                            // skippedQuestionMap under its one-based number; qIndex is incremented
                            // after the put, so only the logged value sees the increment.
                            for (int j = 0; j < obtainedMarks.length; j++) {
                                obtainedMarks[j] = 0;
                                qIndex = processEvalMasterList.get(j).getMissedQueIndex();
                                skippedQuestionMap.put(qIndex++, true);
                                LogPrint.i(TAG, "arr--> " + obtainedMarks.length + "QueIndex--> " + qIndex);
                            }
                            // Order matters: categoryWiseQueMap must be built before the filtered
                            // list is taken and before populateFilteredQuestion compares against
                            // its size.
                            makeCategoriesList();
                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            // Shows question 0 of category 0, the initial values of both indices.
                            populateFilteredQuestion(masterList, processEvalMasterList);
                            // Summed after the first question is drawn; updateLiveMarks then shows
                            // 0 over the full total.
                            for (i = 0; i < evalQuesList.size(); i++) {
                                totalMarks = totalMarks + evalQuesList.get(i).getMarks();
                            }
                            updateLiveMarks();
                        } else {
                            Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelEvalQuesMaster>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts an asynchronous request for a transaction id built from the date, the store (sent as
     * region) and the manager name, and returns evalTransactionID as it stands at call time. The
     * returned value is therefore the result of an earlier completed call (onCreate starts one) or
     * the empty initial string; this call's response only updates the field later.
     */
    private String getTransactionID() {
        try {
            ModelProcessEvalInfo processEvalInfo = new ModelProcessEvalInfo();
            processEvalInfo.setDateforEvaluation(evalDate);
            processEvalInfo.setRegion(evalStore);
            processEvalInfo.setManager(managername);
            Call<String> call = courseBaseAPIService.geProcessTransactionID(access_token, processEvalInfo);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            evalTransactionID = response.body();
                        } else {
                            Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
        return evalTransactionID;
    }

    /**
     * True when the current storage permission is not granted; it reads mContext, so it must run
     * after onCreate sets it.
     */
    private boolean isStoragePermissionDenied() {
        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the displayed question its NA look: review typing off via TYPE_NULL, a greyed detail
     * panel, hidden options, and the NA button relabelled Undo-NA, the text that buttonNA's
     * listener checks to choose undo. For one particular org code, the image upload row is also
     * hidden.
     */
    private void makeBlurViews() {
        editReview.setInputType(InputType.TYPE_NULL);
        editReview.setBackgroundColor(Color.TRANSPARENT);
        layoutListContainer.setClickable(false);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setText("Undo-NA");
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        editReview.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        mListOptions.setVisibility(View.GONE);
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tab per distinct section in load order, with a LinkedHashSet dropping repeats,
     * and a pager with one empty page per tab. The tab listeners are then cleared and every
     * touchable in the strip is disabled, so tabs cannot be tapped; they change only through the
     * select calls in the arrow listeners.
     */
    private void makeCategoriesList() {
        mViewPager = (ViewPager) findViewById(R.id.containerProcessEval);
        Set<String> setCategories = new LinkedHashSet<>();
        for (ModelEvalQuesMaster plgQue : evalQuesList) {
            setCategories.add(plgQue.getSection());
        }
        ArrayList<String> listCategories = new ArrayList<>(setCategories);
        for (String section : listCategories) {
            tabLayout.addTab(tabLayout.newTab().setText(section));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.VISIBLE);
        // This also removes the tab-to-pager listener added just above, so selecting a tab no
        // longer moves the pager.
        tabLayout.clearOnTabSelectedListeners();
        for (View v : tabLayout.getTouchables()) {
            v.setEnabled(false);
        }
    }

    /**
     * Draws the question at currentQuestionIndex in the given category list and sets every widget
     * that depends on it: the number, the text, the NA look, the option list or answer box, the
     * stored review or answer text, the arrow and submit state, and the file count. Tags on the
     * review field, answer field, question text, NA button and file button carry the question id
     * or index that the listeners read later. It returns its input list; any exception is
     * swallowed, leaving the screen partly updated.
     */
    private List<ModelEvalQuesMaster> populateFilteredQuestion(List<ModelEvalQuesMaster> evalMasterQuesList, List<ModelEvalQuesMaster> skippedQuesList) {
        try {
            ModelEvalQuesMaster qa = evalMasterQuesList.get(currentQuestionIndex);
            int queIndex = evalMasterQuesList.get(currentQuestionIndex).getQueIndex() + 1;
            // The displayed number is the zero-based queIndex plus one, so the first loaded
            // question shows 1.
            mQuestionNumber.setText(queIndex + "");
            editReview.clearFocus();
            // The tag is set before the text below is restored, so the review watcher files the
            // restored text under this question's id.
            editReview.setTag(evalMasterQuesList.get(currentQuestionIndex).getId());
            // Finds the same question by id in the full list and applies or removes the NA look
            // according to its skip flag.
            for (int j = 0; j < skippedQuesList.size(); j++) {
                LogPrint.i(TAG, "Current Index--> " + evalMasterQuesList.get(currentQuestionIndex).getId() + "ListIndex--> " + skippedQuesList.get(j).getId());
                if (evalMasterQuesList.get(currentQuestionIndex).getId() == skippedQuesList.get(j).getId()) {
                    if (skippedQuesList.get(j).isQuestionSkipped()) {
                        makeBlurViews();
                    } else {
                        removeBlurViews();
                    }
                }
            }
            String optionType = qa.getOptionType();
            int queNo = qa.getQueIndex();
            boolean allowNA = qa.isAllowNA();
            if (optionType != null && optionType.equalsIgnoreCase("SingleSelection")) {
                if (!qa.getSection().equalsIgnoreCase("Extreme Violation")) {
                    mQuestionText.setText(qa.getQuestionText() + " " + "(Score: " + qa.getMarks() + ")");
                } else {
                    // Extreme-violation questions show a fixed score of -10 in the text instead of
                    // their marks.
                    mQuestionText.setText(qa.getQuestionText() + " " + "(Score: " + -10 + ")");
                }
                mQuestionText.setTag(qa.getId());
                subjectiveAnswer.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                // An NA question keeps its option list hidden.
                if (qa.isQuestionSkipped()) {
                    mListOptions.setVisibility(View.GONE);
                } else {
                    mListOptions.setVisibility(View.VISIBLE);
                }
                editReview.setVisibility(View.VISIBLE);
                buttonNA.setTag(qa.getId());

                // Restoring an empty string for a question with no review also makes the watcher
                // store "" for it.
                if (pointsToReviewMap.containsKey(evalMasterQuesList.get(currentQuestionIndex).getId())) {
                    //Value exist in map
                    editReview.setText(pointsToReviewMap.get(qa.getId()));
                } else {
                    //Value not present in map
                    editReview.setText("");
                }

            } else if (optionType != null && optionType.equalsIgnoreCase("Subjective")) {
                subjectiveAnswer.setVisibility(View.VISIBLE);
                subjectiveAnswer.setTag(qa.getId());
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                editReview.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = qa.getId();
                mQuestionText.setText(qa.getQuestionText());
                // The answer field's tag was set above, so setText here runs the watcher for this
                // question: restored text keeps it answered, and an empty string removes it from
                // noOfAnsweredQues.
                if (subjectiveAnswersList.containsKey(qa.getId())) {
                    //Value exist in map
                    subjectiveAnswer.setText(subjectiveAnswersList.get(qa.getId()));
                } else {
                    //Value not present in map
                    subjectiveAnswer.setText("");
                }
            } else {
                mQuestionNumber.setText(queIndex + "");
                mQuestionText.setText(qa.getQuestionText());
            }
            mQuestionText.setTag(qa.getId());
            buttonNA.setTag(qa.getId());
            if (allowNA) {
                buttonNA.setVisibility(View.VISIBLE);
            } else {
                buttonNA.setVisibility(View.GONE);
            }
            // Only the first visit stores the list, so selections made on earlier visits survive,
            // because the adapter edits these same objects.
            if (!questionWiseOptions.containsKey(qa.getId())) {
                questionWiseOptions.put(qa.getId(), qa.getEvalOptionList());
            }
            // A new adapter is set on every draw, bound to this question's cached options.
            AdapterAdaptiveOptions adapterAdaptiveOptions = new AdapterAdaptiveOptions(evalMasterQuesList, qa.getId());
            mListOptions.setAdapter(adapterAdaptiveOptions);
            mButtonNext.setTag(qa.getQueIndex());
            choose_file.setTag(qa.getQueIndex());
            LogPrint.i(TAG, "Radio Question Index--> " + qa.getQueIndex());
            // At the last question of the last category, Next is disabled with the disabled image
            // and Submit is shown. At the first question of the first category, Previous is
            // disabled. Every other position enables both arrows and hides Submit.
            if (currentCategoryIndex == categoryWiseQueMap.size() - 1 && currentQuestionIndex == evalMasterQuesList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {
                if (currentQuestionIndex == 0 && currentCategoryIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                } else if (currentQuestionIndex == evalQuesList.size() - 1) {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                }
            }
            // The label counts only images uploaded for this question's zero-based index; a stored
            // list of 3 strings shows "3 File Chosen".
            file_count.setText("No File Chosen");
            for (Map.Entry<Integer, List<String>> entry : UploadedImageMap.entrySet()) {
                int mapKey = entry.getKey();
                List<String> images = entry.getValue();
                if (mapKey == qa.getQueIndex()) {
                    file_count.setText(images.size() + " File Chosen");
                }
            }
        } catch (Exception e) {

        }
        return evalMasterQuesList;
    }

    /**
     * Copies out the question list at position categoryIndex among the map's values, in the map's
     * iteration order. For example, with categories A (3 questions) then B (2), index 1 returns
     * B's two questions. An index past the end throws inside the try after the result list is
     * made, so an empty list is returned; a null map returns null.
     */
    private List<ModelEvalQuesMaster> prepareCategoryWiseFilteredList(HashMap<String, List<ModelEvalQuesMaster>> map, int categoryIndex) {
        List<ModelEvalQuesMaster> queList = null;
        try {
            List<List<ModelEvalQuesMaster>> adaptiveQueSet = new ArrayList<>();
            for (String key : map.keySet()) {
                adaptiveQueSet.add(map.get(key));
            }
            queList = new ArrayList<>();
            for (int j = 0; j < adaptiveQueSet.get(categoryIndex).size(); j++) {
                queList.add(adaptiveQueSet.get(categoryIndex).get(j));
            }
        } catch (Exception e) {

        }
        return queList;
    }

    /**
     * Rebuilds categoryWiseQueMap from the category-to-list map. For each key, it keeps the
     * questions from that key's list whose category matches the key ignoring case, in load order.
     * Since every key maps to the full list, each category ends up with the questions of that
     * category.
     */
    private void prepareCategoryWiseFilteredMap(LinkedHashMap<String, List<ModelEvalQuesMaster>> map) {
        try {
            List<List<ModelEvalQuesMaster>> adaptiveQueSet = new ArrayList<>();
            categoryWiseQueMap = new LinkedHashMap<>();
            for (String key : map.keySet()) {
                adaptiveQueSet.add(map.get(key));
            }
            List<String> keys = new ArrayList<>(map.keySet());
            for (int k = 0; k < keys.size(); k++) {
                List<ModelEvalQuesMaster> listData = new ArrayList<>();
                String categoryName = keys.get(k).toString();
                for (int j = 0; j < adaptiveQueSet.get(k).size(); j++) {
                    ModelEvalQuesMaster ci = adaptiveQueSet.get(k).get(j);
                    if (adaptiveQueSet.get(k).get(j).getCategory().equalsIgnoreCase(categoryName)) {
                        listData.add(ci);
                        // The put repeats for each match with the same list object, so the map
                        // keeps one list per category that grows as matches are added.
                        categoryWiseQueMap.put(categoryName, listData);
                    }
                }
            }
            LogPrint.i("TAG", "--> " + categoryWiseQueMap.size());
        } catch (Exception e) {

        }
    }

    /**
     * Builds the preview passed to the next screen: the score over non-NA questions, the
     * percentage and star rating, and one entry per loaded question with its text, type and
     * recorded answer. It then starts ActivityPostEvalSubmit with the preview and the
     * audit-presence value, and finishes this activity. Exceptions are swallowed, leaving the user
     * on this screen.
     */
    private void preparePreviewData() {
        try {
            ModelEvaluationPreview evaluationPreview = new ModelEvaluationPreview();
            List<ModelPreviewQnA> previewQnAList = new ArrayList<>();
            int fullScore = 0;
            for (int i = 0; i < evalQuesList.size(); i++) {
                // Skip flags are set on processEvalMasterList's entries, which are the same
                // objects as evalQuesList's, so NA questions are excluded here.
                if (!evalQuesList.get(i).isQuestionSkipped()) {
                    fullScore = fullScore + evalQuesList.get(i).getMarks();
                }
            }
            // Percentage is of the full score across all questions, excluding NA ones. For
            // example, 45 of 50 gives 90.0 and 5 stars. A full score of 0 makes the float division
            // give NaN or Infinity rather than throwing.
            float percentageAchieved = (marksObtained / fullScore) * 100;
            evaluationPreview.setTotalMarks(String.valueOf(fullScore));
            evaluationPreview.setPercentage(String.valueOf(percentageAchieved));
            evaluationPreview.setMarksObtained(String.valueOf(marksObtained));
            evaluationPreview.setEvalDate(evalDate);
            evaluationPreview.setStoreName(evalStore);
            evaluationPreview.setAuthName(autherName);
            evaluationPreview.setAuditType(auditType);
            evaluationPreview.setCountOfExtremeViolation(countofExtremeViolation);
            // Star bands: 90 and above gives 5, each lower band of ten gives one fewer, and below
            // 50 gives 0; 85.0 gives 4.
            if (percentageAchieved >= 90) {
                evaluationPreview.setStarRating(5);
            } else if ((percentageAchieved >= 80) && (percentageAchieved <= 89.99)) {
                evaluationPreview.setStarRating(4);
            } else if ((percentageAchieved >= 70) && (percentageAchieved <= 79.99)) {
                evaluationPreview.setStarRating(3);
            } else if ((percentageAchieved >= 60) && (percentageAchieved <= 69.99)) {
                evaluationPreview.setStarRating(2);
            } else if ((percentageAchieved >= 50) && (percentageAchieved <= 59.99)) {
                evaluationPreview.setStarRating(1);
            } else if (percentageAchieved < 50) {
                evaluationPreview.setStarRating(0);
            }
            for (int j = 0; j < evalQuesList.size(); j++) {
                ModelEvalQuesMaster quesMaster = evalQuesList.get(j);
                ModelPreviewQnA previewQnA = new ModelPreviewQnA();
                previewQnA.setQuestionText(quesMaster.getQuestionText());
                previewQnA.setQuestionType(quesMaster.getOptionType());
                // Questions never displayed have no cached options, so their entry carries only
                // the text and type.
                if (questionWiseOptions.containsKey(quesMaster.getId())) {
                    if (quesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!quesMaster.isQuestionSkipped()) {
                            List<ModelEvalOptions> options = questionWiseOptions.get(quesMaster.getId());
                            for (int k = 0; k < options.size(); k++) {
                                ModelEvalOptions evalOptions = options.get(k);
                                // If several options are selected, the last one in list order is
                                // reported.
                                if (evalOptions.isSelected()) {
                                    previewQnA.setGivenAnswer(evalOptions.getOptionText());
                                }
                            }
                            for (Map.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {
                                int mapKey = entry.getKey();
                                String mapReview = entry.getValue();
                                if (mapKey == quesMaster.getId()) {
                                    previewQnA.setAnswerReview(mapReview);
                                }
                            }
                        } else {
                            previewQnA.setGivenAnswer("NA");
                        }
                    } else if (quesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        previewQnA.setAnswerReview("");
                        if (!quesMaster.isQuestionSkipped()) {
                            for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                                int mapKey = entry.getKey();
                                String mapAnswer = entry.getValue();
                                if (mapKey == quesMaster.getId()) {
                                    previewQnA.setSubjectiveAnswer(mapAnswer);
                                }
                            }
                        } else {
                            previewQnA.setSubjectiveAnswer("NA");
                        }
                    }
                }
                previewQnAList.add(previewQnA);
            }
            evaluationPreview.setPreviewQnAList(previewQnAList);
            String json = new com.google.gson.GsonBuilder().create().toJson(evaluationPreview);
            LogPrint.i(TAG, "Review Data--> " + json);
            Intent previewIntent = new Intent(this, ActivityPostEvalSubmit.class);
            previewIntent.putExtra("previewData", evaluationPreview);
            previewIntent.putExtra("auditDoneInPresence", auditDoneInPresence);
            startActivity(previewIntent);
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Undoes makeBlurViews: options visible, review typing back to text, the NA button enabled and
     * relabelled NA, the panel colour restored and, for the same org code, the image row shown
     * again.
     */
    private void removeBlurViews() {
        mListOptions.setVisibility(View.VISIBLE);
        editReview.setInputType(InputType.TYPE_CLASS_TEXT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(true);
        buttonNA.setText("NA");
        layoutListContainer.setClickable(true);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires every control on the screen; called once from onCreate after the network requests
     * start, so the listeners exist before question data arrives.
     */
    private void setOnClickListeners() {
        // Previous at the start of a category moves to the previous category and, with
        // currentQuestionIndex left at 0, shows that category's first question; otherwise it steps
        // back one question in the current category.
        mButtonPrev.setOnClickListener(v -> {
            try {
                if (!isPrevDisabled) {
                    if (currentQuestionIndex == 0) {
                        tabLayout.getTabAt(--currentCategoryIndex).select();
                        masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        populateFilteredQuestion(masterList, processEvalMasterList);
                    } else {
                        masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        --currentQuestionIndex;
                        if (currentQuestionIndex == masterList.size()) {
                            tabLayout.getTabAt(--currentCategoryIndex).select();
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            populateFilteredQuestion(masterList, processEvalMasterList);
                        } else {
                            populateFilteredQuestion(masterList, processEvalMasterList);
                        }
                    }
                }
            } catch (Exception e) {

            }
        });

        // Next steps forward within the category; when that passes the end, it selects the next
        // tab, resets to that category's first question and redraws. In a 3-question category,
        // index 2 becomes 3, which equals the size, so the category advances and the index returns
        // to 0. isNextDisabled stops this at the very last question.
        mButtonNext.setOnClickListener(v -> {
            try {
                if (!isNextDisabled) {
                    int queIndex = (int) mButtonNext.getTag();
                    masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                    ++currentQuestionIndex;
                    if (currentQuestionIndex == masterList.size()) {
                        tabLayout.getTabAt(++currentCategoryIndex).select();
                        currentQuestionIndex = 0;
                        masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        populateFilteredQuestion(masterList, processEvalMasterList);
                    } else {
                        populateFilteredQuestion(masterList, processEvalMasterList);
                    }
                }
            } catch (Exception e) {

            }
        });

        buttonNA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text decides the action: "NA" asks for confirmation before marking
                // the question skipped, and anything else (Undo-NA) reverses the skip.
                if (buttonNA.getText().toString().matches("NA")) {
                    showSkipQuestionAlert();
                } else {
                    // Undo applies to the question whose id is on the button. It clears the skip
                    // flag, drops the question from answered, zeroes its marks and adds its marks
                    // back to the total, so a 10-mark question on a total of 90 restores 100. The
                    // question reappears in skippedQuestionMap and needs an answer again. Earlier
                    // option selections stay on the option objects but earn nothing until an
                    // option is clicked again.
                    for (int i = 0; i < processEvalMasterList.size(); i++) {
                        if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                            processEvalMasterList.get(i).setQuestionSkipped(false);
                            noOfAnsweredQues.remove((int) mQuestionText.getTag());
                            obtainedMarks[i] = 0.0f;
                            int updatedTotalMarks = totalMarks + processEvalMasterList.get(i).getMarks();
                            LogPrint.i(TAG, "Total Marks--> " + updatedTotalMarks);
                            totalMarks = updatedTotalMarks;
                            updateLiveMarks();
                            skippedQuestionMap.put(processEvalMasterList.get(i).getMissedQueIndex(), true);
                        }
                    }
                    removeBlurViews();
                }
            }
        });


        subjectiveAnswer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds the id of the displayed subjective question; whitespace-only text
                // counts as unanswered, though text stored earlier stays in subjectiveAnswersList.
                int tag = (int) subjectiveAnswer.getTag();
                if (subjectiveAnswer.getText().toString().trim().length() > 0) {
                    ModelEvalQuesMaster questionBank = evalQuesList.get(currentQuestionIndex);
                    subjectiveAnswersList.put(tag, subjectiveAnswer.getText().toString());
                    noOfAnsweredQues.put(tag, true);
                } else {
                    noOfAnsweredQues.remove(tag);
                }
            }
        });

        mButtonSubmit.setOnClickListener(v -> {
            LogPrint.i(TAG, "Attempted ques--:> " + noOfAnsweredQues.size());
            // Answers are counted by distinct question id, with NA questions included, so submit
            // needs one entry per loaded question.
            if (noOfAnsweredQues == null || noOfAnsweredQues.size() < evalQuesList.size()) {
                showAttemptAllQuesDialog(skippedQuestionMap);
            } else {
                showSubmitConfirmationDialog();
            }
        });


        editReview.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The tag is the displayed question's id; before any question is drawn it is
                    // null, and the cast throws, which is swallowed.
                    int tag = (int) editReview.getTag();
                    pointsToReviewMap.put(tag, editReview.getText().toString());
                } catch (Exception e) {

                }
            }
        });


        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question's zero-based index is captured so that the upload response can be
                // filed under it.
                imageTag = (int) choose_file.getTag();
                // The chooser opens at once when at least one of the two permissions is granted.
                // Only when both are missing are both requested, and then
                // onRequestPermissionsResult opens the chooser on a grant.
                if ((ContextCompat.checkSelfPermission(ActivityProcessEvalQuestions.this, permission) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(ActivityProcessEvalQuestions.this, android.Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(ActivityProcessEvalQuestions.this, new String[]{permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                    isPermissionGranted = false;
                } else {

                    isPermissionGranted = true;
                    // Multiple selection is allowed; onActivityResult limits a pick to 10 images.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);
                }
            }
        });

    }

    /**
     * Shows which question numbers still need an answer. It collects the one-based numbers of
     * answered questions and lists every key of the given map not among them. NA questions were
     * removed from the map and count as answered, so they never appear. For example, five
     * questions with 1, 2 and 4 answered and none NA show [3, 5].
     */
    private void showAttemptAllQuesDialog(LinkedHashMap<Integer, Boolean> skippedQuestions) {
        try {
            List<Integer> answeredQuesKeys = new ArrayList<>();
            for (ModelEvalQuesMaster quesMaster : evalQuesList) {
                if (noOfAnsweredQues.containsKey(quesMaster.getId())) {
                    answeredQuesKeys.add(quesMaster.getMissedQueIndex());
                }
            }
            List<Integer> keysOfMap = new ArrayList<>(skippedQuestions.keySet());
            List<Integer> unansweredQuesNumbers = new ArrayList<Integer>();
            for (int k = 0; k < keysOfMap.size(); k++) {
                LogPrint.i(TAG, "SkippedQuestions--> " + keysOfMap.get(k));
                // Lists every key still in the skipped map that is not among the numbers of the
                // answered questions; the message shows these numbers to the user.
                if (!answeredQuesKeys.contains(keysOfMap.get(k))) {
                    unansweredQuesNumbers.add(keysOfMap.get(k));
                }
            }
            LogPrint.i(TAG, " ListElements--> " + java.util.Arrays.toString(unansweredQuesNumbers.toArray()));
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle("");
            modelAlertDialog.setAlertMsg("You have skipped some questions. " + "\n" + getResources().getString(R.string.answer_all_question) + "\n\n"
                    + java.util.Arrays.toString(unansweredQuesNumbers.toArray()));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(() -> {
                customAlertDialog.dismiss();
            });
            customAlertDialog.show();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blocking dialog shown when there is no connection at start; OK closes the activity, since no
     * questions can be loaded.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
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
     * Confirms marking the displayed question NA. On OK the NA look is applied, and the question
     * matching the button's id is flagged skipped, counted as answered, set to earn 0 and has its
     * marks taken off totalMarks; a 10-mark question on a total of 100 leaves 90. Its number
     * leaves skippedQuestionMap. Cancel only closes the dialog.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            makeBlurViews();
            for (int i = 0; i < processEvalMasterList.size(); i++) {
                LogPrint.i(TAG, "TAG ID--> " + buttonNA.getTag() + " ListId--> " + processEvalMasterList.get(i).getId());
                if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                    processEvalMasterList.get(i).setQuestionSkipped(true);
                    noOfAnsweredQues.put((int) mQuestionText.getTag(), true);
                    obtainedMarks[i] = 0.0f;
                    int questionMark = processEvalMasterList.get(i).getMarks();
                    int updatedTotalMarks = totalMarks - questionMark;
                    LogPrint.i(TAG, "Total Marks--> " + updatedTotalMarks);
                    totalMarks = updatedTotalMarks;
                    updateLiveMarks();
                    skippedQuestionMap.remove(processEvalMasterList.get(i).getMissedQueIndex());
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(() -> {
            customAlertDialog.dismiss();
        });
        customAlertDialog.show();
    }

    /**
     * Last confirmation before sending: OK builds and posts the evaluation through
     * prepareEvalForSubmit, and Cancel only closes the dialog.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            prepareEvalForSubmit();
        });
        customAlertDialog.setOnNegativeButtonClickListener(() -> {
            customAlertDialog.dismiss();
        });
        customAlertDialog.show();
    }

    /**
     * Posts the built evaluation behind a local progress dialog that shadows the field of the same
     * name. Only a 200 with a body moves on to the preview, which also closes this screen;
     * anything else shows a toast and leaves the user here to try again.
     */
    private void submitEvaluation(ModelSubmitEvaluation modelSubmitEvaluation) {
        ProgressDialog progressDialog = new ProgressDialog(ActivityProcessEvalQuestions.this);
        progressDialog.setMessage("Submitting Evaluation...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Call<ModelPostEvalResponse> postEvaluation = courseBaseAPIService.postProcessEvaluation(access_token, modelSubmitEvaluation);
        postEvaluation.enqueue(new Callback<ModelPostEvalResponse>() {
            @Override
            public void onResponse(Call<ModelPostEvalResponse> call, Response<ModelPostEvalResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.code() == 200) {
                    ModelPostEvalResponse modelPostEvalResponse = response.body();
                    preparePreviewData();
                } else {
                    Toast.makeText(ActivityProcessEvalQuestions.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostEvalResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                Exception e = (Exception) t;
            }
        });
    }

    /**
     * Recounts extreme violations by summing one flag per loaded question index, so the count
     * reflects the latest choice for each question.
     */
    private void updateExtremeViolationCount() {
        int temporaryCount = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            int violationFlag = extremeViolationCountArray[i];
            temporaryCount = temporaryCount + violationFlag;
            LogPrint.i(TAG, "TempMarks--> " + violationFlag);
        }
        countofExtremeViolation = temporaryCount;
        LogPrint.i(TAG, "countofExtremeViolation" + countofExtremeViolation);
    }

    /**
     * Recomputes the earned total by summing obtainedMarks and shows it over totalMarks. For
     * example, marks of 10, 0 and 5 with a total of 90 display "15.0" and "/ 90"; the float type
     * gives the decimal.
     */
    private void updateLiveMarks() {
        float temMarks = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            float tempMarks = obtainedMarks[i];
            temMarks = temMarks + tempMarks;
            LogPrint.i(TAG, "TempMarks--> " + temMarks);
        }
        marksObtained = temMarks;
        textQuestionMarks.setText("" + marksObtained);
        textQuestionTotalMarks.setText("/ " + totalMarks);
    }


    /**
     * Reads the stream to its end in 1024-byte chunks and returns all the bytes; the stream is
     * left open for the caller to close.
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
     * Handles the image chooser result: a multi-select pick arrives as clip data and a single one
     * through getData. Each URI is turned into a file path with FileUtils, and the whole batch is
     * uploaded at once for the question captured in imageTag. More than 10 items shows a toast and
     * uploads nothing. A cancelled result from any request shows "Cancelled".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {

            filePath = data.getData();


            if (data.getClipData() != null) {
                imagesToUploadList = new ArrayList<>();
                int count = data.getClipData().getItemCount();
                if (count > 10) {
                    Toast.makeText(this, "You can't select more than 10 pictures.", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < count; i++) {
                        uri.add(data.getClipData().getItemAt(i).getUri());
                        fileTobeUpload = FileUtils.getPathFromUri(this, data.getClipData().getItemAt(i).getUri());
                        imagesToUploadList.add(fileTobeUpload);
                    }
                    UploadImages(imagesToUploadList);
                    // The label is set before the upload finishes; the upload callback resets it
                    // to "No File Chosen" on failure.
                    file_count.setText(count + " File Chosen");
                }

            } else if (data.getData() != null) {
                imagesToUploadList = new ArrayList<>();
                Uri imageUri = data.getData();
                fileTobeUpload = FileUtils.getPathFromUri(this, imageUri);
                imagesToUploadList.add(fileTobeUpload);
                uri.add(imageUri);
                UploadImages(imagesToUploadList);
                file_count.setText("1 File Chosen");
            }

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the screen in a fixed order: layout and view binding, toolbar, auth header and API
     * client, permission name, launch extras, then the question list and progress dialog that the
     * list request needs, then the requests, listeners and employee data. Retrofit delivers
     * callbacks on the main thread after onCreate returns, so employeeLogin is loaded before any
     * callback draws a question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval_questions);
        // When the static flag is set, FLAG_SECURE blocks screenshots and screen recording of this
        // window.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        mContext = ActivityProcessEvalQuestions.this;

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }
        tabLayout = (TabLayout) findViewById(R.id.tabsEvaluation);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + "manageViews");

        try {
            // If this throws, the exception is swallowed and the token and client stay at their
            // initial values.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
        }

        // The permission field depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // Missing string extras come back as null, and missing int extras default to 0.
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            evalDate = receivedIntent.getStringExtra("evalDate");
            evalStore = receivedIntent.getStringExtra("storeName");
            autherName = receivedIntent.getStringExtra("autherName");
            auditDoneInPresence = receivedIntent.getStringExtra("auditDoneInPresence");
            auditType = receivedIntent.getStringExtra("auditType");
            branchId = receivedIntent.getIntExtra("branchId", 0);
            supervisorId = receivedIntent.getIntExtra("supervisorId", 0);
            supervisorname = receivedIntent.getStringExtra("supervisorname");
            managerId = receivedIntent.getIntExtra("managerId", 0);
            managername = receivedIntent.getStringExtra("managername");
            LogPrint.i(TAG, "Branch ID--> " + branchId);
            LogPrint.i(TAG, "SupervisorId " + supervisorId);
        }
        // Must be created before getProcessEvalQuestions runs, since its callback adds every
        // question here.
        processEvalMasterList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Questions...");
        progressDialog.setCancelable(false);
        // Both requests start only with a connection; otherwise the blocking dialog ends the
        // activity.
        if (Connectivity.isConnected(this)) {
            getTransactionID();
            getProcessEvalQuestions();
        } else {
            //Show No Internet Connection
            showNoNetworkDialog();
        }
        setOnClickListeners();
        dbHandler = new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==");
        employeeLogin = dbHandler.getEmployeeData();
        // The image upload row is shown only for one particular org code.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager adapter that gives one empty Fragment per tab; the pager only mirrors the tab strip,
     * and question content is drawn outside it.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {
        int tabCount;
        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;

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

    /**
     * Handles only the file button's permission request; if the first permission in that request
     * is granted, it opens the same multi-image chooser the button would.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    isPermissionGranted = true;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);
                }
            }
        }
    }


    /**
     * Builds the submission from the current state: transaction id, totals, percentage, star
     * rating, launch values and one option entry per loaded question, then posts it. Any exception
     * is swallowed and nothing is sent.
     */
    public void prepareEvalForSubmit() {
        try {
            ModelSubmitEvaluation modelSubmitEvaluation = new ModelSubmitEvaluation();
            // Percentage here uses totalMarks, which excludes NA questions, as the preview's
            // full score does. For example, total 100 with one 10-mark question NA and 72 obtained
            // gives 72/90 = 80%.
            float percentageObtained = (marksObtained / totalMarks) * 100;
            LogPrint.i(TAG, "Percentage--> " + percentageObtained);
            // getTransactionID starts a new request and returns the id stored by an earlier
            // completed one, normally the call made in onCreate.
            modelSubmitEvaluation.setTransactionId(getTransactionID());
            // The management id, attempt count and user id are sent as fixed values.
            modelSubmitEvaluation.setManagementId(1);
            modelSubmitEvaluation.setNoOfAttempts(0);
            modelSubmitEvaluation.setUserId(null);
            modelSubmitEvaluation.setTotalMarks(totalMarks);
            modelSubmitEvaluation.setObtainedPercentage(percentageObtained);
            modelSubmitEvaluation.setObtainedMarks(marksObtained);
            modelSubmitEvaluation.setBranchId(branchId);
            modelSubmitEvaluation.setCountOfExtremeViolation(countofExtremeViolation);
            modelSubmitEvaluation.setEvaluationDate(evalDate);
            modelSubmitEvaluation.setSupervisorId(supervisorname);
            modelSubmitEvaluation.setAuditType(auditType);
            LogPrint.i(TAG, "Eval Date--> " + evalDate + "SupervisorId--> " + supervisorname);
            // Uses the same star bands as the preview, here applied to the percentage over
            // totalMarks.
            if (percentageObtained >= 90) {
                modelSubmitEvaluation.setStarRating(5);
            } else if ((percentageObtained >= 80) && (percentageObtained <= 89.99)) {
                modelSubmitEvaluation.setStarRating(4);
            } else if ((percentageObtained >= 70) && (percentageObtained <= 79.99)) {
                modelSubmitEvaluation.setStarRating(3);
            } else if ((percentageObtained >= 60) && (percentageObtained <= 69.99)) {
                modelSubmitEvaluation.setStarRating(2);
            } else if ((percentageObtained >= 50) && (percentageObtained <= 59.99)) {
                modelSubmitEvaluation.setStarRating(1);
            } else if (percentageObtained < 50) {
                modelSubmitEvaluation.setStarRating(0);
            }
            List<ModelSubmitEvaluationOption> optionsList = new ArrayList<>();
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelEvalQuesMaster quesMaster = evalQuesList.get(i);
                ModelSubmitEvaluationOption modelSubmitEvaluationOption = new ModelSubmitEvaluationOption();
                List<Integer> answerOptionIdList = new ArrayList<>();
                // An entry gets the image list for its question index if one was uploaded,
                // whatever the question's type or NA state.
                for (Map.Entry<Integer, List<String>> entryImages : UploadedImageMap.entrySet()) {
                    int uploadMapKey = entryImages.getKey();
                    List<String> images = entryImages.getValue();
                    // uploaded images are keyed by the question index (see choose_file tag)
                    if (uploadMapKey == quesMaster.getQueIndex()) {
                        modelSubmitEvaluationOption.setImagelist(images);
                    }
                }
                if (questionWiseOptions.containsKey(quesMaster.getId())) {
                    // A displayed SingleSelection question that is not NA sends its id, type,
                    // marks, the ids of every selected option and its review text; an NA one
                    // carries only its images, if any.
                    if (quesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!quesMaster.isQuestionSkipped()) {
                            modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                            modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                            modelSubmitEvaluationOption.setMarks(quesMaster.getMarks());
                            List<ModelEvalOptions> options = questionWiseOptions.get(quesMaster.getId());
                            for (int k = 0; k < options.size(); k++) {
                                ModelEvalOptions evalOptions = options.get(k);
                                if (evalOptions.isSelected()) {
                                    int answerId = evalOptions.getProcessQuestionOptionID();
                                    answerOptionIdList.add(answerId);
                                }
                            }
                            for (Map.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {
                                int mapKey = entry.getKey();
                                String mapReview = entry.getValue();
                                if (mapKey == quesMaster.getId()) {
                                    modelSubmitEvaluationOption.setImprovementAnswer(mapReview);
                                }
                            }
                            modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                        }
                    } else if (quesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                        modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                        modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                        modelSubmitEvaluationOption.setImprovementAnswer("");
                        for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                            int mapKey = entry.getKey();
                            String mapAnswer = entry.getValue();
                            if (mapKey == quesMaster.getId()) {
                                modelSubmitEvaluationOption.setSubjectiveAnswer(mapAnswer);
                            }
                        }
                    }
                } else {
                    modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                    modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                    modelSubmitEvaluationOption.setOptionAnswerId(answerOptionIdList);
                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        int mapKey = entry.getKey();
                        String mapAnswer = entry.getValue();
                        if (mapKey == quesMaster.getId()) {
                            modelSubmitEvaluationOption.setSubjectiveAnswer(mapAnswer);
                        }
                    }
                }
                optionsList.add(modelSubmitEvaluationOption);
            }
            modelSubmitEvaluation.setEvaluationOptionList(optionsList);
            String json = new com.google.gson.GsonBuilder().create().toJson(modelSubmitEvaluation);
            LogPrint.i(TAG, "Prepared data--> " + json);
            submitEvaluation(modelSubmitEvaluation);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
        }
    }


    /**
     * Option list adapter for one question. It shows each cached option as a radio button for
     * SingleSelection questions or as a check box otherwise. Clicks are written straight into the
     * cached option objects, so a selection survives navigation and is read at preview and submit.
     */
    private class AdapterAdaptiveOptions extends BaseAdapter {
        List<ModelEvalOptions> modelAdaptiveOptionsList;
        List<ModelEvalQuesMaster> evalMasterQuesList;
        private LayoutInflater inflater;

        /**
         * The option list is fetched from questionWiseOptions, so populateFilteredQuestion must
         * cache it before the adapter is made.
         */
        public AdapterAdaptiveOptions(List<ModelEvalQuesMaster> evalMasterQuesList, int masterId) {
            this.modelAdaptiveOptionsList = questionWiseOptions.get(masterId);
            this.evalMasterQuesList = evalMasterQuesList;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelAdaptiveOptionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelAdaptiveOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            // A row is inflated only when no recycled view is given, and its widgets are kept in a
            // Holder on the row's tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = (AppCompatCheckBox) convertView.findViewById(R.id.checkOption);
                holder.radioOption = (AppCompatRadioButton) convertView.findViewById(R.id.radioOption);
                holder.cardContainer = (CardView) convertView.findViewById(R.id.cardContainer);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The option widget type is chosen from the question at currentQuestionIndex in the
            // displayed section's list.
            ModelEvalQuesMaster questionMasterObj = evalMasterQuesList.get(currentQuestionIndex);
            final ModelEvalOptions modelEvalOptions = modelAdaptiveOptionsList.get(position);
            if (questionMasterObj.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(modelEvalOptions.getOptionText());
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(modelEvalOptions.getOptionText());
            }
            // Both widgets are checked or unchecked together, so whichever one is visible matches
            // the option's selected flag.
            if (modelEvalOptions.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // A radio click on a SingleSelection question selects only the clicked option, scores
            // the question by whether that option is the answer, and marks the question answered.
            // Clicking the correct option of a 5-mark question in a normal section puts 5 into its
            // slot. For other types the clicked option is toggled.
            holder.radioOption.setOnClickListener(v -> {
                final ModelEvalOptions tempModelAdaptiveOptions = modelAdaptiveOptionsList.get(position);
                String quesSection = evalMasterQuesList.get(currentQuestionIndex).getSection();
                if (questionMasterObj.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int j = 0; j < modelAdaptiveOptionsList.size(); j++) {
                        ModelEvalOptions options = modelAdaptiveOptionsList.get(j);
                        if (j == position) {
                            options.setSelected(true);
                        } else {
                            options.setSelected(false);
                        }
                        // Removing and re-adding at the same index keeps the list order unchanged.
                        modelAdaptiveOptionsList.remove(j);
                        modelAdaptiveOptionsList.add(j, options);
                    }
                    LogPrint.i(TAG, "isSelected--> " + modelEvalOptions.isAnswer());
                    // The question's zero-based index addresses processEvalMasterList and the
                    // marks arrays, which share its order.
                    calculateOptionWiseMarks(evalMasterQuesList.get(currentQuestionIndex).getQueIndex(), processEvalMasterList, modelEvalOptions.isAnswer());
                } else {
                    if (tempModelAdaptiveOptions.isSelected()) {
                        tempModelAdaptiveOptions.setSelected(false);
                    } else {
                        tempModelAdaptiveOptions.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, tempModelAdaptiveOptions);
                }
                // The question text's tag holds the displayed question's id.
                int quesId = (int) mQuestionText.getTag();
                noOfAnsweredQues.put(quesId, true);
                notifyDataSetChanged();
            });
            // Check-box clicks change the selection the same way, but do not score the question or
            // mark it answered.
            holder.checkOption.setOnClickListener(v -> {
                final ModelEvalOptions tempModelAdaptiveOptions = modelAdaptiveOptionsList.get(position);
                if (questionMasterObj.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int j = 0; j < modelAdaptiveOptionsList.size(); j++) {
                        ModelEvalOptions options = modelAdaptiveOptionsList.get(j);
                        if (j == position) {
                            options.setSelected(true);
                        } else {
                            options.setSelected(false);
                        }
                        modelAdaptiveOptionsList.remove(j);
                        modelAdaptiveOptionsList.add(j, options);
                    }
                } else {
                    if (tempModelAdaptiveOptions.isSelected()) {
                        tempModelAdaptiveOptions.setSelected(false);
                    } else {
                        tempModelAdaptiveOptions.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, tempModelAdaptiveOptions);
                }
                notifyDataSetChanged();
            });
            return convertView;
        }

        public boolean isEnabled(int position) {
            return true;
        }

        /**
         * Widgets of one row, kept on the row view's tag for reuse.
         */
        private class Holder {
            private AppCompatRadioButton radioOption;
            private AppCompatCheckBox checkOption;
            private CardView cardContainer;

        }
    }

}
