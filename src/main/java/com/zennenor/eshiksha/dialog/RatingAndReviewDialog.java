/*
 * Shows a full-screen dialog where a user rates a course with stars and an optional comment, then
 * posts it to the server. onCreate binds views, builds the API client and an authorization header
 * from the stored login session, and wires the listeners. A submit click first checks connectivity
 * and that a rating was chosen. Then postReviewAndRating builds a ModelPostRating and sends it
 * asynchronously, swapping the form for a success panel on an HTTP 200 response. Closing the
 * dialog notifies the caller's listener before dismissing.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennenor.eshiksha.view.ActivityRatingsAndReviews;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingAndReviewDialog extends Dialog {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.textRatingCount)
    AppCompatTextView textRatingCount;

    @BindView(R.id.edit_comment_review)
    AppCompatEditText editReviewComment;

    @BindView(R.id.btn_submit_review)
    AppCompatButton btnSubmitReview;

    @BindView(R.id.textCourseName)
    AppCompatTextView textCourseName;

    @BindView(R.id.btnCloseReview)
    LinearLayout closeReview;

    @BindView(R.id.layout_review)
    LinearLayout layoutReview;

    @BindView(R.id.success_layout)
    LinearLayout layoutSuccess;

    /**
     * The hosting activity, used for toasts, hiding the keyboard and finishing the screen when
     * offline.
     */
    private ActivityRatingsAndReviews context;
    private int courseid;
    private String courseName;
    private APIInterface userApiService;
    private String access_token;
    /**
     * Called only from the close button, not after a successful submit.
     */
    setOnSubmitRatingListener setOnSubmitRatingListener;

    public RatingAndReviewDialog(ActivityRatingsAndReviews context, int courseid, String courseName, setOnSubmitRatingListener listener) {
        super(context);
        this.context = context;
        this.courseid = courseid;
        this.courseName = courseName;
        this.setOnSubmitRatingListener = listener;
    }

    private void postReviewAndRating() {
        // The bar rating is cut down to a whole number, so 3.5 stars is sent as 3; a partial first
        // star counts as 1.
        int rating = Math.max(1, (int) ratingBar.getRating());
        // A single review's average is its own whole-star rating, e.g. 4 stars posts 4.
        float ratingAverage = rating;
        ModelPostRating postRating = new ModelPostRating();
        postRating.setCourseId(courseid);
        // The posted review rating is the same whole number used to pick the star field below.
        postRating.setReviewRating(rating);

        // Sets exactly one star field to 1 for ratings 1 to 5; for example, 4 stars sets fourStar
        // to 1 and the other four to 0.
        if (rating == 1) {
            postRating.setOneStar(1);
            postRating.setTwoStar(0);
            postRating.setThreeStar(0);
            postRating.setFourStar(0);
            postRating.setFiveStar(0);
        } else if (rating == 2) {
            postRating.setOneStar(0);
            postRating.setTwoStar(1);
            postRating.setThreeStar(0);
            postRating.setFourStar(0);
            postRating.setFiveStar(0);
        } else if (rating == 3) {
            postRating.setOneStar(0);
            postRating.setTwoStar(0);
            postRating.setThreeStar(1);
            postRating.setFourStar(0);
            postRating.setFiveStar(0);
        } else if (rating == 4) {
            postRating.setOneStar(0);
            postRating.setTwoStar(0);
            postRating.setThreeStar(0);
            postRating.setFourStar(1);
            postRating.setFiveStar(0);
        } else if (rating == 5) {
            postRating.setOneStar(0);
            postRating.setTwoStar(0);
            postRating.setThreeStar(0);
            postRating.setFourStar(0);
            postRating.setFiveStar(1);
        }


        // An id of 0 is sent for every submission from this dialog.
        postRating.setRatingId(0);
        postRating.setAverage((int) ratingAverage);
        // An empty comment is sent as an empty string.
        postRating.setReviewText(editReviewComment.getText().toString());
        // access_token and userApiService are set in onCreate, so this must only run after the
        // dialog has been created.
        Call<ResponseBody> call = userApiService.postRatingAndReview(access_token, postRating);
        // Retrofit on Android runs these callbacks on the main thread, which allows the view
        // changes below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only status 200 counts as success; any other code keeps the form visible
                    // with a server-error toast.
                    if (response.code() == 200) {
                        layoutReview.setVisibility(View.GONE);
                        layoutSuccess.setVisibility(View.VISIBLE);
                        CommonFunctions.hideKeyboard(context);
                    } else {
                        layoutSuccess.setVisibility(View.GONE);
                        layoutReview.setVisibility(View.VISIBLE);
                        Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                        CommonFunctions.hideKeyboard(context);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    private void setListener() {
        btnSubmitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(context)) {
                    // A rating of exactly 0 stops the request with a prompt, so
                    // postReviewAndRating always sees at least a partial star.
                    if (ratingBar.getRating() == 0) {
                        Toast.makeText(context,
                                context.getResources().getString(R.string.please_give_rating), Toast.LENGTH_SHORT).show();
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
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller can refresh while the dialog is
                // still attached.
                setOnSubmitRatingListener.OnSubmitRatingListener();
                dismiss();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Shows the raw float with two spaces before Star, for example 3.5 becomes "3.5
                // Star".
                textRatingCount.setText(rating + "  Star");

            }
        });

    }

    /**
     * Builds a custom alert with only a positive button, using OK as its text.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertTitle(context.getResources().getString(R.string.noConnection));
        alertDialog.setAlertMsg(context.getResources().getString(R.string.noInternet));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, alertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Confirming the offline alert also finishes the ratings activity, not just this
                // dialog.
                context.finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_n_review);
        // Makes the dialog fill the screen; this runs after setContentView so the window layout
        // applies to the inflated content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // The header is the token type and access token joined by one space. If the session is
            // not set, the exception is caught here and both fields stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        textCourseName.setText(courseName);
        setListener();

    }

    /**
     * Implemented by the caller to react when the dialog is closed with its close button.
     */
    public interface setOnSubmitRatingListener {
        void OnSubmitRatingListener();
    }
}
