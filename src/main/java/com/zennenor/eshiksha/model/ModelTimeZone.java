/*
 * Holds one time zone entry as code, name, value, a float offset and a daylight-saving flag, each
 * read from the JSON key named in its annotation.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTimeZone<T> {

    @SerializedName("code")
    private String code;

    @SerializedName("isdst")
    private boolean isdst;

    @SerializedName("name")
    private String name;

    /**
     * offset is a float, so a value such as 5.5 is kept as 5.5, where an int field would make Gson
     * reject it. An absent key leaves 0.
     */
    @SerializedName("offset")
    private float offset;

    @SerializedName("value")
    private String value;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getOffset() {
        return offset;
    }

    public String getValue() {
        return value;
    }

    public boolean isIsdst() {
        return isdst;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsdst(boolean isdst) {
        this.isdst = isdst;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
