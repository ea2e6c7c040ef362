/*
 * Records that a user in an organization is assigned a course, with LinkID as the link's own id.
 * It holds values only and checks none of them.
 */
package com.zennenor.eshiksha.offline.models;

public class CourseUserAssignment{

    private int LinkID;
    private String UserID;
    private int CourseID;
    private String orgID;

    public CourseUserAssignment(){

    }

    /**
     * Arguments go straight to the fields in the listed order. The no-argument form leaves the
     * ints at 0 and the strings null.
     */
    public CourseUserAssignment(int LinkID, String UserID, int CourseID, String orgID){
        this.LinkID = LinkID;
        this.UserID = UserID;
        this.CourseID = CourseID;
        this.orgID = orgID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getLinkID() {
        return LinkID;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setLinkID(int linkID) {
        LinkID = linkID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
