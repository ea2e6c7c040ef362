/*
 * Holds one course–module pairing and its list of ModelSchedule entries, which Gson reads from or
 * writes to JSON; each @SerializedName key is spelled exactly like its Java field. It is
 * Serializable, so an instance can pass whole through Java serialization, as long as the list and
 * its elements are serializable too.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelScheduleDetails implements Serializable {

    @SerializedName("courseID")
    private int courseID;

    @SerializedName("courseTitle")
    private String courseTitle;

    @SerializedName("moduleID")
    private int moduleID;

    @SerializedName("moduleTitle")
    private String moduleTitle;

    /**
     * This is null when the JSON has no scheduleDetails key, and the getter returns the stored
     * list itself rather than a copy.
     */
    @SerializedName("scheduleDetails")
    private List<ModelSchedule> scheduleDetails;


    public int getCourseID() {
        return courseID;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public List<ModelSchedule> getScheduleDetails() {
        return scheduleDetails;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setScheduleDetails(List<ModelSchedule> scheduleDetails) {
        this.scheduleDetails = scheduleDetails;
    }
}
