/*
 * Runs a manager's evaluation of one user's course module: onCreate reads the course, module and
 * user IDs from the launching intent, fetches the question list from the course API and shows one
 * question at a time. setupView redraws the screen for currentQuestionIndex, choosing a layout by
 * content type and binding an AdapterOptions to that question's options in questionWiseOptions.
 * Option taps flip selected flags on those shared ModelOptions objects, and typed text is kept in
 * subjectiveAnswersList by question ID. On submit, submitNonAdaptive gathers every question's
 * selected option IDs and text into a ModelManagerEvaluation, and postAssessmentSubmit posts it
 * and opens the result screen.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAdaptiveOption;
import com.zennenor.eshiksha.model.ModelAdaptiveQuestion;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssessmentQuestions;
import com.zennenor.eshiksha.model.ModelManagerDashboard;
import com.zennenor.eshiksha.model.ModelManagerEvaluation;
import com.zennenor.eshiksha.model.ModelOptions;
import com.zennenor.eshiksha.model.ModelPostAssessmentResponseManager;
import com.zennenor.eshiksha.model.ModelPostManagerQuestionDetail;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;

public class ActitvityManagerEvalAssessment extends AppCompatActivity {

    private static final String TAG = ActitvityManagerEvalAssessment.class.getSimpleName();

    /**
     * The three IDs default to 0 when the launching intent lacks the extra, and all three are
     * copied into the submitted evaluation.
     */
    private ModelManagerDashboard evaluationCourses;
    private ModelProfile modelProfile;
    private int userID;
    private int courseID;
    private int moduleID;
    /**
     * Question ID to its option list, filled by setupView the first time a question is shown.
     * AdapterOptions and submitNonAdaptive read the same list objects, so selections made on
     * screen survive navigation and reach the submission. A question never shown has no entry and
     * is submitted with an empty option ID list.
     */
    private HashMap<Integer, List<ModelOptions>> questionWiseOptions = new HashMap<>();
    private HashMap<Integer, List<ModelAdaptiveOption>> adaptiveQquestionWiseOptions = new HashMap<>();
    private List<ModelAssessmentQuestions> questionsList;
    private List<ModelAdaptiveQuestion> adaptiveQuestionList;
    /**
     * Zero-based index into questionsList. The prev and next handlers move it by one, and the
     * disabled flags set by setupView stop it at 0 and at size - 1.
     */
    private int currentQuestionIndex = 0;
    /**
     * Set only by setupView from the current position; the prev and next click handlers check them
     * before changing the index.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * ID of the latest subjective question shown; setupView assigns it before refilling the answer
     * field, so the text watcher marks that question in noOfAnsweredQues.
     */
    private int subjectiveQuestionID = 0;
    private CountDownTimer timer;
    private int duration;
    private boolean isCancelled = false;
    /**
     * Relative path joined to ServiceClass.BASE_URL to load the image or video of the current
     * question.
     */
    private String mediaContentPath = "";
    /**
     * Set true for TextAudio and false for TextVideo questions; other content types leave the
     * previous value in place.
     */
    private boolean isAudio = false;
    /**
     * Question ID to typed answer text, rewritten on every change of the answer field and read
     * back both to refill the field and to fill the submission.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    private APIInterface courseBaseAPIService;
    /**
     * Built once in onCreate as token type, a space, then access token, and passed as the first
     * argument of both API calls.
     */
    private String access_token;

    // Forwards countdown broadcasts to the timer display.
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent carries either an isFinished extra or a countdown value; updateGUI tells
            // the two apart.
            updateGUI(intent);
        }
    };

    @BindView(R.id.imageQuestion)
    AppCompatImageView imageQuestion;

    @BindView(R.id.mImgPlayAudioVideo)
    AppCompatImageView mImgPlayAudioVideo;

    @BindView(R.id.mVideoQuestionView)
    VideoView mVideoQuestionView;

    @BindView(R.id.mLayoutMediaContent)
    RelativeLayout mLayoutMediaContent;

    @BindView(R.id.mListOptions)
    ListView mListOptions;

    @BindView(R.id.mQuestionTime)
    AppCompatTextView mQuestionTime;

    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;

    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;

    @BindView(R.id.mButtonSubmit)
    AppCompatButton mButtonSubmit;

    @BindView(R.id.mButtonPrev)
    AppCompatImageView mButtonPrev;

    @BindView(R.id.mButtonNext)
    AppCompatImageView mButtonNext;

    @BindView(R.id.subjectiveAssessment)
    AppCompatEditText subjectiveAssessment;

    @BindView(R.id.subjectivecountassessment)
    AppCompatTextView subjectivecountassessment;

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Each change of the answer field appends the single modelOptions object to this list after
     * setting its selected answer.
     */
    private ArrayList<ModelPostManagerQuestionDetail> modelSubmitAssessmentOptionsArrayList;
    ModelPostManagerQuestionDetail modelOptions;
    /**
     * When true, tapping submit closes the screen without a confirmation dialog; the cancel button
     * of that dialog sets it back to false.
     */
    private boolean isBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actitvity_manager_eval_assessment);

        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window out of screenshots and out of display on non-secure
            // screens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Lets long question text scroll inside its own view instead of stretching the layout.
        mQuestionText.setMovementMethod(new ScrollingMovementMethod());
        modelOptions=new ModelPostManagerQuestionDetail();
        modelSubmitAssessmentOptionsArrayList=new ArrayList<>();
        // The timer text starts hidden; updateGUI still writes the formatted countdown into it.
        mQuestionTime.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            courseID = intent.getIntExtra("courseID", 0);
            moduleID = intent.getIntExtra("moduleID", 0);
            userID = intent.getIntExtra("userID", 0);
        }

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Needs a logged-in session, because SessionStore.modelLoginResponse is read without a
        // null check.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // With no connection the questions are never requested, and the dialog's OK button
        // navigates up to the parent activity.
        if (Connectivity.isConnected(ActitvityManagerEvalAssessment.this)) {
            getAssessmentQuestions();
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

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    NavUtils.navigateUpFromSameTask(ActitvityManagerEvalAssessment.this);
                }
            });

            customAlertDialog.show();

        }
        // Watches the subjective answer field so every edit is stored at once, without waiting for
        // navigation or submit.
        subjectiveAssessment.addTextChangedListener(new TextWatcher() {
            @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example "42/500" after 42 characters;
                // the count is only displayed here.
                subjectivecountassessment.setText(s.toString().length()+"/"+"500");
                // Stores the text under the current question's ID. Because setupView calls setText
                // when it shows a subjective question, showing one with no saved answer already
                // stores an empty string for it.
                final ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
                subjectiveAnswersList.put(modelQuestions.getId(), subjectiveAssessment.getText().toString());
                modelOptions.setSelectedAnswer(subjectiveAssessment.getText().toString());
                modelSubmitAssessmentOptionsArrayList.add(modelOptions);
                // Uses subjectiveQuestionID rather than the current question's ID; setupView makes
                // the two equal before it refills the field.
                noOfAnsweredQues.put(subjectiveQuestionID, true);
            }
        });
        // With three questions at index 2, setupView has set isNextDisabled, so a tap on next is
        // ignored and the index never reaches 3.
        mButtonPrev.setOnClickListener(view -> {
            if (!isPrevDisabled) {
                currentQuestionIndex--;
                setupView();
            }
        });

        mButtonNext.setOnClickListener(view -> {
            if (!isNextDisabled) {
                currentQuestionIndex++;
                setupView();
            }
        });

        // Connectivity is checked first; offline, only an information dialog is shown and nothing
        // is submitted.
        mButtonSubmit.setOnClickListener(v -> {
            if (Connectivity.isConnected(ActitvityManagerEvalAssessment.this)) {
                final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.submit));
                if (isBackPressed) {
                    finish();
                } else {
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.submitAssessmentAlert));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActitvityManagerEvalAssessment.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            // The dialog is dismissed before submitNonAdaptive builds and posts
                            // the answers.
                            submitNonAdaptive();
                        }
                    });
                    // Cancel keeps the user on the current question with all answers intact.
                    customAlertDialog.setOnNegativeButtonClickListener(() -> {
                        isBackPressed = false;
                        customAlertDialog.dismiss();
                    });
                    customAlertDialog.show();
                }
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

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(() -> customAlertDialog.dismiss());
                customAlertDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // When debugging is restricted and the device is judged compromised, caches are
            // cleared and a blocking message is shown; any exception in this check is swallowed.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Requests the questions for courseID and moduleID; the callback runs on the main thread, so
     * setupView can touch views directly.
     */
    private void getAssessmentQuestions() {

        courseBaseAPIService.getAssessmentQuestionsForManager(access_token, courseID, moduleID).enqueue(new Callback<List<ModelAssessmentQuestions>>() {
            @Override
            public void onResponse(@NonNull final Call<List<ModelAssessmentQuestions>> call, @NonNull final Response<List<ModelAssessmentQuestions>> response) {
                try {
                    // Only a 200 response with a body fills the list. Any other outcome, including
                    // a network failure, leaves questionsList null, hides the progress bar and
                    // shows a message.
                    if (response.body() != null && response.code() == HttpURLConnection.HTTP_OK) {
                        questionsList = response.body();
                        // currentQuestionIndex is still 0 here, so the first question is drawn.
                        setupView();
                    } else {
                        showLoadError();
                    }
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(final Call<List<ModelAssessmentQuestions>> call, final Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Shared by the non-OK and failure paths; without hiding the bar, the spinner would keep
     * running over an empty screen.
     */
    private void showLoadError() {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
    }

    /**
     * Redraws the screen for currentQuestionIndex: picks the content layout, caches and binds the
     * options, then sets the navigation buttons. Any exception, such as questionsList still being
     * null, only hides the progress bar.
     */
    private void setupView() {
        try {

            final ModelAssessmentQuestions modelQuestions = questionsList
                    .get(currentQuestionIndex);

            // Shows the one-based position, for example index 0 of 5 questions gives "1/5".
            mQuestionNumber
                    .setText(currentQuestionIndex + 1 + "/" + questionsList.size());
            String contentType = modelQuestions.getContentType();
            mediaContentPath = modelQuestions.getContentPath();

            // contentType is compared ignoring case; a null or unmatched type falls through to the
            // last branch, which shows only the text.
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                mQuestionText.setText(modelQuestions.getQuestionText());
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (contentType != null && contentType.equalsIgnoreCase("subjective")) {
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveAssessment.setVisibility(View.VISIBLE);
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                mListOptions.setVisibility(View.GONE);
                // Assigned before setText below, so the text watcher fired by that setText marks
                // this question.
                subjectiveQuestionID = modelQuestions.getId();
                mQuestionText.setText(modelQuestions.getQuestionText());
                // Refills the field with the saved answer or clears it; either way setText fires
                // the watcher, which writes the value back under this ID.
                if (subjectiveAnswersList.containsKey(modelQuestions.getId()))
                    subjectiveAssessment.setText(subjectiveAnswersList.get(modelQuestions.getId()));
                else
                    subjectiveAssessment.setText("");

            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                subjectiveAssessment.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.VISIBLE);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                mQuestionText.setText(modelQuestions.getQuestionText());

                // A placeholder shows while loading and a default course image replaces a failed
                // load.
                final RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.default_course_image)
                        .placeholder(R.mipmap.placeholder);

                Glide
                        .with(this)
                        .load(ServiceClass.BASE_URL + mediaContentPath)
                        .apply(requestOptions)
                        .into(imageQuestion);
            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                Glide
                        .with(this)
                        .load(R.mipmap.ic_audio_media)
                        .into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.VISIBLE);
                isAudio = true;
                mQuestionText.setText(modelQuestions.getQuestionText());
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                mImgPlayAudioVideo.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                isAudio = false;
                mQuestionText.setText(modelQuestions.getQuestionText());
                // The video is streamed from BASE_URL plus the content path, then moved 5
                // milliseconds in.
                mVideoQuestionView.setVideoPath(ServiceClass.BASE_URL + mediaContentPath);
                mVideoQuestionView.seekTo(5);
            } else {
                mLayoutMediaContent.setVisibility(View.GONE);
                mQuestionNumber
                        .setText(currentQuestionIndex + 1 + "/" + questionsList.size());
                mQuestionText.setText(modelQuestions.getQuestionText());
            }

            // The spinner stays up from launch until the first question has been drawn.
            mProgressBar.setVisibility(View.GONE);

            // Only the first visit stores the list; later visits keep the stored one, so its
            // selected flags are not reset by a fresh copy.
            if (!questionWiseOptions.containsKey(modelQuestions.getId())) {
                questionWiseOptions.put(modelQuestions.getId(), modelQuestions.getOptionsList());
            }

            // A new adapter is made for every question, pointing at that question's cached option
            // list.
            final AdapterOptions optionsAdapter = new AdapterOptions(modelQuestions.getId());
            mListOptions.setAdapter(optionsAdapter);

            // Submit is visible only on the last question, or on the only one. With four
            // questions: index 0 disables prev, indexes 1 and 2 enable both, and index 3 disables
            // next and shows submit.
            if (questionsList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {

                if (currentQuestionIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                } else if (currentQuestionIndex == questionsList.size() - 1) {
                    isPrevDisabled = false;
                    isNextDisabled = true;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                    mButtonSubmit.setVisibility(View.VISIBLE);
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            // Clears the spinner so a failed draw does not leave the screen looking busy.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * An intent with an isFinished extra shows a time-up toast and submits at once; an intent with
     * other extras does nothing here.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.hasExtra("isFinished")) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                submitNonAdaptive();
            }

        } else {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            // Formats hours, minutes modulo 60 and seconds modulo 60, each padded to two digits;
            // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so "01:02:05".
            String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
            mQuestionTime.setText(time);
        }
    }

    /**
     * Builds one question detail per question in list order and posts them together. Any
     * exception, such as a null questionsList or a null option list, is swallowed and nothing is
     * posted.
     */
    public void submitNonAdaptive() {
        try {
            final ModelManagerEvaluation modelPostAssessment = new ModelManagerEvaluation();
            modelPostAssessment.setCourseID(courseID);
            modelPostAssessment.setModuleID(moduleID);
            // Marks the payload as a manager evaluation for the user in userID, not for the
            // logged-in account.
            modelPostAssessment.setManagerEvaluation(true);
            modelPostAssessment.setUserId(userID);

            final List<ModelPostManagerQuestionDetail> questionDetailsList = new ArrayList<>();

            for (int i = 0; i < questionsList.size(); i++) {
                ModelAssessmentQuestions modelQuestion = questionsList.get(i);
                ModelPostManagerQuestionDetail modelPostQuestionDetail = new ModelPostManagerQuestionDetail();
                List<Integer> listSelectedAnswers = new ArrayList<>();

                // Only questions that were displayed have cached options. For question 7 with
                // options 21, 22 and 23 where only 22 is selected, the detail gets option answer
                // IDs [22].
                if (questionWiseOptions.containsKey(modelQuestion.getId())) {
                    modelPostQuestionDetail.setReferenceQuestionID(modelQuestion.getId());
                    modelPostQuestionDetail.setOptionType(modelQuestion.getOptionType());

                    List<ModelOptions> modelOptionsList = questionWiseOptions.get(modelQuestion.getId());
                    for (int j = 0; j < modelOptionsList.size(); j++) {
                        ModelOptions modelOptions = modelOptionsList.get(j);
                        if (modelOptions.isSelected()) {
                            listSelectedAnswers.add(modelOptions.getAssessmentOptionID());
                        }
                    }
                    modelPostQuestionDetail.setOptionAnswerId(listSelectedAnswers);

                    // Copies the typed answer, if any, for this question; keys in the map are
                    // unique, so at most one entry matches.
                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        int key = entry.getKey();
                        String value = entry.getValue();
                        if (key == modelQuestion.getId())
                            modelPostQuestionDetail.setSelectedAnswer(value);
                    }

                } else {
                    modelPostQuestionDetail.setReferenceQuestionID(modelQuestion.getId());
                    modelPostQuestionDetail.setOptionType(modelQuestion.getOptionType());
                    modelPostQuestionDetail.setOptionAnswerId(listSelectedAnswers);

                    for (Map.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        int key = entry.getKey();
                        String value = entry.getValue();
                        if (key == modelQuestion.getId())
                            modelPostQuestionDetail.setSelectedAnswer(value);
                    }
                }
                questionDetailsList.add(modelPostQuestionDetail);
            }

            modelPostAssessment.setaPIPostQuestionDetails(questionDetailsList);

            LogPrint.e("xex","exxex");
            postAssessmentSubmit(modelPostAssessment);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled while the evaluation is posted; both
     * callbacks dismiss it.
     */
    private void postAssessmentSubmit(final ModelManagerEvaluation modelPostAssessment) {

        final ProgressDialog pDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.show();

        courseBaseAPIService.postAssessmentQuestionManager(access_token, modelPostAssessment).enqueue(new Callback<ModelPostAssessmentResponseManager>() {
            @Override
            public void onResponse(Call<ModelPostAssessmentResponseManager> call, Response<ModelPostAssessmentResponseManager> response) {
                try {
                    pDialog.dismiss();
                    // Any response with a body opens the result screen with its six result fields
                    // and finishes this activity. A null body, or a failure, only dismisses the
                    // dialog and leaves the answers on screen.
                    if (response.body() != null) {
                        final ModelPostAssessmentResponseManager modelPostAssessmentResponse = response.body();
                        Intent intent = new Intent(ActitvityManagerEvalAssessment.this, AssessmentManagerResultActivity.class);
                        intent.putExtra("assessmentResult", modelPostAssessmentResponse.getAssessmentResult());
                        intent.putExtra("postAssessmentStatus", modelPostAssessmentResponse.getPostAssessmentStatus());
                        intent.putExtra("marksObtained", modelPostAssessmentResponse.getMarksObtained());
                        intent.putExtra("totalMarks", modelPostAssessmentResponse.getTotalMarks());
                        intent.putExtra("percentage", modelPostAssessmentResponse.getPercentage());
                        intent.putExtra("insertedID", modelPostAssessmentResponse.getInsertedID());
                        startActivity(intent);
                        ActitvityManagerEvalAssessment.this.finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelPostAssessmentResponseManager> call, Throwable t) {
                try {
                    pDialog.dismiss();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * List adapter for the current question's options; it holds the same list object as
     * questionWiseOptions, so every selection change is seen by submitNonAdaptive.
     */
    private class AdapterOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelOptions> modelOptionsList;
        public AdapterOptions(final int questionId) {
            // Needs setupView to have stored this question's entry first; a missing or null entry
            // makes getCount throw.
            modelOptionsList = questionWiseOptions.get(questionId);
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelOptionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item ID.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row finds its views and keeps them in a Holder tag, and a
            // reused row reads that Holder back.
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

            // The option type comes from the question at currentQuestionIndex, so this adapter
            // must only be bound while its own question is the one shown.
            final ModelAssessmentQuestions modelQuestions = questionsList
                    .get(currentQuestionIndex);
            final ModelOptions modelOptions = modelOptionsList.get(position);

            // SingleSelection shows a radio button per option; every other option type shows a
            // checkbox.
            if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(modelOptions.getOptionText());

            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(modelOptions.getOptionText());
            }

            // Both controls are set from the selected flag, so a recycled row never keeps the
            // checked state of the option it showed before.
            if (modelOptions.isSelected()){
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            }else{
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // For SingleSelection, only the tapped option is selected: with options A, B and C,
            // tapping B leaves A false, B true and C false. Otherwise the tapped option's flag is
            // toggled.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ModelOptions opts = modelOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase(
                            "SingleSelection")) {
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            final ModelOptions lstOpts = modelOptionsList.get(i);
                            if (i == position) {
                                lstOpts.setSelected(true);
                            } else {
                                lstOpts.setSelected(false);

                            }
                            // Removing and re-adding at the same index keeps the option order and
                            // the same object in the list.
                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, lstOpts);
                        }
                    } else {
                        if (opts.isSelected()) {
                            opts.setSelected(false);
                        } else {
                            opts.setSelected(true);
                        }
                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, opts);
                    }

                    // Redraws every row so the checked controls match the flags just changed.
                    notifyDataSetChanged();
                }
            });

            // Holds the same selection rules as the radio listener, so either visible control
            // gives the same result.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ModelOptions opts = modelOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase(
                            "SingleSelection")) {
                        for (int i = 0; i < modelOptionsList.size(); i++) {
                            final ModelOptions lstOpts = modelOptionsList.get(i);
                            if (i == position) {
                                lstOpts.setSelected(true);
                            } else {
                                lstOpts.setSelected(false);

                            }
                            modelOptionsList.remove(i);
                            modelOptionsList.add(i, lstOpts);
                        }
                    } else {
                        if (opts.isSelected()) {
                            opts.setSelected(false);
                        } else {
                            opts.setSelected(true);
                        }
                        modelOptionsList.remove(position);
                        modelOptionsList.add(position, opts);
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Keeps the views found in a row so recycled rows skip another findViewById.
         */
        private class Holder {

            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }
}
