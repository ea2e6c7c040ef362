/*
 * Identifies the image selection type: isImageType is true only for code 2, false for any other,
 * including 3.
 */
package com.zennenor.eshiksha.wall.model;

/**
 * Helpers for the wall's media selection types (FragmentCreateFeed: 2 = images, 3 = videos).
 */
public class WallUtils {

    public static final int SELECTION_TYPE_IMAGE = 2;

    public static boolean isImageType(int selectionType) {
        return selectionType == SELECTION_TYPE_IMAGE;
    }
}
