/*
 * Shows the topics of one course module as a row of chips inside a dialog hosted by a
 * CourseDetailsNewActivity. onCreate inflates the layout and binds the views. It then builds the
 * API client and the auth header from the session, and either starts the topic request or, when
 * offline, shows an OK-only alert. The asynchronous response hides the progress bar and then adds
 * one chip per topic, or shows the "no topics" text. The fields shared between onCreate and the
 * callbacks are the bound views, the API service and the header string.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelTopicList;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.CourseDetailsNewActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicsListDialog extends Dialog {

    /**
     * View fields are assigned by ButterKnife.bind through TopicsListDialog_ViewBinding, so they
     * are null before onCreate runs. They are package-private so that binding class can write
     * them.
     */
    ChipGroup chipGroup;
    ProgressBar progressBar;
    LinearLayout btnClose;
    AppCompatTextView textModuleName, textNoTopicsForNow;

    /**
     * Holds the last successful non-empty response body; it is set only inside onResponse.
     */
    private List<ModelTopicList> modelTopicLists;
    CourseDetailsNewActivity mContext;
    private APIInterface userApiService;
    /**
     * Authorization header value in the form "<token_type> <access_token>", for example "Bearer
     * abc123". If building it throws, the exception is caught and ignored and the field stays
     * null.
     */
    private String access_token;
    ModelCourseModules courseModules;


    public TopicsListDialog(CourseDetailsNewActivity mContext, ModelCourseModules courseModules) {
        super(mContext);
        this.mContext = mContext;
        this.courseModules = courseModules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topics_list_dialog);
        // Binding has to come after setContentView, because the views are looked up under the
        // window's decor view.
        ButterKnife.bind(this);

        //get token
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient()
                    .create(APIInterface.class);

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // Connectivity is checked once, at creation; the dialog never retries the request later.
        if (Connectivity.isConnected(mContext)) {
            getTopicsList();
        } else {
            showNoNetworkDialog();
        }

        // The close button only dismisses this dialog; the host activity stays open.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getTopicsList() {
        // The progress bar is shown before the call is queued, and each callback path hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        // The request is keyed by the module id of the ModelCourseModules passed to the
        // constructor.
        Call<List<ModelTopicList>> getCallback = userApiService.getScheduleTopicsList(access_token, courseModules.getModuleId());
        getCallback.enqueue(new Callback<List<ModelTopicList>>() {

            @Override
            public void onResponse(Call<List<ModelTopicList>> call, Response<List<ModelTopicList>> response) {

                try {
                    progressBar.setVisibility(View.GONE);
                    // A status other than 200, or an empty list, shows the "no topics" text with
                    // no toast. A null body throws inside this try, and the catch below handles
                    // it.
                    if (response.code() == 200 && response.body().size() > 0) {

                        modelTopicLists = response.body();
                        setTopicsList(modelTopicLists);

                    } else {
                        textNoTopicsForNow.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Any exception while handling the response shows both the "no topics" text
                    // and a load-failed toast.
                    textNoTopicsForNow.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<ModelTopicList>> call, Throwable t) {
                // On a transport failure only the toast appears; the "no topics" text stays
                // hidden.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, mContext.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Appends one chip per topic in list order without clearing the group first, so a second call
     * would duplicate the chips.
     */
    private void setTopicsList(List<ModelTopicList> topicList) {

        for (ModelTopicList modelTopicList : topicList) {
            Chip mChip = new Chip(mContext);
            mChip.setTextAppearanceResource(R.style.ChipTextStyle);
            mChip.setElevation(5);

            // Converts 10dp to pixels for the current screen density, for example 10 × 2.0 = 20px;
            // the int cast truncates any fraction.
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    mContext.getResources().getDisplayMetrics());

            mChip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            mChip.setText(modelTopicList.getTopicName());
            chipGroup.addView(mChip);

        }

    }

    /**
     * Builds an OK-only error alert; success, info, negative and neutral are all turned off.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or an outside tap closes only the alert, which leaves the activity running.
        // Pressing OK closes the alert and then finishes the host activity.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                mContext.finish();
            }
        });
        customAlertDialog.show();
    }
}
