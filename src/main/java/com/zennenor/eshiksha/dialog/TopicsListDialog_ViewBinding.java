/*
 * Connects the layout views of TopicsListDialog to its fields. The constructor looks up each id
 * under a root view and fails fast if one is missing or has the wrong type. unbind clears the
 * fields again and may run only once per instance.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.chip.ChipGroup;

public class TopicsListDialog_ViewBinding implements Unbinder {
    private TopicsListDialog target;

    public TopicsListDialog_ViewBinding(TopicsListDialog target) {
        // Uses the dialog window's decor view as the search root, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public TopicsListDialog_ViewBinding(TopicsListDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view cannot be cast to the class given.
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup, "field 'chipGroup'",
                ChipGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.topicProgress, "field 'progressBar'",
                ProgressBar.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnCloseTopics, "field 'btnClose'",
                LinearLayout.class);
        target.textModuleName = Utils.findRequiredViewAsType(source, R.id.moduleTitle, "field 'textModuleName'",
                AppCompatTextView.class);
        target.textNoTopicsForNow = Utils.findRequiredViewAsType(source,
                R.id.textNoTopicsAvailable, "field 'textNoTopicsForNow'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TopicsListDialog target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the views after unbinding.
        target.chipGroup = null;
        target.progressBar = null;
        target.btnClose = null;
        target.textModuleName = null;
        target.textNoTopicsForNow = null;
    }
}
