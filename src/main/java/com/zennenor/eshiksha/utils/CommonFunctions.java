package com.zennenor.eshiksha.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelLanguage;
import com.zennenor.eshiksha.model.ModelSection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Helpers shared by the screens. The instance part, checkStatusCode, is typed by the response it
 * looks at; everything else is static.
 */
public class CommonFunctions<T>
{
    private static final String TAG = "CommonFunctions";
    private static final String LOGIN_ACTIVITY = "com.zennenor.eshiksha.view.LoginActivity";
    private static final String COMPLETED = "completed";
    /** The date and time form the server sends, as the callers of getDateFromDiffFormat give it. */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** Parses the date part of any server date, with or without a time after it. */
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String DISPLAY_DATE = "dd MMM yyyy";
    /**
     * Codes of the entries of R.array.languageArray, in the array's order (the codes that
     * ActivitySetting knows); the array holds the names shown for them.
     */
    private static final String[] LANGUAGE_CODES = {"en-US", "hi", "mr", "ar"};

    public CommonFunctions()
    {
    }

    /** Handles what a response's status means for the whole app; see checkStatusCode(int, Context). */
    public void checkStatusCode(Response<? extends T> response, Context context)
    {
        checkStatusCode(response.code(), context);
    }

    /**
     * 401 means the session's token is no longer accepted: the session is cleared and the login
     * screen opens on a new task. Other codes are left to the caller. The login screen is named
     * rather than referenced, since it uses these helpers itself and the build compiles neither
     * without the other.
     */
    public void checkStatusCode(int code, Context context)
    {
        if (code == 401)
        {
            SessionStore.modelLoginResponse = null;
            SessionStore.modelUserDetails = null;
            SessionStore.USER_ID = null;
            SessionStore.ORG_NAME = null;
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Shows message in a failure-style alert with an OK button. With closeApp the OK button also
     * closes every screen of the app (used when a security check fails).
     */
    public static void showDialog(String message, final Context context, final boolean closeApp)
    {
        try
        {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(context.getString(R.string.app_name));
            modelAlertDialog.setAlertMsg(message);
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(context.getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener()
            {
                @Override
                public void onClick()
                {
                    customAlertDialog.dismiss();
                    if (closeApp && context instanceof Activity)
                    {
                        ((Activity) context).finishAffinity();
                    }
                }
            });
            customAlertDialog.show();
        }
        catch (Exception e)
        {
            // A context without a window (not an Activity) cannot show a dialog.
            LogPrint.e(TAG, "showDialog: " + e.getMessage());
        }
    }

    /** Deletes the app's internal and external cache folders. */
    public static void clearAllCaches(Context context)
    {
        try
        {
            deleteDirectory(context.getCacheDir());
            deleteDirectory(context.getExternalCacheDir());
        }
        catch (Exception e)
        {
            LogPrint.e(TAG, "clearAllCaches: " + e.getMessage());
        }
    }

    /** Deletes a file or a folder with everything in it; a null or missing file is left alone. */
    public static void deleteDirectory(File file)
    {
        if (file == null || !file.exists())
        {
            return;
        }
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File child : files)
            {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    /** Lets the view blink, to point the user at the next step. */
    public static void startAnimation(View view)
    {
        Animation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    public static void stopAnimation(View view)
    {
        view.clearAnimation();
    }

    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null)
        {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setEditTextMaxLength(EditText editText, int length)
    {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /** Applies the language chosen in the settings (ActivitySetting stores it) to the activity. */
    public static void setLocale(Activity activity)
    {
        String languageCode = activity.getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE).getString("APP_LANGUAGE", "en-US");
        Locale locale = Locale.forLanguageTag(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /** The languages the settings offer: each name of languageArray with its code. */
    public static List<ModelLanguage> getLanguageList(String[] languageArray)
    {
        List<ModelLanguage> languageList = new ArrayList<>();
        for (int i = 0; i < languageArray.length && i < LANGUAGE_CODES.length; i++)
        {
            languageList.add(new ModelLanguage(LANGUAGE_CODES[i], languageArray[i]));
        }
        return languageList;
    }

    /**
     * Everyone but an end user ("EU", the role the server sends encrypted) administers the
     * discussion forum.
     */
    public static boolean isAdmin()
    {
        if (SessionStore.modelUserDetails == null)
        {
            return false;
        }
        String role = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        return role != null && !role.equalsIgnoreCase("EU");
    }

    /**
     * The theme key of an organisation (its code, with the sub-organisation after it when there
     * is one). A null organisation throws, and the caller falls back to the default "ent".
     */
    public static String getORGWiseTheme(String orgName, String subOrgName)
    {
        String theme = orgName.toLowerCase(Locale.ENGLISH);
        if (subOrgName != null && !subOrgName.isEmpty())
        {
            theme = theme + "_" + subOrgName.toLowerCase(Locale.ENGLISH);
        }
        return theme;
    }

    /** PNG in Base64 on one line, for a "data:image/png;base64," URL. */
    public static String convertImageToString(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    // ----- dates -----

    /** ASCII digits in any language: each caller sends the result to the server or matches it with the server's dates. */
    public static String getDateFromMilli(long milliSeconds, String pattern)
    {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(milliSeconds));
    }

    /** Rewrites date from one pattern into another; a null or unreadable date comes back as it is. */
    public static String getDateFromDiffFormat(String date, String fromPattern, String toPattern)
    {
        if (date == null)
        {
            return null;
        }
        try
        {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            boolean serverForm = SERVER_DATE.equals(toPattern) || SERVER_DATE_TIME.equals(toPattern);
            return new SimpleDateFormat(toPattern, serverForm ? Locale.ENGLISH : Locale.getDefault()).format(parsed);
        }
        catch (ParseException e)
        {
            LogPrint.e(TAG, "Unreadable date: " + date);
            return date;
        }
    }

    // Each one-argument helper below reads the server's date and writes the form its callers show
    // or send.

    /** Learning history start and completion dates. */
    public static String getHistoryDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, DISPLAY_DATE);
    }

    /** Classroom schedule dates. */
    public static String getScheduleDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, DISPLAY_DATE);
    }

    /** Comment dates, with the time. */
    public static String getDateNew(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE_TIME, "dd MMM yyyy hh:mm a");
    }

    /** Release dates of external courses. */
    public static String getAlisonDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, DISPLAY_DATE);
    }

    /** Wall post dates. */
    public static String getUploadedDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, DISPLAY_DATE);
    }

    /** Reward dates as a reward row shows them. */
    public static String getRewardDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, DISPLAY_DATE);
    }

    /** Reward date in the form the reward details request sends (a path segment). */
    public static String getDateYear(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, SERVER_DATE);
    }

    /** LCP reward date in the form the reward details request sends (a path segment). */
    public static String getLCPRewardDate(String date)
    {
        return getDateFromDiffFormat(date, SERVER_DATE, SERVER_DATE);
    }

    /** A picked date without zero padding ("2024-3-5") in the server's form ("2024-03-05"). */
    public static String getEvalDate(String date)
    {
        return getDateFromDiffFormat(date, "yyyy-M-d", SERVER_DATE);
    }

    // ----- completion of modules and courses -----
    // A step the module or course does not have counts as done, so that the next step opens.

    public static boolean isContentCompleted(ModelCourseModules modelCourseModules)
    {
        return COMPLETED.equalsIgnoreCase(modelCourseModules.getContentStatus());
    }

    public static boolean isModulePreAssessmentCompleted(ModelCourseModules modelCourseModules)
    {
        return !modelCourseModules.isPreAssessment() || COMPLETED.equalsIgnoreCase(modelCourseModules.getPreAssessmentStatus());
    }

    public static boolean isModulePostAssessmentCompleted(ModelCourseModules modelCourseModules)
    {
        return !modelCourseModules.isAssessment() || COMPLETED.equalsIgnoreCase(modelCourseModules.getAssessmentStatus());
    }

    public static boolean isModuleFeedbackCompleted(ModelCourseModules modelCourseModules)
    {
        return !modelCourseModules.isFeedback() || COMPLETED.equalsIgnoreCase(modelCourseModules.getFeedbackStatus());
    }

    /** The module as a whole (content and its assessments and feedback), as the server reports it. */
    public static boolean isModuleCompleted(ModelCourseModules modelCourseModules)
    {
        return COMPLETED.equalsIgnoreCase(modelCourseModules.getStatus());
    }

    public static boolean isCoursePreAssessmentCompleted(ModelCourseDetails modelCourseDetails)
    {
        return !modelCourseDetails.isPreAssessment() || COMPLETED.equalsIgnoreCase(modelCourseDetails.getPreAssessmentStatus());
    }

    public static boolean isCoursePostAssessmentCompleted(ModelCourseDetails modelCourseDetails)
    {
        return !modelCourseDetails.isAssessment() || COMPLETED.equalsIgnoreCase(modelCourseDetails.getAssessmentStatus());
    }

    public static boolean isCourseFeedbackCompleted(ModelCourseDetails modelCourseDetails)
    {
        return !modelCourseDetails.isFeedback() || COMPLETED.equalsIgnoreCase(modelCourseDetails.getFeedbackStatus());
    }

    public static boolean isAllModuleCompleted(ModelCourseDetails modelCourseDetails)
    {
        for (ModelCourseModules modelCourseModules : getModules(modelCourseDetails))
        {
            if (!isModuleCompleted(modelCourseModules))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * A course with learningApproach (read nowhere else) is taken in order: a module opens only
     * when every module before it in the course's module sequence is completed. Other courses
     * have no order.
     */
    public static boolean isPreRequisiteCompleted(ModelCourseDetails modelCourseDetails, ModelCourseModules modelCourseModules)
    {
        if (!modelCourseDetails.isLearningApproach())
        {
            return true;
        }
        List<ModelCourseModules> sequence = modelCourseDetails.getModuleSequenceList();
        if (sequence == null || sequence.isEmpty())
        {
            sequence = getModules(modelCourseDetails);
        }
        for (ModelCourseModules previous : sequence)
        {
            if (previous.getModuleId() == modelCourseModules.getModuleId())
            {
                return true;
            }
            if (!isModuleCompleted(previous))
            {
                return false;
            }
        }
        return true;
    }

    /** The course's modules: its own list, then those of its sections. */
    private static List<ModelCourseModules> getModules(ModelCourseDetails<?> modelCourseDetails)
    {
        List<ModelCourseModules> modules = new ArrayList<>();
        if (modelCourseDetails.getModulesList() != null)
        {
            modules.addAll(modelCourseDetails.getModulesList());
        }
        if (modelCourseDetails.getSections() != null)
        {
            for (ModelSection modelSection : modelCourseDetails.getSections())
            {
                if (modelSection.getModulesList() != null)
                {
                    modules.addAll(modelSection.getModulesList());
                }
            }
        }
        return modules;
    }
}
