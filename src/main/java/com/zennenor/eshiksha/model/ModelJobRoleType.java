/*
 * Read-only pair; id stays 0 and title stays null when their keys are missing.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job role offered as a dream role.
 */
public class ModelJobRoleType {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
