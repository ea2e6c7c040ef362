/*
 * Holds a stored location and reports fixed grid spans to the asymmetric layout.
 */
package com.zennenor.eshiksha.model;

import com.zennenor.eshiksha.Assymetric.AsymmetricItem;

/**
 * One file (image, video or document) attached to a wall feed post. location is the stored path;
 * public because the wall adapters read the field directly.
 */
public class ModelWallFeedContent implements AsymmetricItem {

    public String location;

    public String getLocation() {
        return location;
    }

    /**
     * Fixed spans of 1 in both directions give every attachment exactly one cell, so no tile is
     * larger than another.
     */
    @Override
    public int getColumnSpan() {
        return 1;
    }

    @Override
    public int getRowSpan() {
        return 1;
    }
}
