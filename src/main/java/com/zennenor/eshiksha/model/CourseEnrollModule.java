/*
 * Read-only Gson model with one field, filled from the "value" key. It stays null when the key is
 * absent, which matches none of the listed modes.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Course enrolment configuration of the organisation. value names the mode the course lists act on:
 * "SelfEnroll", "TrainingApproval", "DirectAccess" or "NoAccess".
 */
public class CourseEnrollModule {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
