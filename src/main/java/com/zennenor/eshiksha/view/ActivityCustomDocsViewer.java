/*
 * Screen that, on creation, only shows the activity_custom_docs_viewer layout and otherwise relies
 * on ActivityBase.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;

import com.zennenor.eshiksha.R;

public class ActivityCustomDocsViewer extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_docs_viewer);
    }
}
