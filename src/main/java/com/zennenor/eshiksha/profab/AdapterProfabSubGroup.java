/*
 * Binds product sub-groups to a list in which each row shows a group name and, when tapped,
 * replaces the Profab content frame with FragmentProfabProducts for that group. Each row reads the
 * map given to the constructor by adapter position. The tapped group's id is passed in the
 * fragment arguments under SUBGROUPID and is also stored in the static
 * ProfabValues.ProfabSubGroupID, where other code can read it.
 */
package com.zennenor.eshiksha.profab;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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

public class AdapterProfabSubGroup extends RecyclerView.Adapter<AdapterProfabSubGroup.MyViewHolder> {


    /**
     * Keyed by adapter position, so the keys must run from 0 to size-1. getItemCount uses the map
     * size while onBindViewHolder looks up each position as a key, so a gap in the keys gives a
     * null model for that row.
     */
    HashMap<Integer,ProfSubGroupModel> profSubGroupModelHashMap = new HashMap<>();
    Context context;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ProfSubGroupModel profSubGroupModel = profSubGroupModelHashMap.get(position);

        holder.subGroupTtile.setText(profSubGroupModel.getProductsGroupName());

        holder.subGroupFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The stored context must be an Activity, because this cast fails for any other
                // Context. The transaction goes on the back stack under PROFABPRODUCT, so back
                // returns to this list.
                FragmentManager fragmentManager = ((Activity) context).getFragmentManager();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                Fragment fragment = new FragmentProfabProducts();

                Bundle bundle = new Bundle();
                bundle.putInt("SUBGROUPID",profSubGroupModel.getProductsGroupID());
                fragment.setArguments(bundle);
                ft.replace(R.id.content_profab_frame, fragment);
                ft.setCustomAnimations(R.animator.slide_in_up,R.animator.slide_in_up);
                ft.addToBackStack("PROFABPRODUCT");
                ft.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);


                ft.commit();

                ProfabValues.ProfabSubGroupID = profSubGroupModel.getProductsGroupID();

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_profab_list, parent, false);
        return new MyViewHolder(view);
    }




    public AdapterProfabSubGroup(Context context, HashMap<Integer,ProfSubGroupModel> profSubGroupModelHashMap)
    {
        this.context = context;
        this.profSubGroupModelHashMap = profSubGroupModelHashMap;
    }

    @Override
    public int getItemCount() {
        return profSubGroupModelHashMap.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView subGroupTtile;
        FrameLayout subGroupFrame;

        public MyViewHolder(View itemView) {
            super(itemView);

            subGroupTtile = (TextView) itemView.findViewById(R.id.profabText);
            subGroupFrame = (FrameLayout)itemView.findViewById(R.id.custom_item);


        }
    }
}
