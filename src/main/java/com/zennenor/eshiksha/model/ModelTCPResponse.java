/*
 * Wraps a list of ModelTCPList rows in data together with a totalRecords count held as a float.
 * data stays null until it is set or filled.
 */
package com.zennenor.eshiksha.model;

import java.util.List;

public class ModelTCPResponse {

    private float totalRecords;
    List<ModelTCPList> data;


    public List<ModelTCPList> getData() {
        return data;
    }

    public float getTotalRecords() {
        return totalRecords;
    }

    public void setData(List<ModelTCPList> data) {
        this.data = data;
    }

    public void setTotalRecords(float totalRecords) {
        this.totalRecords = totalRecords;
    }

}
