/*
 * Wraps one development-plans reply: Gson fills totalRecords from its own key and reads the JSON
 * array under data into the list of ModelDevelopmentPlansResponse entries.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelDevelopmentPlansMainResponse {

    /**
     * totalRecords is taken from the reply and is not computed from the list, so its value can
     * differ from the list's size.
     */
    @SerializedName("totalRecords")
    private int totalRecords;
    @SerializedName("data")
    private List<ModelDevelopmentPlansResponse> modelDevelopmentPlansResponseList;

    public List<ModelDevelopmentPlansResponse> getModelDevelopmentPlansResponseList() {
        return modelDevelopmentPlansResponseList;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setModelDevelopmentPlansResponseList(List<ModelDevelopmentPlansResponse> modelDevelopmentPlansResponseList) {
        this.modelDevelopmentPlansResponseList = modelDevelopmentPlansResponseList;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
