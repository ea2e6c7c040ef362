package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the LCP points total and its per-item details as one response body, bound by the JSON key
 * named in each @SerializedName annotation.
 */
public class APILCPDetailsPoints {
    @SerializedName("totalLCPPoint")
    private int totalLCPPoint;

    @SerializedName("aPILCPDetails")
    private List<ModelLCP> aPILCPDetails = null;

    /**
     * The int field widens to float on return, so callers get a float that always has a
     * whole-number value.
     */
    public float getTotalLCPPoint() {
        return totalLCPPoint;
    }

    public void setTotalLCPPoint(int totalLCPPoint) {
        this.totalLCPPoint = totalLCPPoint;
    }

    /**
     * Returns null, not an empty list, when the response carries no "aPILCPDetails" key.
     */
    public List<ModelLCP> getaPILCPDetails() {
        return aPILCPDetails;
    }

    public void setaPILCPDetails(List<ModelLCP> aPILCPDetails) {
        this.aPILCPDetails = aPILCPDetails;
    }
}
