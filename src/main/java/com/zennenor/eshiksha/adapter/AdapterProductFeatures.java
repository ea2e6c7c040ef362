/*
 * Supplies ListView-style rows for product features, each showing a one-based serial, the feature
 * name and an HTML-formatted description. A row is inflated only when getView gets no recycled
 * view; its text views are cached in a ViewHolder set as the row's tag, and later calls read them
 * back from there.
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
import com.zennenor.eshiksha.model.ModelProductFeature;

import java.util.List;

public class AdapterProductFeatures extends ArrayAdapter<ModelProductFeature> {
    Context mContext;
    private List<ModelProductFeature> featureList;
    private int lastPosition = -1;

    private static class ViewHolder {
        AppCompatTextView txtDescription;
        AppCompatTextView txtFeature;
        AppCompatTextView txtFeatureSerial;
    }

    public AdapterProductFeatures(Context context, List<ModelProductFeature> featureList) {
        // ArrayAdapter gets the same list and takes the item count from it, while items are read
        // through featureList.
        super(context, R.layout.item_prod_features, featureList);
        this.featureList = featureList;
        this.mContext = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ModelProductFeature modelProductFeature = this.featureList.get(position);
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
            // Only views inflated here are passed back as convertView, and each carries a
            // ViewHolder tag.
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        this.lastPosition = position;
        // Position 4 gives the serial "5. ".
        viewHolder.txtFeatureSerial.setText((position + 1) + ". ");
        viewHolder.txtFeature.setText(modelProductFeature.getFeatureName());
        // HTML tags in the description become styling rather than visible text.
        viewHolder.txtDescription.setText(Html.fromHtml(modelProductFeature.getFeatureDescription()));
        return result;
    }
}
