/*
 * Collects the login inputs (user id, organisation code, password, a device number and a grant
 * type) plus four int flags, with a getter and setter for each.
 */
package com.zennenor.eshiksha.model;

/**
 * Login request fields named in snake case. The names act as the serialised keys, since
 * no @SerializedName annotations are present.
 */
public class EmployeeLogin {
    private String user_id;
    private String org_code;
    private String password;
    private String imei_no;
    private String grant_type;
    /**
     * Only isSAML has an initialiser, but as ints all four fields start at 0 either way; their
     * keys are the field names isLoggedin_web, uid, isDeleted and isSAML.
     */
    private int isLoggedin_web,uid,isDeleted,isSAML=0;

    public String getGrant_type() {
        return grant_type;
    }

    public String getImei_no() {
        return imei_no;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getIsLoggedin_web() {
        return isLoggedin_web;
    }

    public String getOrg_code() {
        return org_code;
    }

    public String getPassword() {
        return password;
    }

    public int getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns an int despite the is prefix, so callers compare it with a number rather than using
     * it as a boolean.
     */
    public int isSAML() {
        return isSAML;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsLoggedin_web(int isLoggedin_web) {
        this.isLoggedin_web = isLoggedin_web;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSAML(int SAML) {
        isSAML = SAML;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
