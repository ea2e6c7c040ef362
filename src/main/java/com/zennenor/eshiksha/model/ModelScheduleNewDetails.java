/*
 * Carries one scheduled session of a course module as parsed by Gson, where several JSON keys
 * differ from the Java names: moduleId, courseName, moduleName, id, startTime and endTime fill
 * moduleID, courseTitle, moduleTitle, scheduleID, scheduleStartTimeDetails and
 * scheduleEndTimeDetails. Dates and times stay as raw strings, so any parsing or formatting
 * happens in the caller. Being Serializable, an instance can pass whole through Java
 * serialization.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelScheduleNewDetails implements Serializable {

    /**
     * Kept as the string received, and nothing here checks its format or how it relates to
     * startDate.
     */
    @SerializedName("endDate")
    private String endDate;

    /**
     * Only moduleID, courseTitle, courseType and moduleTitle carry the extra @Expose annotation.
     * Keep that set unchanged when you add or move fields.
     */
    @Expose
    @SerializedName("moduleId")
    private int moduleID;

    @Expose
    @SerializedName("courseName")
    private String courseTitle;

    @Expose
    @SerializedName("courseType")
    private String courseType;

    @SerializedName("place")
    private String place;

    @SerializedName("placeName")
    private String placeName;

    @SerializedName("postalAddress")
    private String postalAddress;

    @SerializedName("scheduleCode")
    private String scheduleCode;

    /**
     * The JSON key is endTime, not the field name, so renaming the field is harmless but changing
     * the key stops it from being filled.
     */
    @SerializedName("endTime")
    private String scheduleEndTimeDetails;

    /**
     * Filled from the plain id key, which is separate from the moduleId and courseID keys; as an
     * int it stays 0 when the key is absent.
     */
    @SerializedName("id")
    private int scheduleID;

    @SerializedName("startTime")
    private String scheduleStartTimeDetails;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("venue")
    private String venue;

    @Expose
    @SerializedName("moduleName")
    private String moduleTitle;

    /**
     * Unlike moduleId, this key keeps the upper-case ID spelling, so the two ids are read from
     * keys with different casing.
     */
    @SerializedName("courseID")
    private int courseID;


    public int getCourseID() {
        return courseID;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getScheduleEndTimeDetails() {
        return scheduleEndTimeDetails;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public String getScheduleStartTimeDetails() {
        return scheduleStartTimeDetails;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVenue() {
        return venue;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleEndTimeDetails(String scheduleEndTimeDetails) {
        this.scheduleEndTimeDetails = scheduleEndTimeDetails;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setScheduleStartTimeDetails(String scheduleStartTimeDetails) {
        this.scheduleStartTimeDetails = scheduleStartTimeDetails;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
