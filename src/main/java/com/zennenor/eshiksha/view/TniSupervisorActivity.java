/*
 * Shows the supervisor list fetched from the server and, when a row is tapped, opens a request
 * dialog for that user. onCreate binds the views and builds the API service and the auth header
 * once. Each onResume, when the device is online, starts the supervisor-list and categories
 * requests side by side. A tap chains the course-list request, then the by-user request, then
 * showSupervisorRequestDialog. That method reads categoriesList, modelTNICourseDetailsList and
 * modelTNICourseDetailsListByUser as the callbacks last left them. Because the categories request
 * runs on its own, the dialog sees whatever that list holds when the chain ends.
 */
package com.zennenor.eshiksha.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterSupervisorList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.SupervisorRequestDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelTNICourseDetails;
import com.zennenor.eshiksha.model.ModelTniCategories;
import com.zennenor.eshiksha.model.ModelTniSupervisor;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

public class TniSupervisorActivity extends AppCompatActivity {

    /**
     * Holds the last non-null body of the supervisor-list call. It stays null until one arrives,
     * and until then filterList does nothing.
     */
    private List<ModelTniSupervisor> enrollmentList;

    Context context;
    /**
     * Rebuilt on every non-empty response, so each refresh replaces both the adapter and its click
     * listener.
     */
    private AdapterSupervisorList adapterEnrollmentList;
    private APIInterface gadgetBaseAPIService;
    /**
     * Built as the token type, a space, then the token. For example, type "Bearer" and token "abc"
     * give "Bearer abc". Every request in this class sends it.
     */
    private String access_token;
    private ProgressDialog pDialog;
    /**
     * Course list from getUserCourseDetailsList, overwritten on each tap. The request dialog reads
     * it.
     */
    private List<ModelTNICourseDetails> modelTNICourseDetailsList;
    /**
     * The tapped user's requests from getTnaRequestByUser, overwritten on each tap. The request
     * dialog reads it.
     */
    private List<ModelTNICourseDetails> modelTNICourseDetailsListByUser;
    /**
     * The row tapped last. The course-list callback reads its user name when its response arrives.
     */
    ModelTniSupervisor modelTniSupervisor;
    /**
     * Replaced by an empty list at each getTniCategoriesList call. It is filled only from a
     * non-null response, with a "0" entry first.
     */
    private List<ModelTniCategories> categoriesList;
    private DividerItemDecoration itemDecorator;

