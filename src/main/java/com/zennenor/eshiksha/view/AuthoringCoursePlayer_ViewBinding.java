package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Binds the player's five views into the activity; each lookup is required and type-checked.
 */
public class AuthoringCoursePlayer_ViewBinding implements Unbinder {
  private AuthoringCoursePlayer target;

  public AuthoringCoursePlayer_ViewBinding(AuthoringCoursePlayer target) {
    // The decor view is the root, so setContentView must come before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AuthoringCoursePlayer_ViewBinding(AuthoringCoursePlayer target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.buttonPrev, "field 'btnPrev'", AppCompatButton.class);
    // The Next button's id is buttonnext in lower case, unlike buttonPrev.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.buttonnext, "field 'btnNext'", AppCompatButton.class);
    target.authProgress = Utils.findRequiredViewAsType(source, R.id.authProgressbar, "field 'authProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AuthoringCoursePlayer target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.close = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.authProgress = null;
  }
}
