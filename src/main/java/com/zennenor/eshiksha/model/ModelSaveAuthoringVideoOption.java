package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * The keys start with a capital letter, unlike those in ModelSaveAuthoringOptionResponse. Each
 * must match its payload exactly.
 */
public class ModelSaveAuthoringVideoOption {
    @SerializedName("CourseId")
    private int courseId;

    /**
     * The Java names are shorter than their keys. The @SerializedName values, not these field
     * names, decide what is read or written.
     */
    @SerializedName("AuthoringInteractiveVideoPopupsOptionsId")
    private int popupOptionId;

    @SerializedName("AuthoringInteractiveVideoPopupsId")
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
