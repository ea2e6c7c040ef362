/*
 * Pairs the source a course request came from with an integer level, which Gson maps to the keys
 * requestedFrom and requestedFromLevel.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelCourseRequested {

    @SerializedName("requestedFrom")
    private String requestedFrom;
    @SerializedName("requestedFromLevel")
    private int requestedFromLevel;

    /**
     * There is no no-argument constructor, so code that builds one must supply both values at
     * once; the setters can replace either one later.
     */
    public ModelCourseRequested(String requestedFrom, int requestedFromLevel) {
        this.requestedFrom = requestedFrom;
        this.requestedFromLevel = requestedFromLevel;
    }

    public String getRequestedFrom() {
        return requestedFrom;
    }

    public int getRequestedFromLevel() {
        return requestedFromLevel;
    }

    public void setRequestedFrom(String requestedFrom) {
        this.requestedFrom = requestedFrom;
    }

    public void setRequestedFromLevel(int requestedFromLevel) {
        this.requestedFromLevel = requestedFromLevel;
    }
}
