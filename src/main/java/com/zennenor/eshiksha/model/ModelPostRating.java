/*
 * Holds course rating data from JSON: an average, a count for each star level, a rating id, the
 * user's own rating and review text. All numbers are boxed Integers, so an absent key stays null
 * rather than 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelPostRating {
    /**
     * As an Integer, a fractional JSON value such as 4.5 fails to parse rather than being rounded.
     */
    @SerializedName("average")
    private Integer average;
    @SerializedName("courseId")
    private Integer courseId;
    @SerializedName("fiveStar")
    private Integer fiveStar;
    @SerializedName("fourStar")
    private Integer fourStar;
    @SerializedName("oneStar")
    private Integer oneStar;
    /**
     * The key is capitalized as "RatingId", unlike the other keys in this class.
     */
    @SerializedName("RatingId")
    private Integer ratingId;
    @SerializedName("reviewRating")
    private Integer reviewRating;
    @SerializedName("reviewText")
    private String reviewText;
    @SerializedName("threeStar")
    private Integer threeStar;
    @SerializedName("twoStar")
    private Integer twoStar;

    /**
     * May return null; unboxing it into an int throws NullPointerException.
     */
    public Integer getAverage() {
        return average;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public Integer getFiveStar() {
        return fiveStar;
    }

    public Integer getFourStar() {
        return fourStar;
    }

    public Integer getOneStar() {
        return oneStar;
    }

    public Integer getRatingId() {
        return ratingId;
    }

    public Integer getReviewRating() {
        return reviewRating;
    }

    public String getReviewText() {
        return reviewText;
    }

    public Integer getThreeStar() {
        return threeStar;
    }

    public Integer getTwoStar() {
        return twoStar;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setFiveStar(Integer fiveStar) {
        this.fiveStar = fiveStar;
    }

    public void setFourStar(Integer fourStar) {
        this.fourStar = fourStar;
    }

    public void setOneStar(Integer oneStar) {
        this.oneStar = oneStar;
    }

    public void setRatingId(Integer ratingId) {
        this.ratingId = ratingId;
    }

    public void setReviewRating(Integer reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setThreeStar(Integer threeStar) {
        this.threeStar = threeStar;
    }

    public void setTwoStar(Integer twoStar) {
        this.twoStar = twoStar;
    }
}
