package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Same keys as ModelPostAvailability, but four fields are public and can be set without the
 * setters. trainingRequesStatus stays private.
 */
public class ModelPostRequest {
    @c_2("courseID")
    public int courseID;
    @c_2("moduleID")
    public int moduleID;
    @c_2("reason")
    public String reason;
    @c_2("scheduleID")
    public int scheduleID;
    @c_2("trainingRequesStatus")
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
