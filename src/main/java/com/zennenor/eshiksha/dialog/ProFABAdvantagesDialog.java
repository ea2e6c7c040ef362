/*
 * Shows a full-screen dialog listing product advantages. The constructor only stores the context
 * and the list. onCreate inflates the shared dialog_profab_features layout, sets the advantages
 * heading, binds an AdapterProductAdvantages over the stored list, and makes the close control
 * dismiss the dialog.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterProductAdvantages;
import com.zennenor.eshiksha.model.ModelProductAdvantage;

import java.util.List;

public class ProFABAdvantagesDialog extends Dialog  {

    LinearLayout btnClose;
    ListView listAdvantages;
    /**
     * Kept from the constructor and read only in onCreate, where it becomes the adapter's data.
     */
    private List<ModelProductAdvantage> productAdvantages;
    private Context mContext;
    private AdapterProductAdvantages adapterProductAdvantages;
    AppCompatTextView textHeading;
    public ProFABAdvantagesDialog(@NonNull Context context, List<ModelProductAdvantage> productAdvantages) {
        super(context);
        mContext= context;
        this.productAdvantages = productAdvantages;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // Stretches the window to match its parent in both directions, so the list gets the full
        // screen rather than the default wrapped dialog size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The list view id is list_features because the layout is shared with the features dialog.
        listAdvantages = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        textHeading.setText(mContext.getResources().getString(R.string.title_advantages));

        // The list is handed to the adapter only when the dialog is first created, not at
        // construction.
        adapterProductAdvantages  = new AdapterProductAdvantages(mContext,productAdvantages);
        listAdvantages.setAdapter(adapterProductAdvantages);

        btnClose.setOnClickListener(View->{

            dismiss();

        });
    }
}
