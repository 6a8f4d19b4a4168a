/*
 * Shows three SLA pie charts in a fragment. When the view is created, SLAPiechartView reads three
 * cursors from DBAdapter into string fields and writes the totals, targets and compliance
 * percentages into text views. Then ResponceTime, ResolutionTime and ManHours each style one chart
 * and call setData with their fields. setData turns the counts into integer percentages of the
 * total and binds them to the chart chosen by its type string. The string fields are the state
 * shared by the loading step and the chart methods, so the charts must be built only after loading
 * has run.
 */
package com.zenvotor.xceednext.dashboard.KPI;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;

import custom_font.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class SLARating extends Fragment {

    /**
     * Bound in SLAPiechartView: mChart to chart1 (response time), mChart1 to chart2 (resolution
     * time) and mChart2 to chart3 (man power).
     */
    private PieChart mChart;
    private PieChart mChart1;
    private PieChart mChart2;

    // SLA Rating variable's declaration
    MyTextView ResponceTime_Total;
    public String[] mParties1;
    /**
     * Holds the three count strings last passed to setData for the response chart, in slice order;
     * each call clears and refills it.
     */
    public  ArrayList<String> responce_time = new ArrayList<>();
    MyTextView ResponceTime_Target;
    MyTextView ResponceTime_Compliance;
    MyTextView ResolutionTime_Total;
    MyTextView ResolutionTime_Target;
    MyTextView ResolutionTime_Compliance;
    MyTextView ManPower_Total;
    MyTextView ManPower_Target;
    MyTextView ManPOwer_Compliance;
    /**
     * Filled from the cursors. A default stays in place when a cursor has no rows, and parsing an
     * empty default in setData throws, so that chart gets no data.
     */
    String CCMCls="";
    String CCMOpn ="";
    String RES_BDMOpn = "";
    String RES_DOSTot = "";
    String CCMPrc = "";
    String CCMTot = "";
    String Exceed_Time_Res = "";
    /**
     * This field has no initializer, so it stays null when the resolution cursor has no rows.
     */
    String Exceed_Time_RESOL;
    String RESOL_DOSTot = " ";
    String BDMPrc = " ";
    String BDMCls = "";
    public  ArrayList<String> resolution_time = new ArrayList<>();
    String BDMOpn = "";
    String RESOL_CCMOpn = "";
    String BDMTot = "";
    String MAN_DOSTot = "";
    String PPMPrc = "";
    String PPMCls = "";
    String PPMOpn = "";
    String PPMTot = "";
    public  ArrayList<String> man_power = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout without attaching it; the chart setup waits for onViewCreated
        // because its findViewById calls need this view.
        return inflater.inflate(R.layout.activity_pia_chart, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs loading and chart setup once for each view creation, after inflation.
        SLAPiechartView(view);
    }


    /**
     * Used by setData as the slice colors, in entry order.
     */
    public static final int [] Pie_Chart_Color = {
            Color.rgb(87, 171, 79), Color.rgb(247, 69, 69),
            Color.rgb(254, 174, 78)

    };

    /**
     * All steps share one try block, so an exception from a query, a cursor read or a view lookup
     * skips everything after it and is only logged, leaving later text views and charts unset.
     */
    public void SLAPiechartView(View view) {
        try {
            DBAdapter dbAdapter = new DBAdapter(getActivity());
            Cursor cursor_sla_responce_time = dbAdapter.KPI_SLA_RESPONCE_TIME();
            // Each pass overwrites the same fields, so when there are several rows only the last
            // row's values remain.
            if (cursor_sla_responce_time.moveToFirst()) {
                do {

                    CCMTot = cursor_sla_responce_time.getString(cursor_sla_responce_time.getColumnIndex("CCMTot"));
                    CCMCls = cursor_sla_responce_time.getString(cursor_sla_responce_time.getColumnIndex("CCMCls"));
                    CCMOpn = cursor_sla_responce_time.getString(cursor_sla_responce_time.getColumnIndex("CCMOpn"));
                    CCMPrc = cursor_sla_responce_time.getString(cursor_sla_responce_time.getColumnIndex("CCMPrc"));
                    RES_DOSTot = cursor_sla_responce_time.getString(cursor_sla_responce_time.getColumnIndex("DOSTot"));
                    // The exceeded count for the response chart is taken from this cursor's BDMOpn
                    // column.
                    Exceed_Time_Res = cursor_sla_responce_time.getString((cursor_sla_responce_time.getColumnIndex("BDMOpn")));

                }
                while (cursor_sla_responce_time.moveToNext());

            }
            Cursor cursor_sla_resolution_time = dbAdapter.KPI_SLA_RESOLUTION_TIME();
            if (cursor_sla_resolution_time.moveToFirst()) {
                do {
                    BDMTot = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("BDMTot"));
                    BDMOpn = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("BDMOpn"));
                    BDMCls = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("BDMCls"));
                    RESOL_DOSTot = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("DOSTot"));
                    BDMPrc = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("BDMPrc"));
                    // The exceeded count for the resolution chart is read from this cursor's
                    // CCMOpn column.
                    Exceed_Time_RESOL = cursor_sla_resolution_time.getString(cursor_sla_resolution_time.getColumnIndex("CCMOpn"));
                }
                while (cursor_sla_resolution_time.moveToNext());
            }
            // Only five columns are read here; no exceeded value is loaded for the man-power
            // chart.
            Cursor cursor_sla_man_hours = dbAdapter.KPI_SLA_MAN_HOURS();
            if (cursor_sla_man_hours.moveToFirst()) {
                do {
                    PPMTot = cursor_sla_man_hours.getString(cursor_sla_man_hours.getColumnIndex("PPMTot"));
                    PPMOpn = cursor_sla_man_hours.getString(cursor_sla_man_hours.getColumnIndex("PPMOpn"));
                    PPMCls = cursor_sla_man_hours.getString(cursor_sla_man_hours.getColumnIndex("PPMCls"));
                    MAN_DOSTot = cursor_sla_man_hours.getString(cursor_sla_man_hours.getColumnIndex("DOSTot"));
                    PPMPrc = cursor_sla_man_hours.getString(cursor_sla_man_hours.getColumnIndex("PPMPrc"));
                }
                while (cursor_sla_man_hours.moveToNext());
            }
            // By this point the values are held in fields, so the cursors and the adapter are
            // closed before any view work.
            cursor_sla_responce_time.close();
            cursor_sla_resolution_time.close();
            cursor_sla_man_hours.close();
            dbAdapter.close();

            // These must be bound before ResponceTime, ResolutionTime and ManHours run, because
            // those methods and setData dereference these fields.
            mChart = (PieChart) view.findViewById(R.id.chart1);
            mChart1 = (PieChart) view.findViewById(R.id.chart2);
            mChart2 = (PieChart) view.findViewById(R.id.chart3);

            ResponceTime_Total = (MyTextView) view.findViewById(R.id.ResponceTime_Total);
            ResponceTime_Target = (MyTextView) view.findViewById(R.id.ResponceTime_Target);
            ResponceTime_Compliance = (MyTextView) view.findViewById(R.id.ResponceTime_Compliance);

            ResolutionTime_Total = (MyTextView) view.findViewById(R.id.ResolutionTime_Total);
            ResolutionTime_Target = (MyTextView) view.findViewById(R.id.ResolutionTime_Target);
            ResolutionTime_Compliance = (MyTextView) view.findViewById(R.id.ResolutionTime_Compliance);

            ManPower_Total = (MyTextView) view.findViewById(R.id.ManPower_Total);
            ManPower_Target = (MyTextView) view.findViewById(R.id.ManPower_Target);
            ManPOwer_Compliance = (MyTextView) view.findViewById(R.id.ManPower_Compliance);

            // set SLA Responce Time
            ResponceTime_Total.setText("Total: "+CCMTot );
            // Target and compliance are the raw strings with "%" appended. For example, CCMPrc
            // "85" shows "85%", and an empty field shows only "%".
            ResponceTime_Target.setText(""+ RES_DOSTot + "%");
            ResponceTime_Compliance.setText(CCMPrc+ "%");

            // Resolution Time
            ResolutionTime_Total.setText("Total: "+BDMTot );
            ResolutionTime_Target.setText(""+ RESOL_DOSTot+ "%");
            ResolutionTime_Compliance.setText(BDMPrc+ "%" );

            // ManPower Total
            ManPower_Total.setText("Total: "+  PPMTot);
            ManPower_Target.setText( ""+ MAN_DOSTot + "%");
            ManPOwer_Compliance.setText( PPMPrc+ "%");

            // Each call styles one chart and fills it through setData, reading the fields loaded
            // above.
            ResponceTime();
            ResolutionTime();
            ManHours();
        } catch (Exception ae) {
            Log.i("DBError", ae.toString());

        }
    }

    // Builds a three-slice pie (values as integer percentages of Total) for the chart selected by type
    private void setData(String type,String Total_Complete, String Open, String Exceeded, String Total) {
        try {
            // Total is the divisor for every slice; when it is zero or negative no data is set and the
            // chart keeps its previous or empty state. A non-numeric or null Total throws
            // NumberFormatException, which is caught and logged below.
            if (Integer.parseInt(Total) > 0) {
                // There is one list per type, but only the list matching type receives entries.
                ArrayList<PieEntry> entries1 = new ArrayList<>();
                ArrayList<PieEntry> entries2 = new ArrayList<>();
                ArrayList<PieEntry> entries3 = new ArrayList<>();
                entries1.clear();
                entries2.clear();
                entries3.clear();
                // Stays null unless type is exactly "Responce", "Resolution" or "ManPower". With
                // any other type the first call on it throws, and the exception is only logged.
                PieDataSet pieDataSet = null;
            if (type.equals("Responce")) {
                responce_time.clear();
                responce_time.add(Total_Complete);
                responce_time.add(Open);
                responce_time.add(Exceeded);
                // Integer division truncates each slice, e.g. 7 of 9 gives 700/9 = 77, 1 of 9
                // gives 11, so the slices can sum to less than 100. Open * 100 overflows int above
                // about 21 million.
                entries1.add(new PieEntry((Integer.parseInt(Total_Complete) * 100) / Integer.parseInt(Total), responce_time.get(0)));
                entries1.add(new PieEntry((Integer.parseInt(Open) * 100) / Integer.parseInt(Total), responce_time.get(1)));
                entries1.add(new PieEntry((Integer.parseInt(Exceeded) * 100) / Integer.parseInt(Total), responce_time.get(2)));
                // The dataset label is Arrays.toString of these names, a single bracketed,
                // comma-separated string. Each slice's own label is its raw count string.
                String mParties[] = {"Within SLA Duration Time", "Exceeded SLA Time Duration Time", "Staff not assigned/analyze pending"};
                pieDataSet = new PieDataSet(entries1, Arrays.toString(mParties));
            }
                if (type.equals("Resolution")){
                    resolution_time.clear();
                    resolution_time.add(Total_Complete);
                    resolution_time.add(Open);
                    resolution_time.add(Exceeded);
                    entries2.add(new PieEntry((Integer.parseInt(Total_Complete) * 100) / Integer.parseInt(Total),resolution_time.get(0) ));
                    entries2.add(new PieEntry((Integer.parseInt(Open) * 100) / Integer.parseInt(Total), resolution_time.get(1)));
                    entries2.add(new PieEntry((Integer.parseInt(Exceeded) * 100) / Integer.parseInt(Total),resolution_time.get(2) ));
                    String mParties[] = {"Within SLA Duration Time", "Exceeded SLA Time Duration Time", "Staff not assigned/analyze pending"};
                    pieDataSet = new PieDataSet(entries2, Arrays.toString(mParties));
                }
                if (type.equals("ManPower")){
                    man_power.clear();
                    man_power.add(Total_Complete);
                    man_power.add(Open);
                    man_power.add(Exceeded);
                    entries3.add(new PieEntry((Integer.parseInt(Total_Complete)*100)/Integer.parseInt(Total), man_power.get(0)));
                    entries3.add(new PieEntry((Integer.parseInt(Open)*100)/Integer.parseInt(Total), man_power.get(1)));
                    entries3.add(new PieEntry((Integer.parseInt(Exceeded)*100)/Integer.parseInt(Total), man_power.get(2)));
                    String mParties[] = {"Within SLA Duration Time", "Exceeded SLA Time Duration Time", "Staff not assigned/analyze pending"};
                    pieDataSet = new PieDataSet(entries3, Arrays.toString(mParties));
                }

                pieDataSet.setDrawIcons(false);

                pieDataSet.setSliceSpace(3f);
                pieDataSet.setIconsOffset(new MPPointF(0, 40));
                pieDataSet.setSelectionShift(5f);

                // Three colors, applied in entry order: green for the first slice
                // (Total_Complete), red for Open, orange for Exceeded.
                pieDataSet.setColors(Pie_Chart_Color);

                // Value lines lead each percentage out to text drawn beside its slice.
                pieDataSet.setValueLinePart1OffsetPercentage(80.f);
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0.4f);
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData pieData = new PieData(pieDataSet);
                // Together with setUsePercentValues in the chart methods, each slice is shown as a
                // share of the sum of the entries. Truncated values 77, 11 and 11 (sum 99)
                // therefore display as about 77.8, 11.1 and 11.1 percent.
                pieData.setValueFormatter(new PercentFormatter());
                pieData.setValueTextSize(11f);
                pieData.setValueTextColor(Color.WHITE);
                // The data goes only to the chart matching type. highlightValues(null) clears
                // selections left from earlier data, and invalidate triggers a redraw.
                if (type.equals("Responce")) {
                    mChart.setData(pieData);
                    // undo all highlights
                    mChart.highlightValues(null);
                    mChart.invalidate();
                }
                if (type.equals("Resolution")) {
                    mChart1.setData(pieData);
                    // undo all highlights
                    mChart1.highlightValues(null);
                    mChart1.invalidate();
                }
                if(type.equals("ManPower"))
                {
                    mChart2.setData(pieData);
                    // undo all highlights
                    mChart2.highlightValues(null);
                    mChart2.invalidate();
                }
            }
        } catch (Exception ae) {
            Log.i("Error", ae.toString());
        }

    }
    /**
     * Styles the response chart and then loads its data. mChart must already be bound, and the CCM
     * fields filled by SLAPiechartView.
     */
    public void ResponceTime() {

        mChart.setUsePercentValues(true);

        mChart.getDescription().setEnabled(false);

        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        // The center shows the compliance string, for example "92%".
        mChart.setCenterText(CCMPrc+"%");

        mChart.setCenterTextSize(16.0f);
        mChart.setCenterTextColor(ContextCompat.getColor(getActivity(), R.color.colorRose));

         mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius, which leaves a translucent ring 3 points
        // wide around the 58 hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        // Closed counts go to the green slice, open to red and the BDMOpn value to orange; CCMTot
        // is the divisor.
        setData("Responce", CCMCls, CCMOpn, Exceed_Time_Res, CCMTot);

        // The animation starts after the data is set, so the new slices sweep in over 1400 ms.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend is stacked vertically, centered below the pie.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(9f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

    }
    /**
     * Same setup as ResponceTime, applied to mChart1 with the BDM fields; the center text has a
     * space before "%".
     */
    public void ResolutionTime(){
        mChart1.setUsePercentValues(true);

        mChart1.getDescription().setEnabled(false);

        mChart1.setExtraOffsets(5, 10, 5, 5);

        mChart1.setDragDecelerationFrictionCoef(0.95f);

        mChart1.setCenterText(BDMPrc+" %");

        mChart1.setCenterTextSize(16.0f);
        mChart1.setCenterTextColor(ContextCompat.getColor(getActivity(), R.color.colorRose));

        mChart1.setDrawHoleEnabled(true);
        mChart1.setHoleColor(Color.WHITE);

        mChart1.setTransparentCircleColor(Color.WHITE);
        mChart1.setTransparentCircleAlpha(110);

        mChart1.setHoleRadius(58f);
        mChart1.setTransparentCircleRadius(61f);

        mChart1.setDrawCenterText(true);

        mChart1.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart1.setRotationEnabled(false);
        mChart1.setHighlightPerTapEnabled(true);

        // Closed, open and the CCMOpn value become the three slices, divided by BDMTot.
        setData("Resolution", BDMCls, BDMOpn, Exceed_Time_RESOL, BDMTot);

        mChart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(9f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart1.setEntryLabelColor(Color.WHITE);
        mChart1.setEntryLabelTextSize(12f);
    }

    /**
     * Same setup as ResponceTime, applied to mChart2 with the PPM fields.
     */
    public void ManHours(){

        mChart2.setUsePercentValues(true);

        mChart2.getDescription().setEnabled(false);

        mChart2.setExtraOffsets(5, 10, 5, 5);

        mChart2.setDragDecelerationFrictionCoef(0.95f);

        mChart2.setCenterText(PPMPrc + " %");

        mChart2.setCenterTextSize(16.0f);
        mChart2.setCenterTextColor(ContextCompat.getColor(getActivity(), R.color.colorRose));

        mChart2.setDrawHoleEnabled(true);
        mChart2.setHoleColor(Color.WHITE);

        mChart2.setTransparentCircleColor(Color.WHITE);
        mChart2.setTransparentCircleAlpha(110);

        mChart2.setHoleRadius(58f);
        mChart2.setTransparentCircleRadius(61f);

        mChart2.setDrawCenterText(true);

        mChart2.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart2.setRotationEnabled(false);
        mChart2.setHighlightPerTapEnabled(true);

        // This chart has no exceeded count, so "0" is passed as Exceeded and the third slice is
        // always zero.
        setData("ManPower", PPMCls, PPMOpn,"0", PPMTot);

        mChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(9f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart2.setEntryLabelColor(Color.WHITE);
        mChart2.setEntryLabelTextSize(12f);
    }
}
