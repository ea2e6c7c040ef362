/*
 * Fixed once built: the constructor sets both private strings and only getters follow, so changing
 * a row means building a new one.
 */
package com.zennenor.eshiksha.model;

/**
 * A label and value pair shown in the profile field lists; built on the device, never parsed from
 * JSON. T is unused (callers write new ModelProfileValues<>(...)).
 */
public class ModelProfileValues<T> {

    private String key;
    private String value;

    public ModelProfileValues(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
