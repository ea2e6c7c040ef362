/*
 * Holds one course review as Gson reads it: who wrote it, the rating, the text and the date. Every
 * number is a boxed Integer, so a missing key yields null rather than 0, and the date stays an
 * unparsed String.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelReviews {
    @SerializedName("courseId")
    private Integer courseId;

    @SerializedName("date")
    private String date;

    /**
     * id, ratingId, courseId and userId are separate keys, and nothing here checks that they
     * agree.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("ratingId")
    private Integer ratingId;

    /**
     * No range is enforced: whatever integer the JSON carries, or null, is stored. Code that
     * averages ratings or unboxes this value must guard against null and unexpected values.
     */
    @SerializedName("reviewRating")
    private Integer reviewRating;

    @SerializedName("reviewText")
    private String reviewText;

    /**
     * Keys are matched exactly, so the field and accessors keep the spelling useName, and any
     * other spelling of the key leaves the field null.
     */
    @SerializedName("useName")
    private String useName;

    @SerializedName("userId")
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
