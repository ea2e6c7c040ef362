/*
 * Wraps a list of integer job role ids under the key jobRoleId; the list is null until it is set
 * or bound.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddJobRole {

    @SerializedName("jobRoleId")
    private List<Integer> jobRoleId = null;

    public List<Integer> getJobRoleId() {
        return jobRoleId;
    }

    public void setJobRoleId(List<Integer> jobRoleId) {
        this.jobRoleId = jobRoleId;
    }
}
