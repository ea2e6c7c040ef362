/*
 * Describes one configurable column as received through Gson: the column model and name it is
 * configured under, a changed name, its field type, an id and three boolean flags. Every field is
 * a plain value matched to a JSON key of the same spelling.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelSettings<T> {

    @SerializedName("configuredColumnModel")
    private String configuredColumnModel;

    @SerializedName("configuredColumnName")
    private String configuredColumnName;

    @SerializedName("changedColumnName")
    private String changedColumnName;

    @SerializedName("fieldType")
    private String fieldType;

    /**
     * Gson matches the JSON key isConfigured directly to this field, so the is-prefixed getter and
     * the setConfigured setter have no effect on the key name.
     */
    @SerializedName("isConfigured")
    private boolean isConfigured;

    @SerializedName("isMandatory")
    private boolean isMandatory;

    @SerializedName("isShowInReport")
    private boolean isShowInReport;

    /**
     * Because this field and the three flags are primitives, a missing key leaves the id at 0 and
     * each flag at false, never null.
     */
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getChangedColumnName() {
        return changedColumnName;
    }

    public String getConfiguredColumnModel() {
        return configuredColumnModel;
    }

    public String getConfiguredColumnName() {
        return configuredColumnName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public boolean isConfigured() {
        return isConfigured;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isShowInReport() {
        return isShowInReport;
    }

    public void setChangedColumnName(String changedColumnName) {
        this.changedColumnName = changedColumnName;
    }

    public void setConfigured(boolean configured) {
        isConfigured = configured;
    }

    public void setConfiguredColumnModel(String configuredColumnModel) {
        this.configuredColumnModel = configuredColumnModel;
    }

    public void setConfiguredColumnName(String configuredColumnName) {
        this.configuredColumnName = configuredColumnName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setShowInReport(boolean showInReport) {
        isShowInReport = showInReport;
    }
}
