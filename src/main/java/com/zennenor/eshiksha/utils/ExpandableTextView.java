package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines only until it is tapped; a tap toggles between the short and
 * the full text.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener
{
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context)
    {
        super(context);
        collapse();
    }

    public ExpandableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        collapse();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        collapse();
    }

    private void collapse()
    {
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
