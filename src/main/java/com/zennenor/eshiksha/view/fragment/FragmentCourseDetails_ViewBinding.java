/*
 * Looks up each widget of a course-details screen in a given view tree and assigns it to the
 * matching field of a FragmentCourseDetails instance, then clears those same fields on request.
 * The constructor does all the lookups at once, so the fragment's fields are usable as soon as it
 * returns. unbind() reverses that work and may be called only once per binding. The two methods
 * share only the target reference, which is set by the constructor and cleared by unbind(). Every
 * field assigned in the constructor is reset to null in unbind(), in the same order.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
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

/**
 * Implements Unbinder so that callers can hold this object through that interface and release the
 * view references through it, without knowing which fields it touches.
 */
public class FragmentCourseDetails_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in. It stays non-null from construction until the
   * first unbind() call, and unbind() uses that null as its "already cleared" marker.
   */
  private FragmentCourseDetails target;

  /**
   * Must be given the root view that contains every listed id, such as the layout the fragment
   * inflated. The fragment fields are assigned directly from this class, so they cannot be
   * private, and this class has to stay in the same package as the fragment.
   */
  public FragmentCourseDetails_ViewBinding(FragmentCourseDetails target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws an IllegalStateException
    // naming the quoted field if the id is absent from source or the view has a different type.
    // Removing or retyping any of these widgets in the layout therefore makes construction fail at
    // once, rather than leaving a null field.
    target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.imageCourse, "field 'mCourseImage'", AppCompatImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'mCourseTitle'", AppCompatTextView.class);
    target.mCourseCode = Utils.findRequiredViewAsType(source, R.id.courseCode, "field 'mCourseCode'", AppCompatTextView.class);
    target.mCourseLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mCourseLanguage'", AppCompatTextView.class);
    target.mCourseProgress = Utils.findRequiredViewAsType(source, R.id.courseProgress, "field 'mCourseProgress'", ProgressBar.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'mCourseType'", AppCompatTextView.class);
    target.mCourseTypeImage = Utils.findRequiredViewAsType(source, R.id.courseTypeImage, "field 'mCourseTypeImage'", AppCompatImageView.class);
    target.mButtonAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.buttonAdaptive, "field 'mButtonAdaptiveLearning'", AppCompatImageView.class);
    target.mButtonPreAssessment = Utils.findRequiredViewAsType(source, R.id.buttonPreAssessment, "field 'mButtonPreAssessment'", AppCompatImageView.class);
    target.mButtonAssessment = Utils.findRequiredViewAsType(source, R.id.buttonAssessment, "field 'mButtonAssessment'", AppCompatImageView.class);
    target.mButtonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'mButtonFeedback'", AppCompatImageView.class);
    target.mButtonAI = Utils.findRequiredViewAsType(source, R.id.buttonAI, "field 'mButtonAI'", AppCompatImageView.class);
    target.mButtonOjt = Utils.findRequiredViewAsType(source, R.id.buttonojt, "field 'mButtonOjt'", AppCompatImageView.class);
    target.mButtonmanagereval = Utils.findRequiredViewAsType(source, R.id.buttonmanagereval, "field 'mButtonmanagereval'", AppCompatImageView.class);
    target.mButtonCertificate = Utils.findRequiredViewAsType(source, R.id.buttonCertificate, "field 'mButtonCertificate'", AppCompatImageView.class);
    target.mButtonAssignment = Utils.findRequiredViewAsType(source, R.id.buttonAssignment, "field 'mButtonAssignment'", AppCompatImageView.class);
    // The layouts from here on are containers. The fragment can show or hide them as a group,
    // while the individual button images above are bound separately.
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", LinearLayout.class);
    target.codelayout = Utils.findRequiredViewAsType(source, R.id.codelayout, "field 'codelayout'", LinearLayout.class);
    target.mCompletionPeriod = Utils.findRequiredViewAsType(source, R.id.completionPeriod, "field 'mCompletionPeriod'", RelativeLayout.class);
    target.mCourseProgressLayout = Utils.findRequiredViewAsType(source, R.id.courseCreditLayout, "field 'mCourseProgressLayout'", RelativeLayout.class);
    target.mPointsVal = Utils.findRequiredViewAsType(source, R.id.pointsVal, "field 'mPointsVal'", AppCompatTextView.class);
    target.mDurationVal = Utils.findRequiredViewAsType(source, R.id.durationVal, "field 'mDurationVal'", AppCompatTextView.class);
    target.mDaysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'mDaysLeft'", AppCompatTextView.class);
    target.mDiscussionForum = Utils.findRequiredViewAsType(source, R.id.discussionForum, "field 'mDiscussionForum'", AppCompatImageView.class);
    target.layout_forum = Utils.findRequiredViewAsType(source, R.id.layout_forum, "field 'layout_forum'", LinearLayout.class);
    // These five buttons and the three layouts after progressBar each hold their own view. A state
    // change shown on screen has to update each of those fields separately.
    target.request = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'request'", AppCompatButton.class);
    target.enroll = Utils.findRequiredViewAsType(source, R.id.enrollButton, "field 'enroll'", AppCompatButton.class);
    target.enrolled = Utils.findRequiredViewAsType(source, R.id.enrolledButton, "field 'enrolled'", AppCompatButton.class);
    target.rejected = Utils.findRequiredViewAsType(source, R.id.rejectedButton, "field 'rejected'", AppCompatButton.class);
    target.requested = Utils.findRequiredViewAsType(source, R.id.requestedButton, "field 'requested'", AppCompatButton.class);
    // progressBar is bound to R.id.progressbar, while mProgressBar further down is bound to
    // R.id.progressBar. These are two distinct ids that differ only in letter case, so the two
    // fields refer to different widgets and must not be swapped.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.enrollLayout, "field 'enrollLayout'", RelativeLayout.class);
    target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", RelativeLayout.class);
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.rejectLayout, "field 'rejectLayout'", RelativeLayout.class);
    // Both a RecyclerView and an ExpandableListView are bound for the module list. Both ids must
    // exist in the layout even if only one is shown, because each lookup is required.
    target.mRecyclerModuleList = Utils.findRequiredViewAsType(source, R.id.recyclerModuleList, "field 'mRecyclerModuleList'", RecyclerView.class);
    target.mExpandableModuleList = Utils.findRequiredViewAsType(source, R.id.expandableModuleList, "field 'mExpandableModuleList'", ExpandableListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.layoutPreAss = Utils.findRequiredViewAsType(source, R.id.layout_pre_ass, "field 'layoutPreAss'", LinearLayout.class);
    target.layoutAssessment = Utils.findRequiredViewAsType(source, R.id.layout_ass, "field 'layoutAssessment'", LinearLayout.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    target.layoutojt = Utils.findRequiredViewAsType(source, R.id.layout_ojt, "field 'layoutojt'", LinearLayout.class);
    target.layout_managereval = Utils.findRequiredViewAsType(source, R.id.layout_managereval, "field 'layout_managereval'", LinearLayout.class);
    target.layoutAssignment = Utils.findRequiredViewAsType(source, R.id.layout_assignment, "field 'layoutAssignment'", LinearLayout.class);
    target.layoutAdaptiveLearning = Utils.findRequiredViewAsType(source, R.id.layout_adaptive_learning, "field 'layoutAdaptiveLearning'", LinearLayout.class);
    target.layoutAdditionalResources = Utils.findRequiredViewAsType(source, R.id.layout_resources, "field 'layoutAdditionalResources'", LinearLayout.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);
    target.titleCourseDescription = Utils.findRequiredViewAsType(source, R.id.titleCourseDescription, "field 'titleCourseDescription'", AppCompatTextView.class);
    // textReview takes the view with id R.id.points, not an id based on its own name. Renaming
    // either the field or the id means updating this line, including the quoted field name used in
    // the error message.
    target.textReview = Utils.findRequiredViewAsType(source, R.id.points, "field 'textReview'", AppCompatTextView.class);
    target.titleCourseDuration = Utils.findRequiredViewAsType(source, R.id.titleCourseDuration, "field 'titleCourseDuration'", AppCompatTextView.class);
    target.imgDesciption = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDesciption'", AppCompatImageView.class);
    target.externalicon = Utils.findRequiredViewAsType(source, R.id.externalicon, "field 'externalicon'", AppCompatImageView.class);
    target.additional_resources = Utils.findRequiredViewAsType(source, R.id.additional_resources, "field 'additional_resources'", AppCompatImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.codeValue = Utils.findRequiredViewAsType(source, R.id.codeValue, "field 'codeValue'", AppCompatTextView.class);
    target.typevalue = Utils.findRequiredViewAsType(source, R.id.typevalue, "field 'typevalue'", AppCompatTextView.class);
    target.authorValue = Utils.findRequiredViewAsType(source, R.id.authorValue, "field 'authorValue'", AppCompatTextView.class);
    target.author_layout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'author_layout'", LinearLayout.class);
    target.course_status = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'course_status'", AppCompatTextView.class);
    target.textExpiry = Utils.findRequiredViewAsType(source, R.id.textExpiry, "field 'textExpiry'", AppCompatTextView.class);
    // This is the last lookup. If a new widget field is added, it needs a line here and a matching
    // null assignment at the end of unbind(), or the fragment keeps a reference to that view after
    // unbinding.
    target.txtAssignmentType = Utils.findRequiredViewAsType(source, R.id.assignmentType, "field 'txtAssignmentType'", AppCompatTextView.class);
  }

  /**
   * Releases every view reference held by the fragment so the view tree is not kept reachable
   * through it. It is meant to run when the fragment's views are torn down, and must not be called
   * twice.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, because the field itself is cleared before the widget
    // fields are reset.
    FragmentCourseDetails target = this.target;
    // A second call finds target already null and throws here without touching the fragment. This
    // makes repeated unbinding fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset. If one of the null assignments below
    // threw partway through, a later call would still be rejected rather than running again on a
    // half-cleared fragment.
    this.target = null;

    // From here each binding is set back to null in the same order the constructor assigned it.
    // After this the fragment's code must not use these fields until a new binding is created with
    // a fresh view.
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
    target.codelayout = null;
    target.mCompletionPeriod = null;
    target.mCourseProgressLayout = null;
    target.mPointsVal = null;
    target.mDurationVal = null;
    target.mDaysLeft = null;
    target.mDiscussionForum = null;
    target.layout_forum = null;
    target.request = null;
    target.enroll = null;
    target.enrolled = null;
    target.rejected = null;
    target.requested = null;
    target.progressBar = null;
    target.enrollLayout = null;
    target.requestLayout = null;
    target.rejectLayout = null;
    target.mRecyclerModuleList = null;
    target.mExpandableModuleList = null;
    target.mProgressBar = null;
    target.layoutPreAss = null;
    target.layoutAssessment = null;
    target.layoutFeedback = null;
    target.layoutojt = null;
    target.layout_managereval = null;
    target.layoutAssignment = null;
    target.layoutAdaptiveLearning = null;
    target.layoutAdditionalResources = null;
    target.layoutCertificate = null;
    target.titleCourseDescription = null;
    target.textReview = null;
    target.titleCourseDuration = null;
    target.imgDesciption = null;
    target.externalicon = null;
    target.additional_resources = null;
    target.ratingBar = null;
    target.codeValue = null;
    target.typevalue = null;
    target.authorValue = null;
    target.author_layout = null;
    target.course_status = null;
    target.textExpiry = null;
    // This is the last field cleared. It matches the last lookup in the constructor, so the two
    // lists must be kept the same length when fields are added or removed.
    target.txtAssignmentType = null;
  }
}
