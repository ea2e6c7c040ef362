/*
 * Pairs a URL with a position, with Gson field names "pos" and "url". Equality and hashing use
 * only the URL.
 */
package com.zennenor.eshiksha.create_feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ModelURLPosition {
    @SerializedName("pos")
    private int position;

    @SerializedName("url")
    private String url;

    public ModelURLPosition(int position, String url) {
        this.position = position;
        this.url = url;
    }

    /**
     * No-argument constructor; fields are left at 0 and null until the setters or Gson fill them.
     */
    public ModelURLPosition() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelURLPosition)) return false;
        ModelURLPosition modelURLPosition = (ModelURLPosition) o;
        // Position is ignored, so (0, "a") equals (3, "a") and both hash alike.
        return Objects.equals(getUrl(), modelURLPosition.getUrl());
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUrl());
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
