/*
 * Shows a bottom sheet with two options for career planning: one opens a dialog for adding a dream
 * role, the other opens a dialog for viewing positions. Either tap shows its full-screen dialog
 * and then closes the sheet. The role list and callback come only through the two-argument
 * constructor and are handed on to the add dialog. When that dialog reports a received dream role,
 * the sheet calls the caller's listener, if one was given. onCreate also builds an authorization
 * string and an API client from the session.
 */
package com.zennenor.eshiksha.view.fragment;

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

    @BindView(R.id.layout_bottomsheet)
    LinearLayout bootomSheet;
    @BindView(R.id.add_dream_role)
    AppCompatTextView textAddDreamRole;
    @BindView(R.id.view_position)
    AppCompatTextView textViewPosition;
    @BindView(R.id.layout_language)
    LinearLayout linearLayout;

    View rootView;
    /**
     * Null when the no-argument constructor is used, and in that case it is passed as null to the
     * add-role dialog.
     */
    private List<ModelUserJobRoles> modelUserJobRolesList;
    private AddDreamRolePositionDialog addDreamRolePositionDialog;
    private CareerViewPositionDialog viewPositionDialog;
    /**
     * Optional; each call to it is guarded by a null check.
     */
    private SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener;

    String access_token;
    private APIInterface courseBaseAPIService;

    /**
     * Used when the system recreates the fragment; the list and listener stay null, and onCreate
     * then closes the sheet.
     */
    public CareerAdvancementBottomSheet() {
    }

    public CareerAdvancementBottomSheet(List<ModelUserJobRoles> modelUserJobRolesList, SetOnPassDreamRoleToModuleListener listener) {
        this.modelUserJobRolesList = modelUserJobRolesList;
        onPassDreamRoleToModuleListener = listener;
    }

    /**
     * The bound fields are null until ButterKnife.bind has run, so this must be called after
     * binding.
     */
    private void setClickListeners() {
        textAddDreamRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDreamRolePositionDialog = new AddDreamRolePositionDialog(getContext(), modelUserJobRolesList, new AddDreamRolePositionDialog.SetOnDreamRoleReceivedListener() {
                    @Override
                    public void onOnDreamRoleReceivedListener() {
                        // Because the sheet is dismissed right after the dialog is shown, this
                        // callback can run after the sheet has already closed; it only needs the
                        // listener reference it still holds.
                        if (onPassDreamRoleToModuleListener != null)
                            onPassDreamRoleToModuleListener.OnPassDreamRoleToModuleListener();
                    }
                });
                // The window is sized to fill the screen with a clear background before show, so
                // the dialog's own layout defines its visible shape.
                addDreamRolePositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addDreamRolePositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addDreamRolePositionDialog.show();
                // Dismissing after show leaves only the new dialog on screen; the dialog was built
                // with the host's context, not the sheet's view.
                dismiss();
            }
        });

        textViewPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPositionDialog = new CareerViewPositionDialog(getContext());
                viewPositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                viewPositionDialog.show();
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The list and listener are not kept when the sheet is recreated, so it is closed.
            dismiss();
        }

        try {
            // The header value is the token type, a space and the token; for example, type "T" and
            // token "abc" give "T abc". If the session has no login response, the exception is
            // caught, and both this field and the API client stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view, and the framework attaches
        // it to the container.
        rootView = inflater.inflate(R.layout.carrer_advancement_more_options, container, false);
        // Binding must happen before setClickListeners, which uses the bound text views.
        ButterKnife.bind(this, rootView);
        setClickListeners();

        return rootView;
    }

    /**
     * Lets the caller react after a dream role has been added through the dialog.
     */
    public interface SetOnPassDreamRoleToModuleListener {
        public void OnPassDreamRoleToModuleListener();
    }
}
