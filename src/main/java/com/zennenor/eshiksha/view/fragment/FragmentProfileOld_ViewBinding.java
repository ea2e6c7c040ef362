package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds each annotated field of FragmentProfileOld to its view by resource id. The string passed
 * with each lookup names the field for error messages when a view is missing or of the wrong type.
 */
public class FragmentProfileOld_ViewBinding implements Unbinder {
    private FragmentProfileOld target;

    /**
     * Every field is assigned at construction, so all bound views exist before onCreateView sets
     * any listener.
     */
    public FragmentProfileOld_ViewBinding(FragmentProfileOld target, View source) {
        this.target = target;

        target.mProfileImage = c_2.c(source, R.id.profileImage, "field 'mProfileImage'", CircleImageView.class);
        target.mUserName = c_2.c(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
        target.mMobileNumber = c_2.c(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatEditText.class);
        target.mEmployeeCode = c_2.c(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
        target.mUserRole = c_2.c(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
        target.mLayoutAdditional = c_2.c(source, R.id.layoutAdditional, "field 'mLayoutAdditional'", ScrollView.class);
        target.mLayoutBasic = c_2.c(source, R.id.layoutBasic, "field 'mLayoutBasic'", ScrollView.class);
        target.mBasicInfoLayout = c_2.c(source, R.id.basicInfoLayout, "field 'mBasicInfoLayout'", RelativeLayout.class);
        target.mAdditionalInfoLayout = c_2.c(source, R.id.additionalInfoLayout, "field 'mAdditionalInfoLayout'", RelativeLayout.class);
        target.mRecyclerProfileField = c_2.c(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
        target.mProgressBar = c_2.c(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoInternet = c_2.c(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
        target.mNoData = c_2.c(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
        target.mSpinnerCurrency = c_2.c(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
        target.mSpinnerTimeZone = c_2.c(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
        target.mSpinnerLanguage = c_2.c(source, R.id.spinnerLanguage, "field 'mSpinnerLanguage'", AppCompatSpinner.class);
        target.mQRCodeIcon = c_2.c(source, R.id.qrCodeIcon, "field 'mQRCodeIcon'", RelativeLayout.class);
    }

    /**
     * Unbinding works only once. A second call throws IllegalStateException, because the target
     * reference is cleared first.
     */
    public void unbind() {
        FragmentProfileOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is set to null after unbinding, so any callback that arrives later and
        // touches a view will throw.
        target.mProfileImage = null;
        target.mUserName = null;
        target.mMobileNumber = null;
        target.mEmployeeCode = null;
        target.mUserRole = null;
        target.mLayoutAdditional = null;
        target.mLayoutBasic = null;
        target.mBasicInfoLayout = null;
        target.mAdditionalInfoLayout = null;
        target.mRecyclerProfileField = null;
        target.mProgressBar = null;
        target.mNoInternet = null;
        target.mNoData = null;
        target.mSpinnerCurrency = null;
        target.mSpinnerTimeZone = null;
        target.mSpinnerLanguage = null;
        target.mQRCodeIcon = null;
    }
}
