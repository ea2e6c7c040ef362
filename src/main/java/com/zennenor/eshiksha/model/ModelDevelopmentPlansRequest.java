/*
 * Write-only paged request. Unset ints are sent as 0, and unset strings stay null and are left out
 * of the JSON.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paged request for development plans; devPlanID is empty for all plans.
 */
public class ModelDevelopmentPlansRequest {

    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("search")
    private String search;
    @SerializedName("devPlanID")
    private String devPlanID;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * The empty string is what asks for all plans; a null here would be left out of the JSON
     * entirely by Gson's default.
     */
    public void setDevPlanID(String devPlanID) {
        this.devPlanID = devPlanID;
    }
}
