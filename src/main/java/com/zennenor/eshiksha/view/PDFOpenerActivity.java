/*
 * Lets screens that pass a local file path as "SocialFile" reuse CoursePdfOpenerActivity
 * unchanged, by copying that path under the key the parent reads.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;

/**
 * The PDF reader that publications, the central library and policy documents open, with the local
 * file's path in the "SocialFile" extra: CoursePdfOpenerActivity's page viewer, which reads the path
 * from "COURSE_PDF_PATH".
 */
public class PDFOpenerActivity extends CoursePdfOpenerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The copy must happen before super.onCreate, where the parent reads the intent; an intent
        // without "SocialFile" is passed on as sent.
        if (getIntent().hasExtra("SocialFile")) {
            getIntent().putExtra("COURSE_PDF_PATH", getIntent().getStringExtra("SocialFile"));
        }
        super.onCreate(savedInstanceState);
    }
}
