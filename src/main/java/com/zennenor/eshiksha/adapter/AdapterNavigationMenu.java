/*
 * Supplies rows to a ListView for the navigation menu. Each row holds a plain label and a
 * highlighted label showing the same name. getView shows the highlighted one only for the entry
 * whose id equals the hosting UjjivanDashboardActivity's selectedMenuID. The passed context must
 * be that activity, because getView casts it on every call.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMenu;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import java.util.List;

public class AdapterNavigationMenu extends BaseAdapter {

    private Context mContext;
    private List<ModelMenu> modelMenuList;
    private LayoutInflater inflater;

    public AdapterNavigationMenu(Context context, List<ModelMenu> modelMenuList){

        this.mContext = context;
        this.modelMenuList = modelMenuList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return modelMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        // View lookups happen once per inflated row; recycled rows get their Holder back from the
        // view tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_menu, parent, false);

            holder.itemSelectedLayout = (LinearLayout) convertView.findViewById(R.id.menuNameSelectedLayout);

            holder.menuText = (AppCompatTextView) convertView.findViewById(R.id.menuName);

            holder.menuTextSelected = (AppCompatTextView) convertView.findViewById(R.id.menuNameSelected);

            convertView.setTag(holder);
        } else{
            holder = (Holder) convertView.getTag();
        }

        ModelMenu modelMenu = modelMenuList.get(position);

        holder.menuTextSelected.setText(modelMenu.getMenuName());
        holder.menuText.setText(modelMenu.getMenuName());

        // Casting mContext throws ClassCastException if the adapter was built with any other
        // context.
        if (modelMenu.getMenuID() == ((UjjivanDashboardActivity) mContext).selectedMenuID){
            holder.menuTextSelected.setVisibility(View.VISIBLE);
            holder.menuText.setVisibility(View.GONE);
            holder.itemSelectedLayout.setVisibility(View.VISIBLE);

        } else{
            // Both branches set all three visibilities, so a recycled row never keeps the
            // highlight of the item it showed before.
            holder.menuTextSelected.setVisibility(View.GONE);
            holder.menuText.setVisibility(View.VISIBLE);
            holder.itemSelectedLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the three views of one row so getView avoids repeated findViewById calls.
     */
    private class Holder {

        LinearLayout itemSelectedLayout;
        AppCompatTextView menuTextSelected, menuText;

    }
}
