/*
 * Read-only pair filled by Gson; either value is null when the response lacks its key, so a caller
 * must handle null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Organisation details read after the OTP sign-in: the sub-organisation and the customer code.
 */
public class ModelOrganizationDetails {

    @SerializedName("subOrgValue")
    private String subOrgValue;
    @SerializedName("customerCode")
    private String customerCode;

    public String getSubOrgValue() {
        return subOrgValue;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
