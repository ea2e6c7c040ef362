/*
 * Gson model with three constructors for rows built on the device. It does not override equals, so
 * instances match only by reference, unlike ModelCourseCategory. Order is by name, ignoring case.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course subcategory (or a subset of one). The filter lists put a placeholder built with the
 * constructors ahead of the rows that come from the server.
 */
public class ModelCourseSubcategory implements Comparable<ModelCourseSubcategory> {

    @SerializedName("id")
    private int id;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("name")
    private String name;
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Name-only placeholder: id and categoryId stay 0 and the other strings stay null.
     */
    public ModelCourseSubcategory(String name) {
        this.name = name;
    }

    public ModelCourseSubcategory(int id, int categoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
    }

    public ModelCourseSubcategory(int id, int categoryId, String imagePath, String name, String categoryName) {
        this.id = id;
        this.categoryId = categoryId;
        this.imagePath = imagePath;
        this.name = name;
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Subcategories sort by name (the lists are sorted before the "All" entry is put first).
     */
    @Override
    public int compareTo(ModelCourseSubcategory o) {
        // name must be non-null on both sides. For example, "All" against "art" compares 'l' with
        // 'r' and comes out negative, so "All" sorts first.
        return name.compareToIgnoreCase(o.name);
    }
}
