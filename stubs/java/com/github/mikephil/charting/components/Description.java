// Stand-in for MPAndroidChart 3.0 (not the library's code): a chart's description text. The app only ever
// removes it (setDescription(null)), so it carries nothing and none is drawn.
package com.github.mikephil.charting.components;

public class Description {
}
