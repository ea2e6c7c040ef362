/*
 * Gson fills the single flag from "onPremise"; if the key is absent, it stays false, which means
 * not on-premise.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Tells whether the organisation runs its own (on-premise) server.
 */
public class ModelOnPremiseFlag {

    @SerializedName("onPremise")
    private boolean onPremise;

    public boolean isOnPremise() {
        return onPremise;
    }
}
