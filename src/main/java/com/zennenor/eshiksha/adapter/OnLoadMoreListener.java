/*
 * Declares one no-argument callback, onLoadMore, for listeners to implement.
 */
package com.zennenor.eshiksha.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
