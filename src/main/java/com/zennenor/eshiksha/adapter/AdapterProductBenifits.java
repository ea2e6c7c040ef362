/*
 * Supplies ListView-style rows for product benefits, each showing a one-based serial, the benefit
 * name and an HTML-formatted description. getView inflates the shared feature layout only when no
 * recycled view is given and keeps the looked-up text views in a ViewHolder tagged on the row, so
 * reused rows skip the lookups.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelProductBenifits;

import java.util.List;

public class AdapterProductBenifits extends ArrayAdapter<ModelProductBenifits> {
    Context mContext;
    private List<ModelProductBenifits> productBenifits;
    private int lastPosition = -1;

    private static class ViewHolder {
        AppCompatTextView txtDescription;
        AppCompatTextView txtFeature;
        AppCompatTextView txtFeatureSerial;
    }

    public AdapterProductBenifits(Context context, List<ModelProductBenifits> productBenifits) {
        // The list is handed to ArrayAdapter as well, which takes its item count from it; getView
        // reads items through its own reference.
        super(context, R.layout.item_prod_features, productBenifits);
        this.productBenifits = productBenifits;
        this.mContext = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ModelProductBenifits productBenifit = this.productBenifits.get(position);
        ViewHolder viewHolder;
        View result;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_prod_features, parent, false);
            viewHolder.txtFeatureSerial = (AppCompatTextView) convertView.findViewById(R.id.prodSerial);
            viewHolder.txtFeature = (AppCompatTextView) convertView.findViewById(R.id.prodFeature);
            viewHolder.txtDescription = (AppCompatTextView) convertView.findViewById(R.id.feature_description);
            convertView.setTag(viewHolder);
            result = convertView;
        } else {
            // Every view this adapter creates carries a ViewHolder tag, so a recycled view can be
            // cast safely.
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        this.lastPosition = position;
        // The serial is position plus one, so the first row reads "1. ".
        viewHolder.txtFeatureSerial.setText((position + 1) + ". ");
        viewHolder.txtFeature.setText(productBenifit.getBenefitName());
        // Markup in the description is rendered as styled text.
        viewHolder.txtDescription.setText(Html.fromHtml(productBenifit.getBenefitDescription()));
        return result;
    }
}
