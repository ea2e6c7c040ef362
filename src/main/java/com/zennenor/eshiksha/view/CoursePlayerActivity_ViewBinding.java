/*
 * Looks up four views of a CoursePlayerActivity by resource id, stores each in a field of that
 * activity, and sets those fields back to null in unbind. The binding holds its own reference to
 * the activity until unbind clears it, so unbind can run only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class CoursePlayerActivity_ViewBinding implements Unbinder {
  private CoursePlayerActivity target;

  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
    // With no root given, the search starts at the window's decor view, so all four ids must
    // already be in the window's view hierarchy or the lookups below throw.
    this(target,target.getWindow().getDecorView());
  }

  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutCloseCoursePlayer = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutCloseCoursePlayer'", RelativeLayout.class);
    target.imgCloseCourse = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgCloseCourse'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    CoursePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.layoutCloseCoursePlayer = null;
    target.imgCloseCourse = null;
  }
}
