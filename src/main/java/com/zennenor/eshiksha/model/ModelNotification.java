/*
 * Read-only notification filled by Gson from the annotated keys; there are no setters, so marking
 * an item read means fetching it again, not changing it here.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A notification of the user. type says what it points at (for example "Course", "Quiz", "Survey");
 * for a course, url is "<something>/<courseId>".
 */
public class ModelNotification {

    @SerializedName("id")
    private int id;
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    /**
     * When the response has no "isRead" key, the boolean keeps its default of false, so the item
     * counts as unread.
     */
    @SerializedName("isRead")
    private boolean isRead;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }
}
