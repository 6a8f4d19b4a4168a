/*
 * Fragment that plots BDM work orders and man-hours as a bar chart of up to seven days.
 * onViewCreated reads a list of SLAManHrs from DBAdapter.BDM_ManHour, writes each record's date
 * into one of seven labels and appends three values per day (total work orders, required hours,
 * utilised hours) to the shared arraylist_value. load_barchart_bind then styles the chart and
 * calls setData, which turns that flat list into bar entries, so it must run only after the list
 * is filled.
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

public class BDMManHourUtilization extends Fragment {

    protected BarChart mChart;
    /**
     * Flat list of three strings per day in the order total, required, utilised; its index becomes
     * the bar's x position, so day d occupies x = 3d to 3d+2.
     */
    ArrayList<String> arraylist_value = new ArrayList<>();
    /**
     * MPAndroidChart picks a colour by entry index modulo the colour count, so with three colours
     * every day's total, required and utilised bars get the same colours in the same order.
     */
    static final int[] BDM_BARCHART_COLORS = {
            Color.rgb(39, 39, 255),
            Color.rgb(74, 187, 221),
            Color.rgb(108, 183, 41)
    };
    /**
     * Labels run oldest to newest: record 0 goes to last_seven and record 6 to last_one.
     */
    MyTextView txt_bdmmanhour_last_seven, txt_bdmmanhour_last_six, txt_bdmmanhour_last_five, txt_bdmmanhour_last_four, txt_bdmmanhour_last_three,
    txt_bdmmanhour_last_two,txt_bdmmanhour_last_one;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bdmman_hour_utilization, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            mChart = (BarChart) view.findViewById(R.id.bdmman_hour);
            txt_bdmmanhour_last_seven = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_seven);
            txt_bdmmanhour_last_six = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_six);
            txt_bdmmanhour_last_five = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_five);
            txt_bdmmanhour_last_four = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_four);
            txt_bdmmanhour_last_three = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_three);
            txt_bdmmanhour_last_two = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_two);
            txt_bdmmanhour_last_one = (MyTextView) view.findViewById(R.id.txt_bdmmanhour_last_one);
            DBAdapter adapter = new DBAdapter(getActivity());
            adapter.open();
            ArrayList<SLAManHrs> arrayList_bdmm = adapter.BDM_ManHour();
            // Cleared first so that a view recreated on the same fragment instance does not append
            // to values from the previous load.
            arraylist_value.clear();
            // Indices above 6 match no branch and are skipped, so the chart holds at most 21 bars;
            // with five records there are 15 bars at x 0 to 14, and the last_two and last_one
            // labels keep their layout text.
            for (int i = 0; i < arrayList_bdmm.size(); ++i) {
                SLAManHrs slaManHrs_obj = arrayList_bdmm.get(i);
                if (i == 0) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_seven.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 1) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_six.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 2) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_five.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 3) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_four.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 4) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_three.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 5) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_two.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                } else if (i == 6) {
                    String date = slaManHrs_obj.getDt();
                    txt_bdmmanhour_last_one.setText(date);
                    String totalBDMWos = slaManHrs_obj.getTotalBDMWos();
                    String reqBDMManHours = slaManHrs_obj.getReqBDMManHours();
                    String utilBDMManHours = slaManHrs_obj.getUtilBDMManHours();
                    arraylist_value.add(totalBDMWos);
                    arraylist_value.add(reqBDMManHours);
                    arraylist_value.add(utilBDMManHours);
                }
            }
            // The chart is built after the adapter is closed, as it reads only arraylist_value.
            adapter.close();
            // Called inside the try, so a value that fails to parse in setData is logged below and
            // the chart is left without data.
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
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are visible, which the 21-bar
        // maximum stays under.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // With touch disabled the chart cannot be zoomed or scrolled at all, which also covers the
        // pinch and double-tap settings above.
        mChart.setTouchEnabled(false);

        new DayAxisValueFormatter(mChart);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A step of 3 would match the three bars per day, but the x axis is disabled so no labels
        // or line are drawn.
        xAxis.setGranularity(3f);
        xAxis.setEnabled(false);

        new MyAxisValueFormatter();

        YAxis leftAxis = mChart.getAxisLeft();
        // Asks for about eight labels without forcing that count, so the library may round to
        // cleaner steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Fixing the minimum at zero makes every bar start from the baseline instead of from the
        // smallest value.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        // Only the left axis is shown; the right axis settings above take effect only if it is
        // enabled again.
        rightAxis.setEnabled(false);

        setData();
    }

    private void setData() {

        ArrayList<BarEntry> values = new ArrayList<>();
        values.clear();
        for (int i = 0; i < arraylist_value.size(); i++) {
            // Each string must parse as a float, e.g. "12.5" gives BarEntry(i, 12.5f); null or
            // non-numeric text throws and is caught in onViewCreated.
            float val = Float.parseFloat(arraylist_value.get(i));
            values.add(new BarEntry(i, val));
        }

        BarDataSet set1;
        // The empty label leaves the data set's legend entry without text.
        set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColors(BDM_BARCHART_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // With bars one x unit apart, a width of 0.9 leaves a 0.1 gap between neighbouring bars.
        data.setBarWidth(0.9f); // set custom bar width
        mChart.setData(data);
    }
}
