/*
 * Holds one record's values as plain fields behind getters and setters, with no logic, validation
 * or conversion. Eleven fields have no initializer, and four String fields are set to null
 * explicitly, which is also Java's default. Every String therefore reads null and every number
 * reads zero until a setter or a deserializer fills it.
 */
package com.zennenor.eshiksha.model;

/**
 * Plain holder for one row of the list carried by ModelTCPResponse. None of its fields has
 * a @SerializedName annotation, unlike most models in this package.
 */
public class ModelTCPList {

    private int courseId;
    private String createdDate;
    private String date;
    private String duration;
    private String empCode;
    /**
     * id is a float while courseId, scheduleId and userId are int. A float holds whole numbers
     * exactly only up to 16,777,216; for example, 16,777,217 reads back as 16,777,216.
     */
    private float id;
    /**
     * A numeric key missing from the input leaves 0 here, so a 0 in points, courseId, scheduleId
     * or userId cannot be told apart from a missing value.
     */
    private int points;
    private int scheduleId;
    private String source;
    private int userId;
    private String userName;
    private String title = null;
    private String scheduleCode = null;
    private String category = null;
    private String multiFactior = null;

    public String getCategory() {
        return category;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDate() {
        return this.date;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getEmpCode() {
        return this.empCode;
    }

    public float getId() {
        return this.id;
    }

    public String getMultiFactior() {
        return multiFactior;
    }

    public int getPoints() {
        return this.points;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleId() {
        return this.scheduleId;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setMultiFactior(String multiFactior) {
        this.multiFactior = multiFactior;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
