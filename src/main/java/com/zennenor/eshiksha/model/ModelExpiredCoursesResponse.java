/*
 * Reads the JSON key "value" into isCourseExpired as plain text, with no conversion to a boolean.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelExpiredCoursesResponse {

    @SerializedName("value")
    private String isCourseExpired;

    public String getIsCourseExpired() {
        return isCourseExpired;
    }

    public void setIsCourseExpired(String isCourseExpired) {
        this.isCourseExpired = isCourseExpired;
    }
}
