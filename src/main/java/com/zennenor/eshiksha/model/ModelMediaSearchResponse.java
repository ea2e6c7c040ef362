package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * The generic T is unused. The records are typed as the raw ModelMediaLibrary type.
 */
public class ModelMediaSearchResponse<T> {
    @c_2("records")
    private List<ModelMediaLibrary> records;

    public List<ModelMediaLibrary> getRecords() {
        return records;
    }

    public void setRecords(List<ModelMediaLibrary> records) {
        this.records = records;
    }
}
