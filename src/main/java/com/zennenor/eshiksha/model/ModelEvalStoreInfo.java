package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The "id" key is stored as locationId, so the JSON name and the Java name differ.
 */
public class ModelEvalStoreInfo {

    @c_2("name")
    private String name;
    @c_2("id")
    private int locationId;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

}
