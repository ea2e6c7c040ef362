package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Drawables made in code.
 */
public class DrawableUtils
{
    private static final int DOT_SIZE_DP = 6;

    /** Three dots in a row: the marker of a calendar day that has events. */
    public static Drawable getThreeDots(Context context)
    {
        int dot = Math.round(DOT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Drawable[] dots = new Drawable[3];
        for (int i = 0; i < dots.length; i++)
        {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(0x1E, 0x63, 0xB4));
            circle.setSize(dot, dot);
            dots[i] = circle;
        }
        LayerDrawable layerDrawable = new LayerDrawable(dots);
        for (int i = 0; i < dots.length; i++)
        {
            layerDrawable.setLayerInset(i, i * dot * 2, 0, (dots.length - 1 - i) * dot * 2, 0);
        }
        return layerDrawable;
    }
}
