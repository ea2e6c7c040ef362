package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Time zone entry.
 */
public class ModelTimeZone<T> {

    @c_2("code")
    private String code;

    /**
     * A primitive boolean that defaults to false. Its getter is named isIsdst.
     */
    @c_2("isdst")
    private boolean isdst;

    @c_2("name")
    private String name;

    /**
     * The offset is a float, so fractional offsets such as 5.5 fit.
     */
    @c_2("offset")
    private float offset;

    @c_2("value")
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
