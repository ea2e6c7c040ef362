// Stand-in for MPAndroidChart 3.0 (not the library's code): one legend row set by the app: a colour square and
// its label.
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public int formColor;
}
