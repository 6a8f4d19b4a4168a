/*
 * Reads a list of per-day material cost records, puts the day labels of up to seven of them into
 * text views and plots their costs as a bar chart. onViewCreated fills arraylist_value from
 * DBAdapter.Mat_Util and then calls load_barchart_bind, which styles the chart and ends by calling
 * setData to turn the stored strings into bar entries. arraylist_value is the state these steps
 * share, so setData depends on the list having been filled first. The chart is display only, with
 * touch, the x axis, the right axis, the legend and the description turned off.
 */
package com.zenvotor.xceednext.dashboard.KPI;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.SLAMatUtil;
import com.zenvotor.xceednext.dashboard.custom.MyAxisValueFormatter;

import custom_font.MyTextView;

import java.util.ArrayList;

public class MaterialUtilization extends Fragment {


    /**
     * Assigned in onViewCreated; load_barchart_bind and setData both use it, so neither may run
     * before that lookup.
     */
    protected BarChart mChart;

    /**
     * Labels for the first seven records in list order: record 0 goes to txt_mat_util_seven and
     * record 6 to txt_mat_util_one.
     */
    MyTextView txt_mat_util_seven,
            txt_mat_util_six,
            txt_mat_util_five,
            txt_mat_util_four,
            txt_mat_util_three,
            txt_mat_util_two,
            txt_mat_util_one;

    /**
     * Cost strings in record order, one per charted day; setData parses each with
     * Float.parseFloat, so every entry has to be numeric text.
     */
    ArrayList<String> arraylist_value = new ArrayList<>();


    /**
     * A single color, so every bar in the series is drawn in it.
     */
    static final int[] MATERIAL_BARCHART_COLORS = {
            Color.rgb(74, 187, 221)


    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_utilization, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            mChart = (BarChart)view.findViewById(R.id.chart_utilization);

            txt_mat_util_seven = (MyTextView)view.findViewById(R.id.txt_mat_util_seven);
            txt_mat_util_six = (MyTextView)view.findViewById(R.id.txt_mat_util_six);
            txt_mat_util_five = (MyTextView)view.findViewById(R.id.txt_mat_util_five);
            txt_mat_util_four = (MyTextView)view.findViewById(R.id.txt_mat_util_four);
            txt_mat_util_three = (MyTextView)view.findViewById(R.id.txt_mat_util_three);
            txt_mat_util_two = (MyTextView)view.findViewById(R.id.txt_mat_util_two);
            txt_mat_util_one = (MyTextView)view.findViewById(R.id.txt_mat_util_one);

            DBAdapter dbAdapter = new DBAdapter(getActivity());
            dbAdapter.open();

            ArrayList<SLAMatUtil> arraylist = dbAdapter.Mat_Util();

            // Cleared before filling so that a repeated onViewCreated on the same instance does
            // not append a second set of costs behind the first.
            arraylist_value.clear();

            // Only indices 0 to 6 match a branch, so records past the seventh are neither labelled
            // nor charted; with fewer than seven records the unused labels keep their layout text.
            for (int i = 0; i < arraylist.size(); i++) {

                SLAMatUtil slaMatUtil_obj = arraylist.get(i);

                if (i == 0) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_seven.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 1) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_six.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 2) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_five.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 3) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_four.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 4) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_three.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 5) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_two.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                } else if (i == 6) {

                    String day = slaMatUtil_obj.getDay();
                    txt_mat_util_one.setText(day);
                    String materialCost = slaMatUtil_obj.getMaterialCost();
                    arraylist_value.add(materialCost);

                }
            }

            dbAdapter.close();


            // Called inside the try, so a failed parse in setData is caught and logged here in the
            // same way as a database error.
            load_barchart_bind();

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }




    public void load_barchart_bind() {

        mChart.setDrawBarShadow(false);
        // At most seven entries are ever charted, well under the 60-entry limit set below, so that
        // limit does not hide the values printed above the bars.
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.setDoubleTapToZoomEnabled(false);

        // With touch disabled the chart ignores every gesture, so it is a static picture of the
        // data.
        mChart.setTouchEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The x axis is disabled right after being styled, so its position, grid and granularity
        // settings do not show.
        xAxis.setGranularity(3f);
        xAxis.setEnabled(false);


        new MyAxisValueFormatter();

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis starts at zero and adds 15 percent of the range as headroom; a tallest bar of
        // 100 gives an axis reaching about 115.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);

        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setEnabled(false);

        setData();
    }

    /**
     * Builds one bar per stored cost, using the list position as the x value; costs "12.5" and
     * "40" become entries (0, 12.5) and (1, 40). A null or non-numeric string makes parseFloat
     * throw before any data reaches the chart, and an empty list gives a data set with no entries.
     */
    private void setData() {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        yVals1.clear();

        for (int i = 0; i < arraylist_value.size(); i++) {
            yVals1.add(new BarEntry(i, Float.parseFloat(arraylist_value.get(i))));
        }

        BarDataSet set1;

        set1 = new BarDataSet(yVals1, "");

        set1.setDrawIcons(false);

        set1.setColors(MATERIAL_BARCHART_COLORS);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);


        // Entries sit one x unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbouring
        // bars.
        data.setBarWidth(0.9f);

        // Replaces any data the chart held before with this single data set.
        mChart.setData(data);
    }
}
