/*
 * Supplies grid cells that each pair a label with an image, both taken from two parallel arrays at
 * the same index.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenor.eshiksha.R;

public class CustomGridAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Drawable resource ids indexed like txtname; the array must be at least as long as txtname,
     * because getCount uses only the label array.
     */
    private final int[] Imageid;
    private final String[] txtname;
    public CustomGridAdapter(Context c ,String[] text, int[] Imageid ) {
        mContext = c;
        this.Imageid = Imageid;
        this.txtname = text;

    }

    @Override
    public int getCount() {
        return txtname.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is provided, so callers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        TextView textView;
        ImageView imageView;
        if (convertView == null) {
            grid = new View(mContext);
            // The cell is inflated without a parent, so the layout parameters on the cell's root
            // are not applied from the grid.
            grid = inflater.inflate(R.layout.lay_adapter_gridview, null);
        } else {
            grid = convertView;
        }
        // Bind on every call so recycled views show the current position's data
        textView = grid.findViewById(R.id.item_text);
        imageView = grid.findViewById(R.id.item_image);
        textView.setText(txtname[position]);
        imageView.setImageResource(Imageid[position]);
        return grid;
    }
    }
