/*
 * Supplies ListView-style rows for product advantages, each showing a one-based serial, the
 * advantage name and an HTML-formatted description. getView inflates a row only when no recycled
 * view is offered, caches its three text views in a ViewHolder stored as the view's tag, and on
 * reuse takes the holder back from the tag.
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
import com.zennenor.eshiksha.model.ModelProductAdvantage;

import java.util.List;

public class AdapterProductAdvantages extends ArrayAdapter<ModelProductAdvantage> {
    Context mContext;
    private List<ModelProductAdvantage> productAdvantages;
    private int lastPosition = -1;

    private static class ViewHolder {
        AppCompatTextView txtDescription;
        AppCompatTextView txtFeature;
        AppCompatTextView txtFeatureSerial;
    }

    public AdapterProductAdvantages(Context context, List<ModelProductAdvantage> productAdvantages) {
        // The same list goes to ArrayAdapter, which uses it for the item count, while getView
        // reads items through this class's own reference.
        super(context, R.layout.item_prod_features, productAdvantages);
        this.productAdvantages = productAdvantages;
        this.mContext = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ModelProductAdvantage productAdvantage = this.productAdvantages.get(position);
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
            // The tag can be cast to ViewHolder because every view this adapter inflates gets one
            // set on it.
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        this.lastPosition = position;
        // Position 2 gives the serial "3. ".
        viewHolder.txtFeatureSerial.setText((position + 1) + ". ");
        viewHolder.txtFeature.setText(productAdvantage.getAdvantageName());
        // Html.fromHtml renders markup in the description as styled text instead of showing the
        // tags.
        viewHolder.txtDescription.setText(Html.fromHtml(productAdvantage.getAdvantageDescription()));
        return result;
    }
}
