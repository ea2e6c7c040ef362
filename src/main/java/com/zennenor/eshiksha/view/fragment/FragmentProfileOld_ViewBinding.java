/*
 * Connects each annotated view field of FragmentProfileOld to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. The constructor looks up each of the
 * seventeen views by id and type. unbind sets the same seventeen fields to null and allows only
 * one call.
 */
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
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileOld_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; setting it to null is what marks the bindings as
     * cleared.
     */
    private FragmentProfileOld target;

    /**
     * findRequiredViewAsType fails when the id is absent from source or the view has another type,
     * and its error message uses the field description passed in, such as "field 'mUserName'".
     */
    public FragmentProfileOld_ViewBinding(FragmentProfileOld target, View source) {
        this.target = target;

        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mProfileImage'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
        target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatEditText.class);
        target.mEmployeeCode = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
        target.mUserRole = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
        target.mLayoutAdditional = Utils.findRequiredViewAsType(source, R.id.layoutAdditional, "field 'mLayoutAdditional'", ScrollView.class);
        target.mLayoutBasic = Utils.findRequiredViewAsType(source, R.id.layoutBasic, "field 'mLayoutBasic'", ScrollView.class);
        target.mBasicInfoLayout = Utils.findRequiredViewAsType(source, R.id.basicInfoLayout, "field 'mBasicInfoLayout'", RelativeLayout.class);
        target.mAdditionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.additionalInfoLayout, "field 'mAdditionalInfoLayout'", RelativeLayout.class);
        target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
        target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
        target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
        target.mSpinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'mSpinnerLanguage'", AppCompatSpinner.class);
        target.mQRCodeIcon = Utils.findRequiredViewAsType(source, R.id.qrCodeIcon, "field 'mQRCodeIcon'", RelativeLayout.class);
    }

    /**
     * Reads target into a local and nulls the stored reference before clearing the fields, so a
     * second call finds null and throws IllegalStateException. Afterward, any code in the fragment
     * that reads these view fields gets null.
     */
    public void unbind() {
        FragmentProfileOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
