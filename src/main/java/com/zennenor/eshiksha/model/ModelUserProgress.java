/*
 * Holds counts of courses that are completed, in progress and not started, together with a
 * percentage for each, all read directly from the response. The class never derives the
 * percentages from the counts, so the three pairs need not agree and need not add up to any total.
 * Counts are ints and percentages are floats, and both default to 0 when their key is absent.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserProgress<T>{

    public int getCompletedCount() {
        return completedCount;
    }

    /**
     * Returned as received; nothing here rounds it or checks its range.
     */
    public float getCompletedCountPercentage() {
        return completedCountPercentage;
    }

    public int getInprogressCount() {
        return inprogressCount;
    }

    public float getInprogressCountPercentage() {
        return inprogressCountPercentage;
    }

    public int getNotStartedCount() {
        return notStartedCount;
    }

    public float getNotStartedCountPercentage() {
        return notStartedCountPercentage;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setCompletedCountPercentage(float completedCountPercentage) {
        this.completedCountPercentage = completedCountPercentage;
    }

    public void setInprogressCount(int inprogressCount) {
        this.inprogressCount = inprogressCount;
    }

    public void setInprogressCountPercentage(float inprogressCountPercentage) {
        this.inprogressCountPercentage = inprogressCountPercentage;
    }

    public void setNotStartedCount(int notStartedCount) {
        this.notStartedCount = notStartedCount;
    }

    public void setNotStartedCountPercentage(float notStartedCountPercentage) {
        this.notStartedCountPercentage = notStartedCountPercentage;
    }

    /**
     * A missing key leaves 0, the same as a real zero count.
     */
    @SerializedName("completedCount")
    private int completedCount;

    @SerializedName("completedCountPercentage")
    private float completedCountPercentage;

    /**
     * The key spells "inprogress" with a lower-case p, and it must match the payload exactly.
     */
    @SerializedName("inprogressCount")
    private int inprogressCount;

    @SerializedName("inprogressCountPercentage")
    private float inprogressCountPercentage;

    @SerializedName("notStartedCount")
    private int notStartedCount;

    /**
     * Nothing checks that this value relates to notStartedCount in any way.
     */
    @SerializedName("notStartedCountPercentage")
    private float notStartedCountPercentage;


}
