/*
 * Shows a list of CompetencySkill entries in a RecyclerView, one text row each, and reports row
 * taps to a listener set through setClickListener. Each holder is built once from
 * adapter_competencyskill and then rebound for many positions, with onBindViewHolder only setting
 * its text. The adapter keeps the list it was handed, not a copy, and reads it on every count,
 * bind and click.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.CompetencySkill;

import java.util.List;

public class AdapterCompetencySkill extends RecyclerView.Adapter<AdapterCompetencySkill.Datahold> {
    private List<CompetencySkill> competencySkillList;
    private Context context;
    private OnItemClickListener mListener;



    @Override
    public void onBindViewHolder(@NonNull Datahold holder, int position) {
        CompetencySkill competencySkill = competencySkillList.get(position);

        holder.txtSKill.setText(competencySkill.getCompetencySkill());
    }

    @NonNull
    @Override
    public Datahold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_competencyskill,parent,false);
        return new Datahold(singleView);
    }

    public AdapterCompetencySkill(Context context, List<CompetencySkill> competencySkillList) {
        this.context = context;
        this.competencySkillList = competencySkillList;
    }

    @Override
    public int getItemCount() {
        return competencySkillList.size();
    }

    public class Datahold extends RecyclerView.ViewHolder {
        TextView txtSKill;
        public Datahold(View singleView) {
            super(singleView);

            txtSKill=singleView.findViewById(R.id.competencySkilltxt);

            // The position is read when the tap happens rather than captured at bind time, because
            // a reused holder moves between positions. getAdapterPosition returns -1 (NO_POSITION)
            // while the holder has no settled position, and the check skips that case. With no
            // listener set, taps do nothing.
            singleView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position >= 0) {
                    mListener.onItemClick(competencySkillList.get(position), position);
                }
            });
        }
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CompetencySkill item, int position);
    }
}
