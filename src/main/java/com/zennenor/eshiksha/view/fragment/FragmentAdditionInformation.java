/*
 * Shows a user's extra profile details read-only: currency and time zone appear in two disabled
 * spinners filled from bundled JSON assets, and configured profile fields appear in a two-column
 * grid. onCreateView binds the views, takes the profile and settings list from the hosting
 * TeamUserActivity and fills the spinners. It then either requests the user settings through
 * Retrofit or, when offline, shows a one-button alert. When the settings response arrives,
 * setProfileValueList pairs each configured column with the matching profile value and hands the
 * pairs to AdapterProfileFields. The progress bar is hidden only at the end of
 * setProfileValueList.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProfileFields;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCurrency;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelProfileValues;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.model.ModelTimeZone;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.TeamUserActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAdditionInformation extends Fragment
{
    View rootView;

    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;

    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;

    /**
     * Parsed from the bundled timezones.json and currencies.json assets in onCreateView; each
     * stays null when its asset cannot be read, because Gson returns null for null input.
     */
    private List<ModelTimeZone> timeZoneList;
    private List<ModelCurrency> currencyList;

    /**
     * Same profile object the hosting TeamUserActivity holds; its currency, time zone and column
     * values are only read here.
     */
    private ModelProfile modelProfile;

    private APIInterface userBaseService;
    /**
     * Authorization value built once in onCreateView as token type, one space, then access token,
     * so type T and token X give "T X".
     */
    private String access_token;

    /**
     * Names in the same order as the parsed lists, so position i in a spinner, index i here and
     * element i of the parsed list all refer to one entry.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    ArrayList<String> currencyNameList = new ArrayList<>();
    /**
     * Starts empty, is set to the activity's list in onCreateView and is then reassigned to the
     * server response; reassigning the field leaves the activity's own list untouched.
     */
    List<ModelSettings> modelSettingsList = new ArrayList<>();
    /**
     * Cleared at the start of each call of setProfileValueList, so a later settings response
     * replaces the fields rather than adding to them.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();

    /**
     * Rebuilds the grid from modelSettingsList and modelProfile, so both must be set and the views
     * bound before it runs; it is only called from the settings response.
     */
    private void setProfileValueList()
    {
        modelProfileValuesList.clear();
        // Entries follow the order of the settings list, and two configured settings naming the
        // same column add that value twice.
        for(ModelSettings settings: modelSettingsList)
        {
            if(settings.isConfigured())
            {
                // The String switch is case-sensitive, so "area" matches no case; names outside
                // the listed cases add nothing, and a null name throws NullPointerException, which
                // getSettings catches and drops.
                switch(settings.getConfiguredColumnName())
                {
                    case "Area":
                    {
                        // A value is shown only when it is non-null and non-empty; a single space
                        // has length 1 and is still shown. For example, a configured Area setting
                        // whose changed name is "Region", with profile area "North", adds the pair
                        // ("Region", "North"), while area "" adds nothing.
                        if(modelProfile.getArea() != null && modelProfile.getArea().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getArea());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    // ConfigurationColumn1 to ConfigurationColumn12 each map to the profile getter
                    // with the same number and follow the same non-empty rule as Area.
                    case "ConfigurationColumn1":
                    {
                        if(modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn1());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn2":
                    {
                        if(modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn2());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn3":
                    {
                        if(modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn3());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn4":
                    {
                        if(modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn4());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn5":
                    {
                        if(modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn5());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn6":
                    {
                        if(modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn6());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn7":
                    {
                        if(modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn7());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn8":
                    {
                        if(modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn8());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn9":
                    {
                        if(modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn9());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn10":
                    {
                        if(modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn10());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn11":
                    {
                        if(modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn11());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "ConfigurationColumn12":
                    {
                        if(modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getConfigurationColumn12());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    // Business, Group and Location use the same rule, taking their values from the
                    // matching profile getters.
                    case "Business":
                    {
                        if(modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getBusiness());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "Group":
                    {
                        if(modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getGroup());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }

                    case "Location":
                    {
                        if(modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0)
                        {
                            ModelProfileValues modelProfileValues = new ModelProfileValues<>(settings.getChangedColumnName(), modelProfile.getLocation());
                            modelProfileValuesList.add(modelProfileValues);
                        }
                        break;
                    }
                }
            }
        }

        // Hidden here and nowhere else in this class, so the bar is only hidden after a settings
        // response with a non-null body reaches this point.
        mProgressBar.setVisibility(View.GONE);

        // A new adapter is set on each call over the same list instance, which was cleared at the
        // top, so the grid shows just the latest result.
        AdapterProfileFields mAdapter = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        mRecyclerProfileField.setAdapter(mAdapter);
        // Two columns filled row by row from the top, so five entries make three rows with one
        // item in the last.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(mLayoutManager);
    }

    /**
     * Requests the user settings asynchronously with the session token and the fixed arguments 1
     * and 50; the callback runs later, on the main thread under Retrofit's Android default, and is
     * the only path into setProfileValueList.
     */
    public void getSettings()
    {
        Call<List<ModelSettings>> call = userBaseService.getUserSetting(access_token, 1, 50);
        call.enqueue(new Callback<List<ModelSettings>>()
        {
            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response)
            {
                // Retrofit leaves the body null for unsuccessful HTTP responses, so such a
                // response changes nothing and the progress bar is not hidden.
                if(response.body() != null)
                {
                    // Replaces whatever list came from the activity; the grid is built from this
                    // server list only.
                    modelSettingsList = response.body();
                    // Any exception while building the grid is caught and dropped, since
                    // getLocalizedMessage only reads the message; work after the failing step is
                    // skipped.
                    try
                    {
                        setProfileValueList();
                    }
                    catch(Exception e)
                    {
                        e.getLocalizedMessage();
                    }
                }
            }

            // A network or conversion failure is ignored: no message, no retry, and the progress
            // bar is not hidden.
            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t)
            {
            }
        });
    }

    /**
     * Reads the whole currencies.json asset into a byte array sized by available(), decodes it as
     * UTF-8 and returns the text, or returns null when opening or reading throws IOException.
     */
    public String loadCurrencyJSON()
    {
        String json;
        try
        {
            InputStream is = getActivity().getAssets().open("currencies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        }
        catch(IOException ex)
        {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }

    /**
     * Same as loadCurrencyJSON but for timezones.json; a null result makes the time zone parsing
     * in onCreateView fail.
     */
    public String loadTimeZoneJSON()
    {
        String json;
        try
        {
            InputStream is = getActivity().getAssets().open("timezones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        }
        catch(IOException ex)
        {
            ex.getLocalizedMessage();
            return null;
        }
        return json;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_additional_info, container, false);

        ButterKnife.bind(this, rootView);

        // Service and token are built before the connectivity check so getSettings can use them.
        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // SessionStore.modelLoginResponse must already hold a login response, or this line throws
        // NullPointerException.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The host activity must be a TeamUserActivity, or this cast throws ClassCastException.
        modelProfile = ((TeamUserActivity) getActivity()).modelProfile;
        modelSettingsList = ((TeamUserActivity) getActivity()).modelSettingsList;

        String timeZoneJSON = loadTimeZoneJSON();
        String currencyJSON = loadCurrencyJSON();

        mSpinnerCurrency.setEnabled(false);
        mSpinnerTimeZone.setEnabled(false);

        try
        {
            TypeToken<List<ModelTimeZone>> tokenTimeZone = new TypeToken<List<ModelTimeZone>>() {};
            // With null JSON Gson returns null, so the loop below throws NullPointerException and
            // the catch skips the adapters and selections; a time zone failure also leaves the
            // currency spinner without an adapter.
            timeZoneList = new Gson().fromJson(timeZoneJSON, tokenTimeZone.getType());

            TypeToken<List<ModelCurrency>> tokenCurrency = new TypeToken<List<ModelCurrency>>() {};
            currencyList = new Gson().fromJson(currencyJSON, tokenCurrency.getType());

            // Cleared first because these lists are fields created with the fragment, and
            // onCreateView can run again for the same instance, for example on return from the
            // back stack, which would otherwise append every name a second time.
            timeZoneNameList.clear();
            currencyNameList.clear();
            for(ModelTimeZone modelTimeZone : timeZoneList)
            {
                timeZoneNameList.add(modelTimeZone.getName());
            }

            for(ModelCurrency modelCurrency : currencyList)
            {
                currencyNameList.add(modelCurrency.getName());
            }

            ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            mSpinnerTimeZone.setAdapter(timeZoneAdapter);

            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
            mSpinnerCurrency.setAdapter(currencyAdapter);

            // Selects the profile's currency by exact name match: with names ["A", "B", "C"] and
            // currency "C", indexOf gives 2. An unknown or null currency falls back to position 0,
            // and a duplicated name selects its first occurrence.
            if(currencyNameList.contains(modelProfile.getCurrency()))
            {
                mSpinnerCurrency.setSelection(currencyNameList.indexOf(modelProfile.getCurrency()));
            }
            else
            {
                mSpinnerCurrency.setSelection(0);
            }

            // Same matching for the time zone, comparing the profile value with each entry's name.
            if(timeZoneNameList.contains(modelProfile.getTimeZone()))
            {
                mSpinnerTimeZone.setSelection(timeZoneNameList.indexOf(modelProfile.getTimeZone()));
            }
            else
            {
                mSpinnerTimeZone.setSelection(0);
            }
        }
        catch(Exception e)
        {
            e.getLocalizedMessage();
        }
        // Spinners are disabled again after the try block, so they only display values whether or
        // not parsing succeeded.
        mSpinnerTimeZone.setEnabled(false);
        mSpinnerCurrency.setEnabled(false);

        // Settings are requested only when the device reports a connection; offline, the grid is
        // never built.
        if(Connectivity.isConnected(getActivity()))
        {
            getSettings();
        }
        else
        {
            // Alert with only the positive OK button enabled, titled and worded from the
            // noConnection and noInternet string resources.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            // Window sized to its content with a transparent background, so only what the dialog's
            // own layout draws is visible.
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside touches cannot close it, so OK, which dismisses it, is the
            // only way out.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
            {
                @Override
                public void onClick()
                {
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }
        return rootView;
    }
}
