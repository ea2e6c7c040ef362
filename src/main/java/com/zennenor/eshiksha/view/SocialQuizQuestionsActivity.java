/*
 * Runs one quiz screen in two modes on the same layout: answering, where questions for the
 * intent's quiz ID are fetched, shown one per page and answered by radio buttons, and review,
 * where graded answer rows are fetched after a successful submit and paged the same way. Both
 * modes share currentQuestionIndex, the arrow listeners and the enable flags, and
 * isQuetionFromQuizReview decides which page renderer the arrows call. AdapterOptions writes
 * choices into questionWiseAnswer and noOfAnsweredQues, and submitYourQuiz reads them to build the
 * payload. The question list must arrive before setupQuizView or submit runs, and the review maps
 * must be filled before setQuizQueReviewView runs.
 */
package com.zennenor.eshiksha.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelQuizAnswersDetails;
import com.zennenor.eshiksha.model.ModelQuizAnswersMaster;
import com.zennenor.eshiksha.model.ModelQuizMaster;
import com.zennenor.eshiksha.model.ModelQuizOptionsMaster;
import com.zennenor.eshiksha.model.ModelReviewQuizAnswers;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In answering mode pages come from quizQuestionsList. In review mode they come from
 * questionIDList and modelReviewOptionMap, so each mode counts its own pages.
 */
public class SocialQuizQuestionsActivity extends ActivityBase {

    /**
     * Tag passed to LogPrint for every exception and failure logged here.
     */
    private static final String TAG = "SocialQuizQuestionsActivity";

    ProgressBar mProgressBar;

    /**
     * layoutQuizSuccess is shown only after a successful submit, and the other two are hidden
     * then. Review mode shows them again and hides the success layout.
     */
    RelativeLayout layoutQuizQuestions, layoutQuizSuccess, layoutQuizOptions;
    AppCompatButton mButtonSubmit, mButtonReviewQuiz, mButtonBackToQuiz, mButtonCloseReview;
    AppCompatTextView mQuestionNumber, mQuestionText, readmore;
    AppCompatImageView mButtonNext, mButtonPrev;
    ListView mListOptions;
    LinearLayout layoutBottomButtons;

