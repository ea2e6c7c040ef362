/*
 * Binds a list of ModuleInfo records to RecyclerView rows, showing each module's title, its
 * description and, when the record has a nonzero section ID, a section heading. Each holder wires
 * its play and delete areas to the listener set through setOnItemClickListener, passing the
 * clicked record and its position at click time. The list given to the constructor is kept as
 * given and read on every bind and click, so the caller owns it and must notify the adapter after
 * changing it.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.offline.models.ModuleInfo;

import java.util.List;

public class AdapterOfflineModules extends RecyclerView.Adapter<AdapterOfflineModules.ModuleHolder> {
    /**
     * Only used to resolve the section label string while binding.
     */
    private Context mContext;
    private OnItemClickListener mListener;
    private List<ModuleInfo> moduleInfoList;

    class ModuleHolder extends RecyclerView.ViewHolder {
        AppCompatTextView sectionTitle;
        AppCompatTextView moduleTitle;
        AppCompatTextView moduleDescription;
        RelativeLayout sectionTitleLayout;
        RelativeLayout playLayout;
        RelativeLayout deleteLayout;

        /**
         * Views are looked up and click handlers installed once per holder, so binding only has to
         * set text and visibility.
         */
        private ModuleHolder(View itemView) {
            super(itemView);

            this.sectionTitle = (AppCompatTextView) itemView.findViewById(R.id.sectionTitle);
            this.moduleTitle = (AppCompatTextView) itemView.findViewById(R.id.moduleTitle);
            this.moduleDescription = (AppCompatTextView) itemView.findViewById(R.id.moduleDescription);
            this.sectionTitleLayout = (RelativeLayout) itemView.findViewById(R.id.SectionTitleLayout);
            this.playLayout = (RelativeLayout) itemView.findViewById(R.id.playLayout);
            this.deleteLayout = (RelativeLayout) itemView.findViewById(R.id.deleteLayout);
            this.playLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a row is
                    // being removed or the data changed without a new layout; the check below
                    // drops such clicks instead of indexing the list with -1.
                    int position = ModuleHolder.this.getAdapterPosition();
                    if (AdapterOfflineModules.this.mListener != null && position >= 0) {
                        // The listener is read at click time, so a listener set after rows exist
                        // still gets clicks, and with none set clicks are ignored.
                        AdapterOfflineModules.this.mListener.onLaunchItemClick(AdapterOfflineModules.this.moduleInfoList.get(position), position);
                    }
                }
            });
            this.deleteLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int position = ModuleHolder.this.getAdapterPosition();
                    if (AdapterOfflineModules.this.mListener != null && position >= 0) {
                        AdapterOfflineModules.this.mListener.onDeleteItemClick(AdapterOfflineModules.this.moduleInfoList.get(position), position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onDeleteItemClick(ModuleInfo moduleInfo, int position);

        void onLaunchItemClick(ModuleInfo moduleInfo, int position);
    }

    public AdapterOfflineModules(Context context, List<ModuleInfo> moduleInfoList) {
        this.mContext = context;
        this.moduleInfoList = moduleInfoList;
    }

    /**
     * Every row uses the same layout, so viewType is ignored; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_model_section, parent, false));
    }

    public void onBindViewHolder(ModuleHolder holder, int position) {
        ModuleInfo moduleInfo = this.moduleInfoList.get(position);
        holder.moduleTitle.setText(moduleInfo.getModuleTitle());
        holder.moduleDescription.setText(moduleInfo.getModuleDescription());
        // Visibility is set in both branches because holders are recycled: a holder that showed a
        // heading for a sectioned module would otherwise keep it for a module with section ID 0.
        if (moduleInfo.getSectionID() != 0) {
            holder.sectionTitleLayout.setVisibility(View.VISIBLE);
            // The label string and section name are joined with no separator, so any spacing has
            // to come from the string resource.
            holder.sectionTitle.setText(mContext.getString(R.string.section_label) + moduleInfo.getSectionName());
        } else {
            holder.sectionTitleLayout.setVisibility(View.GONE);
        }

    }

    public int getItemCount() {
        return this.moduleInfoList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
