/*
 * Shows the profile menu: cards that each open a profile sub-screen, and a QR icon that opens a
 * dialog for the current profile. onCreateView binds the views, reads the user role from
 * SessionStore, registers this fragment as click listener for every card, takes the profile from
 * the host ActivityMyProfile and sets the action bar title. onClick then puts the chosen screen
 * into the profile container and adds it to the back stack.
 */
package com.zennenor.eshiksha.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.QRCodeDialog;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;

public class FragmentMyProfile extends Fragment implements View.OnClickListener {
    View rootView;
    private ModelProfile modelProfile;
    @BindView(R.id.profileQrCode)
    RelativeLayout mQRCodeIcon;
    @BindView(R.id.cardAccountInformation)
    CardView cardAccountInformation;
    @BindView(R.id.cardChangePassword)
    CardView cardChangePassword;
    @BindView(R.id.cardJobResponsibilities)
    CardView cardJobResponsibilities;
    @BindView(R.id.cardJobGuide)
    CardView cardJobGuide;
    @BindView(R.id.cardKeyResultArea)
    CardView cardKeyResultArea;
    @BindView(R.id.rewardpoints)
    CardView cardrewardpoints;

    /**
     * Stays empty until onCreateView reads the session's role, and stays empty if that step
     * throws.
     */
    private String userRole = "";

    public FragmentMyProfile() {

    }

    /**
     * Maps the clicked card's id to a new fragment and a back-stack name, replaces the contents of
     * R.id.profileFragment with it, and commits. Every click creates a new fragment instance. An
     * id with no case reopens this menu under the name PROFILE.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment;
        // The fragment must be attached, because the transaction comes from the activity's
        // fragment manager.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.cardAccountInformation:
                fragment = new FragmentProfile();
                fragmentTransaction.addToBackStack("PROFILE_ACCOUNT_INFO");
                break;
            case R.id.cardChangePassword:
                fragment = new FragmentChangePassword();
                fragmentTransaction.addToBackStack("PROFILE_CHANGE_PASS");
                break;
            case R.id.cardJobResponsibilities:
                fragment = new FragmentJobResponsibilities();
                fragmentTransaction.addToBackStack("PROFILE_JOB_RESPONSIBILITIES");
                break;
            case R.id.cardJobGuide:
                fragment = new FragmentJobAid();
                fragmentTransaction.addToBackStack("PROFILE_JOB_AID");
                break;
            case R.id.cardKeyResultArea:
                fragment = new FragmentKeyResultAreas();
                fragmentTransaction.addToBackStack("PROFILE_KEY_RESULT");
                break;
            case R.id.rewardpoints:
                fragment = new FragmentRewardPoints();
                fragmentTransaction.addToBackStack("REWARD_POINTS");
                break;
            default:
                fragment = new FragmentMyProfile();
                fragmentTransaction.addToBackStack("PROFILE");
                break;
        }
        fragmentTransaction.replace(R.id.profileFragment, fragment);
        fragmentTransaction.setCustomAnimations(R.anim.tran_right_in, R.anim.tran_right_out);
        // commit schedules the transaction instead of running it at once.
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_new, container, false);
        ButterKnife.bind(this, rootView);
        try {
            // A null SessionStore.modelUserDetails or a decoding failure is caught here and leaves
            // userRole empty.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // The reward-points card starts hidden, but its listener is still set below, so its case
        // in onClick runs once the card is shown.
        cardrewardpoints.setVisibility(View.GONE);
        cardAccountInformation.setOnClickListener(this);
        cardChangePassword.setOnClickListener(this);
        cardJobResponsibilities.setOnClickListener(this);
        cardJobGuide.setOnClickListener(this);
        cardKeyResultArea.setOnClickListener(this);
        cardrewardpoints.setOnClickListener(this);
        // The host must be an ActivityMyProfile; the profile read here is the one the QR dialog
        // receives.
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.profile));

        // Each tap builds a new QRCodeDialog, stretches its window to match the parent both ways,
        // gives it a transparent background and shows it.
        mQRCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new QRCodeDialog(getActivity(), modelProfile);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        return rootView;
    }
}
