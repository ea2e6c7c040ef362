/*
 * Response wrapper holding a status code and its message as strings, which Gson reads from the
 * statuCode and statuCodeMessage keys. Those key spellings must match the JSON exactly, while the
 * Java names can change freely.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelStatusCodeResult<T> {

    @SerializedName("statuCode")
    private String statuCode;

    @SerializedName("statuCodeMessage")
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
