/*
 * Shows one opinion poll passed in through the fragment arguments, either as up to five radio
 * options with a submit button or, once answered, as a pie chart of vote totals. onCreateView
 * binds the views, builds the authorization string and picks the mode: a completed poll goes
 * straight to getChartData, while an open one goes through setupView and setAllOptions. Checking a
 * radio button stores its number in selectedOptionNumber. The submit button asks for confirmation,
 * then submitOpinionPoll posts the choice and, on a non-null reply, calls getChartData so the same
 * screen switches to results. getChartData fetches the totals and hands them to setChart, which
 * hides the radio buttons and draws the chart.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound view fields stay null until ButterKnife.bind runs in onCreateView, so the private
 * helpers below may only run after that call.
 */
public class FragmentOpinionPoll extends Fragment {

    @BindView(R.id.question_text)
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

    @BindView(R.id.pie_chart)
    PieChart mPieChart;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.option_text_1)
    AppCompatTextView optionText1;

    @BindView(R.id.option_text_2)
    AppCompatTextView optionText2;

    @BindView(R.id.option_text_3)
    AppCompatTextView optionText3;

    @BindView(R.id.option_text_4)
    AppCompatTextView optionText4;

    @BindView(R.id.option_text_5)
    AppCompatTextView optionText5;

    @BindView(R.id.view_option_1)
    View viewOption1;

    @BindView(R.id.view_option_2)
    View viewOption2;

    @BindView(R.id.view_option_3)
    View viewOption3;

    @BindView(R.id.view_option_4)
    View viewOption4;

    @BindView(R.id.view_option_5)
    View viewOption5;

    @BindView(R.id.poll_scrollview)
    ScrollView scrollView;

    @BindView(R.id.poll_radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.label)
    AppCompatTextView mQuestionLabel;

    @BindView(R.id.no_polls)
    AppCompatTextView mNoPolls;

    /**
     * Retrofit service built in onCreateView; the totals request and the submit request both go
     * through it.
     */
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization value sent with each request, made of the session's token type, a space and
     * the access token, so type T and token K give "T K".
     */
    private String access_token;
    View rootView;

    private int noOfOptions = 0;

    private List<ModelPollTotal> pollChart = new ArrayList<>();
    /**
     * Read from the arguments. True means the poll is already answered and only the chart is
     * loaded; false shows the voting options.
     */
    private boolean isCompleted = false;
    /**
     * Holds 1 to 5 once a radio button is checked and 0 while nothing has been picked. The submit
     * flow refuses to send while it is 0.
     */
    private int selectedOptionNumber = 0;

    /**
     * Poll parcelled into the arguments under "modelOpinionPoll". Its id keys both requests, and
     * its option texts feed the radio buttons and the submitted choice.
     */
    private ModelOpinionPoll modelOpinionPoll;

    /**
     * Fetches the vote totals for the current poll and passes them to setChart. The progress bar
     * takes the submit button's place until a response arrives.
     */
    private void getChartData() {
        loadStart();
        gadgetBaseAPIService.getPollTotal(access_token, modelOpinionPoll.getId()).enqueue(
                new Callback<List<ModelPollTotal>>() {
                    @Override
                    public void onResponse(Call<List<ModelPollTotal>> call, Response<List<ModelPollTotal>> response) {
                        // Any exception from setChart is caught here, for example a list shorter
                        // than the option count, and the screen stays as far as setChart got.
                        try {
                            // loadEnd runs before setChart so that setChart's later INVISIBLE on
                            // the submit button wins. With a null body, only this line takes
                            // effect: the progress bar hides and the submit button returns.
                            loadEnd();
                            if (response.body() != null) {
                                setChart(response.body());
                            }
                        } catch (Exception e) {

                            e.getLocalizedMessage();
                        }
                    }

                    // On a network failure loadEnd is not called, so the progress bar stays up
                    // behind a dialog that cannot be cancelled and whose only button leaves the
                    // poll screen.
                    @Override
                    public void onFailure(Call<List<ModelPollTotal>> call, Throwable t) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(getResources().getString(R.string.server_error));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // getActivity is read only when OK is pressed, so the
                                        // fragment must still be attached to an activity at that
                                        // moment.
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        // Replaces the container with the dashboard chosen by
                                        // ConfigurationClass.DASHBOARD_DESIGN_NUMBER: design 2
                                        // gets FragmentDashboardDesign2 and any other value gets
                                        // FragmentHomePage, each with a matching back stack name.
                                        fragmentTransaction.replace(R.id.container,
                                                (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) ? new FragmentDashboardDesign2() : new FragmentHomePage());
                                        if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2) {
                                            fragmentTransaction.addToBackStack("DASHBOARD_2");
                                        } else {
                                            fragmentTransaction.addToBackStack("HOME");
                                        }
                                        fragmentTransaction.commit();
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                });
    }

    /**
     * Counts the option texts that have at least one character, giving 0 to 5. setAllOptions and
     * setChart use the count as a prefix length, so it matches the filled options only when they
     * come first: options "A", "", "C" give 2, which shows options 1 and 2. A null option text
     * makes length() throw.
     */
    private int getNoOfOptions() {

        int noOfOptions = 0;
        if (modelOpinionPoll.getOption1().length() > 0) {
            noOfOptions = noOfOptions + 1;
        }

        if (modelOpinionPoll.getOption2().length() > 0) {
            noOfOptions = noOfOptions + 1;
        }

        if (modelOpinionPoll.getOption3().length() > 0) {
            noOfOptions = noOfOptions + 1;
        }

        if (modelOpinionPoll.getOption4().length() > 0) {
            noOfOptions = noOfOptions + 1;
        }

        if (modelOpinionPoll.getOption5().length() > 0) {
            noOfOptions = noOfOptions + 1;

        }

        return noOfOptions;
    }

    /**
     * Hides the progress bar and shows the submit button, undoing loadStart.
     */
    private void loadEnd() {
        mProgressBar.setVisibility(View.GONE);
        mButtonSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress bar in place of the submit button while a totals request is running.
     */
    private void loadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonSubmit.setVisibility(View.GONE);
    }

    /**
     * Shows the radio group and sets the labels for options 1 to noOfOptions. With 3, cases 3, 2
     * and 1 run in turn, and options 4 and 5 keep the GONE state that setupView gave them. A value
     * of 0, or any value above 5, shows no option.
     */
    private void setAllOptions(int noOfOptions) {

        mProgressBar.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.VISIBLE);

        // Falls through so that every option up to noOfOptions is shown
        switch (noOfOptions) {
            case 5:
                mRadioOption5.setText(modelOpinionPoll.getOption5());
                mRadioOption5.setVisibility(View.VISIBLE);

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
            default:
                break;
        }
    }

    /**
     * Switches the screen to results. It hides all five radio buttons, hides the submit button
     * while keeping its space, and builds one pie slice for each option whose count is positive.
     * The list must have at least as many elements as getNoOfOptions returns, or get throws.
     */
    private void setChart(List<ModelPollTotal> pollChart) {

        scrollView.setVisibility(View.VISIBLE);

        mQuestionText.setText(modelOpinionPoll.getQuestion());

        mRadioOption1.setVisibility(View.GONE);
        mRadioOption2.setVisibility(View.GONE);
        mRadioOption3.setVisibility(View.GONE);
        mRadioOption4.setVisibility(View.GONE);
        mRadioOption5.setVisibility(View.GONE);
        mButtonSubmit.setVisibility(View.INVISIBLE);
        int noOfOptions = getNoOfOptions();
        // Sized for the five possible options; any slots after the last slice stay 0.
        int colors[] = new int[5];
        // Only options with a positive count become entries, so a slice's position can differ from
        // its option number.
        ArrayList entries = new ArrayList<>();
        // Example: counts 3, 0 and 5 for options 1 to 3 give entries [3, 5], with yellow at index
        // 0 and red at index 1, so each colour stays with its slice even though option 2 has no
        // slice.
        for (int i = 0; i < noOfOptions; i++) {

            // Element i supplies the count and label for option i+1: count1 comes from element 0,
            // count2 from element 1, and so on.
            ModelPollTotal pollTotal = pollChart.get(i);

            // Colours are stored at the index of the entry they belong to
            switch (i) {
                case 4:
                    if (pollTotal.getCount5() > 0) {
                        entries.add(new PieEntry(pollTotal.getCount5()));
                        colors[entries.size() - 1] = Color.rgb(147, 217, 217);
                    }
                    // The label text comes from the totals, not from the poll's option text set in
                    // setAllOptions, and it is shown even when the count is 0.
                    optionText5.setText(pollTotal.getOptionText5());

                    // The marker view and label for each option in range become visible here;
                    // setupView hid them for the voting mode.
                    viewOption5.setVisibility(View.VISIBLE);
                    optionText5.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (pollTotal.getCount4() > 0) {
                        entries.add(new PieEntry(pollTotal.getCount4()));
                        colors[entries.size() - 1] = Color.rgb(241, 242, 244);
                    }
                    optionText4.setText(pollTotal.getOptionText4());
                    viewOption4.setVisibility(View.VISIBLE);
                    optionText4.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (pollTotal.getCount3() > 0) {
                        entries.add(new PieEntry(pollTotal.getCount3()));
                        colors[entries.size() - 1] = Color.rgb(221, 79, 67);
                    }
                    optionText3.setText(pollTotal.getOptionText3());
                    viewOption3.setVisibility(View.VISIBLE);
                    optionText3.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    if (pollTotal.getCount2() > 0) {
                        entries.add(new PieEntry(pollTotal.getCount2()));
                        colors[entries.size() - 1] = Color.rgb(19, 158, 91);
                    }
                    optionText2.setText(pollTotal.getOptionText2());
                    viewOption2.setVisibility(View.VISIBLE);
                    optionText2.setVisibility(View.VISIBLE);
                    break;

                case 0:
                    if (pollTotal.getCount1() > 0) {
                        entries.add(new PieEntry(pollTotal.getCount1()));
                        colors[entries.size() - 1] = Color.rgb(255, 206, 69);
                    }
                    optionText1.setText(pollTotal.getOptionText1());
                    viewOption1.setVisibility(View.VISIBLE);
                    optionText1.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // The data set gets an empty label, and the legend is switched off below.
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        PieData data = new PieData(pieDataSet);

        // colors always has five slots even with fewer slices; its first entries.size() values
        // match the slices in order.
        pieDataSet.setColors(colors);
        mPieChart.setDescription(null);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.animateY(1000);
        mPieChart.setHoleColor(android.R.color.transparent);

        // With no positive counts there are no entries, so the chart counts as empty and is hidden
        // rather than drawn as a blank circle.
        if (mPieChart.isEmpty()) {
            mPieChart.setVisibility(View.GONE);
        } else {
            mPieChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares the voting mode. It hides every radio button, the chart, and all result labels and
     * markers, clears the check, then shows the first getNoOfOptions options. Any exception, such
     * as one from a null option text, ends the method quietly and leaves the views as far as it
     * got.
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
            // Runs before onCreateView registers the change listener, so clearing the check here
            // does not touch selectedOptionNumber.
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
     * Builds the submission: id and pollsId both carry the poll id, the chosen option carries its
     * text, and the other four are null. For example, selectedOption 3 sends only option3, set to
     * the poll's third text. A value outside 1 to 5 matches no case and leaves the options as the
     * new model holds them; the submit click only calls this for values above 0.
     */
    private void submitOpinionPoll(int selectedOption) {

        ModelOpinionPollSubmit modelOpinionPollSubmit = new ModelOpinionPollSubmit();
        modelOpinionPollSubmit.setId(modelOpinionPoll.getId());
        modelOpinionPollSubmit.setPollsId(modelOpinionPoll.getId());
        switch (selectedOption) {
            case 1:
                modelOpinionPollSubmit.setOption1(modelOpinionPoll.getOption1());
                modelOpinionPollSubmit.setOption2(null);
                modelOpinionPollSubmit.setOption3(null);
                modelOpinionPollSubmit.setOption4(null);
                modelOpinionPollSubmit.setOption5(null);
                break;
            case 2:
                modelOpinionPollSubmit.setOption1(null);
                modelOpinionPollSubmit.setOption2(modelOpinionPoll.getOption2());
                modelOpinionPollSubmit.setOption3(null);
                modelOpinionPollSubmit.setOption4(null);
                modelOpinionPollSubmit.setOption5(null);
                break;
            case 3:
                modelOpinionPollSubmit.setOption1(null);
                modelOpinionPollSubmit.setOption2(null);
                modelOpinionPollSubmit.setOption3(modelOpinionPoll.getOption3());
                modelOpinionPollSubmit.setOption4(null);
                modelOpinionPollSubmit.setOption5(null);
                break;
            case 4:
                modelOpinionPollSubmit.setOption1(null);
                modelOpinionPollSubmit.setOption2(null);
                modelOpinionPollSubmit.setOption3(null);
                modelOpinionPollSubmit.setOption4(modelOpinionPoll.getOption4());
                modelOpinionPollSubmit.setOption5(null);
                break;
            case 5:
                modelOpinionPollSubmit.setOption1(null);
                modelOpinionPollSubmit.setOption2(null);
                modelOpinionPollSubmit.setOption3(null);
                modelOpinionPollSubmit.setOption4(null);
                modelOpinionPollSubmit.setOption5(modelOpinionPoll.getOption5());
                break;
        }

        gadgetBaseAPIService.submitPoll(access_token, modelOpinionPollSubmit)
                .enqueue(new Callback<ModelPollSubmitResponse>() {
                    @Override
                    public void onResponse(Call<ModelPollSubmitResponse> call, Response<ModelPollSubmitResponse> response) {
                        // A non-null body counts as success and reloads the totals, which turns
                        // the screen into the chart view. A null body, an exception while
                        // handling, and a network failure each end in the same failure toast.
                        try {
                            if (response.body() != null) {
                                getChartData();
                            } else {
                                Toast.makeText(getActivity()
                                        , getResources().getString(R.string.pollSubmitFail), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            Toast.makeText(getActivity()
                                    , getResources().getString(R.string.pollSubmitFail), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelPollSubmitResponse> call, Throwable t) {
                        Toast.makeText(getActivity()
                                , getResources().getString(R.string.pollSubmitFail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Binds the views, reads the session and arguments, picks the screen mode and wires the
     * listeners. The arguments bundle and SessionStore.modelLoginResponse must be present before
     * this runs, because both are read without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_opinion_poll, container, false);
        // Must run before any bound field is touched; the next line is the first such use.
        ButterKnife.bind(this, rootView);

        mPieChart.setVisibility(View.GONE);

        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();

        // A missing "isCompleted" key reads as false, so the poll opens in voting mode.
        isCompleted = getArguments().getBoolean("isCompleted");
        modelOpinionPoll = getArguments().getParcelable("modelOpinionPoll");

        // When offline at start, the poll is never loaded. The dialog's OK swaps the poll area for
        // the no-polls message.
        if (Connectivity.isConnected(getActivity())) {

            mRadioGroup.clearCheck();
            // A completed poll skips the radio buttons and goes straight to the chart; setChart
            // sets the scroll view visible again as well.
            if (isCompleted) {
                scrollView.setVisibility(View.VISIBLE);
                getChartData();
            } else {
                // An open poll keeps the scroll view hidden while its options are shown.
                scrollView.setVisibility(View.GONE);
                setupView();
            }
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
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    mNoPolls.setVisibility(View.VISIBLE);
                    mQuestionLabel.setVisibility(View.GONE);
                    mButtonSubmit.setVisibility(View.GONE);
                    mRadioGroup.setVisibility(View.GONE);
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }
        // Maps the checked button id to its option number. clearCheck reports -1, which falls to
        // default and keeps the last number.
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
                    default:
                        break;
                }
            }
        });

        // The confirmation dialog comes before the selection check, so a user with nothing picked
        // confirms first and only then gets the select-one toast.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(getActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getResources().getString(R.string.submitPollAlert));
                    builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            // 0 means no radio button has been checked since the listener was
                            // registered.
                            if (selectedOptionNumber > 0) {
                                submitOpinionPoll(selectedOptionNumber);
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.selectOneOption), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // When offline at submit time, this dialog only dismisses itself, so the poll
                    // stays ready to submit again.
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(false);
                    customAlertDialog.setCanceledOnTouchOutside(false);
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

        // Tapping the question shows its full text in a cancelable dialog.
        mQuestionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(modelOpinionPoll.getQuestion());
                builder.setCancelable(true);
                builder.show();
            }
        });
        return rootView;
    }
}
