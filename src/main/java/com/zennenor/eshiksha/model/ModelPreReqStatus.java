/*
 * Read-only prerequisite record filled by Gson from the three annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a course's prerequisite course. courseStatus is compared with "completed" and
 * "notstarted", ignoring case.
 */
public class ModelPreReqStatus {

    @SerializedName("courseId")
    private int courseId;
    @SerializedName("courseName")
    private String courseName;
    /**
     * If courseStatus is null, calling equalsIgnoreCase on it throws, while calling
     * "completed".equalsIgnoreCase(status) on the literal just returns false.
     */
    @SerializedName("courseStatus")
    private String courseStatus;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }
}
