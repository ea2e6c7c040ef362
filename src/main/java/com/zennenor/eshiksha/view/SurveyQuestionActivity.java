/*
 * Runs a timed survey on one screen, or, when started with the show_graph extra, shows
 * per-question result pie charts for the same survey. In answer mode, onCreate fetches the
 * questions and starts CountdownTimerService, and setupView renders the question at
 * currentQuestionIndex while AdapterOptions and the subjective text watcher record answers into
 * shared maps. The countdown reaches the screen through a broadcast receiver that onResume
 * registers and onPause, onDestroy and a successful submit unregister; a finish broadcast forces
 * submitSurveyBody(true). Graph mode fetches the question list, requests chart data per question
 * on each Prev or Next, and never starts the timer.
 */
package com.zennenor.eshiksha.view;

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
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelSurvey;
import com.zennenor.eshiksha.model.ModelSurveyOption;
import com.zennenor.eshiksha.model.ModelSurveyQuestion;
import com.zennenor.eshiksha.model.ModelSurveyQuestionWiseGrapth;
import com.zennenor.eshiksha.model.ModelSurveySubmitOption;
import com.zennenor.eshiksha.model.ModelSurveySubmitRequest;
import com.zennenor.eshiksha.model.ModelSurveySubmitResponse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.CountdownTimerService;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;

/**
 * ButterKnife binds every annotated view in onCreate, so no view field can be touched before
 * setContentView and bind have run.
 */
public class SurveyQuestionActivity extends ActivityBase {

