/*
 * Grid adapter backed by a fixed list of six named items built in the constructor, each paired
 * with the same icon resource. Count and item lookup read that list by index, and an item's id is
 * its entry's drawable resource id.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zennenor.eshiksha.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAlternativeLearning extends BaseAdapter {
    private final List<GridItem> gridItemList = new ArrayList<>();
    private final LayoutInflater mInflater;

    /**
     * Immutable pairing of a label with a drawable resource id.
     */
    private static class GridItem {
        public final int drawableId;
        public final String name;

        GridItem(String name, int drawableId) {
            this.name = name;
            this.drawableId = drawableId;
        }
    }

    public int getCount() {
        return this.gridItemList.size();
    }

    public GridItem getItem(int i) {
        return this.gridItemList.get(i);
    }

    /**
     * Because the id comes from the drawable, entries sharing an icon share an id; here all six
     * return the same value.
     */
    public long getItemId(int i) {
        return this.gridItemList.get(i).drawableId;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        return view;
    }

    public AdapterAlternativeLearning(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.gridItemList.add(new GridItem("Red", R.mipmap.clock_icon));
        this.gridItemList.add(new GridItem("Magenta", R.mipmap.clock_icon));
        this.gridItemList.add(new GridItem("Dark Gray", R.mipmap.clock_icon));
        this.gridItemList.add(new GridItem("Gray", R.mipmap.clock_icon));
        this.gridItemList.add(new GridItem("Green", R.mipmap.clock_icon));
        this.gridItemList.add(new GridItem("Cyan", R.mipmap.clock_icon));
    }
}
