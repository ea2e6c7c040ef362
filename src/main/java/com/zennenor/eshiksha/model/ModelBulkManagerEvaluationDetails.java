/*
 * Unwraps a response whose data key holds a list of ModelManagerDashboard entries.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelBulkManagerEvaluationDetails<T> {
    /**
     * The field has the same name as its element type. Java tells them apart by context, so inside
     * this class the name means the list whenever it is used as a value.
     */
    @SerializedName("data")
    private List<ModelManagerDashboard> ModelManagerDashboard;

    public List<ModelManagerDashboard> getModelManagerDashboard() {
        return ModelManagerDashboard;
    }

    public void setModelManagerDashboard(List<ModelManagerDashboard> modelManagerDashboard) {
        ModelManagerDashboard = modelManagerDashboard;
    }
}
