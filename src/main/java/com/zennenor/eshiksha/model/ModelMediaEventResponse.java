/*
 * Holds a page of ModelMediaLibrary records plus a count. With no annotations, Gson matches the
 * keys records and recordCount by field name, and records starts empty, so a missing key still
 * leaves a non-null list.
 */
package com.zennenor.eshiksha.model;

import java.util.ArrayList;

public class ModelMediaEventResponse {
    ArrayList<ModelMediaLibrary> records = new ArrayList<>();
    private float recordCount;

    public float getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(float recordCount) {
        this.recordCount = recordCount;
    }

    public ArrayList<ModelMediaLibrary> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ModelMediaLibrary> records) {
        this.records = records;
    }

}
