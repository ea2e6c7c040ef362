/*
 * Shows the user's profile header above swipeable tabs for their team, their supervisor and, only
 * with manager-evaluation access, a bulk manager evaluation. onCreate builds the auth string from
 * SessionStore and starts getProfileDetails to fill the mobile number. It sets the name and email
 * from SessionStore.modelUserDetails and loads the profile picture with Glide.
 * SectionsPagerAdapter and onCreate both read the static
 * UjjivanDashboardActivity.isManagerEvaluationAccess, so the page count and tab count agree as
 * long as that flag does not change.
 */
package com.zennenor.eshiksha.view;

import com.bumptech.glide.load.model.LazyHeaders;

import android.os.Bundle;
import android.view.WindowManager;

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
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentBulkManagerEvaluation;
import com.zennenor.eshiksha.view.fragment.FragmentMySupervisor;
import com.zennenor.eshiksha.view.fragment.FragmentMyTeam;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.model.GlideUrl;
import androidx.appcompat.app.ActionBar;

public class MyTeamActivity extends ActivityBase {
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    /**
     * Created anew on each getProfileDetails call.
     */
    public APIInterface userBaseAPIService;
    /**
     * Token type, a space and the access token; used for the user-details call and as the
     * Authorization header of the picture request.
     */
    private String access_token;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userProfileImage)
    CircleImageView userProfileImage;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.userEmail)
    AppCompatTextView userEmail;
    @BindView(R.id.userMobile)
    AppCompatTextView userMobile;

    /**
     * Holds the last user-details response; only its mobile number is shown.
     */
    private ModelProfile modelProfile;

    /**
     * Sends the user-details request asynchronously. On a non-null body, the mobile number is
     * decrypted with DataSecurity and shown. A failure, or an exception in the response handler,
     * leaves the field as it was.
     */
    public void getProfileDetails() {
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            // Rebuilt here as well as in onCreate; if this throws, the exception is caught and the
            // request goes out with the token already held in the field.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

        userBaseAPIService.getUserDetails(access_token).enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    if (response.body() != null) {
                        modelProfile = response.body();
                        userMobile.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A null action bar throws inside this try and is ignored, leaving the toolbar without an
        // up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }

        // All header steps share one try. An exception in any of them, such as a null
        // SessionStore.modelUserDetails, skips the rest, including the picture load, while the
        // tabs below are still set up.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            // Returns before the profile arrives; the mobile number is set later, from the
            // callback.
            getProfileDetails();
            userName.setText(SessionStore.modelUserDetails.getUserName());
            userEmail.setText(DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getEmailId()));

            String constantMaleAvatarApi = UjjivanDashboardActivity.MaleAvatar[new Random().nextInt(
                    UjjivanDashboardActivity.MaleAvatar.length)];

            String constantFemaleAvatarApi = UjjivanDashboardActivity.FemaleAvatar[new Random().nextInt(
                    UjjivanDashboardActivity.FemaleAvatar.length)];

            RequestOptions options = new RequestOptions();

            // Picks the placeholder and error image. A gender equal to "Male" in any case, or a
            // null, empty or literal "null" gender, uses the male avatar; any other value uses the
            // female one.
            if (SessionStore.modelUserDetails.getGender() != null && !SessionStore.modelUserDetails.getGender().isEmpty()
                    && !SessionStore.modelUserDetails.getGender().equals("null")) {

                if (SessionStore.modelUserDetails.getGender().equalsIgnoreCase("Male")) {
                    constantMaleAvatarApi = ServiceClass.BASE_URL;
                    options = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
                } else {
                    constantFemaleAvatarApi = ServiceClass.BASE_URL;
                    options = options.error(R.mipmap.female_avatar).placeholder(R.mipmap.female_avatar);
                }
            } else {
                constantMaleAvatarApi = ServiceClass.BASE_URL;
                options = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
            }

            // The picture endpoint is fetched with the token as the Authorization header. If that
            // fails, Glide loads SessionStore.Avatar_Url instead. The options set above supply the
            // placeholder.
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                    .error(Glide.with(this).load(SessionStore.Avatar_Url))
                    .into(userProfileImage);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
        // Create the adapter that will return a fragment for each tab of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The two listeners keep the pager and tabs in step both ways: swiping selects the
        // matching tab, and tapping a tab moves the pager.
        TabLayout.TabLayoutOnPageChangeListener mTabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        mViewPager.addOnPageChangeListener(mTabLayoutOnPageChangeListener);

        TabLayout.ViewPagerOnTabSelectedListener mViewPagerOnTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewPager);
        tabLayout.addOnTabSelectedListener(mViewPagerOnTabSelectedListener);

        // Without access the adapter has two pages, so the third tab is removed to match; the
        // layout's TabLayout needs a tab at index 2 or this call fails.
        if (!UjjivanDashboardActivity.isManagerEvaluationAccess) {
            tabLayout.removeTabAt(2);
        }
    }

    /**
     * Creates page fragments by position; FragmentPagerAdapter calls getItem only when it does not
     * yet hold a fragment for that position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Default for any position not matched below. With access, positions 0, 1 and 2 give
            // team, supervisor and bulk evaluation; without it, only 0 and 1 are mapped.
            Fragment fragment = new FragmentMyTeam();
            if (!UjjivanDashboardActivity.isManagerEvaluationAccess) {
                if (position == 0) {
                    fragment = new FragmentMyTeam();
                } else if (position == 1) {
                    fragment = new FragmentMySupervisor();
                }
            } else {
                if (position == 0) {
                    fragment = new FragmentMyTeam();
                } else if (position == 1) {
                    fragment = new FragmentMySupervisor();
                } else if (position == 2) {
                    fragment = new FragmentBulkManagerEvaluation();
                }
            }


            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the tabs left after onCreate: 2 without access, 3 with it.
            if (!UjjivanDashboardActivity.isManagerEvaluationAccess) {
                return 2;
            }

            return 3;
        }
    }
}
