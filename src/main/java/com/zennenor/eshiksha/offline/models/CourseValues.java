/*
 * Stores one named value for a user's course module as a varName and varValue pair, along with an
 * IsSent flag and a DateTime string. Nothing here stops two records from sharing a course and
 * module while differing in varName.
 */
package com.zennenor.eshiksha.offline.models;

public class CourseValues {

    private int ID;
    private String UserID;
    private String OrgID;
    private int courseID;
    private int moduleID;
    /**
     * Both the name and the value are free strings. A number or any other type has to be turned
     * into text before it is stored here.
     */
    private String varName;
    private String varValue;
    private int IsSent;
    private String DateTime;


    public CourseValues(){

    }

    /**
     * Leaves ID at 0. The id is assigned only through setID.
     */
    public CourseValues(String UserID, String OrgID, int courseID,
                        int moduleID, String varName, String varValue,
                        int IsSent, String DateTime){
        this.UserID = UserID;
        this.OrgID = OrgID;
        this.courseID = courseID;
        this.moduleID = moduleID;
        this.varName = varName;
        this.varValue = varValue;
        this.IsSent = IsSent;
        this.DateTime = DateTime;
    }

    public int getCourseID() {
        return courseID;
    }

    public String  getDateTime() {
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

    public String getVarName() {
        return varName;
    }

    public String getVarValue() {
        return varValue;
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

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }
}
