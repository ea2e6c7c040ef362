package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Request body that carries job role ids under the "jobRoleId" key as one list.
 */
public class AddJobRole {

    @c_2("jobRoleId")
    private List<Integer> jobRoleId = null;

    /**
     * Null until set; the list is stored and returned as given, with no copy made.
     */
    public List<Integer> getJobRoleId() {
        return jobRoleId;
    }

    public void setJobRoleId(List<Integer> jobRoleId) {
        this.jobRoleId = jobRoleId;
    }
}
