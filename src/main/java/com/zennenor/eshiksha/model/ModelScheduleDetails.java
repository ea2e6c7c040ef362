package com.zennenor.eshiksha.model;

import e6.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one course and module pair together with its list of schedules; it is Serializable, so
 * every field type it holds must be Serializable as well.
 */
public class ModelScheduleDetails implements Serializable {

    @c_2("courseID")
    private int courseID;

    @c_2("courseTitle")
    private String courseTitle;

    @c_2("moduleID")
    private int moduleID;

    @c_2("moduleTitle")
    private String moduleTitle;

    @c_2("scheduleDetails")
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

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object. It is
     * null until it is set.
     */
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
