/*
 * Attaches the course-details views to fields of FragmentDevPlanCourseDetails and later detaches
 * them. The constructor keeps the fragment as its target, then looks up each id under the given
 * root view and stores the cast view in the matching field. unbind drops the target reference and
 * sets those same fields back to null. Construction must come before unbind, and unbind works once
 * per instance: a second call finds the target already null and throws.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class FragmentDevPlanCourseDetails_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it is non-null from construction until unbind runs. Null
   * means the bindings are cleared, which is how unbind rejects a second call.
   */
  private FragmentDevPlanCourseDetails target;

  /**
   * Every field is looked up under source and cast to the class given; the quoted text only names
   * the field for the message Utils.findRequiredViewAsType raises when a view is absent or of the
   * wrong type.
   */
  public FragmentDevPlanCourseDetails_ViewBinding(FragmentDevPlanCourseDetails target, View source) {
    // Stored before any lookup so that unbind can reach the fragment later, even though the
    // constructor itself only writes through the parameter.
    this.target = target;

    // A missing id or a view of another class stops construction here with an exception, so the
    // layout under source must contain every id below.
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'mCourseTitle'", AppCompatTextView.class);
    target.mCourseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'mCourseCode'", AppCompatTextView.class);
    target.mCourseLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mCourseLanguage'", AppCompatTextView.class);
    // This layout has three ProgressBar fields: mCourseProgress from courseProgress, progressBar
    // from progressbar and mProgressBar from progressBar. The last two ids differ only in letter
    // case, so keep them apart when editing.
    target.mCourseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'mCourseProgress'", ProgressBar.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'mCourseType'", AppCompatTextView.class);
    target.mCourseTypeImage = Utils.findRequiredViewAsType(source, R.id.courseTypeImage, "field 'mCourseTypeImage'", AppCompatImageView.class);
    // The fields named mButton... are bound as AppCompatImageView, not as buttons, so only
    // image-view methods apply to them. The clickable AppCompatButton fields are the request
    // fields further down.
    target.mButtonAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.buttonAdaptive, "field 'mButtonAdaptiveLearning'", AppCompatImageView.class);
    target.mButtonPreAssessment = Utils.findRequiredViewAsType(source, R.id.buttonPreAssessment, "field 'mButtonPreAssessment'", AppCompatImageView.class);
    target.mButtonAssessment = Utils.findRequiredViewAsType(source, R.id.buttonAssessment, "field 'mButtonAssessment'", AppCompatImageView.class);
    target.mButtonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'mButtonFeedback'", AppCompatImageView.class);
    target.mButtonAI = Utils.findRequiredViewAsType(source, R.id.buttonAI, "field 'mButtonAI'", AppCompatImageView.class);
    target.mButtonOjt = Utils.findRequiredViewAsType(source, R.id.buttonojt, "field 'mButtonOjt'", AppCompatImageView.class);
    target.mButtonmanagereval = Utils.findRequiredViewAsType(source, R.id.buttonmanagereval, "field 'mButtonmanagereval'", AppCompatImageView.class);
    target.mButtonCertificate = Utils.findRequiredViewAsType(source, R.id.buttonCertificate, "field 'mButtonCertificate'", AppCompatImageView.class);
    target.mButtonAssignment = Utils.findRequiredViewAsType(source, R.id.buttonAssignment, "field 'mButtonAssignment'", AppCompatImageView.class);
    // mButtonLayout is the LinearLayout that holds the row of image-view buttons above. It is
    // looked up separately from them and is not their parent in any way this code checks.
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", LinearLayout.class);
    target.mCompletionPeriod = Utils.findRequiredViewAsType(source, R.id.completionPeriod, "field 'mCompletionPeriod'", RelativeLayout.class);
    // mCourseProgressLayout is bound to the courseCreditLayout id, not to an id that names
    // progress.
    target.mCourseProgressLayout = Utils.findRequiredViewAsType(source, R.id.courseCreditLayout, "field 'mCourseProgressLayout'", RelativeLayout.class);
    target.mPointsVal = Utils.findRequiredViewAsType(source, R.id.pointsVal, "field 'mPointsVal'", AppCompatTextView.class);
    target.mDurationVal = Utils.findRequiredViewAsType(source, R.id.durationVal, "field 'mDurationVal'", AppCompatTextView.class);
    target.mDaysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'mDaysLeft'", AppCompatTextView.class);
    target.mDiscussionForum = Utils.findRequiredViewAsType(source, R.id.discussionForum, "field 'mDiscussionForum'", AppCompatImageView.class);
    // Four AppCompatButton fields come from four distinct ids (requestButton, requestExternal,
    // requestButtonNew, requestedButton). Each one is a separate view, not a state of a single
    // button.
    target.request = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'request'", AppCompatButton.class);
    target.requestExternal = Utils.findRequiredViewAsType(source, R.id.requestExternal, "field 'requestExternal'", AppCompatButton.class);
    target.requestNew = Utils.findRequiredViewAsType(source, R.id.requestButtonNew, "field 'requestNew'", AppCompatButton.class);
    target.requested = Utils.findRequiredViewAsType(source, R.id.requestedButton, "field 'requested'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enrollLayout, "field 'enrollLayout'", RelativeLayout.class);
    target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Each layout_* container from here to layout_certificate is a LinearLayout. They are bound
    // next to the image views of the same topic (pre-assessment, assessment, feedback, OJT,
    // manager evaluation, assignment, adaptive learning, certificate).
    target.layoutPreAss = Utils.findRequiredViewAsType(source, R.id.layout_pre_ass, "field 'layoutPreAss'", LinearLayout.class);
    target.layoutAssessment = Utils.findRequiredViewAsType(source, R.id.layout_ass, "field 'layoutAssessment'", LinearLayout.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    target.layoutojt = Utils.findRequiredViewAsType(source, R.id.layout_ojt, "field 'layoutojt'", LinearLayout.class);
    target.layout_managereval = Utils.findRequiredViewAsType(source, R.id.layout_managereval, "field 'layout_managereval'", LinearLayout.class);
    target.layoutAssignment = Utils.findRequiredViewAsType(source, R.id.layout_assignment, "field 'layoutAssignment'", LinearLayout.class);
    target.layoutAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.layout_adaptive_learning, "field 'layoutAdaptiveLearning'", LinearLayout.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);
    target.titleCourseDescription = Utils.findRequiredViewAsType(source, R.id.titleCourseDescription, "field 'titleCourseDescription'", AppCompatTextView.class);
    // textReview is taken from the points id, so it reads whatever that view shows, not a view
    // named for reviews.
    target.textReview = Utils.findRequiredViewAsType(source, R.id.points, "field 'textReview'", AppCompatTextView.class);
    target.titleCourseDuration = Utils.findRequiredViewAsType(source, R.id.titleCourseDuration, "field 'titleCourseDuration'", AppCompatTextView.class);
    target.imgDesciption = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDesciption'", AppCompatImageView.class);
    target.externalicon = Utils.findRequiredViewAsType(source, R.id.externalicon, "field 'externalicon'", AppCompatImageView.class);
    target.additional_resources = Utils.findRequiredViewAsType(source, R.id.additional_resources, "field 'additional_resources'", AppCompatImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textExpiry = Utils.findRequiredViewAsType(source, R.id.textExpiry, "field 'textExpiry'", AppCompatTextView.class);
    // Only the view itself is bound here; its layout manager and adapter are not set by this
    // class.
    target.recyclerCourseList = Utils.findRequiredViewAsType(source, R.id.recyclerCourseList, "field 'recyclerCourseList'", RecyclerView.class);
    target.mCourseNotAvailable = Utils.findRequiredViewAsType(source, R.id.courseNotAvailable, "field 'mCourseNotAvailable'", AppCompatTextView.class);
    // Last lookup. Any field added above also needs a matching null assignment in unbind, or the
    // fragment keeps holding that view.
    target.course_status = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'course_status'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the fragment's
    // fields are reset.
    FragmentDevPlanCourseDetails target = this.target;
    // Calling unbind a second time on the same instance fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target now marks the bindings as released, even if a later assignment were to
    // fail.
    this.target = null;

    // Nulling each field drops the fragment's references to views from the old hierarchy. Fragment
    // code that reads these fields after unbind gets null.
    target.mCourseImage = null;
    target.mCourseTitle = null;
    target.mCourseCode = null;
    target.mCourseLanguage = null;
    target.mCourseProgress = null;
    target.mCourseType = null;
    target.mCourseTypeImage = null;
    target.mButtonAdaptiveLearning = null;
    target.mButtonPreAssessment = null;
    target.mButtonAssessment = null;
    target.mButtonFeedback = null;
    target.mButtonAI = null;
    target.mButtonOjt = null;
    target.mButtonmanagereval = null;
    target.mButtonCertificate = null;
    target.mButtonAssignment = null;
    target.mButtonLayout = null;
    target.mCompletionPeriod = null;
    target.mCourseProgressLayout = null;
    target.mPointsVal = null;
    target.mDurationVal = null;
    target.mDaysLeft = null;
    target.mDiscussionForum = null;
    target.request = null;
    target.requestExternal = null;
    target.requestNew = null;
    target.requested = null;
    target.progressBar = null;
    target.enrollLayout = null;
    target.requestLayout = null;
    target.mProgressBar = null;
    target.layoutPreAss = null;
    target.layoutAssessment = null;
    target.layoutFeedback = null;
    target.layoutojt = null;
    target.layout_managereval = null;
    target.layoutAssignment = null;
    target.layoutAdaptiveLearning = null;
    target.layoutCertificate = null;
    target.titleCourseDescription = null;
    target.textReview = null;
    target.titleCourseDuration = null;
    target.imgDesciption = null;
    target.externalicon = null;
    target.additional_resources = null;
    target.ratingBar = null;
    target.textExpiry = null;
    target.recyclerCourseList = null;
    target.mCourseNotAvailable = null;
    // Must mirror the constructor field for field; a field left out here stays pointing at its old
    // view.
    target.course_status = null;
  }
}
