package com.zennenor.eshiksha.model;

import e6.c_2;

/**
 * This class is read-only: there are no setters. createdBy is a String here, unlike the int
 * createdBy in other models.
 */
public class ModelProcessEvalHeader {

    @c_2("createdBy")
    private String createdBy;
    @c_2("id")
    private int id;
    @c_2("objective")
    private String objective;
    @c_2("title")
    private String title;


    public String getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public String getObjective() {
        return objective;
    }

    public String getTitle() {
        return title;
    }
}
