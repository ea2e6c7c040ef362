/*
 * Connects the fifteen view fields of ActivityWebinarSchedules to its layout: the schedule list,
 * the toolbar and its title, the schedule code, time, date and venue texts, the availability
 * status and its three layouts, the request icon, the radio group, the submit button and the
 * course image. The binder holds the target until unbind, which sets every field it filled back to
 * null and rejects any later call.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class ActivityWebinarSchedules_ViewBinding implements Unbinder {
  private ActivityWebinarSchedules target;

  @UiThread
  public ActivityWebinarSchedules_ViewBinding(ActivityWebinarSchedules target) {
    // The window's decor view is the root of the lookups, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebinarSchedules_ViewBinding(ActivityWebinarSchedules target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it. A missing id or a view of the
    // wrong type throws, with the quoted field name in the message, so the layout must hold all
    // fifteen ids with matching widget types.
    target.recyclerWebinarSchedules = Utils.findRequiredViewAsType(source, R.id.recycler_webinar_schedules, "field 'recyclerWebinarSchedules'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scheduleCode = Utils.findRequiredViewAsType(source, R.id.scheduleCodeText, "field 'scheduleCode'", AppCompatTextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.scheduleTime, "field 'scheduleTime'", AppCompatTextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.scheduleDate, "field 'scheduleDate'", AppCompatTextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venueDetails, "field 'venue'", AppCompatTextView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtToolbarTitle'", AppCompatTextView.class);
    target.availableStatus = Utils.findRequiredViewAsType(source, R.id.availableStatus, "field 'availableStatus'", AppCompatTextView.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.availableLayout, "field 'availableLayout'", LinearLayout.class);
    target.confirmAvailableLayout = Utils.findRequiredViewAsType(source, R.id.confirmAvailableLayout, "field 'confirmAvailableLayout'", LinearLayout.class);
    target.submitavailableLayout = Utils.findRequiredViewAsType(source, R.id.submitavailableLayout, "field 'submitavailableLayout'", LinearLayout.class);
    target.requestschedule = Utils.findRequiredViewAsType(source, R.id.requestschedule, "field 'requestschedule'", AppCompatImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatButton.class);
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebinarSchedules target = this.target;
    // Guards against a double unbind, since target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so after unbinding none of
    // these views can be reached through the activity.
    target.recyclerWebinarSchedules = null;
    target.toolbar = null;
    target.scheduleCode = null;
    target.scheduleTime = null;
    target.scheduleDate = null;
    target.venue = null;
    target.txtToolbarTitle = null;
    target.availableStatus = null;
    target.availableLayout = null;
    target.confirmAvailableLayout = null;
    target.submitavailableLayout = null;
    target.requestschedule = null;
    target.radioGroup = null;
    target.submit = null;
    target.mCourseImage = null;
  }
}
