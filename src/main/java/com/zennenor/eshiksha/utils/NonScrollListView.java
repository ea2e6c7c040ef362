/*
 * Measures the list against a very large height bound so that every row is laid out, then writes
 * the measured height into its own layout params, leaving an enclosing scrolling view to do all
 * the scrolling.
 */
package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for a list inside a scrolling screen.
 */
public class NonScrollListView extends ListView
{
    public NonScrollListView(Context context)
    {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit the remaining bits while staying as large as it can.
        int fullHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Fixing the params height to the full measured height makes later layout passes keep
        // every row visible.
        params.height = getMeasuredHeight();
    }
}
