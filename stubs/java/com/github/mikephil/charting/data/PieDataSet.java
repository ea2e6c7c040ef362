// Stand-in for MPAndroidChart 3.0 (not the library's code): the slices of a pie with their colours (used in turn,
// one default colour when none are set) and the formatter of the values drawn on them.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private IValueFormatter valueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> String.format("%.1f", value);

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor(int index) {
        // With no colours set this gives gray; the library indexes its list the same way, so there
        // an empty list throws ArithmeticException.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }
}
