/*
 * Runs a timed quiz screen. After the user accepts a warning dialog and a connectivity check, it
 * fetches the question list for the intent's course ID, shows one question at a time with
 * prev/next arrows, and starts a countdown service whose broadcasts update a clock label. Option
 * selections are kept in a map keyed by question ID: the inner list adapter changes the selected
 * state of those option objects, and submitAdaptive later reads them to build the submission.
 * Submission comes either from the confirm dialog behind the submit button or from the countdown
 * finishing (unless isAdaptiveLearning is set), and a reply with a body opens the result screen
 * and closes this one. The receiver is registered in onResume and unregistered in onPause/onStop,
 * and the service is stopped in onDestroy.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAdaptiveOption;
import com.zennenor.eshiksha.model.ModelAdaptiveQuestion;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelPostAssessmentResponse;
import com.zennenor.eshiksha.model.ModelSubmitAdaptiveAssessment;
import com.zennenor.eshiksha.model.ModelSubmitAdaptiveOption;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.CountdownTimerService;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adaptive Assessment screen
 */
public class AdaptiveAssessmentActivity extends ActivityBase {

    /**
     * Set to false when the countdown reports time is up, either in updateGUI or in onResume, and
     * set to true on each tick broadcast.
     */
    boolean TimeRemains = true;
    boolean timerStarted = false;
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.mListOptions)
    ListView mListOptions;
    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.mQuestionTime)
    AppCompatTextView mQuestionTime;
    @BindView(R.id.mButtonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.mButtonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.mButtonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    private CountDownTimer timer;
    /**
     * Questions from the server in display order. This stays null until getAdaptiveQuestion
     * receives a body, and setupView, submitAdaptive and the adapter all index into it.
     */
    private List<ModelAdaptiveQuestion> adaptiveQuestionList;
    /**
     * Built in onCreate as the token type, a space, then the access token; for example, type "T"
     * and token "x" give "T x". It is sent with both the fetch and the submit.
     */
    private String access_token;
    private APIInterface courseBaseAPIService;
    /**
     * Options per question ID. setupView stores a question's own option list only on the first
     * visit, so selections the adapter writes into those objects survive prev/next navigation and
     * are read back by submitAdaptive. A question that was never shown has no entry.
     */
    private HashMap<Integer, List<ModelAdaptiveOption>> adaptiveQquestionWiseOptions = new HashMap<>();
    /**
     * Zero-based index into adaptiveQuestionList. Only the arrow handlers change it, and the
     * disabled flags set by setupView keep it between 0 and size-1.
     */
    private int currentQuestionIndex = 0;
    /**
     * setupView sets the two disabled flags from the current index, and the arrow handlers ignore
     * taps while the matching flag is true. isCancelled is set when the opening warning is
     * declined.
     */
    private boolean isPrevDisabled = false, isNextDisabled = false, isCancelled = false;
    /**
     * Read from intent extras in onCreate, with "0" when a key is absent. Of these three, only
     * courseID is sent with the question fetch.
     */
    private String assessmentConfigurationID, courseID, moduleID;
    /**
     * attempts is passed to the result screen less one. duration is in minutes: times 60000 it
     * gives the countdown length in ms, so 30 becomes 1,800,000.
     */
    private int attempts, duration;
    /**
     * Read from boolean extras, false when absent. Only isAdaptiveLearning is consulted here: when
     * it is true, running out of time shows the toast but does not auto-submit.
     */
    private boolean isPreAssessment, isContentAssessment, isAdaptiveLearning;

    /**
     * Receives the countdown service's broadcasts while registered (from onResume until onPause or
     * onStop) and passes each one to updateGUI on the main thread.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };

    /**
     * This fetches the questions for courseID. On a response with a body the first question is shown and the
     * countdown service is started.
     */
    private void getAdaptiveQuestion() {
        Call<List<ModelAdaptiveQuestion>> adaptiveQuestionCall = courseBaseAPIService.getAdaptiveQuestion(access_token, courseID);
        adaptiveQuestionCall.enqueue(new Callback<List<ModelAdaptiveQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelAdaptiveQuestion>> call, Response<List<ModelAdaptiveQuestion>> response) {
                // The spinner is hidden before the body check, so it also goes away when the reply
                // carries no questions.
                mProgressBar.setVisibility(View.GONE);
                // A response without a body, such as an error status, shows nothing and does not
                // start the countdown.
                if (response != null && response.body() != null) {
                    adaptiveQuestionList = response.body();
                    setupView();
                    // Clear the shared finished flag before the service starts, so a stale true
                    // cannot send a later onResume down the time-up path.
                    CountdownTimerService.isFinished = false;
                    // The service receives the full duration in ms; for example, 45 minutes gives
                    // 2,700,000.
                    startService(new Intent(AdaptiveAssessmentActivity.this, CountdownTimerService.class).putExtra("timeInMillis", duration * 60000));
                }
            }

            @Override
            public void onFailure(Call<List<ModelAdaptiveQuestion>> call, Throwable t) {
                // On a network failure only the spinner is hidden; no question is shown and the
                // countdown is not started.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the built answers with the access token. A reply with a body opens
     * AssessmentResultActivity with the result fields and finishes this screen. A reply without a
     * body, or a failure, only hides the progress bar and leaves the user here.
     */
    private void postAdaptiveAssessmentSubmit(final ModelSubmitAdaptiveAssessment password) {
        // The section is overwritten to "objective" on every call, whatever the caller set.
        password.setSection("objective");
        Call<ModelPostAssessmentResponse> adaptiveSubmitCall = courseBaseAPIService.postAdaptiveQuestionOption(access_token, password);
        adaptiveSubmitCall.enqueue(new Callback<ModelPostAssessmentResponse>() {
            @Override
            public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    ModelPostAssessmentResponse modelPostAssessmentResponse = response.body();
                    Intent intent = new Intent(AdaptiveAssessmentActivity.this, AssessmentResultActivity.class);
                    intent.putExtra("assessmentResult", modelPostAssessmentResponse.getAssessmentResult());
                    intent.putExtra("postAssessmentStatus", modelPostAssessmentResponse.getPostAssessmentStatus());
                    intent.putExtra("marksObtained", modelPostAssessmentResponse.getMarksObtained());
                    intent.putExtra("totalMarks", modelPostAssessmentResponse.getTotalMarks());
                    // The result screen receives the attempt count less one; for example, 3 passed
                    // in becomes 2.
                    intent.putExtra("attempts", attempts - 1);
                    intent.putExtra("IsAdaptive", true);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, and onDestroy then
                    // stops the countdown service.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Renders the question at currentQuestionIndex: the counter label, the question text, a fresh
     * adapter over that question's stored options, and the state of the arrows and the submit
     * button. Any exception, such as an index out of range or a list not yet fetched, is caught
     * and ignored, so the previous display stays as it was.
     */
    private void setupView() {
        try {
            ModelAdaptiveQuestion modelAdaptiveQuestions = adaptiveQuestionList.get(currentQuestionIndex);
            int currentCount = currentQuestionIndex + 1;
            int totalCount = adaptiveQuestionList.size();

            // Counter shown as one-based position over total; for example, index 2 of 5 questions
            // shows "3/5".
            mQuestionNumber.setText(currentCount + "/" + totalCount);
            mQuestionText.setText(modelAdaptiveQuestions.getQuestionText());
            // Only the first visit stores the option list. Later visits reuse the same list
            // object, so choices made earlier are still marked.
            if (!adaptiveQquestionWiseOptions.containsKey(modelAdaptiveQuestions.getId())) {
                adaptiveQquestionWiseOptions.put(modelAdaptiveQuestions.getId(), modelAdaptiveQuestions.getaPIassessmentOptions());
            }

            // A new adapter is built on every render so the list binds to this question's options.
            AdapterOptions adapterOptions = new AdapterOptions(modelAdaptiveQuestions.getId());
            mListOptions.setAdapter(adapterOptions);

            mProgressBar.setVisibility(View.GONE);

            // With a single question both arrows are off and submit shows. Otherwise the first
            // question disables prev, the last disables next and shows submit, and middle
            // questions enable both arrows. Submit is therefore visible only on the last question.
            if (adaptiveQuestionList.size() == 1) {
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
                } else if (currentQuestionIndex == adaptiveQuestionList.size() - 1) {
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one submission entry per fetched question, in list order. A question with stored
     * options (shown at least once) gets its ID, option type, course, module and the IDs of
     * options marked selected; for example, options 11, 12 and 13 with 12 and 13 chosen give [12,
     * 13]. Any exception is caught and nothing is sent.
     */
    private void submitAdaptive() {
        try {
            ModelSubmitAdaptiveAssessment<ModelSubmitAdaptiveOption> modelPostQuestionDetails = new ModelSubmitAdaptiveAssessment<>();
            List<ModelSubmitAdaptiveOption> qList = new ArrayList<>();
            for (int i = 0; i < adaptiveQuestionList.size(); i++) {
                ModelAdaptiveQuestion modelQuestions = adaptiveQuestionList.get(i);
                ModelSubmitAdaptiveOption modelSubmitAdaptiveOption = new ModelSubmitAdaptiveOption<Integer>();
                // A question never shown through setupView has no map entry, so a blank entry with
                // no fields set is still added for it.
                if (adaptiveQquestionWiseOptions.containsKey(modelQuestions.getId())) {
                    modelSubmitAdaptiveOption.setReferenceQuestionID(modelQuestions.getId());
                    modelSubmitAdaptiveOption.setOptionType(modelQuestions.getOptionType());
                    modelSubmitAdaptiveOption.setCourseId(modelQuestions.getCourseId());
                    modelSubmitAdaptiveOption.setModuleId(modelQuestions.getModuleId());
                    List<ModelAdaptiveOption> optionsList = adaptiveQquestionWiseOptions.get(modelQuestions.getId());
                    List<Integer> optionIDs = new ArrayList<Integer>();
                    // A question with nothing selected gets an empty ID list rather than being
                    // skipped.
                    for (int j = 0; j < optionsList.size(); j++) {
                        ModelAdaptiveOption modelAdaptiveOption = optionsList.get(j);
                        if (modelAdaptiveOption.isSelected()) {
                            optionIDs.add(modelAdaptiveOption.getAssessmentOptionID());
                        }
                    }
                    modelSubmitAdaptiveOption.setOptionAnswerId(optionIDs);
                }
                qList.add(modelSubmitAdaptiveOption);
            }
            modelPostQuestionDetails.setaPIPostQuestionDetails(qList);
            LogPrint.e("adaptive submit", "exxex");
            postAdaptiveAssessmentSubmit(modelPostQuestionDetails);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Handles one broadcast from the countdown service. An intent with an isFinished extra means
     * time is up: a toast shows and, unless isAdaptiveLearning is set, the answers are submitted.
     * Any other intent carries the remaining ms under "countdown", which is shown as a clock.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.hasExtra("isFinished")) {
                Toast toast = Toast.makeText(AdaptiveAssessmentActivity.this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                TimeRemains = false;
                timerStarted = false;
                if (!isAdaptiveLearning) {
                    submitAdaptive();
                }
            } else {
                // A missing extra reads as 0, which is shown as 00:00:00.
                long millisUntilFinished = intent.getLongExtra("countdown", 0);

                // Hours are not wrapped, while minutes and seconds take remainders. For example,
                // 3,725,000 ms is 1 hour, 62 minutes % 60 = 2 and 3725 seconds % 60 = 5, shown as
                // "01:02:05".
                @SuppressLint("DefaultLocale") String secondsLeft = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));

                mQuestionTime.setText(secondsLeft);
                TimeRemains = true;
                timerStarted = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adaptive_assessment);
        // When the static flag is set, FLAG_SECURE blocks screenshots and screen recording of this
        // window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);

        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly here; each absent key then falls back to "0" or 0.
        if (getIntent().getExtras().containsKey("assessmentConfigurationID")) {
            assessmentConfigurationID = getIntent().getExtras().getString("assessmentConfigurationID");
        } else {
            assessmentConfigurationID = "0";
        }

        if (getIntent().getExtras().containsKey("courseID")) {
            courseID = getIntent().getExtras().getString("courseID");
        } else {
            courseID = "0";
        }

        if (getIntent().getExtras().containsKey("moduleID")) {
            moduleID = getIntent().getExtras().getString("moduleID");
        } else {
            moduleID = "0";
        }

        if (getIntent().getExtras().containsKey("attempts")) {
            attempts = getIntent().getExtras().getInt("attempts");
        } else {
            attempts = 0;
        }

        if (getIntent().getExtras().containsKey("duration")) {
            duration = getIntent().getExtras().getInt("duration");
        } else {
            duration = 0;
        }

        // Reset the shared flag here as well, because onResume runs right after onCreate and would
        // otherwise see a finished state left over from an earlier run.
        CountdownTimerService.isFinished = false;
        isPreAssessment = getIntent().getExtras().containsKey("isPreAssessment") && getIntent().getExtras().getBoolean("isPreAssessment");
        isContentAssessment = getIntent().getExtras().containsKey("isContentAssessment") && getIntent().getExtras().getBoolean("isContentAssessment");
        isAdaptiveLearning = getIntent().getExtras().containsKey("isAdaptiveLearning") && getIntent().getExtras().getBoolean("isAdaptiveLearning");

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // SessionStore.modelLoginResponse must already hold a login response before this screen
        // opens.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // Warning dialog shown on open. Nothing is fetched and no countdown starts until the user
        // presses OK.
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

        final CustomAlertDialog customAlertDialog;
        customAlertDialog = new CustomAlertDialog(AdaptiveAssessmentActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // OK checks connectivity first. Without a connection, a second dialog appears
                // whose OK closes every activity in the task through finishAffinity, not just this
                // screen.
                if (Connectivity.isConnected(AdaptiveAssessmentActivity.this)) {
                    getAdaptiveQuestion();
                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AdaptiveAssessmentActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            ActivityCompat.finishAffinity(AdaptiveAssessmentActivity.this);
                        }
                    });
                    customAlertDialog.show();
                }
            }
        });
        // Cancel closes the screen without fetching. The countdown service is started only after a
        // successful fetch, so none is running on this path.
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                isCancelled = true;
                finish();
            }
        });
        customAlertDialog.show();

        // Each arrow moves one question. The disabled flags set by setupView stop the index from
        // leaving the list.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPrevDisabled) {
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNextDisabled) {
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });

        // Online, a confirm dialog appears: Yes calls submitAdaptive and No only closes the
        // dialog. Offline, a notice is shown and the user stays on the current question.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(AdaptiveAssessmentActivity.this)) {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(true);
                    modelAlertDialog.setInfo(true);
                    modelAlertDialog.setAlertTitle("");
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.submitAssessmentAlert));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AdaptiveAssessmentActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            submitAdaptive();
                        }
                    });
                    customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();

                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AdaptiveAssessmentActivity.this, modelAlertDialog);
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
            }
        });
    }

    /**
     * Stops the countdown so it no longer broadcasts after the screen is gone. Errors such as the
     * service never having started are ignored.
     */
    @Override
    public void onDestroy() {
        try {
            stopService(new Intent(this, CountdownTimerService.class));
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * The receiver is unregistered in both onPause and onStop. The second call throws
     * IllegalArgumentException because the receiver is already unregistered, and the catch absorbs
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(br);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the service's shared flag already reads true, no receiver is registered and the
        // time-up handling runs here, matching what updateGUI does for a finished broadcast.
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching the receiver.
        if (!CountdownTimerService.isFinished) {
            registerReceiver(br, new IntentFilter("com.zennenor.eshiksha.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            Toast toast = Toast.makeText(AdaptiveAssessmentActivity.this, getResources().getString(R.string.timeExhausted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            TimeRemains = false;
            timerStarted = false;
            if (!isAdaptiveLearning) {
                submitAdaptive();
            }
        }
    }

    @Override
    public void onStop() {
        try {
            // This pairs with onPause: whichever of the two runs second hits an unregistered
            // receiver, and the exception is ignored.
            unregisterReceiver(br);
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    /**
     * List adapter over one question's option list, taken from the shared map when it is built. It
     * changes the selected state of those same option objects, which is how the user's choices
     * reach submitAdaptive.
     */
    private class AdapterOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelAdaptiveOption> modelAdaptiveOptionsList;

        /**
         * quesID must already be a key in the map, which setupView ensures before building the
         * adapter; otherwise the list is null and getCount fails.
         */
        public AdapterOptions(int quesID) {
            modelAdaptiveOptionsList = adaptiveQquestionWiseOptions.get(quesID);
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
            // The row position doubles as the item ID because options carry no other ID used here.
            return position;
        }

        /**
         * Inflates a row or reuses a recycled one. It shows a radio button for "SingleSelection"
         * questions (matched case-insensitively) and a checkbox for any other type, then sets both
         * controls from the option's selected flag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new Holder is made on every call, but it is replaced by the tagged one when a row
            // is recycled.
            Holder viewHolder = new Holder();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_options, parent, false);
                viewHolder.checkOption = (AppCompatCheckBox) convertView.findViewById(R.id.checkOption);
                viewHolder.radioOption = (AppCompatRadioButton) convertView.findViewById(R.id.radioOption);
                viewHolder.cardContainer = (CardView) convertView.findViewById(R.id.cardContainer);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Holder) convertView.getTag();
            }

            // Reads the current question, not the ID the adapter was built with. setupView builds
            // a new adapter on every index change, so the two match.
            final ModelAdaptiveQuestion modelQuestions = adaptiveQuestionList.get(currentQuestionIndex);
            final ModelAdaptiveOption modelAdaptiveOption = modelAdaptiveOptionsList.get(position);

            if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                viewHolder.checkOption.setVisibility(View.GONE);
                viewHolder.radioOption.setVisibility(View.VISIBLE);
                viewHolder.radioOption.setText(modelAdaptiveOption.getOptionText());
            } else {
                viewHolder.checkOption.setVisibility(View.VISIBLE);
                viewHolder.radioOption.setVisibility(View.GONE);
                viewHolder.checkOption.setText(modelAdaptiveOption.getOptionText());
            }

            // Both controls are set because rows are recycled and the hidden one may be shown for
            // a later item.
            if (modelAdaptiveOption.isSelected()) {
                viewHolder.checkOption.setChecked(true);
                viewHolder.radioOption.setChecked(true);
            } else {
                viewHolder.checkOption.setChecked(false);
                viewHolder.radioOption.setChecked(false);
            }

            // For single selection, the tapped option is selected and all others are cleared; for
            // example, tapping position 2 of 4 leaves only index 2 true. For other types, the
            // tapped option is toggled. Each option is removed and re-added at its own index, so
            // the order does not change, and notifyDataSetChanged then redraws the rows from the
            // flags.
            viewHolder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelAdaptiveOption modelAdaptiveOption = modelAdaptiveOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                            ModelAdaptiveOption modelAdaptiveOption1 = modelAdaptiveOptionsList.get(i);
                            if (i == position) {
                                modelAdaptiveOption1.setSelected(true);
                            } else {
                                modelAdaptiveOption1.setSelected(false);
                            }
                            modelAdaptiveOptionsList.remove(i);
                            modelAdaptiveOptionsList.add(i, modelAdaptiveOption1);
                        }
                    } else {
                        if (modelAdaptiveOption.isSelected()) {
                            modelAdaptiveOption.setSelected(false);
                        } else {
                            modelAdaptiveOption.setSelected(true);
                        }
                        modelAdaptiveOptionsList.remove(position);
                        modelAdaptiveOptionsList.add(position, modelAdaptiveOption);
                    }
                    notifyDataSetChanged();
                }
            });

            // Same logic as the radio listener, attached to the checkbox shown for multi-selection
            // questions, so a tap on either control updates the option the same way.
            viewHolder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelAdaptiveOption modelAdaptiveOption = modelAdaptiveOptionsList.get(position);
                    if (modelQuestions.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                            ModelAdaptiveOption modelAdaptiveOption1 = modelAdaptiveOptionsList.get(i);
                            if (i == position) {
                                modelAdaptiveOption1.setSelected(true);
                            } else {
                                modelAdaptiveOption1.setSelected(false);
                            }
                            modelAdaptiveOptionsList.remove(i);
                            modelAdaptiveOptionsList.add(i, modelAdaptiveOption1);
                        }
                    } else {
                        if (modelAdaptiveOption.isSelected()) {
                            modelAdaptiveOption.setSelected(false);
                        } else {
                            modelAdaptiveOption.setSelected(true);
                        }
                        modelAdaptiveOptionsList.remove(position);
                        modelAdaptiveOptionsList.add(position, modelAdaptiveOption);
                    }
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Row views cached in each row's tag so recycled rows skip the findViewById lookups.
         */
        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }
}
