/*
 * Holds a user's id, name, email, password and org id as plain strings, the shape
 * CRUDOperationsUser writes to the user table. In that table, the user id and org id together pick
 * out a row.
 */
package com.zennenor.eshiksha.offline.models;

public class UserInfo {

    private String UserID;
    private String UserName;
    private String UserEmail;
    /**
     * Kept as given. CRUDOperationsUser writes it to the table and compares it as a string in
     * isUserValid.
     */
    private String UserPassword;
    private String OrgID;

    public UserInfo(){

    }

    public UserInfo(String UserID, String UserName, String UserEmail, String UserPassword, String OrgID){
        this.UserID = UserID;
        this.UserName = UserName;
        this.UserEmail = UserEmail;
        this.UserPassword = UserPassword;
        this.OrgID = OrgID;
    }

    public String getOrgID() {
        return OrgID;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }
}
