/*
 * Only Gson sets description. A missing key leaves it null, which is never equal to "SUCCESS".
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an enrolment request for a schedule; description is "SUCCESS" when it was taken.
 */
public class EnrollmentRequestResponseModel {

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
