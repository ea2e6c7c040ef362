/*
 * Shows the basic-info tab of the profile: user role, mobile number, user id and email from the
 * host's profile, plus a language spinner. onCreateView binds the views, reads the profile from
 * ActivityMyProfile and calls setUserView. The mobile number and email pass through
 * DataSecurity.DecryptServerResponce before they are shown; the role and id are shown as their
 * String.valueOf text.
 */
package com.zennenor.eshiksha.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.view.ActivityMyProfile;

import java.util.ArrayList;

public class FragmentMyBasicInfo extends Fragment {


    @BindView(R.id.mobileNumber)
    AppCompatEditText mMobileNumber;
    @BindView(R.id.userID)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.emailId)
    AppCompatTextView mEmailId;
    @BindView(R.id.userRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.spinnerLanguage)
    AppCompatSpinner mSpinnerLanguage;


    View rootView;
    private ModelProfile modelProfile;

    public FragmentMyBasicInfo() {
    }

    /**
     * If any setText step throws, the fields after it keep their layout text. The language spinner
     * is filled outside the try, so it gets its adapter even then.
     */
    private void setUserView() {
        try {
            mUserRole.setText(String.valueOf(modelProfile.getUserRole()));
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            mEmployeeCode.setText(String.valueOf(modelProfile.getUserId()));
            mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // English is the only choice offered.
        ArrayList<String> languageList = new ArrayList<>();
        languageList.add("English");
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, languageList);
        mSpinnerLanguage.setAdapter(languageAdapter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_basic_info, container, false);
        ButterKnife.bind(this, rootView);
        // The host must be an ActivityMyProfile, and the profile must be read before setUserView
        // uses it.
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        setUserView();
        return rootView;
    }
}
