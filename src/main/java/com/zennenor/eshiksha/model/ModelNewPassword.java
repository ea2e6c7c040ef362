/*
 * Write-only body of six strings sent under the keys shown. The class does not check that
 * newPassword and confirmPassword match. Any field left unset stays null and is left out of the
 * JSON by Gson's default.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that sets a new password after a forgotten one. The callers encrypt everything but
 * the date of birth.
 */
public class ModelNewPassword {

    @SerializedName("userID")
    private String userID;
    @SerializedName("organizationCode")
    private String organizationCode;
    @SerializedName("otp")
    private String otp;
    @SerializedName("dob")
    private String dob;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("confirmPassword")
    private String confirmPassword;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Stored and sent exactly as given, so the caller decides the date format.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
