package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The key trainingRequesStatus is spelled as the field is, so correcting the spelling on one side
 * breaks the binding. T is unused.
 */
public class ModelPostAvailability<T> {
    @c_2("courseID")
    private int courseID;
    @c_2("moduleID")
    private int moduleID;
    @c_2("reason")
    private String reason;
    @c_2("scheduleID")
    private int scheduleID;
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