    /**
     * These four fields are set by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noEnrollment)
    AppCompatTextView noEnrollment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerRequestList)
    RecyclerView recyclerRequestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tni_supervisor);
        // Must follow setContentView, since the binding looks up required views in the window's
        // decor view and throws if any is missing.
        ButterKnife.bind(this);
        context = TniSupervisorActivity.this;
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(TniSupervisorActivity.this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null. The empty catch lets the screen carry on, and the
        // toolbar listener below still handles back navigation.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);
        // Reads the static login response directly, so it must be set before this screen starts,
        // or onCreate throws a NullPointerException.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so both lists are fetched again each time. When
        // offline, nothing is requested.
        if (Connectivity.isConnected(TniSupervisorActivity.this)) {
            getTniSupervisorList();
            getTniCategoriesList();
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
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(TniSupervisorActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither back nor an outside touch closes this dialog, so OK is the only way out, and
            // it leaves the empty-state text showing.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    noEnrollment.setVisibility(View.VISIBLE);
                    recyclerRequestList.setVisibility(View.GONE);

                }
            });
            customAlertDialog.show();
        }
        try {
            // The check runs whether or not the device is online, and any exception from it is
            // caught and ignored.
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(TniSupervisorActivity.this)) {
                    CommonFunctions.clearAllCaches(TniSupervisorActivity.this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), TniSupervisorActivity.this, true);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Hides both the list and the empty-state text while the spinner shows, so only the outcome of
     * this request decides which one appears.
     */
    public void getTniSupervisorList() {
        mProgressBar.setVisibility(View.VISIBLE);
        noEnrollment.setVisibility(View.GONE);
        recyclerRequestList.setVisibility(View.GONE);
        gadgetBaseAPIService.getTniSupervisorList(access_token).enqueue(new Callback<List<ModelTniSupervisor>>() {
            @Override
            public void onResponse(Call<List<ModelTniSupervisor>> call, Response<List<ModelTniSupervisor>> response) {
                mProgressBar.setVisibility(View.GONE);

                // A null body, which Retrofit gives for a non-2xx status, is handled like an empty
                // list.
                if (response.body() != null) {
                    enrollmentList = response.body();
                    if (enrollmentList.isEmpty()) {
                        noEnrollment.setVisibility(View.VISIBLE);
                        recyclerRequestList.setVisibility(View.GONE);
                    } else {
                        enrollmentList = response.body();
                        itemDecorator = new DividerItemDecoration(TniSupervisorActivity.this, LinearLayout.VERTICAL);
                        itemDecorator.setDrawable(ContextCompat.getDrawable(TniSupervisorActivity.this, R.drawable.divider));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(TniSupervisorActivity.this, LinearLayout.VERTICAL, false);
                        // Retrofit returns the same body object on each call, so the adapter gets
                        // the very list held in enrollmentList, which filterList later clears.
                        adapterEnrollmentList = new AdapterSupervisorList(TniSupervisorActivity.this, response.body());
                        recyclerRequestList.setLayoutManager(layoutManager);
                        recyclerRequestList.setAdapter(adapterEnrollmentList);
                        recyclerRequestList.setVisibility(View.VISIBLE);
                        noEnrollment.setVisibility(View.GONE);
                        adapterEnrollmentList.setClickListener(new AdapterSupervisorList.OnItemClickListener() {
                            @Override
                            public void onItemClick(ModelTniSupervisor modelTniSupervisor, int position) {
                                // Stored in the field before the request because the course-list
                                // callback reads the user name from it later. The user id string
                                // goes through Integer.parseInt, which throws
                                // NumberFormatException for a non-numeric id.
                                TniSupervisorActivity.this.modelTniSupervisor = modelTniSupervisor;
                                // The by-user request follows the course list, as the dialog it
                                // opens is built with that list.
                                getUserCourseDetailsList(new ModelTniCategories("0"), Integer.parseInt(modelTniSupervisor.getUserId()));
                            }
                        });
                    }
                } else {
                    noEnrollment.setVisibility(View.VISIBLE);
                    recyclerRequestList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelTniSupervisor>> call, Throwable t) {
                // The list was already hidden when the request began, so a failure leaves only the
                // empty-state text showing.
                mProgressBar.setVisibility(View.GONE);
                noEnrollment.setVisibility(View.VISIBLE);

            }
        });
    }

    private void getTniCategoriesList() {
        // A dialog opened before this response arrives gets the empty list.
        categoriesList = new ArrayList<>();
        gadgetBaseAPIService.getTniCategoriesList(access_token).enqueue(new Callback<List<ModelTniCategories>>() {
            @Override
            public void onResponse(Call<List<ModelTniCategories>> call, Response<List<ModelTniCategories>> response) {
                if (response.body() != null) {
                    // Example: a body of three categories gives a list of four, with the "0"
                    // placeholder at index 0. A null body leaves the list empty.
                    categoriesList.add(new ModelTniCategories("0"));
                    for (ModelTniCategories modelTniCategories : response.body()) {
                        categoriesList.add(modelTniCategories);
                    }
                }
            }

            // On failure the list stays empty.
            @Override
            public void onFailure(Call<List<ModelTniCategories>> call, Throwable t) {

            }
        });
    }


    private void getCourseDetailsListByUser(ModelTniCategories modelTniCategories, int userId, String userName) {
        // Each call makes a new ProgressDialog in the field; the callbacks dismiss the dialog
        // made by their own call.
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(context.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        // The anonymous callback captures this final local rather than reading the field when it
        // runs.
        final ProgressDialog progressDialog = pDialog;
        gadgetBaseAPIService.getTnaRequestByUser(access_token, userId).enqueue(new Callback<List<ModelTNICourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelTNICourseDetails>> call, Response<List<ModelTNICourseDetails>> response) {
                // The progress dialog closes on every path, but only a non-null body opens the
                // request dialog.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    modelTNICourseDetailsListByUser = response.body();
                    showSupervisorRequestDialog(userId, userName);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ModelTNICourseDetails>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * No progress indicator; only a non-null body asks for the user's requests, which open the
     * dialog.
     */
    private void getUserCourseDetailsList(ModelTniCategories modelTniCategories, int userId) {
        // The category object goes out as a request argument. The row click always passes one
        // built from "0".
        gadgetBaseAPIService.getUserCourseDetailsList(access_token, modelTniCategories, userId).enqueue(new Callback<List<ModelTNICourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelTNICourseDetails>> call, Response<List<ModelTNICourseDetails>> response) {
                if (response.body() != null) {
                    modelTNICourseDetailsList = response.body();
                    // The user name is read from the field when this response arrives, while
                    // userId is the value this call was started with.
                    getCourseDetailsListByUser(modelTniCategories, userId, modelTniSupervisor.getUserName());
                }
            }

            @Override
            public void onFailure(Call<List<ModelTNICourseDetails>> call, Throwable t) {

            }
        });
    }

    /**
     * Hands the three lists to the dialog as they stand at this moment.
     */
    private void showSupervisorRequestDialog(int userId, String userName) {
        // Any exception while building or showing the dialog is caught and ignored, so nothing is
        // shown in that case.
        try {
            Dialog mAlertDialog = new SupervisorRequestDialog(TniSupervisorActivity.this, categoriesList, modelTNICourseDetailsList, modelTNICourseDetailsListByUser, userId, userName);
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mAlertDialog.setCancelable(false);
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.show();
        } catch (Exception e) {
            e.getLocalizedMessage();

        }
    }

    /**
     * Does nothing until a supervisor list has arrived. After that, it empties the list and, when
     * online, fetches it again.
     */
    public void filterList() {

        if (enrollmentList != null) {
            enrollmentList.clear();
            if (Connectivity.isConnected(TniSupervisorActivity.this)) {
                getTniSupervisorList();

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
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(TniSupervisorActivity.this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Unlike the dialog in onResume, this one can be dismissed by back or an outside
                // touch, which keeps the screen open.
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                        // OK here closes the screen rather than showing the empty state.
                        finish();
                    }
                });
                customAlertDialog.show();
            }
        }

    }
}
