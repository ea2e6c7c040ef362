/*
 * Carries thirteen String options and three int values (index, indexnew, pageSize) and flattens
 * them into an Android Parcel so the set can be handed between components. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point the platform calls to rebuild an instance or an array. The setters
 * and getters only store and return values.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelURLVars implements Parcelable {

    /**
     * Android requires a public static CREATOR on a Parcelable to unparcel it. createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<ModelURLVars> CREATOR = new Creator<ModelURLVars>() {
        @Override
        public ModelURLVars createFromParcel(Parcel in) {
            return new ModelURLVars(in);
        }

        @Override
        public ModelURLVars[] newArray(int size) {
            return new ModelURLVars[size];
        }
    };
    private String bycategoryv2, bycourselevel, bylanguage, bytime, courseType, finalCategory, finalSubcategory, isShowCatalogue, provider, search, sortBy, status, subsubcatId;
    private int index, indexnew, pageSize;

    public ModelURLVars() {
    }

    /**
     * The reads must mirror writeToParcel exactly: three ints, then thirteen strings from
     * finalCategory to bycategoryv2. Parcel values carry no names, so reading one out of place
     * shifts every later field. For example, swapping search and status here would put the status
     * text into search.
     */
    protected ModelURLVars(Parcel in) {
        index = in.readInt();
        indexnew = in.readInt();
        pageSize = in.readInt();
        finalCategory = in.readString();
        search = in.readString();
        status = in.readString();
        finalSubcategory = in.readString();
        subsubcatId = in.readString();
        courseType = in.readString();
        sortBy = in.readString();
        isShowCatalogue = in.readString();
        provider = in.readString();
        bytime = in.readString();
        bylanguage = in.readString();
        bycourselevel = in.readString();
        bycategoryv2 = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors, which matches
        // the fact that only ints and strings are written.
        return 0;
    }

    public String getByCategoryV2() {
        return bycategoryv2;
    }

    public String getByCourseLevel() {
        return bycourselevel;
    }

    public String getByLanguage() {
        return bylanguage;
    }

    public String getByTime() {
        return bytime;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getFinalCategory() {
        return finalCategory;
    }

    public String getFinalSubcategory() {
        return finalSubcategory;
    }

    public int getIndex() {
        return index;
    }

    public int getIndexnew() {
        return indexnew;
    }

    public String getIsShowCatalogue() {
        return isShowCatalogue;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProvider() {
        return provider;
    }

    public String getSearch() {
        return search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getStatus() {
        return status;
    }

    public String getSubsubcatId() {
        return subsubcatId;
    }

    public void setByCategoryV2(String categoryV2) {
        this.bycategoryv2 = categoryV2;
    }

    public void setByCourseLevel(String courseLevel) {
        this.bycourselevel = courseLevel;
    }

    public void setByLanguage(String language) {
        this.bylanguage = language;
    }

    public void setByTime(String time) {
        this.bytime = time;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setFinalCategory(String finalCategory) {
        this.finalCategory = finalCategory;
    }

    public void setFinalSubcategory(String finalSubcategory) {
        this.finalSubcategory = finalSubcategory;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndexnew(int indexnew) {
        this.indexnew = indexnew;
    }

    public void setIsShowCatalogue(String isShowCatalogue) {
        this.isShowCatalogue = isShowCatalogue;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubsubcatId(String subsubcatId) {
        this.subsubcatId = subsubcatId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written and read back as null, so unset options survive the round trip,
        // while ints come back as written, 0 included. Adding a field means adding a write here
        // and a read in the Parcel constructor at the same position.
        dest.writeInt(index);
        dest.writeInt(indexnew);
        dest.writeInt(pageSize);
        dest.writeString(finalCategory);
        dest.writeString(search);
        dest.writeString(status);
        dest.writeString(finalSubcategory);
        dest.writeString(subsubcatId);
        dest.writeString(courseType);
        dest.writeString(sortBy);
        dest.writeString(isShowCatalogue);
        dest.writeString(provider);
        dest.writeString(bytime);
        dest.writeString(bylanguage);
        dest.writeString(bycourselevel);
        dest.writeString(bycategoryv2);
    }
}
