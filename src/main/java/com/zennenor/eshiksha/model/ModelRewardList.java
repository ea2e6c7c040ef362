/*
 * Holds one reward entry for Gson: the points earned as a boxed Integer, which is null when the
 * key is missing, and the reward date as an unparsed String. Summing earnedPoint over several
 * entries needs a null check before unboxing.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelRewardList {
    @SerializedName("earnedPoint")
    private Integer earnedPoint;

    @SerializedName("rewardDate")
    private String rewardDate;

    public Integer getEarnedPoint() {
        return earnedPoint;
    }

    public String getRewardDate() {
        return rewardDate;
    }

    public void setEarnedPoint(Integer earnedPoint) {
        this.earnedPoint = earnedPoint;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }
}
