/*
 * Abstract base: subclasses back the grid with a RecyclerView adapter and must return, for any
 * bound position, the item describing its spans.
 */
package com.zennenor.eshiksha.Assymetric;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter of the asymmetric grid: each position gives the item that holds its spans.
 */
public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract AsymmetricItem getItem(int position);
}
