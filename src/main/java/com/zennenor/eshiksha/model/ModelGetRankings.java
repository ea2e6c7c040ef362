package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Both lists stay null when their key is absent, so check for null before iterating.
 */
public class ModelGetRankings {

    @c_2("myRanking")
    List<ModelLeaderBoard>myRanking;

    @c_2("topRanking")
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
