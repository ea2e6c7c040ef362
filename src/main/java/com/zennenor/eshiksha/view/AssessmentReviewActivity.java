/*
 * Shows a read-only review of an assessment, one question at a time, with each option marked as
 * correct or as the learner's wrong pick. onCreate reads the course, module and sheet ids and
 * three flags from the launching intent, builds the auth header from the stored login and, when
 * online, calls getReviewQuestion. The server returns one row per answer option. These rows are
 * grouped into a map from question id to its options and a map from position to id, which
 * setupView reads through currentQuestionIndex to fill the header, media area and option list. The
 * previous and next buttons change that index and call setupView again, guarded by flags that
 * setupView itself sets.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CourseDescriptionDialog;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelAssessmentReview;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;

public class AssessmentReviewActivity extends ActivityBase {

    /**
     * The view fields are bound by ButterKnife.bind in onCreate, so they are null until that call
     * and must not be touched before it.
     */
    @BindView(R.id.readmore)
    AppCompatTextView readmore;
    @BindView(R.id.video_play)
    AppCompatImageView video_play;
    @BindView(R.id.imgVideoQuestion)
    AppCompatImageView mVideoQuestionView;

    @BindView(R.id.questionContentType)
    AppCompatTextView questionContentType;

    @BindView(R.id.mQuestionNumber)
    AppCompatTextView mQuestionNumber;

    @BindView(R.id.mQuestionText)
    AppCompatTextView mQuestionText;

    @BindView(R.id.buttonCloseReview)
    AppCompatButton mButtonCloseReview;

    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;

    @BindView(R.id.imgPlayAudioVideo)
    AppCompatImageView mImgPlayAudioVideo;

    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;

    @BindView(R.id.listOptions)
    ListView mListOptions;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.imgQuestion)
    AppCompatImageView imageQuestion;

    @BindView(R.id.mLayoutMediaContent)
    RelativeLayout mLayoutMediaContent;


    /**
     * Retrofit service created in onCreate from the course base URL client; getReviewQuestion
     * sends its request through it.
     */
    private APIInterface courseBaseAPIService;

    /**
     * Flat list exactly as the server returned it, one entry per option row; it is used only as
     * the source for the grouping loop.
     */
    List<ModelAssessmentReview> modelAssessmentReviews;

    /**
     * Maps a question id to that question's option rows, in response order. Its size is the
     * question count, shown as the total and used for the navigation bounds.
     */
    HashMap<Integer, ArrayList<ModelAssessmentReview>> modelReviewOptionMap = new HashMap<Integer, ArrayList<ModelAssessmentReview>>();

    /**
     * Maps a display position (0, 1, 2, ...) to a question id, filled in the order ids first
     * appear in the response, so position n is the n-th distinct question.
     */
    HashMap<Integer, Integer> questionIDList = new HashMap<Integer, Integer>();

    /**
     * The three ids fall back to the string "0" when the intent does not carry them, and are
     * passed unchanged to the review request.
     */
    String CourseId;
    String ModuleId;
    String AssessmentSheetConfigId;

    /**
     * Full text of the question on screen, kept so the read-more dialog can show it whole.
     */
    private String currentQuestionText;

    /**
     * Request flags read from the intent, each defaulting to false when its key is absent.
     */
    boolean IsContentAssessment;
    boolean IsPreAssessment;
    boolean IsAdaptiveLearning;

    /**
     * setupView sets these to match the current position, and the arrow handlers check them before
     * moving, which keeps the index within 0 to count minus one once data is shown.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;

    /**
     * Zero-based position into questionIDList; the header shows it plus one.
     */
    private int currentQuestionIndex = 0;

    private String access_token;

    /**
     * Relative media path of the current question; the image and play handlers rebuild the full
     * URL from it at click time.
     */
    private String mediaContentPath = "";

    /**
     * Chooses "audio" or "video" for the player. Only the audio and video branches of setupView
     * change it, so other question types keep the last value.
     */
    private boolean isAudio = false;

    /**
     * Finishes the activity after the default back handling; the review callback also calls this
     * when the server reports no attempted questions.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_review);

        // When the global flag is on, FLAG_SECURE stops screenshots and screen recording of this
        // window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        // Must run before any use of the bound views below, including attaching the listeners.
        ButterKnife.bind(this);

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        // Authorization header value: the token type and access token joined by one space.
        // SessionStore.modelLoginResponse must already be set by login, or this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // getExtras is used without a null check, so the activity must be started with an extras
        // bundle, even when none of these keys are present.
        if (getIntent().getExtras().containsKey("courseID")) {
            CourseId = getIntent().getExtras().getString("courseID");
        } else {
            CourseId = "0";
        }

        if (getIntent().getExtras().containsKey("ModuleID")) {
            ModuleId = getIntent().getExtras().getString("ModuleID");
        } else {
            ModuleId = "0";
        }

        if (getIntent().getExtras().containsKey("assessmentConfigurationID")) {
            AssessmentSheetConfigId = getIntent().getExtras().getString("assessmentConfigurationID");
        } else {
            AssessmentSheetConfigId = "0";
        }

        if (getIntent().getExtras().containsKey("IsPreAssessment")) {
            IsPreAssessment = getIntent().getExtras().getBoolean("IsPreAssessment");
        } else {
            IsPreAssessment = false;
        }

        if (getIntent().getExtras().containsKey("IsContentAssessment")) {
            IsContentAssessment = getIntent().getExtras().getBoolean("IsContentAssessment");
        } else {
            IsContentAssessment = false;
        }

        if (getIntent().getExtras().containsKey("isAdaptive")) {
            IsAdaptiveLearning = getIntent().getExtras().getBoolean("isAdaptive");
        } else {
            IsAdaptiveLearning = false;
        }

        // Offline, no request is made and the progress bar stays as laid out; the dialog's only
        // button goes back to the parent activity. Online, the review is fetched asynchronously
        // and the screen fills in when the response arrives.
        if (!Connectivity.isConnected(AssessmentReviewActivity.this)) {

            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);

            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssessmentReviewActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelling with back or an outside touch only closes the dialog, since only the
            // positive listener calls navigateUpFromSameTask.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);


            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    NavUtils.navigateUpFromSameTask(AssessmentReviewActivity.this);
                }
            });

            customAlertDialog.show();

        } else {
            getReviewQuestion();
        }


        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows currentQuestionText, as set by setupView, in a full-screen dialog;
                // setupView makes readmore visible only when the question text overflows.
                final CourseDescriptionDialog descriptionDialog = new CourseDescriptionDialog(AssessmentReviewActivity.this, currentQuestionText, false);
                descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                descriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        descriptionDialog.dismiss();
                    }
                });
                descriptionDialog.show();
            }
        });

        // setupView recomputes the enable flags after every move. Example with three questions:
        // next from index 0 gives 1 with both arrows enabled, and next again gives 2, where next
        // is disabled and the close button appears.
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPrevDisabled) {
                    currentQuestionIndex--;
                    setupView();
                }
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNextDisabled) {
                    currentQuestionIndex++;
                    setupView();
                }
            }
        });

        // setupView only makes this button visible, on the last question or when there is a single
        // question, and never hides it again.
        mButtonCloseReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Builds the full URL from mediaContentPath. removeStart drops one leading slash, so
        // "/media/q1.mp3" becomes "media/q1.mp3", which is appended to the blob or non-blob base
        // chosen by SessionStore.blobStorageStatus. Any exception while starting the player is
        // caught, so a failed launch does nothing.
        mImgPlayAudioVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(AssessmentReviewActivity.this, OpenMediaActivity.class);
                    if (SessionStore.blobStorageStatus) {
                        intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/"));
                    } else {
                        intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaContentPath, "/"));
                    }
                    intent.putExtra("IsOnline", true);
                    if (isAudio){
                        intent.putExtra("Type", "audio");
                    }else {
                        intent.putExtra("Type", "video");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // Follows the same URL rule as the play button but opens the path as an image. For audio
        // questions setupView disables this view, because it then only shows the audio icon.
        imageQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AssessmentReviewActivity.this, OpenMediaActivity.class);
                if (SessionStore.blobStorageStatus) {
                    intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/"));
                } else {
                    intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaContentPath, "/"));
                }
                intent.putExtra("Type", "image");
                intent.putExtra("IsOnline", true);
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the ids and the three flags with the auth header. Retrofit runs the Android callbacks
     * on the main thread, so they can touch the views directly.
     */
    private void getReviewQuestion() {
        Call<List<ModelAssessmentReview>> call = courseBaseAPIService.getReviewQuestion(access_token, CourseId, ModuleId, AssessmentSheetConfigId, IsPreAssessment, IsContentAssessment, IsAdaptiveLearning);

        call.enqueue(new Callback<List<ModelAssessmentReview>>() {
            @Override
            public void onResponse(Call<List<ModelAssessmentReview>> call, Response<List<ModelAssessmentReview>> response) {
                mProgressBar.setVisibility(View.GONE);
                // Only a 200 with a body fills the screen. A 204 leaves with a toast, and any
                // other status just hides the progress bar.
                if (response.code() == 200 && response.body() != null) {
                    modelAssessmentReviews = response.body();
                    // The grouping expects all rows of one question to arrive together: a repeated
                    // id is appended to the list created most recently. Example: ids 7, 7, 9 give
                    // 7 with two rows and 9 with one row, and the positions map 0 to 7 and 1 to 9.
                    ArrayList<ModelAssessmentReview> list = null;
                    int questionIndex = 0;
                    // Group the flat option rows by question id, keeping question order
                    for (
                            int i = 0; i < modelAssessmentReviews.size(); i++) {
                        int id = modelAssessmentReviews.get(i).getQuestionId();

                        if (!modelReviewOptionMap.containsKey(id)) {
                            questionIDList.put(questionIndex, id);
                            questionIndex++;

                            list = new ArrayList<ModelAssessmentReview>();
                            list.add(modelAssessmentReviews.get(i));
                        } else {
                            list.add(modelAssessmentReviews.get(i));
                        }

                        // For a new id this registers the fresh list; for a known id it puts the
                        // same list again, which changes nothing.
                        modelReviewOptionMap.put(id, list);
                    }
                    // Shows position 0, since currentQuestionIndex starts at zero.
                    setupView();
                } else if (response.code() == 204) {
                    Toast.makeText(AssessmentReviewActivity.this, getResources().getString(R.string.no_ass_ques_attempted), Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<ModelAssessmentReview>> call, Throwable t) {
                // A network or conversion failure only hides the progress bar; no message is shown
                // to the user.
                mProgressBar.setVisibility(View.GONE);
                Exception exception = (Exception) t;
            }
        });
    }

    /**
     * Renders the question at currentQuestionIndex, reading the question-level fields (text,
     * content type, media path) from the first option row of its group. Any exception, such as a
     * position with no entry, is caught and leaves the screen as it was.
     */
    private void setupView() {
        try {
            ModelAssessmentReview modelAssessmentReview = modelReviewOptionMap.get(questionIDList.get(currentQuestionIndex)).get(0);

            String contentType = modelAssessmentReview.getContentType();
            mediaContentPath = modelAssessmentReview.getContentPath();

            // Example: index 2 of five questions shows "3/5".
            int currentIndex = currentQuestionIndex+1;
            int total = modelReviewOptionMap.size();

            mQuestionNumber.setText(currentIndex + "/" + total);
            currentQuestionText = modelAssessmentReview.getQuestionText();

            // The content type, matched without regard to case, decides which media views show.
            // Visibility set in one branch carries over to later questions unless another branch
            // sets it again; for example, the objective branch only hides the whole media layout.
            if (contentType != null && contentType.equalsIgnoreCase("objective")) {

                mLayoutMediaContent.setVisibility(View.GONE);
                questionContentType.setText("Objective");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
                mListOptions.setVisibility(View.VISIBLE);

            } else if (contentType != null && (contentType.equalsIgnoreCase("ImageText") || contentType.equalsIgnoreCase("Image"))) {
                imageQuestion.setVisibility(View.VISIBLE);
                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.GONE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                mListOptions.setVisibility(View.VISIBLE);

                questionContentType.setText("Look at the Image and Answer");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());

                // Glide shows the placeholder while loading and on error. The URL follows the same
                // blob or non-blob rule as the click handlers.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.category_placeholder)
                        .placeholder(R.mipmap.category_placeholder);
                if (SessionStore.blobStorageStatus) {
                    com.bumptech.glide.Glide.with(this).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
                } else {
                    com.bumptech.glide.Glide.with(this).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(imageQuestion);
                }

            } else if (contentType != null && contentType.equalsIgnoreCase("TextAudio")) {

                mLayoutMediaContent.setVisibility(View.VISIBLE);
                mVideoQuestionView.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                // The audio icon is drawn into the question image view, and disabling that view
                // means tapping the icon does not open the image viewer; playback goes through the
                // play button.
                imageQuestion.setEnabled(false);
                imageQuestion.setClickable(false);
                com.bumptech.glide.Glide.with(this).load(R.mipmap.ic_audio).into(imageQuestion);
                imageQuestion.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                mImgPlayAudioVideo.setVisibility(View.VISIBLE);
                isAudio = true;

                questionContentType.setText("Listen Audio & Answer");
                mQuestionText.setText(modelAssessmentReview.getQuestionText());
            } else if (contentType != null && contentType.equalsIgnoreCase("TextVideo")) {


                mLayoutMediaContent.setVisibility(View.VISIBLE);
                imageQuestion.setVisibility(View.GONE);
                mImgPlayAudioVideo.setVisibility(View.VISIBLE);
                // For video questions, Glide loads the media path into the thumbnail view with the
                // play overlay on top, and the play button opens the video itself.
                mVideoQuestionView.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.VISIBLE);
                mListOptions.setVisibility(View.VISIBLE);
                isAudio =false;

                questionContentType.setText("Watch Video & Answer");

                mQuestionText.setText(modelAssessmentReview.getQuestionText());

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.category_placeholder)
                        .placeholder(R.mipmap.category_placeholder);
                if (SessionStore.blobStorageStatus) {
                    com.bumptech.glide.Glide.with(this).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(mVideoQuestionView);
                } else {
                    com.bumptech.glide.Glide.with(this).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(mediaContentPath, "/")).apply(options).into(mVideoQuestionView);
                }

            } else {

                mLayoutMediaContent.setVisibility(View.GONE);
                mQuestionText.setText(modelAssessmentReview.getQuestionText());

            }


            mProgressBar.setVisibility(View.GONE);

            // A new adapter is built for each question, and it looks up its rows by id in
            // modelReviewOptionMap.
            AdapterOptionsReview adapterOptionsReview = new AdapterOptionsReview(modelAssessmentReview.getQuestionId());


            mListOptions.setAdapter(adapterOptionsReview);
            // Readmore shows only when the text has more lines than the view's maximum.
            if (mQuestionText.getLineCount() > mQuestionText.getMaxLines()) {

                readmore.setVisibility(View.VISIBLE);

            } else {
                readmore.setVisibility(View.GONE);
            }


            // With one question both arrows are disabled and close shows at once. Otherwise the
            // first position disables previous, the last disables next and shows close, and any
            // middle position enables both. Example: with two questions, index 0 disables previous
            // and index 1 disables next.
            if (modelReviewOptionMap.size() == 1) {

                isPrevDisabled = true;
                isNextDisabled = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));

                mButtonCloseReview.setVisibility(View.VISIBLE);

            } else {

                if (currentQuestionIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));

                } else if (currentQuestionIndex == modelReviewOptionMap.size() - 1) {
                    isPrevDisabled = false;
                    isNextDisabled = true;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));

                    mButtonCloseReview.setVisibility(View.VISIBLE);
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;

                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * ListView adapter over one question's option rows. Each getView inflates a new row and
     * ignores the recycled view, so a row never keeps colours or visibility from another option.
     */
    private class AdapterOptionsReview extends BaseAdapter {
        private LayoutInflater inflater;
        ArrayList<ModelAssessmentReview> modelAssessmentReviewArrayList;

        public AdapterOptionsReview(int questionId) {
            // setupView passes an id taken from the first row of an existing group, so this lookup
            // finds that group's list.
            modelAssessmentReviewArrayList = modelReviewOptionMap.get(questionId);
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelAssessmentReviewArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelAssessmentReviewArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, since the option rows have no stable id here.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final Holder holder = new Holder();
            view = inflater.inflate(R.layout.item_option_review_adapter, viewGroup, false);
            holder.mOption = (AppCompatTextView) view.findViewById(R.id.option);
            holder.mCheckImage = (AppCompatImageView) view.findViewById(R.id.checkImage);
            holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
            holder.imgQuestionOption = (AppCompatImageView) view.findViewById(R.id.imgQueOption);
            holder.option_review_text = (AppCompatTextView) view.findViewById(R.id.option_review_text);
            holder.view_divider = view.findViewById(R.id.view_divider);
            view.setTag(holder);

            final ModelAssessmentReview modelAssessmentReview = modelAssessmentReviewArrayList.get(position);

            // An option with a content path is shown as an image with its text hidden; otherwise
            // the option text is shown.
            if (modelAssessmentReview.getOptionContentPath() != null && !modelAssessmentReview.getOptionContentPath().isEmpty()) {
                holder.imgQuestionOption.setVisibility(View.VISIBLE);
                holder.mOption.setVisibility(View.GONE);
                holder.mOption.setText("");

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.placeholder)
                        .placeholder(R.mipmap.placeholder);
                if (SessionStore.blobStorageStatus) {
                    com.bumptech.glide.Glide.with(AssessmentReviewActivity.this).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(modelAssessmentReview.getOptionContentPath(), "/")).into(holder.imgQuestionOption);
                } else {
                    com.bumptech.glide.Glide.with(AssessmentReviewActivity.this).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelAssessmentReview.getOptionContentPath(), "/")).into(holder.imgQuestionOption);
                }

            } else {
                holder.imgQuestionOption.setVisibility(View.GONE);
                holder.mOption.setVisibility(View.VISIBLE);
                holder.mOption.setText(modelAssessmentReview.getOptionText());
            }

            // A correct option gets the green card and success drawable. A wrong option the
            // learner picked (selected answer "Yes", any case) gets the red card and failure
            // drawable. Any other option hides the mark. In the first two cases the explanation
            // line appears only when the review text is non-empty. getSelectedAnswer must be
            // non-null for options that are not correct.
            if (modelAssessmentReview.isCorrectAnswer()) {
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_green));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_success));
                holder.mCheckImage.setVisibility(View.VISIBLE);

                if (modelAssessmentReview.getOptionTextReview() != null && (!modelAssessmentReview.getOptionTextReview().isEmpty()) && (!modelAssessmentReview.getOptionTextReview().equalsIgnoreCase(""))) {
                    //For Correct Answer Explanation
                    holder.option_review_text.setVisibility(View.VISIBLE);
                    holder.view_divider.setVisibility(View.VISIBLE);
                    holder.option_review_text.setText("Correct answer Explaination : " + modelAssessmentReview.getOptionTextReview());
                }

            } else if (modelAssessmentReview.getSelectedAnswer().equalsIgnoreCase("Yes")) {
                holder.cardContainer.setCardBackgroundColor(getResources().getColor(R.color.review_red));
                holder.mCheckImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_failure));

                if (modelAssessmentReview.getOptionTextReview() != null && (!modelAssessmentReview.getOptionTextReview().isEmpty()) && (!modelAssessmentReview.getOptionTextReview().equalsIgnoreCase(""))) {
                    //For Wrong Answer Explanation
                    holder.option_review_text.setVisibility(View.VISIBLE);
                    holder.view_divider.setVisibility(View.VISIBLE);
                    holder.option_review_text.setText("Correct answer Explaination : " + modelAssessmentReview.getOptionTextReview());
                }
            } else {
                holder.mCheckImage.setVisibility(View.INVISIBLE);
            }

            // Opens the tapped option image full screen.
            holder.imgQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AssessmentReviewActivity.this, OpenMediaActivity.class);
                    // Like the question media, the option image path is joined to the base URL
                    // before it is passed to OpenMediaActivity.
                    if (SessionStore.blobStorageStatus) {
                        intent.putExtra("OnLinePath", ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.removeStart(modelAssessmentReview.getOptionContentPath(), "/"));
                    } else {
                        intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelAssessmentReview.getOptionContentPath(), "/"));
                    }
                    intent.putExtra("Type", "image");
                    intent.putExtra("IsOnline", true);
                    startActivity(intent);
                }
            });


            return view;
        }

        /**
         * Plain view holder, filled fresh in every getView and stored as the row tag.
         */
        private class Holder {
            private AppCompatTextView mOption, option_review_text;
            private AppCompatImageView mCheckImage, imgQuestionOption;
            private CardView cardContainer;

            View view_divider;
        }
    }
}
