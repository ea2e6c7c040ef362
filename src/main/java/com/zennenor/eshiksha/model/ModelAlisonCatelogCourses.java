/*
 * Holds one catalog course: names in several languages, summaries, category data, link, image,
 * state, value, access and release strings, scores and time spent. Gson fills the fields through
 * the keys, and plain getters and setters expose them with no conversion. Two fields are typed
 * Object, so their runtime type depends on the JSON shape and callers must check it before
 * casting.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * Catalog course mapped from JSON through @SerializedName keys. Several keys use snake_case
 * (fullname_ar, release_date, summary_en) and map to camelCase fields, so only the annotation
 * string must match the server.
 */
public class ModelAlisonCatelogCourses {
    /**
     * Typed Object, so Gson's default mapping gives a map for a JSON object, a list for an array,
     * a String, a Boolean, or a Double for any number. For example, 3 arrives as 3.0.
     */
    @SerializedName("categories")
    private Object categories;
    /**
     * category is an int ID, while categoryname holds the matching text separately; nothing checks
     * that the two agree.
     */
    @SerializedName("category")
    private int category;
    @SerializedName("categoryname")
    private String categoryname;
    @SerializedName("courselink")
    private String courselink;
    @SerializedName("coursename")
    private String coursename;
    @SerializedName("coursestate")
    private String coursestate;
    /**
     * coursevalue and coursestate stay Strings; no numeric or enum conversion happens here.
     */
    @SerializedName("coursevalue")
    private String coursevalue;
    /**
     * firstaccess, lastaccess and releaseDate are raw strings; any date or time parsing must
     * happen in the caller.
     */
    @SerializedName("firstaccess")
    private String firstaccess;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("fullname_ar")
    private String fullnameAr;
    @SerializedName("fullname_en")
    private String fullnameEn;
    @SerializedName("fullname_fr")
    private String fullnameFr;
    @SerializedName("headline")
    private String headline;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("lastaccess")
    private String lastaccess;
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * Kept as a String, so any arithmetic on scores needs the caller to parse it first.
     */
    @SerializedName("scores")
    private String scores;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("summary_ar")
    private String summaryAr;
    @SerializedName("summary_en")
    private String summaryEn;
    /**
     * Unlike summaryAr and summaryEn, this one is typed Object, so it may hold a String, map, list
     * or number depending on the payload. Its getter and setter also use Object.
     */
    @SerializedName("summary_fr")
    private Object summaryFr;
    /**
     * A string with no unit conversion; the caller decides how to read it.
     */
    @SerializedName("totaltimespent")
    private String totaltimespent;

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

    public String getFirstaccess() {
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

    public String getLastaccess() {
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

    public void setFirstaccess(String firstaccess) {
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

    public void setLastaccess(String lastaccess) {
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

    /**
     * Accepts any object, so the getter may return something other than a String even when the
     * JSON had one.
     */
    public void setSummaryFr(Object summaryFr) {
        this.summaryFr = summaryFr;
    }

    public void setTotaltimespent(String totaltimespent) {
        this.totaltimespent = totaltimespent;
    }
}
