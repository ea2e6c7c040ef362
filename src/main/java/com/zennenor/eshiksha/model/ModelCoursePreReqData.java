package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Holds only a course id, set by the app and sent under the key "CourseId" with a capital C. The
 * type parameter T is unused.
 */
public class ModelCoursePreReqData<T> {

    @c_2("CourseId")
    private int courseId;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
