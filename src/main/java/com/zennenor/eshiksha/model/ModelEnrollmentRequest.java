package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Outgoing enrollment request body; courseID, moduleID, scheduleCode and scheduleID are public as
 * well as having accessors, so they can be set either way.
 */
public class ModelEnrollmentRequest {
    @c_2("comment")
    private String comment;

    @c_2("courseID")
    public int courseID;
    @c_2("moduleID")
    public int moduleID;
    @c_2("requestedFrom")
    private String requestedFrom;
    /**
     * Unlike requestedFrom, this is a primitive int, so it is sent as 0 when never set.
     */
    @c_2("requestedFromLevel")
    private int requestedFromLevel;
    @c_2("scheduleCode")
    public String scheduleCode;
    @c_2("scheduleID")
    public int scheduleID;

    public String getComment() {
        return comment;
    }

    public int getCourseID() {
        return courseID;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getRequestedFrom() {
        return requestedFrom;
    }

    public int getRequestedFromLevel() {
        return requestedFromLevel;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setRequestedFrom(String requestedFrom) {
        this.requestedFrom = requestedFrom;
    }

    public void setRequestedFromLevel(int requestedFromLevel) {
        this.requestedFromLevel = requestedFromLevel;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }
}
