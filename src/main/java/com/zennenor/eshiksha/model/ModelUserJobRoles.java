/*
 * Describes one job role with its id, name, number of positions and a list of the roles that can
 * follow it. Each entry in that list is a NextJobRoles, which has no list of its own, so the data
 * nests only one level deep.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelUserJobRoles {
    /**
     * This is Integer rather than int, so it can be null when the key is missing.
     */
    @SerializedName("jobRoleId")
    private Integer jobRoleId;

    @SerializedName("jobRoleName")
    private String jobRoleName;

    /**
     * The JSON key is plural, but the field and its accessors use the singular name.
     */
    @SerializedName("numberOfPositions")
    private int numberOfPosition;

    /**
     * Null rather than an empty list until set or filled; the getter returns this same reference,
     * so callers must check for null.
     */
    @SerializedName("nextJobRoles")
    private List<NextJobRoles> nextJobRoles = null;

    public Integer getJobRoleId() {
        return jobRoleId;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public List<NextJobRoles> getNextJobRoles() {
        return nextJobRoles;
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

    public void setNextJobRoles(List<NextJobRoles> nextJobRoles) {
        this.nextJobRoles = nextJobRoles;
    }

    public void setNumberOfPosition(int numberOfPosition) {
        this.numberOfPosition = numberOfPosition;
    }
}
