/*
 * Inflates item_dashborad_banner rows for a RecyclerView but binds no data into them. Because
 * getItemCount returns 0, RecyclerView never asks this adapter to create or bind a row, so
 * attaching it shows nothing.
 */
package com.zennenor.eshiksha.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

public class AdapterDashboardBanner extends RecyclerView.Adapter<AdapterDashboardBanner.MyViewHolder>{


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashborad_banner, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at zero, so no rows appear.
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);


        }

    }
}
