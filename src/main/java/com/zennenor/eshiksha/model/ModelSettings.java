package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Describes one configurable column: its original name, changed name, field type, and three
 * boolean flags. T is not used.
 */
public class ModelSettings<T> {

    @c_2("configuredColumnModel")
    private String configuredColumnModel;

    @c_2("configuredColumnName")
    private String configuredColumnName;

    @c_2("changedColumnName")
    private String changedColumnName;

    @c_2("fieldType")
    private String fieldType;

    /**
     * All three boolean flags default to false when they are never set.
     */
    @c_2("isConfigured")
    private boolean isConfigured;

    @c_2("isMandatory")
    private boolean isMandatory;

    @c_2("isShowInReport")
    private boolean isShowInReport;

    @c_2("id")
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
