// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.components;

/** Y axis settings of a bar chart: its minimum and the space left above the highest bar set the scale. */
public class YAxis extends ComponentBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    YAxisLabelPosition position;
    boolean drawGridLines;
    int labelCount;
    float spaceTop;
    Float axisMinimum;

    /**
     * force is ignored here; in the library it makes the axis draw exactly count labels.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public void setPosition(YAxisLabelPosition position) { this.position = position; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
    public void setAxisMinimum(float min) { axisMinimum = min; }

    /** The value at the bottom of the chart: the set minimum, or else the lowest value. */
    public float getAxisMinimum(float dataMin) { return axisMinimum != null ? axisMinimum : dataMin; }

    /** The value at the top of the chart: the highest value plus spaceTop percent of the range. */
    public float getAxisMaximum(float dataMin, float dataMax) {
        float min = getAxisMinimum(dataMin);
        float range = Math.max(dataMax - min, 1e-6f);
        return dataMax + range * spaceTop / 100f;
    }
}
