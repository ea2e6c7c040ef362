/*
 * Read-only match filled by Gson; a missing id stays 0 and a missing name stays null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A value matching a leaderboard search: what is shown (name) and the id that is sent on.
 */
public class ModelSearchLeaderboardResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
