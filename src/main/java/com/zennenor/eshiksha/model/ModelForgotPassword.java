/*
 * When a key is absent, Gson leaves the primitives at their defaults: result false and id 0. A
 * missing result therefore reads as not accepted.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a forgotten-password request: result says whether it was accepted, id identifies it.
 */
public class ModelForgotPassword {

    @SerializedName("result")
    private boolean result;
    @SerializedName("id")
    private int id;

    public boolean isResult() {
        return result;
    }

    public int getId() {
        return id;
    }
}
