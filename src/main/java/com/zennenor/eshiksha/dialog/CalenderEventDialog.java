/*
 * Fills a dialog with no title bar from one ModelCalenderEvents when it is created; the dialog
 * only displays, and its close button dismisses it.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCalenderEvents;
import com.zennenor.eshiksha.view.ActivityMyCalender;

/**
 * The details of one calendar event: title, course, module, place and its times.
 */
public class CalenderEventDialog extends Dialog {

    private final ModelCalenderEvents event;

    public CalenderEventDialog(ActivityMyCalender context, ModelCalenderEvents event) {
        super(context);
        this.event = event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the lookups below. The course line reads "name (code)" and
        // the time line "start - end", each built by plain concatenation.
        setContentView(R.layout.dialog_calender_event);
        ((AppCompatTextView) findViewById(R.id.textEventTitle)).setText(event.getTitle());
        ((AppCompatTextView) findViewById(R.id.textEventCourse)).setText(event.getCourseName() + " (" + event.getCourseCode() + ")");
        ((AppCompatTextView) findViewById(R.id.textEventModule)).setText(event.getModuleName());
        ((AppCompatTextView) findViewById(R.id.textEventPlace)).setText(event.getPlaceName());
        ((AppCompatTextView) findViewById(R.id.textEventTime)).setText(event.getStartTimes() + " - " + event.getEndTimes());
        // Closing only dismisses; nothing is passed back to the calendar screen.
        findViewById(R.id.buttonEventClose).setOnClickListener(v -> dismiss());
    }
}
