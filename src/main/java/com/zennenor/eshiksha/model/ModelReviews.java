package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Numbers are wrapper Integers and can be null when a key is missing. Unbox them with care.
 */
public class ModelReviews {
    @c_2("courseId")
    private Integer courseId;

    @c_2("date")
    private String date;

    @c_2("id")
    private Integer id;

    @c_2("ratingId")
    private Integer ratingId;

    @c_2("reviewRating")
    private Integer reviewRating;

    @c_2("reviewText")
    private String reviewText;

    /**
     * The key "useName" is spelled this way on purpose so that it matches the JSON. Renaming the
     * key would stop this field from being filled.
     */
    @c_2("useName")
    private String useName;

    @c_2("userId")
    private Integer userId;

    public Integer getCourseId() {
        return courseId;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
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

    public String getUseName() {
        return useName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
