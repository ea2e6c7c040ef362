/*
 * Hosts the signed-in user's home. onCreate builds the Authorization value from the login
 * response, fills the drawer header, builds the drawer list and wires the listeners. When online
 * it then fires three independent requests, and the home fragment is shown from the permissions
 * callback; offline, the home is shown at once. Every request sends access_token, so it must be
 * set before any of them. replaceFragment swaps pages into the container and records the drawer
 * selection, and setMenuList reruns whenever the notification count or attendance permission
 * changes. logout ends by clearing the static session and restarting at the login screen.
 */
package com.zennenor.eshiksha.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterNavigationMenu;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.MessageFromCEODialogue;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.model.ModelDashboardConfiguration;
import com.zennenor.eshiksha.model.ModelMenu;
import com.zennenor.eshiksha.model.ModelMobilePermissions;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.ConfigurationClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentDashboardDesign2;
import com.zennenor.eshiksha.view.fragment.FragmentHDFCDashboard;
import com.zennenor.eshiksha.view.fragment.FragmentHomePage;
import com.zennenor.eshiksha.view.fragment.FragmentLearn;
import com.zennenor.eshiksha.view.fragment.FragmentUjjivanDashboard;
import com.zennenor.eshiksha.view.fragment.FragmentUserProgress;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen after sign-in: a toolbar (drawer button, organisation logo), the navigation
 * drawer (profile picture, name, menu list) and the bottom bar. Home, wall, learn, the LXP home
 * and my progress are fragments in `container`; the other entries open their own screens.
 * Views are bound by UjjivanDashboardActivity_ViewBinding.
 *
 * On start it loads the user permissions (manager evaluation access, the drawer's classroom
 * attendance entry, the permission list the home dashboard gets), the configurable parameters
 * (SessionStore.modelApplicationConfiguraionList), the dashboard configuration (the message shown
 * once after sign-in) and the notification count (shown in the drawer).
 */
public class UjjivanDashboardActivity extends ActivityBase implements View.OnClickListener {
    private static final String TAG = "UjjivanDashboardActivity";

    /** Avatar images (paths under ServiceClass.BASE_URL) for users without a picture: the leaderboard's. */
    public static String[] MaleAvatar = LeaderBoardActivity.MaleAvatar;
    public static String[] FemaleAvatar = LeaderBoardActivity.FemaleAvatar;
    /** Set from the user permissions; MyTeamActivity shows the bulk manager evaluation tab when true. */
    public static boolean isManagerEvaluationAccess = false;
    /** The permission code that grants manager evaluation. */
    private static final String MANAGER_EVALUATION_PERMISSION = "ManagerEvaluation";

    // drawer menu ids
    public static final int MENU_HOME = 1;
    /**
     * These are ids, not positions: onMenuSelected switches on them, while the drawer order comes
     * from setMenuList, where premium calculation (17) sits before help (14).
     */
    public static final int MENU_MY_COURSES = 2;
    public static final int MENU_LEARNING_HISTORY = 3;
    public static final int MENU_MY_PROGRESS = 4;
    public static final int MENU_NOTIFICATIONS = 5;
    public static final int MENU_PROFILE = 6;
    public static final int MENU_ALISON = 7;
    public static final int MENU_CAREER = 8;
    public static final int MENU_RECOMMENDED = 9;
    public static final int MENU_SUGGESTIONS = 10;
    public static final int MENU_TNA = 11;
    public static final int MENU_TNI = 12;
    public static final int MENU_EVALUATION = 13;
    public static final int MENU_HELP = 14;
    public static final int MENU_SETTINGS = 15;
    public static final int MENU_LOGOUT = 16;
    public static final int MENU_PREMIUM_CAL = 17;
    /**
     * Listed in the drawer only when isILTAccessible is true.
     */
    public static final int MENU_ATTENDANCE = 18;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    Toolbar toolbar;
    FrameLayout container;
    Toolbar searchtollbar;
    ListView mListMenuItem;
    DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    AppCompatImageView menuIcon;
    CircleImageView profilePic;
    AppCompatTextView textUserName;
    LinearLayout layout_footer;
    LinearLayout navigation_home;
    LinearLayout navigation_my_courses;
    LinearLayout navigation_todo;
    LinearLayout navigation_profile;
    LinearLayout navigation_lxp_home;
    LinearLayout bottom_nav_wall;
    AppCompatImageView orgLogo;
    AppCompatImageView imgLearn;
    AppCompatImageView imgDash;
    AppCompatImageView imgWall;
    AppCompatImageView img_gamification;
    AppCompatImageView img_profile;
    AppCompatImageView img_setting;
    AppCompatTextView home_title;
    AppCompatTextView gamification_title;
    AppCompatTextView profile_title;
    AppCompatTextView setting_title;
    AppCompatTextView learn_title;
    AppCompatTextView wall_title;
    LinearLayout bottom_nav_setting;

