/*
 * Holds a read-only process evaluation header read from JSON: creator, id, objective and title.
 * There are no setters, so only reflection such as Gson's can fill the fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelProcessEvalHeader {

    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("id")
    private int id;
    @SerializedName("objective")
    private String objective;
    @SerializedName("title")
    private String title;


    public String getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public String getObjective() {
        return objective;
    }

    public String getTitle() {
        return title;
    }
}
