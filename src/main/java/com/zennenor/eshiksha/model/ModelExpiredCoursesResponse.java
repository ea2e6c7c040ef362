package com.zennenor.eshiksha.model;

import e6.c_2;

public class ModelExpiredCoursesResponse {

    /**
     * Maps the "value" key, held as a String rather than a boolean.
     */
    @c_2("value")
    private String isCourseExpired;

    public String getIsCourseExpired() {
        return isCourseExpired;
    }

    public void setIsCourseExpired(String isCourseExpired) {
        this.isCourseExpired = isCourseExpired;
    }
}
