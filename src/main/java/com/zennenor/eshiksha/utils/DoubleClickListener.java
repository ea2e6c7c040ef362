package com.zennenor.eshiksha.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that reports two clicks on the view within DOUBLE_CLICK_TIME as a double click;
 * single clicks do nothing.
 */
public abstract class DoubleClickListener implements View.OnClickListener
{
    private static final long DOUBLE_CLICK_TIME = 300;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v)
    {
        long clickTime = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && clickTime - lastClickTime < DOUBLE_CLICK_TIME)
        {
            lastClickTime = 0;
            onDoubleClick(v);
        }
        else
        {
            lastClickTime = clickTime;
        }
    }

    public abstract void onDoubleClick(View v);
}
