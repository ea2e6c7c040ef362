/*
 * Dialog that, when created, inflates its layout, wires the close control, and asks the user
 * service for the job roles with open positions. The Retrofit call runs asynchronously. Its
 * callback switches between the list and the "no positions" text, so only one of them is visible.
 * The authorization header is built from the login held in SessionStore, so a login must have
 * completed before this dialog is shown.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterViewPosition;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the job roles with their number of open positions (career path, "view positions").
 */
public class CareerViewPositionDialog extends Dialog {
    /**
     * Kept because the layout manager and adapter are built later, inside the callback, where only
     * this reference is at hand.
     */
    private Context context;
    private LinearLayout layoutCloseDialog;
    private RecyclerView positionList;
    private TextView txtNoPosition;

    public CareerViewPositionDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run after onCreate has found the views, because both callbacks write to txtNoPosition
     * and positionList.
     */
    private void getPositions() {
        APIInterface userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Type and token are joined by one space; for example, type "Bearer" and token "abc" give
        // "Bearer abc".
        String access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        userApiService.getUserPositions(access_token).enqueue(new Callback<List<ModelUserJobRoles>>() {
            @Override
            public void onResponse(Call<List<ModelUserJobRoles>> call, Response<List<ModelUserJobRoles>> response) {
                // Only a 200 with a non-null, non-empty list shows the list. Any other code, a
                // null body or an empty list falls through to the "no positions" text.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    txtNoPosition.setVisibility(View.GONE);
                    positionList.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are set on each successful response;
                    // nothing keeps the list between calls.
                    positionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    positionList.setAdapter(new AdapterViewPosition(context, response.body()));
                } else {
                    txtNoPosition.setVisibility(View.VISIBLE);
                    positionList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelUserJobRoles>> call, Throwable t) {
                // A network or parsing failure shows the same empty state as an empty list, so the
                // user cannot tell the two apart.
                txtNoPosition.setVisibility(View.VISIBLE);
                positionList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.career_view_position_dialog);
        layoutCloseDialog = findViewById(R.id.btnClosePositionDialog);
        positionList = findViewById(R.id.view_position_list);
        txtNoPosition = findViewById(R.id.txtnoposition);
        layoutCloseDialog.setOnClickListener(view -> dismiss());
        // Runs on every creation of the dialog; no result is cached.
        getPositions();
    }
}
