// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.components;

/** X axis settings of a bar chart; the stand-in draws no axis lines or labels. */
public class XAxis extends ComponentBase {
    public enum XAxisPosition { TOP, BOTTOM }

    XAxisPosition position;
    boolean drawGridLines;
    float granularity;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    /**
     * The library also turns granularity checking on here.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }
}
