/*
 * Holds one article with its description, validity date, date and status flag, and names the
 * category it belongs to both by name and by categoryId. It shares the category, id and showToAll
 * keys with ModelInterestingArticle.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelInterestingArticleTopics {

    @SerializedName("articleDescription")
    private String articleDescription;

    /**
     * The article value is a String whose format nothing here checks.
     */
    @SerializedName("article")
    private String article;

    /**
     * validityDate and date are raw strings, so checking expiry requires the caller to parse them
     * first.
     */
    @SerializedName("validityDate")
    private String validityDate;

    @SerializedName("date")
    private String date;

    /**
     * Boolean status, so an absent key gives null, not false; Boolean.TRUE.equals(getStatus())
     * avoids an unboxing NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("category")
    private String category;

    /**
     * categoryId and id are boxed Integers and are null when missing.
     */
    @SerializedName("categoryId")
    private Integer categoryId;

    @SerializedName("id")
    private Integer id;

    @SerializedName("showToAll")
    private Boolean showToAll;

    public String getArticleDescription() {
        return articleDescription;
    }

    public String getArticle() {
        return article;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getDate() {
        return date;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getShowToAll() {
        return showToAll;
    }

    public void setArticleDescription(String articleDescription) {
        this.articleDescription = articleDescription;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setShowToAll(Boolean showToAll) {
        this.showToAll = showToAll;
    }
}
