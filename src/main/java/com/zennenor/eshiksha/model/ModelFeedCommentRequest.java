/*
 * Carries an int FeedTableId and a Comment string as public fields with matching getters and
 * setters, so either route changes the same values.
 */
package com.zennenor.eshiksha.model;

public class ModelFeedCommentRequest {

    public int FeedTableId;
    public String Comment;

    public int getFeedTableId() {
        return FeedTableId;
    }

    public void setFeedTableId(int feedTableId) {
        FeedTableId = feedTableId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
