/*
 * Gson fills message from the "message" key. There is no setter, so instances only come from
 * parsing a response.
 */
package com.zennenor.eshiksha.dialog;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the QR attendance request; message is "duplicate", "InvalidData" or empty.
 */
public class ModelAttendanceResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
