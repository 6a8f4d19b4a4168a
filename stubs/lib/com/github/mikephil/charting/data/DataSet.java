// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the colours they are drawn in (used in turn). */
public class DataSet<E> {
    protected final List<E> values;
    protected final String label;
    /**
     * Gray here; the library defaults to a light blue.
     */
    protected int[] colors = {Color.GRAY};
    protected boolean drawIcons;

    public DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public void setColors(int... colors) { this.colors = colors; }

    public List<E> getValues() { return values; }
    public String getLabel() { return label; }
    public int getColor(int index) { return colors[index % colors.length]; }
}
