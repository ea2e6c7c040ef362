/*
 * Shows the signed-in user's notifications in a list that five tabs filter by type, and opens the
 * right screen when one is tapped. onCreate builds the API client and the auth header from
 * SessionStore, then loads all notifications. Each tab fetches again through getNotification with
 * its own type string and repaints the tabs. A tapped "Course" item first goes through
 * checkForPreRequisiteCourses; any other item goes straight to readNotification. readNotification
 * marks the item read and then hands it to navigateFromNotification, which picks the target
 * activity from the type. The fetch callback and the item click handler share notificationList.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterNotificationsList;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCoursePreReqData;
import com.zennenor.eshiksha.model.ModelNotification;
import com.zennenor.eshiksha.model.ModelPreReqStatus;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends ActivityBase {

    private static final String TAG = "FragmentNotification";
    View rootView;
    APIInterface userBaseAPIService;
    private int notificationCount = 0;
    /**
     * Only a successful non-empty fetch replaces this list. An empty or failed fetch leaves the
     * old entries in place but hides the ListView, so list positions still line up with the
     * adapter being shown.
     */
    List<ModelNotification> notificationList;
    /**
     * Authorization header value: the token type and the access token joined by one space. For
     * example, type "Bearer" and token "abc" give "Bearer abc". Every API call in this class sends
     * it.
     */
    private String access_token;
    /**
     * ButterKnife.bind in onCreate fills in these view fields, and the binding's unbind sets them
     * back to null, so they cannot be used before binding.
     */
    @BindView(R.id.listNotifications)
    ListView mListNotifications;
    @BindView(R.id.noNotification)
    AppCompatTextView mNoNotification;
    @BindView(R.id.progressNotification)
    ProgressBar progressBarNotification;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Five filter tabs. Each setViewFor method paints one of them as selected and the other four
     * as plain.
     */
    @BindView(R.id.allNotificationLayout)
    RelativeLayout allNotificationLayout;
    @BindView(R.id.learnTypeLayout)
    RelativeLayout learnTypeLayout;
    @BindView(R.id.surveyTypeLayout)
    RelativeLayout surveyTypeLayout;
    @BindView(R.id.quizTypeLayout)
    RelativeLayout quizTypeLayout;
    @BindView(R.id.iltTypeLayout)
    RelativeLayout iltTypeLayout;

    /**
     * Tab labels. The selected tab's label is white and the rest are colorPrimaryDark.
     */
    @BindView(R.id.allTypeText)
    AppCompatTextView allTypeText;
    @BindView(R.id.textLearn)
    AppCompatTextView textLearn;
    @BindView(R.id.textSurvey)
    AppCompatTextView textSurvey;
    @BindView(R.id.textQuiz)
    AppCompatTextView textQuiz;
    @BindView(R.id.textILT)
    AppCompatTextView textIlt;

    /**
     * Holds the last prerequisite reply that came back with status 200. Only
     * checkForPreRequisiteCourses writes it.
     */
    private ModelPreReqStatus preReqStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. Binding looks up every bound id in the
        // window's decor view and throws if any of them is missing.
        setContentView(R.layout.fragment_notification);

        ///Butter knife bind
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null. The empty catch lets setup go on without the up
        // indicator in that case.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // If the login response in SessionStore is missing, the exception is caught here and the
        // field being built is left unset.
        try {
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Offline, nothing is fetched and setViewForAllTypeNotifications is not run, so the views
        // keep their layout defaults.
        if (Connectivity.isConnected(this)) {
            try {
                // Uses the same empty filter as the All tab. The tab is painted at once, before
                // the reply arrives.
                getNotification("");
                setViewForAllTypeNotifications();
            } catch (Exception e) {
                Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        }

        // Taps are ignored while offline. A Course item needs a numeric second segment when its
        // url is split on "/". For example, "course/42" splits to ["course", "42"], which gives id
        // 42. A url without that segment, or with a non-number there, throws.
        mListNotifications.setOnItemClickListener((parent, view, position, id) -> {
            if (Connectivity.isConnected(NotificationActivity.this)) {
                if (notificationList.get(position).getType().equalsIgnoreCase("Course")) {
                    int courseId = Integer.parseInt(notificationList.get(position).getUrl().split("/")[1]);
                    checkForPreRequisiteCourses(courseId, position);
                } else {
                    readNotification(notificationList.get(position));
                }
            }
        });
        // Each tab sends a new request with its type filter ("", "course", "survey", "quiz" or
        // "classroom") and repaints the tabs straight away. The list itself changes only when the
        // reply arrives.
        allNotificationLayout.setOnClickListener(v -> {
            getNotification("");
            setViewForAllTypeNotifications();
        });
        learnTypeLayout.setOnClickListener(v -> {
            getNotification("course");
            setViewForLearnNotifications();
        });
        surveyTypeLayout.setOnClickListener(v -> {
            getNotification("survey");
            setViewForSurveyNotifications();
        });
        quizTypeLayout.setOnClickListener(v -> {
            getNotification("quiz");
            setViewForQuizNotifications();
        });
        iltTypeLayout.setOnClickListener(v -> {
            getNotification("classroom");
            setViewForILTNotifications();
        });

    }

    /**
     * Gives the All tab the selected background and white text, and resets the other four tabs to
     * white_text_back and colorPrimaryDark. Each sibling method does the same for its own tab, so
     * a new tab has to be added to all five methods.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForAllTypeNotifications() {
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allTypeText.setTextColor(getResources().getColor(R.color.colorWhite));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

    }

    /**
     * Same scheme as above, with the ILT (classroom) tab selected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForILTNotifications() {
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        textIlt.setTextColor(getResources().getColor(R.color.colorWhite));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Same scheme, with the Quiz tab selected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForQuizNotifications() {
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        textQuiz.setTextColor(getResources().getColor(R.color.colorWhite));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Same scheme, with the Survey tab selected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForSurveyNotifications() {
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        textSurvey.setTextColor(getResources().getColor(R.color.colorWhite));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Same scheme, with the Learn (course) tab selected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForLearnNotifications() {
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        textLearn.setTextColor(getResources().getColor(R.color.colorWhite));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Marks the notification read on the server, then navigates whether the call succeeds or
     * fails, so a server error never stops the item from opening. The Boolean reply body is never
     * read.
     */
    private void readNotification(ModelNotification modelNotification) {
        Call<Boolean> readNotifications = userBaseAPIService.readNotification(access_token, modelNotification.getId());
        readNotifications.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                navigateFromNotification(modelNotification);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                navigateFromNotification(modelNotification);
            }
        });
    }

    /**
     * Shows the spinner, then fetches notifications for the given type with the fixed arguments 1
     * and 200. Retrofit runs the callbacks on the Android main thread, so they can change views
     * directly.
     */
    private void getNotification(String type) {
        progressBarNotification.setVisibility(View.VISIBLE);
        Call<List<ModelNotification>> modelNotificationCall = userBaseAPIService.getNotification(access_token, 1, 200, type);
        modelNotificationCall.enqueue(new Callback<List<ModelNotification>>() {
            @Override
            public void onResponse(Call<List<ModelNotification>> call, Response<List<ModelNotification>> response) {
                try {
                    progressBarNotification.setVisibility(View.GONE);
                    // Only status 200 with at least one item replaces notificationList and
                    // installs a new adapter. An empty body or any other status shows the
                    // no-notification text instead.
                    if (response.code() == 200) {
                        // A 200 reply with no body throws here. The catch below only hides the
                        // spinner and leaves the list and the empty text as they were.
                        if (response.body().size() > 0) {
                            notificationList = response.body();
                            AdapterNotificationsList adapterNotificationsList = new AdapterNotificationsList(NotificationActivity.this, notificationList);
                            mListNotifications.setAdapter(adapterNotificationsList);
                            mListNotifications.setVisibility(View.VISIBLE);
                            mNoNotification.setVisibility(View.GONE);
                        } else {
                            mListNotifications.setVisibility(View.GONE);
                            mNoNotification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mListNotifications.setVisibility(View.GONE);
                        mNoNotification.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    progressBarNotification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelNotification>> call, Throwable t) {
                try {
                    progressBarNotification.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Picks the screen from the type, ignoring case. Course, Enrollment1 to Enrollment5 and
     * ScheduleCreation open course details, with the url's second "/" segment passed as a String
     * CourseID. Survey, Quiz and Poll open their screens with no extras. Any other type opens
     * nothing.
     */
    private void navigateFromNotification(ModelNotification modelNotification) {
        LogPrint.i("TAG", "--> " + modelNotification.getType());
        String type = modelNotification.getType();
        if (type.equalsIgnoreCase("Course")) {
            Intent intent = new Intent(this, CourseDetailsNewActivity.class);
            // Passes isNotification so the course details screen knows it was opened from a
            // notification.
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", modelNotification.getUrl().split("/")[1]);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("Survey")) {
            Intent intent = new Intent(this, SurveyActivity.class);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("Quiz")) {
            Intent intent = new Intent(this, ActivityQuizCorner.class);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("Poll")) {
            Intent intent = new Intent(this, OpinionPollListActivity.class);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("Enrollment1") || type.equalsIgnoreCase("Enrollment2") || type.equalsIgnoreCase("Enrollment3") || type.equalsIgnoreCase("Enrollment4") || type.equalsIgnoreCase("Enrollment5") || type.equalsIgnoreCase("ScheduleCreation")) {
            Intent myIntent = new Intent(this, CourseDetailsNewActivity.class);
            myIntent.putExtra("isNotification", true);
            myIntent.putExtra("CourseID", modelNotification.getUrl().split("/")[1]);
            startActivity(myIntent);
        }
    }

    /**
     * Asks the server whether the course's prerequisite is completed before opening a course
     * notification. position indexes notificationList as it is at the tap, and that item is the
     * one opened when the reply arrives.
     */
    private void checkForPreRequisiteCourses(int courseId, int position) {
        try {
            // Captured before the request, so the callback does not read notificationList again
            // when the reply arrives.
            final ModelNotification notification = notificationList.get(position);
            ModelCoursePreReqData coursePreReqData = new ModelCoursePreReqData();
            coursePreReqData.setCourseId(courseId);
            Call<ModelPreReqStatus> preReqStatusCall = userBaseAPIService.getPreRequisiteStatus(access_token, coursePreReqData);
            preReqStatusCall.enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        // Only a 200 reply whose course status is not "completed" (in any case)
                        // blocks the tap and shows the dialog. A completed status, any other
                        // status code, or an exception such as a null body falls through to
                        // readNotification, which opens the course.
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                readNotification(notification);
                            }
                        } else {
                            readNotification(notification);
                        }
                    } catch (Exception ex) {
                        readNotification(notification);
                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // On a network failure the notification is neither marked read nor opened;
                    // only the toast appears.
                    Toast.makeText(NotificationActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            // Catches, for example, a null notificationList or a position out of range. Nothing is
            // shown to the user in that case.
            ex.getLocalizedMessage();
        }
    }

    /**
     * Shows a warning with a single OK button that names the prerequisite course. The tapped
     * notification is not marked read on this path.
     */
    private void showPreReqDialog(ModelPreReqStatus modelPreReqStatus) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg("Please Complete " + modelPreReqStatus.getCourseName() + " Course first");
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NotificationActivity.this, modelAlertDialog);
        // Wrap-content size and a transparent window background, so only the dialog's own layout
        // is drawn.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // OK dismisses the dialog and opens the prerequisite course, not the tapped one, with the
        // fromPreReq extra and without isNotification.
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            //navigate to that course
            Intent coursePreReq = new Intent(NotificationActivity.this, CourseDetailsNewActivity.class);
            coursePreReq.putExtra("CourseID", modelPreReqStatus.getCourseId());
            coursePreReq.putExtra("fromPreReq", "fromPreReq");
            startActivity(coursePreReq);
        });
        customAlertDialog.show();
    }

}
