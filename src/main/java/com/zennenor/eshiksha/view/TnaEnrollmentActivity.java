/*
 * Fetches the user's enrollment records and shows them in a list, with a button that opens a
 * self-nomination dialog. onCreate binds the views, sets up the toolbar, and builds the API
 * service and authorization header. Every network request then starts in onResume, so each return
 * to the foreground reloads the enrollment list, the categories and the course details. The three
 * requests run asynchronously and independently, each writing its own field when its response
 * arrives, and the dialog reads the category and course fields at the moment the button is
 * pressed. With no connection an alert is shown instead, and a device check may clear caches and
 * warn the user.
 */
package com.zennenor.eshiksha.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterEnrollmentList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.dialog.SelfNominationDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelTNICourseDetails;
import com.zennenor.eshiksha.model.ModelTniCategories;
import com.zennenor.eshiksha.model.ModelTniEnrollment;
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

/**
 * Activity whose views ButterKnife injects into the annotated fields below; those fields are
 * assigned only after ButterKnife.bind runs in onCreate.
 */
public class TnaEnrollmentActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noEnrollment)
    AppCompatTextView noEnrollment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerEnrollmentList)
    RecyclerView recyclerEnrollmentList;
    @BindView(R.id.buttonselfNomination)
    AppCompatButton buttonselfNomination;
    /**
     * Holds the last non-null enrollment response; it stays null until one arrives, and filterList
     * does nothing while it is null.
     */
    private List<ModelTniEnrollment> enrollmentList;
    private AdapterEnrollmentList adapterEnrollmentList;
    private APIInterface gadgetBaseAPIService;
    private String access_token;
    private DividerItemDecoration itemDecorator;
    /**
     * Replaced whenever a course-details response has a body; otherwise it keeps its previous
     * value, which is null before the first success.
     */
    private List<ModelTNICourseDetails> modelTNICourseDetailsList;
    /**
     * Recreated on every categories request, so repeated onResume calls do not pile up entries; it
     * is handed to the self-nomination dialog as it stands.
     */
    private List<ModelTniCategories> categoriesList;
    Context context;

    /**
     * Requests course details for the given category and stores the result for the self-nomination
     * dialog; a failure or a missing body leaves the stored list untouched.
     */
    private void getCourseDetailsList(ModelTniCategories modelTniCategories) {
        Call<List<ModelTNICourseDetails>> call;
        call = gadgetBaseAPIService.getCourseDetailsList(access_token, modelTniCategories);
        call.enqueue(new Callback<List<ModelTNICourseDetails>>() {
            @Override
            public void onResponse(Call<List<ModelTNICourseDetails>> call, Response<List<ModelTNICourseDetails>> response) {
                if (response.body() != null) {
                    modelTNICourseDetailsList = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<ModelTNICourseDetails>> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds the category list from the server, placing a ModelTniCategories("0") entry first
     * and the server's categories after it, in the order received.
     */
    private void getTniCategoriesList() {
        categoriesList = new ArrayList<>();
        Call<List<ModelTniCategories>> call;
        call = gadgetBaseAPIService.getTniCategoriesList(access_token);
        call.enqueue(new Callback<List<ModelTniCategories>>() {
            @Override
            public void onResponse(Call<List<ModelTniCategories>> call, Response<List<ModelTniCategories>> response) {
                if (response.body() != null) {
                    // Added only when a body exists, so a response without a body leaves the fresh
                    // list empty rather than holding just this entry. For example, three
                    // categories from the server give a list of four, with this entry at index 0.
                    ModelTniCategories newCategorie = new ModelTniCategories("0");
                    categoriesList.add(newCategorie);
                    for (ModelTniCategories categorie : response.body()) {
                        categoriesList.add(categorie);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelTniCategories>> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tna_enrollment);
        // Must run before any bound view is touched, since the toolbar calls below use a field
        // that ButterKnife assigns here.
        ButterKnife.bind(this);
        context = this;
        // When the static flag is on, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception here, such as getSupportActionBar returning null, is ignored so setup
        // continues without the up indicator.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }

        toolbar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });

        // Created here, before onResume, because every request method uses this service and the
        // header built below.
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

        // The header value is the token type and the access token joined by one space, both read
        // from the session stored at login.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();


        buttonselfNomination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelfNominationDialog();
            }
        });

    }

    /**
     * Passes the category and course lists as they stand when the button is pressed; if a request
     * has not completed yet, the dialog receives whatever the field holds at that moment. Any
     * exception while building or showing the dialog is caught, and the dialog then does not
     * appear.
     */
    private void showSelfNominationDialog() {
        try {
            Dialog dialog = new SelfNominationDialog(TnaEnrollmentActivity.this, categoriesList, modelTNICourseDetailsList);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Empties the current enrollment list and reloads it when online; if no enrollment response
     * has ever been stored, it does nothing. Offline, it shows a dismissible alert whose OK button
     * closes the activity.
     */
    public void filterList() {
        if (enrollmentList != null) {
            enrollmentList.clear();
            if (Connectivity.isConnected(this)) {
                getTniEnrollmentList();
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

                CustomAlertDialog customAlertDialog = new CustomAlertDialog(TnaEnrollmentActivity.this, modelAlertDialog);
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
                customAlertDialog.show();
            }
        }
    }

    /**
     * Shows only the progress bar while the request runs, then chooses between the list and the
     * empty-state text based on the response.
     */
    public void getTniEnrollmentList() {
        mProgressBar.setVisibility(View.VISIBLE);
        noEnrollment.setVisibility(View.GONE);
        recyclerEnrollmentList.setVisibility(View.GONE);
        Call<List<ModelTniEnrollment>> getTniEnrollmentList;
        getTniEnrollmentList = gadgetBaseAPIService.getTniEnrollmentList(access_token);

        getTniEnrollmentList.enqueue(new Callback<List<ModelTniEnrollment>>() {
            @Override
            public void onResponse(Call<List<ModelTniEnrollment>> call, Response<List<ModelTniEnrollment>> response) {
                mProgressBar.setVisibility(View.GONE);
                // A missing body, a failed call or an empty list all end in the empty-state text;
                // only a non-empty list makes the RecyclerView visible.
                if (response.body() != null) {
                    enrollmentList = response.body();
                    if (enrollmentList.isEmpty()) {
                        noEnrollment.setVisibility(View.VISIBLE);
                        recyclerEnrollmentList.setVisibility(View.GONE);
                    } else {
                        enrollmentList = response.body();
                        itemDecorator = new DividerItemDecoration(TnaEnrollmentActivity.this, LinearLayoutManager.VERTICAL);
                        itemDecorator.setDrawable(ContextCompat.getDrawable(TnaEnrollmentActivity.this, R.drawable.divider));
                        // A new layout manager and adapter are installed on each successful load,
                        // so the list shows the latest response instead of updating the previous
                        // adapter.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(TnaEnrollmentActivity.this, LinearLayoutManager.VERTICAL, false);
                        adapterEnrollmentList = new AdapterEnrollmentList(TnaEnrollmentActivity.this, response.body());
                        recyclerEnrollmentList.setLayoutManager(layoutManager);
                        recyclerEnrollmentList.setAdapter(adapterEnrollmentList);
                        recyclerEnrollmentList.setVisibility(View.VISIBLE);

                        noEnrollment.setVisibility(View.GONE);
                    }
                } else {
                    noEnrollment.setVisibility(View.VISIBLE);
                    recyclerEnrollmentList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelTniEnrollment>> call, Throwable t) {
                // The RecyclerView stays hidden here because it was hidden before the request
                // started.
                mProgressBar.setVisibility(View.GONE);
                noEnrollment.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three loads start together and may finish in any order; course details are requested
        // with a "0" category, the same value that heads the category list.
        if (Connectivity.isConnected(this)) {
            getTniEnrollmentList();
            getTniCategoriesList();
            getCourseDetailsList(new ModelTniCategories("0"));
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

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(TnaEnrollmentActivity.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the alert in filterList, this one cannot be dismissed with back or an outside
            // touch, and its OK button keeps the activity open and shows the empty-state text.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    noEnrollment.setVisibility(View.VISIBLE);
                    recyclerEnrollmentList.setVisibility(View.GONE);
                }
            });

            customAlertDialog.show();
        }

        //Security Implemented Starts Here
        try {
            // Runs on every resume, whatever the connection state; when the restriction flag is
            // set and the device check reports a compromised system, caches are cleared before the
            // warning dialog is shown. Exceptions are caught so onResume still completes.
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(this)) {
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), TnaEnrollmentActivity.this, true);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

}
