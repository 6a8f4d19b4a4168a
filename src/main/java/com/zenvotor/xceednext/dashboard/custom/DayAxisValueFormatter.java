package com.zenvotor.xceednext.dashboard.custom;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Day axis formatter for a KPI bar chart; the charts only create it with their chart.
 */
public class DayAxisValueFormatter {
    private BarChart chart;

    /**
     * Keeps the chart it was created for; nothing else is stored.
     */
    public DayAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }
}
