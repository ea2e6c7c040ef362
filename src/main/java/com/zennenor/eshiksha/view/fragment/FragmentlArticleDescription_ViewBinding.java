/*
 * Connects the WebView, text and image fields of FragmentlArticleDescription to views in the
 * inflated layout, and unbind clears them again. The fragment's onCreateView creates this binder
 * through ButterKnife.bind.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentlArticleDescription_ViewBinding implements Unbinder {
  private FragmentlArticleDescription target;

  public FragmentlArticleDescription_ViewBinding(FragmentlArticleDescription target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type. The
    // quoted text names the field in that error.
    target.WebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'WebView'", WebView.class);
    target.txtArticleDescription = Utils.findRequiredViewAsType(source, R.id.articleDescription, "field 'txtArticleDescription'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentlArticleDescription target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WebView = null;
    target.txtArticleDescription = null;
    target.imageView = null;
  }
}
