/*
 * Runs a paged feedback questionnaire. It fetches a configuration id for the incoming feedback id,
 * then fetches the question list, and shows one question at a time with prev/next navigation.
 * setupView draws each question by its type: an option list (plain, image, video or audio), a
 * free-text box, or a five-level emoji rating. Answers build up in shared maps keyed by question
 * id (chosen option or rating, subjective text, answered flags); the emoji handler, the text
 * watcher and the option adapter write them and the submit methods read them. Submission goes
 * through a confirmation dialog and is posted only once every question counts as answered, to one
 * of two endpoints depending on whether a DPId was supplied.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelFeedbackDevSubmit;
import com.zennenor.eshiksha.model.ModelFeedbackOption;
import com.zennenor.eshiksha.model.ModelFeedbackQuestion;
import com.zennenor.eshiksha.model.ModelFeedbackSubmit;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the click listener for the five emoji views registered in onCreate, so
 * its onClick only handles those ids; the other buttons get their own anonymous listeners.
 */
public class FeedbackActivity extends ActivityBase implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate injects these views after setContentView, so none of these
     * fields may be used before that call; the network callbacks that touch them only start
     * afterwards.
     */
    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.imageQuestion)
    AppCompatImageView imageQuestion;
    @BindView(R.id.mVideoQuestionView)
    AppCompatImageView mVideoQuestionView;
    @BindView(R.id.mExcellentText)
    AppCompatTextView mExcellentText;
    @BindView(R.id.mAverageText)
    AppCompatTextView mAverageText;
    @BindView(R.id.mGoodText)
    AppCompatTextView mGoodText;
    @BindView(R.id.mFairText)
    AppCompatTextView mFairText;
    @BindView(R.id.mPoorText)
    AppCompatTextView mPoorText;
    @BindView(R.id.mButtonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.mButtonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.mButtonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.mLayoutMediaContent)
    RelativeLayout mLayoutMediaContent;
    @BindView(R.id.mSelectedText)
    AppCompatTextView mSelectedText;
    @BindView(R.id.mEmojiLayout)
    LinearLayout mEmojiLayout;
    @BindView(R.id.mListOptions)
    ListView mListOptions;
    @BindView(R.id.progressFeedback)
    ProgressBar progressFeedback;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.emojiLevel1)
    AppCompatImageView mEmojiLevel1;
    @BindView(R.id.emojiLevel2)
    AppCompatImageView mEmojiLevel2;
    @BindView(R.id.emojiLevel3)
    AppCompatImageView mEmojiLevel3;
    @BindView(R.id.emojiLevel4)
    AppCompatImageView mEmojiLevel4;
    @BindView(R.id.emojiLevel5)
    AppCompatImageView mEmojiLevel5;
    @BindView(R.id.mEditSubjectiveAnswer)
    AppCompatEditText mEditSubjectiveAnswer;


    /**
     * Set true by the TextAudio branch of setupView and false by the Image and TextVideo branches.
     * The media click handlers read it to pick between the audio viewer and the video or image
     * viewer and to set the Type extra.
     */
    private boolean isAudio = false;
    private boolean isOJT = false;
    /**
     * Content path of the question last drawn by setupView; the media click handlers turn it into
     * a full URL through mediaUrl.
     */
    private String mediaContentPath = "";
    private APIInterface courseBaseAPIService;
    /**
     * Authorization value built in onCreate as token type, a space, then the access token (for
     * example "Bearer abc123"), and passed on every API call.
     */
    private String access_token;
    /**
     * The ids are kept as strings from the intent extras and parsed with Integer.parseInt where
     * used, so the extras must hold decimal integers; "0" is the default when an extra is absent.
     */
    private String feedbackId;
    private String courseID;
    private String moduleId;
    /**
     * "0" means no DPId; any other value switches submission to the postDevFeedback path and
     * zeroes the course and module ids in each record.
     */
    private String DPId;
    private String courseType;
    /**
     * Set only when the questions request returns a non-null body; every method that indexes it
     * with currentQuestionIndex relies on that having happened.
     */
    private List<ModelFeedbackQuestion> questionsList;
    /**
     * Per-question option lists, stored the first time a question is drawn and reused afterwards.
     * The adapter writes isSelected flags onto these option objects, so the flags survive going
     * back and forth between questions.
     */
    private HashMap<Integer, List<ModelFeedbackOption>> questionWiseOptions = new HashMap<>();
    /**
     * Numeric answer per question. For option-list questions it is the id of the chosen option;
     * for rating questions it is a level from 1 to 5, or 0 after a rating was tapped off again.
     */
    private HashMap<Integer, Integer> questionWiseAns = new HashMap<>();
    /**
     * Zero-based index into questionsList; only the prev and next buttons change it, and the two
     * flags below stop them at either end.
     */
    private int currentQuestionIndex = 0;
    /**
     * Id of the subjective question on screen. setupView sets it before restoring the text, so the
     * text watcher updates the answered flag for the right question.
     */
    private int subjectiveQuestionID = 0;
    /**
     * These flags match the enabled or disabled look of the prev/next icons and are recomputed in
     * setupView for every question; the button listeners check them because the views themselves
     * are never disabled.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    private String feedbackStatus;

    //Subjective answers
    private HashMap<Integer, String> subjectiveAnswersList = new HashMap<>();
    /**
     * Holds the ids of answered questions, and every put stores true. Submission compares only its
     * size with the question count, so each handler must add or remove exactly its own question's
     * id.
     */
    private HashMap<Integer, Boolean> noOfAnsweredQues = new HashMap<>();

    /**
     * Defaults before onCreate reads the intent, which overwrites both.
     */
    public FeedbackActivity() {
        feedbackId = "0";
        DPId = "0";
    }


    /**
     * First loading step: asks the server which feedback configuration belongs to feedbackId and,
     * if the answer is not zero, starts getFeedbackQuestions with it. The spinner covers this
     * request only.
     */
    private void getFeedbackConfigID(String feedbackId) {

        progressFeedback.setVisibility(View.VISIBLE);
        // parseInt runs before the request is sent, so a non-numeric feedbackId throws here,
        // inside onCreate.
        Call<String> call = courseBaseAPIService.getFeedbackConfigurationID(access_token, Integer.parseInt(feedbackId));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressFeedback.setVisibility(View.GONE);
                try {
                    // The body is the id as text; a null or non-numeric body makes parseInt throw,
                    // the catch absorbs it, and no questions are loaded.
                    int id = Integer.parseInt(response.body());
                    // Zero is taken as "no configuration" and loading stops.
                    if (id != 0) {
                        getFeedbackQuestions(id);
                    }
                } catch (Exception e) {
                    progressFeedback.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Loads the questions for a configuration id. On a null body or a failure questionsList stays
     * unset and nothing is drawn; otherwise the question at index 0 is drawn.
     */
    private void getFeedbackQuestions(int id) {
        Call<List<ModelFeedbackQuestion>> call = courseBaseAPIService.getFeedbackQuestions(access_token, id);
        call.enqueue(new Callback<List<ModelFeedbackQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelFeedbackQuestion>> call, Response<List<ModelFeedbackQuestion>> response) {
                if (response.body() != null) {
                    questionsList = response.body();
                    setupView();
                }
            }

            @Override
            public void onFailure(Call<List<ModelFeedbackQuestion>> call, Throwable t) {

            }
        });
    }

    /**
     * Hides the soft keyboard using the subjective field's window token. It runs whenever a
     * non-subjective question is drawn, so the keyboard does not stay up after leaving a text
     * question.
     */
    private void hidekeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditSubjectiveAnswer.getWindowToken(), 0);
    }

    /**
     * Posts the DPId-based records. Only status 200 counts as success: it shows the submitted
     * message and finishes the activity. Any other status or a transport failure shows a toast and
     * keeps the screen, so the user can submit again.
     */
    private void postFeedbackDevSubmit(List<ModelFeedbackDevSubmit> feedbackDevSubmitList) {
        progressFeedback.setVisibility(View.VISIBLE);
        Call<Void> call = courseBaseAPIService.postDevFeedback(access_token, feedbackDevSubmitList);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressFeedback.setVisibility(View.GONE);
                if (response.code() == 200) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_submitted), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(FeedbackActivity.this, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
                Toast.makeText(FeedbackActivity.this, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as postFeedbackDevSubmit, but with the course/module record type and endpoint.
     */
    private void postFeedbackSubmit(List<ModelFeedbackSubmit> feedbackSubmitList) {
        progressFeedback.setVisibility(View.VISIBLE);
        Call<Void> call = courseBaseAPIService.postFeedback(access_token, feedbackSubmitList);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressFeedback.setVisibility(View.GONE);
                if (response.code() == 200) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.feedback_submitted), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(FeedbackActivity.this, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressFeedback.setVisibility(View.GONE);
                Toast.makeText(FeedbackActivity.this, "Failed to submit feedback", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws the rating state for a level from 0 to 5. Every face is first reset to its plain icon,
     * then the face for the level gets its selected icon and its caption becomes the only visible
     * one; level 4, for example, highlights the fourth face and shows only mGoodText. Level 0
     * highlights nothing, clears mSelectedText and leaves the captions as they were.
     */
    private void setEmoji(int level) {
        mEmojiLevel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_very_dissatisfied));
        mEmojiLevel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_dissatisfied));
        mEmojiLevel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_neutral));
        mEmojiLevel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_satisfied));
        mEmojiLevel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_very_satisfied));

        // Resetting all five faces first is what removes the highlight from the face selected
        // before.
        switch (level) {
            case 1:
                mEmojiLevel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_very_dissatisfied_sel));
                break;
            case 2:
                mEmojiLevel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_dissatisfied_sel));
                break;
            case 3:
                mEmojiLevel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_neutral_sel));
                break;
            case 4:
                mEmojiLevel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_satisfied_sel));
                break;
            case 5:
                mEmojiLevel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sentiment_very_satisfied_sel));
                break;
            case 0:
                mSelectedText.setText("");
                break;
        }


        // Captions are switched separately from the icons; a value outside 1 to 5 matches no case
        // here.
        switch (level) {
            case 1:
                mPoorText.setVisibility(View.VISIBLE);
                mFairText.setVisibility(View.INVISIBLE);
                mAverageText.setVisibility(View.INVISIBLE);
                mGoodText.setVisibility(View.INVISIBLE);
                mExcellentText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mPoorText.setVisibility(View.INVISIBLE);
                mFairText.setVisibility(View.VISIBLE);
                mAverageText.setVisibility(View.INVISIBLE);
                mGoodText.setVisibility(View.INVISIBLE);
                mExcellentText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mPoorText.setVisibility(View.INVISIBLE);
                mFairText.setVisibility(View.INVISIBLE);
                mAverageText.setVisibility(View.VISIBLE);
                mGoodText.setVisibility(View.INVISIBLE);
                mExcellentText.setVisibility(View.INVISIBLE);
                break;
            case 4:
                mPoorText.setVisibility(View.INVISIBLE);
                mFairText.setVisibility(View.INVISIBLE);
                mAverageText.setVisibility(View.INVISIBLE);
                mGoodText.setVisibility(View.VISIBLE);
                mExcellentText.setVisibility(View.INVISIBLE);
                break;
            case 5:
                mPoorText.setVisibility(View.INVISIBLE);
                mFairText.setVisibility(View.INVISIBLE);
                mAverageText.setVisibility(View.INVISIBLE);
                mGoodText.setVisibility(View.INVISIBLE);
                mExcellentText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Joins a content path from the server to the base URL, as the question image is loaded, so
     * the media viewers get a full URL.
     */
    private String mediaUrl(String path) {
        // The blob status flag picks the base. Exactly one leading slash is stripped, so
        // "/media/q1.mp4" and "media/q1.mp4" give the same URL.
        if (SessionStore.blobStorageStatus) {
            return ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(path, "/");
        }
        return ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(path, "/");
    }

    /**
     * Draws the question at currentQuestionIndex: the counter, the question text, the body for its
     * type, and the navigation state. Type names are compared case-insensitively, and any type
     * other than the five named ones is shown as an emoji rating. It runs after the questions load
     * and after each prev/next tap.
     */
    private void setupView() {

        // Any exception while drawing is caught at the end and ignored, so views already updated
        // keep their new state.
        try {
            ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
            // The counter is one-based: index 2 of 5 questions shows "3/5".
            int curQ = currentQuestionIndex + 1;
            int totalQ = questionsList.size();
            mQuestionNumber.setText(curQ + "/" + totalQ);
            mQuestionText.setText(question.getQuestionText());
            // Stored for every type, so the media click handlers always see the path of the
            // question on screen.
            mediaContentPath = question.getContentPath();

            if (question.getQuestionType().equalsIgnoreCase("objective")) {
                hidekeyboard();
                mEditSubjectiveAnswer.setVisibility(View.GONE);
                // Only the first visit stores the list, so later visits reuse the same option
                // objects together with their selection.
                if (!questionWiseOptions.containsKey(question.getId())) {
                    questionWiseOptions.put(question.getId(), question.getOptionsList());
                }
                // A new adapter is made on each draw, bound to this question's cached list.
                AdapterOptions adapterOptions = new AdapterOptions(question.getId());
                mListOptions.setAdapter(adapterOptions);
                mLayoutMediaContent.setVisibility(View.GONE);
                mEmojiLayout.setVisibility(View.GONE);
                mSelectedText.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (question.getQuestionType().equalsIgnoreCase("Image")) {
                hidekeyboard();
                mEditSubjectiveAnswer.setVisibility(View.GONE);
                imageQuestion.setVisibility(View.VISIBLE);
                imageQuestion.setEnabled(true);
                imageQuestion.setClickable(true);
                imageQuestion.setScaleType(ImageView.ScaleType.FIT_XY);
                isAudio = false;
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                if (!questionWiseOptions.containsKey(question.getId())) {
                    questionWiseOptions.put(question.getId(), question.getOptionsList());
                }
                AdapterOptions adapterOptions = new AdapterOptions(question.getId());
                mListOptions.setAdapter(adapterOptions);
                mEmojiLayout.setVisibility(View.GONE);
                mSelectedText.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.category_placeholder);
                options.error(R.mipmap.category_placeholder);
                // Builds the same URL as mediaUrl; Glide shows the placeholder while loading and
                // on error.
                if (SessionStore.blobStorageStatus)
                    Glide.with(this).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
                else
                    Glide.with(this).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
            } else if (question.getQuestionType().equalsIgnoreCase("TextVideo")) {
                hidekeyboard();
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);
                isAudio = false;
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.category_placeholder);
                options.error(R.mipmap.category_placeholder);
                mEditSubjectiveAnswer.setVisibility(View.GONE);
                if (!questionWiseOptions.containsKey(question.getId())) {
                    questionWiseOptions.put(question.getId(), question.getOptionsList());
                }
                AdapterOptions adapterOptions = new AdapterOptions(question.getId());
                mListOptions.setAdapter(adapterOptions);
                mEmojiLayout.setVisibility(View.GONE);
                mSelectedText.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (question.getQuestionType().equalsIgnoreCase("TextAudio")) {
                hidekeyboard();
                imageQuestion.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.audio_file_icon).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                isAudio = true;
                mEditSubjectiveAnswer.setVisibility(View.GONE);
                if (!questionWiseOptions.containsKey(question.getId())) {
                    questionWiseOptions.put(question.getId(), question.getOptionsList());
                }
                AdapterOptions adapterOptions = new AdapterOptions(question.getId());
                mListOptions.setAdapter(adapterOptions);
                mEmojiLayout.setVisibility(View.GONE);
                mSelectedText.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);
            } else if (question.getQuestionType().equalsIgnoreCase("subjective")) {
                showKeyBoard();
                mEditSubjectiveAnswer.setVisibility(View.VISIBLE);
                mEditSubjectiveAnswer.requestFocus();
                mEmojiLayout.setVisibility(View.GONE);
                mSelectedText.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                mLayoutMediaContent.setVisibility(View.GONE);
                subjectiveQuestionID = question.getId();

                // setText fires the text watcher, which marks or unmarks this question as answered
                // from the restored text: restoring "ok" marks it, restoring "" removes it.
                if (subjectiveAnswersList.containsKey(question.getId())) {
                    mEditSubjectiveAnswer.setText(subjectiveAnswersList.get(question.getId()));
                } else {
                    mEditSubjectiveAnswer.setText("");
                }

            } else {
                // Rating questions restore the face from questionWiseAns, using 0 (nothing
                // highlighted) when the question has never been rated.
                mEditSubjectiveAnswer.setVisibility(View.GONE);
                mEmojiLayout.setVisibility(View.VISIBLE);
                mSelectedText.setVisibility(View.VISIBLE);
                mLayoutMediaContent.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                int level = questionWiseAns.containsKey(question.getId()) ? questionWiseAns.get(question.getId()) : 0;
                setEmoji(level);
            }


            // With a single question both arrows are off and Submit shows at once. With 3
            // questions, index 0 disables prev, index 1 enables both, and index 2 disables next
            // and shows Submit; Submit is visible only on the last question.
            if (questionsList.size() == 1) {
                isPrevDisabled = true;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {
                if (currentQuestionIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                } else if (currentQuestionIndex == (questionsList.size() - 1)) {
                    isPrevDisabled = false;
                    isNextDisabled = true;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_next_disabled));
                    mButtonSubmit.setVisibility(View.VISIBLE);
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_navigate_next_enabled));
                    mButtonSubmit.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks to show the keyboard for the subjective field; SHOW_IMPLICIT makes this a request the
     * system may decline.
     */
    private void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditSubjectiveAnswer, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds one record per question for the DPId endpoint, then posts them only if every question
     * is counted in noOfAnsweredQues. Otherwise it shows an "answer all questions" dialog and
     * sends nothing. The records are built before the check, but the check does not use them.
     */
    private void submitDevFeedback() {
        List<ModelFeedbackDevSubmit> feedbackSubmitList = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            ModelFeedbackQuestion question = questionsList.get(i);
            ModelFeedbackDevSubmit submit = new ModelFeedbackDevSubmit();
            // courseID and moduleId are parsed first and then zeroed when a DPId is present, so
            // those extras must still be numeric on this path.
            submit.setCourseId(Integer.parseInt(courseID));
            submit.setModuleId(Integer.parseInt(moduleId));
            if (!DPId.equalsIgnoreCase("0")) {
                submit.setDPId(Integer.parseInt(DPId));
                submit.setCourseId(0);
                submit.setModuleId(0);
            }
            submit.setQuestionId(question.getId());
            submit.setQuestionType(question.getQuestionType());
            // Every record carries the same base URL constant, not the question's own content
            // path.
            submit.setContentPath(ServiceClass.CONTENT_BASE_URL);
            submit.setTrainerId(0);
            submit.setTrainerFeed(new ArrayList<>());

            // The flag is set only when true, so non-OJT records keep the model's default.
            if (isOJT) {
                submit.setIsojt(isOJT);
            }

            // Objective sends the chosen option id, subjective sends the stored text (null if
            // nothing was ever typed), and every other type, the media types included, sends the
            // stored questionWiseAns value as its rating. Unanswered objective and rating
            // questions leave those fields unset.
            if (question.getQuestionType().equalsIgnoreCase("objective")) {
                if (questionWiseAns.containsKey(question.getId())) {
                    submit.setOptionId(questionWiseAns.get(question.getId()));
                }
            } else if (question.getQuestionType().equalsIgnoreCase("subjective")) {
                submit.setSubjectiveAnswer(subjectiveAnswersList.get(question.getId()));
            } else {
                if (questionWiseAns.containsKey(question.getId())) {
                    submit.setRating(questionWiseAns.get(question.getId()));
                }
            }
            feedbackSubmitList.add(submit);
        }
        // With 5 questions and 4 ids in noOfAnsweredQues the dialog is shown; with 5 ids the
        // records are posted.
        if (!(noOfAnsweredQues != null && noOfAnsweredQues.size() >= questionsList.size())) {
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle("");
            model.setAlertMsg(getResources().getString(R.string.answer_aii_question));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, model);
            // The dialog window is sized to its content and given a transparent background, so
            // only the dialog's own layout is visible.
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
        } else {
            postFeedbackDevSubmit(feedbackSubmitList);
        }
    }

    /**
     * Regular path, used when DPId is "0": the same loop and completeness check as
     * submitDevFeedback, but the option id and rating are sent as strings and the course and
     * module ids are kept.
     */
    private void submitFeedback() {
        List<ModelFeedbackSubmit> feedbackSubmitList = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            ModelFeedbackQuestion question = questionsList.get(i);
            ModelFeedbackSubmit submit = new ModelFeedbackSubmit();
            submit.setCourseId(Integer.parseInt(courseID));
            submit.setModuleId(Integer.parseInt(moduleId));
            submit.setQuestionId(question.getId());
            submit.setQuestionType(question.getQuestionType());
            submit.setContentPath(ServiceClass.CONTENT_BASE_URL);
            submit.setTrainerId(0);
            submit.setTrainerFeed(new ArrayList<>());

            if (isOJT) {
                submit.setIsojt(isOJT);
            }

            if (question.getQuestionType().equalsIgnoreCase("objective")) {
                if (questionWiseAns.containsKey(question.getId())) {
                    // String.valueOf of the boxed value, so option id 17 is sent as "17".
                    submit.setOptionId(String.valueOf(questionWiseAns.get(question.getId())));
                }
            } else if (question.getQuestionType().equalsIgnoreCase("subjective")) {
                submit.setSubjectiveAnswer(subjectiveAnswersList.get(question.getId()));
                // Subjective records set option and rating to null, so they carry only the answer
                // text.
                submit.setOptionId(null);
                submit.setRating(null);
            } else {
                if (questionWiseAns.containsKey(question.getId())) {
                    submit.setRating(String.valueOf(questionWiseAns.get(question.getId())));
                }
            }
            feedbackSubmitList.add(submit);
        }
        if (!(noOfAnsweredQues != null && noOfAnsweredQues.size() >= questionsList.size())) {
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle("");
            model.setAlertMsg(getResources().getString(R.string.answer_aii_question));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, model);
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
        } else {
            postFeedbackSubmit(feedbackSubmitList);
        }
    }

    /**
     * Handles taps on the five emoji faces for the question on screen. Tapping a new level stores
     * it, highlights it and marks the question answered. Tapping the stored level again sets it
     * back to 0 and unmarks the question, so taps on 3, then 5, then 5 leave the value 0 and the
     * question unanswered.
     */
    @Override
    public void onClick(View view) {
        ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
        // The five cases run the same toggle, each with its own level number.
        switch (view.getId()) {
            case R.id.emojiLevel1:
                if (questionWiseAns.containsKey(question.getId())) {
                    // Unboxes the stored level; a stored 0 from an earlier toggle-off never equals
                    // the tapped level, so the next tap selects again.
                    int val = questionWiseAns.get(question.getId());
                    if (val == 1) {
                        setEmoji(0);
                        noOfAnsweredQues.remove(question.getId());
                        questionWiseAns.put(question.getId(), 0);
                    } else {
                        noOfAnsweredQues.put(question.getId(), true);
                        setEmoji(1);
                        questionWiseAns.put(question.getId(), 1);
                    }
                } else {
                    noOfAnsweredQues.put(question.getId(), true);
                    setEmoji(1);
                    questionWiseAns.put(question.getId(), 1);
                }
                break;
            case R.id.emojiLevel2:
                if (questionWiseAns.containsKey(question.getId())) {
                    int val = questionWiseAns.get(question.getId());
                    if (val == 2) {
                        setEmoji(0);
                        noOfAnsweredQues.remove(question.getId());
                        questionWiseAns.put(question.getId(), 0);
                    } else {
                        noOfAnsweredQues.put(question.getId(), true);
                        setEmoji(2);
                        questionWiseAns.put(question.getId(), 2);
                    }
                } else {
                    noOfAnsweredQues.put(question.getId(), true);
                    setEmoji(2);
                    questionWiseAns.put(question.getId(), 2);
                }
                break;
            case R.id.emojiLevel3:
                if (questionWiseAns.containsKey(question.getId())) {
                    int val = questionWiseAns.get(question.getId());
                    if (val == 3) {
                        setEmoji(0);
                        noOfAnsweredQues.remove(question.getId());
                        questionWiseAns.put(question.getId(), 0);
                    } else {
                        noOfAnsweredQues.put(question.getId(), true);
                        setEmoji(3);
                        questionWiseAns.put(question.getId(), 3);
                    }
                } else {
                    noOfAnsweredQues.put(question.getId(), true);
                    setEmoji(3);
                    questionWiseAns.put(question.getId(), 3);
                }
                break;
            case R.id.emojiLevel4:
                if (questionWiseAns.containsKey(question.getId())) {
                    int val = questionWiseAns.get(question.getId());
                    if (val == 4) {
                        setEmoji(0);
                        noOfAnsweredQues.remove(question.getId());
                        questionWiseAns.put(question.getId(), 0);
                    } else {
                        noOfAnsweredQues.put(question.getId(), true);
                        setEmoji(4);
                        questionWiseAns.put(question.getId(), 4);
                    }
                } else {
                    setEmoji(4);
                    noOfAnsweredQues.put(question.getId(), true);
                    questionWiseAns.put(question.getId(), 4);
                }
                break;
            case R.id.emojiLevel5:
                if (questionWiseAns.containsKey(question.getId())) {
                    int val = questionWiseAns.get(question.getId());
                    if (val == 5) {
                        setEmoji(0);
                        noOfAnsweredQues.remove(question.getId());
                        questionWiseAns.put(question.getId(), 0);
                    } else {
                        noOfAnsweredQues.put(question.getId(), true);
                        setEmoji(5);
                        questionWiseAns.put(question.getId(), 5);
                    }
                } else {
                    noOfAnsweredQues.put(question.getId(), true);
                    setEmoji(5);
                    questionWiseAns.put(question.getId(), 5);
                }
                break;
        }
    }

    /**
     * Sets up the screen, reads the launch extras, starts loading when online and wires every
     * listener. The extras bundle must be present, because getExtras() is used without a null
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while the app-wide switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        mQuestionText.setMovementMethod(new ScrollingMovementMethod());

        // These stay hidden until the first question is drawn, since setupView decides which of
        // them a question needs.
        mEmojiLayout.setVisibility(View.GONE);
        mSelectedText.setVisibility(View.GONE);
        mListOptions.setVisibility(View.GONE);

        // Retrofit service built from the course base client; every API call in this activity goes
        // through it.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Reads the stored login response, so the user must already be signed in when this
        // activity starts.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // A missing extra falls back to a default: "0" for the ids, false for isOJT and "" for
        // courseType.
        if (getIntent().getExtras().containsKey("feedbackId")) {
            feedbackId = getIntent().getExtras().getString("feedbackId");
        } else {
            feedbackId = "0";
        }

        if (getIntent().getExtras().containsKey("courseID")) {
            courseID = getIntent().getExtras().getString("courseID");
        } else {
            courseID = "0";
        }

        if (getIntent().getExtras().containsKey("moduleId")) {
            moduleId = getIntent().getExtras().getString("moduleId");
        } else {
            moduleId = "0";
        }

        if (getIntent().getExtras().containsKey("DPId")) {
            DPId = getIntent().getExtras().getString("DPId");
        } else {
            DPId = "0";
        }

        if (getIntent().getExtras().containsKey("isOJT")) {
            isOJT = getIntent().getExtras().getBoolean("isOJT");
        } else {
            isOJT = false;
        }

        if (getIntent().getExtras().containsKey("courseType")) {
            courseType = getIntent().getExtras().getString("courseType");
        } else {
            courseType = "";
        }

        // Loading starts only with a connection. When offline, OK in the dialog closes this
        // activity and the activities below it in the task via finishAffinity.
        if (Connectivity.isConnected(FeedbackActivity.this)) {
            getFeedbackConfigID(feedbackId);
        } else {
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle(getResources().getString(R.string.noConnection));
            model.setAlertMsg(getResources().getString(R.string.noInternet));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(FeedbackActivity.this, model);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    ActivityCompat.finishAffinity(FeedbackActivity.this);
                }
            });
            customAlertDialog.show();
        }

        // Keeps the typed answer and the answered flag of the subjective question in step with the
        // text.
        mEditSubjectiveAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is only whitespace counts as no answer: "  " removes the question from
                // noOfAnsweredQues, while " ok " is stored untrimmed and marks it answered.
                if (mEditSubjectiveAnswer.getText().toString().trim().length() > 0) {
                    ModelFeedbackQuestion question = questionsList.get(currentQuestionIndex);
                    subjectiveAnswersList.put(question.getId(), mEditSubjectiveAnswer.getText().toString());
                    noOfAnsweredQues.put(subjectiveQuestionID, true);
                } else {
                    noOfAnsweredQues.remove(subjectiveQuestionID);
                }
            }
        });

        // Each arrow moves by one and redraws; the disabled flags keep the index between 0 and
        // size minus 1.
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
        // Submit first checks connectivity, then asks for confirmation. Yes runs the dev or
        // regular submission depending on DPId and closes the confirmation; the submit method may
        // still show its own incomplete-answers dialog.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(FeedbackActivity.this)) {
                    ModelAlertDialog model = new ModelAlertDialog();
                    model.setSuccess(true);
                    model.setInfo(true);
                    model.setAlertTitle("");
                    model.setAlertMsg(getResources().getString(R.string.submitFeedbackAlert));
                    model.setPositiveEnabled(true);
                    model.setNegativeEnabled(true);
                    model.setNeutralEnabled(false);
                    model.setTextPositiveBtn(getResources().getString(R.string.yes));
                    model.setTextNegativeBtn(getResources().getString(R.string.no));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(FeedbackActivity.this, model);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            if (!DPId.equalsIgnoreCase("0")) {
                                submitDevFeedback();
                            } else {
                                submitFeedback();
                            }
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
                } else {
                    // Offline at submit time only informs the user; unlike the start-up dialog it
                    // does not close the activity, so the answers are kept.
                    ModelAlertDialog model = new ModelAlertDialog();
                    model.setSuccess(false);
                    model.setInfo(false);
                    model.setAlertTitle(getResources().getString(R.string.noConnection));
                    model.setAlertMsg(getResources().getString(R.string.noInternet));
                    model.setPositiveEnabled(true);
                    model.setNegativeEnabled(false);
                    model.setNeutralEnabled(false);
                    model.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(FeedbackActivity.this, model);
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

        // The activity's own onClick handles these five faces.
        mEmojiLevel1.setOnClickListener(this);
        mEmojiLevel2.setOnClickListener(this);
        mEmojiLevel3.setOnClickListener(this);
        mEmojiLevel4.setOnClickListener(this);
        mEmojiLevel5.setOnClickListener(this);

        // The video tile opens the video player, or the media viewer when isAudio is set, passing
        // the full URL, an online flag and a Type of "video" or "audio". Any exception while
        // starting it is ignored.
        mVideoQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent;
                    if (isAudio) {
                        intent = new Intent(FeedbackActivity.this, OpenMediaActivity.class);
                    } else {
                        intent = new Intent(FeedbackActivity.this, VideoOpenerActivity.class);
                    }
                    intent.putExtra("OnLinePath", mediaUrl(mediaContentPath));
                    intent.putExtra("IsOnline", true);
                    if (isAudio) {
                        intent.putExtra("Type", "audio");
                    } else {
                        intent.putExtra("Type", "video");
                    }
                    startActivity(intent);
                } catch (Exception ex) {

                }
            }
        });
        // The question picture opens the media viewer, as audio for TextAudio questions and as an
        // image otherwise, using the full URL from mediaUrl.
        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackActivity.this, OpenMediaActivity.class);
                if (isAudio) {
                    intent.putExtra("OnLinePath", mediaUrl(mediaContentPath));
                    intent.putExtra("IsOnline", true);
                    intent.putExtra("Type", "audio");
                } else {
                    intent.putExtra("OnLinePath", mediaUrl(mediaContentPath));
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * List adapter for one question's options. It holds the cached list from questionWiseOptions,
     * so selection changes made here write straight into the state that setupView reuses on later
     * visits.
     */
    private class AdapterOptions extends BaseAdapter {
        private LayoutInflater inflater;
        List<ModelFeedbackOption> modelOptionsList;

        public AdapterOptions(int questionId) {
            modelOptionsList = questionWiseOptions.get(questionId);
            // The activity's getSystemService is called; the service name is Context's static
            // constant, read here through an instance.
            inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelOptionsList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelOptionsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the position, not the option id.
            return i;
        }

        /**
         * Binds one option row. Rows are recycled through the view tag, and only the radio button
         * is shown; the checkbox stays hidden but its checked state is kept in step. Both
         * listeners are set again on every bind, so a recycled row acts on its current position.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new Holder is made on every call, but a recycled row replaces it with the one
            // stored in its tag.
            Holder holder = new Holder();
            if (view == null) {
                view = inflater.inflate(R.layout.item_options, viewGroup, false);
                holder.checkOption = (AppCompatCheckBox) view.findViewById(R.id.checkOption);
                holder.radioOption = (AppCompatRadioButton) view.findViewById(R.id.radioOption);
                holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // Captured for the listeners, which record the answer under the id of the question on
            // screen.
            ModelFeedbackQuestion modelQuestions = questionsList.get(currentQuestionIndex);
            ModelFeedbackOption modelOptions = modelOptionsList.get(position);

            holder.checkOption.setVisibility(View.GONE);
            holder.radioOption.setVisibility(View.VISIBLE);
            holder.radioOption.setText(modelOptions.getOption());

            if (modelOptions.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // Marks the tapped option selected and all others not, stores its id in
            // questionWiseAns, marks the question answered and redraws every row so only one radio
            // stays checked. For options [A, B, C] with B tapped, B becomes selected and the
            // stored answer becomes B's id.
            holder.radioOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelFeedbackOption model = modelOptionsList.get(position);
                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        ModelFeedbackOption modelOption = modelOptionsList.get(i);
                        if (i == position) {
                            modelOption.setSelected(true);
                            noOfAnsweredQues.put(modelQuestions.getId(), true);
                        } else {
                            modelOption.setSelected(false);
                        }
                        // Each option is removed and put back at the same index, so the list keeps
                        // its order and size.
                        modelOptionsList.remove(i);
                        modelOptionsList.add(i, modelOption);
                    }
                    questionWiseAns.put(modelQuestions.getId(), model.getId());
                    notifyDataSetChanged();
                }
            });

            // Listener for the hidden checkbox. It also makes the tapped option the only selected
            // one and stores its id, but removes the answered flag when that option was already
            // selected.
            holder.checkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelFeedbackOption model = modelOptionsList.get(position);
                    for (int i = 0; i < modelOptionsList.size(); i++) {
                        ModelFeedbackOption modelOption = modelOptionsList.get(i);
                        if (i == position) {
                            if (modelOption.isSelected()) {
                                noOfAnsweredQues.remove(modelQuestions.getId());
                            } else {
                                noOfAnsweredQues.put(modelQuestions.getId(), true);
                            }
                            modelOption.setSelected(true);
                        } else {
                            modelOption.setSelected(false);
                        }
                        modelOptionsList.remove(i);
                        modelOptionsList.add(i, modelOption);
                    }
                    questionWiseAns.put(modelQuestions.getId(), model.getId());
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Holds a row's child views in the row's tag, so recycled rows skip the findViewById
         * lookups.
         */
        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }
}
