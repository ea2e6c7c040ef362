package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Supervisor entry. userId is a String here, while other models in this package use int.
 */
public class ModelTniSupervisor {
    /**
     * The date is kept as an unparsed String.
     */
    @c_2("requestDate")
    String requestDate;
    @c_2("userId")
    String userId;
    @c_2("userName")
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
