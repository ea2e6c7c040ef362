// Stand-in for MPAndroidChart 3.0 (not the library's code): the chart legend. Its rows are the
// entries the app sets with setCustom; PieChart draws it left of the pie (LEFT_OF_CHART, the one
// position the app uses), one entry a line (VERTICAL) or entries side by side (HORIZONTAL), within
// maxSizePercent of the width, wrapping long labels when word wrap is on. Sizes are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class Legend {

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * The library's enum has many more positions, such as right of, below or above the chart; only
     * this one exists here.
     */
    public enum LegendPosition { LEFT_OF_CHART }

    private final List<LegendEntry> entries = new ArrayList<>();
    private boolean enabled = true;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private boolean wordWrapEnabled;
    private float maxSizePercent = 0.95f;
    private float formSize = 8f;
    private float formToTextSpace = 5f;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 3f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCustom(List<LegendEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** LEFT_OF_CHART is the only position, and where this legend is always drawn. */
    public void setPosition(LegendPosition position) {
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setMaxSizePercent(float maxSizePercent) {
        this.maxSizePercent = maxSizePercent;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /**
     * This stand-in's own drawing hook for PieChart: draws the legend at the left of the area and
     * returns the width the pie must leave free (0 when the legend is off, empty or drawn inside).
     */
    public float draw(Canvas canvas, RectF area, float density) {
        if (!enabled || entries.isEmpty()) {
            return 0;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize * density);
        float left = area.left + xOffset * density;
        float maxWidth = Math.max(1, area.width() * maxSizePercent - xOffset * density);
        float[] size = layout(null, paint, left, 0, maxWidth, density);
        layout(canvas, paint, left, area.centerY() - size[1] / 2 + yOffset * density, maxWidth, density);
        return drawInside ? 0 : xOffset * density + size[0];
    }

    /** Lays the entries out from (left, top); draws them when canvas is set; returns {width, height}. */
    private float[] layout(Canvas canvas, Paint paint, float left, float top, float maxWidth, float density) {
        float form = formSize * density;
        float gap = formToTextSpace * density;
        float lineHeight = paint.getFontSpacing();
        float x = left;
        float y = top;
        float rowHeight = 0;
        float width = 0;
        for (LegendEntry entry : entries) {
            List<String> lines = lines(entry.label == null ? "" : entry.label, paint, maxWidth - form - gap);
            float textWidth = 0;
            for (String line : lines) {
                textWidth = Math.max(textWidth, paint.measureText(line));
            }
            float itemWidth = form + gap + textWidth;
            float itemHeight = Math.max(form, lines.size() * lineHeight);
            if (x > left && (orientation == LegendOrientation.VERTICAL || x + itemWidth > left + maxWidth)) {
                x = left;
                y += rowHeight + yEntrySpace * density;
                rowHeight = 0;
            }
            if (canvas != null) {
                paint.setColor(entry.formColor);
                canvas.drawRect(x, y + (lineHeight - form) / 2, x + form, y + (lineHeight + form) / 2, paint);
                // Legend text is always black here, with no setter; the library's default is also
                // black but it can be changed.
                paint.setColor(Color.BLACK);
                for (int i = 0; i < lines.size(); i++) {
                    canvas.drawText(lines.get(i), x + form + gap, y + i * lineHeight - paint.ascent(), paint);
                }
            }
            width = Math.max(width, x + itemWidth - left);
            rowHeight = Math.max(rowHeight, itemHeight);
            x += itemWidth + xEntrySpace * density;
        }
        return new float[] {width, y + rowHeight - top};
    }

    private List<String> lines(String label, Paint paint, float width) {
        List<String> lines = new ArrayList<>();
        // Wrapping works here at any position and orientation; the library word-wraps legend
        // labels only in horizontal legends below the chart.
        if (!wordWrapEnabled || width <= 0) {
            lines.add(label);
            return lines;
        }
        String rest = label;
        while (!rest.isEmpty()) {
            int count = Math.max(1, paint.breakText(rest, true, width, null));
            int space = rest.lastIndexOf(' ', count);
            if (count < rest.length() && space > 0) {
                count = space + 1;
            }
            lines.add(rest.substring(0, count).trim());
            rest = rest.substring(count);
        }
        return lines;
    }
}
