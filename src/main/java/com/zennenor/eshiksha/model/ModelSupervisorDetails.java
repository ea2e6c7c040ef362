/*
 * Read-only record filled by Gson from four separate keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A supervisor, store or manager offered in the evaluation forms. The forms match the picked text
 * against userId or name; supervisorId is the number that is sent on.
 */
public class ModelSupervisorDetails {

    @SerializedName("userId")
    private String userId;
    /**
     * userName is a separate key from name, and both are parsed and exposed; a missing
     * supervisorId reads as 0, so a match made on text must keep the same record to find the
     * number.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("name")
    private String name;
    @SerializedName("supervisorId")
    private int supervisorId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public int getSupervisorId() {
        return supervisorId;
    }
}
