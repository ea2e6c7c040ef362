/*
 * Connects the toolbar, web view and help card fields of ActivityHelp to their views by id, and
 * sets them back to null on unbind, which may be called only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityHelp_ViewBinding implements Unbinder {
  private ActivityHelp target;

  @UiThread
  public ActivityHelp_ViewBinding(ActivityHelp target) {
    // Searches from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHelp_ViewBinding(ActivityHelp target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_help, "field 'webView'", WebView.class);
    target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHelp target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.help_layout = null;
  }
}
