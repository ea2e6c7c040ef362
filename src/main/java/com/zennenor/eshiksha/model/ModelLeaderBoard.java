package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Leaderboard row mapped by the c_2 keys; T is unused.
 */
public class ModelLeaderBoard<T> {

    @c_2("gender")
    private String gender;

    @c_2("level")
    private String level;

    @c_2("levelCode")
    private String levelCode;

    /**
     * Stored as an int alongside totalPoint, so a progress ratio must be computed in floating
     * point, e.g. 40 of 100 gives 0.4, not 0 from integer division.
     */
    @c_2("maximumLevelPoint")
    private int maximumLevelPoint;

    @c_2("profilePicture")
    private String profilePicture;

    /**
     * Left at 0 when the key is absent, since a primitive int cannot be null.
     */
    @c_2("rank")
    private int rank;

    @c_2("totalPoint")
    private int totalPoint;

    @c_2("userName")
    private String userName;

    public String getGender() {
        return gender;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public int getMaximumLevelPoint() {
        return maximumLevelPoint;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public String getUserName() {
        return userName;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setMaximumLevelPoint(int maximumLevelPoint) {
        this.maximumLevelPoint = maximumLevelPoint;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
