/*
 * Write-only. Both strings are stored and serialized exactly as set, so the caller must encrypt
 * them before calling the setters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a forgotten password; both values are encrypted by the caller.
 */
public class ModelForgotPasswordRequest {

    @SerializedName("userId")
    private String userId;
    @SerializedName("orgCode")
    private String orgCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
