// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws one bar per entry, x steps spread over the width, heights scaled from the left axis
 * minimum to the highest bar plus the axis' space on top; each value is written on its bar.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow, drawValueAboveBar, drawGridBackground;
    private boolean pinchZoom, doubleTapToZoom;
    /**
     * Defaults to 0, so no values are written unless this is set; the library defaults to 100.
     */
    private int maxVisibleValueCount;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawBarShadow(boolean draw) { drawBarShadow = draw; }
    public void setDrawValueAboveBar(boolean above) { drawValueAboveBar = above; }
    public void setDrawGridBackground(boolean draw) { drawGridBackground = draw; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    /**
     * The zoom flags are only stored; the library uses them for touch gestures, and this stub
     * ignores them.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        int count = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        float textSize = dp(10);
        float top = textSize * 1.5f, bottom = getHeight();
        float step = getWidth() / (maxX - minX + 1);
        float base = axisLeft.getAxisMinimum(minY), max = axisLeft.getAxisMaximum(minY, maxY);
        float scale = (bottom - top) / (max - base);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                float centre = (e.getX() - minX + 0.5f) * step;
                float half = mData.getBarWidth() * step / 2f;
                float y = bottom - (Math.max(e.getY(), base) - base) * scale;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(centre - half, top, centre + half, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(centre - half, y, centre + half, bottom, paint);
                if (count <= maxVisibleValueCount) {
                    paint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                    float textY = drawValueAboveBar ? y - textSize / 3f : y + textSize;
                    canvas.drawText(valueFormat.format(e.getY()), centre, textY, paint);
                }
            }
        }
    }
}
