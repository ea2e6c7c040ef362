/*
 * Describes one follow-on job role with an id, a name and a number of positions, under the same
 * keys as ModelUserJobRoles but without a nested list. Because of that, a role's next roles do not
 * list further roles.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class NextJobRoles {
    public Integer getJobRoleId() {
        return jobRoleId;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public int getNumberOfPosition() {
        return numberOfPosition;
    }

    public void setJobRoleId(Integer jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public void setNumberOfPosition(int numberOfPosition) {
        this.numberOfPosition = numberOfPosition;
    }

    /**
     * Integer, so it can be null when the key is missing.
     */
    @SerializedName("jobRoleId")
    private Integer jobRoleId;

    @SerializedName("jobRoleName")
    private String jobRoleName;

    /**
     * The key is plural, while the field and its accessors are singular.
     */
    @SerializedName("numberOfPositions")
    private int numberOfPosition;

}
