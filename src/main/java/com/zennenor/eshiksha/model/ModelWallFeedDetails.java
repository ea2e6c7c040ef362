/*
 * Gson binds each field by its own name, so renaming a field changes the JSON key it reads. Each
 * getter returns the same field that code can read or assign directly, so the two ways of access
 * always agree.
 */
package com.zennenor.eshiksha.model;

import java.util.List;

/**
 * A wall feed post. Like ModelLikeFeedResponse it has no JSON annotations, so the keys are the
 * field names. id, likes, selfLiked, userName and caption are public because the wall screens read
 * and update them directly (a like response writes selfLiked and likes back into the row).
 */
public class ModelWallFeedDetails {

    public int id;
    public int likes;
    public boolean selfLiked;
    public String userName;
    public String caption;
    private int comments;
    private String type;
    private String createdDate;
    private String profilePicture;
    /**
     * wallFeedContents is null, not an empty list, when the key is missing, so code that iterates
     * it needs a null check.
     */
    private List<ModelWallFeedContent> wallFeedContents;

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Named getSelfLiked rather than isSelfLiked; it reads the public field, so a direct write to
     * selfLiked shows up here at once.
     */
    public boolean getSelfLiked() {
        return selfLiked;
    }

    public String getUserName() {
        return userName;
    }

    public String getCaption() {
        return caption;
    }

    public int getComments() {
        return comments;
    }

    public String getType() {
        return type;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public List<ModelWallFeedContent> getWallFeedContents() {
        return wallFeedContents;
    }

    /**
     * setCaption writes the same public field that a direct assignment would.
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }
}
