/*
 * Request body for a paged, searchable schedule query, which Gson turns into JSON under the key
 * given in each @SerializedName.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelScheduleILTRequest {

    /**
     * Keys are case-sensitive: Page, PageSize and Search start upper-case while searchText and
     * showAllData do not, and the JSON carries exactly these spellings.
     */
    @SerializedName("Page")
    private int Page;

    @SerializedName("PageSize")
    private int PageSize;

    @SerializedName("Search")
    private String Search;

    @SerializedName("searchText")
    private String searchText;

    @SerializedName("showAllData")
    private String showAllData;


    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSearch() {
        return Search;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Returns the stored String as it is, which is null if the setter was never called.
     */
    public String isShowAllData() {
        return showAllData;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setShowAllData(String showAllData) {
        this.showAllData = showAllData;
    }
}
