/*
 * Carries a course id that Gson maps to the capitalised JSON key CourseId.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelCoursePreReqData<T> {

    @SerializedName("CourseId")
    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