    /**
     * Retrofit service created in onCreate. The question fetch, the review fetch and the submit
     * all go through it.
     */
    private APIInterface gadgetBaseAPIService;
    /**
     * quizID comes from the "QuizId" intent extra. currentQuestionIndex is the zero-based page
     * shown in either mode and is reset to 0 before review starts.
     */
    private int quizID, currentQuestionIndex = 0;
    /**
     * access_token is the authorization value, token type and token joined by one space.
     * quizQuestion keeps the full text of the current question for the read-more dialog.
     */
    private String access_token, quizQuestion;
    private List<ModelQuizMaster> quizQuestionsList;
    /**
     * The two disabled flags are set by setButtons and setReviewButtons and checked by the arrow
     * listeners, so a tap on a disabled arrow does nothing. isQuetionFromQuizReview is only ever
     * set to true here, so once review has drawn a page the arrows keep rendering review pages.
     */
    private boolean isPrevDisabled = false, isNextDisabled = false, isQuetionFromQuizReview = false;
    /**
     * Maps question ID to the chosen option ID. A question with no entry gives a null option ID in
     * the submitted payload.
     */
    private HashMap<Integer, Integer> questionWiseAnswer = new HashMap<>();
    /**
     * Question ID to true once any option of that question is tapped. Keys are distinct, so
     * answering a question again does not raise the count that submitYourQuiz compares with the
     * question total.
     */
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();
    /**
     * Flat list of graded answer rows, several per question, as returned by the review call.
     */
    private List<ModelReviewQuizAnswers> reviewQuizAnswersList;
    /**
     * Question ID to its review rows, kept in the order the server sent them.
     */
    HashMap<Integer, List<ModelReviewQuizAnswers>> modelReviewOptionMap = new HashMap<>();
    /**
     * Page index to question ID, giving the order in which review pages are shown.
     */
    HashMap<Integer, Integer> questionIDList = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_quiz_questions);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps screenshots and screen recording from capturing this window when the
        // global switch is on.
        if(StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        // If the extras or the stored login are missing, the exception is swallowed. quizID then
        // stays 0 and access_token stays null for the fetch below.
        try {
            Bundle b = getIntent().getExtras();
            quizID = b.getInt("QuizId");
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Questions are fetched only when connected. Otherwise a non-cancelable dialog closes the
        // activity on OK.
        if(Connectivity.isConnected(this)) {
            getQuizQuestionsList(quizID);
        } else {
            showNoInternetDialog();
        }

        // Moves forward one page in whichever mode is active. The flags set at the last page stop
        // the index from going past size minus one.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isNextDisabled) {
                    currentQuestionIndex ++;

                    if(!isQuetionFromQuizReview) {
                        setupQuizView(); }
                    else {
                        setQuizQueReviewView();
                    }
                }
            }
        });

        // Mirror of Next. The flag set on page 0 keeps the index from going below zero.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPrevDisabled) {
                    currentQuestionIndex --;

                    if(!isQuetionFromQuizReview) {
                        setupQuizView(); }
                    else {
                        setQuizQueReviewView();
                    }
                }
            }
        });

        // setButtons shows the submit button only on the last question, or when the quiz has a
        // single question.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitYourQuiz();
            }
        });

        // Opens the full question text in a full-screen transparent dialog. quizQuestion is
        // refreshed every time a page is drawn, so it always holds the text of the current page.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CourseDescriptionDialog customAlertDialog = new CourseDescriptionDialog(SocialQuizQuestionsActivity.this, quizQuestion, false);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();

            }
        });

        // The index is reset before the fetch so that review opens on its first question, not on
        // the last page the user answered.
        mButtonReviewQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuestionIndex = 0;
                makeReviewToQuizQuestions(quizID);
            }
        });

        // Both this button and the close-review button simply end the activity.
        mButtonBackToQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mButtonCloseReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lists the current question's options as radio buttons. Selection lives on the option objects
     * themselves (isSelected). setupQuizView passes the same list instance each time, so returning
     * to a question redraws the earlier choice.
     */
    private class AdapterOptions extends BaseAdapter {
        LayoutInflater inflater;
        private List<ModelQuizOptionsMaster> quizAnswersDetailsList;
        /**
         * queId is stored, but getView finds the question through currentQuestionIndex instead.
         */
        private int queId;

        public AdapterOptions(int queId, List<ModelQuizOptionsMaster> quizAnswersDetailsList) {
            this.quizAnswersDetailsList = quizAnswersDetailsList;
            this.queId = queId;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return quizAnswersDetailsList.size();
        }

        @Override
        public Object getItem(int i) {
            return quizAnswersDetailsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through the holder in the view tag, so every bind must set both the
         * text and the checked state from the model.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder = new Holder();
            View rowView;
            rowView = view;

            if (rowView == null) {
                rowView = inflater.inflate(R.layout.item_options, viewGroup, false);
                holder.radioOption = rowView.findViewById(R.id.radioOption);
                holder.cardContainer = rowView.findViewById(R.id.cardContainer);
                rowView.setTag(holder);
            } else {
                holder = (Holder) rowView.getTag();
            }

            // The question is resolved at bind time from the current page index. The click
            // listener below captures it for the answer maps.
            final ModelQuizMaster questionsData = quizQuestionsList.get(currentQuestionIndex);
            final ModelQuizOptionsMaster optionsData = quizAnswersDetailsList.get(position);
            holder.radioOption.setVisibility(View.VISIBLE);
            holder.radioOption.setText(optionsData.getAnswerText());

            // The checked state is set explicitly in both branches, because a recycled row may
            // still show the previous option's check.
            if(optionsData.isSelected()) {
                holder.radioOption.setChecked(true);
            } else {
                holder.radioOption.setChecked(false);
            }

            // A fresh listener is set on every bind, replacing the old one, so it always refers to
            // this row's position.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelQuizOptionsMaster quizOptionsMaster = quizAnswersDetailsList.get(position);

                    // Makes the selection exclusive. With options A, B, C and a tap on B, the loop
                    // leaves A false, B true and C false.
                    for(int i = 0; i < quizAnswersDetailsList.size(); i++) {

                        ModelQuizOptionsMaster optionsMaster = quizAnswersDetailsList.get(i);

                        if(i == position) {
                            optionsMaster.setSelected(true);
                            noOfAnsweredQues.put(questionsData.getId(), true);
                        } else {
                            questionWiseAnswer.remove(questionsData.getId());
                            optionsMaster.setSelected(false);
                        }

                        // Removes and re-inserts the same object at the same index, so the list's
                        // size and order stay unchanged.
                        quizAnswersDetailsList.remove(i);
                        quizAnswersDetailsList.add(i, optionsMaster);
                    }
                    // Set after the loop, so the tapped option's ID is the final value for this
                    // question and replaces any earlier choice.
                    questionWiseAnswer.put(questionsData.getId(), quizOptionsMaster.getId());
                    // Rebinds all rows so the other radio buttons show as unchecked.
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }

        private class Holder {
            AppCompatRadioButton radioOption;
            CardView cardContainer;
        }

    }

    /**
     * Asynchronous fetch of the quiz questions. A non-empty list is stored and the first page is
     * drawn at index 0.
     */
    private void getQuizQuestionsList(int quizId) {
        Call<List<ModelQuizMaster>> getQuestions = gadgetBaseAPIService.getQuizQuestionsList(access_token, quizId);
        getQuestions.enqueue(new Callback<List<ModelQuizMaster>>() {
            @Override
            public void onResponse(Call<List<ModelQuizMaster>> call, Response<List<ModelQuizMaster>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // A null body, as with an error status, only hides the spinner and leaves the
                    // screen without questions.
                    if(response.body() != null) {
                        // An empty list means the quiz has no questions, and the dialog offers to
                        // close the screen.
                        if(response.body().size() == 0) {
                            showNoQuestionsAvailableDialog();
                        } else {
                            quizQuestionsList = response.body();
                            setupQuizView();
                        }
                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuizMaster>> call, Throwable t) {
                // Network failure is only logged. The spinner is hidden and no question is drawn.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }

    /**
     * Fetches the graded answers after submit and groups them into pages before drawing the first
     * review page.
     */
    private void makeReviewToQuizQuestions(int quizId) {
        // The spinner was hidden by the submit response, so it is shown again while the review
        // loads.
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<ModelReviewQuizAnswers>> getReviewQuizQAns = gadgetBaseAPIService.getQuizReviewAnswers(access_token, quizId);
        getReviewQuizQAns.enqueue(new Callback<List<ModelReviewQuizAnswers>>() {
            @Override
            public void onResponse(Call<List<ModelReviewQuizAnswers>> call, Response<List<ModelReviewQuizAnswers>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if(response.body() != null) {
                        // An empty result shows a generic error toast and stays on the success
                        // view.
                        if(response.body().size() > 0) {
                            reviewQuizAnswersList = response.body();
                            // optionList is the list of the question seen first most recently, and
                            // later rows for a known ID are appended to it.
                            List<ModelReviewQuizAnswers> optionList = null;
                            int quizQuetionID;
                            // questionCount counts distinct questions seen so far, so it becomes the
                            // next page index. For rows with question IDs 7, 7, 9, 9, 9 it yields
                            // {0→7, 1→9}.
                            int questionCount = 0;
                            // group the flat answer list by question, remembering question order
                            for (int i = 0; i < reviewQuizAnswersList.size(); i++) {

                                quizQuetionID = reviewQuizAnswersList.get(i).getQuizQuestionID();

                                // The first row of a new question ID starts a new list and takes
                                // the next page index.
                                if (!modelReviewOptionMap.containsKey(quizQuetionID)) {

                                    questionIDList.put(questionCount, quizQuetionID);
                                    questionCount++;
                                    optionList = new ArrayList<>();
                                    optionList.add(reviewQuizAnswersList.get(i));
                                } else {
                                    optionList.add(reviewQuizAnswersList.get(i));

                                }
                                // Stores the list under its question ID. Repeated puts store the
                                // same list object again.
                                modelReviewOptionMap.put(quizQuetionID, optionList);


                            }

                            // The maps are complete at this point, so the first review page can be
                            // drawn with currentQuestionIndex still 0.
                            setQuizQueReviewView();

                        } else {
                            Toast.makeText(SocialQuizQuestionsActivity.this, getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // The spinner is hidden here too, because an exception may come after it was
                    // shown.
                    mProgressBar.setVisibility(View.GONE);
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelReviewQuizAnswers>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }

    /**
     * Posts the assembled answers. The screen changes only after the server answers.
     */
    private void postQuizSubmit(ModelQuizAnswersMaster quizAnswers) {
        Call<ModelQuizAnswersMaster> submitQuiz = gadgetBaseAPIService.submitQuizAnswers(access_token, quizAnswers);
        submitQuiz.enqueue(new Callback<ModelQuizAnswersMaster>() {
            @Override
            public void onResponse(Call<ModelQuizAnswersMaster> call, Response<ModelQuizAnswersMaster> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    // Only HTTP 200 counts as success and shows the success view. Any other status
                    // closes the activity and shows an error toast.
                    if(response.code() == 200) {
                        setQuizSubmitSuccessView();
                    } else {
                        finish();
                        Toast.makeText(SocialQuizQuestionsActivity.this, R.string.errorTitle, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<ModelQuizAnswersMaster> call, Throwable t) {
                // On failure the user stays on the question screen with their answers still held
                // in memory.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }

    /**
     * Updates the arrows and the submit button for the page in answering mode. The close-review
     * button is hidden on every page.
     */
    private void setButtons() {
        // With one question both arrows are disabled and submit appears at once.
        if(quizQuestionsList.size() == 1) {
            isPrevDisabled = true;
            isNextDisabled = true;

            mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
            mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
            mButtonSubmit.setVisibility(View.VISIBLE);
            mButtonCloseReview.setVisibility(View.GONE);
        } else {
            // Submit is INVISIBLE rather than GONE on non-final pages, so the layout keeps its
            // space.
            if(currentQuestionIndex == 0) { // first question
                isPrevDisabled = true;
                isNextDisabled = false;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                mButtonCloseReview.setVisibility(View.GONE);

            } else if(currentQuestionIndex == quizQuestionsList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
                mButtonCloseReview.setVisibility(View.GONE);

            } else {
                isPrevDisabled = false;
                isNextDisabled = false;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
                mButtonCloseReview.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Draws one review page: the page index is mapped to a question ID, then to its rows. The
     * first row supplies the question text.
     */
    private void setQuizQueReviewView() {
        final ModelReviewQuizAnswers questionsData = modelReviewOptionMap.get(questionIDList.get(currentQuestionIndex)).get(0);

        int posIndex = currentQuestionIndex + 1;
        // The page total is the number of distinct questions. With question IDs {7, 9}, index 1
        // shows "2/2".
        int quizQAnSize = modelReviewOptionMap.size();
        mQuestionNumber.setText(posIndex + "/" + quizQAnSize);

        quizQuestion = questionsData.getQuizQuestionText();
        mQuestionText.setText(questionsData.getQuizQuestionText());

        // Read more is shown only when the text's line count exceeds the TextView's maximum lines.
        if(mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        // The adapter loads its rows from modelReviewOptionMap by question ID.
        AdapterQuizReview reviewAdapter = new AdapterQuizReview(questionsData.getQuizQuestionID());
        mListOptions.setAdapter(reviewAdapter);

        // Panels are made visible before the buttons are set, since the success view had hidden
        // them.
        setQuizReviewView();
        setReviewButtons();
    }

    /**
     * Shows the question, options and arrow panels again and hides both the success panel and the
     * review button.
     */
    private void setQuizReviewView() {
        layoutQuizQuestions.setVisibility(View.VISIBLE);
        layoutQuizOptions.setVisibility(View.VISIBLE);
        layoutBottomButtons.setVisibility(View.VISIBLE);
        layoutQuizSuccess.setVisibility(View.GONE);
        mButtonReviewQuiz.setVisibility(View.GONE);
    }

    /**
     * Inverse of setQuizReviewView: hides the question panels and shows the success panel with its
     * review button.
     */
    private void setQuizSubmitSuccessView() {
        layoutQuizQuestions.setVisibility(View.GONE);
        layoutQuizOptions.setVisibility(View.GONE);
        layoutBottomButtons.setVisibility(View.GONE);
        layoutQuizSuccess.setVisibility(View.VISIBLE);
        mButtonReviewQuiz.setVisibility(View.VISIBLE);
    }

    /**
     * Same paging rules as setButtons, but sized by the number of review questions. Submit is
     * always hidden, and close-review is visible only on the last page.
     */
    private void setReviewButtons() {
        if(modelReviewOptionMap.size() == 1) {
            isPrevDisabled = true;
            isNextDisabled = true;
            // Every branch sets this flag, so the arrows switch to review rendering from the first
            // review page on.
            isQuetionFromQuizReview = true;

            mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
            mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
            mButtonSubmit.setVisibility(View.GONE);
            mButtonCloseReview.setVisibility(View.VISIBLE);
        } else {
            if(currentQuestionIndex == 0) { // first question
                isPrevDisabled = true;
                isNextDisabled = false;
                isQuetionFromQuizReview = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.GONE);
                // INVISIBLE keeps the close button's space on pages where it is not active.
                mButtonCloseReview.setVisibility(View.INVISIBLE);

            } else if(currentQuestionIndex == modelReviewOptionMap.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                isQuetionFromQuizReview = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.GONE);
                mButtonCloseReview.setVisibility(View.VISIBLE);

            } else {
                isPrevDisabled = false;
                isNextDisabled = false;
                isQuetionFromQuizReview = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.GONE);
                mButtonCloseReview.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Draws one question page in answering mode and then updates the navigation buttons.
     */
    private void setupQuizView() {
        final ModelQuizMaster questionsData = quizQuestionsList.get(currentQuestionIndex);
        // This is the question's own list, so selections made on it persist across page changes.
        List<ModelQuizOptionsMaster> optionsData = questionsData.getQuizOptionsMasterList();

        // Shows a one-based position, for example index 2 of 10 displays "3/10".
        mQuestionNumber.setText(String.valueOf(currentQuestionIndex + 1));
        mQuestionNumber.append("/");
        mQuestionNumber.append(String.valueOf(quizQuestionsList.size()));

        quizQuestion = questionsData.getQuestion();
        mQuestionText.setText(questionsData.getQuestion());

        // Read more is shown only when the text's line count exceeds the TextView's maximum lines.
        if(mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {
            readmore.setVisibility(View.VISIBLE);
        } else {
            readmore.setVisibility(View.GONE);
        }

        AdapterOptions ansOptionAdapter = new AdapterOptions(questionsData.getId(), optionsData);
        mListOptions.setAdapter(ansOptionAdapter);
        mListOptions.setVisibility(View.VISIBLE);

        setButtons();
    }

    /**
     * Lists one question's graded options in review mode, coloring each row by correctness and by
     * the user's choice.
     */
    private class AdapterQuizReview extends BaseAdapter {
        LayoutInflater inflater;
        private List<ModelReviewQuizAnswers> quizReviewAnswersList;

        public AdapterQuizReview(int queID) {
            // Uses the list that makeReviewToQuizQuestions built for this question ID.
            quizReviewAnswersList = modelReviewOptionMap.get(queID);
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return quizReviewAnswersList.size();
        }

        @Override
        public Object getItem(int i) {
            return quizReviewAnswersList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Holder holder = new Holder();
            View rowView;
            rowView = view;

            if (rowView == null) {
                rowView = inflater.inflate(R.layout.item_option_review_adapter, viewGroup, false);
                holder.mOption = rowView.findViewById(R.id.option);
                holder.mCheckImage = rowView.findViewById(R.id.checkImage);
                holder.cardContainer = rowView.findViewById(R.id.cardContainer);
                rowView.setTag(holder);
            } else {
                holder = (Holder) rowView.getTag();
            }

            final ModelReviewQuizAnswers optionsData = quizReviewAnswersList.get(position);
            holder.mOption.setVisibility(View.VISIBLE);
            holder.mOption.setText(optionsData.getQuizOptionText());

            // A correct option is shown green with the success icon, whether or not it was chosen.
            // Otherwise, a row the server marks as selected ("Yes", compared case-insensitively)
            // is shown red with the failure icon. Any other row hides the icon.
            if (optionsData.getCorrectAnswer())
            {
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_green));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_success));
                holder.mCheckImage.setVisibility(View.VISIBLE);
            }
            else if (optionsData.getSelectedAnswer().equalsIgnoreCase("Yes"))
            {
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_red));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_failure));
            }
            else {
                holder.mCheckImage.setVisibility(View.INVISIBLE);
            }

            return rowView;
        }

        private class Holder {
            AppCompatTextView mOption;
            AppCompatImageView mCheckImage;
            CardView cardContainer;
        }

    }

    /**
     * Builds the submit payload from every question in list order, then either asks for
     * confirmation or asks the user to answer everything.
     */
    private void submitYourQuiz() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The payload always carries user ID 0 and record ID 0.
        int userID = 0;
        ModelQuizAnswersMaster modelQuizSubmitData = new ModelQuizAnswersMaster();
        List<ModelQuizAnswersDetails> modelQuizSubmitDetailsList = new ArrayList<>();

        // Header fields are rewritten on every pass. The quiz ID comes from each question, so the
        // last question's value is the one sent.
        for(int i = 0; i < quizQuestionsList.size(); i++) {
            ModelQuizMaster questionData = quizQuestionsList.get(i);
            ModelQuizAnswersDetails modelQuizSubmitDetails = new ModelQuizAnswersDetails();

            modelQuizSubmitData.setId(0);
            modelQuizSubmitData.setUserId(userID);
            modelQuizSubmitData.setQuizId(questionData.getQuizId());

            modelQuizSubmitDetails.setQuizQuestionId(questionData.getId());
            // If the question has no entry in questionWiseAnswer, its option ID is null.
            modelQuizSubmitDetails.setQuizOptionId(questionWiseAnswer.get(questionData.getId()));

            modelQuizSubmitDetailsList.add(modelQuizSubmitDetails);
            modelQuizSubmitData.setQuizAnswersDetailsList(modelQuizSubmitDetailsList);
        }

        // The answered count is compared with the question total. With 5 questions and 4 answered,
        // 4 < 5, so the payload is dropped and the mandatory dialog shows.
        if(noOfAnsweredQues == null || noOfAnsweredQues.size() < quizQuestionsList.size()) {
            mProgressBar.setVisibility(View.GONE);
            showAllQuestionsMandatoryDialog();
        } else {
            showQuizSubmitConfirmDialog(modelQuizSubmitData);
        }
    }

    /**
     * Cancelable notice. OK only dismisses it, leaving the user on the current question with their
     * answers kept.
     */
    private void showAllQuestionsMandatoryDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.answer_aii_question));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    /**
     * Non-cancelable, because nothing has loaded. OK closes the activity.
     */
    private void showNoInternetDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });

        customAlertDialog.show();
    }

    /**
     * Asks before sending. Nothing is posted unless Yes is pressed.
     */
    private void showQuizSubmitConfirmDialog(final ModelQuizAnswersMaster modelQuizSubmitData) {
        // Hides the spinner that submitYourQuiz showed, while the dialog waits for the user.
        mProgressBar.setVisibility(View.GONE);

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.submit));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.quizSubmitConfirmation));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // Yes starts the upload and closes the dialog at once. The response then decides
                // the next screen.
                postQuizSubmit(modelQuizSubmitData);
                customAlertDialog.dismiss();
            }
        });

        // No dismisses the dialog only, so the answers stay and the quiz can be submitted again.
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        customAlertDialog.show();
    }

    /**
     * Shown when the quiz has no questions. OK closes the activity, while Cancel or a touch
     * outside only dismisses the dialog and leaves the empty screen open.
     */
    private void showNoQuestionsAvailableDialog() {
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

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        customAlertDialog.show();
    }

}
