/*
 * Implementations report their size in grid cells, one value per axis.
 */
package com.zennenor.eshiksha.Assymetric;

/**
 * An item of the asymmetric grid: how many columns and rows it spans.
 */
public interface AsymmetricItem {
    int getColumnSpan();

    int getRowSpan();
}
