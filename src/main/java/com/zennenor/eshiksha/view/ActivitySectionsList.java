/*
 * Screen that only sets the activity_sections_list layout on creation; it binds no views and loads
 * no data.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;

import com.zennenor.eshiksha.R;

public class ActivitySectionsList extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections_list);
    }
}
