/*
 * Describes one picked media file: its content URI, name, size in pixels, MIME type, date, size,
 * paths and a selection flag. It is Parcelable so it can be passed between Android components, and
 * Gson uses the given JSON names. Two objects are the same item when their absolute paths match,
 * and that rule drives selection checks in the grid and bitmap lookups in the image holder.
 */
package com.zennenor.eshiksha.create_feed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class FileMediaDetails implements Parcelable {

    @SerializedName("contentURI")
    private Uri contentURI;

    @SerializedName("name")
    private String name;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("mimeType")
    private String mimeType;

    @SerializedName("dateAdded")
    private String dateAdded;

    @SerializedName("size")
    private int size;

    @SerializedName("absolutePath")
    private String absolutePath;

    @SerializedName("relativePath")
    private String relativePath;

    /**
     * Defaults to unselected and is sent in the parcel as one byte.
     */
    @SerializedName("isSelected")
    private boolean isSelected = false;

    /**
     * Android uses this to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<FileMediaDetails> CREATOR = new Creator<FileMediaDetails>() {
        @Override
        public FileMediaDetails createFromParcel(Parcel in) {
            return new FileMediaDetails(in);
        }

        @Override
        public FileMediaDetails[] newArray(int size) {
            return new FileMediaDetails[size];
        }
    };

    public FileMediaDetails() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Swapping any two would
     * put wrong values into the fields or corrupt every read after them.
     */
    protected FileMediaDetails(Parcel in) {
        contentURI = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        dateAdded = in.readString();
        size = in.readInt();
        absolutePath = in.readString();
        relativePath = in.readString();
        // Any nonzero byte is read as selected, matching the 1 or 0 that is written.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contentURI, flags);
        dest.writeString(name);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeString(dateAdded);
        dest.writeInt(size);
        dest.writeString(absolutePath);
        dest.writeString(relativePath);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Uri getContentURI() {
        return contentURI;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setContentURI(Uri contentURI) {
        this.contentURI = contentURI;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int hashCode() {
        // Hashes only the path, so it agrees with equals. Two items with a null path hash the same
        // and are equal.
        return Objects.hash(getAbsolutePath());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileMediaDetails)) return false;
        FileMediaDetails fileMediaDetails = (FileMediaDetails) obj;
        // URI, name, size and selection flag are ignored. The same path with a different selection
        // flag still compares equal, which lets contains() and path lookups work across separate
        // copies.
        return Objects.equals(this.getAbsolutePath(), fileMediaDetails.getAbsolutePath());
    }
}
