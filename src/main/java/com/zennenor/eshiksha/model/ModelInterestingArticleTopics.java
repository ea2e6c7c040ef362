package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * The dates are raw Strings with no format enforced here. status and showToAll are boxed Booleans
 * and can be null, so test them with Boolean.TRUE.equals rather than by unboxing.
 */
public class ModelInterestingArticleTopics {

    @c_2("articleDescription")
    private String articleDescription;

    @c_2("article")
    private String article;

    @c_2("validityDate")
    private String validityDate;

    @c_2("date")
    private String date;

    @c_2("status")
    private Boolean status;

    @c_2("category")
    private String category;

    @c_2("categoryId")
    private Integer categoryId;

    @c_2("id")
    private Integer id;

    @c_2("showToAll")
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
