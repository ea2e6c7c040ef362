/*
 * Holds one supervisor row with a request date, user id and user name, all as Strings. userId is
 * text here, unlike the int userId in ModelTCPList.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelTniSupervisor {
    @SerializedName("requestDate")
    String requestDate;
    @SerializedName("userId")
    String userId;
    @SerializedName("userName")
    String userName;

    public String getRequestDate() {
        return requestDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
