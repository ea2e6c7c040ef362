/*
 * Holds the rating summary of one course as read from JSON through Gson: for each star level from
 * one to five both a count and a percentage, an average kept as a String, and the individual
 * reviews as a list of ModelReviews. The values arrive ready-made; this class derives nothing and
 * does not check that counts and percentages agree.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelRatingNReviewMaster {

    /**
     * Primitive id: an absent key yields 0, not null.
     */
    @SerializedName("id")
    private int id;
    /**
     * Percentages are ints, so a value such as 33.3 cannot be held here; Gson fails to parse a
     * fractional JSON number into an int field, and a missing key leaves 0.
     */
    @SerializedName("oneStarPercentage")
    private int oneStarPercentage;
    @SerializedName("twoStarPercentage")
    private int twoStarPercentage;
    @SerializedName("threeStarPercentage")
    private int threeStarPercentage;
    @SerializedName("fourStarPercentage")
    private int fourStarPercentage;
    @SerializedName("fiveStarPercentage")
    private int fiveStarPercentage;
    @SerializedName("courseTitle")
    private String courseTitle;
    @SerializedName("courseId")
    private int courseId;
    /**
     * Star counts are primitive ints, so a missing key yields 0, indistinguishable from a level
     * nobody chose.
     */
    @SerializedName("oneStar")
    private int oneStar;
    @SerializedName("twoStar")
    private int twoStar;
    @SerializedName("threeStar")
    private int threeStar;
    @SerializedName("fourStar")
    private int fourStar;
    @SerializedName("fiveStar")
    private int fiveStar;
    /**
     * Average is a String, so callers that need a number parse it themselves and must handle a
     * null or non-numeric value.
     */
    @SerializedName("average")
    private String average;
    /**
     * Reviews come under the key aPICourseReview, and the list stays null when the key is absent,
     * unlike the int fields, which fall back to 0.
     */
    @SerializedName("aPICourseReview")
    private List<ModelReviews> modelReviewsList = null;

    public ModelRatingNReviewMaster() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOneStarPercentage() {
        return oneStarPercentage;
    }

    public void setOneStarPercentage(int oneStarPercentage) {
        this.oneStarPercentage = oneStarPercentage;
    }

    public int getTwoStarPercentage() {
        return twoStarPercentage;
    }

    public void setTwoStarPercentage(int twoStarPercentage) {
        this.twoStarPercentage = twoStarPercentage;
    }

    public int getThreeStarPercentage() {
        return threeStarPercentage;
    }

    public void setThreeStarPercentage(int threeStarPercentage) {
        this.threeStarPercentage = threeStarPercentage;
    }

    public int getFourStarPercentage() {
        return fourStarPercentage;
    }

    public void setFourStarPercentage(int fourStarPercentage) {
        this.fourStarPercentage = fourStarPercentage;
    }

    public int getFiveStarPercentage() {
        return fiveStarPercentage;
    }

    public void setFiveStarPercentage(int fiveStarPercentage) {
        this.fiveStarPercentage = fiveStarPercentage;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getOneStar() {
        return oneStar;
    }

    public void setOneStar(int oneStar) {
        this.oneStar = oneStar;
    }

    public int getTwoStar() {
        return twoStar;
    }

    public void setTwoStar(int twoStar) {
        this.twoStar = twoStar;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public void setThreeStar(int threeStar) {
        this.threeStar = threeStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public void setFourStar(int fourStar) {
        this.fourStar = fourStar;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    public void setFiveStar(int fiveStar) {
        this.fiveStar = fiveStar;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<ModelReviews> getModelReviewsList() {
        return modelReviewsList;
    }

    public void setModelReviewsList(List<ModelReviews> modelReviewsList) {
        this.modelReviewsList = modelReviewsList;
    }

}
