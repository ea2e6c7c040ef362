/*
 * Builds the screen that collects what is needed to start a process evaluation and then opens
 * ActivityProcessEvalQuestions. When a network is available, onCreate starts two independent
 * asynchronous requests: one fills the title, objective and author text from the evaluation
 * header, and the other fills the store spinner. When there is no network, a dialog that finishes
 * the activity is shown instead. Picking a store puts its location id into the spinner's tag, and
 * the date picker records a formatted date in selectedDate. The start button checks that a date
 * and a supervisor were entered, then passes the collected values as intent extras.
 */
package com.zennenor.eshiksha.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterForSpinner;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelEvalStoreInfo;
import com.zennenor.eshiksha.model.ModelProcessEvalHeader;
import com.zennenor.eshiksha.model.ModelSupervisorDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProcessEval extends ActivityBase {

    private static final String TAG = "ActivityProcessEval";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.storeSelectionSpinner)
    Spinner storeSelectionSpinner;
    @BindView(R.id.autoCompleteSupervisorName)
    AutoCompleteTextView autoCompleteSupervisorName;
    @BindView(R.id.btnSelectDate)
    AppCompatEditText btnSelectDate;
    @BindView(R.id.buttonStartEval)
    AppCompatButton buttonStartEval;
    @BindView(R.id.auditTypesSpinner)
    Spinner auditTypesSpinner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Milliseconds subtracted from the current time to set the earliest date the picker allows.
     * 300,000,000 ms is 300,000 s, about 83 hours, so roughly the last three and a half days can
     * be chosen.
     */
    private final long MIN_SELECTABLE_DATE = 300000000L;
    /**
     * Filled from the store response in the same order as the spinner entries, so spinner position
     * i maps to storeInfoList.get(i).
     */
    private List<ModelEvalStoreInfo> storeInfoList;
    private ProgressDialog progressDialog;
    List<ModelProcessEvalHeader> evalHeaderList;
    private AdapterForSpinner storeListAdapter;
    private Calendar myCalendar;
    APIInterface courseBaseService;
    /**
     * Authorization value sent with every request: the token type, a space, then the access token.
     * It stays empty if reading the session fails in onCreate.
     */
    String access_token = "";
    /**
     * Set only by the date listener and empty until a date is picked. The start button checks the
     * date button's text, not this field.
     */
    private String selectedDate = "";
    /**
     * Reused across searches and cleared at the start of each search response.
     */
    private List<String> supervisorNameList;
    private ArrayAdapter<String> arrayAdapter;
    private List<ModelSupervisorDetails> supervisorDetailsList;
    private int index;
    /**
     * branchId is read from the spinner tag when a supervisor search starts. supervisorId is
     * passed to the questions screen exactly as it is held here.
     */
    private int branchId = 0, supervisorId = 0;
    @BindView(R.id.textObjective)
    AppCompatTextView textObjective;
    @BindView(R.id.textAuthor)
    AppCompatTextView textAuthor;
    @BindView(R.id.textEvalTitle)
    AppCompatTextView textEvalTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval);
        // FLAG_SECURE keeps this window's contents out of screenshots and screen recordings.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must run after setContentView so the annotated fields resolve against the inflated
        // layout. Every later use of the bound views depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The empty catch lets the screen open without the
        // back arrow instead of crashing.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // If the stored login response is missing, the exception is only logged and access_token
        // stays empty, so requests carry no usable token.
        try {
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
        }

        // getProcessEvalHeader shows this dialog, and only getStoreList's callbacks dismiss it. It
        // therefore stays up until the store request finishes, whichever response arrives first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting Stores...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        supervisorNameList = new ArrayList<>();

        // The two requests run in parallel and their callbacks can arrive in either order.
        if (Connectivity.isConnected(this)) {
            getProcessEvalHeader();
            getStoreList();
        } else
            showNoNetworkDialog();
        // The picker opens on this calendar's fields. onCreate creates it before onResume installs
        // the date button listener.
        myCalendar = Calendar.getInstance();
        setClickListeners();
        storeSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen store's location id as the tag, which is later read back with
                // an int cast. Until a selection event fires, the tag is null and that cast throws
                // while unboxing.
                storeSelectionSpinner.setTag(storeInfoList.get(i).getLocationId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reinstalls the date listener on every resume, replacing the previous one. myCalendar
        // keeps the last picked date across resumes.
        initCalender();
    }

    /**
     * Fetches the evaluation headers and shows only the first one. Callers must show the progress
     * dialog first, since this method is what opens it.
     */
    private void getProcessEvalHeader() {
        try {
            progressDialog.show();
            Call<List<ModelProcessEvalHeader>> call = courseBaseService.getProcessEvalHeader(access_token);
            call.enqueue(new Callback<List<ModelProcessEvalHeader>>() {
                @Override
                public void onResponse(Call<List<ModelProcessEvalHeader>> call, Response<List<ModelProcessEvalHeader>> response) {
                    try {
                        if (response.code() == 200) {
                            evalHeaderList = response.body();
                            // An empty or null body throws here, and the empty catch leaves the
                            // three text views unchanged. The author text is later forwarded under
                            // "autherName".
                            ModelProcessEvalHeader header = evalHeaderList.get(0);
                            textEvalTitle.setText(header.getTitle());
                            textObjective.setText(header.getObjective());
                            textAuthor.setText(header.getCreatedBy());
                        } else {
                            Toast.makeText(ActivityProcessEval.this, ActivityProcessEval.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProcessEvalHeader>> call, Throwable t) {
                    Toast.makeText(ActivityProcessEval.this, ActivityProcessEval.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Searches supervisors by the typed text and fills the autocomplete suggestions. The request
     * is asynchronous, so the returned list is whatever an earlier response stored: null before
     * the first successful search.
     */
    private List<ModelSupervisorDetails> getSearchedSupervisor() {
        try {
            // Throws if no store has been selected yet. The outer catch then hides the progress
            // bar and logs, and no request is sent.
            branchId = (int) storeSelectionSpinner.getTag();
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelSupervisorDetails>> call = courseBaseService.getSearchedSupervisor(access_token, autoCompleteSupervisorName.getText().toString());
            call.enqueue(new Callback<List<ModelSupervisorDetails>>() {
                @Override
                public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                    try {
                        // The list is cleared before the response is checked, so a non-200 or
                        // empty result leaves no suggestions.
                        supervisorNameList.clear();
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body().size() > 0) {
                            supervisorDetailsList = response.body();
                            for (ModelSupervisorDetails modelSupervisorDetails : supervisorDetailsList) {
                                // Each suggestion is the record's user id.
                                supervisorNameList.add(modelSupervisorDetails.getUserId());
                            }
                            arrayAdapter = new ArrayAdapter<String>(ActivityProcessEval.this, android.R.layout.simple_list_item_1, supervisorNameList);
                            autoCompleteSupervisorName.setAdapter(arrayAdapter);
                            // Filtering with the current text makes the dropdown show matches
                            // right away, without waiting for another keystroke.
                            arrayAdapter.getFilter().filter(autoCompleteSupervisorName.getText().toString());
                        } else {
                            Toast.makeText(ActivityProcessEval.this, "Name does not exist.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Exception exception = (Exception) t;
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        return supervisorDetailsList;
    }

    /**
     * Loads the stores into the spinner. Every callback path also dismisses the progress dialog
     * opened by getProcessEvalHeader.
     */
    private void getStoreList() {
        try {
            Call<List<ModelEvalStoreInfo>> call = courseBaseService.getStoreInfo(access_token);
            call.enqueue(new Callback<List<ModelEvalStoreInfo>>() {
                @Override
                public void onResponse(Call<List<ModelEvalStoreInfo>> call, Response<List<ModelEvalStoreInfo>> response) {
                    try {
                        // A null body throws here. The catch below then dismisses the dialog and
                        // hides the progress bar.
                        if (response.code() == 200 && response.body().size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            storeInfoList = response.body();
                            // The names are copied in list order, which keeps spinner positions
                            // aligned with storeInfoList indexes.
                            String[] HWArraySpinner = new String[storeInfoList.size()];
                            for (int i = 0; i < storeInfoList.size(); i++) {
                                HWArraySpinner[i] = storeInfoList.get(i).getName();
                            }
                            storeListAdapter = new AdapterForSpinner(ActivityProcessEval.this, HWArraySpinner);
                            storeSelectionSpinner.setAdapter(storeListAdapter);
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityProcessEval.this, "Unable to get Store User info", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelEvalStoreInfo>> call, Throwable t) {
                    // On a network failure the throwable is logged and the dialog is closed.
                    progressDialog.dismiss();
                    LogPrint.e("ErrStack", "--> " + t.toString());
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the date-set listener and attaches it to a click handler on the date field, which
     * opens a bounded DatePickerDialog.
     */
    private void initCalender() {
        DatePickerDialog.OnDateSetListener date = (datePicker, year, month, dayOfMonth) -> {
            // Saving the picked values here makes the next picker open on the last chosen date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // DatePicker months start at 0, so adding 1 gives the calendar month used below. For
            // example, index 2 becomes 3 and produces "Mar".
            month = month + 1;
            // Passes an unpadded string to CommonFunctions.getEvalDate, e.g. the year followed by
            // "-3-5" for month 3, day 5.
            selectedDate = CommonFunctions.getEvalDate(year + "-" + month + "-" + dayOfMonth);
            LogPrint.i(TAG, "SelectedDate--> " + selectedDate);
            // Replacing the field text with a formatted date is what lets the start button's
            // placeholder check pass.
            switch (month) {
                case 1:
                    btnSelectDate.setText("Jan " + dayOfMonth + ", " + year);
                    break;
                case 2:
                    btnSelectDate.setText("Feb " + dayOfMonth + ", " + year);
                    break;
                case 3:
                    btnSelectDate.setText("Mar " + dayOfMonth + ", " + year);
                    break;
                case 4:
                    btnSelectDate.setText("Apr " + dayOfMonth + ", " + year);
                    break;
                case 5:
                    btnSelectDate.setText("May " + dayOfMonth + ", " + year);
                    break;
                case 6:
                    btnSelectDate.setText("Jun " + dayOfMonth + ", " + year);
                    break;
                case 7:
                    btnSelectDate.setText("Jul " + dayOfMonth + ", " + year);
                    break;
                case 8:
                    btnSelectDate.setText("Aug " + dayOfMonth + ", " + year);
                    break;
                case 9:
                    btnSelectDate.setText("Sept " + dayOfMonth + ", " + year);
                    break;
                case 10:
                    btnSelectDate.setText("Oct " + dayOfMonth + ", " + year);
                    break;
                case 11:
                    btnSelectDate.setText("Nov " + dayOfMonth + ", " + year);
                    break;
                case 12:
                    btnSelectDate.setText("Dec " + dayOfMonth + ", " + year);
                    break;
            }
        };
        btnSelectDate.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(this);
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityProcessEval.this, date, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Allows dates from now minus MIN_SELECTABLE_DATE up to now, so no future date can be
            // chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - MIN_SELECTABLE_DATE);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    /**
     * Validates the inputs in order (date, then supervisor) and shows a toast naming the first one
     * missing.
     */
    private void setClickListeners() {
        buttonStartEval.setOnClickListener(view -> {
            try {
                // The date counts as missing while the field still shows the eval_start_date
                // placeholder text, compared ignoring case.
                if (btnSelectDate.getText().toString().equalsIgnoreCase(this.getResources().getString(R.string.eval_start_date)))
                    Toast.makeText(this, "Select start date to continue", Toast.LENGTH_SHORT).show();
                else if (autoCompleteSupervisorName.getText().toString().equals(""))
                    Toast.makeText(this, "Search Supervisor to continue", Toast.LENGTH_SHORT).show();
                else {
                    // Throws if no store was ever selected. The empty catch swallows it, so the
                    // tap does nothing.
                    int storeId = (int) storeSelectionSpinner.getTag();
                    Intent intent = new Intent(this, ActivityProcessEvalQuestions.class);
                    // The questions screen must read these keys exactly as written here, including
                    // "autherName".
                    intent.putExtra("autherName", textAuthor.getText().toString());
                    intent.putExtra("storeName", storeSelectionSpinner.getSelectedItem().toString());
                    // The same supervisor text is sent under both "auditDoneInPresence" and
                    // "supervisorname".
                    intent.putExtra("auditDoneInPresence", autoCompleteSupervisorName.getText().toString());
                    intent.putExtra("branchId", storeId);
                    intent.putExtra("supervisorname", autoCompleteSupervisorName.getText().toString());
                    intent.putExtra("supervisorId", supervisorId);
                    intent.putExtra("auditType", auditTypesSpinner.getSelectedItem().toString());
                    LogPrint.i(TAG, "branchId--> " + storeId);
                    intent.putExtra("evalDate", selectedDate);
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * Shows a non-cancelable dialog with only an OK button. Tapping OK dismisses the dialog and
     * finishes the activity, so an offline user cannot stay on this screen.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(this.getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(this.getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background means only the dialog's own layout is drawn.
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                ActivityProcessEval.this.finish();
            }
        });
        customAlertDialog.show();
    }
}
