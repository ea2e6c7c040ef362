package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Carries the paging and search values for a schedule listing request.
 */
public class ModelScheduleILTRequest {

    @c_2("Page")
    private int Page;

    @c_2("PageSize")
    private int PageSize;

    @c_2("Search")
    private String Search;

    @c_2("searchText")
    private String searchText;

    /**
     * This is a String rather than a boolean, so callers must pass whatever text form the receiver
     * expects.
     */
    @c_2("showAllData")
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
     * Despite the "is" prefix, this returns the String as it is stored, and it may be null.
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
