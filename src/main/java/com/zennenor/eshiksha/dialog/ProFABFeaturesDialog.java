/*
 * Displays a list of product features in a full-screen dialog, using the same
 * dialog_profab_features layout as the advantages and benefits dialogs. onCreate looks up the
 * list, the close control and the heading, then sets the features title. It binds an
 * AdapterProductFeatures over the list given to the constructor, and closing simply dismisses the
 * dialog.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProductFeatures;
import com.zennenor.eshiksha.model.ModelProductFeature;

import java.util.List;

public class ProFABFeaturesDialog extends Dialog  {

    LinearLayout btnClose;
    ListView listFeatures;
    /**
     * Stored by the constructor and not read until onCreate builds the adapter from it.
     */
    private List<ModelProductFeature> productFeature;
    private Context mContext;
    private AdapterProductFeatures adapterProductFeatures;
    AppCompatTextView textHeading;

    public ProFABFeaturesDialog(@NonNull Context context, List<ModelProductFeature> productFeature) {
        super(context);
        mContext= context;
        this.productFeature = productFeature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // Sets a match-parent width and height on the window, so the dialog covers the screen
        // instead of wrapping the list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        listFeatures = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        // Only this heading text sets this dialog apart from the others sharing the layout; the
        // string is read through the stored context's resources.
        textHeading.setText(mContext.getResources().getString(R.string.title_features));

        adapterProductFeatures  = new AdapterProductFeatures(mContext,productFeature);
        listFeatures.setAdapter(adapterProductFeatures);

        // The close control only dismisses the dialog; the list and the adapter are left as they
        // are.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });
    }
}
