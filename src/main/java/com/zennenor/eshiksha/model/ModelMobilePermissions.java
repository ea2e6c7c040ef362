/*
 * Serializable permission entry holding a code, a name and an access flag, read from JSON by Gson.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelMobilePermissions implements Serializable {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is a boxed Boolean, so a missing or null isAccess stays null, and unboxing getAccess()
     * into a boolean would then throw NullPointerException.
     */
    @SerializedName("isAccess")
    private Boolean isAccess;

    public Boolean getAccess() {
        return isAccess;
    }

    public void setAccess(Boolean access) {
        isAccess = access;
    }
}
