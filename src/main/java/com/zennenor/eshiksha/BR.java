/*
 * Holds only integer constants; nothing here computes or changes them.
 */
package com.zennenor.eshiksha;

/**
 * Data-binding variable ids, as DataBinderMapperImpl's table numbers them.
 */
public class BR {
    public static final int _all = 0;

    public static final int modelWallFeedDetails = 9;
}
