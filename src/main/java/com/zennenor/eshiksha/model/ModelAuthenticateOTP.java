/*
 * Write-only request body: callers set the fields and Gson serializes them under "username",
 * "orgCode" and "password". A field left unset stays null, and Gson by default leaves null fields
 * out of the JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that asks for a sign-in OTP; the password is encrypted by the caller.
 */
public class ModelAuthenticateOTP {

    @SerializedName("username")
    private String username;
    @SerializedName("orgCode")
    private String orgCode;
    @SerializedName("password")
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Stores the value exactly as given; no encryption happens in this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
