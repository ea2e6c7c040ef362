package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Maps the "error" and "error_description" keys onto differently named fields; only the
 * annotations tie them to the payload.
 */
public class ModelLoginLockedResponse {
    @c_2("error")
    private String statusCodeResult;

    @c_2("error_description")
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
