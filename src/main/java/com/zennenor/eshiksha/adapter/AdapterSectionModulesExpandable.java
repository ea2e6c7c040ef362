/*
 * Feeds an expandable list where each group is a course section titled by its section title and
 * each child is one of that section's modules. A group header is reused through its tag and shows
 * an up or down arrow matching its expanded state. A module row is inflated again on every call
 * and handed to a ModuleViewHolder together with the course details, its position and the click
 * listener. That listener must be set through setOnItemClickListener before rows are drawn for the
 * rows to receive it.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelSection;

import java.util.List;

public class AdapterSectionModulesExpandable extends BaseExpandableListAdapter {

    private List<ModelSection> parentItemList;
    private Context context;
    private OnItemClickListener mListener;
    private ModelCourseDetails modelCourseDetails;
    private LayoutInflater mInflater;


    public AdapterSectionModulesExpandable(Context context, ModelCourseDetails modelCourseDetails,List<ModelSection>   parentItemList) {
        this.context = context;
        this.modelCourseDetails = modelCourseDetails;
        this.parentItemList = parentItemList;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentItemList.get(groupPosition).getModulesList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the module id and group ids from the section id, but hasStableIds
        // returns false, so the list does not rely on these ids across data changes.
        return parentItemList.get(groupPosition).getModulesList().get(childPosition).getModuleId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            // convertView is ignored and a new row is inflated each time, so every module row gets
            // a ModuleViewHolder built with the listener current at that moment. A listener set
            // later applies to rows drawn after that.
            convertView = mInflater.inflate(R.layout.layout_expandable_module, parent, false);
            ModuleViewHolder holder = new ModuleViewHolder(context, convertView, mListener);
            convertView.setTag(holder);
            holder.setDataToHolder((ModelCourseModules) getChild(groupPosition, childPosition), modelCourseDetails, childPosition);
        } catch (Exception e) {

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section whose module list is null reports zero children. getChild and getChildId have
        // no such check, so they must only be called for positions below this count.
        return (parentItemList.get(groupPosition).getModulesList() != null ? parentItemList.get(groupPosition).getModulesList().size() : 0);
    }


    @Override
    public Object getGroup(int groupPosition) {
        return parentItemList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentItemList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return parentItemList.get(groupPosition).getSectionId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;

        if (convertView == null) {
            // Only the header title view is looked up, once per inflated header; recycled headers
            // get their holder back from the tag.
            convertView = mInflater.inflate(R.layout.item_expandable_header,parent, false);
            holder = new ParentViewHolder();
            holder.titleTextView = (AppCompatTextView) convertView.findViewById(R.id.textTitle);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        ModelSection listTitleItem = (ModelSection) getGroup(groupPosition);
        holder.titleTextView.setText(listTitleItem.getSectionTitle());
        // Putting the arrow in the end drawable slot keeps it after the title text, and it is
        // chosen on every bind so a recycled header never shows the arrow of another group's
        // state.
        holder.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                isExpanded ? R.drawable.ic_base_up_white : R.drawable.ic_base_down_white,
                0);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    class ParentViewHolder {
        private AppCompatTextView titleTextView;
    }

}
