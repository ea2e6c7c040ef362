/*
 * Carries one attendance record to and from JSON: dates, course and module ids, a schedule id, a
 * mobile number, an OTP and presence flags. Several JSON keys are capitalized ("AttendanceStatus",
 * "CourseTitle", "EUserID", "MobileNumber", "OTP", "IsPresent"), and Gson matches them
 * case-sensitively. Two accessor pairs reach the same field, and the JSON key "userId" feeds a
 * different field than getUserId() reads.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostAttendance {

    @SerializedName("attendanceDate")
    private String attendanceDate;

    @SerializedName("AttendanceStatus")
    private String attendanceStatus;

    @SerializedName("courseId")
    private int courseId;

    /**
     * The JSON key "CourseTitle" fills the field that the getter and setter call courseName.
     */
    @SerializedName("CourseTitle")
    private String courseName;

    /**
     * Reached both through getEUserID/setEUserID and through getUserId/setUserId, so either setter
     * overwrites the value the other stored.
     */
    @SerializedName("EUserID")
    private String EUserID;
    @SerializedName("id")
    private int id;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("scheduleId")
    private int scheduleId;

    /**
     * The getter is isPresent() and the setter is setPresent(), both over this capitalized field.
     */
    @SerializedName("IsPresent")
    private boolean IsPresent;

    /**
     * The JSON key "userId" maps here, not to EUserID, so getUserId() does not return the value
     * Gson read from "userId".
     */
    @SerializedName("userId")
    private String userId_for_schedule;

    @SerializedName("isWeb")
    private boolean isWeb;


    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEUserID() {
        return EUserID;
    }

    public int getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getOtp() {
        return otp;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    /**
     * Returns EUserID, the same value as getEUserID().
     */
    public String getUserId() {
        return EUserID;
    }

    public String getUserId_for_schedule() {
        return userId_for_schedule;
    }

    public boolean isPresent() {
        return IsPresent;
    }

    public boolean isWeb() {
        return isWeb;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEUserID(String EUserID) {
        this.EUserID = EUserID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPresent(boolean present) {
        IsPresent = present;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Writes EUserID, not userId_for_schedule, so the value goes out under the "EUserID" key.
     */
    public void setUserId(String userId) {
        this.EUserID = userId;
    }

    public void setUserId_for_schedule(String userId_for_schedule) {
        this.userId_for_schedule = userId_for_schedule;
    }

    public void setWeb(boolean web) {
        isWeb = web;
    }
}
