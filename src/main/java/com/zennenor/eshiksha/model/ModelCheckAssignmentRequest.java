/*
 * Write-only body that mixes lookup keys (assignmentId, courseId, userId) with paging (page,
 * pageSize) and a status filter. Int fields left unset are sent as 0. Unset strings stay null and
 * are left out by Gson's default.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that looks up an assignment and the user's submissions of it.
 */
public class ModelCheckAssignmentRequest {

    @SerializedName("assignmentId")
    private int assignmentId;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("status")
    private String status;
    @SerializedName("userId")
    private String userId;

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * page and pageSize are sent as given; no range is checked here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
