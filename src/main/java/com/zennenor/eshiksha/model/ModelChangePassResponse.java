/*
 * Read-only. A null message, or any value other than "SUCCESS", means the change did not go
 * through.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a change of password; message is "SUCCESS" when it worked.
 */
public class ModelChangePassResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
