// Stand-in for MPAndroidChart 3.0 (not the library's code): the data of a pie chart: one data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
