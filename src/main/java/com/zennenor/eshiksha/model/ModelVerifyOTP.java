/*
 * Groups the organization code, the one-time code and the user id for a verification call, each
 * under its annotated key. All three are Strings and stay null until their setters run.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("organizationCode")
    private String organizationCode;

    /**
     * Kept as a String, so leading zeros such as "0123" survive.
     */
    @SerializedName("otp")
    private String otp;

    /**
     * The key starts with a lower-case "u", unlike "UserID" and "UserId" in the other request
     * models.
     */
    @SerializedName("userID")
    private String userID;





}
