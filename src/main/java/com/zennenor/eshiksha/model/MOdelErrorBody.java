/*
 * Both fields are read-only and filled by Gson from the "message" and "description" keys. Either
 * can be null when the server omits it, so callers must check before use.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body that the course and schedule endpoints send with a non-success response.
 */
public class MOdelErrorBody {

    @SerializedName("message")
    private String message;
    @SerializedName("description")
    private String description;

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }
}
