/*
 * One media item in an album, read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads the sixteen fields in exactly the order writeToParcel
 * writes them (id, date, album, fileType, albumId, showToAll and so on), which differs from the
 * declaration order. That write order defines the parcel layout, so a new field must be inserted
 * at the same position in both methods.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMediaLibraryImage implements Parcelable {

    /**
     * Android finds this static CREATOR by name; createFromParcel calls the protected Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ModelMediaLibraryImage> CREATOR = new Parcelable.Creator<ModelMediaLibraryImage>() {
        @Override
        public ModelMediaLibraryImage createFromParcel(Parcel source) {
            return new ModelMediaLibraryImage(source);
        }

        @Override
        public ModelMediaLibraryImage[] newArray(int size) {
            return new ModelMediaLibraryImage[size];
        }
    };
    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the accessors.
     */
    @SerializedName("album")
    String album;
    @SerializedName("albumId")
    int albumId;
    @SerializedName("createdBy")
    int createdBy;
    /**
     * createdDate, modifiedDate and date are kept as raw strings; no parsing or time-zone handling
     * happens here.
     */
    @SerializedName("createdDate")
    String createdDate;
    @SerializedName("date")
    String date;
    /**
     * filePath and fileType are stored as received; nothing here builds a full path or checks the
     * type.
     */
    @SerializedName("filePath")
    String filePath;
    @SerializedName("fileType")
    String fileType;
    @SerializedName("id")
    int id;
    @SerializedName("isDeleted")
    boolean isDeleted;
    @SerializedName("keywords")
    String keywords;
    /**
     * likesCount is a plain int from the response; nothing here changes it apart from the setter.
     */
    @SerializedName("likesCount")
    int likesCount;
    @SerializedName("modifiedBy")
    int modifiedBy;
    @SerializedName("modifiedDate")
    String modifiedDate;
    @SerializedName("objectId")
    int objectId;
    @SerializedName("objectTitle")
    String objectTitle;
    @SerializedName("showToAll")
    boolean showToAll;

    /**
     * Each read must match the write at the same step. For example, the fourth value is the
     * fileType string and the fifth is the albumId int; reading them swapped would misalign every
     * later field.
     */
    protected ModelMediaLibraryImage(Parcel in) {
        this.id = in.readInt();
        this.date = in.readString();
        this.album = in.readString();
        this.fileType = in.readString();
        this.albumId = in.readInt();
        // Booleans come back from one byte, with any non-zero value meaning true.
        this.showToAll = in.readByte() != 0;
        this.objectId = in.readInt();
        this.objectTitle = in.readString();
        this.filePath = in.readString();
        this.keywords = in.readString();
        this.likesCount = in.readInt();
        this.createdBy = in.readInt();
        this.modifiedBy = in.readInt();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.isDeleted = in.readByte() != 0;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field isDeleted keeps the JSON key isDeleted, while the accessors are isDeleted and
     * setDeleted.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public boolean isShowToAll() {
        return showToAll;
    }

    public void setShowToAll(boolean showToAll) {
        this.showToAll = showToAll;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.date);
        dest.writeString(this.album);
        dest.writeString(this.fileType);
        dest.writeInt(this.albumId);
        // showToAll and isDeleted are each written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.showToAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.objectId);
        dest.writeString(this.objectTitle);
        dest.writeString(this.filePath);
        dest.writeString(this.keywords);
        dest.writeInt(this.likesCount);
        dest.writeInt(this.createdBy);
        dest.writeInt(this.modifiedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }
}
