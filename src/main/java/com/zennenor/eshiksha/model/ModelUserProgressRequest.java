package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Request body carrying only the user id, under the key "UserID".
 */
public class ModelUserProgressRequest{

    @c_2("UserID")
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }



}
