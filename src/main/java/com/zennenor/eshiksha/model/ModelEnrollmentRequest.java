/*
 * Builds the body of an enrollment request, which Gson turns into JSON under the keys in the
 * annotations. courseID, moduleID, scheduleCode and scheduleID are public and can be set directly
 * as well as through setters. Gson reads all seven fields whatever their access.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelEnrollmentRequest {
    /**
     * comment, requestedFrom and requestedFromLevel are private, so they can only be filled
     * through their setters before serialization.
     */
    @SerializedName("comment")
    private String comment;

    /**
     * Unset int fields go out as 0. Under Gson's default settings, a String left null is left out
     * of the output.
     */
    @SerializedName("courseID")
    public int courseID;
    @SerializedName("moduleID")
    public int moduleID;
    @SerializedName("requestedFrom")
    private String requestedFrom;
    @SerializedName("requestedFromLevel")
    private int requestedFromLevel;
    @SerializedName("scheduleCode")
    public String scheduleCode;
    @SerializedName("scheduleID")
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
