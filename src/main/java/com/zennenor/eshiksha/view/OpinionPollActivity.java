/*
 * Shows one opinion poll passed in through the launching intent and lets the user pick and submit
 * one of up to five options. It then shows the vote totals as a pie chart with a text legend.
 * onCreate reads the poll and an "already completed" flag: completed polls go straight to
 * getChartData, and other polls get their radio options built by setupView. Submitting goes
 * through a confirmation dialog, after which submitOpinionPoll sends the chosen option's text and,
 * when the reply has a body, calls getChartData, whose reply setChart draws. Both requests use the
 * access_token and gadgetBaseAPIService prepared in onCreate, and their callbacks update the same
 * bound views.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelOpinionPoll;
import com.zennenor.eshiksha.model.ModelOpinionPollSubmit;
import com.zennenor.eshiksha.model.ModelPollSubmitResponse;
import com.zennenor.eshiksha.model.ModelPollTotal;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentHomePage;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

public class OpinionPollActivity extends ActivityBase {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.radioOption1)
    AppCompatRadioButton mRadioOption1;
    @BindView(R.id.radioOption2)
    AppCompatRadioButton mRadioOption2;
    @BindView(R.id.radioOption3)
    AppCompatRadioButton mRadioOption3;
    @BindView(R.id.radioOption4)
    AppCompatRadioButton mRadioOption4;
    @BindView(R.id.radioOption5)
    AppCompatRadioButton mRadioOption5;
    @BindView(R.id.button_submit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolls)
    AppCompatTextView mNoPolls;
    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.textOption1)
    AppCompatTextView optionText1;
    @BindView(R.id.textOption2)
    AppCompatTextView optionText2;
    @BindView(R.id.textOption3)
    AppCompatTextView optionText3;
    @BindView(R.id.textOption4)
    AppCompatTextView optionText4;
    @BindView(R.id.textOption5)
    AppCompatTextView optionText5;
    @BindView(R.id.viewOption1)
    View viewOption1;
    @BindView(R.id.viewOption2)
    View viewOption2;
    @BindView(R.id.viewOption3)
    View viewOption3;
    @BindView(R.id.viewOption4)
    View viewOption4;
    @BindView(R.id.viewOption5)
    View viewOption5;
    @BindView(R.id.questionLabel)
    AppCompatTextView mQuestionLabel;

    View rootView;

    /**
     * Poll read from the "modelOpinionPoll" parcelable extra; it supplies the question, the five
     * option texts and the id used by both requests.
     */
    private ModelOpinionPoll modelOpinionPoll;
    private int noOfOptions = 0;
    private List<ModelPollTotal> pollChart = new ArrayList<>();

    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization value for both requests: the session's token type and access token joined by a
     * single space.
     */
    private String access_token;

    /**
     * True when the launching intent says the poll was already answered, which skips the voting
     * form and shows results.
     */
    private boolean isCompleted = false;
    /**
     * Option picked in the radio group, 1 to 5, or 0 while nothing has been picked; the
     * confirmation dialog passes it to submitOpinionPoll.
     */
    private int selectedOptionNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_poll);

        // Must follow setContentView so that every @BindView field finds its view in the inflated
        // layout.
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // the recent-apps preview.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Lets a long question scroll inside its own text view; tapping it also shows the full
        // text in a dialog.
        mQuestionText.setMovementMethod(new ScrollingMovementMethod());

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Any exception while configuring the action bar is swallowed, so the screen still opens
        // without the back arrow.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        try {
            // Both the header value and the API client come from the stored login session; an
            // exception here is dropped and leaves the fields as far as they were set.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception e) {

            e.getLocalizedMessage();
        }
        // The chart stays hidden until setChart has entries to show.
        mPieChart.setVisibility(View.GONE);
        isCompleted = getIntent().getBooleanExtra("isCompleted",false);
        // getExtras() and the parcelable are read without checks, so the activity expects to be
        // launched with the poll attached.
        modelOpinionPoll = (ModelOpinionPoll) getIntent().getExtras().getParcelable("modelOpinionPoll");
        // When offline, neither the form nor the chart is loaded, and the dialog's OK button
        // closes the activity.
        if (Connectivity.isConnected(OpinionPollActivity.this)) {
            mRadioGroup.clearCheck();
            if (isCompleted) {
                scrollView.setVisibility(View.VISIBLE);
                // For completed polls the scroll view is shown at once; for new polls it stays
                // hidden until setChart makes it visible.
                getChartData();
            } else {
                scrollView.setVisibility(View.GONE);
                setupView();

            }
        } else {
            showNoNetworkDialog();
        }

        // Maps the checked radio id to an option number. clearCheck reports -1, which matches no
        // case, so the previous number is kept.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioOption1:
                        selectedOptionNumber = 1;
                        break;
                    case R.id.radioOption2:
                        selectedOptionNumber = 2;
                        break;
                    case R.id.radioOption3:
                        selectedOptionNumber = 3;
                        break;
                    case R.id.radioOption4:
                        selectedOptionNumber = 4;
                        break;
                    case R.id.radioOption5:
                        selectedOptionNumber = 5;
                        break;
                }
            }
        });

        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again on each tap because it may have changed since
                // onCreate.
                if (Connectivity.isConnected(OpinionPollActivity.this)) {
                    showSubmitPollConfirmationDialog();
                } else {
                    showNoNetworkDialog();
                }
            }
        });

        mQuestionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the whole question in a cancelable dialog for text too long to read in the
                // scrolling view.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OpinionPollActivity.this);
                alertDialogBuilder.setMessage(modelOpinionPoll.getQuestion());
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.show();
            }
        });
    }

    /**
     * Resets the voting form by hiding every radio button, legend text, legend view and the chart,
     * and by clearing the selection. It then reveals as many options as getNoOfOptions counts. Any
     * exception is swallowed, leaving the form as far as it got.
     */
    private void setupView() {
        try {
            mQuestionText.setText(modelOpinionPoll.getQuestion());
            mRadioOption1.setVisibility(View.GONE);
            mRadioOption2.setVisibility(View.GONE);
            mRadioOption3.setVisibility(View.GONE);
            mRadioOption4.setVisibility(View.GONE);
            mRadioOption5.setVisibility(View.GONE);
            mPieChart.setVisibility(View.GONE);
            mRadioGroup.clearCheck();
            optionText1.setVisibility(View.GONE);
            optionText2.setVisibility(View.GONE);
            optionText3.setVisibility(View.GONE);
            optionText4.setVisibility(View.GONE);
            optionText5.setVisibility(View.GONE);
            viewOption1.setVisibility(View.GONE);
            viewOption2.setVisibility(View.GONE);
            viewOption3.setVisibility(View.GONE);
            viewOption4.setVisibility(View.GONE);
            viewOption5.setVisibility(View.GONE);
            setAllOptions(getNoOfOptions());
        } catch (Exception e) {

        }
    }

    /**
     * Counts option texts that have at least one character. It counts filled slots, not where they
     * are: options 1, 2 and 4 filled gives 3, so setAllOptions and setChart then treat slots 1 to
     * 3 as the poll's options.
     */
    private int getNoOfOptions() {
        int noOfOptions = 0;
        if (modelOpinionPoll.getOption1().length() > 0) {
            noOfOptions++;
        }
        if (modelOpinionPoll.getOption2().length() > 0) {
            noOfOptions++;
        }
        if (modelOpinionPoll.getOption3().length() > 0) {
            noOfOptions++;
        }
        if (modelOpinionPoll.getOption4().length() > 0) {
            noOfOptions++;
        }
        if (modelOpinionPoll.getOption5().length() > 0) {
            noOfOptions++;
        }
        return noOfOptions;
    }

    /**
     * Hides the spinner and brings back the submit button; loadStart does the reverse, so only one
     * of the two shows while results load.
     */
    private void loadEnd() {
        mProgressBar.setVisibility(View.GONE);
        mButtonSubmit.setVisibility(View.VISIBLE);
    }

    private void loadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonSubmit.setVisibility(View.GONE);

    }

    /**
     * Asks before sending the vote. Yes dismisses the dialog and submits only if an option is
     * picked, otherwise it shows a toast and leaves the form as it was; No only dismisses.
     */
    private void showSubmitPollConfirmationDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.submit));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.submitPollAlert));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OpinionPollActivity.this, modelAlertDialog);
        // Wrap-content size and a transparent window background let the dialog's own layout decide
        // its shape.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // 0 means no radio button has been checked since the activity started.
                if (selectedOptionNumber > 0) {
                    submitOpinionPoll(selectedOptionNumber);
                } else {
                    Toast.makeText(OpinionPollActivity.this, getResources().getString(R.string.selectOneOption), Toast.LENGTH_SHORT).show();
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
    }

    /**
     * Tells the user there is no connection. OK dismisses the dialog and finishes the activity,
     * while back or a touch outside only dismisses it and leaves the screen open.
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

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OpinionPollActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    private void setAllOptions(int noOfOptions) {
        // Hides the spinner and shows the group before the options are filled in.
        mProgressBar.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.VISIBLE);
        // Cases fall through so every option up to the count is shown.
        switch (noOfOptions) {
            // Example: a count of 3 enters at case 3 and fills options 3, 2 and 1 before the
            // break, while 0 or any count above 5 matches no case and shows no option.
            case 5:
                mRadioOption5.setText(modelOpinionPoll.getOption5());
                mRadioOption5.setVisibility(View.VISIBLE);
                // The legend text is pre-filled with the same label; setChart later replaces it
                // with the server's text.
                optionText5.setText(modelOpinionPoll.getOption5());

            case 4:
                mRadioOption4.setText(modelOpinionPoll.getOption4());
                mRadioOption4.setVisibility(View.VISIBLE);
                optionText4.setText(modelOpinionPoll.getOption4());

            case 3:
                mRadioOption3.setText(modelOpinionPoll.getOption3());
                mRadioOption3.setVisibility(View.VISIBLE);
                optionText3.setText(modelOpinionPoll.getOption3());

            case 2:
                mRadioOption2.setText(modelOpinionPoll.getOption2());
                mRadioOption2.setVisibility(View.VISIBLE);
                optionText2.setText(modelOpinionPoll.getOption2());

            case 1:
                mRadioOption1.setText(modelOpinionPoll.getOption1());
                mRadioOption1.setVisibility(View.VISIBLE);
                optionText1.setText(modelOpinionPoll.getOption1());
                break;
        }
    }

    /**
     * Reports a failed results request. OK puts a new home fragment into the container on the back
     * stack, then dismisses the dialog and finishes this activity.
     */
    private void showServerNotRespondingDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(OpinionPollActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, new FragmentHomePage());
                ft.addToBackStack("HOME");
                ft.commit();
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Builds the vote request: the poll id goes into both id fields, and only the chosen option
     * carries its text while the other four are null. Example: option 3 sends the poll's third
     * text as option3 and null for options 1, 2, 4 and 5; a number outside 1 to 5 sets no option
     * field.
     */
    private void submitOpinionPoll(int option) {
        // Only the spinner is shown here; unlike loadStart, this leaves the submit button visible
        // during the request.
        mProgressBar.setVisibility(View.VISIBLE);
        ModelOpinionPollSubmit pollSubmit = new ModelOpinionPollSubmit();
        pollSubmit.setId(modelOpinionPoll.getId());
        pollSubmit.setPollsId(modelOpinionPoll.getId());
        switch (option) {
            case 1:
                pollSubmit.setOption1(modelOpinionPoll.getOption1());
                pollSubmit.setOption2(null);
                pollSubmit.setOption3(null);
                pollSubmit.setOption4(null);
                pollSubmit.setOption5(null);
                break;
            case 2:
                pollSubmit.setOption1(null);
                pollSubmit.setOption2(modelOpinionPoll.getOption2());
                pollSubmit.setOption3(null);
                pollSubmit.setOption4(null);
                pollSubmit.setOption5(null);
                break;
            case 3:
                pollSubmit.setOption1(null);
                pollSubmit.setOption2(null);
                pollSubmit.setOption3(modelOpinionPoll.getOption3());
                pollSubmit.setOption4(null);
                pollSubmit.setOption5(null);
                break;
            case 4:
                pollSubmit.setOption1(null);
                pollSubmit.setOption2(null);
                pollSubmit.setOption3(null);
                pollSubmit.setOption4(modelOpinionPoll.getOption4());
                pollSubmit.setOption5(null);
                break;
            case 5:
                pollSubmit.setOption1(null);
                pollSubmit.setOption2(null);
                pollSubmit.setOption3(null);
                pollSubmit.setOption4(null);
                pollSubmit.setOption5(modelOpinionPoll.getOption5());
                break;
        }

        // Retrofit delivers these callbacks on the main thread, so they can change views directly.
        gadgetBaseAPIService.submitPoll(access_token, pollSubmit).enqueue(new Callback<ModelPollSubmitResponse>() {
            @Override
            public void onResponse(Call<ModelPollSubmitResponse> call, Response<ModelPollSubmitResponse> response) {
                try {
                    // Any reply with a body counts as a recorded vote and switches the screen to
                    // results. A reply without a body, which Retrofit gives for an error status,
                    // only hides the spinner and shows no message.
                    if (response.body() != null) {
                        mProgressBar.setVisibility(View.GONE);
                        getChartData();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An exception while handling the reply is reported with the same failure
                    // toast as a network error.
                    mProgressBar.setVisibility(View.GONE);
                    e.getLocalizedMessage();
                    Toast.makeText(OpinionPollActivity.this,getResources().getString(R.string.pollSubmitFail),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPollSubmitResponse> call, Throwable t) {
                // A network or conversion failure shows a toast and keeps the form, so the user
                // can vote again.
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(OpinionPollActivity.this,getResources().getString(R.string.pollSubmitFail),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the per-option totals for this poll. loadStart hides the submit button while the
     * request runs. On a reply, loadEnd shows the button again before setChart hides it. On
     * failure, the error dialog appears, and its OK button closes the activity.
     */
    private void getChartData() {
        loadStart();
        gadgetBaseAPIService.getPollTotal(access_token, modelOpinionPoll.getId()).enqueue(new Callback<List<ModelPollTotal>>() {
            @Override
            public void onResponse(Call<List<ModelPollTotal>> call, Response<List<ModelPollTotal>> response) {
                try {
                    // Runs before the body check so that the spinner is hidden even when the reply
                    // has no body.
                    loadEnd();
                    if (response.body() != null) {
                        setChart(response.body());
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<List<ModelPollTotal>> call, Throwable t) {
                showServerNotRespondingDialog();
            }
        });
    }

    /**
     * Switches the screen to results. It reveals the scroll view, hides the radio buttons and
     * makes the submit button invisible while it keeps its space. It then builds one pie slice for
     * each option that has votes and a legend row for every option.
     */
    private void setChart(List<ModelPollTotal> body) {
        scrollView.setVisibility(View.VISIBLE);
        mQuestionText.setText(modelOpinionPoll.getQuestion());
        mRadioOption1.setVisibility(View.GONE);
        mRadioOption2.setVisibility(View.GONE);
        mRadioOption3.setVisibility(View.GONE);
        mRadioOption4.setVisibility(View.GONE);
        mRadioOption5.setVisibility(View.GONE);
        mButtonSubmit.setVisibility(View.INVISIBLE);

        int noOfOptions = getNoOfOptions();
        List<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> pieEntries = new ArrayList<>();


        // Element i of the reply carries the total for option i+1, so getCount1 is read from the
        // first element, getCount2 from the second, and so on, for as many elements as
        // getNoOfOptions counts. Example: counts 4, 0 and 2 give two slices, 4 and 2, while all
        // three legend rows are shown.
        for (int i = 0; i < noOfOptions; i++) {
            ModelPollTotal pollTotal = body.get(i);
            switch (i) {
                case 0:
                    // A zero count adds neither a slice nor a color, so colors stays in step with
                    // pieEntries; an option with no votes appears only in the legend.
                    if (pollTotal.getCount1() > 0) {
                        pieEntries.add(new PieEntry(pollTotal.getCount1()));
                        colors.add(Color.rgb(255, 161, 181));
                    }
                    // The legend label comes from the server's reply, replacing the text
                    // setAllOptions may have set.
                    optionText1.setText(pollTotal.getOptionText1());
                    viewOption1.setVisibility(View.VISIBLE);
                    optionText1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (pollTotal.getCount2() > 0) {
                        pieEntries.add(new PieEntry(pollTotal.getCount2()));
                        colors.add(Color.rgb(134, 199, 243));
                    }
                    optionText2.setText(pollTotal.getOptionText2());
                    viewOption2.setVisibility(View.VISIBLE);
                    optionText2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (pollTotal.getCount3() > 0) {
                        pieEntries.add(new PieEntry(pollTotal.getCount3()));
                        colors.add(Color.rgb(255, 226, 15));
                    }
                    optionText3.setText(pollTotal.getOptionText3());
                    viewOption3.setVisibility(View.VISIBLE);
                    optionText3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (pollTotal.getCount4() > 0) {
                        pieEntries.add(new PieEntry(pollTotal.getCount4()));
                        colors.add(Color.rgb(241, 242, 244));
                    }
                    optionText4.setText(pollTotal.getOptionText4());
                    viewOption4.setVisibility(View.VISIBLE);
                    optionText4.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (pollTotal.getCount5() > 0) {
                        pieEntries.add(new PieEntry(pollTotal.getCount5()));
                        colors.add(Color.rgb(147, 217, 217));
                    }
                    optionText5.setText(pollTotal.getOptionText5());
                    viewOption5.setVisibility(View.VISIBLE);
                    optionText5.setVisibility(View.VISIBLE);
                    break;
            }

        }
        // The data set label is empty because the chart legend is turned off and the text views
        // act as the legend.
        PieDataSet dataSet = new PieDataSet(pieEntries,"");
        PieData data = new PieData(dataSet);
        // Colors are applied in list order, which matches the order in which the entries were
        // added.
        dataSet.setColors(colors);
        // A null description removes the chart's description label.
        mPieChart.setDescription(null);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        mPieChart.getLegend().setEnabled(false);
        // Animates the slices in along the Y axis over 1000 ms.
        mPieChart.animateY(1000);
        mPieChart.setHoleColor(android.R.color.transparent);
        // When every count is zero there are no entries, so the chart is hidden and only the
        // legend rows remain.
        if (mPieChart.isEmpty()) {
            mPieChart.setVisibility(View.GONE);
        } else {
            mPieChart.setVisibility(View.VISIBLE);
        }
    }
}
