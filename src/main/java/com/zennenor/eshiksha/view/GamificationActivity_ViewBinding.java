/*
 * Binds six views of a GamificationActivity from a layout root into the activity's fields, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. Unbind may run once; it drops the target
 * reference and then nulls each field.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class GamificationActivity_ViewBinding implements Unbinder {
    private GamificationActivity target;

    public GamificationActivity_ViewBinding(GamificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GamificationActivity_ViewBinding(GamificationActivity target, View source) {
        this.target = target;

        // The required-view lookups throw when an id is missing from the layout, and the quoted
        // field name goes into the error message.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", RelativeLayout.class);
        target.waitText = Utils.findRequiredViewAsType(source, R.id.waitText, "field 'waitText'", AppCompatTextView.class);
        target.gamificationView = Utils.findRequiredViewAsType(source, R.id.gamificationView, "field 'gamificationView'", WebView.class);
        target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progressDownload, "field 'progressDownload'", ProgressBar.class);
        target.progressPercent = Utils.findRequiredViewAsType(source, R.id.progressPercent, "field 'progressPercent'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GamificationActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.layoutView = null;
        target.waitText = null;
        target.gamificationView = null;
        target.progressDownload = null;
        target.progressPercent = null;
    }
}
