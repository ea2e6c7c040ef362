/*
 * Shows each job role's name and its number of positions as one row of a RecyclerView, inflating
 * list_item_view_position and binding the list entry at the row's position.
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

import java.util.List;

public class AdapterViewPosition extends RecyclerView.Adapter<AdapterViewPosition.MyViewHolder> {
    private Context context;
    private List<ModelUserJobRoles> modelUserJobRolesList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView rolePosition, numberOfPosition;

        public MyViewHolder(View view) {
            super(view);
            rolePosition = view.findViewById(R.id.textPositionName);
            numberOfPosition = view.findViewById(R.id.textNoOfPosition);

        }
    }

    public AdapterViewPosition(Context context, List<ModelUserJobRoles> modelUserJobRolesList) {
        this.context = context;
        this.modelUserJobRolesList = modelUserJobRolesList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_position, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding, such as one from a null entry, is caught and ignored, so
        // the row keeps whatever its views held before.
        try {
            ModelUserJobRoles modelUserJobRoles = modelUserJobRolesList.get(position);
            holder.rolePosition.setText(modelUserJobRoles.getJobRoleName());
            // String.valueOf turns the count into text; passing a bare int to setText would be
            // read as a string resource ID.
            holder.numberOfPosition.setText(String.valueOf(modelUserJobRoles.getNumberOfPosition()));
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, since the adapter holds that same
        // list reference.
        return modelUserJobRolesList.size();
    }
}
