/*
 * Shows a course's ratings and reviews and lets the user write one. On each resume the screen
 * checks the network and then asks the server whether this user already rated the course. That
 * answer and the course status passed at launch decide whether the write button shows and how the
 * reviews request runs. The reviews response then fills the header, average and list, or shows an
 * empty or error state. Submitting the review dialog reruns the same check, so the screen
 * refreshes in place.
 */
package com.zennenor.eshiksha.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterRatingsAndReviews;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.RatingAndReviewDialog;
import com.zennenor.eshiksha.model.MOdelErrorBody;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelRatingNReviewMaster;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRatingsAndReviews extends ActivityBase {
    private static final String TAG = "ActivityRatingsAndReviews";
    /**
     * Holds the latest dialog opened by the write button; its dismiss listener reads this field,
     * so the field must point at the dialog being shown.
     */
    private RatingAndReviewDialog ratingAndReviewDialog;
    /**
     * The views from here down are filled by ButterKnife.bind in onCreate through the generated
     * binding class, which assigns them directly, so they must not be private.
     */
    @BindView(R.id.recyclerReviewsList)
    RecyclerView recyclerReviewsList;
    @BindView(R.id.toolbarReviews)
    Toolbar toolbar;
    @BindView(R.id.progressReview)
    ProgressBar reviewProgressbar;
    @BindView(R.id.btnWriteReview)
    AppCompatButton btnWriteReview;
    @BindView(R.id.textNoReviews)
    AppCompatTextView textNoReviews;
    @BindView(R.id.textCourseTitle)
    AppCompatTextView textCourseTitle;
    @BindView(R.id.button_total_rating)
    AppCompatButton buttonTotalRating;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;

    private AdapterRatingsAndReviews adapterRatingsAndReviews;
    /**
     * Retrofit service used for both review endpoints; it is null if setup in onCreate failed,
     * which getIsRatingExist checks before any request.
     */
    private APIInterface courseBaseService;
    /**
     * Authorization value built as the token type, a space, then the token, and sent with every
     * call.
     */
    private String access_token;
    /**
     * Stays 0 when the launch intent has no courseId extra, and 0 is then sent to the server.
     */
    private int courseId = 0;
    /**
     * Server answer from the last successful rating check; getRatingsAndReviews has a parameter of
     * the same name that shadows it.
     */
    private boolean isRatingExist = false;
    private boolean isCourseCompleted = false;
    /**
     * Left null when the intent has no courseStatus extra; equalsIgnoreCase in getIsRatingExist
     * then throws, so the catch branch runs.
     */
    private String courseStatus;
    private String courseTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratings_and_reviews);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and the toolbar setup below needs them.
        ButterKnife.bind(this);
        // Everything here is only logged on failure, so a missing login session leaves access_token
        // and courseBaseService null and later network calls are skipped with a server error toast
        // or fail inside their own catch blocks.
        try {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
            courseBaseService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        // Each extra is read only when present, so the defaults above survive; getExtras must be
        // non-null because containsKey is called on it directly.
        if ((getIntent().getExtras().containsKey("courseId"))) {
            courseId = getIntent().getIntExtra("courseId", 0);
        }
        if ((getIntent().getExtras().containsKey("courseStatus"))) {
            courseStatus = getIntent().getStringExtra("courseStatus");
        }
        if ((getIntent().getExtras().containsKey("courseTitle"))) {
            courseTitle = getIntent().getStringExtra("courseTitle");
        }
        // Only wires the button; no data is loaded here because onResume runs right after onCreate
        // and makes the first request.
        setListener();
    }

    private void setListener() {
        btnWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click for the current course; its submit callback
                // reruns the rating check, which re-evaluates the button and reloads the list.
                ratingAndReviewDialog = new RatingAndReviewDialog(ActivityRatingsAndReviews.this, courseId, courseTitle
                        , new RatingAndReviewDialog.setOnSubmitRatingListener() {
                    @Override
                    public void OnSubmitRatingListener() {
                        getIsRatingExist();
                    }
                });
                ratingAndReviewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ratingAndReviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ratingAndReviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ratingAndReviewDialog.dismiss();
                    }
                });
                ratingAndReviewDialog.show();
            }
        });
    }

    private void getIsRatingExist() {
        // With no service there is nothing to call, so only a toast appears and the progress bar
        // is not shown.
        if (courseBaseService == null) {
            Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            return;
        }
        reviewProgressbar.setVisibility(View.VISIBLE);
        courseBaseService.getIsRatingExist(access_token, courseId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    reviewProgressbar.setVisibility(View.GONE);
                    // Any other code or an empty body changes nothing further, leaving the button
                    // and list as they were.
                    if (response.code() == 200 && response.body() != null) {
                        isRatingExist = response.body();
                        if (courseStatus.equalsIgnoreCase("completed")) {
                            isCourseCompleted = true;
                        } else {
                            isCourseCompleted = false;
                        }
                        // Rated and completed hides the button; neither rated nor completed hides
                        // it too; not rated but completed shows it and hides the header until
                        // reviews load. Rated but not completed matches no branch, so no reviews
                        // request is made.
                        if (isRatingExist && isCourseCompleted) {
                            btnWriteReview.setVisibility(View.GONE);
                            getRatingsAndReviews(false);
                        } else if (!isRatingExist && !isCourseCompleted) {
                            getRatingsAndReviews(false);
                            btnWriteReview.setVisibility(View.GONE);
                        } else if (!isRatingExist && isCourseCompleted) {
                            layoutHeader.setVisibility(View.GONE);
                            btnWriteReview.setVisibility(View.VISIBLE);
                            getRatingsAndReviews(true);
                        }

                    }
                } catch (Exception e) {
                    // Any exception while choosing a branch falls back to the same state as a
                    // network failure: the button is shown and the reviews load with true.
                    btnWriteReview.setVisibility(View.VISIBLE);
                    getRatingsAndReviews(true);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                btnWriteReview.setVisibility(View.VISIBLE);
                getRatingsAndReviews(true);
            }
        });
    }

    /**
     * The parameter is read only on a 404, where true keeps the write button visible and false
     * hides it. Callers pass true for not rated but completed and whenever the rating check fails.
     */
    private void getRatingsAndReviews(boolean isRatingExist) {
        try {
            courseBaseService.getRatingAndReviews(access_token, courseId).enqueue(new Callback<ModelRatingNReviewMaster>() {
                @Override
                public void onResponse(Call<ModelRatingNReviewMaster>
                                               call, Response<ModelRatingNReviewMaster> response) {
                    try {
                        reviewProgressbar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body() != null) {
                            textNoReviews.setVisibility(View.GONE);
                            layoutHeader.setVisibility(View.VISIBLE);
                            textCourseTitle.setText(courseTitle);
                            // The average is shown bold and enlarged after a star, with .00
                            // removed; a server value of 4.00 reads as the star, then 4, then the
                            // star_average text.
                            buttonTotalRating.setText(Html.fromHtml("<b><big>" + "\u2605 "
                                    + response.body().getAverage().replaceAll(".00","") + "</big></b>  "
                                    + getResources().getString(R.string.star_average)));
                            recyclerReviewsList.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on each response, replacing
                            // the previous list rather than updating it.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityRatingsAndReviews.this, RecyclerView.VERTICAL, false);
                            adapterRatingsAndReviews = new AdapterRatingsAndReviews(ActivityRatingsAndReviews.this, response.body());
                            recyclerReviewsList.setLayoutManager(layoutManager);
                            recyclerReviewsList.setAdapter(adapterRatingsAndReviews);
                        } else if (response.code() == 400) {
                            reviewProgressbar.setVisibility(View.GONE);
                            ResponseBody errorBody = response.errorBody();
                            // The 400 error body is parsed with Gson. A NotFound message shows the
                            // same empty state as a 404 but leaves the write button as it was.
                            MOdelErrorBody error = new com.google.gson.Gson().fromJson(errorBody.charStream(), MOdelErrorBody.class);
                            if (error.getMessage().equalsIgnoreCase("NotFound")) {
                                recyclerReviewsList.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.GONE);
                                textNoReviews.setVisibility(View.VISIBLE);
                            } else if (error.getMessage().equalsIgnoreCase("InvalidData")) {
                                reviewProgressbar.setVisibility(View.GONE);
                                Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 404) {
                            recyclerReviewsList.setVisibility(View.GONE);
                            layoutHeader.setVisibility(View.GONE);
                            // On a 404 the button follows the argument, not the field; for
                            // example, the call with true after a failed rating check shows it.
                            if (isRatingExist) {
                                btnWriteReview.setVisibility(View.VISIBLE);
                            } else {
                                btnWriteReview.setVisibility(View.GONE);
                            }
                            textNoReviews.setVisibility(View.VISIBLE);
                        } else {
                            // Any other status hides every view, including the write button and
                            // the no-reviews text, and shows only a toast.
                            layoutHeader.setVisibility(View.GONE);
                            reviewProgressbar.setVisibility(View.GONE);
                            recyclerReviewsList.setVisibility(View.GONE);
                            btnWriteReview.setVisibility(View.GONE);
                            textNoReviews.setVisibility(View.GONE);
                            Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ModelRatingNReviewMaster> call, Throwable t) {
                    Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, so the rating check and the
        // list reload each time.
        if (Connectivity.isConnected(ActivityRatingsAndReviews.this)) {
            getIsRatingExist();
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * The alert has only an OK button, and pressing it closes the screen. Cancelling with back or
     * an outside touch only hides the dialog and leaves the screen open with no request until the
     * next resume.
     */
    private void showNoNetworkDialog() {
        // Alert Dialog
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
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
}