    @BindView(R.id.layoutSurveySuccess)
    RelativeLayout layoutSurveySuccess;
    @BindView(R.id.layoutOptions)
    RelativeLayout layoutOptions;
    @BindView(R.id.layoutQuestions)
    RelativeLayout layoutQuestions;
    @BindView(R.id.imageQuestion)
    AppCompatImageView imageQuestion;
    @BindView(R.id.question_number)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.question_text)
    AppCompatTextView mQuestionText;
    @BindView(R.id.question_time)
    AppCompatTextView mQuestionTime;
    @BindView(R.id.list_options)
    ListView mListOptions;
    @BindView(R.id.button_prev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.button_next)
    AppCompatImageView mButtonNext;
    @BindView(R.id.button_submit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.layoutMediaContent)
    RelativeLayout mLayoutMediaContent;
    @BindView(R.id.mediaPlayerPlaceHolder)
    AppCompatImageView mVideoQuestionView;
    @BindView(R.id.purposeSurvey)
    AppCompatTextView purposeSurvey;
    @BindView(R.id.readmore)
    AppCompatTextView readmore;
    @BindView(R.id.surveySubjective)
    AppCompatEditText mSurveySubjective;
    @BindView(R.id.subjectiveAnsTextCount)
    AppCompatTextView subjectiveAnsTextCount;
    @BindView(R.id.video_question)
    RelativeLayout layoutVideo;
    @BindView(R.id.mChart)
    PieChart mPieChart;
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    @BindView(R.id.button_questionwise)
    AppCompatButton button_questionwise;

    /**
     * Text of the question now on screen, refreshed by both setup methods and handed to the
     * read-more dialog.
     */
    public String surveyQuestion;
    private boolean isAudio = false;
    private String mediaContentPath = "", access_token;
    /**
     * currentQuestionIndex is the one cursor into modelSurveyQuestionList that setupView, the
     * option adapter, the text watcher and both button methods read; averageRespondTime is taken
     * in minutes from the first question only.
     */
    private int currentQuestionIndex = 0, averageRespondTime;
    /**
     * Used only to build the counter text under the subjective box, such as "42/500"; nothing in
     * this class cuts input at this length.
     */
    private int subjectiveAnswerMaxLength = 500;

    /**
     * Set by setButtons or setButtonsQuestionGraph and checked by the Prev and Next listeners,
     * which is what keeps currentQuestionIndex inside the list; the drawables alone do not stop
     * taps.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    private List<ModelSurveyQuestion> modelSurveyQuestionList;
    /**
     * Maps a question id to a single option id; for multi-selection questions only one chosen
     * option is kept here, and submitSurveyBody sends just that one.
     */
    private HashMap<Integer, Integer> questionWiseAnswer = new HashMap<>();
    /**
     * Values are always true and only the key set matters: objective answers add their selected
     * option ids, subjective answers add the question id held in subjectiveQuestionID, and
     * setButtons compares the entry count with the number of questions.
     */
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    /**
     * Question id to typed answer; setupView restores the box from it and submitSurveyBody reads
     * it for subjective questions, so text survives navigation between questions.
     */
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();

    private APIInterface gadgetBaseAPIService;
    /**
     * subjectiveQuestionID holds the id of the subjective question last rendered and is the key
     * the text watcher marks as answered.
     */
    private int responseCode = 200, subjectiveQuestionID = 0;
    private ModelSurvey modelSurvey;

    private ProgressDialog pDialog;

    boolean TimeRemains = true;
    /**
     * Becomes true only after the server accepts a submission, and stops onResume from sending a
     * second timed-out submission once the service reports it has finished.
     */
    private boolean surveySubmitted = false;

    boolean timerStarted = false;
    /**
     * Read once from the intent in onCreate and then decides, in every navigation and submit
     * handler, whether the screen answers questions or shows result charts.
     */
    boolean show_graph = false;
    boolean loadFirstgraph = false;

    /**
     * Every broadcast goes to updateGUI, which either shows the remaining time or triggers the
     * timed-out submission; the receiver only gets broadcasts while registered between onResume
     * and onPause.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogPrint.i("TAG", "Service Running");
            updateGUI(intent);
        }
    };

    /**
     * Loads the questions for answering; a non-empty list starts the countdown and renders the
     * first question, an empty list offers the no-questions dialog, and a null body only hides the
     * progress bar. Exceptions in the callback are swallowed, so a failure while rendering leaves
     * the screen as it was.
     */
    private void getSurveyQuestion() {
        gadgetBaseAPIService.getSurvey(access_token, modelSurvey.getId()).enqueue(new Callback<List<ModelSurveyQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelSurveyQuestion>> call, Response<List<ModelSurveyQuestion>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);

                    if (response.body() != null) {
                        modelSurveyQuestionList = response.body();

                        if (modelSurveyQuestionList.size() > 0) {

                            // The whole survey is timed with the first question's value; values on
                            // later questions are not read.
                            averageRespondTime = modelSurveyQuestionList.get(0).getAverageRespondTime();

                            responseCode = response.code();
                            // Cleared before the service starts so a finished flag left over from
                            // an earlier run does not make onResume submit at once.
                            CountdownTimerService.isFinished = false;
                            Intent intent = new Intent(SurveyQuestionActivity.this, CountdownTimerService.class);
                            // Minutes become milliseconds in int arithmetic, so 5 minutes is
                            // passed as 300000.
                            intent.putExtra("timeInMillis", averageRespondTime * 60 * 1000);
                            startForegroundService(intent);

                            // Must run after the list is stored, because setupView indexes it with
                            // currentQuestionIndex, which is still 0 here.
                            setupView();
                        } else {
                            showNoSurveyQuestionAvailableDialog();
                        }
                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            // A failed question request hides the progress bar and shows the no-connection dialog,
            // and no timer is started.
            @Override
            public void onFailure(Call<List<ModelSurveyQuestion>> call, Throwable throwable) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    showNoNetworkDialog();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Fetches chart data for one question, named by the request's graph and question ids. A
     * non-200 response, a null body or an exception shows a toast and closes the screen, while an
     * empty option list leaves the chart from the previous question in place.
     */
    private void getSurveyQuestionWise(ModelSurveySubmitRequest surveySubmitRequest) {

        // A new ProgressDialog is created for each request and kept in pDialog. The callbacks
        // dismiss the dialog made by their own request.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        final ProgressDialog progressDialog = pDialog;

        gadgetBaseAPIService.getSurveyQuestionWise(access_token, surveySubmitRequest).enqueue(new Callback<ModelSurveyQuestionWiseGrapth>() {
            @Override
            public void onResponse(Call<ModelSurveyQuestionWiseGrapth> call, Response<ModelSurveyQuestionWiseGrapth> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        ModelSurveyQuestionWiseGrapth modelSurveyQuestionWiseGrapth = response.body();
                        try {
                            // The getOptionlist call is guarded separately, so a missing list is
                            // ignored without closing the screen.
                            if (modelSurveyQuestionWiseGrapth.getOptionlist().size() > 0) {
                                setChart(modelSurveyQuestionWiseGrapth);
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                    finish();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelSurveyQuestionWiseGrapth> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveyGraphFailed), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

        });
    }

    /**
     * Graph-mode loader: fetches the question list through a different endpoint than answer mode,
     * asks for the first question's chart, and renders that question's text at once while the
     * chart request is still running. No countdown is started on this path.
     */
    private void getSurveyQuestionWiseGraph() {
        gadgetBaseAPIService.getSurveyQuestion(access_token, modelSurvey.getId()).enqueue(new Callback<List<ModelSurveyQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelSurveyQuestion>> call, Response<List<ModelSurveyQuestion>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);

                    if (response.body() != null) {
                        modelSurveyQuestionList = response.body();

                        if (modelSurveyQuestionList.size() > 0) {

                            responseCode = response.code();

                            ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();

                            modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                            // The first question is charted because currentQuestionIndex is 0 when
                            // this response arrives; later questions are requested by the Prev and
                            // Next handlers.
                            modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(0).getId());

                            getSurveyQuestionWise(modelSurveySubmitRequest);

                            setupViewQuestionGraph();
                        } else {
                            showNoSurveyQuestionAvailableDialog();
                        }
                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelSurveyQuestion>> call, Throwable throwable) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    showNoNetworkDialog();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }


    /**
     * Sets the arrows and Submit for answer mode from the position in the list. With four
     * questions, index 0 disables Prev, indexes 1 and 2 enable both, and index 3 disables Next and
     * shows Submit only if the answered count equals 4. A one-question survey disables both arrows
     * and always shows Submit.
     */
    private void setButtons() {

        if (modelSurveyQuestionList.size() == 1) {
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
            } else if (currentQuestionIndex == modelSurveyQuestionList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                // The count compares map entries, not questions, so Submit shows when
                // noOfAnsweredQues holds as many keys as there are questions; submitSurveyBody
                // checks answers again by question before sending.
                if (noOfAnsweredQues.size() == modelSurveyQuestionList.size()) {
                    mButtonSubmit.setVisibility(View.VISIBLE);
                } else {
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                }
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same arrow rules as setButtons, but the last question shows the button, labelled Back in
     * this mode, without any answered-count check.
     */
    private void setButtonsQuestionGraph() {

        if (modelSurveyQuestionList.size() == 1) {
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
            } else if (currentQuestionIndex == modelSurveyQuestionList.size() - 1) {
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
    }


    /**
     * Draws the pie for one question's results and a custom legend to its left; any exception,
     * such as a count that Float.parseFloat cannot read, ends the setup silently and leaves the
     * chart in whatever state was reached.
     */
    private void setChart(ModelSurveyQuestionWiseGrapth modelSurveyQuestionWiseGrapth) {

        try {

            // One pie slice is made per option, weighted by the option's count, with the option
            // text as labels.
            int colorCount = modelSurveyQuestionWiseGrapth.getOptionlist().size();

            // Slice colours and legend swatches both take colour i for option i, so the two stay
            // matched; the array has ten entries, which bounds how many options can get a colour.
            int colorClassArray[] = new int[]{Color.rgb(192, 0, 0), Color.rgb(255, 0, 0),
                    Color.rgb(255, 192, 0), Color.rgb(127, 127, 127), Color.rgb(146, 208, 80),
                    Color.rgb(0, 176, 80), Color.rgb(79, 129, 189), Color.rgb(0, 178, 171),
                    Color.rgb(53, 49, 134), Color.rgb(94, 225, 198)};


            ArrayList<PieEntry> value = new ArrayList<>();
            for (int i = 0; i < colorCount; i++) {
                String optionText = (String) modelSurveyQuestionWiseGrapth.getOptionlist().get(i);
                // Counts arrive as strings and become slice weights, so options "Yes" and "No"
                // with counts "3" and "1" give slices of 75 and 25 percent.
                PieEntry pieEntry = new PieEntry(Float.parseFloat((String) modelSurveyQuestionWiseGrapth.getCountlist().get(i)), optionText);

                value.add(pieEntry);
            }

            mPieChart.setDrawEntryLabels(false);


            // Create a data set
            PieDataSet pieDataSet = new PieDataSet(value, "");

            // Create a data object with our data set
            PieData pieData = new PieData(pieDataSet);

            mPieChart.setDescription(null);

            // A text size of zero keeps the numeric values off the slices; the legend is the only
            // place labels appear.
            pieData.setValueTextSize(0f);
            pieData.setValueTextColor(Color.BLACK);

            mPieChart.setDrawSliceText(false);

            mPieChart.setDrawCenterText(false);

            mPieChart.getLegend().setEnabled(true);

            mPieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);

            mPieChart.animateY(1000);

            mPieChart.setHoleColor(android.R.color.transparent);

            mPieChart.setExtraTopOffset(5f);
            mPieChart.setExtraBottomOffset(10f);
            mPieChart.setExtraLeftOffset(70f);
            mPieChart.setData(pieData);
            mPieChart.notifyDataSetChanged();
            mPieChart.invalidate();

            // Hides the chart view when the data has no entries, so an all-empty result takes no
            // space.
            if (mPieChart.isEmpty()) {
                mPieChart.setVisibility(View.GONE);
            } else {
                mPieChart.setVisibility(View.VISIBLE);
            }

            List<LegendEntry> entries = new ArrayList<>();

            // Colours are applied to the same data set object the chart already holds, after
            // setData.
            pieDataSet.setColors(colorClassArray);

            // Entries are built by the same index as the slices, which keeps each label beside its
            // slice colour.
            for (int i = 0; i < modelSurveyQuestionWiseGrapth.getOptionlist().size(); i++) {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.formColor = colorClassArray[i];
                legendEntry.label = (String) modelSurveyQuestionWiseGrapth.getOptionlist().get(i);
                entries.add(legendEntry);
            }

            // setCustom replaces the legend the library would build from the data, and the later
            // settings then place it vertically left of the chart, capped at 20 percent of the
            // chart size.
            mPieChart.getLegend().setCustom(entries);
            Legend l = mPieChart.getLegend();
            l.setMaxSizePercent((float) 0.2);
            l.setFormSize(10f);
            l.setFormToTextSpace(10f);
            l.setTextSize(12f);
            l.setYOffset(10f);
            l.setXOffset(10f);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setWordWrapEnabled(true);

        } catch (Exception e) {

        }
    }


    /**
     * Renders the current question in answer mode and picks a layout by section, compared
     * case-insensitively: Objective, Image, TextVideo and TextAudio get a fresh option adapter,
     * and any other section is treated as a subjective text answer. Selection flags live on the
     * option objects, so rebuilding the adapter keeps earlier choices.
     */
    private void setupView() {
        ModelSurveyQuestion surveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);

        mQuestionNumber.setText(String.valueOf(currentQuestionIndex + 1));
        mQuestionNumber.append("/");
        mQuestionNumber.append(String.valueOf(modelSurveyQuestionList.size()));
        this.surveyQuestion = surveyQuestion.getQuestion();


        mQuestionText.setText(surveyQuestion.getQuestion());

        // The read-more link appears only when the text needs more lines than the view allows, and
        // opens the full text in a dialog.
        if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        mediaContentPath = surveyQuestion.getContentPath();

        if (surveyQuestion.getSection().equalsIgnoreCase("Objective")) {
            AdapterOptions objective = new AdapterOptions(surveyQuestion.getId(), surveyQuestion.getaPISurveyOption());
            mListOptions.setAdapter(objective);
            mListOptions.setVisibility(View.VISIBLE);
            mSurveySubjective.setVisibility(View.GONE);
            subjectiveAnsTextCount.setVisibility(View.GONE);
            mLayoutMediaContent.setVisibility(View.GONE);
            imageQuestion.setVisibility(View.GONE);
        } else if (surveyQuestion.getSection().equalsIgnoreCase("Image")) {

            AdapterOptions objective = new AdapterOptions(surveyQuestion.getId(), surveyQuestion.getaPISurveyOption());
            mListOptions.setAdapter(objective);
            mListOptions.setVisibility(View.VISIBLE);
            mSurveySubjective.setVisibility(View.GONE);
            subjectiveAnsTextCount.setVisibility(View.GONE);

            imageQuestion.setVisibility(View.VISIBLE);
            imageQuestion.setEnabled(true);
            imageQuestion.setClickable(true);
            imageQuestion.setScaleType(ImageView.ScaleType.FIT_XY);

            isAudio = false;
            mLayoutMediaContent.setVisibility(View.VISIBLE);
            mVideoQuestionView.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions().error(R.mipmap.category_placeholder).placeholder(R.mipmap.category_placeholder);

            // The blob flag picks the base URL, and a leading slash is stripped first, so
            // "/img/q1.png" is appended as "img/q1.png"; the placeholder image stands in while
            // loading and on error.
            if (SessionStore.blobStorageStatus) {
                Glide.with(this).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
            } else {
                Glide.with(this).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + (StringUtils.removeStart(mediaContentPath, "/"))).apply(options).into(imageQuestion);
            }

        } else if (surveyQuestion.getSection().equalsIgnoreCase("TextVideo")) {

            AdapterOptions objective = new AdapterOptions(surveyQuestion.getId(), surveyQuestion.getaPISurveyOption());
            mListOptions.setAdapter(objective);
            mListOptions.setVisibility(View.VISIBLE);
            mSurveySubjective.setVisibility(View.GONE);
            subjectiveAnsTextCount.setVisibility(View.GONE);
            mLayoutMediaContent.setVisibility(View.VISIBLE);
            imageQuestion.setVisibility(View.GONE);
            // Video questions show a tappable placeholder instead of the media; the tap handler
            // builds the player URL from mediaContentPath.
            mVideoQuestionView.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.VISIBLE);
            isAudio = false;
        } else if (surveyQuestion.getSection().equalsIgnoreCase("TextAudio")) {

            AdapterOptions objective = new AdapterOptions(surveyQuestion.getId(), surveyQuestion.getaPISurveyOption());
            mListOptions.setAdapter(objective);
            mListOptions.setVisibility(View.VISIBLE);
            mSurveySubjective.setVisibility(View.GONE);
            subjectiveAnsTextCount.setVisibility(View.GONE);

            // Audio questions show a fixed icon in the image view, and isAudio makes both tap
            // handlers open the audio player.
            imageQuestion.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            mLayoutMediaContent.setVisibility(View.VISIBLE);
            mVideoQuestionView.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);

            Glide.with(this).load(R.drawable.audio_file_icon).into(imageQuestion);

            imageQuestion.setVisibility(View.VISIBLE);
            isAudio = true;
        } else {
            // Subjective branch: the list gets no adapter, and the text box is restored from
            // subjectiveAnswersList or cleared.
            mListOptions.setAdapter(null);
            mSurveySubjective.setVisibility(View.VISIBLE);
            subjectiveAnsTextCount.setVisibility(View.VISIBLE);
            mListOptions.setVisibility(View.GONE);
            mLayoutMediaContent.setVisibility(View.GONE);
            imageQuestion.setVisibility(View.GONE);

            // Must be set before setText below, because setText fires the text watcher, which
            // marks or unmarks subjectiveQuestionID and stores the text under the current
            // question's id.
            subjectiveQuestionID = surveyQuestion.getId();

            if (subjectiveAnswersList.containsKey(surveyQuestion.getId())) {
                mSurveySubjective.setText(subjectiveAnswersList.get(surveyQuestion.getId()));
            } else {
                mSurveySubjective.setText("");
            }

        }
        // Runs last so Submit visibility reflects any answer state the text watcher changed while
        // the box was being filled.
        setButtons();
    }


    /**
     * Graph-mode counterpart of setupView: shows the question number and text, swaps the options
     * area for the chart area, hides the timer, and lets setButtonsQuestionGraph decide whether
     * the Back button shows.
     */
    private void setupViewQuestionGraph() {
        ModelSurveyQuestion surveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);

        mQuestionNumber.setText(String.valueOf(currentQuestionIndex + 1));
        mQuestionNumber.append("/");
        mQuestionNumber.append(String.valueOf(modelSurveyQuestionList.size()));
        mQuestionText.setText(surveyQuestion.getQuestion());
        this.surveyQuestion = surveyQuestion.getQuestion();
        if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        mPieChart.setVisibility(View.VISIBLE);
        layoutQuestions.setVisibility(View.VISIBLE);
        layoutOptions.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.VISIBLE);
        mButtonSubmit.setVisibility(View.INVISIBLE);
        layoutSurveySuccess.setVisibility(View.GONE);
        mQuestionTime.setVisibility(View.GONE);
        setButtonsQuestionGraph();

    }

    /**
     * Lists the options of one question as radio buttons or check boxes; clicks write the
     * selection into the option objects and the answer maps, then redraw and refresh the buttons.
     */
    private class AdapterOptions extends BaseAdapter {
        private List<ModelSurveyOption> modelSurveyOptionList;
        private LayoutInflater inflater;
        private int QuestionID;

        public AdapterOptions(int id, List<ModelSurveyOption> list) {
            modelSurveyOptionList = list;
            QuestionID = id;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        public View getView(final int position, View view, ViewGroup parent) {
            // A new holder is made each call but is replaced by the tagged one when a row is
            // reused, so only freshly inflated rows look up their views.
            Holder holder = new Holder();
            try {
                if (view == null) {
                    view = inflater.inflate(R.layout.item_options, parent, false);
                    holder.checkOption = (AppCompatCheckBox) view.findViewById(R.id.checkOption);
                    holder.radioOption = (AppCompatRadioButton) view.findViewById(R.id.radioOption);
                    holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }
                final ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);
                final ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);

                // SingleSelection questions show the radio button, all other option types show the
                // check box, and both widgets get the same checked state from the option.
                if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    holder.checkOption.setVisibility(View.GONE);
                    holder.radioOption.setVisibility(View.VISIBLE);
                    holder.radioOption.setText(modelSurveyOption.getOptionText());
                } else {
                    holder.checkOption.setVisibility(View.VISIBLE);
                    holder.radioOption.setVisibility(View.GONE);
                    holder.checkOption.setText(modelSurveyOption.getOptionText());
                }

                if (modelSurveyOption.isSelected()) {
                    holder.checkOption.setChecked(true);
                    holder.radioOption.setChecked(true);
                } else {
                    holder.checkOption.setChecked(false);
                    holder.radioOption.setChecked(false);
                }

                // For single selection the loop marks only the tapped option and clears the rest,
                // adding or removing each option id in noOfAnsweredQues; the remove-then-add at
                // the same index keeps the list order.
                holder.radioOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);
                        if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                            for (int i = 0; i < modelSurveyOptionList.size(); i++) {
                                ModelSurveyOption itemOption = modelSurveyOptionList.get(i);
                                if (i == position) {
                                    itemOption.setSelected(true);
                                    noOfAnsweredQues.put(itemOption.getId(), true);
                                } else {
                                    itemOption.setSelected(false);
                                    noOfAnsweredQues.remove(itemOption.getId());
                                }
                                modelSurveyOptionList.remove(i);
                                modelSurveyOptionList.add(i, itemOption);
                            }
                        } else {
                            if (modelSurveyOption.isSelected()) {
                                modelSurveyOption.setSelected(false);
                            } else {
                                modelSurveyOption.setSelected(true);
                                modelSurveyOptionList.add(position, modelSurveyOption);
                            }
                            modelSurveyOptionList.remove(position);
                        }
                        // The tapped option's id becomes the question's recorded answer.
                        questionWiseAnswer.put(modelSurveyQuestion.getId(), modelSurveyOption.getId());
                        notifyDataSetChanged();
                        setButtons();
                    }
                });
                // Check-box taps run the same single-selection loop, or, for other types, toggle
                // just the tapped option and keep noOfAnsweredQues in step with its new state.
                holder.checkOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ModelSurveyOption modelSurveyOption = modelSurveyOptionList.get(position);

                        if (modelSurveyQuestion.getOptionType().equalsIgnoreCase("SingleSelection")) {
                            for (int i = 0; i < modelSurveyOptionList.size(); i++) {
                                ModelSurveyOption itemOption = modelSurveyOptionList.get(i);
                                if (i == position) {
                                    itemOption.setSelected(true);
                                    noOfAnsweredQues.put(itemOption.getId(), true);
                                } else {
                                    itemOption.setSelected(false);
                                    noOfAnsweredQues.remove(itemOption.getId());
                                }
                                modelSurveyOptionList.remove(i);
                                modelSurveyOptionList.add(i, itemOption);
                            }
                        } else {
                            if (modelSurveyOption.isSelected()) {
                                modelSurveyOption.setSelected(false);
                                noOfAnsweredQues.remove(modelSurveyOption.getId());
                            } else {
                                modelSurveyOption.setSelected(true);
                                noOfAnsweredQues.put(modelSurveyOption.getId(), true);
                            }
                            modelSurveyOptionList.remove(position);
                            modelSurveyOptionList.add(position, modelSurveyOption);
                        }
                        // When an option is cleared, the recorded answer falls back to the last
                        // option still selected in list order: with A and C checked the map holds
                        // C, and clearing C makes it A; clearing the last one removes the entry.
                        if (modelSurveyOption.isSelected()) {
                            questionWiseAnswer.put(modelSurveyQuestion.getId(), modelSurveyOption.getId());
                        } else {
                            questionWiseAnswer.remove(modelSurveyQuestion.getId());
                            for (ModelSurveyOption selectedOption : modelSurveyOptionList) {
                                if (selectedOption.isSelected()) {
                                    questionWiseAnswer.put(modelSurveyQuestion.getId(), selectedOption.getId());
                                }
                            }
                        }
                        // Redraws every row so radios cleared by the loop show unchecked, and
                        // refreshes Submit, which depends on the answered count.
                        notifyDataSetChanged();
                        setButtons();
                    }
                });
            } catch (Exception e) {
            }
            return view;
        }

        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }

    /**
     * Shown when the server returns no questions: OK closes the screen, while Cancel, a back press
     * or an outside tap only closes the dialog and leave the empty screen open.
     */
    private void showNoSurveyQuestionAvailableDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noQuestionsSurvey));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }


    /**
     * Cannot be dismissed except by OK, which closes the screen, so the user is never left on a
     * screen with no data.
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

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                SurveyQuestionActivity.this.finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Yes goes to submitSurveyBody(false), which may still show the answer-all dialog instead of
     * sending; No just closes the dialog.
     */
    private void showSurveySubmitConfirmDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.submit));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.surveySubmitConfirmation));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                submitSurveyBody(false);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Informational only; dismissing it leaves the user on the current question to finish
     * answering.
     */
    private void showAttemptAllQuestionsDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.answer_aii_question));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(SurveyQuestionActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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

    /**
     * Sends the answers with a blocking progress dialog. Success swaps the question layouts for
     * the success layout and stops the countdown, while a non-200 response, a null body, an
     * exception or a network failure shows a toast and closes the screen. The callbacks dismiss
     * whatever dialog pDialog holds when they run.
     */
    private void submitSurvey(ModelSurveySubmitRequest surveySubmitRequest) {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        gadgetBaseAPIService.submitSurvey(access_token, surveySubmitRequest).enqueue(new Callback<ModelSurveySubmitResponse>() {
            @Override
            public void onResponse(Call<ModelSurveySubmitResponse> call, Response<ModelSurveySubmitResponse> response) {
                try {
                    pDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {

                        purposeSurvey.setVisibility(View.GONE);
                        layoutQuestions.setVisibility(View.GONE);
                        layoutOptions.setVisibility(View.GONE);
                        layoutButtons.setVisibility(View.GONE);
                        layoutSurveySuccess.setVisibility(View.VISIBLE);
                        surveySubmitted = true;

                        // Once the survey is accepted, the countdown stops so that no later finish
                        // broadcast triggers a second, timed-out submission. onPause may have
                        // unregistered the receiver already.
                        stopService(new Intent(SurveyQuestionActivity.this, CountdownTimerService.class));
                        try {
                            unregisterReceiver(countdownReceiver);
                        } catch (IllegalArgumentException e) {
                        }

                    } else {
                        Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                    finish();
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelSurveySubmitResponse> call, Throwable throwable) {
                try {
                    pDialog.dismiss();
                    Toast.makeText(SurveyQuestionActivity.this, getResources().getString(R.string.surveySubmittedFailed), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * Builds one submit entry per question, in list order, and sends it when every question has an
     * answer. With TimeElapsed true the check is skipped, so of three questions with two answered,
     * a manual submit shows the answer-all dialog while a timer finish sends all three entries.
     * Exceptions are swallowed and nothing is sent.
     */
    private void submitSurveyBody(boolean TimeElapsed) {
        try {
            ModelSurveySubmitRequest surveySubmitRequest = new ModelSurveySubmitRequest();
            List<ModelSurveySubmitOption> modelSurveySubmitOptionList = new ArrayList<>();
            List<Integer> questionIds = new ArrayList<>();

            for (int i = 0; i < modelSurveyQuestionList.size(); i++) {
                ModelSurveyQuestion modelSurveyQuestion = modelSurveyQuestionList.get(i);
                ModelSurveySubmitOption modelSurveySubmit = new ModelSurveySubmitOption();
                List<Integer> surveyOptionId = new ArrayList<>();
                // Set on each pass with the same survey id; with an empty question list it is
                // never set.
                surveySubmitRequest.setSurveyId(modelSurvey.getId());
                // Only the literal section "subjective", in any case, takes this branch; every
                // other section is sent as an option answer.
                if (modelSurveyQuestion.getSection().equalsIgnoreCase("subjective")) {
                    // A subjective question never shown has no map entry, so its answer is null
                    // and it does not count as answered below.
                    modelSurveySubmit.setSubjectiveAnswer(subjectiveAnswersList.get(modelSurveyQuestion.getId()));
                    modelSurveySubmit.setOptionType(modelSurveyQuestion.getOptionType());
                    modelSurveySubmit.setSection(modelSurveyQuestion.getSection());
                    modelSurveySubmit.setServeyQuestionId(modelSurveyQuestion.getId());
                } else {
                    // Answered option questions carry exactly one option id, taken from
                    // questionWiseAnswer.
                    if (questionWiseAnswer.containsKey(modelSurveyQuestion.getId())) {
                        surveyOptionId.add(questionWiseAnswer.get(modelSurveyQuestion.getId()));
                        modelSurveySubmit.setSection(modelSurveyQuestion.getSection());
                        modelSurveySubmit.setServeyQuestionId(modelSurveyQuestion.getId());
                        modelSurveySubmit.setOptionType(modelSurveyQuestion.getOptionType());
                        modelSurveySubmit.setSubjectiveAnswer("");
                        modelSurveySubmit.setServeyOptionId(surveyOptionId);
                    } else {
                        // The list is cleared before it is attached, so an unanswered option
                        // question is sent with an empty option list.
                        surveyOptionId.add(questionWiseAnswer.get(modelSurveyQuestion.getId()));
                        modelSurveySubmit.setSection(modelSurveyQuestion.getSection());
                        modelSurveySubmit.setServeyQuestionId(modelSurveyQuestion.getId());
                        modelSurveySubmit.setOptionType(modelSurveyQuestion.getOptionType());
                        modelSurveySubmit.setSubjectiveAnswer("");
                        surveyOptionId.clear();
                        modelSurveySubmit.setServeyOptionId(surveyOptionId);
                    }
                }
                // A subjective question that was never shown has no answer yet
                if (surveyOptionId.size() > 0 || (modelSurveySubmit.getSubjectiveAnswer() != null
                        && !modelSurveySubmit.getSubjectiveAnswer().equalsIgnoreCase(""))) {
                    questionIds.add(modelSurveyQuestion.getId());
                }
                modelSurveySubmitOptionList.add(modelSurveySubmit);
            }

            surveySubmitRequest.setModelSurveySubmitOptionList(modelSurveySubmitOptionList);

            // questionIds holds one id per answered question, so equality with the list size means
            // all were answered.
            if (questionIds.size() >= modelSurveyQuestionList.size()) {
                submitSurvey(surveySubmitRequest);
            } else {
                if (TimeElapsed) {
                    submitSurvey(surveySubmitRequest);
                } else {
                    showAttemptAllQuestionsDialog();
                }
            }

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Order matters: views are bound before any use, the token and API client are set before any
     * request, and the extras are read before the mode is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_question);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        try {
            // Builds the Authorization value as type, a space, then the token, for example "Bearer
            // abc"; a missing login response throws here and leaves gadgetBaseAPIService unset.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            mQuestionText.setMovementMethod(new ScrollingMovementMethod());

            gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // The launching intent must carry extras with a ModelSurvey parcelable, or this line
        // throws and the screen cannot start.
        modelSurvey = getIntent().getExtras().getParcelable("ModelSurvey");

        if (getIntent().getExtras().containsKey("show_graph")) {
            show_graph = getIntent().getBooleanExtra("show_graph", false);

        }
        // Reset before onResume reads it, so a flag left from an earlier timed survey does not
        // trigger an immediate submit.
        CountdownTimerService.isFinished = false;
        if (Connectivity.isConnected(this)) {

            if (show_graph == true) {
                // In graph mode the Submit button becomes Back, and its click handler only closes
                // the screen.
                mButtonSubmit.setVisibility(View.VISIBLE);
                mButtonSubmit.setText(getResources().getString(R.string.back));
                getSurveyQuestionWiseGraph();
            } else {
                getSurveyQuestion();
            }


        } else {
            showNoNetworkDialog();
        }

        // The purpose line uses a fixed English prefix rather than a string resource.
        purposeSurvey.setText("Purpose of this survey : " + modelSurvey.getSurveyPurpose());

        // Next moves one question forward only while isNextDisabled is false, which keeps the
        // index below the list size; graph mode also requests that question's chart before
        // redrawing the text.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNextDisabled) {
                    if (show_graph) {
                        currentQuestionIndex++;
                        ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();

                        modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                        modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(currentQuestionIndex).getId());

                        getSurveyQuestionWise(modelSurveySubmitRequest);
                        setupViewQuestionGraph();
                    } else {
                        currentQuestionIndex++;
                        setupView();
                    }
                }
            }
        });
        // Opens the full text of the current question, taken from the surveyQuestion field, in a
        // full-screen dialog.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDescriptionDialog dialog = new CourseDescriptionDialog(SurveyQuestionActivity.this, surveyQuestion,false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Prev mirrors Next: the isPrevDisabled guard keeps the index at zero or above before it
        // is decremented.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPrevDisabled) {
                    if (show_graph) {

                        currentQuestionIndex--;
                        ModelSurveySubmitRequest modelSurveySubmitRequest = new ModelSurveySubmitRequest();

                        modelSurveySubmitRequest.setSurveygraphId(modelSurvey.getId());
                        modelSurveySubmitRequest.setQuestionId(modelSurveyQuestionList.get(currentQuestionIndex).getId());

                        getSurveyQuestionWise(modelSurveySubmitRequest);

                        setupViewQuestionGraph();

                    } else {
                        currentQuestionIndex--;

                        setupView();
                    }
                }
            }
        });

        // In answer mode the connection is checked before asking for confirmation; without one the
        // no-network dialog closes the screen.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (show_graph == true) {
                    finish();
                } else {
                    if (Connectivity.isConnected(SurveyQuestionActivity.this)) {
                        showSurveySubmitConfirmDialog();

                    } else {
                        showNoNetworkDialog();
                    }
                }

            }
        });

        // Restarts this screen in graph mode by reusing its own intent with show_graph set,
        // finishing the current instance first.
        button_questionwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("ModelSurvey", modelSurvey);
                intent.putExtra("show_graph", true);
                finish();
                startActivity(intent);
            }
        });

        // Fires on every edit, including the setText calls made by setupView, so restoring a saved
        // answer also re-records it.
        mSurveySubjective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "abc" shows "3/500"; the count is the current text length.
                subjectiveAnsTextCount.setText(editable.toString().length() + "/" + subjectiveAnswerMaxLength);
                ModelSurveyQuestion surveyQuestion = modelSurveyQuestionList.get(currentQuestionIndex);
                // Stored under the question at currentQuestionIndex, so the text lands on
                // whichever question is on screen when it changes.
                subjectiveAnswersList.put(surveyQuestion.getId(), mSurveySubjective.getText().toString());

                if (!editable.toString().isEmpty()) {
                    noOfAnsweredQues.put(subjectiveQuestionID, true);
                } else {
                    if (noOfAnsweredQues.containsKey(subjectiveQuestionID)) {
                        // The two-argument remove deletes the key only while it maps to true,
                        // which every value here does.
                        noOfAnsweredQues.remove(subjectiveQuestionID, true);
                    }
                }
                setButtons();
            }
        });

        // Opens the media for the current question: OpenMediaActivity when isAudio is set,
        // otherwise VideoOpenerActivity, with the URL built the same way as for images and the
        // type set to match.
        mVideoQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent;
                    if (isAudio) {
                        intent = new Intent(SurveyQuestionActivity.this, OpenMediaActivity.class);
                    } else {
                        intent = new Intent(SurveyQuestionActivity.this, VideoOpenerActivity.class);
                    }

                    if (SessionStore.blobStorageStatus) {
                        intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + (StringUtils.removeStart(mediaContentPath, "/")));
                    } else {
                        intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + (StringUtils.removeStart(mediaContentPath, "/")));
                    }
                    intent.putExtra("IsOnline", true);

                    if (isAudio) {
                        intent.putExtra("Type", "audio");
                    } else {
                        intent.putExtra("Type", "video");
                    }
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        // Image taps always open OpenMediaActivity; isAudio decides whether the media is passed as
        // audio or as an image.
        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SurveyQuestionActivity.this, OpenMediaActivity.class);

                if (isAudio) {
                    if (SessionStore.blobStorageStatus) {
                        intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + (StringUtils.removeStart(mediaContentPath, "/")));
                    } else {
                        intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + (StringUtils.removeStart(mediaContentPath, "/")));
                    }
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", "audio");

                } else {
                    if (SessionStore.blobStorageStatus) {
                        intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + (StringUtils.removeStart(mediaContentPath, "/")));
                    } else {
                        intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + (StringUtils.removeStart(mediaContentPath, "/")));
                    }
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Handles one countdown broadcast: an isFinished extra forces submission regardless of
     * unanswered questions, and any other broadcast shows the remaining time. For example, 3725000
     * milliseconds is 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {

            if (intent.hasExtra("isFinished")) {

                TimeRemains = false;
                timerStarted = false;

                submitSurveyBody(true);

            } else {
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                String time = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
                );

                mQuestionTime.setText(time);
                LogPrint.i("Countdown Service", "Time Elapsed--> " + time);
                TimeRemains = true;
                timerStarted = true;
            }
        }
    }

    @Override
    protected void onDestroy() {

        try {
            // This runs inside a try because onPause or a successful submit has already
            // unregistered the receiver, and a second unregister throws. The service is stopped
            // first, so the catch does not skip stopping it.
            stopService(new Intent(this, CountdownTimerService.class));
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {

        }

        super.onDestroy();
    }

    /**
     * While paused no broadcasts arrive, so a finish that happens in the background is caught by
     * onResume through the static isFinished flag.
     */
    @Override
    protected void onPause() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * A running timer gets the receiver back; a timer that finished while away, with no successful
     * submit yet, sends the answers at once as timed out. The receiver is registered as not
     * exported, so only this app's own broadcasts reach it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!CountdownTimerService.isFinished) {
                registerReceiver(countdownReceiver, new IntentFilter("com.zennenor.eshiksha.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
            } else if (!surveySubmitted) {
                TimeRemains = false;
                timerStarted = false;
                submitSurveyBody(true);
            }
        } catch (Exception ex) {

        }
    }
}
