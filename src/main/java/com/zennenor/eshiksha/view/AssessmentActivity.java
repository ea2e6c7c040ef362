/*
 * The screen opens with a warning dialog; accepting it fetches the questions, and only then are
 * the index strip, the first question and the countdown service set up. Each navigation step
 * changes currentQuestionIndex and calls setupView, which redraws the whole question from
 * questionsList and two caches keyed by question id: the option objects carrying their selections,
 * and the typed subjective answers. Submitting reads both caches into one request. isSubmitted
 * keeps the submit button and the end of the time limit from posting twice, and is reset when the
 * post fails. Timer ticks and the end arrive as broadcasts, received only between onResume and
 * onPause.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.MyQuestionIndexAdapter;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssessmentQuestions;
import com.zennenor.eshiksha.model.ModelOptions;
import com.zennenor.eshiksha.model.ModelPostAssessmentResponse;
import com.zennenor.eshiksha.model.ModelSubmitAssessment;
import com.zennenor.eshiksha.model.ModelSubmitAssessmentOptions;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.CountdownTimerService;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a pre, post or content assessment: one question at a time (objective options, or a typed
 * subjective answer with its length counter), media for image/audio/video questions, an index strip
 * to jump between questions, previous/next, and submit on the last question. The time limit runs in
 * CountdownTimerService; when it ends the answers are submitted as they stand. The server scores the
 * answers and the result screen shows them.
 */
public class AssessmentActivity extends ActivityBase {

    /**
     * View fields assigned by ButterKnife.bind in onCreate.
     */
    AppCompatTextView mQuestionNumber;
    AppCompatTextView mQuestionTime;
    AppCompatTextView mQuestionText;
    AppCompatTextView questionNo;
    AppCompatTextView readmore;
    ListView mListOptions;
    AppCompatButton mButtonSubmit;
    AppCompatImageView mButtonPrev;
    AppCompatImageView mButtonNext;
    ProgressBar mProgressBar;
    AppCompatImageView imageQuestion;
    AppCompatImageView mVideoQuestionView;
    RecyclerView my_recycler_view;
    AppCompatImageView mImgPlayAudioVideo;
    AppCompatImageView video_play;
    RelativeLayout mLayoutMediaContent;
    AppCompatEditText subjectiveAssessment;
    AppCompatTextView subjectivecountassessment;
    AppCompatTextView questionContentType;

    /**
     * Used when a subjective question gives no answer limit of its own.
     */
    private static final int DEFAULT_SUBJECTIVE_LIMIT = 500;

    /**
     * Retrofit service on the course base URL, built once in onCreate and used for both the
     * question fetch and the submit.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Token type and access token joined by a space, sent with both calls.
     */
    private String access_token;
    /**
     * The ids arrive as strings and are parsed to int only when the answers are submitted.
     */
    private String assessmentConfigurationID, courseID, moduleID, courseTitle, moduleTitle;
    private boolean isPreAssessment, isContentAssessment, isAdaptiveLearning, isEvaluationBySME;
    /**
     * attempts is passed to the result screen reduced by one; duration is the time limit in
     * minutes.
     */
    private int attempts, duration;

    /**
     * Null until the questions arrive; the listeners that can fire earlier check it.
     */
    private List<ModelAssessmentQuestions> questionsList;
    /**
     * Options cached per question id on the first visit; the selection lives on these objects, so
     * it survives moving between questions and is what the submit reads.
     */
    private HashMap<Integer, List<ModelOptions>> questionWiseOptions = new HashMap<>();
    /**
     * Typed answers by question id. setupView's setText also fires the watcher, so every
     * subjective question, once shown, has an entry, which may be empty.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private MyQuestionIndexAdapter questionIndexAdapter;
    /**
     * Index into questionsList of the question on screen; the arrows and the index strip change it
     * and then call setupView.
     */
    private int currentQuestionIndex = 0;
    /**
     * Set by setupView at the first and the last question; the arrow listeners then ignore taps.
     */
    private boolean isPrevDisabled = false, isNextDisabled = false;
    /**
     * Set once the answers are posted, so the end of the time limit cannot post them a second time.
     */
    private boolean isSubmitted = false;
    /**
     * Content path of the question on screen, turned into a media URL when its image or play
     * button is tapped.
     */
    private String mediaContentPath = "";
    /**
     * Full text of the question on screen, for the read-more dialog.
     */
    private String currentQuestionText = "";
    /**
     * Picks "audio" or "video" for the play button; only the TextAudio and TextVideo branches of
     * setupView set it.
     */
    private boolean isAudio = false;

