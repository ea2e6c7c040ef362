/*
 * Hosts the profab screens in one frame, starting with FragmentProfab, and goes back by checking
 * which fragment currently fills that frame. The toolbar arrow calls onBackPressTriggerred. From
 * FragmentProfab that finishes the activity, and from the groups or subgroup fragment it swaps in
 * a fresh FragmentProfab. The system back key is not handled here but handed to the listener last
 * passed to registerOnBackPressListener, so a listener must be registered before that key is
 * pressed. Fragments can change the toolbar text through setToolbarTitle.
 */
package com.zennenor.eshiksha.profab;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.ActivityBase;

public class ActivityProfab extends ActivityBase {
    Toolbar toolbar;
    AppCompatImageView imageViewBack;
    AppCompatTextView textToolbarTitle;

    OnBackPressedListener onBackPressedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profab);

        // When the static switch is on, FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbarProfab);
        textToolbarTitle = (AppCompatTextView) findViewById(R.id.textProfabTitle);
        imageViewBack = (AppCompatImageView) findViewById(R.id.imgProfabBack);
        launchProfabCaregoryFragment();

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressTriggerred(ActivityProfab.this);

            }
        });

    }

    /**
     * Replaces whatever occupies the frame without adding to the back stack, so popping the stack
     * does not remove this first screen.
     */
    private void launchProfabCaregoryFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FragmentProfab fragmentProfab = new FragmentProfab();
        fragmentTransaction.replace(R.id.content_profab_frame, fragmentProfab);
        fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
        fragmentTransaction.commit();
    }

    public void setToolbarTitle(String title) {
        textToolbarTitle.setText(title);

    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void registerOnBackPressListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }
    /**
     * Example: with FragmentProfabGroups in the frame, the arrow swaps in a new FragmentProfab,
     * and pressing it again then finishes the activity. Any other fragment, or an empty frame,
     * leaves the screen unchanged.
     */
    public void onBackPressTriggerred(Context context){

        Fragment fragment=getFragmentManager().findFragmentById(R.id.content_profab_frame);
        if(fragment instanceof FragmentProfab){
            finish();
        }else if(fragment instanceof FragmentProfabGroups){
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            FragmentProfab fragmentProfab = new FragmentProfab();
            fragmentTransaction.replace(R.id.content_profab_frame, fragmentProfab);
            fragmentTransaction.setCustomAnimations(R.animator.trans_right_in, R.animator.trans_right_out);
            fragmentTransaction.commit();
        }else if(fragment instanceof FragmentProfabSubGroup){
            // The empty bundle gives the new FragmentProfab non-null arguments that hold no
            // values.
            Bundle bundle = new Bundle();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            FragmentProfab mFragment = new FragmentProfab();
            mFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_profab_frame, mFragment);
            fragmentTransaction.setCustomAnimations(R.animator.trans_right_in, R.animator.trans_right_out);
            fragmentTransaction.commit();
        }
    }

    /**
     * super is not called, so the activity never finishes on its own here. The registered listener
     * decides, and with none registered this raises a NullPointerException.
     */
    @Override
    public void onBackPressed() {
        onBackPressedListener.onBackPressed();
    }

    public interface OnBackPressedListener {
        void onBackPressed();

        void onToolbarBackPressed();
    }
}
