package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * OTP verification request. The otp is kept as a String, so leading zeros survive, for example
 * "0123".
 */
public class ModelVerifyOTP<T>{

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getOtp() {
        return otp;
    }

    public String getUserID() {
        return userID;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Each key matches its field name exactly, including the casing of "userID".
     */
    @c_2("organizationCode")
    private String organizationCode;

    @c_2("otp")
    private String otp;

    @c_2("userID")
    private String userID;





}
