/*
 * Shows a list of strings in a RecyclerView, one custom_product_details row per string, in list
 * order.
 */
package com.zennenor.eshiksha.profab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;

import java.util.ArrayList;

public class AdapterProductDetails extends RecyclerView.Adapter<AdapterProductDetails.MyViewHolder> {
    Context context;
    /**
     * The caller's list is stored as given, and both item counting and binding read it directly.
     */
    ArrayList<String> arrayList;

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productDetailsText;
        public RelativeLayout customParentLayout;

        public MyViewHolder(View view) {
            super(view);
            productDetailsText = (TextView) view.findViewById(R.id.productDetailsText);
            customParentLayout = (RelativeLayout) view.findViewById(R.id.customParentLay);
        }
    }

    /**
     * The context is used only to look up colour resources while binding.
     */
    public AdapterProductDetails(Context context, ArrayList<String> arrayList){
        this.arrayList = arrayList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_product_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both branches set colorPrimaryWhite, so even and odd rows get the same background.
        if (position%2 == 0){
            holder.customParentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
        }else {
            holder.customParentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
        }
        // Row text is the string at the same position, with position running from 0 to
        // getItemCount() - 1.
        holder.productDetailsText.setText(arrayList.get(position));
    }
}
