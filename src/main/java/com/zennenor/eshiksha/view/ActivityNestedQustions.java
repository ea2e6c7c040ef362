/*
 * Runs a timed, branching survey one question at a time. The activity first loads the survey's
 * average respond time, then its root question and options, and starts CountdownTimerService with
 * that time. Picking an option records the answer in questionWiseAnswer and sets nextQuestionID,
 * which the Next button fetches; when a question's first option has a next id of 0, Submit
 * replaces Next. The service reports through a broadcast receiver that is registered in onResume
 * and unregistered in onPause, and a finish signal submits whatever answers exist. A successful
 * submit swaps the question layouts for a success panel and stops the timer.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelNestedSurveyOptions;
import com.zennenor.eshiksha.model.ModelNestedSurveyQuestion;
import com.zennenor.eshiksha.model.ModelNestedSurveyResultDetail;
import com.zennenor.eshiksha.model.ModelRequestNestedSurvey;
import com.zennenor.eshiksha.model.ModelSurvey;
import com.zennenor.eshiksha.model.ModelSurveyQuestion;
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
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared state lives in fields that are read and written by the Retrofit callbacks, the option
 * adapter and the countdown receiver; Retrofit on Android delivers callbacks on the main thread,
 * so these touches do not overlap.
 */
public class ActivityNestedQustions extends ActivityBase {
    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.mQuestionTime)
    AppCompatTextView mQuestionTime;
    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.mListOptions)
    ListView mListOptions;
    @BindView(R.id.mButtonNext)
    AppCompatButton mButtonNext;
    @BindView(R.id.mButtonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.layoutOptions)
    RelativeLayout layoutOptions;
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layoutQuestions)
    RelativeLayout layoutQuestions;
    @BindView(R.id.layoutSurveySuccess)
    RelativeLayout layoutSurveySuccess;
    @BindView(R.id.btnBackToSurvey)
    AppCompatButton btnBackToSurvey;

    /**
     * Read from the "ModelSurvey" intent extra; its id drives getSurvey and the submit payload,
     * while its LcmsId drives the root question and option requests.
     */
    private ModelSurvey modelSurvey;
    private List<ModelNestedSurveyOptions> nestedSurveyOptionsList;
    private APIInterface courseBaseService;
    private String access_token;
    private List<ModelNestedSurveyOptions> nestedSurveyQuestionsList;

    /**
     * Next id of the most recently clicked option, with 0 meaning no choice yet; it is not reset
     * when a new question loads, so it keeps the last clicked option's value until another option
     * is clicked.
     */
    private int nextQuestionID = 0;
    /**
     * Shown and then incremented in setupView, so the root question is labelled 1, the next one 2,
     * and so on.
     */
    private int currentQuestionIndex = 1;
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * Maps question id to selected option id; re-selecting on the same question overwrites the
     * entry, so each question appears at most once in the submitted payload.
     */
    private HashMap<Integer, Integer> questionWiseAnswer = new HashMap<>();
    private List<ModelNestedSurveyQuestion> nestedRootQuestionList;
    /**
     * Keyed by option id rather than question id: the clicked option is put as true and its
     * siblings are removed, in the adapter's click handler.
     */
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    private ProgressDialog pDialog;
    private ModelSurveyQuestion modelNormalSurveyQuestion;
    private ModelNestedSurveyQuestion nestedSurveyQuestion;
    private ModelNestedSurveyQuestion modelNestedSurveyQuestion;
    /**
     * Minutes, taken from the first element of the getSurvey response and converted to
     * milliseconds when the timer starts.
     */
    private int averageRespondTime;
    boolean TimeRemains = true;
    /**
     * Becomes true only after a successful submit response and keeps onResume from submitting
     * again once the timer has finished.
     */
    private boolean surveySubmitted = false;
    boolean timerStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nested_qustions);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(this);

        try {
            // Builds the header as type, a space, then the token, e.g. "Bearer abc". Any exception
            // is swallowed, so access_token and courseBaseService stay null if this step fails.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            mQuestionText.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // getExtras() must be non-null here. isFinished is reset so that a finished flag left over
        // from an earlier survey does not make onResume submit at once.
        modelSurvey = getIntent().getExtras().getParcelable("ModelSurvey");
        CountdownTimerService.isFinished = false;

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        if (Connectivity.isConnected(this)) {
            // getSurveyManagement fetches the root question once the average respond time has come
            // back, so the timer starts with the right time.
            getSurveyManagement();
        } else {
            showNoNetworkDialog();
        }

        // A value of 0 means no option has been picked; an option whose next id is 0 leaves Next
        // hidden, because setupView shows Submit for such questions.
        mButtonNext.setOnClickListener(v -> {
            try {
                if (nextQuestionID == 0) {
                    Toast.makeText(this, "Select any of the option and press Next", Toast.LENGTH_SHORT).show();
                } else {
                    getNextSurveyQuestion(modelSurvey, nextQuestionID);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // Sends only the answers collected so far, through the same path the timer's finish signal
        // uses.
        mButtonSubmit.setOnClickListener(v -> {
            submitSurveyBody();
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering fails if onPause or submitSurvey has already unregistered the receiver.
        // The service is stopped first, so the catch does not skip stopping it.
        try {
            stopService(new Intent(this, CountdownTimerService.class));
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed. Broadcasts sent while paused are lost, which is why onResume
            // checks isFinished.
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
        }
        super.onPause();
    }

    /***
     * Fetch Data From CountDownTimer Background Service
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogPrint.i("TAG", "Service Running");
            // Every broadcast on the countdown action goes to updateGUI, which tells a tick from
            // the finish signal.
            updateGUI(intent);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!CountdownTimerService.isFinished) {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
                registerReceiver(countdownReceiver, new IntentFilter("com.zennenor.eshiksha.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
            } else if (!surveySubmitted) {
                // The countdown finished while the activity was paused, so no broadcast reached
                // it. The survey is submitted here once, and the receiver is left unregistered.
                TimeRemains = false;
                timerStarted = false;
                submitSurveyBody();
            }
        } catch (Exception e) {
        }
    }

    /***
     * Set data into UI Components using data from CountdownTimerService Service
     *
     * @param intent
     */
    private void updateGUI(Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() != null) {
            // The mere presence of the "isFinished" key, whatever its value, ends the survey and
            // submits it.
            if (intent.hasExtra("isFinished")) {
                TimeRemains = false;
                timerStarted = false;
                submitSurveyBody();
            } else {
                // A missing "countdown" extra reads as 0 and shows "00:00:00".
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                // Hours, then minutes mod 60, then seconds mod 60; e.g. 3725000 ms gives 1 h, 62 %
                // 60 = 2 min and 3725 % 60 = 5 s, shown as "01:02:05".
                String text = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                mQuestionTime.setText(text);
                LogPrint.i("Countdown Service", "Time Elapsed--> " + text);
                TimeRemains = true;
                timerStarted = true;
            }
        }
    }

    /***
     * Set Each mQuestion in Map and Make Payload for Submitting Survey to Server
     */
    private void submitSurveyBody() {
        try {
            ModelRequestNestedSurvey requestNestedSurvey = new ModelRequestNestedSurvey();
            List<ModelNestedSurveyResultDetail> apiNestedSurveyResultDetails = new ArrayList<>();
            requestNestedSurvey.setSurveyId(modelSurvey.getId());

            // One result detail per map entry; an empty map yields an empty detail list, which is
            // still submitted.
            for (int i = 0; i < questionWiseAnswer.size(); i++) {
                ModelNestedSurveyResultDetail apiNestedSurveyResultDetail = new ModelNestedSurveyResultDetail();

                LogPrint.i("TAG", "--> " + questionWiseAnswer.toString());
                // For a map that is not modified in between, keySet and values iterate in the same
                // order, so index i in both lists refers to the same question and answer.
                List<Integer> keysList = questionWiseAnswer.keySet().stream().collect(Collectors.toList());
                List<Integer> valuesList = questionWiseAnswer.values().stream().collect(Collectors.toList());

                apiNestedSurveyResultDetail.setSurveyQuestionId(keysList.get(i));
                apiNestedSurveyResultDetail.setSurveyOptionId(valuesList.get(i));

                apiNestedSurveyResultDetails.add(apiNestedSurveyResultDetail);
            }

            // Any exception up to here, such as a null modelSurvey, is swallowed and nothing is
            // sent.
            requestNestedSurvey.setApiNestedSurveyResultDetail(apiNestedSurveyResultDetails);
            submitSurvey(requestNestedSurvey);
        } catch (Exception e) {
        }
    }

    private void getSurveyManagement() {
        // On failure, a non-200 code, or an empty body, where get(0) throws into the catch, the
        // activity shows a toast and closes itself.
        courseBaseService.getSurvey(access_token, modelSurvey.getId())
                .enqueue(new Callback<List<ModelSurveyQuestion>>() {
                    @Override
                    public void onFailure(Call<List<ModelSurveyQuestion>> call, Throwable t) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(ActivityNestedQustions.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                        ActivityNestedQustions.this.finish();
                    }

                    @Override
                    public void onResponse(Call<List<ModelSurveyQuestion>> call, Response<List<ModelSurveyQuestion>> response) {
                        try {
                            if (response.code() == 200) {
                                // Only the first element is read; its average respond time applies
                                // to the whole survey.
                                modelNormalSurveyQuestion = response.body().get(0);
                                averageRespondTime = modelNormalSurveyQuestion.getAverageRespondTime();
                                LogPrint.i("TAG", "Avg Response Time--> " + averageRespondTime);

                                getSurveyRootQuestion(modelSurvey);
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(ActivityNestedQustions.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                                ActivityNestedQustions.this.finish();
                            }
                        } catch (Exception e) {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityNestedQustions.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                            ActivityNestedQustions.this.finish();
                            e.getLocalizedMessage();
                        }
                    }
                });
    }

    /***
     * @param modelSurvey
     */
    private void getSurveyRootQuestion(ModelSurvey modelSurvey) {
        // Requested by the survey's LcmsId, not its id.
        courseBaseService.getRootQuestion(access_token, modelSurvey.getLcmsId())
                .enqueue(new Callback<List<ModelNestedSurveyQuestion>>() {
                    @Override
                    public void onFailure(Call<List<ModelNestedSurveyQuestion>> call, Throwable t) {
                        // A failure only logs, so the screen stays without a question and no timer
                        // starts.
                        LogPrint.e("TAG", "--> " + t.toString());
                    }

                    @Override
                    public void onResponse(Call<List<ModelNestedSurveyQuestion>> call, Response<List<ModelNestedSurveyQuestion>> response) {
                        try {
                            mProgressBar.setVisibility(View.GONE);
                            // A non-200 code or an empty list likewise leaves the screen empty
                            // with no timer.
                            if (response.code() == 200 && response.body().size() > 0) {
                                modelNestedSurveyQuestion = response.body().get(0);
                                // Options are requested before the timer starts, but the two run
                                // independently, so the countdown may begin before the options are
                                // shown.
                                getNestedSurveyOptions(modelSurvey, modelNestedSurveyQuestion);

                                // Cleared again just before starting, so a stale true from an
                                // earlier run cannot be read as this run's finish.
                                CountdownTimerService.isFinished = false;
                                Intent intent = new Intent(ActivityNestedQustions.this, CountdownTimerService.class);
                                // averageRespondTime is taken as minutes and converted to
                                // milliseconds, e.g. 5 -> 5 * 60 * 1000 = 300000.
                                intent.putExtra("timeInMillis", (averageRespondTime * 60) * 1000);
                                // Under the platform's foreground-service rule, the service is
                                // expected to call startForeground soon after this start.
                                startForegroundService(intent);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }

                });
    }

    /***
     * @param nestedSurveyQuestion
     */
    private void getNestedSurveyOptions(ModelSurvey modelSurvey, ModelNestedSurveyQuestion nestedSurveyQuestion) {
        // Used for both the root question and every later question; a null body is ignored and a
        // failure only logs.
        courseBaseService.getNestedSurveyOptions(access_token, modelSurvey.getLcmsId(), nestedSurveyQuestion.getQuestionId())
                .enqueue(new Callback<List<ModelNestedSurveyOptions>>() {
                    @Override
                    public void onFailure(Call<List<ModelNestedSurveyOptions>> call, Throwable t) {
                        LogPrint.e("TAG", "--> " + t.toString());
                    }

                    @Override
                    public void onResponse(Call<List<ModelNestedSurveyOptions>> call, Response<List<ModelNestedSurveyOptions>> response) {
                        try {
                            mProgressBar.setVisibility(View.GONE);
                            if (response.body() != null) {
                                nestedSurveyOptionsList = response.body();
                                setupView(nestedSurveyOptionsList, nestedSurveyQuestion);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                });
    }

    /***
     * @param modelSurvey
     * @param nextQuestionID
     */
    private void getNextSurveyQuestion(ModelSurvey modelSurvey, int nextQuestionID) {
        // Looks the question up by its id alone; the survey is passed through only so the options
        // request can use its LcmsId.
        courseBaseService.getSurveyQuestionById(access_token, nextQuestionID)
                .enqueue(new Callback<ModelNestedSurveyQuestion>() {
                    @Override
                    public void onFailure(Call<ModelNestedSurveyQuestion> call, Throwable t) {
                        LogPrint.e("TAG", "--> " + t.toString());
                    }

                    @Override
                    public void onResponse(Call<ModelNestedSurveyQuestion> call, Response<ModelNestedSurveyQuestion> response) {
                        try {
                            mProgressBar.setVisibility(View.GONE);
                            // A non-200 code or a null body leaves the current question on screen.
                            if (response.code() == 200 && response.body() != null) {
                                nestedSurveyQuestion = response.body();
                                getNestedSurveyOptions(modelSurvey, nestedSurveyQuestion);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                });
    }

    /**
     * @param modelQuestionOptionsList
     * @param modelQuestion
     */
    void setupView(List<ModelNestedSurveyOptions> modelQuestionOptionsList, ModelNestedSurveyQuestion modelQuestion) {
        // Post-increment shows the current value, then advances it, e.g. 1 is shown and the field
        // becomes 2.
        mQuestionNumber.setText(String.valueOf(currentQuestionIndex++));
        mQuestionText.setText(modelQuestion.getQuestion());

        // A fresh adapter per question, so selection flags live on this question's option objects
        // and earlier questions' rows are discarded.
        AdapterOptions adapterOptions = new AdapterOptions(modelQuestion.getQuestionId(), modelQuestionOptionsList);
        mListOptions.setAdapter(adapterOptions);

        mListOptions.setVisibility(View.VISIBLE);

        // Whether the survey ends here is judged by the first option alone. An empty options list
        // makes get(0) throw; the caller's catch swallows it after the text and list have already
        // been set, leaving the buttons as they were.
        if (modelQuestionOptionsList.get(0).getNextQuestionId() == 0) {
            mButtonNext.setVisibility(View.INVISIBLE);
            mButtonSubmit.setVisibility(View.VISIBLE);
        } else {
            mButtonNext.setVisibility(View.VISIBLE);
            mButtonSubmit.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * Custom Adapter : Adapter Class
     */
    private class AdapterOptions extends BaseAdapter {
        /**
         * The list passed in, not a copy, so setSelected calls change the same option objects the
         * activity fetched.
         */
        private List<ModelNestedSurveyOptions> modelSurveyOptionList;
        private LayoutInflater inflater;
        /**
         * The question id that clicks record answers under in questionWiseAnswer.
         */
        private int QuestionID;

        /**
         * @param questionId
         * @param modelSurveyOptionList
         */
        public AdapterOptions(int questionId, List<ModelNestedSurveyOptions> modelSurveyOptionList) {
            this.modelSurveyOptionList = modelSurveyOptionList;
            this.QuestionID = questionId;
            // Inflater taken from the activity context, so rows pick up the activity theme.
            inflater = (LayoutInflater) ActivityNestedQustions.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelSurveyOptionList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelSurveyOptionList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // View-holder pattern: a fresh Holder is used only for newly inflated rows; recycled
            // rows reuse the one stored in their tag.
            Holder holder = new Holder();
            try {
                if (view == null) {
                    view = inflater.inflate(R.layout.item_options, viewGroup, false);

                    holder.radioOption = view.findViewById(R.id.radioOption);
                    holder.cardContainer = view.findViewById(R.id.cardContainer);

                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }
                ModelNestedSurveyOptions modelSurveyOption = modelSurveyOptionList.get(i);
                {
                    holder.radioOption.setVisibility(View.VISIBLE);
                    holder.radioOption.setText(modelSurveyOption.getOptionText());

                    // The checked state is set on every bind because a recycled row would
                    // otherwise keep the previous option's check.
                    if (modelSurveyOption.isSelected()) {
                        holder.radioOption.setChecked(true);
                    } else {
                        holder.radioOption.setChecked(false);
                    }

                    // The listener is reassigned on each bind and captures position i, so it
                    // always refers to the option now shown in this row.
                    holder.radioOption.setOnClickListener(v -> {
                        ModelNestedSurveyOptions selectedOption = modelSurveyOptionList.get(i);
                        // Single-choice behaviour: only the clicked option is marked selected and
                        // all others are cleared, and nextQuestionID comes from the clicked one.
                        for (int j = 0; j < modelSurveyOptionList.size(); j++) {
                            ModelNestedSurveyOptions modelSurveyOption1 = modelSurveyOptionList.get(j);
                            if (j == i) {
                                modelSurveyOption1.setSelected(true);
                                noOfAnsweredQues.put(modelSurveyOption1.getId(), true);
                                nextQuestionID = modelSurveyOption1.getNextQuestionId();
                                LogPrint.i("TAG", "NextQueId--> " + nextQuestionID);
                            } else {
                                modelSurveyOption1.setSelected(false);
                                noOfAnsweredQues.remove(modelSurveyOption1.getId());
                            }
                            // Removing and re-inserting the same object at index j leaves the
                            // list's order and size unchanged.
                            modelSurveyOptionList.remove(j);
                            modelSurveyOptionList.add(j, modelSurveyOption1);
                        }

                        // E.g. clicking option 12 on question 5 stores {5=12}; then clicking
                        // option 13 makes it {5=13}.
                        questionWiseAnswer.put(QuestionID, selectedOption.getId());
                        // Rebinds every visible row so the radio buttons match the new selection
                        // flags.
                        notifyDataSetChanged();
                    });
                }

            } catch (Exception e) {
            }
            return view;
        }

        /**
         * Caches the row's views so getView does not search them again on recycled rows;
         * cardContainer is cached but not used in getView.
         */
        private class Holder {
            private CardView cardContainer;
            private AppCompatRadioButton radioOption;
        }
    }

    private void showNoNetworkDialog() {
        // An error-styled dialog (not success, not info) with only a positive button.
        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.noConnection));
        model.setAlertMsg(getResources().getString(R.string.noInternet));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, model);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so OK is the only way out, and it closes the activity.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            finish();
        });
        customAlertDialog.show();
    }

    /***
     * @param requestNestedSurvey
     */
    private void submitSurvey(ModelRequestNestedSurvey requestNestedSurvey) {
        // A non-cancelable progress dialog blocks input until the submit call returns.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        // Each call makes a new request and a new progress dialog, so a Submit click and a timer
        // finish each trigger their own submission.
        courseBaseService.submitNestedSurvey(access_token, requestNestedSurvey)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        try {
                            pDialog.dismiss();
                            // The activity closes without stopping the timer or unregistering the
                            // receiver itself; onDestroy then does both.
                            Toast.makeText(ActivityNestedQustions.this,getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                            ActivityNestedQustions.this.finish();
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            pDialog.dismiss();
                            // Success needs both a 200 code and a non-null body; anything else is
                            // reported as a failed submission and closes the activity.
                            if (response.code() == 200 && response.body() != null) {
                                layoutQuestions.setVisibility(View.GONE);
                                layoutOptions.setVisibility(View.GONE);
                                layoutButtons.setVisibility(View.GONE);
                                layoutSurveySuccess.setVisibility(View.VISIBLE);
                                surveySubmitted = true;

                                // The receiver and the timer service are stopped only after a
                                // successful submit, so no later broadcast can submit the survey a
                                // second time. onPause may have unregistered the receiver already.
                                stopService(new Intent(ActivityNestedQustions.this, CountdownTimerService.class));
                                try {
                                    unregisterReceiver(countdownReceiver);
                                } catch (IllegalArgumentException e) {
                                }

                                // The back button is wired only here, so it works only from the
                                // success panel.
                                btnBackToSurvey.setOnClickListener(v -> ActivityNestedQustions.this.finish());
                            } else {
                                Toast.makeText(ActivityNestedQustions.this,getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                                ActivityNestedQustions.this.finish();
                            }
                        } catch (Exception e) {
                            // Runs if anything in the success branch throws, including after the
                            // success panel was already shown.
                            pDialog.dismiss();
                            Toast.makeText(ActivityNestedQustions.this,getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                            ActivityNestedQustions.this.finish();
                            e.getLocalizedMessage();
                        }
                    }
                });
    }
}
