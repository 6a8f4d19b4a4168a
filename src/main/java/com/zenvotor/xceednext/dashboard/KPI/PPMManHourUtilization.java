/*
 * Charts three figures per day for up to seven days as one flat bar series and shows each day's
 * date in a text view. onViewCreated reads records from DBAdapter.PPM_ManHour, writes each
 * record's date to a label and appends its three figures to arraylist_value, then calls
 * load_barchart_bind, which styles the chart and ends by calling setData to turn that list into
 * bar entries. Order carries the meaning: each day fills three consecutive list positions, and the
 * three-color palette lines up with that grouping. The chart takes no touch input and hides its x
 * axis and right axis.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.SLAManHrs;
import com.zenvotor.xceednext.dashboard.custom.DayAxisValueFormatter;
import com.zenvotor.xceednext.dashboard.custom.MyAxisValueFormatter;

import custom_font.MyTextView;

import java.util.ArrayList;

public class PPMManHourUtilization extends Fragment {

    /**
     * Date labels for the first seven records in list order; record 0 goes to
     * txt_ppmmanhour_last_seven and record 6 to txt_ppmmanhour_last_one.
     */
    MyTextView txt_ppmmanhour_last_seven,
            txt_ppmmanhour_last_six,
            txt_ppmmanhour_last_five,
            txt_ppmmanhour_last_four,
            txt_ppmmanhour_last_three,
            txt_ppmmanhour_last_two,
            txt_ppmmanhour_last_one;


    /**
     * Assigned in onViewCreated before load_barchart_bind runs; both chart methods depend on it
     * being set.
     */
    protected BarChart mChart;


    /**
     * Flattened figures, three per record in the order getTotalPPMWos, getReqPPMManHours,
     * getUtilPPMManHours, so record i fills positions 3i to 3i+2; record 2, for example, fills
     * positions 6, 7 and 8.
     */
    ArrayList<String> arraylist_value = new ArrayList<>();

    /**
     * The chart applies these colors in turn and repeats them every three entries, so with three
     * figures per day the first figure of every day gets the first color, the second figure the
     * second color and the third figure the third.
     */
    static final int[] PPM_BARCHART_COLORS = {

            Color.rgb(39, 39, 255),
            Color.rgb(74, 187, 221),
            Color.rgb(108, 183, 41)

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_ppmman_hour_utilization, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            mChart = (BarChart)view.findViewById(R.id.chart_manpower);
            
            txt_ppmmanhour_last_seven = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_seven);
            txt_ppmmanhour_last_six = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_six);
            txt_ppmmanhour_last_five = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_five);
            txt_ppmmanhour_last_four = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_four);
            txt_ppmmanhour_last_three = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_three);
            txt_ppmmanhour_last_two = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_two);
            txt_ppmmanhour_last_one = (MyTextView)view.findViewById(R.id.txt_ppmmanhour_last_one);

            DBAdapter dbAdapter = new DBAdapter(getActivity());
            dbAdapter.open();

            ArrayList<SLAManHrs> arraylist = dbAdapter.PPM_ManHour();

            // Cleared before filling so a repeated onViewCreated on the same instance does not
            // append a second set of triples and shift the color pattern.
            arraylist_value.clear();

            // Only indices 0 to 6 have a branch, so at most seven days and 21 bars are produced; a
            // list of two records gives six values, and labels for missing days keep their layout
            // text.
            for (int i = 0; i < arraylist.size(); i++) {

                SLAManHrs slaManHrs_obj = arraylist.get(i);

                if (i == 0) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_seven.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    // The append order fixes which color each figure gets in setData; if one
                    // branch used a different order, the colors would no longer mean the same
                    // figure on every day.
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 1) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_six.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 2) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_five.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 3) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_four.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 4) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_three.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 5) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_two.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                } else if (i == 6) {

                    String dt = slaManHrs_obj.getDt();
                    txt_ppmmanhour_last_one.setText(dt);
                    String totalPPMWos = slaManHrs_obj.getTotalPPMWos();
                    String reqPPMManHours = slaManHrs_obj.getReqPPMManHours();
                    String utilPPMManHours = slaManHrs_obj.getUtilPPMManHours();
                    arraylist_value.add(totalPPMWos);
                    arraylist_value.add(reqPPMManHours);
                    arraylist_value.add(utilPPMManHours);

                }
            }

            dbAdapter.close();


            // Called inside the try, so a failed parse in setData is caught and logged here like a
            // database error.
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
        // At most 21 entries are possible, below the 60-entry limit set next, so that limit does
        // not hide the values printed above the bars.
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

        new DayAxisValueFormatter(mChart);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 3 matches the three-bar grouping per day, but the axis is disabled on
        // the next line and is not drawn.
        xAxis.setGranularity(3f);
        xAxis.setEnabled(false);


        new MyAxisValueFormatter();

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Together with the zero minimum below, this adds 15 percent of the range as headroom; a
        // tallest bar of 40 gives an axis reaching about 46.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);

        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        setData();
    }

    /**
     * Turns each stored string into a bar at its list position; two days with figures 5, 8, 6 and
     * 3, 4, 4 give bars at x 0 to 5 with those heights, and the bars at x 3 to 5 repeat the colors
     * of x 0 to 2. Null or non-numeric text makes Float.parseFloat throw before any data reaches
     * the chart.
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

        set1.setColors(PPM_BARCHART_COLORS);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        // Bars sit one x unit apart, so a width of 0.9 leaves a gap of 0.1, and the three bars of
        // a day look like one group only because of their colors.
        data.setBarWidth(0.9f);

        // Replaces any earlier data on the chart with this single data set.
        mChart.setData(data);
    }

}
