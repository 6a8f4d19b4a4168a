// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** What a bar chart reads from a data set: its bars and their colours. */
public interface IBarDataSet {
    List<BarEntry> getValues();

    int getColor(int index);
}
