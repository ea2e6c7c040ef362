/*
 * Reads an error reply whose keys are "error" and "error_description". The Java names
 * statusCodeResult and statusCodeMessage differ from those keys, so changing the annotations, not
 * renaming the fields, is what changes what Gson reads.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLoginLockedResponse {
    @SerializedName("error")
    private String statusCodeResult;

    @SerializedName("error_description")
    private String statusCodeMessage;


    public String getStatusCodeMessage() {
        return statusCodeMessage;
    }

    public String getStatusCodeResult() {
        return statusCodeResult;
    }

    public void setStatusCodeMessage(String statusCodeMessage) {
        this.statusCodeMessage = statusCodeMessage;
    }

    public void setStatusCodeResult(String statusCodeResult) {
        this.statusCodeResult = statusCodeResult;
    }
}
