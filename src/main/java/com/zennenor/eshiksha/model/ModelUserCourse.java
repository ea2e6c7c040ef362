package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Course summary record.
 */
public class ModelUserCourse<T> {

    @c_2("categoryId")
    private int categoryId;

    @c_2("categoryName")
    private String categoryName;

    @c_2("code")
    private String code;

    @c_2("completionPeriodDays")
    private int completionPeriodDays;

    /**
     * The start and completion dates are unparsed Strings and may be null.
     */
    @c_2("courseCompleteDate")
    private String courseCompleteDate;

    /**
     * "courseCreationdDays" is spelled this way in the annotation, field and accessors. All of
     * them must change together.
     */
    @c_2("courseCreationdDays")
    private int courseCreationdDays;

    /**
     * The fee is a float. Amounts like 0.1 are not stored exactly, so format before display.
     */
    @c_2("courseFee")
    private float courseFee;

    @c_2("courseId")
    private int courseId;

    /**
     * The rating is a float, defaulting to 0 when absent.
     */
    @c_2("courseRating")
    private float courseRating;

    @c_2("courseStartDate")
    private String courseStartDate;

    @c_2("courseType")
    private String courseType;

    @c_2("currency")
    private String currency;

    @c_2("description")
    private String description;

    @c_2("mission")
    private String mission;

    @c_2("numberofModules")
    private int numberofModules;

    @c_2("status")
    private String status;

    /**
     * "subCaegoryId" is spelled this way in the annotation, field and accessors.
     */
    @c_2("subCaegoryId")
    private int subCaegoryId;

    @c_2("thumbnailPath")
    private String thumbnailPath;

    @c_2("title")
    private String title;

    /**
     * The four flags are primitive booleans, so missing values read as false.
     */
    @c_2("isAssessment")
    private boolean isAssessment;

    @c_2("isCertificateIssued")
    private boolean isCertificateIssued;

    @c_2("isFeedback")
    private boolean isFeedback;

    @c_2("isPreAssessment")
    private boolean isPreAssessment;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCode() {
        return code;
    }

    public int getCompletionPeriodDays() {
        return completionPeriodDays;
    }

    public String getCourseCompleteDate() {
        return courseCompleteDate;
    }

    public int getCourseCreationdDays() {
        return courseCreationdDays;
    }

    public float getCourseFee() {
        return courseFee;
    }

    public int getCourseId() {
        return courseId;
    }

    public float getCourseRating() {
        return courseRating;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getMission() {
        return mission;
    }

    public int getNumberofModules() {
        return numberofModules;
    }

    public String getStatus() {
        return status;
    }

    public int getSubCaegoryId() {
        return subCaegoryId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The boolean getters keep the "is" prefix, while the setters drop it, for example
     * setAssessment. The setters assign without this. because the parameter names differ from the
     * fields.
     */
    public boolean isAssessment() {
        return isAssessment;
    }

    public boolean isCertificateIssued() {
        return isCertificateIssued;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setAssessment(boolean assessment) {
        isAssessment = assessment;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCertificateIssued(boolean certificateIssued) {
        isCertificateIssued = certificateIssued;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompletionPeriodDays(int completionPeriodDays) {
        this.completionPeriodDays = completionPeriodDays;
    }

    public void setCourseCompleteDate(String courseCompleteDate) {
        this.courseCompleteDate = courseCompleteDate;
    }

    public void setCourseCreationdDays(int courseCreationdDays) {
        this.courseCreationdDays = courseCreationdDays;
    }

    public void setCourseFee(float courseFee) {
        this.courseFee = courseFee;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void setMission(String mission) {
        this.mission = mission;
    }

    public void setNumberofModules(int numberofModules) {
        this.numberofModules = numberofModules;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCaegoryId(int subCaegoryId) {
        this.subCaegoryId = subCaegoryId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
