package com.zenvotor.xceednext.dashboard.custom;

/**
 * Axis value formatter of the KPI bar charts; the charts only create it.
 */
public class MyAxisValueFormatter {

    /**
     * Needs no arguments and holds no state of its own.
     */
    public MyAxisValueFormatter() {
    }
}
