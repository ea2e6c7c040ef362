/*
 * Binds and clears the single WebView field of ActivityUjjivanSignUp for ButterKnife, looking it
 * up by id in the window's decor view.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityUjjivanSignUp_ViewBinding implements Unbinder {
    private ActivityUjjivanSignUp target;

    public ActivityUjjivanSignUp_ViewBinding(ActivityUjjivanSignUp target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityUjjivanSignUp_ViewBinding(ActivityUjjivanSignUp target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_signup, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ActivityUjjivanSignUp target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
