/*
 * Holds one article category entry from JSON: its name, its id and a showToAll flag. All three are
 * boxed types, so each is null when its key is absent, and getShowToAll can return null.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelInterestingArticle
{
    @SerializedName("category")
    private String category;

    @SerializedName("id")
    private Integer id;

    @SerializedName("showToAll")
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
