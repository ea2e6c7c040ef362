/*
 * One Gson-filled, read-only class serves both record shapes, and fields of the other shape are
 * null whenever the response omits their keys. A reader therefore has to know which list it parsed
 * before trusting a field.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A publication entry. The same class carries the publication folders (folderTitle) and the
 * issues inside a folder (publication, volume, date, icon and file path).
 */
public class ModelPublication {

    @SerializedName("id")
    private int id;
    @SerializedName("folderTitle")
    private String folderTitle;
    @SerializedName("publication")
    private String publication;
    @SerializedName("volumeNumber")
    private String volumeNumber;
    /**
     * publishedDate is the raw string; no date parsing happens here, so the reader handles its
     * format.
     */
    @SerializedName("publishedDate")
    private String publishedDate;
    @SerializedName("icon")
    private String icon;
    /**
     * file and icon are kept exactly as received; nothing here resolves them to a location.
     */
    @SerializedName("file")
    private String file;

    public int getId() {
        return id;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public String getPublication() {
        return publication;
    }

    public String getVolumeNumber() {
        return volumeNumber;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getIcon() {
        return icon;
    }

    public String getFile() {
        return file;
    }
}
