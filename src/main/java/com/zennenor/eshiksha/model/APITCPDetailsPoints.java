package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the TCP points total and its per-item details, bound by the JSON key named in
 * each @SerializedName annotation.
 */
public class APITCPDetailsPoints {

    @SerializedName("totalTCPPoint")
    private int totalTCPPoint;

    @SerializedName("aPITCPDetails")
    private List<ModelTCPList> aPITCPDetails = null;

    /**
     * The int field widens to float on return, so a stored 12 comes back as 12.0.
     */
    public float getTotalTCPPoint() {
        return totalTCPPoint;
    }

    public void setTotalTCPPoint(int totalTCPPoint) {
        this.totalTCPPoint = totalTCPPoint;
    }

    /**
     * Returns null when the response has no "aPITCPDetails" key, so callers must check before
     * iterating.
     */
    public List<ModelTCPList> getaPITCPDetails() {
        return aPITCPDetails;
    }

    public void setaPITCPDetails(List<ModelTCPList> aPITCPDetails) {
        this.aPITCPDetails = aPITCPDetails;
    }
}
