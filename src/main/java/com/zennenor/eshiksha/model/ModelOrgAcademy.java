/*
 * The two-argument constructor lets callers build entries by hand; when Gson parses one instead,
 * the fields come straight from the "id" and "title" keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * An academy of the organisation, offered as a calendar filter.
 */
public class ModelOrgAcademy {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public ModelOrgAcademy(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
