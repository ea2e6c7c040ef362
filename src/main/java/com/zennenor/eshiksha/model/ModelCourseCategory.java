/*
 * Gson model that also serves as a holder built on the device. Each of its six constructors sets a
 * different subset of fields. Identity rests on id alone: equals and hashCode ignore every other
 * field, so two instances with the same id but different names are equal. Ordering rests on name
 * through compareTo, so sorting and equality use different fields.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course category as the category endpoints return it. The external-course filters also use it
 * for providers, languages, types, subcategories and subsets; each of those fills only the field its
 * constructor names and reads it back through the matching getter.
 */
public class ModelCourseCategory implements Comparable<ModelCourseCategory> {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("category")
    private String category;
    @SerializedName("subCategory")
    private String subCategory;
    @SerializedName("subSubCategory")
    private String subSubCategory;
    @SerializedName("providers")
    private String providers;
    @SerializedName("language")
    private String language;
    @SerializedName("imagePath")
    private String imagePath;

    /**
     * Leaves id at 0, so every instance built this way equals every other and any category whose
     * id is 0.
     */
    public ModelCourseCategory(String category) {
        this.category = category;
    }

    public ModelCourseCategory(int id, String category, String subCategory) {
        this.id = id;
        this.category = category;
        this.subCategory = subCategory;
    }

    /**
     * id also stays 0 here, so these instances are all equal to one another under equals.
     */
    public ModelCourseCategory(String subCategory, String subSubCategory) {
        this.subCategory = subCategory;
        this.subSubCategory = subSubCategory;
    }

    public ModelCourseCategory(int id, String category, String name, String imagePath) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.imagePath = imagePath;
    }

    /**
     * Leaves name null, so instances built this way must not be sorted, because compareTo reads
     * name.
     */
    public ModelCourseCategory(int id, String providers) {
        this.id = id;
        this.providers = providers;
    }

    public ModelCourseCategory(String language, int id) {
        this.language = language;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubSubCategory() {
        return subSubCategory;
    }

    public String getProviders() {
        return providers;
    }

    public String getLanguage() {
        return language;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Categories are equal when their ids are equal; the filter dialogs find a stored category in
     * the list this way with an instance built from the id alone.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return o instanceof ModelCourseCategory && ((ModelCourseCategory) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals: the same id gives the same hash; for example, id 7 hashes to 7.
        return id;
    }

    /**
     * Categories sort by name (the lists are sorted before the "All" entry is put first).
     */
    @Override
    public int compareTo(ModelCourseCategory o) {
        // Case-insensitive, and name must be non-null on both sides. For example, "art" against
        // "Biology" gives a negative result, so "art" sorts first.
        return name.compareToIgnoreCase(o.name);
    }
}
