// Stand-in for MPAndroidChart 3.0 (not the library's code): a View that draws the pie it is given
// with Canvas: slices clockwise from the top in the data set's colours, a hole in the hole colour,
// the formatted values (and entry labels when on) on the slices, the legend at its left, and
// animateY sweeping the slices in. Offsets and text sizes are in dp.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {

    private static final float HOLE_RADIUS_PERCENT = 0.5f;

    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ChartData data;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    /** Redraws from the current data (the data is read when drawing). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** No description is drawn; the app only removes it (null). */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    /** No centre text is ever set here, so there is none to draw either way. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        RectF area = new RectF(getPaddingLeft() + extraLeftOffset * density, getPaddingTop() + extraTopOffset * density,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - extraBottomOffset * density);
        area.left += legend.draw(canvas, area, density);

        PieDataSet dataSet = data.getDataSet();
        float total = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            total += Math.abs(dataSet.getEntryForIndex(i).getY());
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        float[] middles = new float[dataSet.getEntryCount()];
        for (int i = 0; i < middles.length; i++) {
            float sweep = Math.abs(dataSet.getEntryForIndex(i).getY()) / total * 360f * phase;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            middles[i] = angle + sweep / 2;
            angle += sweep;
        }
        paint.setColor(holeColor);
        // Only the hole is drawn; the library also draws a translucent ring just outside it by
        // default, which this stub leaves out.
        canvas.drawCircle(cx, cy, radius * HOLE_RADIUS_PERCENT, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = radius * (1 + HOLE_RADIUS_PERCENT) / 2;
        for (int i = 0; i < middles.length; i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            double rad = Math.toRadians(middles[i]);
            float x = cx + (float) (textRadius * Math.cos(rad));
            float y = cy + (float) (textRadius * Math.sin(rad));
            // Values show whenever their text size is above zero; the stub has no separate switch
            // for drawing values as the library has.
            if (data.getValueTextSize() > 0) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(dataSet.getValueFormatter().getFormattedValue(entry.getY(), entry, 0, viewPortHandler),
                        x, y, paint);
                y += paint.getFontSpacing();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                paint.setColor(Color.WHITE);
                // Entry labels always use a fixed white colour and a fixed 10dp size here, with no
                // setters for either.
                paint.setTextSize(10 * density);
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
        }
    }
}
