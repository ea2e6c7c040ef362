/*
 * Lists reward entries by date and earned points, each with a details button that opens a
 * RewardPointsdetailsDialog for that entry. CommonFunctions formats the dates twice: getRewardDate
 * for the row's label and getDateYear for the value handed to the dialog. A new dialog is built on
 * every button tap.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.RewardPointsdetailsDialog;
import com.zennenor.eshiksha.model.ModelRewardList;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.ArrayList;

public class AdapterRewardList extends RecyclerView.Adapter<AdapterRewardList.DataHold> {
    /**
     * Overwritten on every bind, so after a scroll it holds the entry bound last, not the one for
     * a given row.
     */
    private ModelRewardList modelReward;
    private ArrayList<ModelRewardList> rewardListArrayList;
    private RewardPointsdetailsDialog viewPositionDialog;
    private Context context;

    public class DataHold extends RecyclerView.ViewHolder {
        AppCompatTextView txtDate, txtearnedpoints;
        AppCompatButton buttondetails;

        public DataHold(View view) {
            super(view);
            txtDate = view.findViewById(R.id.dateText);
            txtearnedpoints = view.findViewById(R.id.earnedPointText);
            buttondetails = view.findViewById(R.id.details);
        }
    }

    @NonNull
    @Override
    public DataHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward_list, parent, false);
        return new DataHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRewardList.DataHold holder, int position) {

        modelReward = rewardListArrayList.get(position);

        String date = CommonFunctions.getRewardDate(modelReward.getRewardDate());
        holder.txtDate.setText(date);

        holder.txtearnedpoints.setText(String.valueOf(modelReward.getEarnedPoint()));

        // Captured in a final local, so each row's click handler keeps its own date even though
        // modelReward changes with the next bind.
        final String rewardDatenew = CommonFunctions.getDateYear(modelReward.getRewardDate());


        // Each bind replaces the old listener, so a recycled holder opens the dialog for the entry
        // it now shows.
        holder.buttondetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPositionDialog = new RewardPointsdetailsDialog(context, rewardDatenew);
                // The window is made full-screen with a transparent background before show, so the
                // dialog's own layout draws the visible frame.
                viewPositionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                viewPositionDialog.show();            }
        });

    }



    public AdapterRewardList(Context context, ArrayList<ModelRewardList> rewardListArrayList) {
        this.context = context;
        this.rewardListArrayList = rewardListArrayList;
    }

    @Override
    public int getItemCount() {
        return rewardListArrayList.size();
    }


}
