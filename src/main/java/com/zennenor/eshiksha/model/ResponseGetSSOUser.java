/*
 * Holds the username read from the "username" key; there is a getter but no setter, so outside
 * code can read the value but not assign it.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetSSOUser implements Serializable {

    public String getUsername() {
        return username;
    }

    @SerializedName("username")
    private String username;
}
