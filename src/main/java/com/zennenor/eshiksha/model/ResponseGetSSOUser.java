package com.zennenor.eshiksha.model;

import e6.c_2;

import java.io.Serializable;

/**
 * Read-only model. It has no setter, so username is set only by deserialization.
 */
public class ResponseGetSSOUser implements Serializable {

    public String getUsername() {
        return username;
    }

    @c_2("username")
    private String username;
}
