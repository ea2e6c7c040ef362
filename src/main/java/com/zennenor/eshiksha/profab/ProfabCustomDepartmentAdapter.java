/*
 * Adapts a list of ModelProfrabCategories to an AdapterView, showing each item's category name in
 * a row inflated from profab_custom_department. The row count is the list size.
 */
package com.zennenor.eshiksha.profab;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProfrabCategories;

import java.util.List;

public class ProfabCustomDepartmentAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes made to the caller's list appear after notifyDataSetChanged.
     */
    List<ModelProfrabCategories> modelProfrabCategoriesList;
    Activity activity;

    public ProfabCustomDepartmentAdapter(List<ModelProfrabCategories> modelProfrabCategoriesList, Activity activity) {
        this.activity = activity;
        this.modelProfrabCategoriesList = modelProfrabCategoriesList;
    }

    @Override
    public int getCount() {
        return modelProfrabCategoriesList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelProfrabCategoriesList.size();
    }

    /**
     * Positions double as ids, so an id stays tied to an item only while the list order stays the
     * same.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each call inflates a new row and reads the item at position i, so i must be below
     * getCount().
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View row_view = LayoutInflater.from(activity).inflate(R.layout.profab_custom_department, null);
        TextView _textViewDepartment = (TextView) row_view.findViewById(R.id.departmentName);
        _textViewDepartment.setText(modelProfrabCategoriesList.get(i).getProductCategoryName());
        return row_view;
    }


}
