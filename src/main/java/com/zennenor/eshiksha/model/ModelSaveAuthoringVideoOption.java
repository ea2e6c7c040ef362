package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The keys start with a capital letter, unlike those in ModelSaveAuthoringOptionResponse. Each
 * must match its payload exactly.
 */
public class ModelSaveAuthoringVideoOption {
    @c_2("CourseId")
    private int courseId;

    /**
     * The Java names are shorter than their keys. The c_2 values, not these field names, decide
     * what is read or written.
     */
    @c_2("AuthoringInteractiveVideoPopupsOptionsId")
    private int popupOptionId;

    @c_2("AuthoringInteractiveVideoPopupsId")
    private int videoPopupId;

    public int getCourseId() {
        return courseId;
    }

    public int getPopupOptionId() {
        return popupOptionId;
    }

    public int getVideoPopupId() {
        return videoPopupId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setPopupOptionId(int popupOptionId) {
        this.popupOptionId = popupOptionId;
    }

    public void setVideoPopupId(int videoPopupId) {
        this.videoPopupId = videoPopupId;
    }
}
