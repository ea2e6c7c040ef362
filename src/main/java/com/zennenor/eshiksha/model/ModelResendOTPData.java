/*
 * Carries one attendance record for Gson. Some keys begin with a capital letter (CourseTitle,
 * EUserID, IsPresent, MobileNumber) and others are camelCase. Identifiers are ints except eUserID,
 * which is a String; the two flags are primitive booleans and the rest are Strings.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelResendOTPData {
    @SerializedName("attendanceDate")
    private String attendanceDate;

    @SerializedName("courseId")
    private int courseId;

    /**
     * Key case matters: Gson matches CourseTitle exactly, so a JSON key spelled courseTitle leaves
     * this field null.
     */
    @SerializedName("CourseTitle")
    private String courseTitle;

    @SerializedName("EUserID")
    private String eUserID;

    /**
     * As a primitive boolean, an absent IsPresent key reads as false and cannot be told apart from
     * an explicit false. The same holds for isWeb.
     */
    @SerializedName("IsPresent")
    private boolean isPresent;

    @SerializedName("isWeb")
    private boolean isWeb;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("scheduleId")
    private int scheduleId;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    /**
     * getIsWeb() and isWeb() return the same field, and setIsWeb() and setWeb() both write it, so
     * either pair gives the same result.
     */
    public boolean getIsWeb() {
        return isWeb;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String geteUserID() {
        return eUserID;
    }

    /**
     * isPresent() is the only reader of IsPresent and setPresent() the only writer; there is no
     * getIsPresent().
     */
    public boolean isPresent() {
        return isPresent;
    }

    public boolean isWeb() {
        return isWeb;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setIsWeb(boolean isWeb) {
        this.isWeb = isWeb;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setPresent(boolean present) {
        isPresent = present;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setWeb(boolean web) {
        isWeb = web;
    }

    public void seteUserID(String eUserID) {
        this.eUserID = eUserID;
    }
}
