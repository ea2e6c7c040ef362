/*
 * Shows the signed-in user's profile in two tabs: a basic tab of text fields and an additional tab
 * with time-zone and currency spinners and a grid of configured fields. onCreateView binds the
 * views, takes a first settings list from the hosting ActivityMyProfile, starts getProfileDetails
 * and selects the basic tab. Network work is a chain: the profile response stores modelProfile and
 * fills the basic views, then starts the reward-points and settings requests; a non-empty settings
 * response runs setAdditionalView, which ends in setProfileValueList. getProfileDetails creates
 * userBaseAPIService and access_token, which the later calls reuse, so it must run first.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProfileFields;
import com.zennenor.eshiksha.model.ModelCurrency;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelProfileValues;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.model.ModelTimeZone;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;

public class FragmentProfile extends Fragment {

    /**
     * Time-zone names parsed from timezones.json, in asset order, so a name's index is also its
     * spinner position; setAdditionalView only appends and never clears this list.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    /**
     * Currency names from currencies.json, kept index-aligned with mSpinnerCurrency the same way
     * as timeZoneNameList.
     */
    ArrayList<String> currencyNameList = new ArrayList<>();
    /**
     * Label/value rows for the additional-fields grid, appended by setProfileValueList and never
     * cleared here.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();
    /**
     * Created in getProfileDetails; getSettings and getRewardPointsUser dereference it, so they
     * rely on that call having run.
     */
    public APIInterface userBaseAPIService;
    View rootView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mNoData)
    AppCompatTextView mNoData;
    @BindView(R.id.mUserRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.mEmployeeCode)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.mEmailId)
    AppCompatTextView mEmailId;
    @BindView(R.id.mMobileNumber)
    AppCompatTextView mMobileNumber;
    @BindView(R.id.businessCountry)
    AppCompatTextView businessCountry;
    @BindView(R.id.layoutBasic)
    ScrollView layoutBasic;
    @BindView(R.id.layoutAdditional)
    ScrollView layoutAdditional;
    @BindView(R.id.mRecyclerProfileField)
    RecyclerView mRecyclerProfileField;
    @BindView(R.id.mSpinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;
    @BindView(R.id.mSpinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    @BindView(R.id.lastLoginText)
    AppCompatTextView lastLoginText;
    @BindView(R.id.supervisorEmail)
    AppCompatTextView supervisorEmail;
    @BindView(R.id.rewardPointsText)
    AppCompatTextView rewardPointsText;
    @BindView(R.id.showBasicInfo)
    AppCompatTextView showBasicInfo;
    @BindView(R.id.showAdditionalInfo)
    AppCompatTextView showAdditionalInfo;

    AppCompatTextView currencyText;
    /**
     * Authorization value built as token type, a space, then the token, for example "Bearer abc";
     * stays at its previous value if the session read fails.
     */
    private String access_token;
    /**
     * Set only from a non-null getUserDetails response body.
     */
    private ModelProfile modelProfile;
    /**
     * Starts as the activity's list in onCreateView and is replaced by a non-empty getUserSetting
     * response before setAdditionalView reads it.
     */
    private List<ModelSettings> modelSettingsList;
    private List<ModelTimeZone> timeZoneList;
    private List<ModelCurrency> currencyList;

    /**
     * Fetches the user's reward points as an Integer and shows them as plain text, so a body of
     * 120 becomes "120"; only a non-null body with HTTP 200 changes the view, and failures leave
     * the text as it was.
     */
    private void getRewardPointsUser() {
        try {
            Call<Integer> call = userBaseAPIService.getRewardPointUser(access_token);
            call.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    try {
                        if (response.body() != null && response.code() == 200) {
                            String pointsText = String.valueOf(response.body());
                            rewardPointsText.setText(pointsText);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the two spinners from bundled assets and preselects the profile's values, then builds
     * the fields grid; must run after modelProfile and modelSettingsList are set.
     */
    private void setAdditionalView() {


        // Both assets are read synchronously here; a failed read returns null, Gson then yields a
        // null list, and the loop below throws into the catch, leaving the spinners without
        // adapters.
        String timeZoneJSONData = loadTimeZoneJSON();
        String currencyJSONData = loadCurrencyJSON();

        try {
            Type listType = new TypeToken<List<ModelTimeZone>>() {
            }.getType();
            timeZoneList = new Gson().fromJson(timeZoneJSONData, listType);

            Type listTypeCurrency = new TypeToken<List<ModelCurrency>>() {
            }.getType();
            currencyList = new Gson().fromJson(currencyJSONData, listTypeCurrency);

            //getting list of timezones and currency
            for (ModelTimeZone modelTimeZone : timeZoneList) {
                timeZoneNameList.add(modelTimeZone.getName());
            }
            for (ModelCurrency modelCurrency : currencyList) {
                currencyNameList.add(modelCurrency.getName());
            }

            ArrayAdapter<CharSequence> timeZoneAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            mSpinnerTimeZone.setAdapter(timeZoneAdapter);

            ArrayAdapter<CharSequence> currencyAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
            mSpinnerCurrency.setAdapter(currencyAdapter);
            // Selection is by exact string match against the name list: with names ["A","B","C"]
            // and a profile currency of "C", indexOf gives 2; any value not in the list falls back
            // to position 0.
            if (currencyNameList.contains(modelProfile.getCurrency())) {
                mSpinnerCurrency.setSelection(currencyNameList.indexOf(modelProfile.getCurrency()));
            } else {
                mSpinnerCurrency.setSelection(0);
            }
            // Same match-or-first rule as the currency spinner, applied to the profile's time-zone
            // name.
            if (timeZoneNameList.contains(modelProfile.getTimeZone())) {
                mSpinnerTimeZone.setSelection(timeZoneNameList.indexOf(modelProfile.getTimeZone()));
            } else {
                mSpinnerTimeZone.setSelection(0);
            }

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Outside the try so the fields grid is still built when asset parsing fails.
        setProfileValueList();
    }

    /**
     * Fills the basic tab from modelProfile in one try block, so the first exception skips every
     * remaining setter; the profile response handler later writes these same views again with
     * labels.
     */
    private void setBasicInfoView() {
        try {
            mUserRole.setText(String.valueOf(modelProfile.getRoleName()));
            // Mobile number, user id and email pass through DataSecurity.DecryptServerResponce
            // before display; String.valueOf turns a null field into "null" first.
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            mEmployeeCode.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getUserId())));
            mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));

            // The last_login string resource is a format whose single argument is the stored
            // last-login time.
            lastLoginText.setText(String.format(getResources().getString(R.string.last_login), SessionStore.modelUserDetails.getLastLoggedInTime()));
            businessCountry.setText(modelProfile.getBusiness());
            supervisorEmail.setText(modelProfile.getReportsTo());
        } catch (Exception e) {

        }

        List<String> languageList = new ArrayList<>();
        languageList.add("English");
        ArrayAdapter<CharSequence> languageAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, languageList);
    }

    /**
     * Turns each configured setting into a grid row: the setting's configured column name picks
     * which profile field to read, and its changed column name becomes the row label. Rows follow
     * the settings order, unmatched column names are ignored, and null or empty values add no row.
     * Example: a configured setting with column "Area" and changed name "Region" and a profile
     * area of "North" adds ("Region", "North"); an area of "" adds nothing.
     */
    private void setProfileValueList() {
        try {

            for (ModelSettings modelSettings : modelSettingsList) {
                if (modelSettings.isConfigured()) {


                    // A switch on a null String throws, and that exception lands in the outer
                    // catch, which also skips attaching the adapter below.
                    switch (modelSettings.getConfiguredColumnName()) {

                        case "Business":

                            if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getBusiness());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;

                        case "Group":

                            if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getGroup());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;

                        case "Area":

                            if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getArea());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "Location":
                            if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getLocation());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn1":
                            if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn1());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn2":

                            if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn2());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn3":
                            if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn3());
                                modelProfileValuesList.add(profileValues);
                            }                            break;
                        case "ConfigurationColumn4":
                            if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn4());
                                modelProfileValuesList.add(profileValues);
                            }                            break;
                        case "ConfigurationColumn5":
                            if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn5());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn6":
                            if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn6());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn7":
                            if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn7());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn8":
                            if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn8());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn9":
                            if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn9());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn10":
                            if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn10());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn11":
                            if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn11());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                        case "ConfigurationColumn12":
                            if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0) {
                                ModelProfileValues profileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn12());
                                modelProfileValuesList.add(profileValues);
                            }
                            break;
                    }
                }
            }

            // Rows are laid out in a vertical grid of two columns.
            AdapterProfileFields mAdapter = new AdapterProfileFields(getActivity(), modelProfileValuesList);
            mRecyclerProfileField.setAdapter(mAdapter);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
            mRecyclerProfileField.setLayoutManager(mLayoutManager);

        } catch (Exception e) {

        }


    }


    /**
     * Builds the API service and authorization header, then requests the profile; its response
     * drives every later request in this fragment.
     */
    public void getProfileDetails() {

        // The dialog is created and configured here and dismissed in the success branch.
        ProgressDialog loading = new ProgressDialog(getContext());
        loading.setMessage(getContext().getResources().getString(R.string.please_wait));
        loading.setCancelable(false);

        // A fresh Retrofit service is created on every call and overwrites the shared field.
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            // If the session objects are missing, the exception is swallowed and the request below
            // is still sent with whatever access_token already holds.
            String tokenType = SessionStore.modelLoginResponse.getToken_type();
            String accessToken = SessionStore.modelLoginResponse.getAccess_token();
            access_token = tokenType + " " + accessToken;
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        Call<ModelProfile> call = userBaseAPIService.getUserDetails(access_token);
        call.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {


            }

            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    // Only a non-null body is handled; any other response or a failure leaves the
                    // views unchanged.
                    if (response.body() != null) {
                        loading.dismiss();
                        // Stored before the follow-up requests start, because the settings path
                        // reads modelProfile in setAdditionalView.
                        modelProfile = response.body();
                        mUserRole.setText(String.valueOf(modelProfile.getRoleName()));
                        mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
                        mEmployeeCode.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getUserId())));
                        mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));

                        // Here the last-login value is rendered as HTML rather than through the
                        // last_login format used in setBasicInfoView.
                        lastLoginText.setText(Html.fromHtml(SessionStore.modelUserDetails.getLastLoggedInTime()));
                        businessCountry.setText(getResources().getString(R.string.department) + " : " + modelProfile.getBusiness());
                        // Unlike setBasicInfoView, the reports-to value is decrypted and prefixed
                        // with a label here.
                        supervisorEmail.setText(getResources().getString(R.string.supervisorEmail) + " " + DataSecurity.DecryptServerResponce(modelProfile.getReportsTo()));

                        //getting reward points
                        getRewardPointsUser();

                        // calling settings to check if any settings are enabled for the user
                        getSettings();

                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Requests the user's settings with the fixed arguments 1 and 50, showing the progress bar
     * until a response or failure arrives.
     */
    public void getSettings() {

        mProgressBar.setVisibility(View.VISIBLE);

        Call<List<ModelSettings>> settingsCall = userBaseAPIService.getUserSetting(access_token, 1, 50);
        settingsCall.enqueue(new Callback<List<ModelSettings>>() {
            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);

                    mNoData.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                try {
                    // An empty list is treated like a missing body: no additional view is built
                    // and the no-data message appears.
                    if (response.body() != null && response.body().size() > 0) {
                        mProgressBar.setVisibility(View.GONE);

                        // Replaces the list taken from the activity, so the grid reflects the
                        // server's settings rather than the initial ones.
                        modelSettingsList = response.body();
                        setAdditionalView();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * Reads the whole currencies.json asset as UTF-8 text. The buffer is sized from available()
     * and filled by a single read call, and any IOException returns null, which setAdditionalView
     * then reaches as a null list.
     */
    public String loadCurrencyJSON() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("currencies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }

    /**
     * Same read pattern as loadCurrencyJSON, applied to timezones.json; returns null on
     * IOException.
     */
    public String loadTimeZoneJSON() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("timezones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }


    /**
     * Order matters here: views are bound before any request can touch them, the settings list is
     * taken before the network chain may replace it, and the tab listeners are set before
     * performClick uses one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, rootView);

        // The cast requires the host to be ActivityMyProfile; any other host throws
        // ClassCastException here.
        modelSettingsList = ((ActivityMyProfile) getActivity()).getModelSettingsList();

        // Asynchronous: returns at once, and the views fill in when the responses arrive.
        getProfileDetails();

        // Tab behaviour: the tapped label takes the highlight colour, the other turns black, and
        // only the matching ScrollView stays visible.
        showBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBasicInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabSelectedTextColorMyProfile));
                showAdditionalInfo.setTextColor(Color.BLACK);

                layoutBasic.setVisibility(View.VISIBLE);
                layoutAdditional.setVisibility(View.GONE);
            }
        });

        // Mirror of the basic-tab listener, showing layoutAdditional and hiding layoutBasic.
        showAdditionalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBasicInfo.setTextColor(Color.BLACK);
                showAdditionalInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabSelectedTextColorMyProfile));

                layoutBasic.setVisibility(View.GONE);
                layoutAdditional.setVisibility(View.VISIBLE);
            }
        });


        // Runs before the profile response arrives, so its view values are later overwritten by
        // the response handler.
        setBasicInfoView();
        // Fires the listener set above so the basic tab starts selected and the additional layout
        // starts hidden.
        showBasicInfo.performClick();

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass; data is loaded only once, from onCreateView.
        super.onResume();

    }
}
