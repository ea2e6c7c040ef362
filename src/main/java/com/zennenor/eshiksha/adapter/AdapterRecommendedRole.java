/*
 * Lists recommended next job roles as single text rows, showing the name of each NextJobRoles
 * entry in the list given to the constructor. Rows have no click handling.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.model.NextJobRoles;

import java.util.List;

public class AdapterRecommendedRole extends RecyclerView.Adapter<AdapterRecommendedRole.MyViewHolder> {
    private List<NextJobRoles> nextJobRolesList;
    private ModelUserJobRoles modelUserJobRoles;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView recommenederole;

        public MyViewHolder(View view) {
            super(view);
            recommenederole = (AppCompatTextView) view.findViewById(R.id.dreamRole);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_added_dream_role, parent, false);

        // Inflated without attaching to parent, so RecyclerView adds the row itself.
        return new AdapterRecommendedRole.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRecommendedRole.MyViewHolder holder, int position) {

        nextJobRolesList.get(position).getJobRoleName();
        // Binding reads the entry at position on each call, so a recycled row shows the name of
        // its current item.
        holder.recommenederole.setText(nextJobRolesList.get(position).getJobRoleName());
    }

    public AdapterRecommendedRole(Context context, List<NextJobRoles> nextJobRolesList) {
        this.context =context;
        this.nextJobRolesList = nextJobRolesList;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the constructor's list each time, so the list must stay non-null.
        return nextJobRolesList.size();
    }
}
