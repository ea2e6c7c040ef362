/*
 * Pairs an earned-point count with its reward date as a plain value object built through the
 * two-argument constructor; it has no no-argument constructor and no JSON annotations, and the
 * date stays a raw string.
 */
package com.zennenor.eshiksha.model;

public class ModelLCPList
{

    private int earnedPoint;
    private String rewardDate;

    public ModelLCPList(int earnedPoint, String rewardDate)
    {
        this.earnedPoint = earnedPoint;
        this.rewardDate = rewardDate;
    }

    public int getEarnedPoint()
    {
        return earnedPoint;
    }

    public String getRewardDate()
    {
        return rewardDate;
    }

    public void setEarnedPoint(int earnedPoint)
    {
        this.earnedPoint = earnedPoint;
    }

    public void setRewardDate(String rewardDate)
    {
        this.rewardDate = rewardDate;
    }
}
