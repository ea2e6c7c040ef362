/*
 * Shows the signed-in user's basic profile on cards: name, role, email and mobile number.
 * onCreateView inflates and binds the layout, then takes the profile object held by the hosting
 * TeamUserActivity. It then calls setUpView, which fills the cards from that profile and the
 * "UserRole" argument. Email and mobile are stored encrypted, so they are passed through
 * DataSecurity before display. A card with no value is turned gray.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.view.TeamUserActivity;

public class FragmentBasicInformation extends Fragment {

    @BindView(R.id.userID)
    AppCompatTextView mUserID;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.cardUserID)
    CardView mCardUserID;
    @BindView(R.id.userName)
    AppCompatTextView mUserName;
    @BindView(R.id.cardUserName)
    CardView mCardUserName;
    @BindView(R.id.userEmail)
    AppCompatTextView mUserEmail;
    @BindView(R.id.cardEmail)
    CardView mCardEmail;
    @BindView(R.id.mobileNumber)
    AppCompatTextView mMobileNumber;
    @BindView(R.id.cardNumber)
    CardView mCardNumber;

    View rootView;

    private String UserRole="";
    private ModelProfile modelProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        ButterKnife.bind(this, rootView);

        // The cast requires the fragment to be hosted by TeamUserActivity, and the profile is
        // shared with that activity rather than copied into the fragment.
        modelProfile = ((TeamUserActivity)getActivity()).modelProfile;

        setUpView();
        return rootView;
    }

    private void setUpView()
    {
        try{
            // If no arguments were set, this throws, and the catch below skips the email and
            // mobile steps, so UserRole stays "".
            UserRole = getArguments().getString("UserRole");
            // A null or zero-length email grays the card and leaves its text as in the layout. Any
            // other value whitens the card and shows the decrypted text.
            if(modelProfile.getEmailId()!=null) {
                if (modelProfile.getEmailId().length() == 0) {
                    mCardEmail.setCardBackgroundColor(Color.GRAY);
                } else {
                    mCardEmail.setCardBackgroundColor(Color.WHITE);
                    mUserEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));
                }
            }else {
                mCardEmail.setCardBackgroundColor(Color.GRAY);
            }

            if(modelProfile.getMobileNumber()!=null) {
                if (modelProfile.getMobileNumber().length() == 0) {
                    mCardNumber.setCardBackgroundColor(Color.GRAY);
                } else {
                    mCardNumber.setCardBackgroundColor(Color.WHITE);
                    mMobileNumber.setText(DataSecurity.DecryptServerResponce(modelProfile.getMobileNumber()));
                }
            }else {
                mCardNumber.setCardBackgroundColor(Color.GRAY);
            }}catch (Exception e){}

        // This line is outside the try, so the profile must already be set on the activity before
        // this fragment's view is created.
        mUserName.setText(modelProfile.getUserName());
        // The user-ID view shows the role string from the arguments.
        mUserID.setText(UserRole);

        mProgressBar.setVisibility(View.GONE);
    }
}
