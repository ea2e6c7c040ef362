/*
 * Fixed body: every value is set by the constructor, and there are no setters or getters, so an
 * instance exists only to be serialized.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that reports a module's content as completed. status is the course id followed by the
 * status text (e.g. "completed"), encrypted by the caller with DataSecurity; data is free text the
 * player passes on.
 */
public class ModelContentCompletion {

    /**
     * courseId and moduleId are sent as plain numbers beside the encrypted status.
     */
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private String data;

    public ModelContentCompletion(int courseId, int moduleId, String status, String data) {
        this.courseId = courseId;
        this.moduleId = moduleId;
        this.status = status;
        this.data = data;
    }
}
