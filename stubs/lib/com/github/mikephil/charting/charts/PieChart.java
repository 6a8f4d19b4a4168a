// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws one slice per entry, sized by its share of the sum, with the entry label on the slice, the
 * value (as a percentage of the sum when percent values are on) in or outside the slice, the hole
 * and the centre text.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole, drawCenterText;
    private boolean rotationEnabled, highlightPerTap;
    private String centerText;
    private float centerTextSize, holeRadius, transparentCircleRadius;
    /**
     * rotationAngle starts at 0, so the first slice begins at three o'clock; MPAndroidChart starts
     * at 270, the top.
     */
    private float rotationAngle, entryLabelTextSize, dragDeceleration;
    private int centerTextColor, holeColor, entryLabelColor;
    private int transparentCircleColor, transparentCircleAlpha;
    private float[] extraOffsets = {0, 0, 0, 0};

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean use) { usePercentValues = use; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }
    public void setDragDecelerationFrictionCoef(float coef) { dragDeceleration = coef; }
    public void setCenterText(String text) { centerText = text; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean draw) { drawCenterText = draw; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    /** The stand-in has no highlighting: nothing is highlighted, whatever is passed. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    /** The stand-in draws the finished chart at once instead of animating it in. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = 0;
        for (PieEntry e : set.getValues()) {
            sum += e.getValue();
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = dp(extraOffsets[0]), top = dp(extraOffsets[1]);
        float width = getWidth() - left - dp(extraOffsets[2]), height = getHeight() - top - dp(extraOffsets[3]);
        float radius = Math.min(width, height) / 2f * (outside ? 0.8f : 1f);
        float cx = left + width / 2f, cy = top + height / 2f;
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; sum > 0 && i < set.getValues().size(); i++) {
            float sweep = set.getValues().get(i).getValue() / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = (radius + inner) / 2f, valueRadius = outside ? radius * 1.12f : labelRadius;
        for (int i = 0; sum > 0 && i < set.getValues().size(); i++) {
            PieEntry e = set.getValues().get(i);
            float sweep = e.getValue() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            float shown = usePercentValues ? e.getValue() / sum * 100f : e.getValue();
            if (e.getLabel() != null && sweep > 0) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                float lift = outside ? 0 : dp(entryLabelTextSize);
                canvas.drawText(e.getLabel(), cx + labelRadius * cos, cy + labelRadius * sin - lift, paint);
            }
            paint.setColor(mData.getValueTextColor());
            paint.setTextSize(dp(mData.getValueTextSize()));
            canvas.drawText(mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(shown)
                    : valueFormat.format(shown), cx + valueRadius * cos, cy + valueRadius * sin, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            canvas.drawText(centerText, cx, cy + dp(centerTextSize) / 3f, paint);
        }
    }
}
