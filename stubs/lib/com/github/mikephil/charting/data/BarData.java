// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The data sets of a bar chart and the width of a bar, as a part of one x step. */
public class BarData {
    private final List<IBarDataSet> dataSets;
    /**
     * Zero until set; MPAndroidChart starts at 0.85.
     */
    private float barWidth;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public void setBarWidth(float width) { barWidth = width; }

    public float getBarWidth() { return barWidth; }
    public List<IBarDataSet> getDataSets() { return dataSets; }
}
