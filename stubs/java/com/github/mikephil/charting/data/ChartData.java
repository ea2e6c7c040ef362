// Stand-in for MPAndroidChart 3.0 (not the library's code): the data a chart draws (here always one pie data
// set) with the size and colour of the value texts.
package com.github.mikephil.charting.data;

import android.graphics.Color;

public abstract class ChartData {

    /**
     * Holds exactly one pie data set, unlike the library's chart data, which keeps a list of data
     * sets.
     */
    private final PieDataSet dataSet;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

    ChartData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntryCount();
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
