/*
 * Holds one course record that Gson parses from JSON, with one field per key. The getters and
 * setters only read or replace a field. Gson sets the fields directly through reflection, so the
 * accessors play no part in parsing and no call order matters. When a key is absent, text and
 * Object fields stay null and int fields stay 0.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is filled from the JSON key named in its @SerializedName annotation, so renaming a
 * Java field is safe but changing an annotation string breaks binding to the payload.
 */
public class ModelAlisonCourseDetails {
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
     * An absent or null "id" leaves 0, which looks the same as a real id of 0. A quoted number
     * such as "12" still parses as 12, but a fractional or non-numeric value makes Gson throw and
     * the whole record fails.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("coursename")
    private String coursename;


    @SerializedName("shortName")
    private String shortName;


    /**
     * Because the field is typed Object, it takes whatever JSON shape arrives. Gson stores a
     * String for text, a Double for any number (5 becomes 5.0), a Boolean, a map for an object, a
     * list for an array, or null.
     */
    @SerializedName("firstaccess")
    private Object firstaccess;

    /**
     * Uses the same Object typing as firstaccess, so its runtime type follows the payload and can
     * change from one response to the next.
     */
    @SerializedName("lastaccess")
    private Object lastaccess;

    @SerializedName("fullname_ar")
    private String fullnameAr;

    @SerializedName("image")
    private String image;


    @SerializedName("fullname_fr")
    private String fullnameFr;

    @SerializedName("scores")
    private String scores;

    @SerializedName("coursestate")
    private String coursestate;

    @SerializedName("coursevalue")
    private String coursevalue;

    /**
     * An absent key leaves 0. This int is stored independently of categoryname and categories, and
     * nothing here keeps the three consistent.
     */
    @SerializedName("category")
    private int category;

    @SerializedName("categoryname")
    private String categoryname;

    /**
     * Also typed Object, so a JSON array arrives as a List and an object as a Map. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("categories")
    private Object categories;

    @SerializedName("totaltimespent")
    private String totaltimespent;

    @SerializedName("summary_ar")
    private String summaryAr;

    /**
     * Unlike the String summaries beside it, summary_fr is typed Object. An object or array value
     * therefore parses without error instead of failing the whole record.
     */
    @SerializedName("summary_fr")
    private Object summaryFr;

    @SerializedName("courselink")
    private String courselink;

    /**
     * "courseStatus" is camel case, while most keys here are lowercase. Gson matches keys
     * case-sensitively, so a payload sending "coursestatus" would leave this null.
     */
    @SerializedName("courseStatus")
    private String courseStatus;


    /**
     * Returns the parsed value unconverted, so the instanceof check and cast are up to the caller.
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

    public String getCourseStatus() {
        return courseStatus;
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

    /**
     * Returns Object, so showing it as text needs a null check and then a cast or String.valueOf.
     */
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

    /**
     * Returns Object rather than String, so unlike getSummaryEn and getSummaryAr, callers cannot
     * assign the result straight to a String.
     */
    public Object getSummaryFr() {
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

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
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

    public void setSummaryFr(Object summaryFr) {
        this.summaryFr = summaryFr;
    }

    public void setTotaltimespent(String totaltimespent) {
        this.totaltimespent = totaltimespent;
    }
}
