/*
 * Builds a request body carrying a date range and, optionally, an academy id, which Gson writes as
 * JSON under the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelCalenderOrgRequestBody<T> {

   @SerializedName("academyId")
   private int academyId;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("toDate")
    private String toDate;

    /**
     * academyId is a primitive int, so this constructor leaves it at 0. Gson still writes
     * "academyId": 0 into the JSON instead of leaving the key out.
     */
    public ModelCalenderOrgRequestBody(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public ModelCalenderOrgRequestBody(int academyId, String fromDate, String toDate) {
        this.academyId = academyId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Boxes the int field into an Integer, so the result is never null.
     */
    public Integer getAcademyId() {
        return academyId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Unboxes the argument into the int field. Passing null throws NullPointerException.
     */
    public void setAcademyId(Integer academyId) {
        this.academyId = academyId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
