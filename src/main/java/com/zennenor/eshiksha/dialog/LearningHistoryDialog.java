/*
 * Shows one course's learning history in a dialog. onCreate inflates the layout, binds the views
 * through ButterKnife, and builds the API client and the authorization header from the stored
 * login session. If the device is online, it sets the course name and requests the module list.
 * The asynchronous response fills the RecyclerView on a 200 with entries, or dismisses the dialog
 * with a toast otherwise. When offline, a CustomAlertDialog is shown instead, and its OK button
 * finishes the hosting activity.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterLearningHistoryList;
import com.zennenor.eshiksha.model.LearningModuleList;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LearningHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearningHistoryDialog extends Dialog {
    /**
     * After a successful response this refers to the response's own list, and the adapter receives
     * that same reference.
     */
    List<LearningModuleList> moduleLists = new ArrayList<>();
    /**
     * Typed as the concrete activity so the offline alert's OK button can finish it.
     */
    LearningHistoryActivity mContext;
    /**
     * Header value built as token type, a space, then the token; for example type "Bearer" and
     * token "abc" give "Bearer abc".
     */
    private String access_token;
    private AdapterLearningHistoryList adapterLearningHistoryList;
    /**
     * These four fields are assigned by LearningHistoryDialog_ViewBinding when ButterKnife.bind
     * runs in onCreate, and are null before that.
     */
    @BindView(R.id.progressAttendance)
    ProgressBar mProgressBar;
    @BindView(R.id.moduleList)
    RecyclerView moduleList;
    @BindView(R.id.course_name)
    AppCompatTextView course_name;
    @BindView(R.id.dialogClose)
    AppCompatImageView dialogClose;
    private APIInterface userApiService;
    String courseName;
    /**
     * Sent as the second argument of getLearningHistory to choose which course's modules come
     * back.
     */
    int courseId;


    /**
     * Only stores the arguments; the layout, views and network client are set up in onCreate.
     */
    public LearningHistoryDialog(LearningHistoryActivity context, String courseName, int courseId) {
        super(context);
        mContext = context;
        this.courseName = courseName;
        this.courseId = courseId;
    }

    /**
     * Relies on onCreate having bound the views and set userApiService and access_token. The
     * progress bar stays visible until one of the callbacks hides it.
     */
    private void getModuleList() {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<LearningModuleList>> call = userApiService.getLearningHistory(access_token, courseId);
        call.enqueue(new Callback<List<LearningModuleList>>() {
            @Override
            public void onResponse(Call<List<LearningModuleList>> call, Response<List<LearningModuleList>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // Only a 200 with at least one entry fills the list. A 200 with an empty list
                    // skips both this branch and the 204 branch, so it ends in the final else with
                    // "Something went wrong...".
                    if (response.code() == 200 && response.body().size() > 0) {
                        moduleLists.clear();
                        moduleLists = response.body();
                        // A new layout manager and adapter are attached on each successful
                        // response rather than refreshing an existing adapter.
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        adapterLearningHistoryList = new AdapterLearningHistoryList(mContext, moduleLists);
                        moduleList.setLayoutManager(layoutManager);
                        moduleList.setAdapter(adapterLearningHistoryList);
                    } else if (response.code() == 204) {
                        LearningHistoryDialog.this.dismiss();
                        Toast.makeText(mContext, "No Data available", Toast.LENGTH_SHORT).show();
                    } else {
                        LearningHistoryDialog.this.dismiss();
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<LearningModuleList>> call, Throwable t) {
                // On a transport failure only the spinner is hidden; the dialog stays open with no
                // rows.
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }


    private void setListener() {
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds an error-style alert with only the positive button enabled, using string resources
     * for the title, message and button text.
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
        // Wrap-content size and a transparent window background let only the custom layout's own
        // shape show.
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Finishing the activity leaves the learning history screen entirely, not just
                // this alert.
                mContext.finish();
            }
        });

        customAlertDialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learning_history_dialog);
        // Must follow setContentView, because the bound views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
        // Connectivity is checked once, before any request is sent.
        if (Connectivity.isConnected(mContext)) {
            try {
                course_name.setText(courseName);
                getModuleList();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }
        // Attached in both branches, so the close icon also works while the offline alert is
        // shown.
        setListener();
    }
}
