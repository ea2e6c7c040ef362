/*
 * Maps a boolean selection flag to a grid image's margins: selected gives an equal inset on all
 * sides, unselected gives none.
 */
package com.zennenor.eshiksha.wall;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the create-post gallery grid.
 */
public class WallBindingAdapter {

    /**
     * A selected grid image is inset by a margin so the selection frame shows around it.
     */
    @BindingAdapter("setGridImageMargin")
    public static void setGridImageMargin(AppCompatImageView imageView, boolean selected) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Parents without margin support leave the view untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // 8 dp in pixels, e.g. 16 at density 2.0; the int cast drops any fraction.
            int margin = selected ? (int) (8 * imageView.getResources().getDisplayMetrics().density) : 0;
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(params);
        }
    }
}
