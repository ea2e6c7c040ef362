/*
 * Read-only comment row filled by Gson. selfCommented defaults to false when the key is absent, so
 * a comment without the flag counts as someone else's. createdDate stays the string the server
 * sent; any parsing or formatting is up to the caller.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a wall feed post; selfCommented marks the user's own comments.
 */
public class ModelFeedCommentsDetails {

    @SerializedName("comment")
    private String comment;
    @SerializedName("userName")
    private String userName;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("profilePicture")
    private String profilePicture;
    @SerializedName("selfCommented")
    private boolean selfCommented;

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public boolean isSelfCommented() {
        return selfCommented;
    }
}