    /**
     * Registered in onResume and unregistered in onPause, so timer broadcasts reach it only while
     * the screen is in front.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);

        // The extras put by AssessmentDetailsActivity; ids default to "0", counts to 0.
        Bundle extras = getIntent().getExtras();
        assessmentConfigurationID = extras.getString("assessmentConfigurationID", "0");
        courseID = extras.getString("courseID", "0");
        moduleID = extras.getString("moduleID", "0");
        courseTitle = extras.getString("courseTitle", "");
        moduleTitle = extras.getString("moduleTitle", "");
        attempts = extras.getInt("attempts", 0);
        duration = extras.getInt("duration", 0);
        isPreAssessment = extras.getBoolean("isPreAssessment", false);
        isContentAssessment = extras.getBoolean("isContentAssessment", false);
        isAdaptiveLearning = extras.getBoolean("isAdaptiveLearning", false);
        isEvaluationBySME = extras.getBoolean("isEvaluationBySME", false);

        // A finished flag left by an earlier timed screen must not submit this one in onResume.
        CountdownTimerService.isFinished = false;

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Header value of the form token type, a space, then the access token.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // Submit stays hidden until setupView reaches the last question; INVISIBLE keeps its space
        // in the layout.
        mButtonSubmit.setVisibility(View.INVISIBLE);
        subjectiveAssessment.setVisibility(View.GONE);
        subjectivecountassessment.setVisibility(View.GONE);
        mLayoutMediaContent.setVisibility(View.GONE);
        readmore.setVisibility(View.GONE);
        // Horizontal strip of question numbers.
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The questions are loaded, and the time starts, only once the learner accepts the warning.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.assessment_warning));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The warning can be answered only with its buttons: back and taps outside are ignored.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Without a network the alert is shown with closeScreen true, so its OK leaves the
                // screen.
                if (Connectivity.isConnected(AssessmentActivity.this)) {
                    getAssessmentQuestions();
                } else {
                    showAlert(getResources().getString(R.string.noConnection), getResources().getString(R.string.noInternet), true);
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();

        subjectiveAssessment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText from setupView also lands here; the checks skip calls made before any
                // questions exist or while an objective question hides the box.
                if (questionsList == null || subjectiveAssessment.getVisibility() != View.VISIBLE) {
                    return;
                }
                ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
                // 42 characters under a limit of 500 show "42/500".
                subjectivecountassessment.setText(s.length() + "/" + subjectiveLimit(modelQuestions));
                // Every change overwrites the stored answer, so the map always holds the box's
                // latest text.
                subjectiveAnswersList.put(modelQuestions.getId(), s.toString());
                markAnswered(modelQuestions);
            }
        });

        // The arrows only move the index; setupView does the redrawing.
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

        // Shows the full question text in a dialog, for text cut off by the view's line limit.
        readmore.setOnClickListener(view -> {
            final CourseDescriptionDialog descriptionDialog = new CourseDescriptionDialog(AssessmentActivity.this, currentQuestionText, false);
            descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    descriptionDialog.dismiss();
                }
            });
            descriptionDialog.show();
        });

        // isAudio reflects the last audio or video question shown.
        mImgPlayAudioVideo.setOnClickListener(view -> openMedia(isAudio ? "audio" : "video"));
        imageQuestion.setOnClickListener(view -> openMedia("image"));

        // The network is checked before the confirm dialog is offered; without one the alert
        // leaves the screen open.
        mButtonSubmit.setOnClickListener(view -> {
            if (Connectivity.isConnected(AssessmentActivity.this)) {
                ModelAlertDialog submitAlert = new ModelAlertDialog();
                submitAlert.setSuccess(true);
                submitAlert.setInfo(true);
                submitAlert.setAlertTitle("");
                submitAlert.setAlertMsg(getResources().getString(R.string.submitAssessmentAlert));
                submitAlert.setPositiveEnabled(true);
                submitAlert.setNegativeEnabled(true);
                submitAlert.setNeutralEnabled(false);
                submitAlert.setTextPositiveBtn(getResources().getString(R.string.yes));
                submitAlert.setTextNegativeBtn(getResources().getString(R.string.no));

                final CustomAlertDialog submitDialog = new CustomAlertDialog(AssessmentActivity.this, submitAlert);
                submitDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Unlike the opening warning, this confirm may be closed by back or a tap outside,
                // which submits nothing.
                submitDialog.setCancelable(true);
                submitDialog.setCanceledOnTouchOutside(true);
                submitDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        submitDialog.dismiss();
                        submitAssessment();
                    }
                });
                submitDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                    @Override
                    public void onClick() {
                        submitDialog.dismiss();
                    }
                });
                submitDialog.show();
            } else {
                showAlert(getResources().getString(R.string.noConnection), getResources().getString(R.string.noInternet), false);
            }
        });
    }

    private void getAssessmentQuestions() {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAssessmentQuestions(access_token, courseID, moduleID, assessmentConfigurationID,
                isPreAssessment, isContentAssessment, isAdaptiveLearning).enqueue(new Callback<List<ModelAssessmentQuestions>>() {
            @Override
            public void onResponse(Call<List<ModelAssessmentQuestions>> call, Response<List<ModelAssessmentQuestions>> response) {
                mProgressBar.setVisibility(View.GONE);
                // Any other status, a null body or an empty list shows a toast and closes the
                // screen.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    questionsList = response.body();
                    for (int i = 0; i < questionsList.size(); i++) {
                        // Numbers start at 1 for display, so the third question gets 3.
                        questionsList.get(i).setQuestionIndex(i + 1);
                    }
                    questionIndexAdapter = new MyQuestionIndexAdapter(AssessmentActivity.this, questionsList);
                    // Tapping a number jumps straight to that question.
                    questionIndexAdapter.setClickListener((modelAssessmentQuestions, position, view) -> {
                        currentQuestionIndex = position;
                        setupView();
                    });
                    my_recycler_view.setAdapter(questionIndexAdapter);
                    setupView();
                    // The time counts from when the questions are on screen; duration is in minutes.
                    CountdownTimerService.isFinished = false;
                    // The service gets milliseconds: duration 30 gives 30 * 60000 = 1800000.
                    startService(new Intent(AssessmentActivity.this, CountdownTimerService.class)
                            .putExtra("timeInMillis", duration * 60000));
                } else {
                    Toast.makeText(AssessmentActivity.this, R.string.noQuestions, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<ModelAssessmentQuestions>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // A failed fetch also closes the screen, so no assessment is shown without
                // questions.
                Toast.makeText(AssessmentActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Shows the question at currentQuestionIndex: number, type, text, media, its options or its
     * subjective answer box, and the state of the navigation and submit buttons.
     */
    private void setupView() {
        // Runs after every index change and needs questionsList and questionIndexAdapter already
        // set.
        ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
        for (int i = 0; i < questionsList.size(); i++) {
            // Exactly one question is flagged active, so the strip highlights only the current
            // one.
            questionsList.get(i).setActiveQuestion(i == currentQuestionIndex);
        }
        questionIndexAdapter.notifyDataSetChanged();
        my_recycler_view.scrollToPosition(currentQuestionIndex);

        // The third of ten questions shows "3/10" and "Q3.".
        mQuestionNumber.setText((currentQuestionIndex + 1) + "/" + questionsList.size());
        questionNo.setText("Q" + (currentQuestionIndex + 1) + ".");
        currentQuestionText = modelQuestions.getQuestionText();
        mQuestionText.setText(currentQuestionText);
        mediaContentPath = modelQuestions.getContentPath();

        // A null content type counts as plain text and falls through to the last branch.
        String contentType = modelQuestions.getContentType() == null ? "" : modelQuestions.getContentType();
        // Image questions: the image view is tappable and loads from the media URL, with the same
        // picture as placeholder and on error.
        if (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image")) {
            mLayoutMediaContent.setVisibility(View.VISIBLE);
            imageQuestion.setVisibility(View.VISIBLE);
            imageQuestion.setEnabled(true);
            mImgPlayAudioVideo.setVisibility(View.GONE);
            mVideoQuestionView.setVisibility(View.GONE);
            video_play.setVisibility(View.GONE);
            questionContentType.setText("Look at the Image and Answer");
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.category_placeholder)
                    .placeholder(R.mipmap.category_placeholder);
            Glide.with(this).load(mediaUrl(mediaContentPath)).apply(options).into(imageQuestion);
        } else if (contentType.equalsIgnoreCase("TextAudio")) {
            mLayoutMediaContent.setVisibility(View.VISIBLE);
            mVideoQuestionView.setVisibility(View.GONE);
            video_play.setVisibility(View.GONE);
            imageQuestion.setEnabled(false);
            imageQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ic_audio).into(imageQuestion);
            mImgPlayAudioVideo.setVisibility(View.VISIBLE);
            isAudio = true;
            questionContentType.setText("Listen Audio & Answer");
        } else if (contentType.equalsIgnoreCase("TextVideo")) {
            mLayoutMediaContent.setVisibility(View.VISIBLE);
            imageQuestion.setVisibility(View.GONE);
            mVideoQuestionView.setVisibility(View.VISIBLE);
            video_play.setVisibility(View.VISIBLE);
            mImgPlayAudioVideo.setVisibility(View.VISIBLE);
            isAudio = false;
            questionContentType.setText("Watch Video & Answer");
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.category_placeholder)
                    .placeholder(R.mipmap.category_placeholder);
            Glide.with(this).load(mediaUrl(mediaContentPath)).apply(options).into(mVideoQuestionView);
        } else {
            // Any other content type hides the media area and labels the question by the way it is
            // answered.
            mLayoutMediaContent.setVisibility(View.GONE);
            questionContentType.setText(isSubjective(modelQuestions) ? "Subjective" : "Objective");
        }

        if (isSubjective(modelQuestions)) {
            // Dropping the adapter clears the previous question's options from the list.
            mListOptions.setAdapter(null);
            mListOptions.setVisibility(View.GONE);
            subjectiveAssessment.setVisibility(View.VISIBLE);
            subjectivecountassessment.setVisibility(View.VISIBLE);
            // The answer can't grow past the question's limit; typing more is cut off there.
            subjectiveAssessment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(subjectiveLimit(modelQuestions))});
            // Restores the saved answer, or empty on a first visit; setText fires the watcher,
            // which stores the text and updates the answered mark.
            String answer = subjectiveAnswersList.containsKey(modelQuestions.getId()) ? subjectiveAnswersList.get(modelQuestions.getId()) : "";
            subjectiveAssessment.setText(answer);
            subjectivecountassessment.setText(answer.length() + "/" + subjectiveLimit(modelQuestions));
        } else {
            subjectiveAssessment.setVisibility(View.GONE);
            subjectivecountassessment.setVisibility(View.GONE);
            // Options are cached at first sight and kept, so later visits reuse the same objects
            // and their selections; a null list becomes an empty one.
            if (!questionWiseOptions.containsKey(modelQuestions.getId())) {
                questionWiseOptions.put(modelQuestions.getId(), modelQuestions.getOptionsList() == null
                        ? new ArrayList<>() : modelQuestions.getOptionsList());
            }
            mListOptions.setVisibility(View.VISIBLE);
            // A new adapter per visit, reading this question's cached list.
            mListOptions.setAdapter(new AdapterOptions(modelQuestions.getId()));
        }

        // Read-more appears when the text needs more lines than the view's maximum allows.
        if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        // Index 0 disables prev and the last index disables next; with one question both are
        // disabled and submit shows at once.
        isPrevDisabled = currentQuestionIndex == 0;
        isNextDisabled = currentQuestionIndex == questionsList.size() - 1;
        mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, isPrevDisabled ? R.drawable.ic_prev_disabled : R.drawable.ic_prev_enabled));
        mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, isNextDisabled ? R.drawable.ic_next_disabled : R.drawable.ic_next_enabled));
        // Submit is offered on the last question (at once when there is only one).
        mButtonSubmit.setVisibility(isNextDisabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Any of option type, question type or content type equal to "subjective", ignoring case,
     * makes the question subjective.
     */
    private boolean isSubjective(ModelAssessmentQuestions modelQuestions) {
        return "subjective".equalsIgnoreCase(modelQuestions.getOptionType())
                || "subjective".equalsIgnoreCase(modelQuestions.getQuestionType())
                || "subjective".equalsIgnoreCase(modelQuestions.getContentType());
    }

    /**
     * A limit of 0 or less falls back to the default, so 0 gives 500.
     */
    private int subjectiveLimit(ModelAssessmentQuestions modelQuestions) {
        return modelQuestions.getSubjectiveAnswerLimit() > 0 ? modelQuestions.getSubjectiveAnswerLimit() : DEFAULT_SUBJECTIVE_LIMIT;
    }

    /**
     * A question counts as answered when an option is selected or its typed answer is not blank;
     * the index strip shows it.
     */
    private void markAnswered(ModelAssessmentQuestions modelQuestions) {
        boolean answered = false;
        if (isSubjective(modelQuestions)) {
            String answer = subjectiveAnswersList.get(modelQuestions.getId());
            // Whitespace alone counts as unanswered, since "  " trims to empty.
            answered = answer != null && answer.trim().length() > 0;
        } else if (questionWiseOptions.containsKey(modelQuestions.getId())) {
            // Any one selected option is enough to mark the question answered.
            for (ModelOptions modelOptions : questionWiseOptions.get(modelQuestions.getId())) {
                answered = answered || modelOptions.isSelected();
            }
        }
        modelQuestions.setAnswered(answered);
        // Redraws the strip so the answered mark shows at once.
        questionIndexAdapter.notifyDataSetChanged();
    }

    /**
     * The path's leading slash is dropped before joining, so "/media/q1.png" gives
     * CONTENT_BASE_URL_WITHOUT_BLOB + "media/q1.png"; with blob storage the base is BASE_URL
     * followed by CONTENT_TRIM_BASE_URL.
     */
    private String mediaUrl(String path) {
        if (SessionStore.blobStorageStatus) {
            return ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(path, "/");
        }
        return ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(path, "/");
    }

    /**
     * Opens the media online from the same URL the thumbnail used; an error while launching is
     * swallowed and nothing opens.
     */
    private void openMedia(String type) {
        try {
            Intent intent = new Intent(AssessmentActivity.this, OpenMediaActivity.class);
            intent.putExtra("OnLinePath", mediaUrl(mediaContentPath));
            intent.putExtra("IsOnline", true);
            intent.putExtra("Type", type);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Timer broadcasts: a tick shows the time left as hours:minutes:seconds; the end submits the
     * answers as they stand.
     */
    private void updateGUI(Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() == null) {
            return;
        }
        // The presence of isFinished, not its value, marks the end of the time.
        if (intent.hasExtra("isFinished")) {
            timeExhausted();
        } else {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            // 3725000 ms shows "01:02:05": 1 hour, 62 minutes mod 60 = 2, and 3725 seconds mod 60
            // = 5.
            @SuppressLint("DefaultLocale") String timeLeft = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
            mQuestionTime.setText(timeLeft);
        }
    }

    private void timeExhausted() {
        Toast toast = Toast.makeText(AssessmentActivity.this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Submits whatever has been answered; submitAssessment returns at once when it already
        // posted or no questions were loaded.
        submitAssessment();
    }

    /**
     * One entry per question, in list order: the ids of its selected options, or its typed answer.
     * Questions never shown go with no answer.
     */
    private void submitAssessment() {
        // Stops a second post while one is running or done, and any call before the questions
        // arrived.
        if (isSubmitted || questionsList == null) {
            return;
        }
        ModelSubmitAssessment<ModelSubmitAssessmentOptions> modelSubmitAssessment = new ModelSubmitAssessment<>();
        // The id strings are parsed here; their "0" defaults give 0.
        modelSubmitAssessment.setCourseID(Integer.parseInt(courseID));
        modelSubmitAssessment.setModuleID(Integer.parseInt(moduleID));
        modelSubmitAssessment.setAssessmentSheetConfigID(Integer.parseInt(assessmentConfigurationID));
        modelSubmitAssessment.setPreAssessment(isPreAssessment);
        modelSubmitAssessment.setContentAssessment(isContentAssessment);
        modelSubmitAssessment.setAdaptiveLearning(isAdaptiveLearning);
        modelSubmitAssessment.setEvaluationBySME(isEvaluationBySME);

        List<ModelSubmitAssessmentOptions> questionDetailsList = new ArrayList<>();
        // Every question is sent in list order, answered or not.
        for (ModelAssessmentQuestions modelQuestions : questionsList) {
            ModelSubmitAssessmentOptions details = new ModelSubmitAssessmentOptions();
            details.setReferenceQuestionID(modelQuestions.getId());
            details.setOptionType(modelQuestions.getOptionType());
            // Sent even when empty, so an unanswered objective question goes with an empty id
            // list.
            List<Integer> optionIDs = new ArrayList<>();
            if (questionWiseOptions.containsKey(modelQuestions.getId())) {
                for (ModelOptions modelOptions : questionWiseOptions.get(modelQuestions.getId())) {
                    if (modelOptions.isSelected()) {
                        optionIDs.add(modelOptions.getAssessmentOptionID());
                    }
                }
            }
            details.setOptionAnswerId(optionIDs);
            // The typed answer is set only when one was stored for this question.
            if (subjectiveAnswersList.containsKey(modelQuestions.getId())) {
                details.setSelectedAnswer(subjectiveAnswersList.get(modelQuestions.getId()));
            }
            questionDetailsList.add(details);
        }
        modelSubmitAssessment.setaPIPostQuestionDetails(questionDetailsList);
        postAssessmentSubmit(modelSubmitAssessment);
    }

    private void postAssessmentSubmit(ModelSubmitAssessment<ModelSubmitAssessmentOptions> modelSubmitAssessment) {
        // Marked before the request, so an end of the time limit during the call cannot post
        // again.
        isSubmitted = true;
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        // The wait dialog cannot be cancelled, so the screen takes no input while the post runs.
        pDialog.setCancelable(false);
        pDialog.show();

        courseBaseAPIService.postAssessmentQuestion(access_token, modelSubmitAssessment).enqueue(new Callback<ModelPostAssessmentResponse>() {
            @Override
            public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    // The timer is stopped only once the server has taken the answers; after a
                    // failure it keeps running.
                    stopService(new Intent(AssessmentActivity.this, CountdownTimerService.class));
                    ModelPostAssessmentResponse modelPostAssessmentResponse = response.body();
                    Intent intent = new Intent(AssessmentActivity.this, AssessmentResultActivity.class);
                    intent.putExtra("assessmentResult", modelPostAssessmentResponse.getAssessmentResult());
                    intent.putExtra("postAssessmentStatus", modelPostAssessmentResponse.getPostAssessmentStatus());
                    intent.putExtra("marksObtained", modelPostAssessmentResponse.getMarksObtained());
                    intent.putExtra("totalMarks", modelPostAssessmentResponse.getTotalMarks());
                    // The attempt just submitted counts as used.
                    intent.putExtra("attempts", attempts - 1);
                    intent.putExtra("isEvaluationBySME", isEvaluationBySME);
                    intent.putExtra("IsAdaptive", isAdaptiveLearning);
                    intent.putExtra("courseID", courseID);
                    intent.putExtra("ModuleID", moduleID);
                    intent.putExtra("courseTitle", courseTitle);
                    intent.putExtra("moduleTitle", moduleTitle);
                    intent.putExtra("assessmentConfigurationID", assessmentConfigurationID);
                    intent.putExtra("IsPreAssessment", isPreAssessment);
                    intent.putExtra("IsContentAssessment", isContentAssessment);
                    startActivity(intent);
                    // finish removes this screen, so back from the results does not return to the
                    // questions.
                    finish();
                } else {
                    // Not taken: the learner can submit again.
                    isSubmitted = false;
                    Toast.makeText(AssessmentActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                pDialog.dismiss();
                // A failed post re-opens submitting, by the button or at the end of the time
                // limit.
                isSubmitted = false;
                Toast.makeText(AssessmentActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A single OK button; with closeScreen true it navigates up to the parent screen, otherwise it
     * only closes the alert.
     */
    private void showAlert(String title, String message, boolean closeScreen) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(title);
        modelAlertDialog.setAlertMsg(message);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                if (closeScreen) {
                    NavUtils.navigateUpFromSameTask(AssessmentActivity.this);
                }
            }
        });
        customAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the time ran out while this screen was away, no broadcast reached it: submit now.
        if (!CountdownTimerService.isFinished) {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
            registerReceiver(br, new IntentFilter(CountdownTimerService.COUNTDOWN_BR), Context.RECEIVER_NOT_EXPORTED);
        } else {
            timeExhausted();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws for a receiver that was never registered, as after onResume
        // took the finished branch; that exception is ignored.
        try {
            unregisterReceiver(br);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Leaving the screen by any route ends the timer service.
            stopService(new Intent(this, CountdownTimerService.class));
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * The options of one question, as radio buttons for "SingleSelection" and check boxes
     * otherwise; the choices are written onto the cached option objects.
     */
    private class AdapterOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelOptions> modelOptionsList;

        public AdapterOptions(int questionId) {
            // The list is the one cached in questionWiseOptions, so setupView must cache it before
            // building this adapter.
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Row views are reused, and the holder keeps their child views once looked up.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_options, parent, false);
                holder = new Holder();
                holder.checkOption = convertView.findViewById(R.id.checkOption);
                holder.radioOption = convertView.findViewById(R.id.radioOption);
                holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Reads the question on screen, so the adapter holds only while that question is
            // shown.
            final ModelAssessmentQuestions modelQuestions = questionsList.get(currentQuestionIndex);
            final ModelOptions modelOptions = modelOptionsList.get(position);
            final boolean singleSelection = "SingleSelection".equalsIgnoreCase(modelQuestions.getOptionType());

            // Only one of the check box and the radio button is visible; both get text and state
            // so that a reused row is right either way.
            holder.checkOption.setVisibility(singleSelection ? View.GONE : View.VISIBLE);
            holder.radioOption.setVisibility(singleSelection ? View.VISIBLE : View.GONE);
            holder.checkOption.setText(modelOptions.getOptionText());
            holder.radioOption.setText(modelOptions.getOptionText());
            holder.checkOption.setChecked(modelOptions.isSelected());
            holder.radioOption.setChecked(modelOptions.isSelected());

            View.OnClickListener onChoose = v -> {
                if (singleSelection) {
                    // Single selection makes only the tapped option selected; tapping the second
                    // of four leaves only index 1 selected.
                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        modelOptionsList.get(i).setSelected(i == position);
                    }
                } else {
                    // Multiple selection toggles only the tapped option.
                    modelOptions.setSelected(!modelOptions.isSelected());
                }
                markAnswered(modelQuestions);
                // Redraws the rows so the other radio buttons show as unchecked.
                notifyDataSetChanged();
            };
            holder.radioOption.setOnClickListener(onChoose);
            holder.checkOption.setOnClickListener(onChoose);
            return convertView;
        }

        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }
}
