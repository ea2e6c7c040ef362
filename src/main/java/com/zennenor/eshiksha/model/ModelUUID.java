/*
 * Wraps one UUID that Gson reads and writes under the key Id, in the UUID's string form.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class ModelUUID {
    @SerializedName("Id")
    private UUID uuid;

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

}
