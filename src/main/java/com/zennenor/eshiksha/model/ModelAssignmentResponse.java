/*
 * Read-only pair filled by Gson. description needs HTML parsing before display, as
 * CourseDescriptionDialog does with its text.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An assignment as shown to the learner; description is HTML.
 */
public class ModelAssignmentResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
