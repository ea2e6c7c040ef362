/*
 * Wraps a single user id sent under the key "UserID", which is spelled differently from the
 * "UserId" key used in the course request.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserProgressRequest{

    @SerializedName("UserID")
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }



}
