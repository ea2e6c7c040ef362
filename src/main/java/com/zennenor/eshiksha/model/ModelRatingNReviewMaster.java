package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Rating summary for a course: a count and a percentage per star level, plus the reviews.
 */
public class ModelRatingNReviewMaster {

    @c_2("id")
    private int id;
    /**
     * The percentages are ints as received; this class neither computes nor checks them, so they
     * need not add up to exactly 100.
     */
    @c_2("oneStarPercentage")
    private int oneStarPercentage;
    @c_2("twoStarPercentage")
    private int twoStarPercentage;
    @c_2("threeStarPercentage")
    private int threeStarPercentage;
    @c_2("fourStarPercentage")
    private int fourStarPercentage;
    @c_2("fiveStarPercentage")
    private int fiveStarPercentage;
    @c_2("courseTitle")
    private String courseTitle;
    @c_2("courseId")
    private int courseId;
    /**
     * Raw per-star counts, kept separate from the percentages; both come from the server and are
     * never reconciled here.
     */
    @c_2("oneStar")
    private int oneStar;
    @c_2("twoStar")
    private int twoStar;
    @c_2("threeStar")
    private int threeStar;
    @c_2("fourStar")
    private int fourStar;
    @c_2("fiveStar")
    private int fiveStar;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    @c_2("average")
    private String average;
    /**
     * Reviews are mapped from "aPICourseReview" and stay null when the key is absent.
     */
    @c_2("aPICourseReview")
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
