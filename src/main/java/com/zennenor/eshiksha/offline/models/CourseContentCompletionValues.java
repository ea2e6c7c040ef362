/*
 * Holds one completion record that ties a user and org to a course module, together with a sent
 * flag and a timestamp string. It is a plain holder with no checks.
 */
package com.zennenor.eshiksha.offline.models;

public class CourseContentCompletionValues {

    private int ID;
    private String UserID;
    private String OrgID;
    private int courseID;
    private int moduleID;
    /**
     * IsSent is kept as an int rather than a boolean, and DateTime as a plain string. No format or
     * range is enforced on either.
     */
    private int IsSent;
    private String DateTime;

    /**
     * Builds a record without an ID. ID keeps Java's default of 0 until setID is called.
     */
    public CourseContentCompletionValues(String UserID, String OrgID, int courseID,
                                         int moduleID, int IsSent, String DateTime) {
        this.UserID = UserID;
        this.OrgID = OrgID;
        this.courseID = courseID;
        this.moduleID = moduleID;
        this.IsSent = IsSent;
        this.DateTime = DateTime;
    }

    /**
     * Empty constructor for filling the fields one by one through the setters.
     */
    public CourseContentCompletionValues() {

    }

    public int getCourseID() {
        return courseID;
    }

    public String getDateTime() {
        return DateTime;
    }

    public int getID() {
        return ID;
    }

    public int getIsSent() {
        return IsSent;
    }

    public int getModuleID() {
        return moduleID;
    }

    public String getOrgID() {
        return OrgID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsSent(int isSent) {
        IsSent = isSent;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
