/*
 * Slows page changes by a factor: once the superclass has built the pager, its scroller is swapped
 * for a subclass that multiplies every scroll duration it is asked for, and the factor can be
 * changed at any time through setScrollDurationFactor.
 */
package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change scrolls more slowly by a factor. ViewPager keeps its Scroller in a
 * private field, so it is replaced once through reflection; if that fails the pager keeps its own
 * speed.
 */
public class ViewPagerCustomDuration extends ViewPager
{
    /**
     * Null when the reflection in postInitViewPager failed; setScrollDurationFactor then does
     * nothing.
     */
    private ScrollerCustomDuration scroller;

    public ViewPagerCustomDuration(Context context)
    {
        super(context);
        // Runs after super so ViewPager's own setup has already created its scroller and cannot
        // overwrite the replacement.
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager()
    {
        try
        {
            // Both fields are found by name, so a ViewPager whose field names differ lands in the
            // catch below.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reusing ViewPager's own static interpolator keeps the easing curve and changes only
            // the length; get(null) reads a static field.
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        }
        catch (Exception e)
        {
            LogPrint.e("ViewPagerCustomDuration", "Scroller not replaced: " + e.getMessage());
        }
    }

    /** 2 makes every page change take twice as long. */
    public void setScrollDurationFactor(double scrollFactor)
    {
        if (scroller != null)
        {
            scroller.scrollFactor = scrollFactor;
        }
    }

    private static class ScrollerCustomDuration extends Scroller
    {
        /**
         * 1 keeps the duration that ViewPager asks for.
         */
        private double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator)
        {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration)
        {
            // A factor of 2 turns a 600 ms scroll into 1200 ms; the product is truncated to an
            // int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
