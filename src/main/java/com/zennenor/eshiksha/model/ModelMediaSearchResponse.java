/*
 * Wraps the records list of ModelMediaLibrary entries from a media search response; the list stays
 * null when the JSON has no records key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelMediaSearchResponse<T> {
    @SerializedName("records")
    private List<ModelMediaLibrary> records;

    public List<ModelMediaLibrary> getRecords() {
        return records;
    }

    public void setRecords(List<ModelMediaLibrary> records) {
        this.records = records;
    }
}
