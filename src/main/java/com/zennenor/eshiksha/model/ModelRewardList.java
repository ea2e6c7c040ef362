package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * earnedPoint is an Integer and may be null. rewardDate stays as the raw string.
 */
public class ModelRewardList {
    @c_2("earnedPoint")
    private Integer earnedPoint;

    @c_2("rewardDate")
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
