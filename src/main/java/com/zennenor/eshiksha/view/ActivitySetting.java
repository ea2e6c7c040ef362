/*
 * Builds a settings screen where the user picks the app language, chooses which network type
 * downloads may use, and clears cached or downloaded course data. Every action first opens a
 * confirmation dialog, and only the positive button writes SharedPreferences, deletes files or
 * calls the server. A confirmed language change stores the code, reapplies the configuration,
 * sends an in-app broadcast, closes the screen and then logs out through a Retrofit call that ends
 * on the login screen. initScreen reads both preference files and redraws the checks and radios,
 * so it runs on creation and again after each configuration change.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterLanguageList;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelLanguage;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySetting extends ActivityBase implements View.OnClickListener {

    @BindView(R.id.englishLayout)
    RelativeLayout englishLayout;

    @BindView(R.id.hindiLayout)
    RelativeLayout hindiLayout;

    @BindView(R.id.marathiLayout)
    RelativeLayout marathiLayout;

    @BindView(R.id.arabicLayout)
    RelativeLayout arabicLayout;

    @BindView(R.id.japaneseLayout)
    RelativeLayout japaneseLayout;

    @BindView(R.id.wifiText)
    AppCompatTextView wifiText;

    @BindView(R.id.BothText)
    AppCompatTextView bothText;

    @BindView(R.id.radioWiFi)
    AppCompatRadioButton wifiRadio;

    @BindView(R.id.radioBoth)
    AppCompatRadioButton bothRadio;

    @BindView(R.id.clearCache)
    AppCompatButton clearCache;

    @BindView(R.id.MobileRadio)
    AppCompatRadioButton mobileRadio;

    @BindView(R.id.mobileDataText)
    AppCompatTextView mobileDataText;

    @BindView(R.id.clearAllCourses)
    AppCompatButton clearAllCourses;

    @BindView(R.id.restoreFactory)
    AppCompatButton restoreFactory;

    @BindView(R.id.englishCheck)
    AppCompatImageView englishCheck;

    @BindView(R.id.hindiCheck)
    AppCompatImageView hindiCheck;

    @BindView(R.id.marathiCheck)
    AppCompatImageView marathiCheck;

    @BindView(R.id.arabicCheck)
    AppCompatImageView arabicCheck;

    @BindView(R.id.japaneseCheck)
    AppCompatImageView japaneseCheck;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * mPref stores the download network choice under DATA_SELECTION, and langpref stores the
     * language code under APP_LANGUAGE. initScreen assigns both, along with their editors, so
     * every dialog listener depends on initScreen having run first.
     */
    private SharedPreferences mPref, langpref;
    private SharedPreferences.Editor mEdit, EditLang;

    /**
     * Holds "wifi", "mobile" or "both". Each cancel handler reads it again from preferences, so
     * the radios go back to the stored value rather than keeping the one the user just tapped.
     */
    private String selectedInternetPreference;

    private boolean isStorageLayoutVisible = false, isDataTypeLayoutVisible = false;

    //RecyclerView
    @BindView(R.id.mRecyclerLanguage)
    RecyclerView mRecyclerLanguage;

    AdapterLanguageList adapterLanguageList;
    /**
     * Built from the languageArray string resource and shown in the horizontal RecyclerView that
     * initScreen sets up.
     */
    List<ModelLanguage> languageList;

    private boolean isLanguageChanged = false;
    /**
     * Set from APP_LANGUAGE when initScreen runs without a configuration, and set to the new code
     * once a language change is confirmed.
     */
    public String languageSelected;
    int isHindiSelected = 0;

    private boolean isMobileSelected = false, isWIFISelected = false, isBothSelected = false;

    /**
     * Built in onCreate from the user base Retrofit client. Only logout uses it.
     */
    APIInterface userBaseAPIService;

    /**
     * Holds the token type and access token joined by one space, so type "T" and token "X" give "T
     * X". It stays empty when no login response is stored, because onCreate swallows the
     * exception.
     */
    private String access_token = "";

    /**
     * Created in onCreate before initScreen runs. The delete-all and restore confirmations use it
     * to remove course records.
     */
    CRUDOperationsCourse crudOperationsCourse;

    private boolean isDataPrefChanged;

    /**
     * Called from onCreate with null and from onConfigurationChanged with the new configuration.
     * It sets up the toolbar, the preference handles, the check and radio state, the click
     * listeners and the language list. This setup must come after ButterKnife binding, because
     * every step here uses the bound views.
     */
    private void initScreen(Configuration newConfig) {
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        //toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The catch swallows that case, so the rest of the
        // setup still runs without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            // ignored
        }
        // The toolbar's navigation arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The editors are created once here and reused by later dialog listeners to commit
        // changes.
        mPref = getSharedPreferences("myPreference", MODE_PRIVATE);
        langpref = getSharedPreferences("APP_LANGUAGE", MODE_PRIVATE);
        mEdit = mPref.edit();
        EditLang = langpref.edit();
        // With a configuration, the check follows its locale string, and a string matching none of
        // the five codes leaves the checks as they were. For example, a confirmed change to "hi"
        // builds Locale("hi"), whose string is "hi", so the Hindi check appears.
        if (newConfig != null) {
            if (newConfig.locale.toString().equalsIgnoreCase("en-US")) {
                setLanguageCheck("en-US");
            } else if (newConfig.locale.toString().equalsIgnoreCase("hi")) {
                setLanguageCheck("hi");
            } else if (newConfig.locale.toString().equalsIgnoreCase("mr")) {
                setLanguageCheck("mr");
            } else if (newConfig.locale.toString().equalsIgnoreCase("ar")) {
                setLanguageCheck("ar");
            } else if (newConfig.locale.toString().equalsIgnoreCase("ja")) {
                setLanguageCheck("ja");
            }
        } else {
            // With no stored language, en-US is used.
            languageSelected = langpref.getString("APP_LANGUAGE", "en-US");
            setLanguageCheck(languageSelected);
        }

        // With no stored download choice, "both" is used, which matches the default branch of
        // setRadioCheck.
        selectedInternetPreference = mPref.getString("DATA_SELECTION", "both");
        setRadioCheck(selectedInternetPreference);


        // All these views use this activity's onClick, which picks the action from the view id.
        englishLayout.setOnClickListener(this);
        hindiLayout.setOnClickListener(this);
        marathiLayout.setOnClickListener(this);
        arabicLayout.setOnClickListener(this);
        japaneseLayout.setOnClickListener(this);


        // Each radio and its text label are both wired, so tapping either one opens the same
        // confirmation.
        wifiRadio.setOnClickListener(this);
        mobileRadio.setOnClickListener(this);
        bothRadio.setOnClickListener(this);


        wifiText.setOnClickListener(this);
        mobileDataText.setOnClickListener(this);
        bothText.setOnClickListener(this);


        clearAllCourses.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        restoreFactory.setOnClickListener(this);

        // Tapping a list item starts the same confirmation flow as the fixed language rows, using
        // the item's language code.
        languageList = CommonFunctions.getLanguageList(getResources().getStringArray(R.array.languageArray));
        LinearLayoutManager recyclerLanguage = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adapterLanguageList = new AdapterLanguageList(this, languageList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerLanguage.setLayoutManager(recyclerLanguage);
        mRecyclerLanguage.setAdapter(adapterLanguageList);
        mRecyclerLanguage.addItemDecoration(dividerItemDecoration);
        adapterLanguageList.setClickListener(new AdapterLanguageList.OnItemClickListener() {
            @Override
            public void onItemClick(ModelLanguage item, int position) {

                changeLanguage(item.getLanguageCode());
            }
        });
    }

    /**
     * Shows exactly one of the five check images and hides the other four. Any code other than
     * en-US, hi, mr, ja or ar falls to the default branch and shows the English check. This covers
     * "en", the code the English row stores, which initScreen later reads back.
     */
    private void setLanguageCheck(String Code) {
        switch (Code) {

            case "en-US":
                englishCheck.setVisibility(View.VISIBLE);
                hindiCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                marathiCheck.setVisibility(View.GONE);
                break;
            case "hi":
                hindiCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                marathiCheck.setVisibility(View.GONE);
                break;
            case "mr":
                marathiCheck.setVisibility(View.VISIBLE);
                arabicCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                englishCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                break;
            case "ja":
                japaneseCheck.setVisibility(View.VISIBLE);
                hindiCheck.setVisibility(View.GONE);
                englishCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                marathiCheck.setVisibility(View.GONE);
                break;
            case "ar":
                arabicCheck.setVisibility(View.VISIBLE);
                hindiCheck.setVisibility(View.GONE);
                englishCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                marathiCheck.setVisibility(View.GONE);
                break;
            default:
                englishCheck.setVisibility(View.VISIBLE);
                hindiCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                marathiCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Checks one of the three download radios and clears the other two by hand, so they act as a
     * single group. An unrecognised value checks "both", the same default used when reading
     * preferences.
     */
    private void setRadioCheck(String value) {
        switch (value) {
            case "wifi":
                mobileRadio.setChecked(false);
                bothRadio.setChecked(false);
                wifiRadio.setChecked(true);
                break;
            case "both":
                wifiRadio.setChecked(false);
                mobileRadio.setChecked(false);
                bothRadio.setChecked(true);
                break;
            case "mobile":
                wifiRadio.setChecked(false);
                bothRadio.setChecked(false);
                mobileRadio.setChecked(true);
                break;
            default:
                mobileRadio.setChecked(false);
                bothRadio.setChecked(true);
                wifiRadio.setChecked(false);
                break;
        }
    }

    /**
     * On OK, stores downloadType under DATA_SELECTION and redraws the radios. On cancel, reads the
     * stored value again, which undoes the visual toggle from the tap. The dialog text is the
     * language-change message.
     */
    private void changeDownloadPreference(final String downloadType) {

        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.do_you_want_change_language));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                mEdit.putString("DATA_SELECTION", downloadType);
                // commit writes synchronously, so the stored value is on disk before the radios
                // are redrawn from the new choice.
                mEdit.commit();
                setRadioCheck(downloadType);
                customAlertDialog.dismiss();

            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                // Tapping a radio checks it before the dialog opens. Reading the stored value
                // again and redrawing restores the previous checked state.
                selectedInternetPreference = mPref.getString("DATA_SELECTION", "both");
                setRadioCheck(selectedInternetPreference);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * First of two confirmations. OK closes this dialog and opens the logout warning from
     * changeLanguageLogout, and nothing is stored until that second dialog is confirmed. Cancel
     * redraws the download radios from the stored value, which leaves the screen as it was.
     */
    private void changeLanguage(final String langCode) {

        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.do_you_want_change_language));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                changeLanguageLogout(langCode);

            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                selectedInternetPreference = mPref.getString("DATA_SELECTION", "both");
                setRadioCheck(selectedInternetPreference);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Second confirmation, warning that a logout is needed. On OK, the language is stored and
     * applied, and then the user is logged out. Cancel only closes the dialog, leaving the
     * language and the session unchanged.
     */
    private void changeLanguageLogout(final String langCode) {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.need_to_logout));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                // The code is stored first, so any later initScreen(null) reads the new language.
                EditLang.putString("APP_LANGUAGE", langCode);
                EditLang.commit();
                // A new Configuration holding only the new locale is passed to
                // onConfigurationChanged. That updates the base context's resources and runs
                // initScreen again, so the check moves at once.
                Configuration config = new Configuration();
                config.locale = new Locale(langCode);
                onConfigurationChanged(config);
                // setPackage limits the LanguageChange broadcast to receivers inside this app's
                // own package.
                Intent broadcastIntent = new Intent("LanguageChange");
                broadcastIntent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(broadcastIntent);
                languageSelected = langCode;
                adapterLanguageList.notifyDataSetChanged();
                customAlertDialog.dismiss();
                // finish is called before the logout request starts. The Retrofit callback still
                // runs on this instance and then opens the login screen in a cleared task.
                ActivitySetting.this.finish();
                logout();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Called from onClick with "wifi", "mobile" or "both". OK stores the value under
     * DATA_SELECTION and redraws the radios. Cancel reads the stored value again, so the radio
     * just tapped is unchecked. For example, with "both" stored, tapping Wi-Fi and then cancelling
     * leaves Both checked.
     */
    private void changePreference(final String internetPreference) {

        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.do_you_want_change_download_pref));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                mEdit.putString("DATA_SELECTION", internetPreference);
                mEdit.commit();
                setRadioCheck(internetPreference);
                customAlertDialog.dismiss();

            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                selectedInternetPreference = mPref.getString("DATA_SELECTION", "both");
                setRadioCheck(selectedInternetPreference);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Asks yes or no. Yes empties the internal and external cache directories through deleteCache
     * and then shows a toast.
     */
    private void deleteAppCache() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.delete_app_cache));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                deleteCache(ActivitySetting.this);
                customAlertDialog.dismiss();
                Toast.makeText(ActivitySetting.this, getResources().getString(R.string.clear_cache), Toast.LENGTH_SHORT).show();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Deletes the internal cache directory and then the external one, each including the directory
     * itself. getExternalCacheDir can return null, and deleteDirectory then throws. The catch
     * swallows that after the internal cache is already gone, so the caller still shows its toast.
     */
    public static void deleteCache(Context context) {
        try {
            File cache = context.getCacheDir();
            File externalCache = context.getExternalCacheDir();
            deleteDirectory(cache);
            deleteDirectory(externalCache);
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Works depth first: it deletes each child, recursing into subdirectories, and then deletes
     * the given path. It returns only the result of that last delete. Child results are ignored,
     * so one child that can't be removed leaves the parent non-empty and the result false. If
     * listFiles returns null, the method returns true at once without deleting anything. A path
     * that doesn't exist skips the loop and returns false.
     */
    public static boolean deleteDirectory(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (file.delete());
    }

    /**
     * Yes removes course records through crudOperationsCourse and then deletes course files in
     * three passes. The first removes zip archives, the second removes subfolders under files, and
     * the third removes the remaining entries in CourseContent and Document. A toast follows.
     */
    private void deleteAllCourses() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.delete_all_courses));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                crudOperationsCourse.deleteAll();
                ClearAllZipFiles();
                ClearAllFolders();
                ClearAllRemainingFiles();
                customAlertDialog.dismiss();
                Toast.makeText(ActivitySetting.this, getResources().getString(R.string.clear_download_course), Toast.LENGTH_SHORT).show();

            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Deletes entries in filesDir/CourseContent whose extension, the text after the last dot,
     * equals zip ignoring case. So "a.ZIP" is deleted, while "a.zip.tmp" and a path with no dot
     * are kept. The directory is created if missing before its entries are listed, and each delete
     * result is logged.
     */
    private void ClearAllZipFiles() {

        ContextWrapper contextWrapper = new ContextWrapper(this);
        File dir = new File(contextWrapper.getFilesDir(), "CourseContent");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File[] listFiles = dir.listFiles();
        for (int i = 0; i < listFiles.length; i++) {
            String filePath = listFiles[i].getPath();
            String[] split = filePath.split("\\.");
            String fileType = split[split.length - 1];
            if (fileType.equalsIgnoreCase("zip")) {
                boolean delete = listFiles[i].delete();
                LogPrint.e("delete", delete ? "Yes" : "no");
            }
        }
    }

    /**
     * Recursively removes each subdirectory under filesDir/files through deleteDirectory. Plain
     * files directly inside files are kept. The directory is created if missing before listing.
     */
    private void ClearAllFolders() {

        final ContextWrapper contextWrapper = new ContextWrapper(this);
        final File dir = new File(contextWrapper.getFilesDir(), "files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File[] listFiles = dir.listFiles();
        for (int i = 0; i < listFiles.length; i++) {
            if (!listFiles[i].isFile()) {
                deleteDirectory(listFiles[i]);
            }
        }
    }

    /**
     * Deletes each direct entry of filesDir/CourseContent and then filesDir/Document, creating
     * either directory if it is missing. File.delete does not remove a non-empty directory, so a
     * subfolder that still holds files stays, and the only sign is the logged "no".
     */
    private void ClearAllRemainingFiles() {

        ContextWrapper contextWrapper = new ContextWrapper(this);
        File dir = new File(contextWrapper.getFilesDir(), "CourseContent");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File[] listFiles = dir.listFiles();
        for (File listFile : listFiles) {
            if (listFile.exists()) {
                final boolean delete = listFile.delete();
                LogPrint.e("delete", delete ? "Yes" : "no");
            }
        }

        final File dirDocument = new File(contextWrapper.getFilesDir(), "Document");
        if (!dirDocument.exists()) {
            dirDocument.mkdirs();
        }
        final File[] listFilesDocument = dirDocument.listFiles();
        for (File listFile : listFilesDocument) {
            if (listFile.exists()) {
                final boolean delete = listFile.delete();
                LogPrint.e("delete", delete ? "Yes" : "no");
            }
        }
    }

    /**
     * Yes runs the same steps as deleteAllCourses, with deleteCache added between the folder pass
     * and the final file pass, and then shows a toast. This handler does not touch preferences or
     * the login session.
     */
    private void restoreFactorySetting() {

        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.appSetting));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.restoreFactoryMsg));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySetting.this, modelAlertDialog);
        // getting width and height
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        customAlertDialog.getWindow().setLayout(width, height);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                crudOperationsCourse.deleteAll();
                ClearAllZipFiles();
                ClearAllFolders();
                deleteCache(ActivitySetting.this);
                ClearAllRemainingFiles();
                customAlertDialog.dismiss();
                Toast.makeText(ActivitySetting.this, getResources().getString(R.string.restore_factory_setting), Toast.LENGTH_SHORT).show();
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * ButterKnife.bind must run before initScreen, which uses the bound views. The token, API
     * service and course helper are also set before it, so the dialogs and logout can use them
     * later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        ButterKnife.bind(this);
        // If no login response is stored, this line throws. The catch leaves access_token empty,
        // and logout then passes an empty string.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception dd) {
            //ignored
        }
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        crudOperationsCourse = new CRUDOperationsCourse(this);
        initScreen(null);
    }

    /**
     * Pushes the new configuration into the base context's resources, so later string lookups use
     * its locale, and then runs initScreen again with it. The system calls this, and
     * changeLanguageLogout also calls it directly.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Resources resource = getBaseContext().getResources();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        resource.updateConfiguration(newConfig, metrics);
        initScreen(newConfig);
    }

    /**
     * Picks the action from the view id. The language rows send en, hi, mr, ja or ar to
     * changeLanguage, so the English row sends "en" rather than "en-US". Each radio and its text
     * label map to the same download value. The three buttons each open their own confirmation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.englishLayout:
                changeLanguage("en");
                break;
            case R.id.hindiLayout:
                changeLanguage("hi");
                break;
            case R.id.marathiLayout:
                changeLanguage("mr");
                break;
            case R.id.japaneseLayout:
                changeLanguage("ja");
                break;
            case R.id.arabicLayout:
                changeLanguage("ar");
                break;
            case R.id.wifiText:
            case R.id.radioWiFi:
                changePreference("wifi");
                break;
            case R.id.BothText:
            case R.id.radioBoth:
                changePreference("both");
                break;
            case R.id.MobileRadio:
            case R.id.mobileDataText:
                changePreference("mobile");
                break;
            case R.id.clearCache:
                deleteAppCache();
                break;
            case R.id.clearAllCourses:
                deleteAllCourses();
                break;
            case R.id.restoreFactory:
                restoreFactorySetting();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the logout request with access_token, and every outcome opens LoginActivity in a new,
     * cleared task. When any HTTP response arrives, including a non-200 one, the in-memory session
     * and the local employee table are cleared first. When the request fails, only the login
     * screen is opened.
     */
    private void logout() {
        Call<Void> call = userBaseAPIService.logOut(access_token);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any exception inside this block is swallowed, so a failure while clearing the
                // session or the table skips the steps after it.
                try {
                    SessionStore.modelLoginResponse = null;
                    SessionStore.modelUserDetails = null;
                    DatabaseHandler databaseHandler = new DatabaseHandler(ActivitySetting.this, "suTE2nIRsoch7mh74cHmDg==");
                    databaseHandler.deleteAllEmployee();
                    // The 200 branch and the other branch do the same thing: open the login screen
                    // in a cleared task and finish.
                    if (response.code() == 200) {
                        Intent OpenLogin = new Intent(ActivitySetting.this, LoginActivity.class);
                        OpenLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(OpenLogin);
                        finish();
                    } else {
                        Intent OpenLogin = new Intent(ActivitySetting.this, LoginActivity.class);
                        OpenLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(OpenLogin);
                        finish();
                    }
                    // Runs after navigation has started. mPref now refers to the preferences file
                    // named "False", and that file is cleared. The file holding DATA_SELECTION is
                    // not touched here.
                    mPref = getSharedPreferences("False", MODE_PRIVATE);
                    SharedPreferences.Editor edit = mPref.edit();
                    edit.clear();
                    edit.commit();
                } catch (Exception e) {
                    //ignored
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Intent OpenLogin = new Intent(ActivitySetting.this, LoginActivity.class);
                OpenLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(OpenLogin);
                finish();
            }
        });
    }
}
