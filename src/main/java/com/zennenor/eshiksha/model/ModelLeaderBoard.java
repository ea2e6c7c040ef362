/*
 * Holds one leaderboard entry parsed by Gson, whose reflective mapping fills the private fields
 * from the annotated keys; the getters return them as stored and the setters overwrite them with
 * no range or consistency checks.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Leaderboard row mapped by the @SerializedName keys; T is unused.
 */
public class ModelLeaderBoard<T> {

    @SerializedName("gender")
    private String gender;

    @SerializedName("level")
    private String level;

    @SerializedName("levelCode")
    private String levelCode;

    /**
     * maximumLevelPoint and totalPoint are independent ints; nothing here checks that one stays
     * below the other, and a missing key gives 0.
     */
    @SerializedName("maximumLevelPoint")
    private int maximumLevelPoint;

    /**
     * Kept as whatever string the JSON holds, and null when the key is missing.
     */
    @SerializedName("profilePicture")
    private String profilePicture;

    /**
     * rank is taken as sent, not computed from totalPoint, so sorting a list of these by
     * totalPoint need not match rank order.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("totalPoint")
    private int totalPoint;

    @SerializedName("userName")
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
