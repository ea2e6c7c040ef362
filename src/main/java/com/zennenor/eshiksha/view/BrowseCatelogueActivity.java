/*
 * Shows the browse catalogue layout and has no other behaviour.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;

import com.zennenor.eshiksha.R;

public class BrowseCatelogueActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_catelogue);
    }
}
