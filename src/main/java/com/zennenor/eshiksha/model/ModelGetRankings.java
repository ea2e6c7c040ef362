/*
 * Wraps two leaderboard lists from one JSON response: the current user's own ranking entries and
 * the top-ranked entries. The fields are package-private, so classes in this package can reach
 * them without the accessors.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelGetRankings {

    @SerializedName("myRanking")
    List<ModelLeaderBoard>myRanking;

    @SerializedName("topRanking")
    List<ModelLeaderBoard>topRanking;

    public List<ModelLeaderBoard> getMyRanking() {
        return myRanking;
    }

    public List<ModelLeaderBoard> getTopRanking() {
        return topRanking;
    }

    public void setMyRanking(List<ModelLeaderBoard> myRanking) {
        this.myRanking = myRanking;
    }

    public void setTopRanking(List<ModelLeaderBoard> topRanking) {
        this.topRanking = topRanking;
    }
}