    /** The drawer entry shown as selected (read by AdapterNavigationMenu). */
    public int selectedMenuID = MENU_HOME;
    /**
     * setMenuList refills this same instance rather than assigning a new list, and the item click
     * reads it by position, so drawer rows and list order always match.
     */
    private List<ModelMenu> menuList = new ArrayList<>();
    private AdapterNavigationMenu adapterNavigationMenu;
    /**
     * Starts empty, so a home shown offline, or after a failed request, gets an empty permission
     * list.
     */
    private List<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();
    /** Set from the "ilta" permission, as FragmentDashboardDesign2's attendance card reads it (the last entry wins). */
    private boolean isILTAccessible = false;
    /**
     * Stays 0 until getNotificationCount answers; the drawer label shows a count only when it is
     * above 0.
     */
    private int notificationCount = 0;
    /**
     * Read only by the after-login message check in getDashboardConfiguration.
     */
    private boolean isOnlineLogin = false;
    /**
     * Stays "" when the login response is missing, and every request then goes out with that empty
     * value.
     */
    private String access_token = "";
    /**
     * Created once and shared by the permissions, dashboard configuration and logout calls; the
     * configuration and notification calls build their own clients.
     */
    private APIInterface userBaseAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujjivan_dashboard);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        CommonFunctions.setLocale(this);

        // getBooleanExtra already defaults to false, so a missing extra leaves isOnlineLogin false
        // either way.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isOnlineLogin")) {
            isOnlineLogin = getIntent().getBooleanExtra("isOnlineLogin", false);
        }
        try {
            // For example, token type "Bearer" and token "abc" give "Bearer abc", the form every
            // Authorization header here uses.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        // Order matters: setUserView sends access_token, and setMenuList creates the adapter
        // before setActionListeners attaches the item click to the list.
        setUserView();
        setMenuList();
        setActionListeners();

        // Online, the home waits for the permissions answer so the dashboard gets the list.
        // Offline, it appears at once without it, and the drawer has no attendance entry.
        if (Connectivity.isConnected(this)) {
            getUserPermissions();
            getApplicationConfiguration();
            getDashboardConfiguration();
        } else {
            showHome();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the count is fetched on first start and
        // again after every return, for example from the notifications screen.
        if (Connectivity.isConnected(this)) {
            getNotificationCount();
        }
    }

    /**
     * The drawer header: the user's name and profile picture (the gender's avatar while it loads
     * and when there is none).
     */
    private void setUserView() {
        try {
            textUserName.setText(SessionStore.modelUserDetails.getUserName());
            // as the leaderboard does: no gender (or "null") is male, any gender but male is female
            String gender = SessionStore.modelUserDetails.getGender();
            // For example, "Female" or "Other" picks the female set, while "MALE", "", null or
            // "null" picks the male set.
            boolean isFemale = gender != null && !gender.isEmpty() && !gender.equals("null") && !gender.equalsIgnoreCase("Male");
            String[] avatars = isFemale ? FemaleAvatar : MaleAvatar;
            // A random avatar is picked on each call and kept in SessionStore.Avatar_Url for other
            // screens to reuse.
            SessionStore.Avatar_Url = ServiceClass.BASE_URL + avatars[new Random().nextInt(avatars.length)];
            RequestOptions options = new RequestOptions()
                    .placeholder(isFemale ? R.mipmap.female_avatar : R.mipmap.male_avatar)
                    .error(isFemale ? R.mipmap.female_avatar : R.mipmap.male_avatar);
            // The picture comes from the profile endpoint with the Authorization header. If that
            // load fails, the random avatar URL is tried, and the gender's bundled image covers
            // the wait and the final failure.
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                            .addHeader("Authorization", access_token)
                            .build()))
                    .error(Glide.with(this).load(SessionStore.Avatar_Url))
                    .into(profilePic);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * The list is rebuilt from scratch each time, so the count label and the attendance entry
     * always reflect the current fields. With notificationCount 3, the entry reads the
     * notifications label followed by " (3)".
     */
    private void setMenuList() {
        menuList.clear();
        menuList.add(new ModelMenu(MENU_HOME, getString(R.string.menu_home)));
        menuList.add(new ModelMenu(MENU_MY_COURSES, getString(R.string.my_courses_page_title)));
        menuList.add(new ModelMenu(MENU_LEARNING_HISTORY, getString(R.string.My_Learning_history_menu)));
        menuList.add(new ModelMenu(MENU_MY_PROGRESS, getString(R.string.myProgressTitle)));
        menuList.add(new ModelMenu(MENU_NOTIFICATIONS, notificationCount > 0
                ? getString(R.string.menu_notifications) + " (" + notificationCount + ")"
                : getString(R.string.menu_notifications)));
        menuList.add(new ModelMenu(MENU_PROFILE, getString(R.string.profile)));
        menuList.add(new ModelMenu(MENU_ALISON, getString(R.string.menu_alison)));
        menuList.add(new ModelMenu(MENU_CAREER, getString(R.string.menu_career)));
        menuList.add(new ModelMenu(MENU_RECOMMENDED, getString(R.string.menu_recommended)));
        menuList.add(new ModelMenu(MENU_SUGGESTIONS, getString(R.string.menu_suggestions)));
        menuList.add(new ModelMenu(MENU_TNA, getString(R.string.menu_tna)));
        menuList.add(new ModelMenu(MENU_TNI, getString(R.string.menu_tni)));
        menuList.add(new ModelMenu(MENU_EVALUATION, getString(R.string.menu_evaluation)));
        menuList.add(new ModelMenu(MENU_PREMIUM_CAL, getString(R.string.premium_cal)));
        if (isILTAccessible) {
            menuList.add(new ModelMenu(MENU_ATTENDANCE, getString(R.string.menu_attendance)));
        }
        menuList.add(new ModelMenu(MENU_HELP, getString(R.string.menu_help)));
        menuList.add(new ModelMenu(MENU_SETTINGS, getString(R.string.appSetting)));
        menuList.add(new ModelMenu(MENU_LOGOUT, getString(R.string.menu_logout)));
        // The adapter is built on the first call only; later calls just tell it the list changed.
        if (adapterNavigationMenu == null) {
            adapterNavigationMenu = new AdapterNavigationMenu(this, menuList);
            mListMenuItem.setAdapter(adapterNavigationMenu);
        } else {
            adapterNavigationMenu.notifyDataSetChanged();
        }
    }

    private void setActionListeners() {
        menuIcon.setOnClickListener(v -> {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // The organisation logo is a shortcut back to the home dashboard.
        orgLogo.setOnClickListener(v -> showHome());
        mListMenuItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // Positions shift when the attendance entry appears, so the entry's id, not the
                // position, picks the action.
                onMenuSelected(menuList.get(position).getMenuID());
            }
        });
        // onClick dispatches on view id, so a view registered here whose id has no case does
        // nothing.
        navigation_home.setOnClickListener(this);
        navigation_lxp_home.setOnClickListener(this);
        navigation_my_courses.setOnClickListener(this);
        navigation_todo.setOnClickListener(this);
        bottom_nav_wall.setOnClickListener(this);
        imgLearn.setOnClickListener(this);
        learn_title.setOnClickListener(this);
        img_gamification.setOnClickListener(this);
        gamification_title.setOnClickListener(this);
        navigation_profile.setOnClickListener(this);
        bottom_nav_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_nav_home:
                showHome();
                break;
            case R.id.navigation_home:
                // the LXP home: the design that ConfigurationClass names
                replaceFragment(ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage(), MENU_HOME);
                setBottomSelection(imgDash, home_title);
                break;
            case R.id.bottom_nav_my_courses:
                onMenuSelected(MENU_MY_COURSES);
                break;
            case R.id.bottom_nav_todo:
                startActivity(new Intent(this, TODOListActivity.class));
                break;
            case R.id.bottom_nav_wall:
                // 0 is no drawer id, so no drawer entry shows as selected while the wall or learn
                // page is open.
                replaceFragment(new WallFragment(), 0);
                setBottomSelection(imgWall, wall_title);
                break;
            case R.id.img_learn:
            case R.id.learn_title:
                replaceFragment(new FragmentLearn(), 0);
                setBottomSelection(imgLearn, learn_title);
                break;
            case R.id.img_gamification:
            case R.id.gamification_title:
                // Gamification opens its own screen, so the bottom bar colours stay as they were.
                startActivity(new Intent(this, GamificationActivity.class));
                break;
            case R.id.bottom_nav_profile:
                onMenuSelected(MENU_PROFILE);
                break;
            case R.id.bottom_nav_setting:
                onMenuSelected(MENU_SETTINGS);
                break;
            default:
                break;
        }
    }

    /**
     * Opens what a drawer entry names: the entries shown in this screen become the selected entry,
     * the others open their own screen.
     */
    public void onMenuSelected(int menuID) {
        // Only MENU_HOME and MENU_MY_PROGRESS replace the fragment here; logout is asynchronous,
        // and the other ids start activities; an unknown id does nothing.
        Intent intent;
        switch (menuID) {
            case MENU_HOME:
                showHome();
                break;
            case MENU_MY_COURSES:
                intent = new Intent(this, AllCoursesActivity.class);
                intent.putExtra("PageTitle", getResources().getString(R.string.my_courses_page_title));
                intent.putExtra("isTab", "Yes");
                startActivity(intent);
                break;
            case MENU_LEARNING_HISTORY:
                intent = new Intent(this, LearningHistoryActivity.class);
                intent.putExtra("PageTitle", getResources().getString(R.string.My_Learning_history_menu));
                intent.putExtra("Title", getResources().getString(R.string.My_Learning_history_menu));
                intent.putExtra("isTab", "No");
                startActivity(intent);
                break;
            case MENU_MY_PROGRESS:
                // My progress swaps the fragment and drawer selection but leaves the bottom bar
                // colours unchanged.
                replaceFragment(new FragmentUserProgress(), MENU_MY_PROGRESS);
                break;
            case MENU_NOTIFICATIONS:
                intent = new Intent(this, NotificationActivity.class);
                // The count is sent as it stands, which is 0 if no answer has arrived yet.
                intent.putExtra("notificationCount", notificationCount);
                startActivity(intent);
                break;
            case MENU_PROFILE:
                startActivity(new Intent(this, ActivityMyProfile.class));
                break;
            case MENU_ALISON:
                startActivity(new Intent(this, ActivityAlisonCatelog.class));
                break;
            case MENU_CAREER:
                startActivity(new Intent(this, ActivityCompetencyManagement.class));
                break;
            case MENU_RECOMMENDED:
                startActivity(new Intent(this, ActivityRecommended.class));
                break;
            case MENU_SUGGESTIONS:
                startActivity(new Intent(this, MySuggestionActivity.class));
                break;
            case MENU_TNA:
                startActivity(new Intent(this, TnaEnrollmentActivity.class));
                break;
            case MENU_TNI:
                startActivity(new Intent(this, TniSupervisorActivity.class));
                break;
            case MENU_EVALUATION:
                // the store audits of lenexis have their own screens
                if ("lenexis".equalsIgnoreCase(SessionStore.ORG_NAME)) {
                    // its form takes the audit as "index" (0 ops, 1 night, 2 critical, 3 process) and its title
                    final String[] audits = getResources().getStringArray(R.array.lenexisAuditTypes);
                    // which is the 0-based row tapped, so the title passed is always the label the
                    // user chose.
                    new AlertDialog.Builder(this).setTitle(R.string.menu_evaluation).setItems(audits, (dialog, which) ->
                            startActivity(new Intent(this, ActivityLenexisEval.class).putExtra("index", which)
                                    .putExtra("title", audits[which]))).show();
                } else {
                    startActivity(new Intent(this, ActivityProcessEval.class));
                }
                break;
            case MENU_PREMIUM_CAL:
                startActivity(new Intent(this, PremiumCalculationActivity.class));
                break;
            case MENU_ATTENDANCE:
                startActivity(new Intent(this, ILTCourseList.class));
                break;
            case MENU_HELP:
                startActivity(new Intent(this, ActivityHelp.class));
                break;
            case MENU_SETTINGS:
                startActivity(new Intent(this, ActivitySetting.class));
                break;
            case MENU_LOGOUT:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * The home dashboard of the organisation: hdfcsec has its own; every other organisation gets
     * FragmentUjjivanDashboard with the user's permissions.
     */
    public void showHome() {
        Fragment fragment;
        // Comparing on the literal keeps a null ORG_NAME on the default dashboard instead of
        // throwing.
        if ("hdfcsec".equalsIgnoreCase(SessionStore.ORG_NAME)) {
            fragment = new FragmentHDFCDashboard();
        } else {
            fragment = new FragmentUjjivanDashboard();
            Bundle bundle = new Bundle();
            // The whole permission list goes under the key "isILTAccessible"; the cast succeeds
            // only if the list's class is Serializable, which the initial empty ArrayList is.
            bundle.putSerializable("isILTAccessible", (Serializable) modelMobilePermissions);
            fragment.setArguments(bundle);
        }
        replaceFragment(fragment, MENU_HOME);
        setBottomSelection(imgDash, home_title);
    }

    private void replaceFragment(Fragment fragment, int menuID) {
        // The selection is stored before the adapter is notified, so the drawer redraws with the
        // new entry highlighted.
        selectedMenuID = menuID;
        if (adapterNavigationMenu != null) {
            adapterNavigationMenu.notifyDataSetChanged();
        }
        // the stack is emptied first, so Back from any page leaves the app and does not step through them
        if (!getSupportFragmentManager().isStateSaved()) {
            // popBackStackImmediate throws once state has been saved, so the pop is skipped then
            // and only the replace below runs.
            getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // Network callbacks may land after onSaveInstanceState; commitAllowingStateLoss still
        // applies the swap, which is then not restored if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /** Colours the chosen bottom-bar entry and greys the others. */
    private void setBottomSelection(AppCompatImageView image, AppCompatTextView title) {
        // Matching is by object identity: a view that is not in these arrays leaves every entry
        // grey.
        AppCompatImageView[] images = {imgDash, imgLearn, imgWall, img_gamification, img_profile, img_setting};
        AppCompatTextView[] titles = {home_title, learn_title, wall_title, gamification_title, profile_title, setting_title};
        int selected = ContextCompat.getColor(this, R.color.colorPrimary);
        int other = ContextCompat.getColor(this, R.color.colorLockedGray);
        for (AppCompatImageView i : images) {
            i.setColorFilter(i == image ? selected : other);
        }
        for (AppCompatTextView t : titles) {
            t.setTextColor(t == title ? selected : other);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise the default runs, and with the fragment
        // stack emptied by replaceFragment it leaves this screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The permissions decide manager evaluation access and go to the home dashboard, which is shown
     * once they are in (or failed).
     */
    private void getUserPermissions() {
        userBaseAPIService.getUserPermissions(access_token).enqueue(new Callback<List<ModelMobilePermissions>>() {
            @Override
            public void onResponse(Call<List<ModelMobilePermissions>> call, Response<List<ModelMobilePermissions>> response) {
                try {
                    new CommonFunctions<List<ModelMobilePermissions>>().checkStatusCode(response, UjjivanDashboardActivity.this);
                    if (response.code() == 200 && response.body() != null) {
                        modelMobilePermissions = response.body();
                        // Reset before the loop so a value from an earlier answer cannot linger;
                        // the field is static, so every screen reading it sees the last answer,
                        // and the last matching entry wins.
                        isManagerEvaluationAccess = false;
                        for (ModelMobilePermissions permission : modelMobilePermissions) {
                            if (permission.getCode() != null && permission.getCode().equalsIgnoreCase(MANAGER_EVALUATION_PERMISSION)) {
                                // Boolean.TRUE.equals turns a null access into false.
                                isManagerEvaluationAccess = Boolean.TRUE.equals(permission.getAccess());
                            }
                            if (permission.getCode() != null && permission.getCode().equalsIgnoreCase("ilta")) {
                                isILTAccessible = Boolean.TRUE.equals(permission.getAccess());
                            }
                        }
                        // Rebuilt so the attendance entry appears or disappears to match
                        // isILTAccessible.
                        setMenuList();
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                // The home is shown after the try block, so it appears even on an error status or
                // a parse exception; the isFinishing check stops a fragment commit on a closing
                // screen.
                if (!isFinishing()) {
                    showHome();
                }
            }

            @Override
            public void onFailure(Call<List<ModelMobilePermissions>> call, Throwable t) {
                if (!isFinishing()) {
                    // A failed request still shows the home, with whatever permission list is
                    // held, which is empty unless an earlier answer filled it.
                    showHome();
                }
            }
        });
    }

    /** The configurable parameters the course screens read from SessionStore. */
    private void getApplicationConfiguration() {
        ServiceClass.configurationBaseUrlRetrofitClient().create(APIInterface.class).getApplicationConfigurableStatus(access_token)
                .enqueue(new Callback<List<ModelApplicationConfiguraion>>() {
                    @Override
                    public void onResponse(Call<List<ModelApplicationConfiguraion>> call, Response<List<ModelApplicationConfiguraion>> response) {
                        // On any other status, or on failure, SessionStore keeps whatever list it
                        // held before.
                        if (response.code() == 200 && response.body() != null) {
                            SessionStore.modelApplicationConfiguraionList = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelApplicationConfiguraion>> call, Throwable t) {
                    }
                });
    }

    /** Shows the message of the dashboard configuration once after sign-in, when it asks for that. */
    private void getDashboardConfiguration() {
        userBaseAPIService.getDashboardConfig(access_token).enqueue(new Callback<ModelDashboardConfiguration>() {
            @Override
            public void onResponse(Call<ModelDashboardConfiguration> call, Response<ModelDashboardConfiguration> response) {
                try {
                    ModelDashboardConfiguration configuration = response.body();
                    // Nothing is shown for a closing activity, since a dialog needs a live window.
                    if (response.code() == 200 && configuration != null && !isFinishing()) {
                        // The after-login message needs all three conditions, and this method only
                        // reads isCeoMesssageShown; a true landing-page flag shows the dialog on
                        // every successful answer, whatever the others hold.
                        if ((isOnlineLogin && configuration.isShowCEOMessageAfterLogin() && !StaticValues.isCeoMesssageShown)
                                || configuration.isShowCEOMessageOnLandingPage()) {
                            new MessageFromCEODialogue(UjjivanDashboardActivity.this, configuration).show();
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onFailure(Call<ModelDashboardConfiguration> call, Throwable t) {
            }
        });
    }

    /** The number of unread notifications, shown beside the drawer entry. */
    private void getNotificationCount() {
        ServiceClass.notificationUrlRetrofitClient().create(APIInterface.class).getNotificationCount(access_token).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The body is checked for null first because unboxing a null Integer would
                    // throw.
                    notificationCount = response.body();
                    // Rebuilt so the notifications label picks up the new count; a count of 0
                    // shows the plain label.
                    setMenuList();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
            }
        });
    }

    /**
     * Signs out as the settings screen does: the server is told, the session and the stored
     * employee row are dropped and the login screen opens on a new task.
     */
    private void logout() {
        userBaseAPIService.logOut(access_token).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The server's answer is not inspected: success and failure both end the local
                // session, so sign-out also works without a connection.
                clearSessionAndLogin();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                clearSessionAndLogin();
            }
        });
    }

    private void clearSessionAndLogin() {
        // These static fields are cleared so later screens, and the organisation checks in this
        // class, see no user.
        SessionStore.modelLoginResponse = null;
        SessionStore.modelUserDetails = null;
        SessionStore.USER_ID = null;
        SessionStore.ORG_NAME = null;
        try {
            // A failure to delete the stored employee rows is swallowed, so sign-out still reaches
            // the login screen.
            new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==").deleteAllEmployee();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        SharedPreferences.Editor editor = getSharedPreferences("offlinePreference", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit writes synchronously, so the cleared preferences are on disk before the login
        // screen starts reading them.
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from the login screen
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
