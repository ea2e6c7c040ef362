/*
 * Binds one configuration entry from JSON with Gson: several descriptive string keys, an int id,
 * and a value string that starts with a default. The getters and setters only read or replace one
 * field, and Gson writes the fields directly, so no call order matters.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

 public class ModelApplicationConfiguraion {

    @SerializedName("parameterType")
    private String parameterType;

    @SerializedName("fieldType")
    private String fieldType;

    @SerializedName("attribute")
    private String attribute;

    @SerializedName("visibilityType")
    private String visibilityType;

    @SerializedName("code")
    private String code;

    /**
     * An absent or null "id" leaves 0, so an entry with no id cannot be told apart from one whose
     * id is 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * The entry's setting, such as "yes" or "No". It starts as "No", so an entry whose payload
     * lacks "value" keeps "No" instead of null.
     */
    @SerializedName("value")
    private String value = "No";

    public String getAttribute() {
        return attribute;
    }

    public String getCode() {
        return code;
    }

    public String getFieldType() {
        return fieldType;
    }

    public int getId() {
        return id;
    }

    public String getParameterType() {
        return parameterType;
    }

    public String getValue() {
        return value;
    }

    public String getVisibilityType() {
        return visibilityType;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    /**
     * Stores whatever it receives, including null. The "No" default lasts only until a caller
     * writes over it, and an explicit JSON null for "value" also replaces it with null during
     * parsing.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setVisibilityType(String visibilityType) {
        this.visibilityType = visibilityType;
    }
}
