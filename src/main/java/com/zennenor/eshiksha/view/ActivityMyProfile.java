/*
 * Shows the signed-in user's profile header (picture, name, role, email, last login and reward
 * points) and switches three sub-screens (profile, learning status and team) into one frame from
 * tab buttons. onCreate builds the Authorization value and Retrofit service, then refreshData
 * starts a chain: getProfileDetails stores the profile and starts getSettings and
 * getRewardPointsUser, and getSettings stores the settings and calls setUserView to fill the
 * header. Failures hide the spinner and show a no-data or no-internet label. The picture dialog
 * gets picked images and permission results through this activity, and closing it reloads the
 * chain.
 */
package com.zennenor.eshiksha.view;

import com.bumptech.glide.load.model.LazyHeaders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.ProfilePictureDialog;
import com.zennenor.eshiksha.dialog.QRCodeDialog;
import com.zennenor.eshiksha.model.ModelPictureUpload;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentLearningStatus;
import com.zennenor.eshiksha.view.fragment.FragmentMyTeam;
import com.zennenor.eshiksha.view.fragment.FragmentProfile;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.model.GlideUrl;
import androidx.appcompat.app.ActionBar;

public class ActivityMyProfile extends ActivityBase {

    /**
     * Request code checked in onRequestPermissionsResult; a grant with this code re-triggers the
     * picture dialog's camera button.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;

    /**
     * Request code that onActivityResult accepts as an image pick; results with other codes are
     * ignored there.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    /**
     * URI of the last image picked with an OK result; each new pick overwrites it.
     */
    public Uri filePath;
    public ActionBar actionbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userProfileImage)
    CircleImageView userProfileImage;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.userRole)
    AppCompatTextView userRoleTxt;

    @BindView(R.id.profileTab)
    AppCompatButton profileTabBtn;

    @BindView(R.id.progressTab)
    AppCompatButton progressTabBtn;

    @BindView(R.id.myteamTab)
    AppCompatButton myteamTabBtn;
    @BindView(R.id.lastLogin)
    AppCompatTextView lastLogin;
    @BindView(R.id.userEmail)
    AppCompatTextView userEmail;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;

    @BindView(R.id.noData)
    AppCompatTextView mNoData;
    @BindView(R.id.pictureLayout)
    RelativeLayout mPictureLayout;

    @BindView(R.id.frame)
    FrameLayout framelayout;

    @BindView(R.id.cameraIcon)
    AppCompatImageView mCameraIcon;

    @BindView(R.id.rewardpoints)
    AppCompatTextView rewardPoints;

    /**
     * Most recently opened picture dialog; null until the profile image is first tapped, and
     * results are forwarded to it only while it is showing.
     */
    ProfilePictureDialog profilePictureDialog;
    /**
     * Bitmap decoded from filePath in onActivityResult, kept even when no dialog is showing to
     * display it.
     */
    Bitmap bitmap;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.my_qr_code)
    AppCompatImageView buttonMyQRCode;
    /**
     * Retrofit service created in onCreate before refreshData; every request method here
     * dereferences it.
     */
    public APIInterface userBaseAPIService;
    /**
     * Set to the picked bitmap only when the picture dialog was showing to receive it.
     */
    public Bitmap userProfileNewBitmap;
    public Bitmap userProfileBitmap;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Filled by the profile response and null until the first successful getProfileDetails call,
     * so the getter and the dialogs opened by taps here can get null early.
     */
    private ModelProfile modelProfile;
    /**
     * Set only by a successful getSettings response; setUserView runs right after it is assigned.
     */
    private List<ModelSettings> modelSettingsList;
    /**
     * Defaults to the empty string and keeps it if reading or decrypting the stored role throws in
     * onCreate.
     */
    private String userRole = "";
    /**
     * Authorization header value built in onCreate as token type, a space, then the access token,
     * e.g. type T and token X give "T X"; stays null if the SessionStore login data is missing.
     */
    private String access_token;

    /**
     * Returns null until the profile request has succeeded.
     */
    public ModelProfile getModelProfile() {
        return modelProfile;
    }

    /**
     * Returns null until the settings request has succeeded.
     */
    public List<ModelSettings> getModelSettingsList() {
        return modelSettingsList;
    }

    /*
    Get Reward Points
    * */
    private void getRewardPointsUser() {
        // Shows the spinner while the count loads and both callbacks hide it. A 200 with a body
        // shows the integer as text, e.g. 42 becomes "42"; a 500 shows "--"; any other code leaves
        // the label as it was.
        mProgressBar.setVisibility(View.VISIBLE);
        Call<Integer> call = userBaseAPIService.getRewardPointUser(access_token);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);


                    if (response.body() != null && response.code() == 200) {
                        String rewardPoint = String.valueOf(response.body());

                        rewardPoints.setText(rewardPoint);
                    } else if (response.code() == 500) {
                        rewardPoints.setText("--");
                    }


                } catch (Exception e) {

                }
            }
        });
    }

    /* Pops the last profile sub page off the back stack, or closes the screen */
    private void goBackToPrevious() {
        // Reads the name of the top back stack entry: the five PROFILE_ sub-page names pop one
        // level, while "PROFILE", any other name or an empty back stack closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            String name = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1).getName();
            getSupportFragmentManager().beginTransaction();
            new FragmentProfile();
            switch (name) {
                case "PROFILE_CHANGE_PASS":
                case "PROFILE_KEY_RESULT":
                case "PROFILE_JOB_RESPONSIBILITIES":
                case "PROFILE_ACCOUNT_INFO":
                case "PROFILE_JOB_AID":
                    getSupportFragmentManager().popBackStack();
                    break;
                case "PROFILE":
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Fills the header from modelProfile, so it must run after the profile response is stored;
     * getSettings calls it once the settings also arrive. The avatar follows gender: a value equal
     * to "Male" ignoring case picks the male image, any other non-empty value except the literal
     * "null" picks the female image, and a missing value falls back to male.
     */
    private void setUserView() {
        try {
            mProgressBar.setVisibility(View.GONE);

            Random rand = new Random();
            String randomImageUrl = UjjivanDashboardActivity.MaleAvatar[rand.nextInt(UjjivanDashboardActivity.MaleAvatar.length)];
            String randomImageUrlFemale = UjjivanDashboardActivity.FemaleAvatar[rand.nextInt(UjjivanDashboardActivity.FemaleAvatar.length)];
            RequestOptions requestOptions = new RequestOptions();
            if (modelProfile.getGender() != null && !modelProfile.getGender().isEmpty() && !modelProfile.getGender().equals("null")) {
                requestOptions = modelProfile.getGender().equalsIgnoreCase("Male") ? requestOptions.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar) : requestOptions.error(R.mipmap.female_avatar).placeholder(R.mipmap.female_avatar);
            } else {
                requestOptions = requestOptions.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
            }

            // Fetches the picture from the server with the same Authorization header the API calls
            // use; the placeholder shows meanwhile, and if the load fails Glide loads
            // SessionStore.Avatar_Url instead.
            Glide
                    .with(this)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(new GlideUrl
                            (ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                                    new LazyHeaders.Builder()
                                            .addHeader("Authorization", access_token)
                                            .build()
                            )
                    )
                    .error(Glide.with(this)
                            .load(SessionStore.Avatar_Url))
                    .into(userProfileImage);

            // Text fields are set in order, so an exception stops at the failing field and leaves
            // the later ones unset. The email passes through DataSecurity.DecryptServerResponce,
            // and the last-login text formats SessionStore's login time into the last_login string
            // resource.
            try {
                userName.setText(modelProfile.getUserName());
                userRoleTxt.setText(modelProfile.getRoleName());
                userEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));
                String lastLoginText = String.format(getResources().getString(R.string.last_login), SessionStore.modelUserDetails.getLastLoggedInTime());
                lastLogin.setText(lastLoginText);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } catch (Exception e) {

        }
    }


    /**
     * First step of the load chain: a non-null body is stored and the settings and reward-point
     * requests then run side by side; a failure or empty body hides the spinner and shows the
     * no-data label. This method does not show the spinner itself.
     */
    public void getProfileDetails() {
        Call<ModelProfile> call = userBaseAPIService.getUserDetails(access_token);
        call.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {

                try {
                    if (response.body() != null) {
                        // Stored before getSettings is started, because setUserView reads it when
                        // the settings arrive.
                        modelProfile = response.body();
                        getSettings();
                        getRewardPointsUser();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Second step of the chain, sent with the fixed arguments 1 and 50: a non-null body is stored
     * and triggers setUserView, otherwise the no-data label appears. The header is filled only
     * when both this and the profile request succeed.
     */
    public void getSettings() {
        Call<List<ModelSettings>> call = userBaseAPIService.getUserSetting(access_token, 1, 50);
        call.enqueue(new Callback<List<ModelSettings>>() {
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
                    if (response.body() != null) {
                        modelSettingsList = response.body();
                        setUserView();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Only PICK_IMAGE_REQUEST with RESULT_OK and a non-null data URI is decoded. The bitmap is
     * shown in the picture dialog and kept as userProfileNewBitmap only while that dialog is
     * showing; an IOException while decoding leaves the earlier images in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                if (profilePictureDialog != null && profilePictureDialog.isShowing()) {
                    profilePictureDialog.mUserProfileImage.setImageBitmap(bitmap);
                    userProfileNewBitmap = bitmap;
                }

            } catch (IOException e) {
                e.getLocalizedMessage();
            }
        }
    }

    /**
     * Starts the load chain only when Connectivity reports a connection; offline it hides the
     * spinner and shows the no-internet label without retrying. Runs at the end of onCreate and
     * each time the picture dialog is dismissed.
     */
    private void refreshData() {
        if (Connectivity.isConnected(this)) {
            getProfileDetails();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /* Used to handle result of runtime permission */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    /* Only the storage permission request is handled here */
        switch (requestCode) {

            /* Case Read storage */
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {

                /* Checking whether storage permission is granted or not*/
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    // On a granted storage permission, clicks the dialog's camera button again so
                    // the action that asked for permission continues; an empty grantResults array,
                    // as on a cancelled request, counts as a denial.
                    if (profilePictureDialog != null && profilePictureDialog.isShowing()) {
                        profilePictureDialog.mBtnCamera.performClick();
                    }

                }
                break;
            }
        }

    }

    /**
     * Closes the screen at once instead of popping the fragment back stack, so tab history is not
     * walked back.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The layout is set before ButterKnife.bind because binding looks views up in it, and every
     * listener below uses those bound fields. refreshData runs last, after access_token and the
     * API service exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        // Starts on the profile sub-page; this and every tab switch below add an entry to the back
        // stack.
        Fragment profileFragment = new FragmentProfile();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, profileFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // Selected tab style: accent text and the white icon variant, while the other tabs get
        // white text.
        profileTabBtn.setBackgroundResource(R.drawable.ic_profilewhite);
        myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
        progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
        progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        profileTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Profile"));
        tabLayout.addTab(tabLayout.newTab().setText("Progress"));
        tabLayout.addTab(tabLayout.newTab().setText("My Team"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setElevation(0);
        MyAdapter adapter = new MyAdapter
                (this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps tabs and pages in step both ways: swiping selects the tab, and selecting a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens the QR dialog full screen on a transparent window, passing modelProfile as it is
        // at the moment of the tap.
        buttonMyQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog qRCodeDialog = new QRCodeDialog(ActivityMyProfile.this, modelProfile);
                qRCodeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                qRCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                qRCodeDialog.show();
            }
        });

        profileTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileTabBtn.setBackgroundResource(R.drawable.ic_profilewhite);
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                Fragment profileFragment = new FragmentProfile();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, profileFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        progressTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id goes through DataSecurity.EncryptServerBody; if that throws, auth
                // stays empty and the learning-status page still opens with an empty "UserID".
                String menuClick = SessionStore.USER_ID;
                String auth = "";
                try {

                    auth = DataSecurity.EncryptServerBody(menuClick);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvgwhite);
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setBackgroundResource(R.drawable.ic_profileorange);
                Bundle bundle = new Bundle();
                Fragment learningStatusFragment = new FragmentLearningStatus();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Arguments are attached before the transaction commits, so the fragment has them
                // when it is created.
                bundle.putString("UserID", auth);
                bundle.putBoolean("isProfile", true);
                learningStatusFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.frame, learningStatusFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        myteamTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvgwhite);
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                profileTabBtn.setBackgroundResource(R.drawable.ic_profileorange);
                Fragment myTeamFragment = new FragmentMyTeam();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myTeamFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        // The toolbar must become the support action bar first, so the back arrow and title
        // settings below apply to it.
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception E) {
        }
        actionbar.setTitle(getResources().getString(R.string.profile));
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Each tap builds a new picture dialog and replaces the field that the result callbacks
        // forward to; dismissing it reloads profile, settings and reward points so a changed
        // picture appears.
        userProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePictureDialog = new ProfilePictureDialog(ActivityMyProfile.this, modelProfile);
                profilePictureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                profilePictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                profilePictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshData();
                    }
                });
                profilePictureDialog.show();
            }
        });
        refreshData();
    }

    /*
     *  Handles the toolbar's back arrow
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the activity like the back key, without popping sub-pages.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void uploadPic(ModelPictureUpload modelPictureUpload) {

        new com.loopj.android.http.AsyncHttpClient();
    }
}
