/*
 * Bottom sheet offering two career actions: adding a dream role and viewing positions.
 * onCreateView inflates the layout, binds the annotated views with ButterKnife and attaches the
 * click handlers. Each handler builds a full-screen dialog with a transparent background, shows
 * it, and then dismisses the sheet. When a role is added, the host's
 * SetOnPassDreamRoleToModuleListener is notified through AddDreamRolePositionDialog's callback.
 */
package com.zennenor.eshiksha.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.AddDreamRolePositionDialog;
import com.zennenor.eshiksha.dialog.CareerViewPositionDialog;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class CareerAdvancementBottomSheet extends BottomSheetDialogFragment {
    View rootView;
    @BindView(R.id.layout_bottomsheet)
    LinearLayout bootomSheet;
    @BindView(R.id.layout_language)
    LinearLayout linearLayout;
    @BindView(R.id.add_dream_role)
    AppCompatTextView textAddDreamRole;
    @BindView(R.id.view_position)
    AppCompatTextView textViewPosition;
    /**
     * Set only by the two-argument constructor; after a framework recreation both the list and the
     * listener are null.
     */
    private List<ModelUserJobRoles> modelUserJobRolesList;
    private AddDreamRolePositionDialog addDreamRolePositionDialog;
    private CareerViewPositionDialog viewPositionDialog;
    String access_token;
    private APIInterface courseBaseAPIService;
    private SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener;

    /**
     * Leaves the role list and listener null, which is why the callback below checks the listener
     * before calling it.
     */
    public CareerAdvancementBottomSheet() {
    }

    /**
     * Takes the role list and listener; the empty constructor above lets the framework recreate
     * this fragment after a process restart.
     */
    public CareerAdvancementBottomSheet(List<ModelUserJobRoles> modelUserJobRolesList, SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener) {
        // The list is handed unchanged to AddDreamRolePositionDialog when the add action is
        // tapped.
        this.modelUserJobRolesList = modelUserJobRolesList;
        this.onPassDreamRoleToModuleListener = onPassDreamRoleToModuleListener;
    }

    private void setClickListeners() {
        textAddDreamRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, using the fragment's context and the role
                // list given at construction.
                addDreamRolePositionDialog = new AddDreamRolePositionDialog(getContext(), modelUserJobRolesList, new AddDreamRolePositionDialog.SetOnDreamRoleReceivedListener() {
                    @Override
                    public void onOnDreamRoleReceivedListener() {
                        // Forwards the dialog's "role received" event to the host only when a
                        // listener was supplied.
                        if (onPassDreamRoleToModuleListener != null) {
                            onPassDreamRoleToModuleListener.OnPassDreamRoleToModuleListener();
                        }
                    }
                });

                // Layout size and background are set on the window before show, so the dialog
                // opens full screen with no visible frame.
                addDreamRolePositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addDreamRolePositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addDreamRolePositionDialog.show();
                // The sheet is dismissed after the dialog is shown, so only the dialog stays on
                // screen.
                CareerAdvancementBottomSheet.this.dismiss();
            }
        });

        textViewPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view-position dialog needs only the context and gets the same full-screen,
                // transparent setup as the dream-role dialog.
                viewPositionDialog    = new CareerViewPositionDialog(getContext());
                viewPositionDialog    .getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewPositionDialog    .getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                viewPositionDialog    .show();
                CareerAdvancementBottomSheet.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Builds the "<token_type> <access_token>" header and API client; a missing session
            // throws into the empty catch, leaving both fields null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
//Ignored
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carrer_advancement_more_options, container, false);
        ButterKnife.bind(this, rootView);
        // Listeners are attached after binding because the text views are null until
        // ButterKnife.bind has run.
        setClickListeners();
        return rootView;
    }
    /**
     * Implemented by the host to hear that a dream role was added through the dialog.
     */
    public interface SetOnPassDreamRoleToModuleListener {
        void OnPassDreamRoleToModuleListener();
    }
}
