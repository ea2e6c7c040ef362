/*
 * Shows one team member's profile: a header with name, email and photo, then four tabs of details.
 * onCreate reads UserID and UserRole from the intent, builds the user-service client and token,
 * and calls getUserByID when online. The reply is stored in modelProfile and fills the header.
 * Only then is the pager adapter attached, so the tabs appear after the profile has loaded.
 * SectionsPagerAdapter builds the tab fragments, passing the role to the first tab and the user id
 * to the last two. onResume closes the screen when a static flag on the assessment result screen
 * is set.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.model.ModelProfileRequest;
import com.zennenor.eshiksha.model.ModelProfileValues;
import com.zennenor.eshiksha.model.ModelSettings;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentAdditionInformation;
import com.zennenor.eshiksha.view.fragment.FragmentBasicInformation;
import com.zennenor.eshiksha.view.fragment.FragmentLearningStatus;
import com.zennenor.eshiksha.view.fragment.FragmentManagerEvaluation;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.ActionBar;

public class TeamUserActivity extends ActivityBase {

    /**
     * Read from the intent in onCreate and default to empty strings when the keys are absent. ID
     * goes into the request and into tab arguments; UserRole goes to the first tab.
     */
    public String ID,UserRole;
    ProgressDialog progressDialog;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.userName)
    AppCompatTextView mUserName;

    @BindView(R.id.userLastLogin)
    AppCompatTextView userLastLogin;

    @BindView(R.id.userEmail)
    AppCompatTextView mUserEmail;

    @BindView(R.id.userProfileImage)
    CircleImageView mUserProfileImage;

    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide
     * fragments for each of the sections.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    private String access_token;
    private APIInterface userBaseService;

    /**
     * Null until the profile reply arrives. It then holds that reply, with the user id set from
     * the intent.
     */
    public ModelProfile modelProfile;
    public List<ModelSettings> modelSettingsList = new ArrayList<>();
    public List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        //Bind all views
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and recent-apps previews of this window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                 WindowManager.LayoutParams.FLAG_SECURE);
        }

        //Get access token and base url for retrofit
        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Token value is the token type, a space, then the access token, read from the login reply
        // held in SessionStore.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();

        // getExtras returns null when the intent has no extras, so this screen must be started
        // with at least one extra.
        ID = getIntent().getExtras().getString("UserID", "");
        UserRole =getIntent().getExtras().getString("UserRole","");

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Any failure here, such as a null action bar, is swallowed so the screen still opens.
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception ignored){}

        if (Connectivity.isConnected(this)) {
            //SERVER CALL
            getUserByID();
        }
        else {
            // Offline: OK dismisses the dialog and closes the screen. Back or a touch outside only
            // dismisses it.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
            customAlertDialog.dismiss();
            finish();
            }
            });
            customAlertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is reset before finishing, so the next screen to check it sees false.
        if (AssessmentManagerResultActivity.BacktoTeamList) {
            AssessmentManagerResultActivity.BacktoTeamList = false;
            finish();
        }
    }

    private void getUserByID(){
        // Non-cancelable dialog that blocks the screen until one of the callbacks dismisses it.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        ModelProfileRequest modelProfileRequest = new ModelProfileRequest();
        modelProfileRequest.setID(ID);

        //START SERVER CALL
        Call<ModelProfile> call = userBaseService.getUserByID(access_token,modelProfileRequest);
        call.enqueue(new Callback<ModelProfile>() {

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                // On failure the screen stays open with an empty header and no tabs, whereas a
                // null body closes it.
                try {
                    progressDialog.dismiss();
                    Toast.makeText(TeamUserActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    progressDialog.dismiss();
                    if (response.body() != null) {

                        // The user id comes from the intent value, not from the reply.
                        modelProfile = response.body();
                        modelProfile.setUserId(ID);

                        // A null user name throws here. The catch below only dismisses the dialog,
                        // leaving the screen open without tabs.
                        mUserName.setText(modelProfile.getUserName().toUpperCase());
                        mUserEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));

                        RequestOptions options;
                        // The gray profile image is shown while loading and whenever loading
                        // fails.
                        options = new RequestOptions().error(R.mipmap.profile_gray).placeholder(R.mipmap.profile_gray);
                        // The picture path is appended to one of two bases: the gadget client's
                        // base URL when blob storage is on, otherwise
                        // CONTENT_BASE_URL_WITHOUT_BLOB.
                        if (SessionStore.blobStorageStatus) {
                            Glide.with(TeamUserActivity.this)
                                    .applyDefaultRequestOptions(options)
                                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() +
                                            modelProfile.getProfilePicture())
                                    .into(mUserProfileImage);
                        } else {
                            Glide.with(TeamUserActivity.this)
                                    .applyDefaultRequestOptions(options)
                                    .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB +
                                            modelProfile.getProfilePicture())
                                    .into(mUserProfileImage);
                        }

                        // Create the adapter that will return a fragment for each of the
                        // sections of the activity
                        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
                        // Set up the ViewPager with the sections adapter.
                        mViewPager = (ViewPager) findViewById(R.id.container);
                        // The adapter is set only after a successful load, so the tab fragments
                        // are created once modelProfile is filled.
                        mViewPager.setAdapter(mSectionsPagerAdapter);


                        // The two listeners keep tabs and pages in step both ways: swiping selects
                        // the tab, and tapping a tab moves the pager.
                        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

                    } else {
                        Toast.makeText(TeamUserActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.getLocalizedMessage();
                }
            }
        });
    }

    /**
     * A {@link FragmentPagerAdapter} that will return a {@link Fragment}
     * corresponding to one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 gets the role, 1 gets no arguments, and 2 and 3 get the user id. The default
         * at the top covers any other position, which getCount keeps from occurring.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new FragmentBasicInformation();
            if (position == 0) {
                fragment = new FragmentBasicInformation();
                Bundle profileDetails = new Bundle();
                profileDetails.putString("UserRole", UserRole);
                fragment.setArguments(profileDetails);
            } else if (position == 1) {
                fragment = new FragmentAdditionInformation();
            } else if (position == 2) {
                fragment = new FragmentLearningStatus();
                Bundle profileDetails = new Bundle();
                profileDetails.putString("UserID", ID);
                fragment.setArguments(profileDetails);
            } else if (position == 3) {
                fragment = new FragmentManagerEvaluation();
                Bundle profileDetails = new Bundle();
                profileDetails.putString("UserID", ID);
                fragment.setArguments(profileDetails);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the branches in getItem. A fifth page would fall back to a
            // basic-information fragment without arguments.
            return 4;
        }
    }
}
