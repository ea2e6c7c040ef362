/*
 * Gathers a user's identity, the course, its completion date, result and percentage, and
 * organisational details such as department and designation into one object that Gson fills from
 * the response keys. Each field has a plain getter and setter, and none of them checks or converts
 * the value. The ids are ints; everything else is text, including the date and the percentage.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Certificate details as returned for one user and course. Most fields are package-private and
 * bound by their @SerializedName keys.
 */
public class CertificateResponseModel {

    /**
     * The package-private fields from here through percentage can also be read and written
     * directly by other classes in this package, bypassing the setters; userId and courseId read 0
     * when their keys are absent.
     */
    @SerializedName("userId")
    int userId;

    @SerializedName("userName")
    String userName;

    @SerializedName("courseId")
    int courseId;

    @SerializedName("courseTitle")
    String courseTitle;

    @SerializedName("certificateImageName")
    String certificateImageName;


    /**
     * devPlanId is an int and reads 0 when absent, while the text field developementPlan reads
     * null.
     */
    @SerializedName("devPlanId")
    int devPlanId;

    /**
     * completionDate stays as received text, and nothing here parses it, so ordering or
     * reformatting it needs the caller to parse it first.
     */
    @SerializedName("completionDate")
    String completionDate;

    @SerializedName("assessmentResult")
    String assessmentResult;

    @SerializedName("groupName")
    String groupName;

    @SerializedName("area")
    String area;

    /**
     * percentage is text, so arithmetic or thresholds on it require parsing, and the caller has to
     * handle a null or non-numeric value.
     */
    @SerializedName("percentage")
    String percentage;

    /**
     * imagePath and certificateImageName are stored independently, and no method joins them.
     */
    @SerializedName("imagePath")
    private String imagePath;

    @SerializedName("employeeCode")
    private String employeeCode;
    @SerializedName("authorityName")
    private String authorityName;
    @SerializedName("department")
    private String department;
    @SerializedName("position")
    private String position;
    /**
     * The key is spelled developementPlan, matching the field and its accessors, so JSON that uses
     * any other spelling leaves this null.
     */
    @SerializedName("developementPlan")
    private String developementPlan;
    @SerializedName("designation")
    private String designation;

    public String getArea() {
        return area;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public String getCertificateImageName() {
        return certificateImageName;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDevPlanId() {
        return devPlanId;
    }

    public String getDevelopementPlan() {
        return developementPlan;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPosition() {
        return position;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public void setCertificateImageName(String certificateImageName) {
        this.certificateImageName = certificateImageName;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDevPlanId(int devPlanId) {
        this.devPlanId = devPlanId;
    }

    public void setDevelopementPlan(String developementPlan) {
        this.developementPlan = developementPlan;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
