/*
 * Lists the user's job roles as tappable rows and marks the most recently tapped row with a
 * different background and white text. Tapping a row reports the role and its position to the
 * registered listener, records that position in index, and then rebinds every row so the old
 * highlight is cleared and the new one drawn. The shared index is the only selection state; rows
 * are styled purely by comparing their position with it at bind time.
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

public class AdapterAddedDreamRole extends RecyclerView.Adapter {
    private Context context;

    private OnItemClickListener mListener = null;
    private List<ModelUserJobRoles> modelUserJobRolesList;

    // Position of the last clicked role, drawn highlighted
    int index = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView addedDreamJobRole;

        class RoleClickListener implements View.OnClickListener {
            RoleClickListener() {
            }

            public void onClick(View v) {
                int position = MyViewHolder.this.getAdapterPosition();
                // Nothing is recorded when no listener is set, so without a listener rows never
                // highlight.
                if (AdapterAddedDreamRole.this.mListener != null && position >= 0) {
                    AdapterAddedDreamRole.this.mListener.onItemClick(AdapterAddedDreamRole.this.modelUserJobRolesList.get(position), position);
                    // The listener runs before index changes, so during the callback the previous
                    // row is still the marked one.
                    AdapterAddedDreamRole.this.index = position;
                    // Rebinding every row is what unmarks the previous one; e.g. with index 2,
                    // tapping row 4 sets index to 4 and row 2 rebinds with the plain background
                    // and dark text.
                    AdapterAddedDreamRole.this.notifyDataSetChanged();
                }
            }
        }

        public MyViewHolder(View view) {
            super(view);
            this.addedDreamJobRole = (AppCompatTextView) view.findViewById(R.id.dreamRole);
            view.setOnClickListener(new RoleClickListener());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ModelUserJobRoles modelUserJobRoles, int position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelUserJobRoles modelUserJobRoles = this.modelUserJobRolesList.get(position);
        holder.addedDreamJobRole.setText(modelUserJobRoles.getJobRoleName());
        // Both branches set background and text color, because a recycled view may carry the
        // highlighted style from another position.
        if (this.index == position) {
            holder.itemView.setBackgroundResource(R.drawable.password_back_new);
            holder.addedDreamJobRole.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
            return;
        }
        holder.itemView.setBackgroundResource(R.drawable.password_back);
        holder.addedDreamJobRole.setTextColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_dream_role, parent, false));
    }

    public AdapterAddedDreamRole(Context context, List<ModelUserJobRoles> modelUserJobRolesList) {
        this.context = context;
        this.modelUserJobRolesList = modelUserJobRolesList;
    }

    public int getItemCount() {
        return this.modelUserJobRolesList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mlistener) {
        this.mListener = mlistener;
    }
}
