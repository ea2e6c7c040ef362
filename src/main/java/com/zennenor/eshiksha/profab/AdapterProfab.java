/*
 * Lists product groups by title. A tap swaps FragmentProfabSubGroup, given the group's id, into
 * ActivityProfab's content frame. The map is read by adapter position, so its keys must run from 0
 * to size - 1, and a missing key yields null and makes binding fail. The tapped group's id is also
 * stored in ProfabValues.ProfabGroupID.
 */
package com.zennenor.eshiksha.profab;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

import java.util.HashMap;

public class AdapterProfab extends RecyclerView.Adapter<AdapterProfab.MyViewHolder> {
    Context context;
    HashMap<Integer, ProfabGroupModel> profGroupMap = new HashMap<Integer, ProfabGroupModel>();

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView groupTtile;
        FrameLayout groupFrame;

        public MyViewHolder(View view) {
            super(view);
            groupTtile = (TextView) view.findViewById(R.id.profabText);
            groupFrame = (FrameLayout) view.findViewById(R.id.custom_item);
        }
    }

    /**
     * The context is later cast to Activity, so it must be an activity hosting the
     * content_profab_frame container.
     */
    public AdapterProfab(Context context, HashMap<Integer, ProfabGroupModel> profGroupMap) {
        this.profGroupMap = profGroupMap;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_profab_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProfabGroupModel profGroupModel = profGroupMap.get(position);
        holder.groupTtile.setText(profGroupModel.getProductsGroupName());

        holder.groupFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = ((Activity) context).getFragmentManager().beginTransaction();
                FragmentProfabSubGroup mFragment = new FragmentProfabSubGroup();
                Bundle bundle = new Bundle();
                bundle.putInt("groupID", profGroupModel.getProductsGroupID());
                mFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_profab_frame, mFragment);
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_up, R.animator.slide_in_up);
                // The transaction is added to the back stack under "PROFABSUBGROUP", so popping
                // the back stack restores the previous fragment.
                fragmentTransaction.addToBackStack("PROFABSUBGROUP");
                fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                fragmentTransaction.commit();
                // commit only schedules the transaction on the main thread, so this assignment
                // runs before the new fragment is created.
                ProfabValues.ProfabGroupID = profGroupModel.getProductsGroupID();

            }
        });
    }

    @Override
    public int getItemCount() {
        return  profGroupMap.size();
    }
}
