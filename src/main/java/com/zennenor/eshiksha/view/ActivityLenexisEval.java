/*
 * Collects the inputs for starting an evaluation, then opens ActivityProcessEvalQuestionsLenexis
 * with them as extras. onCreate builds the Retrofit service and the auth header, loads the header
 * entry chosen by the "index" extra, and wires three search boxes whose edits fire server searches
 * for store, supervisor and manager. Each search response refills the shared supervisorNameList,
 * keeps the full result list in its own field and rebuilds that box's dropdown; picking an entry
 * sets the box's selected flag and clears its error. The date field opens a picker bounded to a
 * window ending now, and its listener is attached again on every resume. The start button maps the
 * typed texts back to ids through the stored result lists, checks that each field is filled and
 * has no error, and only then starts the next screen.
 */
package com.zennenor.eshiksha.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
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
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLenexisEval extends ActivityBase {

    /**
     * Acts as the date button: while its text still equals the eval_start_date string the start
     * button refuses to continue, and the picker replaces that text with a label such as "Mar 7, "
     * plus the year.
     */
    @BindView(R.id.btnSelectDate)
    AppCompatEditText btnSelectDate;
    @BindView(R.id.autoCompleteStoreName)
    AutoCompleteTextView autoCompleteStoreName;
    @BindView(R.id.autoCompleteSupervisorName)
    AutoCompleteTextView autoCompleteSupervisorName;
    @BindView(R.id.autoCompleteManagerName)
    AutoCompleteTextView autoCompleteManagerName;
    @BindView(R.id.buttonStartEval)
    AppCompatButton buttonStartEval;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.storeSelectionSpinner)
    Spinner storeSelectionSpinner;
    @BindView(R.id.auditTypesSpinner)
    Spinner auditTypesSpinner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
        @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textEvalTitle)
    AppCompatTextView textEvalTitle;
    @BindView(R.id.textObjective)
    AppCompatTextView textObjective;
    @BindView(R.id.textAuthor)
    AppCompatTextView textAuthor;

    /**
     * Set in onCreate before any request is made; every request here passes access_token as its
     * first argument.
     */
    APIInterface courseBaseService;
    private Calendar myCalendar;
    private ProgressDialog progressDialog;
    /**
     * Filled by getStoreList in server order, so spinner position i matches storeInfoList.get(i).
     */
    private List<ModelEvalStoreInfo> storeInfoList;
    private AdapterForSpinner storeListAdapter;
    /**
     * One list shared by all three searches: each response clears it and refills it with its own
     * names, and each new dropdown adapter is built over this same list.
     */
    private List<String> supervisorNameList;

    /**
     * Full result of the last non-empty supervisor search; the start button looks up the typed
     * user id in it to get the id and user name.
     */
    private List<ModelSupervisorDetails> AuditorNameList;
    /**
     * Full result of the last non-empty store search; the start button looks up the typed store
     * name in it to get branchId.
     */
    private List<ModelSupervisorDetails> StoreList;
    /**
     * Full result of the last non-empty manager search; the start button looks up the typed user
     * id in it to get managerId and the manager's user name.
     */
    private List<ModelSupervisorDetails> RestaurantManagerList;
    private ArrayAdapter<String> storeNameAdapter;
    private ArrayAdapter<String> supervisorNameAdapter;
    private ArrayAdapter<String> managerNameAdapter;
    /**
     * A set flag keeps later search responses from reopening that box's dropdown; it goes back to
     * false only when a search comes back empty or with a non-200 code.
     */
    private boolean superviserSelected, managerSelected, storeSelected;
    /**
     * Stays "" if building it in onCreate throws, because that assignment sits in an ignored
     * catch.
     */
    String access_token = "";
    /**
     * Taken from the "index" extra; it picks both the header entry shown and the evaluationType
     * extra, and stays 0 when the extra is absent or there is no network.
     */
    private int index;
    /**
     * Holds the whole header list from the server, though only the entry at index is shown.
     */
    List<ModelProcessEvalHeader> evalHeaderList;
    /**
     * These three ids are fields, so they keep the value matched on an earlier click, or 0, when
     * the current text matches no entry.
     */
    private int branchId = 0;
    private int supervisorId = 0;
    private int managerId = 0;
    /**
     * Output of CommonFunctions.getEvalDate for the picked day; "" until a date is picked, sent as
     * the evalDate extra.
     */
    private String selectedDate = "";
    private static final String TAG = "ActivityProcessEval";

    /**
     * All three flags start false so the first successful result of each search opens its
     * dropdown.
     */
    public ActivityLenexisEval() {
        this.superviserSelected = false;
        this.managerSelected = false;
        this.storeSelected = false;
    }

    /**
     * Fetches the full header list and shows only the entry at index in the title, objective and
     * author views. An index past the end of the list throws inside onResponse, which is swallowed
     * and leaves the views unchanged. The author text set here is later sent as the autherName
     * extra.
     */
    private void getProcessEvalHeader(int index) {
        try {
            courseBaseService.getProcessEvalHeader(access_token).enqueue(new Callback<List<ModelProcessEvalHeader>>() {
                @Override
                public void onFailure(Call<List<ModelProcessEvalHeader>> call, Throwable throwable) {
                    Toast.makeText(ActivityLenexisEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<List<ModelProcessEvalHeader>> call, Response<List<ModelProcessEvalHeader>> response) {
                    try {
                        if (response.code() == 200) {
                            evalHeaderList = response.body();
                            ModelProcessEvalHeader modelProcessEvalHeader = evalHeaderList.get(index);
                            textEvalTitle.setText(modelProcessEvalHeader.getTitle());
                            textObjective.setText(modelProcessEvalHeader.getObjective());
                            textAuthor.setText(modelProcessEvalHeader.getCreatedBy());
                        } else {
                            Toast.makeText(ActivityLenexisEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Reads the manager box's current text instead of taking a parameter, otherwise mirroring
     * getSearchedSupervisor. The request is asynchronous, so the returned value is whatever
     * RestaurantManagerList held before this call; the new list only arrives when onResponse runs.
     */
    private List<ModelSupervisorDetails> getSearchedRestaurantManager() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseService.getSearchedSupervisor(access_token, autoCompleteManagerName.getText().toString()).enqueue(new Callback<List<ModelSupervisorDetails>>() {

                @Override
                public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Exception exception = (Exception) t;
                }

                @Override
                public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                    try {
                        // Cleared before the status check, so a failed or empty search also
                        // empties the shared name list.
                        supervisorNameList.clear();
                        progressBar.setVisibility(View.GONE);
                        // A 200 with an empty body is handled like an error code: the box gets an
                        // error, which the start button checks.
                        if (response.code() == 200 && response.body().size() > 0) {
                            RestaurantManagerList = response.body();
                            String LastUserId = "";
                            for (ModelSupervisorDetails modelSupervisorDetails : RestaurantManagerList) {
                                // The dropdown lists user ids, not names, and the start button
                                // matches the typed text on the same getUserId value.
                                supervisorNameList.add(modelSupervisorDetails.getUserId());
                                LastUserId = modelSupervisorDetails.getUserId();
                            }

                            managerNameAdapter = new ArrayAdapter<String>(ActivityLenexisEval.this, android.R.layout.simple_list_item_1, supervisorNameList);
                            autoCompleteManagerName.setAdapter(managerNameAdapter);

                            // After an entry is picked, later responses refresh the adapter
                            // without reopening the list; this includes the response to the search
                            // that the pick's own setText triggers.
                            if (!managerSelected)
                                autoCompleteManagerName.showDropDown();

                            // The dropdown is not filtered again: it shows every match the
                            // server returned.
                        } else {
                            // Clearing the flag lets the dropdown open again on the next
                            // successful search.
                            managerSelected = false;
                            autoCompleteManagerName.setError("Manager Name does not exist.");
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        return RestaurantManagerList;
    }

    /**
     * Searches with the supervisor box's text passed in by its watcher. The returned value is the
     * previous AuditorNameList, since the new one is stored only when the callback runs.
     */
    private List<ModelSupervisorDetails> getSearchedSupervisor(final String searchText) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseService.getSearchedSupervisor(access_token, searchText).enqueue(new Callback<List<ModelSupervisorDetails>>() {

                @Override
                public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Exception exception = (Exception) t;
                }

                @Override
                public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                    try {
                        supervisorNameList.clear();
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body().size() > 0) {
                            AuditorNameList = response.body();
                            String LastUserId = "";
                            for (ModelSupervisorDetails modelSupervisorDetails : AuditorNameList) {
                                supervisorNameList.add(modelSupervisorDetails.getUserId());
                                LastUserId = modelSupervisorDetails.getUserId();
                            }

                            supervisorNameAdapter = new ArrayAdapter<String>(ActivityLenexisEval.this, android.R.layout.simple_list_item_1, supervisorNameList);
                            autoCompleteSupervisorName.setAdapter(supervisorNameAdapter);

                            // Same rule as the manager box: once a supervisor has been picked,
                            // refreshed results do not pop the list open again.
                            if (!superviserSelected)
                                autoCompleteSupervisorName.showDropDown();

                            // As in the manager search, the dropdown shows every match the
                            // server returned.
                        } else {
                            // Flag reset and error set together, so the start button's getError
                            // check blocks until an entry is picked from a later result.
                            superviserSelected = false;
                            autoCompleteSupervisorName.setError("Manager Name does not exist.");
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG, "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        return AuditorNameList;
    }

    /**
     * Store search: unlike the other two it does not show the progress bar before the request,
     * though both callbacks hide it. Exceptions inside onResponse are swallowed without logging.
     */
    private List<ModelSupervisorDetails> getSearchedstore(final String searchText) {
        try {
            courseBaseService.getSearchedstore(access_token, searchText).enqueue(new Callback<List<ModelSupervisorDetails>>() {
                @Override
                public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Exception exception = (Exception) t;
                }

                @Override
                public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                    try {
                        supervisorNameList.clear();
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body().size() > 0) {
                            StoreList = response.body();

                            for (ModelSupervisorDetails modelSupervisorDetails : StoreList) {
                                // Stores are listed by display name rather than user id, and the
                                // start button matches the typed text against getName accordingly.
                                supervisorNameList.add(modelSupervisorDetails.getName());
                            }

                            storeNameAdapter = new ArrayAdapter<String>(ActivityLenexisEval.this, android.R.layout.simple_list_item_1, supervisorNameList);
                            autoCompleteStoreName.setAdapter(storeNameAdapter);
                            if (!storeSelected)
                                autoCompleteStoreName.showDropDown();

                            // Runs the new adapter's built-in filter with the same text, so the
                            // dropdown narrows to entries that pass it instead of listing every
                            // server match.
                            storeNameAdapter.getFilter().filter(searchText);
                        } else {
                            storeSelected = false;
                            autoCompleteStoreName.setError("Store Name does not exist.");
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        return StoreList;
    }

    /**
     * Loads all store infos and fills storeSelectionSpinner with their names through
     * AdapterForSpinner. Every outcome (failure, empty or non-200 response, exception) dismisses
     * progressDialog; the empty case also shows a toast.
     */
    private void getStoreList() {
        try {
            courseBaseService.getStoreInfo(access_token).enqueue(new Callback<List<ModelEvalStoreInfo>>() {
                @Override
                public void onFailure(Call<List<ModelEvalStoreInfo>> call, Throwable t) {
                    progressDialog.dismiss();
                    LogPrint.e("ErrStack", "--> " + t.toString());
                }

                @Override
                public void onResponse(Call<List<ModelEvalStoreInfo>> call, Response<List<ModelEvalStoreInfo>> response) {
                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            storeInfoList = response.body();
                            // One name per store, in response order, so item i of the spinner is
                            // storeInfoList.get(i).
                            String[] items = new String[storeInfoList.size()];
                            for (int i = 0; i < storeInfoList.size(); i++) {
                                items[i] = storeInfoList.get(i).getName();
                            }

                            storeListAdapter = new AdapterForSpinner(ActivityLenexisEval.this, items);
                            storeSelectionSpinner.setAdapter(storeListAdapter);

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityLenexisEval.this, "Unable to get Store User info", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onResume, after onCreate has created myCalendar. myCalendar keeps the last
     * picked date, so the picker reopens on that day instead of today.
     */
    private void initCalender() {
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            // myCalendar is set before the month is shifted below, because Calendar.MONTH is
            // zero-based like the picker's value.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            // The picker's month is zero-based; adding one gives 1 to 12 for both the string and
            // the label switch. For example, month index 2 and day 7 give the string year + "-3-7"
            // and the label "Mar 7, " followed by the year.
            month = month + 1;
            // The month and day are not zero-padded here; the padded or reformatted form, whatever
            // getEvalDate produces, is what goes into selectedDate.
            String Date = year + "-" + month + "-" + day;
            selectedDate = CommonFunctions.getEvalDate(Date);
            // Labels use three-letter month names except for "Sept"; a value outside 1 to 12
            // leaves the text unchanged.
            switch (month) {
                case 1:
                    btnSelectDate.setText("Jan " + day + ", " + year);
                    break;
                case 2:
                    btnSelectDate.setText("Feb " + day + ", " + year);
                    break;
                case 3:
                    btnSelectDate.setText("Mar " + day + ", " + year);
                    break;
                case 4:
                    btnSelectDate.setText("Apr " + day + ", " + year);
                    break;
                case 5:
                    btnSelectDate.setText("May " + day + ", " + year);
                    break;
                case 6:
                    btnSelectDate.setText("Jun " + day + ", " + year);
                    break;
                case 7:
                    btnSelectDate.setText("Jul " + day + ", " + year);
                    break;
                case 8:
                    btnSelectDate.setText("Aug " + day + ", " + year);
                    break;
                case 9:
                    btnSelectDate.setText("Sept " + day + ", " + year);
                    break;
                case 10:
                    btnSelectDate.setText("Oct " + day + ", " + year);
                    break;
                case 11:
                    btnSelectDate.setText("Nov " + day + ", " + year);
                    break;
                case 12:
                    btnSelectDate.setText("Dec " + day + ", " + year);
                    break;
            }
        };

        btnSelectDate.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(ActivityLenexisEval.this);
            DatePickerDialog dpDialog = new DatePickerDialog(ActivityLenexisEval.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            // The lower bound is this many milliseconds before now and the upper bound is now,
            // both read at click time, so only that trailing window can be picked.
            long MIN_SELECTABLE_DATE = 300000000L;

            long minDate = System.currentTimeMillis() - MIN_SELECTABLE_DATE;
            dpDialog.getDatePicker().setMinDate(minDate);
            dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dpDialog.show();
        });
    }

    /**
     * Only the start button gets its listener here; the search boxes are wired in onCreate and the
     * date field in initCalender.
     */
    private void setClickListeners() {
        buttonStartEval.setOnClickListener(view -> {
            try {
                String storeName = autoCompleteStoreName.getText().toString();
                // These three lookups run before the checks below, so each needs its list already
                // filled by a search on that box.
                for (ModelSupervisorDetails check : StoreList) {
                    // The typed store name must equal the whole name exactly. If several entries
                    // match, the last one wins.
                    if (check.getName().equals(storeName)) {
                        branchId = check.getSupervisorId();
                    }
                }

                String auditDoneInPresence = autoCompleteSupervisorName.getText().toString();
                String supervisorname = "";
                for (ModelSupervisorDetails check : AuditorNameList) {
                    // The supervisor is matched by user id, but the user name is what gets sent,
                    // under both the auditDoneInPresence and the supervisorname extras.
                    if (check.getUserId().equals(auditDoneInPresence)) {
                        supervisorId = check.getSupervisorId();
                        supervisorname = check.getUserName();
                    }
                }

                String managername = autoCompleteManagerName.getText().toString();
                String salesDoneInPresence = "";
                for (ModelSupervisorDetails check : RestaurantManagerList) {
                    // The manager is matched the same way; its user name goes out as the
                    // managername extra and its id as managerId.
                    if (check.getUserId().equals(managername)) {
                        managerId = check.getSupervisorId();
                        salesDoneInPresence = check.getUserName();
                    }
                }

                // The checks run in order: date, store, supervisor, manager. The first failure
                // shows its toast and nothing starts.
                if (btnSelectDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eval_start_date))) {
                    Toast.makeText(ActivityLenexisEval.this, "Select start date to continue", Toast.LENGTH_LONG).show();
                } else if (autoCompleteStoreName.getText().toString().equals("") || autoCompleteStoreName.getError() != null) {
                    Toast.makeText(ActivityLenexisEval.this, "Search Store to continue", Toast.LENGTH_LONG).show();
                } else if (autoCompleteSupervisorName.getText().toString().equals("") || autoCompleteSupervisorName.getError() != null) {
                    Toast.makeText(ActivityLenexisEval.this, "Search Manager to continue", Toast.LENGTH_LONG).show();
                } else if (autoCompleteManagerName.getText().toString().equals("") || autoCompleteManagerName.getError() != null) {
                    Toast.makeText(ActivityLenexisEval.this, "Search Restaurant Manager to continue", Toast.LENGTH_LONG).show();
                } else {
                    // The extras carry the typed store name but the looked-up person names,
                    // together with the three ids, the audit type from the spinner and the
                    // formatted date.
                    Intent intent = new Intent(ActivityLenexisEval.this, ActivityProcessEvalQuestionsLenexis.class);
                    intent.putExtra("autherName", textAuthor.getText().toString());
                    intent.putExtra("storeName", storeName);
                    intent.putExtra("auditDoneInPresence", supervisorname);
                    intent.putExtra("branchId", branchId);
                    intent.putExtra("supervisorname", supervisorname);
                    intent.putExtra("supervisorId", supervisorId);
                    intent.putExtra("managername", salesDoneInPresence);
                    intent.putExtra("managerId", managerId);
                    intent.putExtra("auditType", auditTypesSpinner.getSelectedItem().toString());
                    intent.putExtra("evalDate", selectedDate);
                    // Index 0 maps to "ops", 1 to "night", 2 to "critical" and 3 to "process"; any
                    // other index adds no evaluationType extra.
                    if (index ==0)
                        intent.putExtra("evaluationType","ops");
                    if (index == 1)
                        intent.putExtra("evaluationType","night");
                    if (index == 2)
                        intent.putExtra("evaluationType","critical");
                    if (index == 3)
                        intent.putExtra("evaluationType","process");


                    startActivity(intent);
                }
            } catch (Exception e) {
                e.getMessage().toString();
            }
        });
    }

    /**
     * Shows a dialog with only an OK button that cannot be cancelled by back or by an outside
     * touch; OK closes the dialog and finishes the activity.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityLenexisEval.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lenexis_eval);
        // FLAG_SECURE blocks screenshots and screen recording of this window when the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }
        try {
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // The header value is the token type, a space, then the token; for example, type
            // "Bearer" gives "Bearer " followed by the token.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }

        progressDialog = new ProgressDialog(ActivityLenexisEval.this);
        progressDialog.setMessage("Getting Stores...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Must exist before any watcher fires, since every search response clears and refills it.
        supervisorNameList = new ArrayList<>();

        String title = getIntent().getStringExtra("title");
        textTitle.setText(title);

        // The header is fetched only when connected and the extra is present; without a connection
        // the dialog ends the screen, but the fields below are still wired.
        if (Connectivity.isConnected(ActivityLenexisEval.this)) {
            if (getIntent().hasExtra("index")) {
                index = getIntent().getIntExtra("index", 0);
                getProcessEvalHeader(index);
            }
        } else {
            showNoNetworkDialog();
        }
        // Created here rather than in initCalender, so the last picked date survives the listener
        // being rebuilt on each resume.
        myCalendar = Calendar.getInstance();
        setClickListeners();

        // Every edit sends a new request, including the one caused by setText when an entry is
        // picked, and responses may arrive out of order.
        autoCompleteSupervisorName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    getSearchedSupervisor(s.toString());
                } catch (Exception ex) {
                }
            }
        });

        // The typed text is not passed on: getSearchedRestaurantManager reads the box itself.
        autoCompleteManagerName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    getSearchedRestaurantManager();
                } catch (Exception ex) {
                }
            }
        });

        autoCompleteStoreName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    getSearchedstore(s.toString());
                } catch (Exception ex) {
                }
            }
        });

        // setText here fires the manager watcher and a new search. Because that response arrives
        // asynchronously, the flag set just after is already true by then, so the dropdown stays
        // closed.
        autoCompleteManagerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                autoCompleteManagerName.setText(managerNameAdapter.getItem(position).toString());
                autoCompleteManagerName.dismissDropDown();
                managerSelected = true;
                autoCompleteManagerName.setError(null);
            }

        });

        // Same pattern for the supervisor box: the pick sets the text, marks the box as selected
        // and clears any earlier error.
        autoCompleteSupervisorName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                autoCompleteSupervisorName.setText(supervisorNameAdapter.getItem(position).toString());
                autoCompleteSupervisorName.dismissDropDown();
                superviserSelected = true;
                autoCompleteSupervisorName.setError(null);
            }
        });

        // Same pattern for the store box; clearing the error is what lets the start button's store
        // check pass.
        autoCompleteStoreName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                autoCompleteStoreName.setText(storeNameAdapter.getItem(position).toString());
                autoCompleteStoreName.dismissDropDown();
                storeSelected = true;
                autoCompleteStoreName.setError(null);
            }
        });
    }

    /**
     * The date picker listener is attached here rather than in onCreate, so it is set again every
     * time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initCalender();
    }
}
