/*
 * Shows the signed-in user's profile screen and loads it through a fixed chain: onCreateView
 * builds the token string from SessionStore and, when online, calls getProfileDetails; its success
 * callback calls getSettings, and that success callback calls setUserView. Each step reads the
 * field the step before it filled, so the order cannot change. setUserView fills the header views,
 * loads time zone and currency names from bundled JSON assets into spinners, preselects the user's
 * saved values, then calls setProfileValueList to build label/value pairs for a two-column grid. A
 * progress bar stays up until the chain ends, and any failure shows the no-data or no-internet
 * text instead. Two tab layouts switch between the basic and additional scroll views, and a QR
 * icon opens a dialog built from the loaded profile.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProfileFields;
import com.zennenor.eshiksha.dialog.QRCodeDialog;
import com.zennenor.eshiksha.model.ModelCurrency;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelProfileValues;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.model.ModelTimeZone;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfileOld extends Fragment {
    @BindView(R.id.profileImage)
    CircleImageView mProfileImage;
    @BindView(R.id.userName)
    AppCompatTextView mUserName;
    @BindView(R.id.mobileNumber)
    AppCompatEditText mMobileNumber;
    @BindView(R.id.userID)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.userRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.layoutAdditional)
    ScrollView mLayoutAdditional;
    @BindView(R.id.layoutBasic)
    ScrollView mLayoutBasic;
    @BindView(R.id.basicInfoLayout)
    RelativeLayout mBasicInfoLayout;
    @BindView(R.id.additionalInfoLayout)
    RelativeLayout mAdditionalInfoLayout;
    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;
    @BindView(R.id.noData)
    AppCompatTextView mNoData;
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;
    @BindView(R.id.spinnerLanguage)
    AppCompatSpinner mSpinnerLanguage;
    @BindView(R.id.qrCodeIcon)
    RelativeLayout mQRCodeIcon;

    /**
     * Inflated layout for this fragment, kept so onCreateView can return it after binding and
     * setup.
     */
    View rootView;
    /**
     * Retrofit service built once for each view creation and shared by both network calls.
     */
    APIInterface userBaseAPIService;
    /**
     * Credential string passed as the first argument to both API calls: the token type, one space,
     * then the access token, so type Bearer with token abc gives "Bearer abc".
     */
    private String access_token;
    /**
     * Parsed from the timezones.json asset in setUserView. Spinner position i shows the name of
     * element i.
     */
    private List<ModelTimeZone> timeZoneList;
    /**
     * Parsed from the currencies.json asset in setUserView. It matches currencyNameList index for
     * index.
     */
    private List<ModelCurrency> currencyList;
    /**
     * Filled by the getSettings response and read only by setProfileValueList, which runs after it
     * is set.
     */
    private List<ModelSettings> modelSettingsList;
    /**
     * Set by the getProfileDetails response and null until then; the QR click handler reads
     * whatever it holds at click time.
     */
    private ModelProfile modelProfile;
    /**
     * These name lists are cleared and refilled inside setUserView, so a second run on one
     * instance does not repeat names in the spinners.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    ArrayList<String> currencyNameList = new ArrayList<>();
    /**
     * This list is cleared and refilled by setProfileValueList, so a second pass does not
     * duplicate rows in the grid.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();

    /**
     * Binds the views, builds the token and service, sets the loading state, wires the tab and QR
     * handlers, and starts the fetch chain only when a connection is present.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_old, container, false);
        ButterKnife.bind(this, rootView);

        // SessionStore.modelLoginResponse is read directly, so it must already be set when this
        // fragment creates its view.
        String token_type = SessionStore.modelLoginResponse.getToken_type();
        String access_token_result = SessionStore.modelLoginResponse.getAccess_token();
        access_token = token_type + " " + access_token_result;
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        //Layout view
        mLayoutAdditional.setVisibility(View.GONE);
        mLayoutBasic.setVisibility(View.GONE);
        // Both panels start hidden and only the progress bar shows; setUserView or a failure
        // callback replaces this state later.
        mProgressBar.setVisibility(View.VISIBLE);
        mNoInternet.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);

        // The two tab handlers only swap which scroll view is visible and never reload data.
        mAdditionalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutAdditional.setVisibility(View.VISIBLE);
                mLayoutBasic.setVisibility(View.GONE);
            }
        });

        mBasicInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutAdditional.setVisibility(View.GONE);
                mLayoutBasic.setVisibility(View.VISIBLE);
            }
        });

        //Check internet connection
        if (Connectivity.isConnected(getActivity())) {
            // When offline there is no retry; the no-internet text stays until the view is created
            // again.
            getProfileDetails();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        mQRCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives modelProfile as it is at click time, so a click before the
                // profile response arrives passes null.
                final Dialog dialog = new QRCodeDialog(getActivity(), modelProfile);
                // Sizes the dialog window to fill the screen; the transparent background leaves
                // the dialog's own layout as the only visible surface.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        return rootView;
    }

    /**
     * Runs only after both responses have stored modelProfile and modelSettingsList. Any exception
     * in the outer block is swallowed, and the views stay as they were, for example with the
     * progress bar still showing.
     */
    private void setUserView() {
        try {
            mUserName.setText(String.valueOf(modelProfile.getUserName()));
            mUserRole.setText(String.valueOf(modelProfile.getUserRole()));
            // The mobile number is turned into a string and passed through
            // DataSecurity.DecryptServerResponce before it is shown.
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            mEmployeeCode.setText(String.valueOf(modelProfile.getUserId()));

            //Load the language spinner list
            ArrayList<String> languageList = new ArrayList<>();
            // The list has a single entry, so the language spinner always shows English, and
            // setSelection(0) below picks it.
            languageList.add("English");

            ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, languageList);
            mSpinnerLanguage.setAdapter(languageAdapter);

            //Load TimeZone and Currency
            String timeZoneJSON = loadTimeZoneJSON();
            // Both loaders return null on an IOException. Gson returns null for null input, so the
            // first for loop then throws a NullPointerException. The inner catch takes it: the
            // spinners get no time zone or currency adapters, but the panel is still shown.
            String currencyJSON = loadCurrencyJSON();

            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ModelTimeZone objects rather than plain maps.
                Type timeZoneListType = new TypeToken<List<ModelTimeZone>>() {
                }.getType();
                timeZoneList = new Gson().fromJson(timeZoneJSON, timeZoneListType);

                Type currencyListType = new TypeToken<List<ModelCurrency>>() {
                }.getType();
                currencyList = new Gson().fromJson(currencyJSON, currencyListType);
                timeZoneNameList.clear();
                currencyNameList.clear();
                for (ModelTimeZone modelTimeZone : timeZoneList) {
                    timeZoneNameList.add(modelTimeZone.getName());
                }

                for (ModelCurrency modelCurrency : currencyList) {
                    currencyNameList.add(modelCurrency.getName());
                }

                // The adapters wrap the name lists themselves, so a spinner position indexes the
                // same element in the parsed model list.
                ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
                mSpinnerTimeZone.setAdapter(timeZoneAdapter);

                ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
                mSpinnerCurrency.setAdapter(currencyAdapter);

                mSpinnerLanguage.setSelection(0);
                // The saved currency must equal a name exactly, case included. If it equals the
                // fourth name, index 3 is selected; an unmatched or null value falls back to the
                // first entry at index 0.
                if (currencyNameList.contains(modelProfile.getCurrency())) {
                    int currencyPosition = currencyNameList.indexOf(modelProfile.getCurrency());
                    mSpinnerCurrency.setSelection(currencyPosition);
                } else {
                    mSpinnerCurrency.setSelection(0);
                }

                // Uses the same exact-match rule as currency: a saved time zone found at index 7
                // selects 7, and anything else selects 0.
                if (timeZoneNameList.contains(modelProfile.getTimeZone())) {
                    int timeZonePosition = timeZoneNameList.indexOf(modelProfile.getTimeZone());
                    mSpinnerTimeZone.setSelection(timeZonePosition);
                } else {
                    mSpinnerTimeZone.setSelection(0);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            // Reached even when the inner catch fired, so the basic panel shows even if the
            // spinners were not filled.
            mProgressBar.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.GONE);
            mLayoutBasic.setVisibility(View.VISIBLE);
            mLayoutAdditional.setVisibility(View.GONE);
            // Built last and inside the outer try, so an exception while building the grid is
            // swallowed too, after the panel is already visible.
            setProfileValueList();
        } catch (Exception ignored) {
        }
    }

    /**
     * Asynchronous; Retrofit on Android delivers these callbacks on the main thread, which lets
     * them touch views directly. A null body, which Retrofit gives for a non-2xx status, and a
     * network failure both end in the no-data text.
     */
    public void getProfileDetails() {
        Call<ModelProfile> call = userBaseAPIService.getUserDetails(access_token);
        call.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                if (response.body() != null) {
                    modelProfile = response.body();
                    // Chained here rather than started in parallel, so setUserView never runs
                    // before a profile exists.
                    getSettings();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getSettings() {
        // Issued only after the profile is stored; the arguments 1 and 50 are passed through as
        // they are.
        Call<List<ModelSettings>> call = userBaseAPIService.getUserSetting(access_token, 1, 50);
        call.enqueue(new Callback<List<ModelSettings>>() {
            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                if (response.body() != null) {
                    modelSettingsList = response.body();
                    // Both modelProfile and modelSettingsList are set at this point, which is what
                    // setUserView and setProfileValueList need.
                    setUserView();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the whole currencies.json asset with one buffer sized from available() and one read,
     * then decodes it. Returns null on any IOException, and getActivity() must be attached when it
     * is called.
     */
    public String loadCurrencyJSON() {
        String json;

        try {
            InputStream is = getActivity().getAssets().open("currencies.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            // The charset-name form of the String constructor can throw
            // UnsupportedEncodingException, a subclass of IOException, so the catch below covers
            // it.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }

    /**
     * Same approach as loadCurrencyJSON, for the timezones.json asset, with null returned on an
     * IOException.
     */
    public String loadTimeZoneJSON() {
        String json;
        try {
            InputStream is = getActivity().getAssets().open("timezones.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }

    /**
     * For each configured setting, maps its configured column name to the matching profile getter.
     * It adds a row only when that value is non-null and non-empty, using the setting's changed
     * column name as the label. Rows follow the order of modelSettingsList, and unconfigured
     * settings or unknown names add nothing. For example, a configured "Area" setting renamed
     * "Region" with profile area "North" gives the row Region: North, while an empty area gives no
     * row.
     */
    private void setProfileValueList() {
        String displayName;
        String columnValue;
        modelProfileValuesList.clear();

        for (ModelSettings modelSettings : modelSettingsList) {
            if (modelSettings.isConfigured()) {
                // A switch on a String throws a NullPointerException for a null column name, and
                // setUserView's outer catch swallows it.
                switch (modelSettings.getConfiguredColumnName()) {
                    case "ConfigurationColumn1":
                        if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn1();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn2":
                        if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn2();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn3":
                        if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn3();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn4":
                        if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn4();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn5":
                        if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn5();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn6":
                        if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn6();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn7":
                        if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn7();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn8":
                        if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn8();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn9":
                        if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn9();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn10":
                        if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn10();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn11":
                        if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn11();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "ConfigurationColumn12":
                        if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getConfigurationColumn12();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    // Location, Group, Area and Business follow the same non-empty rule as the
                    // numbered configuration columns.
                    case "Location":
                        if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getLocation();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "Group":
                        if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getGroup();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "Area":
                        if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getArea();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case "Business":
                        if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0) {
                            displayName = modelSettings.getChangedColumnName();
                            columnValue = modelProfile.getBusiness();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(displayName, columnValue);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                }
            }
        }
        // A new adapter is built on every call over the same list instance that was cleared and
        // refilled above.
        AdapterProfileFields adapterProfileFields = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        mRecyclerProfileField.setAdapter(adapterProfileFields);

        // Two columns filled row by row from left to right, so five values make three rows, the
        // last with one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(gridLayoutManager);
    }
}
