/*
 * Connects ActivityOnlineDocsOpener's WebView and progress bar fields to the views with the
 * matching ids, found under the activity's decor view or under a given root, and nulls both fields
 * on unbind. A binding cannot be reused once it is unbound, and a second unbind throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityOnlineDocsOpener_ViewBinding implements Unbinder {
  private ActivityOnlineDocsOpener target;

  public ActivityOnlineDocsOpener_ViewBinding(ActivityOnlineDocsOpener target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOnlineDocsOpener_ViewBinding(ActivityOnlineDocsOpener target, View source) {
    this.target = target;

    // The lookup throws, with the field name in the message, if the id is absent or the view has
    // another type, so the activity never receives null here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_feed_docs, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_online, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityOnlineDocsOpener target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
