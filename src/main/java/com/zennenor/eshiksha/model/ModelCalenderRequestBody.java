/*
 * Fixed once built: the constructor is the only way to set the two dates. They are sent as the
 * strings given, so the caller decides their format.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the user's or trainer's calendar events between two dates.
 */
public class ModelCalenderRequestBody {

    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("toDate")
    private String toDate;

    public ModelCalenderRequestBody(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
