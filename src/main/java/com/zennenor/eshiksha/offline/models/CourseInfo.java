/*
 * Carries one course's descriptive fields (code, title, language, type, description and image),
 * keyed by a long course id. It is a plain holder with no checks, so any field may be null.
 */
package com.zennenor.eshiksha.offline.models;

public class CourseInfo {

    /**
     * CourseID is a long here, while the other models hold course ids as int. Copying it into them
     * needs a cast and loses high bits for values past the int range.
     */
    private long CourseID;
    private String CourseCode;
    private String CourseTitle;
    private String Language;
    private String CourseType;
    private String CourseDescription;
    private String CourseImage;

    /**
     * Leaves every string null and CourseID at 0.
     */
    public CourseInfo() {

    }

    /**
     * Takes the fields in declaration order. The first parameter is lowercase, yet it still
     * assigns CourseID.
     */
    public CourseInfo(long courseID, String CourseCode, String CourseTitle,
                      String Language, String CourseType, String CourseDescription,
                      String CourseImage) {

        this.CourseID = courseID;
        this.CourseCode = CourseCode;
        this.CourseTitle = CourseTitle;
        this.Language = Language;
        this.CourseType = CourseType;
        this.CourseDescription = CourseDescription;
        this.CourseImage = CourseImage;

    }

    public String getCourseCode() {
        return CourseCode;
    }

    public String getCourseDescription() {
        return CourseDescription;
    }

    public long getCourseID() {
        return CourseID;
    }

    public String getCourseImage() {
        return CourseImage;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public String getCourseType() {
        return CourseType;
    }

    public String getLanguage() {
        return Language;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public void setCourseDescription(String courseDescription) {
        CourseDescription = courseDescription;
    }

    public void setCourseID(long courseID) {
        CourseID = courseID;
    }

    public void setCourseImage(String courseImage) {
        CourseImage = courseImage;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
