/*
 * Binds the certificate screen's web view, layout, progress bar and save button into
 * CertificateActivity's fields, and nulls them on unbind. Lookups search the given view tree,
 * which defaults to the window's decor view, so binding must follow layout inflation.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    // A missing or differently typed view makes this constructor throw, so all four IDs must exist
    // in the layout being searched.
    target.mCertificateWebView = Utils.findRequiredViewAsType(source, R.id.certificateWebView, "field 'mCertificateWebView'", WebView.class);
    target.mCertificateLayout = Utils.findRequiredViewAsType(source, R.id.certificateLayout, "field 'mCertificateLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    // A null target means unbind already ran, and the exception reports that double call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCertificateWebView = null;
    target.mCertificateLayout = null;
    target.mProgressBar = null;
    target.mSaveButton = null;
  }
}
