/*
 * Presents product benefits in a full-screen dialog built on the shared dialog_profab_features
 * layout. onCreate finds the list, the close control and the heading, then shows the benefits
 * title. It attaches an AdapterProductBenifits over the list passed to the constructor, and the
 * close control dismisses the dialog.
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
import com.zennenor.eshiksha.adapter.AdapterProductBenifits;
import com.zennenor.eshiksha.model.ModelProductBenifits;

import java.util.List;

public class ProFabBenifitsDialog extends Dialog {

    LinearLayout btnClose;
    ListView listBenifits;
    /**
     * Held from construction and consumed in onCreate as the adapter's backing list.
     */
    private List<ModelProductBenifits> productBenifits;
    private Context mContext;
    private AdapterProductBenifits adapterProductBenifits;
    AppCompatTextView textHeading;
    public ProFabBenifitsDialog(@NonNull Context context, List<ModelProductBenifits> productBenifits) {
        super(context);
        mContext= context;
        this.productBenifits = productBenifits;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // Makes the dialog window fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Even here the id is list_features, because the layout is the one the features dialog
        // uses.
        listBenifits = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        textHeading.setText(mContext.getResources().getString(R.string.title_benifits));

        adapterProductBenifits  = new AdapterProductBenifits(mContext,productBenifits);
        listBenifits.setAdapter(adapterProductBenifits);

        btnClose.setOnClickListener(View->{

            dismiss();

        });
    }
}
