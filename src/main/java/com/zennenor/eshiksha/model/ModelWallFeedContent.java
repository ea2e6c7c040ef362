package com.zennenor.eshiksha.model;

/**
 * One file (image, video or document) attached to a wall feed post. location is the stored path;
 * public because the wall adapters read the field directly.
 */
public class ModelWallFeedContent {

    public String location;

    public String getLocation() {
        return location;
    }
}
