package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Both fields use the spelling "statu" in their annotation values and accessors. Keep that
 * spelling consistent. T is not used.
 */
public class ModelStatusCodeResult<T> {

    @c_2("statuCode")
    private String statuCode;

    @c_2("statuCodeMessage")
    private String statuCodeMessage;

    public String getStatuCode() {
        return statuCode;
    }

    public String getStatuCodeMessage() {
        return statuCodeMessage;
    }

    public void setStatuCode(String statuCode) {
        this.statuCode = statuCode;
    }

    public void setStatuCodeMessage(String statuCodeMessage) {
        this.statuCodeMessage = statuCodeMessage;
    }
}
