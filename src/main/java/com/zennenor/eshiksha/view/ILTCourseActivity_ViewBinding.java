/*
 * Wires the course-detail activity's view fields to the widgets in its layout, and clears them
 * again. The two-argument constructor looks up each id in the given view hierarchy, casts the view
 * to the field's declared type and assigns it to the activity's package-visible field. The
 * one-argument constructor uses the activity window's decor view as that hierarchy, so it needs
 * the content view to be set first. unbind drops the activity reference before nulling every
 * field, so a second call throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.NonScrollListView;

public class ILTCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ILTCourseActivity target;

  @UiThread
  public ILTCourseActivity_ViewBinding(ILTCourseActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILTCourseActivity_ViewBinding(ILTCourseActivity target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing from source, or the view is not the expected
    // class, ButterKnife throws with the quoted field description in the message. A layout change
    // that drops or retypes any of these widgets therefore fails here, when the binding is
    // created.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mModuleTitle = Utils.findRequiredViewAsType(source, R.id.moduleTitle, "field 'mModuleTitle'", AppCompatTextView.class);
    target.mModuleDescription = Utils.findRequiredViewAsType(source, R.id.moduleDescription, "field 'mModuleDescription'", AppCompatTextView.class);
    target.mProgressSchedules = Utils.findRequiredViewAsType(source, R.id.progressSchedules, "field 'mProgressSchedules'", ProgressBar.class);
    target.mListSchedules = Utils.findRequiredViewAsType(source, R.id.listSchedules, "field 'mListSchedules'", NonScrollListView.class);
    target.mCardApproved = Utils.findRequiredViewAsType(source, R.id.cardApproved, "field 'mCardApproved'", CardView.class);
    target.mAcademy = Utils.findRequiredViewAsType(source, R.id.academy, "field 'mAcademy'", AppCompatTextView.class);
    target.mScheduleCode = Utils.findRequiredViewAsType(source, R.id.scheduleCode, "field 'mScheduleCode'", AppCompatTextView.class);
    target.mScheduleTime = Utils.findRequiredViewAsType(source, R.id.scheduleTime, "field 'mScheduleTime'", AppCompatTextView.class);
    target.mScheduleDate = Utils.findRequiredViewAsType(source, R.id.scheduleDate, "field 'mScheduleDate'", AppCompatTextView.class);
    target.mVenueDetails = Utils.findRequiredViewAsType(source, R.id.venueDetails, "field 'mVenueDetails'", AppCompatTextView.class);
    target.mAvailabilityGroup = Utils.findRequiredViewAsType(source, R.id.availabilityGroup, "field 'mAvailabilityGroup'", RadioGroup.class);
    target.mRadioAvailable = Utils.findRequiredViewAsType(source, R.id.radioAvailable, "field 'mRadioAvailable'", AppCompatRadioButton.class);
    target.mRadioNotAvailable = Utils.findRequiredViewAsType(source, R.id.radioNotAvailable, "field 'mRadioNotAvailable'", AppCompatRadioButton.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
    target.textschedule=Utils.findRequiredViewAsType(source,R.id.textschedule,"field 'textschedule'",AppCompatTextView.class);
    target.mButtonRequest = Utils.findRequiredViewAsType(source, R.id.buttonRequest, "field 'mButtonRequest'", AppCompatButton.class);
    target.mAvailabilityConfirmationLayout = Utils.findRequiredViewAsType(source, R.id.availabilityConfirmationLayout, "field 'mAvailabilityConfirmationLayout'", LinearLayout.class);
    target.mAvailabilityConfirmation = Utils.findRequiredViewAsType(source, R.id.availabilityConfirmation, "field 'mAvailabilityConfirmation'", AppCompatTextView.class);
    // The field name and the layout id differ here: imgRightTick is bound to checked_circle.
    target.imgRightTick=Utils.findRequiredViewAsType(source,R.id.checked_circle,"field 'imgRightTick'",AppCompatImageView.class);
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ILTCourseActivity target = this.target;
    // Guards against a second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views while the activity object itself
    // may still be referenced.
    target.toolbar = null;
    target.mModuleTitle = null;
    target.mModuleDescription = null;
    target.mProgressSchedules = null;
    target.mListSchedules = null;
    target.mCardApproved = null;
    target.mAcademy = null;
    target.mScheduleCode = null;
    target.mScheduleTime = null;
    target.mScheduleDate = null;
    target.mVenueDetails = null;
    target.mAvailabilityGroup = null;
    target.mRadioAvailable = null;
    target.mRadioNotAvailable = null;
    target.mButtonSubmit = null;
    target.textschedule=null;
    target.mButtonRequest = null;
    target.mAvailabilityConfirmationLayout = null;
    target.mAvailabilityConfirmation = null;
    target.imgRightTick=null;
    target.mCourseImage = null;
  }
}
