/*
 * Album entry with an ID, a name and a visibility flag, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMediaLibrary<T> implements Parcelable {
    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ModelMediaLibrary> CREATOR = new Parcelable.Creator<ModelMediaLibrary>() {
        @Override
        public ModelMediaLibrary createFromParcel(Parcel source) {
            return new ModelMediaLibrary(source);
        }

        @Override
        public ModelMediaLibrary[] newArray(int size) {
            return new ModelMediaLibrary[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("albumName")
    private String albumName;
    @SerializedName("showToAll")
    private boolean showToAll;

    protected ModelMediaLibrary(Parcel in) {
        this.id = in.readInt();
        this.albumName = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        this.showToAll = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public boolean isShowToAll() {
        return showToAll;
    }

    public void setShowToAll(boolean showToAll) {
        this.showToAll = showToAll;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.albumName);
        dest.writeByte(this.showToAll ? (byte) 1 : (byte) 0);
    }
}
