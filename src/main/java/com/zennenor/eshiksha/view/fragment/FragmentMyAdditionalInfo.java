/*
 * Builds the additional-info tab of the profile screen: a two-column grid of the profile's filled
 * custom fields, plus currency and time-zone spinners. onCreateView binds the views, takes the
 * settings list and profile from the host ActivityMyProfile, then calls setUserView. setUserView
 * parses the currency and time-zone lists from JSON assets read by loadCurrencyJSON and
 * loadTimeZoneJSON, fills the spinners and preselects the profile's values, then calls
 * setProfileValueList to build the grid. The name lists and the value list are instance fields
 * that outlive the view, so setUserView clears them before each rebuild.
 */
package com.zennenor.eshiksha.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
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
import com.zennenor.eshiksha.view.ActivityMyProfile;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FragmentMyAdditionalInfo extends Fragment {


    /**
     * Grid of label/value rows; setProfileValueList gives it a new adapter and a two-column layout
     * manager on each call.
     */
    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;
    /**
     * Its adapter is built from currencyNameList, so a spinner position equals an index in that
     * list.
     */
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    /**
     * Its adapter is built from timeZoneNameList, so a spinner position equals an index in that
     * list.
     */
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;


    View rootView;
    /**
     * Taken from the host activity; each configured entry pairs a profile column name with the
     * label to show for it.
     */
    private List<ModelSettings> modelSettingsList;
    /**
     * Parsed from timezones.json in setUserView; left null when the asset could not be read.
     */
    private List<ModelTimeZone> timeZoneList;
    /**
     * Parsed from currencies.json in setUserView; left null when the asset could not be read.
     */
    private List<ModelCurrency> currencyList;
    /**
     * Taken from the host activity; supplies the custom field values and the currency and time
     * zone to preselect.
     */
    private ModelProfile modelProfile;
    /**
     * Time-zone names in JSON order, so index i here matches index i in timeZoneList; indexOf on
     * it gives the spinner position.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    /**
     * Currency names in JSON order, so index i here matches index i in currencyList; indexOf on it
     * gives the spinner position.
     */
    ArrayList<String> currencyNameList = new ArrayList<>();
    /**
     * Cleared by setUserView before each rebuild, so each call to setProfileValueList starts from
     * an empty list.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();

    /**
     * The fragment takes no arguments; all its data comes from the host activity in onCreateView.
     */
    public FragmentMyAdditionalInfo() {

    }

    /**
     * Walks modelSettingsList in order. For each configured setting it maps the configured column
     * name to a slot index, reads the matching profile getter, and adds a (changed column name,
     * value) pair if the value is non-null and non-empty. Rows therefore follow settings order,
     * not column order, and two settings naming the same column each add a row. Example: a
     * configured setting with column Business and label Department gives index 9, so a profile
     * business of Sales adds the row Department / Sales, while an empty business adds nothing.
     */
    private void setProfileValueList() {
        // The switch below sets this again for every configured setting, so no value carries over
        // between iterations.
        int index = 0;
        for (ModelSettings modelSettings : modelSettingsList) {
            // Unconfigured settings add nothing, whatever their column name.
            if (modelSettings.isConfigured()) {
                // A configured setting's column name must be non-null, because a switch on a null
                // String throws NullPointerException.
                switch (modelSettings.getConfiguredColumnName()) {
                    case "ConfigurationColumn1":
                        index = 0;
                        break;
                    case "ConfigurationColumn2":
                        index = 1;
                        break;
                    case "ConfigurationColumn3":
                        index = 2;
                        break;
                    case "ConfigurationColumn4":
                        index = 3;
                        break;
                    case "ConfigurationColumn5":
                        index = 4;
                        break;
                    case "ConfigurationColumn6":
                        index = 5;
                        break;
                    case "ConfigurationColumn7":
                        index = 6;
                        break;
                    case "ConfigurationColumn8":
                        index = 7;
                        break;
                    case "ConfigurationColumn9":
                        index = 8;
                        break;
                    case "Business":
                        index = 9;
                        break;
                    case "Area":
                        index = 10;
                        break;
                    case "Group":
                        index = 11;
                        break;
                    case "ConfigurationColumn10":
                        index = 12;
                        break;
                    case "ConfigurationColumn11":
                        index = 13;
                        break;
                    case "ConfigurationColumn12":
                        index = 14;
                        break;
                    case "Location":
                        index = 15;
                        break;
                    // An unknown name gets -1, which matches no case below, so that setting adds
                    // no row.
                    default:
                        index = -1;
                        break;

                }
                // Every case follows one pattern for one profile getter: check for non-null and a
                // length above zero, then add the setting's label with the profile's value.
                switch (index) {
                    case 0:
                        if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn1();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 1:
                        if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn2();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 2:
                        if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn3();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 3:
                        if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn4();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 4:
                        if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn5();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 5:

                        if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn6();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;

                    case 6:
                        if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn7();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 7:
                        if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn8();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 8:
                        if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn9();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    // Indexes 9 to 11 and 15 read the named profile fields; 12 to 14 continue the
                    // numbered columns 10 to 12.
                    case 9:
                        if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getBusiness();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 10:

                        if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getArea();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 11:

                        if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getGroup();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 12:

                        if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn10();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 13:

                        if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn11();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 14:

                        if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getConfigurationColumn12();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    case 15:

                        if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0) {
                            String ColName = modelSettings.getChangedColumnName();
                            String ColVal = modelProfile.getLocation();
                            ModelProfileValues modelProfileValues = new ModelProfileValues(ColName, ColVal);
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;


                }
            }
        }
        // The adapter is built after the loop, so it gets the complete list.
        AdapterProfileFields adapterProfileFields = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        mRecyclerProfileField.setAdapter(adapterProfileFields);
        // GridLayoutManager extends LinearLayoutManager, so LinearLayoutManager.VERTICAL is valid
        // here; the grid has two columns and is not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(gridLayoutManager);
    }

    /**
     * Fills both spinners and then the grid. The three lists are cleared first, so a recreated
     * view does not repeat earlier entries. Any exception while parsing, filling or selecting
     * leaves the try block early, with the spinners only as far along as they got.
     */
    private void setUserView() {

        // Either loader returns null on an IOException.
        String timeZoneJSON = loadTimeZoneJSON();
        String currencyJSON = loadCurrencyJSON();
        timeZoneNameList.clear();
        currencyNameList.clear();
        modelProfileValuesList.clear();


        try {
            Type timeZoneListType = new TypeToken<List<ModelTimeZone>>() {
            }.getType();
            // Gson returns null for a null JSON string; the loop below then throws, and the catch
            // takes over.
            timeZoneList = new Gson().fromJson(timeZoneJSON, timeZoneListType);

            Type currencyListType = new TypeToken<List<ModelCurrency>>() {
            }.getType();
            currencyList = new Gson().fromJson(currencyJSON, currencyListType);

            for (ModelTimeZone modelTimeZone : timeZoneList) {
                timeZoneNameList.add(modelTimeZone.getName());
            }
            for (ModelCurrency modelCurrency : currencyList) {
                currencyNameList.add(modelCurrency.getName());
            }
            // The adapter is set before any setSelection call, because a selection needs the
            // adapter's items.
            ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            mSpinnerTimeZone.setAdapter(timeZoneAdapter);

            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
            mSpinnerCurrency.setAdapter(currencyAdapter);

            // Preselects the profile's currency by its first position in the name list. Example:
            // with names [INR, USD, EUR] and profile currency USD, position 1 is selected; a null
            // or unlisted currency selects position 0.
            if (currencyNameList.contains(modelProfile.getCurrency())) {
                int currencyPosition = currencyNameList.indexOf(modelProfile.getCurrency());
                mSpinnerCurrency.setSelection(currencyPosition);
            } else {
                mSpinnerCurrency.setSelection(0);
            }

            // The time zone follows the same rule: its first matching position, otherwise position
            // 0.
            if (timeZoneNameList.contains(modelProfile.getTimeZone())) {
                int timeZonePosition = timeZoneNameList.indexOf(modelProfile.getTimeZone());
                mSpinnerTimeZone.setSelection(timeZonePosition);
            } else {
                mSpinnerTimeZone.setSelection(0);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // This call is outside the try, so the custom-field grid is built even when the spinners
        // failed.
        setProfileValueList();
    }


    /**
     * Reads the currencies.json asset into a byte array sized by InputStream.available() and
     * decodes it as UTF-8. On an IOException it returns null, and setUserView passes that on to
     * Gson. The fragment must be attached, because the assets are reached through getActivity().
     */
    public String loadCurrencyJSON() {
        String json;
        try {
            InputStream inputStream = getActivity().getAssets().open("currencies.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.getLocalizedMessage();
            return null;
        }
        return json;
    }

    /**
     * Works like loadCurrencyJSON but reads timezones.json; it returns null on an IOException.
     */
    public String loadTimeZoneJSON() {
        String json;
        try {
            InputStream inputStream = getActivity().getAssets().open("timezones.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.getLocalizedMessage();
            return null;
        }
        return json;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_my_additional_info, container, false);
        // Binding must come before setUserView, which uses all three bound views.
        ButterKnife.bind(this, rootView);
        Toast.makeText(getActivity(), "Adededefbisdv", Toast.LENGTH_SHORT).show();
        // The host must be an ActivityMyProfile, or this cast throws ClassCastException. Settings
        // and profile are both read here because setUserView depends on them.
        modelSettingsList = ((ActivityMyProfile) getActivity()).getModelSettingsList();
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        setUserView();
        return rootView;
    }
}
