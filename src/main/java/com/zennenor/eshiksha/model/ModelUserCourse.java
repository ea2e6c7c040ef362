/*
 * Holds one course entry for a user: identifiers, category, fee and currency, rating, start and
 * completion dates, descriptive text, module count, status and four boolean flags. Each field is
 * filled from the JSON key named in its annotation. The getters and setters only store and return
 * values, with no checks or conversions.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserCourse<T> {

    /**
     * Absent numeric keys leave 0 and absent boolean keys leave false, so a 0 categoryId or a
     * false isFeedback cannot be told apart from a missing value.
     */
    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("code")
    private String code;

    /**
     * completionPeriodDays is a plain int count; no date arithmetic with courseStartDate happens
     * in this class.
     */
    @SerializedName("completionPeriodDays")
    private int completionPeriodDays;

    @SerializedName("courseCompleteDate")
    private String courseCompleteDate;

    /**
     * The annotation string, not the Java name, decides which JSON key fills a field. Renaming
     * courseCreationdDays is harmless, but editing its string stops the field from being filled.
     */
    @SerializedName("courseCreationdDays")
    private int courseCreationdDays;

    /**
     * courseFee and courseRating are floats, so both whole and fractional JSON numbers parse. A
     * float keeps about seven significant digits, so a fee of 123456.78 is stored as 123456.78125.
     */
    @SerializedName("courseFee")
    private float courseFee;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("courseRating")
    private float courseRating;

    /**
     * Both dates are kept as the raw strings from the JSON. Nothing here parses them or checks
     * that the completion date comes after the start date.
     */
    @SerializedName("courseStartDate")
    private String courseStartDate;

    @SerializedName("courseType")
    private String courseType;

    /**
     * currency is a separate string and is never combined with courseFee here, so callers pair the
     * two themselves.
     */
    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    @SerializedName("mission")
    private String mission;

    @SerializedName("numberofModules")
    private int numberofModules;

    @SerializedName("status")
    private String status;

    @SerializedName("subCaegoryId")
    private int subCaegoryId;

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    @SerializedName("title")
    private String title;

    /**
     * The boolean fields keep the is prefix while their setters drop it; for example,
     * setAssessment writes isAssessment. Gson works on the fields and their annotated keys, so the
     * setter names do not affect parsing.
     */
    @SerializedName("isAssessment")
    private boolean isAssessment;

    @SerializedName("isCertificateIssued")
    private boolean isCertificateIssued;

    @SerializedName("isFeedback")
    private boolean isFeedback;

    @SerializedName("isPreAssessment")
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
