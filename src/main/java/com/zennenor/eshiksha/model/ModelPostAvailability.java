/*
 * Carries a training availability request with course, module and schedule ids, a reason and a
 * status text, mapped to JSON keys through @SerializedName. It uses the same five keys as
 * ModelPostRequest but keeps every field private.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostAvailability<T> {
    @SerializedName("courseID")
    private int courseID;
    @SerializedName("moduleID")
    private int moduleID;
    @SerializedName("reason")
    private String reason;
    @SerializedName("scheduleID")
    private int scheduleID;
    /**
     * The key is spelled "trainingRequesStatus", and the field, getter and setter follow that
     * spelling; the key must match the JSON exactly.
     */
    @SerializedName("trainingRequesStatus")
    private String trainingRequesStatus;

    public int getCourseID() {
        return courseID;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getReason() {
        return reason;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getTrainingRequesStatus() {
        return trainingRequesStatus;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setTrainingRequesStatus(String trainingRequesStatus) {
        this.trainingRequesStatus = trainingRequesStatus;
    }
}
