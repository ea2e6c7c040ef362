/*
 * Connects a FragmentProfile's widget fields to the views in its inflated layout, and later clears
 * them. The constructor looks up each id under the given root view with
 * Utils.findRequiredViewAsType and assigns the typed view to the matching field. That call checks
 * both that the view exists and that it has the expected class. unbind nulls every field it set.
 * The binder keeps the fragment only until unbind, and unbind works once.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentProfile_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, and that null is the sign that the
     * bindings are already cleared.
     */
    private FragmentProfile target;

    /**
     * source must be the root that holds every id below. If a lookup finds no view, or a view of
     * another class, it throws with the quoted field name in its message, so the layout and these
     * fields must change together.
     */
    public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
        this.target = target;

        target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatTextView.class);
        // mEmployeeCode is filled from the view with id userID. The field name and layout id
        // differ here, so renaming either one means keeping this pairing by hand.
        target.mEmployeeCode = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
        target.mEmailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'mEmailId'", AppCompatTextView.class);
        target.mUserRole = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
        target.rewardPointsText = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'rewardPointsText'", AppCompatTextView.class);
        target.lastLoginText = Utils.findRequiredViewAsType(source, R.id.lastLoginText, "field 'lastLoginText'", AppCompatTextView.class);
        target.businessCountry = Utils.findRequiredViewAsType(source, R.id.businessCountry, "field 'businessCountry'", AppCompatTextView.class);
        target.supervisorEmail = Utils.findRequiredViewAsType(source, R.id.supervisorEmail, "field 'supervisorEmail'", AppCompatTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
        target.layoutBasic = Utils.findRequiredViewAsType(source, R.id.layoutBasic, "field 'layoutBasic'", ScrollView.class);
        target.layoutAdditional = Utils.findRequiredViewAsType(source, R.id.layoutAdditional, "field 'layoutAdditional'", ScrollView.class);
        target.showBasicInfo = Utils.findRequiredViewAsType(source, R.id.showBasicInfo, "field 'showBasicInfo'", AppCompatTextView.class);
        target.showAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.showAdditionalInfo, "field 'showAdditionalInfo'", AppCompatTextView.class);
        target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", androidx.appcompat.widget.AppCompatSpinner.class);
        target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", androidx.appcompat.widget.AppCompatSpinner.class);
        target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the clearing starts, so a second unbind
        // finds null and throws instead of running twice.
        FragmentProfile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected once the fragment's view is
        // destroyed, even if the fragment object itself lives on.
        target.mMobileNumber = null;
        target.mEmployeeCode = null;
        target.mEmailId = null;
        target.mUserRole = null;
        target.rewardPointsText = null;
        target.lastLoginText = null;
        target.businessCountry = null;
        target.supervisorEmail = null;
        target.mProgressBar = null;
        target.mNoData = null;
        target.layoutBasic = null;
        target.layoutAdditional = null;
        target.showBasicInfo = null;
        target.showAdditionalInfo = null;
        target.mSpinnerCurrency = null;
        target.mSpinnerTimeZone = null;
        target.mRecyclerProfileField = null;
    }
}
