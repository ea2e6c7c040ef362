/*
 * Callbacks for actions on course module rows. Most receive the row's ModelCourseModules and its
 * position, while a few receive the tapped view instead of the module.
 */
package com.zennenor.eshiksha.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zennenor.eshiksha.model.ModelCourseModules;

public interface OnItemClickListener {
    void onCardClick(ModelCourseModules modelCourseModules, int position);

    void onDeleteItemClick(ModelCourseModules modelCourseModules, int position);

    void onLaunchItemClick(ModelCourseModules modelCourseModules, int position);

    void onLineLaunchItemClick(ModelCourseModules modelCourseModules, int position);

    void onAssessmentClick(ModelCourseModules modelCourseModules, int position);

    void onPreAssessmentClick(ModelCourseModules modelCourseModules, int position);

    /**
     * Receives the tapped view and an image button along with the position, but no module object.
     */
    void onSectionClick(View view, AppCompatImageButton appCompatImageButton, int position);

    void onDownloadItemClick(ModelCourseModules modelCourseModules, int position);

    void onFeedbackClick(ModelCourseModules modelCourseModules, int position);

    void onModuleUpClick(View view, int position);

    void onModuleDownClick(View view, int position);

}
