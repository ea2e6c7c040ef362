/*
 * Dialog that reads the current schedule filter and search from ILTCourseList's static fields and
 * pre-fills two inputs with them. Apply or Clear writes them back and asks the list to refilter
 * before closing. The caller must pass the live ILTCourseList, because apply calls filterList on
 * it.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.view.ILTCourseList;

/**
 * Filter of the attendance schedule list: a schedule code and a search text, handed to the list
 * through its shared statics ("null" is the list's mark for "no filter"); Clear resets both.
 */
public class CourseAttedanceFilterDialog extends Dialog {

    /**
     * Held only so that apply can make the list refilter once the statics have changed.
     */
    private final ILTCourseList iltCourseList;

    public CourseAttedanceFilterDialog(ILTCourseList context) {
        super(context);
        this.iltCourseList = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_course_attendance_filter);
        AppCompatEditText editFilter = findViewById(R.id.editAttendanceFilter);
        AppCompatEditText editSearch = findViewById(R.id.editAttendanceSearch);
        // The text is filled in only when a real value is stored, so the "null" mark never appears
        // in the box. Both statics must hold a string, because equals is called on them.
        if (!ILTCourseList.filter.equals("null")) editFilter.setText(ILTCourseList.filter);
        if (!ILTCourseList.search.equals("null")) editSearch.setText(ILTCourseList.search);

        findViewById(R.id.buttonAttendanceFilterClose).setOnClickListener(v -> dismiss());
        // Clear passes empty strings, which apply turns back into "null" for both values.
        findViewById(R.id.buttonAttendanceFilterClear).setOnClickListener(v -> apply("", ""));
        // Values are trimmed, so an entry of only spaces counts as empty and clears that part of
        // the filter.
        findViewById(R.id.buttonAttendanceFilterApply).setOnClickListener(v ->
                apply(editFilter.getText().toString().trim(), editSearch.getText().toString().trim()));
    }

    private void apply(String filter, String search) {
        // For example, "  " trims to "" and is stored as "null", while "ABC" is stored as it is.
        ILTCourseList.filter = filter.isEmpty() ? "null" : filter;
        ILTCourseList.search = search.isEmpty() ? "null" : search;
        // filterList runs before dismiss, so the list has already changed by the time the dialog
        // closes.
        iltCourseList.filterList();
        dismiss();
    }
}
