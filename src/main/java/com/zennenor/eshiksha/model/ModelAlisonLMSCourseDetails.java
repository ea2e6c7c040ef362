/*
 * Binds one course record from JSON with Gson, each field tied to the key in its @SerializedName.
 * The getters and setters only read or replace a field. Gson writes the fields directly by
 * reflection, so the accessors take no part in parsing and need no call order. Compared with
 * ModelAlisonCourseDetails, this class has no courseStatus field and types summary_fr as String.
 * Absent keys leave Strings and Objects null and ints 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelAlisonLMSCourseDetails {
    @SerializedName("fullname")
    private String fullname;

    @SerializedName("fullname_en")
    private String fullnameEn;


    @SerializedName("summary_en")
    private String summaryEn;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("headline")
    private String headline;


    /**
     * An absent or null "id" leaves 0. A fractional or non-numeric value makes Gson throw, failing
     * the whole record.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("coursename")
    private String coursename;


    /**
     * "shortName" is the only camel-case key in this class. Gson compares keys case-sensitively,
     * so a payload sending "shortname" would leave this null.
     */
    @SerializedName("shortName")
    private String shortName;


    /**
     * Typed Object, so Gson stores whatever shape arrives: a String, a Double for numbers, a
     * Boolean, a map, a list or null. lastaccess below works the same way.
     */
    @SerializedName("firstaccess")
    private Object firstaccess;

    @SerializedName("lastaccess")
    private Object lastaccess;

    @SerializedName("fullname_ar")
    private String fullnameAr;

    @SerializedName("image")
    private String image;


    @SerializedName("fullname_fr")
    private String fullnameFr;

    /**
     * Typed String, so a numeric JSON value is kept as its text, for example 85 becomes "85".
     * Callers must parse it themselves if they need a number.
     */
    @SerializedName("scores")
    private String scores;

    @SerializedName("coursestate")
    private String coursestate;

    @SerializedName("coursevalue")
    private String coursevalue;

    /**
     * An absent key leaves 0. A quoted number such as "3" is still read as 3 by Gson.
     */
    @SerializedName("category")
    private int category;

    @SerializedName("categoryname")
    private String categoryname;

    /**
     * Because this is Object, an array arrives as a List and an object as a Map. Callers need an
     * instanceof check before casting.
     */
    @SerializedName("categories")
    private Object categories;

    /**
     * Like scores, a number here is kept as its text, so arithmetic needs an explicit parse that
     * can throw on odd input.
     */
    @SerializedName("totaltimespent")
    private String totaltimespent;

    @SerializedName("summary_ar")
    private String summaryAr;

    /**
     * Typed String here, so a number or boolean becomes its text, but an object or array makes
     * Gson throw and the whole record fails to parse.
     */
    @SerializedName("summary_fr")
    private String summaryFr;

    @SerializedName("courselink")
    private String courselink;


    /**
     * Returns the raw parsed value with no conversion or copy.
     */
    public Object getCategories() {
        return categories;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCourselink() {
        return courselink;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getCoursestate() {
        return coursestate;
    }

    public String getCoursevalue() {
        return coursevalue;
    }

    public Object getFirstaccess() {
        return firstaccess;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFullnameAr() {
        return fullnameAr;
    }

    public String getFullnameEn() {
        return fullnameEn;
    }

    public String getFullnameFr() {
        return fullnameFr;
    }

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Object getLastaccess() {
        return lastaccess;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getScores() {
        return scores;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSummaryAr() {
        return summaryAr;
    }

    public String getSummaryEn() {
        return summaryEn;
    }

    public String getSummaryFr() {
        return summaryFr;
    }

    public String getTotaltimespent() {
        return totaltimespent;
    }

    public void setCategories(Object categories) {
        this.categories = categories;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setCourselink(String courselink) {
        this.courselink = courselink;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public void setCoursestate(String coursestate) {
        this.coursestate = coursestate;
    }

    public void setCoursevalue(String coursevalue) {
        this.coursevalue = coursevalue;
    }

    public void setFirstaccess(Object firstaccess) {
        this.firstaccess = firstaccess;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setFullnameAr(String fullnameAr) {
        this.fullnameAr = fullnameAr;
    }

    public void setFullnameEn(String fullnameEn) {
        this.fullnameEn = fullnameEn;
    }

    public void setFullnameFr(String fullnameFr) {
        this.fullnameFr = fullnameFr;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastaccess(Object lastaccess) {
        this.lastaccess = lastaccess;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSummaryAr(String summaryAr) {
        this.summaryAr = summaryAr;
    }

    public void setSummaryEn(String summaryEn) {
        this.summaryEn = summaryEn;
    }

    public void setSummaryFr(String summaryFr) {
        this.summaryFr = summaryFr;
    }

    public void setTotaltimespent(String totaltimespent) {
        this.totaltimespent = totaltimespent;
    }
}
