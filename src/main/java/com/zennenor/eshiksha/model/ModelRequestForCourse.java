/*
 * Write-only request body: three setters fill it, and Gson serialises it under the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking for access to a course.
 */
public class ModelRequestForCourse {

    @SerializedName("courseId")
    private int courseId;
    @SerializedName("courseTitle")
    private String courseTitle;
    /**
     * Any text is accepted for requestStatus; it stays null unless setRequestStatus is called, and
     * courseId stays 0 until it is set.
     */
    @SerializedName("requestStatus")
    private String requestStatus;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
