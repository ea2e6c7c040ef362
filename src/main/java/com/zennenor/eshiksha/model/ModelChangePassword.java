/*
 * Write-only body that Gson sends under the three keys shown. The class does not compare
 * newPassword with repeatPassword, and stores each value as the caller passes it. Values left
 * unset are null and are left out of the JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body to change the password. The callers encrypt all three values with DataSecurity.
 */
public class ModelChangePassword {

    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("repeatPassword")
    private String repeatPassword;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }
}
