package com.zennenor.eshiksha.model;

import e6.a_2;
import e6.c_2;

import java.io.Serializable;

/**
 * The annotation values differ from the field names in several places. For example, "courseName"
 * is on courseTitle, "id" is on scheduleID, and "startTime" and "endTime" are on the time-detail
 * fields. Renaming a field leaves its annotation value unchanged.
 */
public class ModelScheduleNewDetails implements Serializable {

    @c_2("endDate")
    private String endDate;

    /**
     * Only moduleID, courseTitle, courseType and moduleTitle carry the extra a_2 annotation. Keep
     * that set unchanged when you add or move fields.
     */
    @a_2
    @c_2("moduleId")
    private int moduleID;

    @a_2
    @c_2("courseName")
    private String courseTitle;

    @a_2
    @c_2("courseType")
    private String courseType;

    @c_2("place")
    private String place;

    @c_2("placeName")
    private String placeName;

    @c_2("postalAddress")
    private String postalAddress;

    @c_2("scheduleCode")
    private String scheduleCode;

    /**
     * The start and end times are kept as plain Strings, so no parsing or range check happens in
     * this class.
     */
    @c_2("endTime")
    private String scheduleEndTimeDetails;

    @c_2("id")
    private int scheduleID;

    @c_2("startTime")
    private String scheduleStartTimeDetails;

    /**
     * The dates are also raw Strings. Comparing or ordering them depends on whatever format is
     * supplied.
     */
    @c_2("startDate")
    private String startDate;

    @c_2("venue")
    private String venue;

    @a_2
    @c_2("moduleName")
    private String moduleTitle;

    @c_2("courseID")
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
