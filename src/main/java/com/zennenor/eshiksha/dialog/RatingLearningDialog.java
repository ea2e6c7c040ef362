/*
 * Shows a full-screen dialog for one course, where the user picks a star rating and may type a
 * review, then posts it to the server. On create, the layout is bound, the API client and auth
 * header are built from the session, and either the review form or the success panel is shown
 * depending on the flag passed in. The submit button checks connectivity and a non-zero rating
 * before postReviewAndRating builds a ModelPostRating and sends it asynchronously. A 200 reply
 * swaps the form for the success panel. Any other reply keeps the form and shows a toast. With no
 * network, an alert is shown whose OK button also finishes the host activity.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelPostRating;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LearningHistoryActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingLearningDialog extends Dialog {

    @BindView(R.id.btn_submit_review)
    AppCompatButton btnSubmitReview;
    @BindView(R.id.btnCloseReview)
    LinearLayout closeReview;
    @BindView(R.id.edit_comment_review)
    AppCompatEditText editReviewComment;
    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    @BindView(R.id.success_layout)
    LinearLayout layoutSuccess;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.textCourseName)
    AppCompatTextView textCourseName;
    @BindView(R.id.textRatingCount)
    AppCompatTextView textRatingCount;
    /**
     * The host activity is kept with its own type so the no-network alert can call finish() on it;
     * it also backs the toasts and keyboard hiding.
     */
    private LearningHistoryActivity context;
    /**
     * Built in onCreate as the session's token type, a space, then the access token, and sent as
     * the auth value with the post.
     */
    private String access_token;
    private APIInterface userApiService;
    private int courseid;
    /**
     * When true the dialog opens straight on the success panel instead of the review form.
     */
    boolean isFlag;
    private String courseName;
    setOnSubmitRatingListener setOnSubmitRatingListener;

    public RatingLearningDialog(LearningHistoryActivity context, boolean isFlag, int courseid, String courseName, setOnSubmitRatingListener setOnSubmitRatingListener) {
        super(context);
        this.context = context;
        this.isFlag = isFlag;
        this.courseid = courseid;
        this.courseName = courseName;
        this.setOnSubmitRatingListener = setOnSubmitRatingListener;
    }

    /**
     * Only called from the submit click, after the rating has been checked to be non-zero, so
     * rating here is at least 1.
     */
    private void postReviewAndRating() {
        // Fractional star values are truncated, so 3.5 is sent as 3; a partial first star counts as 1.
        int rating = Math.max(1, (int) ratingBar.getRating());
        // A single review's average is its own whole-star rating, e.g. 4 stars posts 4.
        int average = rating;
        // The per-star counts are one-hot: the chosen star gets 1 and the rest 0, so a 2-star
        // review sets twoStar to 1. A rating outside 1 to 5 matches no branch and leaves all five
        // counts unset.
        ModelPostRating modelRating = new ModelPostRating();
        modelRating.setCourseId(courseid);
        modelRating.setReviewRating(rating);
        if (rating == 1) {
            modelRating.setOneStar(1);
            modelRating.setTwoStar(0);
            modelRating.setThreeStar(0);
            modelRating.setFourStar(0);
            modelRating.setFiveStar(0);
        } else if (rating == 2) {
            modelRating.setOneStar(0);
            modelRating.setTwoStar(1);
            modelRating.setThreeStar(0);
            modelRating.setFourStar(0);
            modelRating.setFiveStar(0);
        } else if (rating == 3) {
            modelRating.setOneStar(0);
            modelRating.setTwoStar(0);
            modelRating.setThreeStar(1);
            modelRating.setFourStar(0);
            modelRating.setFiveStar(0);
        } else if (rating == 4) {
            modelRating.setOneStar(0);
            modelRating.setTwoStar(0);
            modelRating.setThreeStar(0);
            modelRating.setFourStar(1);
            modelRating.setFiveStar(0);
        } else if (rating == 5) {
            modelRating.setOneStar(0);
            modelRating.setTwoStar(0);
            modelRating.setThreeStar(0);
            modelRating.setFourStar(0);
            modelRating.setFiveStar(1);
        }
        // A rating id of 0 is sent with every post from this dialog.
        modelRating.setRatingId(0);
        modelRating.setAverage(average);
        // The comment text is sent as typed, including an empty string when the box is left blank.
        modelRating.setReviewText(editReviewComment.getText().toString());

        userApiService.postRatingAndReview(access_token, modelRating).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a missing string resource is caught here; the toast is the only feedback on
                // a failed call.
                try {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, is treated as a server error.
                    if (response.code() == 200) {
                        layoutReview.setVisibility(View.GONE);
                        layoutSuccess.setVisibility(View.VISIBLE);
                        CommonFunctions.hideKeyboard(context);
                    } else {
                        // Keeps the form visible so the user can retry with the same rating and
                        // text.
                        layoutSuccess.setVisibility(View.GONE);
                        layoutReview.setVisibility(View.VISIBLE);

                        Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                        CommonFunctions.hideKeyboard(context);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Called once from onCreate after binding, because every listener here is set on a bound view
     * field.
     */
    private void setListener() {
        btnSubmitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the rating, so with no network the alert appears
                // even if no star was picked.
                if (Connectivity.isConnected(context)) {
                    // A rating of exactly 0 means no star was chosen; any non-zero value, even a
                    // fraction, goes on to postReviewAndRating.
                    if (ratingBar.getRating() == 0) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_give_rating), Toast.LENGTH_SHORT).show();
                    } else {
                        postReviewAndRating();
                    }
                } else {
                    showNoNetworkDialog();
                }
            }
        });
        closeReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textRatingCount.setText(rating + "  Star");
            }
        });
    }

    /**
     * Builds a one-button alert: only the positive button is enabled and it is labelled with the
     * OK string.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog alertDialogDetail = new ModelAlertDialog();
        alertDialogDetail.setSuccess(false);
        alertDialogDetail.setInfo(false);
        alertDialogDetail.setAlertTitle(context.getResources().getString(R.string.noConnection));
        alertDialogDetail.setAlertMsg(context.getResources().getString(R.string.noInternet));
        alertDialogDetail.setPositiveEnabled(true);
        alertDialogDetail.setNegativeEnabled(false);
        alertDialogDetail.setNeutralEnabled(false);
        alertDialogDetail.setTextPositiveBtn(context.getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, alertDialogDetail);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        // Pressing OK closes the alert and finishes the host activity, so the user leaves that
        // screen; dismissing by touching outside or back only closes the alert.
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                context.finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * The content view is set before ButterKnife.bind because the binding searches the window's
     * decor view for each id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_n_review);
        // Stretches the dialog window to the full width and height of the screen.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        // If the session holds no login response, the exception is swallowed and the client and
        // token stay null.
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type()
                    + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
        textCourseName.setText(courseName);
        setListener();
        // Both branches hide the keyboard; they differ only in which of the two panels is visible.
        if (isFlag) {
            layoutReview.setVisibility(View.GONE);
            layoutSuccess.setVisibility(View.VISIBLE);
            CommonFunctions.hideKeyboard(context);
        } else {
            layoutSuccess.setVisibility(View.GONE);
            layoutReview.setVisibility(View.VISIBLE);
            CommonFunctions.hideKeyboard(context);
        }
    }

    /**
     * Callback type with one method, passed in through the constructor and stored on the dialog.
     */
    public interface setOnSubmitRatingListener {
        void OnSubmitRatingListener();
    }
}
