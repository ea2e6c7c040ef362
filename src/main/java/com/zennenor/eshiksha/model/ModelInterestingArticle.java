package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * Boolean and Integer are boxed, so showToAll and id can be null and must not be unboxed
 * unchecked.
 */
public class ModelInterestingArticle
{
    @c_2("category")
    private String category;

    @c_2("id")
    private Integer id;

    @c_2("showToAll")
    private Boolean showToAll;

    public String getCategory() {
        return category;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getShowToAll() {
        return showToAll;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setShowToAll(Boolean showToAll) {
        this.showToAll = showToAll;
    }
}
