/*
 * Pairs an int course id with an int user id; each annotation pins the capitalised JSON key, so
 * renaming a field keeps the key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class CertificateDownloadModule {
    @SerializedName("CourseId")
    private int CourseId;

    @SerializedName("UserId")
    private int UserId;

    public int getCourseId() {
        return CourseId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
