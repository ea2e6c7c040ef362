/*
 * Shows one row per ModelLCPList entry with its reward date and earned points. A details icon on
 * each row opens a full-screen RewardPointsdetailsDialog for that entry. The dialog gets the
 * reward date after CommonFunctions.getLCPRewardDate converts it, while the row shows the raw
 * value. No click listener is exposed to the host; the adapter opens the dialog itself with the
 * context it was given.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.RewardPointsdetailsDialog;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelLCP;
import com.zennenor.eshiksha.model.ModelLCPList;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.util.List;

public class AdapterLCPList extends RecyclerView.Adapter<AdapterLCPList.MyViewHolder> {

    private List<ModelLCPList> lcpList;
    private List<ModelLCP> lcpRules;
    /**
     * Serves as the dialog's context and as the source of its title string, so it needs to be an
     * Activity context for Dialog.show to get a window token.
     */
    private Context mContext;
    boolean isViewRules = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView earnedpoints, date;

        AppCompatImageView detailsImage;

        public MyViewHolder(View view) {
            super(view);
            earnedpoints = (AppCompatTextView) view.findViewById(R.id.earnedPointText);
            date = view.findViewById(R.id.lcpDate);
            detailsImage = view.findViewById(R.id.detailsImg);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLCPList modelLCPList = lcpList.get(position);

        holder.date.setText(modelLCPList.getRewardDate());
        // String.valueOf turns the points into text; passing an int straight to setText would be
        // read as a string resource id.
        holder.earnedpoints.setText(String.valueOf(modelLCPList.getEarnedPoint()));

        // Visibility is reset on each bind so a recycled row always shows the details icon.
        holder.detailsImage.setVisibility(View.VISIBLE);
        // A fresh listener is set on each bind and captures this position's model, so a recycled
        // holder opens the dialog for the item it currently shows.
        holder.detailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = CommonFunctions.getLCPRewardDate(modelLCPList.getRewardDate());
                RewardPointsdetailsDialog rewardPointsdetailsDialog = new RewardPointsdetailsDialog(mContext, date, mContext.getString(R.string.my_lcp_details));
                // Layout and background are set before show so the dialog fills the screen and no
                // default dialog background is drawn behind its content.
                rewardPointsdetailsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                rewardPointsdetailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rewardPointsdetailsDialog.show();
            }
        });

    }

    /**
     * The list is kept by reference; its size at each getItemCount call sets the row count.
     */
    public AdapterLCPList(Context mContext, List<ModelLCPList> lcpList) {
        this.mContext = mContext;
        this.lcpList = lcpList;
    }

    @Override
    public int getItemCount() {
        return lcpList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lcp_list, parent, false);

        return new MyViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails data, int position, View view);
    }
}
