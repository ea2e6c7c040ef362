/*
 * Connects ActivitySetting's twenty-two view fields to its layout by id, casting each to its
 * declared widget type, and resets them to null on unbind. The views are five language rows, each
 * with a check image, three buttons, three labels with three radio buttons named for Wi-Fi, mobile
 * data and both, a language list, the toolbar and the app bar. Use the one-argument constructor
 * only after the content view is set, since it searches the window's decor view. A binding
 * instance can be unbound only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivitySetting_ViewBinding implements Unbinder {
  private ActivitySetting target;

  public ActivitySetting_ViewBinding(ActivitySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySetting_ViewBinding(ActivitySetting target, View source) {
    this.target = target;

    // Every lookup here is required: a missing or mistyped id throws with the quoted field name in
    // the message, which shows which id failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    // Each language has a row layout and, further down, a check image, bound in the same language
    // order. A new language needs both entries plus matching lines in unbind.
    target.englishLayout = Utils.findRequiredViewAsType(source, R.id.englishLayout, "field 'englishLayout'", RelativeLayout.class);
    target.hindiLayout = Utils.findRequiredViewAsType(source, R.id.hindiLayout, "field 'hindiLayout'", RelativeLayout.class);
    target.marathiLayout = Utils.findRequiredViewAsType(source, R.id.marathiLayout, "field 'marathiLayout'", RelativeLayout.class);
    target.arabicLayout = Utils.findRequiredViewAsType(source, R.id.arabicLayout, "field 'arabicLayout'", RelativeLayout.class);
    target.japaneseLayout = Utils.findRequiredViewAsType(source, R.id.japaneseLayout, "field 'japaneseLayout'", RelativeLayout.class);
    target.englishCheck = Utils.findRequiredViewAsType(source, R.id.englishCheck, "field 'englishCheck'", AppCompatImageView.class);
    target.hindiCheck = Utils.findRequiredViewAsType(source, R.id.hindiCheck, "field 'hindiCheck'", AppCompatImageView.class);
    target.marathiCheck = Utils.findRequiredViewAsType(source, R.id.marathiCheck, "field 'marathiCheck'", AppCompatImageView.class);
    target.arabicCheck = Utils.findRequiredViewAsType(source, R.id.arabicCheck, "field 'arabicCheck'", AppCompatImageView.class);
    target.japaneseCheck = Utils.findRequiredViewAsType(source, R.id.japaneseCheck, "field 'japaneseCheck'", AppCompatImageView.class);
    target.clearAllCourses = Utils.findRequiredViewAsType(source, R.id.clearAllCourses, "field 'clearAllCourses'", AppCompatButton.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", AppCompatButton.class);
    target.restoreFactory = Utils.findRequiredViewAsType(source, R.id.restoreFactory, "field 'restoreFactory'", AppCompatButton.class);
    target.wifiText = Utils.findRequiredViewAsType(source, R.id.wifiText, "field 'wifiText'", AppCompatTextView.class);
    target.mobileDataText = Utils.findRequiredViewAsType(source, R.id.mobileDataText, "field 'mobileDataText'", AppCompatTextView.class);
    // Ids and field names differ here, BothText for bothText, MobileRadio for mobileRadio and
    // radioWiFi for wifiRadio, so search by id when renaming views in the layout.
    target.bothText = Utils.findRequiredViewAsType(source, R.id.BothText, "field 'bothText'", AppCompatTextView.class);
    target.wifiRadio = Utils.findRequiredViewAsType(source, R.id.radioWiFi, "field 'wifiRadio'", AppCompatRadioButton.class);
    target.mobileRadio = Utils.findRequiredViewAsType(source, R.id.MobileRadio, "field 'mobileRadio'", AppCompatRadioButton.class);
    target.bothRadio = Utils.findRequiredViewAsType(source, R.id.radioBoth, "field 'bothRadio'", AppCompatRadioButton.class);
    // The language RecyclerView is bound alongside the fixed language rows.
    target.mRecyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'mRecyclerLanguage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitySetting target = this.target;
    // Throwing on a cleared target turns a double unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, so the activity keeps no view references after unbind.
    target.toolbar = null;
    target.appBarLayout = null;
    target.englishLayout = null;
    target.hindiLayout = null;
    target.marathiLayout = null;
    target.arabicLayout = null;
    target.japaneseLayout = null;
    target.englishCheck = null;
    target.hindiCheck = null;
    target.marathiCheck = null;
    target.arabicCheck = null;
    target.japaneseCheck = null;
    target.clearAllCourses = null;
    target.clearCache = null;
    target.restoreFactory = null;
    target.wifiText = null;
    target.mobileDataText = null;
    target.bothText = null;
    target.wifiRadio = null;
    target.mobileRadio = null;
    target.bothRadio = null;
    target.mRecyclerLanguage = null;
  }
}
