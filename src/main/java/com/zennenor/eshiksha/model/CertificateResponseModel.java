package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Certificate details as returned for one user and course. Most fields are package-private and
 * bound by their c_2 keys.
 */
public class CertificateResponseModel {

    /**
     * The numeric ids userId, courseId and devPlanId default to 0 when the key is absent from the
     * response.
     */
    @c_2("userId")
    int userId;

    @c_2("userName")
    String userName;

    @c_2("courseId")
    int courseId;

    @c_2("courseTitle")
    String courseTitle;

    @c_2("certificateImageName")
    String certificateImageName;


    @c_2("devPlanId")
    int devPlanId;

    /**
     * Kept as the raw string from the response, and no date parsing happens in this class.
     */
    @c_2("completionDate")
    String completionDate;

    @c_2("assessmentResult")
    String assessmentResult;

    @c_2("groupName")
    String groupName;

    @c_2("area")
    String area;

    /**
     * Kept as a string, so any arithmetic or formatting needs an explicit parse by the caller.
     */
    @c_2("percentage")
    String percentage;

    @c_2("imagePath")
    private String imagePath;

    @c_2("employeeCode")
    private String employeeCode;
    @c_2("authorityName")
    private String authorityName;
    @c_2("department")
    private String department;
    @c_2("position")
    private String position;
    /**
     * The key is spelled "developementPlan", and it must stay that way to bind the matching
     * response field.
     */
    @c_2("developementPlan")
    private String developementPlan;
    @c_2("designation")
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

    /**
     * Returns the value bound from the "developementPlan" key, with the same misspelling kept in
     * the accessor name.
     */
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
