/*
 * Copies the basic-information fragment's view references out of its inflated layout and clears
 * them again on unbind. It binds every field, including the user-ID and user-name cards, whose
 * colours setUpView does not change. ButterKnife fails the bind if any id is missing from the
 * layout or has another type.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentBasicInformation_ViewBinding implements Unbinder {
    private FragmentBasicInformation target;

    /**
     * Must run after the layout is inflated, because every lookup searches the source view's
     * subtree.
     */
    public FragmentBasicInformation_ViewBinding(FragmentBasicInformation target, View source) {
        this.target = target;

        target.mUserID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mUserID'", AppCompatTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mCardUserID = Utils.findRequiredViewAsType(source, R.id.cardUserID, "field 'mCardUserID'", CardView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
        target.mCardUserName = Utils.findRequiredViewAsType(source, R.id.cardUserName, "field 'mCardUserName'", CardView.class);
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mUserEmail'", AppCompatTextView.class);
        target.mCardEmail = Utils.findRequiredViewAsType(source, R.id.cardEmail, "field 'mCardEmail'", CardView.class);
        target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatTextView.class);
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'mCardNumber'", CardView.class);
    }

    @Override
    public void unbind() {
        FragmentBasicInformation target = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment holds no views after its view is destroyed.
        target.mUserID = null;
        target.mProgressBar = null;
        target.mCardUserID = null;
        target.mUserName = null;
        target.mCardUserName = null;
        target.mUserEmail = null;
        target.mCardEmail = null;
        target.mMobileNumber = null;
        target.mCardNumber = null;
    }
}
