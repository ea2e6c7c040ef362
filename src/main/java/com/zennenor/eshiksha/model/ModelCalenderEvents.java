/*
 * Holds one calendar entry as Gson maps it from JSON: course and module labels, a title, a color,
 * an actions string, a place and two pairs of time fields. Every field except courseId is a
 * string, so no date, color or action value is parsed or checked here. Getters and setters read
 * and replace the fields directly.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelCalenderEvents<T> {

    /**
     * actions is one string, not a list. Any structure inside it is left to whoever reads it.
     */
    @SerializedName("actions")
    private String actions;

    /**
     * color is stored exactly as received, with no conversion to a color value.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("courseCode")
    private String courseCode;

    /**
     * courseId is the only int field, and it stays 0 when the key is missing or null.
     */
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("courseName")
    private String courseName;

    /**
     * end and endTimes are separate keys, each mapped on its own; setting one never updates the
     * other. The same holds for start and startTimes.
     */
    @SerializedName("end")
    private String end;

    @SerializedName("endTimes")
    private String endTimes;

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("placeName")
    private String placeName;

    @SerializedName("start")
    private String start;

    @SerializedName("startTimes")
    private String startTimes;

    @SerializedName("title")
    private String title;

    public String getActions() {
        return actions;
    }

    public String getColor() {
        return color;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEnd() {
        return end;
    }

    public String getEndTimes() {
        return endTimes;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimes() {
        return startTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTimes(String startTimes) {
        this.startTimes = startTimes;
    }

    /**
     * Like every setter here, this one accepts null and does no validation.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
