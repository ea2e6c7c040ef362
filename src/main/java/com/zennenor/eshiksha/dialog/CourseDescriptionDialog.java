/*
 * Dialog whose text and mode are fixed at construction and rendered once in onCreate. The
 * two-argument constructor defaults to description mode, which shows the title.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;

/**
 * Full-screen dialog showing a long text in full: a course or plan description (under the
 * "Description" title) or the whole text of a question. The text may hold HTML.
 */
public class CourseDescriptionDialog extends Dialog {
    private final String text;
    /**
     * When false, the title view is set to GONE, leaving only the text and the close control.
     */
    private final boolean isDescription;

    public CourseDescriptionDialog(Activity activity, String text, boolean isDescription) {
        super(activity);
        this.text = text;
        this.isDescription = isDescription;
    }

    public CourseDescriptionDialog(Activity activity, String text) {
        this(activity, text, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.course_description_dialog);
        AppCompatTextView title = findViewById(R.id.descriptionTitle);
        AppCompatTextView description = findViewById(R.id.descriptionText);
        title.setVisibility(isDescription ? View.VISIBLE : View.GONE);
        // Null text shows as empty. Otherwise the string is parsed as HTML in legacy mode, so
        // markup becomes styled text rather than showing as raw tags.
        description.setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        findViewById(R.id.descriptionClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
