/*
 * Carries the fields of a leaderboard query, which Gson writes to JSON under the annotated keys
 * after callers fill them through the setters; T is never used.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelLeaderBoardRequest<T> {

    /**
     * The column name and value are set separately; nothing requires both, and with Gson's default
     * settings a null one is simply left out of the JSON.
     */
    @SerializedName("configuredColumnName")
    private String configuredColumnName;

    @SerializedName("configuredColumnValue")
    private String configuredColumnValue;

    @SerializedName("houseCode")
    private String houseCode;

    /**
     * An int, so it is always written, as 0 when never set.
     */
    @SerializedName("ranks")
    private int ranks;


    public String getConfiguredColumnName() {
        return configuredColumnName;
    }

    public String getConfiguredColumnValue() {
        return configuredColumnValue;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public int getRanks() {
        return ranks;
    }

    public void setConfiguredColumnName(String configuredColumnName) {
        this.configuredColumnName = configuredColumnName;
    }

    public void setConfiguredColumnValue(String configuredColumnValue) {
        this.configuredColumnValue = configuredColumnValue;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
    }
}
