/*
 * Carries a training request with course, module and schedule ids, a reason and a status text
 * under the same JSON keys as ModelPostAvailability. Four of the fields are public as well as
 * having accessors, so the getters and setters add no checks.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostRequest {
    @SerializedName("courseID")
    public int courseID;
    @SerializedName("moduleID")
    public int moduleID;
    @SerializedName("reason")
    public String reason;
    @SerializedName("scheduleID")
    public int scheduleID;
    /**
     * Unlike the other four fields, this one is private and reached only through its getter and
     * setter or by Gson.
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
