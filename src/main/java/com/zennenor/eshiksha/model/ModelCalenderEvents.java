package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * A calendar event. start, end and their Times variants are kept as raw strings; the pairing
 * between them is not enforced here. T is unused.
 */
public class ModelCalenderEvents<T> {

    @c_2("actions")
    private String actions;

    @c_2("color")
    private String color;

    @c_2("courseCode")
    private String courseCode;

    @c_2("courseId")
    private int courseId;

    @c_2("courseName")
    private String courseName;

    /**
     * end and start hold strings only; nothing here checks that end comes after start.
     */
    @c_2("end")
    private String end;

    @c_2("endTimes")
    private String endTimes;

    @c_2("moduleName")
    private String moduleName;

    @c_2("placeName")
    private String placeName;

    @c_2("start")
    private String start;

    @c_2("startTimes")
    private String startTimes;

    @c_2("title")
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

    public void setTitle(String title) {
        this.title = title;
    }
}
