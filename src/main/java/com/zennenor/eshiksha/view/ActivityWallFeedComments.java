/*
 * Lists the comments of one wall feed item and lets the user post a new one. The feed id comes
 * from the launching intent and the authorization header from SessionStore, and onCreate sets both
 * before the first getCommentsList call. Posting goes through postYourComment, and a 200 reply
 * calls getCommentsList again, which replaces the list shown and clears the input field.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterFeedComments;
import com.zennenor.eshiksha.model.ModelFeedCommentRequest;
import com.zennenor.eshiksha.model.ModelFeedCommentsDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityWallFeedComments extends ActivityBase {

    private APIInterface courseBaseAPIService;
    /**
     * Stays empty if the session lookup in onCreate throws, and the requests are then sent with an
     * empty header.
     */
    private String access_token = "";
    /**
     * Is 0 when the intent carries no feedID extra, and requests are still made with that value.
     */
    private int feedId = 0;
    AdapterFeedComments adapterFeedComments;
    List<ModelFeedCommentsDetails> commentsDetailsList;
    @BindView(R.id.recycler_comments)
    RecyclerView commentsList;
    @BindView(R.id.edit_comment)
    AppCompatEditText editComment;
    @BindView(R.id.post_comment)
    AppCompatImageButton btnPostComment;
    @BindView(R.id.commentsProgressBar)
    ProgressBar progressBar;
    private static final String TAG = "ActivityWallFeedComments";

    /**
     * Each 200 reply builds a new adapter and layout manager over the full list from the server
     * instead of updating the old one. Other status codes and exceptions leave the current list
     * and the typed text unchanged, with no message.
     */
    private void getCommentsList() {
        try {
            courseBaseAPIService.getFeedComments( access_token,feedId).enqueue(new Callback<List<ModelFeedCommentsDetails>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelFeedCommentsDetails>> call, @NonNull Response<List<ModelFeedCommentsDetails>> response) {
                    try {
                        if (response.code() == 200) {
                            commentsDetailsList = response.body();
                            // The input is cleared only after a successful reload, so it also
                            // empties on the first load when the screen opens.
                            editComment.setText("");

                            LinearLayoutManager mngrCategoryList = new LinearLayoutManager(ActivityWallFeedComments.this, LinearLayoutManager.VERTICAL, false);

                            adapterFeedComments = new AdapterFeedComments(ActivityWallFeedComments.this, commentsDetailsList);
                            commentsList.setLayoutManager(mngrCategoryList);
                            commentsList.setAdapter(adapterFeedComments);

                        }


                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ModelFeedCommentsDetails>> call, @NonNull Throwable t) {
                    Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
        }


    }

    /**
     * The text is sent exactly as typed, including an empty string; nothing is trimmed or checked
     * here.
     */
    private void postYourComment(String comment) {
        try {
            ModelFeedCommentRequest commentRequest = new ModelFeedCommentRequest();
            commentRequest.setFeedTableId(feedId);
            commentRequest.setComment(comment);

            courseBaseAPIService.postFeedComment(access_token,commentRequest).enqueue(new Callback<ModelFeedCommentRequest>() {
                @Override
                public void onResponse(@NonNull Call<ModelFeedCommentRequest> call, @NonNull Response<ModelFeedCommentRequest> response) {
                    try {
                        if (response.code() == 200) {
                            // A successful post shows up by reloading the whole list, which also
                            // clears the input field.
                            getCommentsList();

                        } else {
                            Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelFeedCommentRequest> call, @NonNull Throwable t) {
                    Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_feed_comments);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(this);

        Intent intent = getIntent();

        if (intent != null) {
            // Read before the service is built, so the first getCommentsList call already uses it.
            feedId = intent.getIntExtra("feedID", 0);
        }

        try {

            courseBaseAPIService = com.zennenor.eshiksha.service.ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception ex) {
        }
        // Runs even if the try above failed; courseBaseAPIService is then null, and
        // getCommentsList swallows the resulting exception.
        getCommentsList();
        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String comment = editComment.getText().toString();
                postYourComment(comment);
            }
        });


    }

}
