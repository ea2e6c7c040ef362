/*
 * Read-only. A null statusCode, as when the key is absent, matches none of the listed codes.
 * message is the server's own text, separate from the message the screen maps from the code.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new password. statusCode is "y" on success, otherwise one of the codes the screen
 * maps to a message ("n1", "n2", "n3", "s", "m", "f").
 */
public class ModelNewPasswordResponse {

    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("message")
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
