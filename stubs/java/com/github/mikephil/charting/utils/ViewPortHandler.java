// Stand-in for MPAndroidChart 3.0 (not the library's code): the chart's drawing area as handed to value
// formatters (the app's formatters do not read it).
package com.github.mikephil.charting.utils;

public final class ViewPortHandler {
}
