/*
 * Looks up six views of a MicroLearningCoursePlayer layout and stores them in that activity's
 * fields, then sets them all back to null in unbind. Binding happens once, in a constructor.
 * Unbind releases the activity and may run only once per binding object.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class MicroLearningCoursePlayer_ViewBinding implements Unbinder {
  private MicroLearningCoursePlayer target;

  public MicroLearningCoursePlayer_ViewBinding(MicroLearningCoursePlayer target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MicroLearningCoursePlayer_ViewBinding(MicroLearningCoursePlayer target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'btnPrev'", AppCompatImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'btnNext'", AppCompatImageView.class);
    target.authProgress = Utils.findRequiredViewAsType(source, R.id.authProgressbar, "field 'authProgress'", ProgressBar.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.pageCount, "field 'pageCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroLearningCoursePlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.mWebView = null;
    target.close = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.authProgress = null;
    target.pageCount = null;
  }
}
