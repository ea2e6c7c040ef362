/*
 * Holds a single int job role id, which is 0 until set.
 */
package com.zennenor.eshiksha.model;

public class JobRoleId {
    private int JobRoleId;

    public int getJobRoleId() {
        return JobRoleId;
    }

    public void setJobRoleId(int jobRoleId) {
        JobRoleId = jobRoleId;
    }
}
