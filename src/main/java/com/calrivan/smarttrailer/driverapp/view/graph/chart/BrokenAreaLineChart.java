/*
 * Extends the library line chart to shade a horizontal band across the plot when the left axis has
 * exactly two limit lines. The band runs from one limit's value to the other's, in the first limit
 * line's colour. It is painted before the normal chart drawing, so the data and limit lines appear
 * on top of it. The class also stores two auto-zoom flags, both true by default, which it only
 * holds and returns.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;

import java.util.List;

public class BrokenAreaLineChart extends LineChart {

    /**
     * Fill-style paint created in init(); its colour is set again on every draw from the first
     * limit line.
     */
    protected Paint mYAxisSafeZonePaint;
    private boolean autoZoomLeftAxis = true;
    private boolean autoZoomDateAxis = true;

    public BrokenAreaLineChart(Context context) {
        super(context);
    }

    public BrokenAreaLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrokenAreaLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // The paint is created here, alongside the base setup, so it exists before the first
        // onDraw.
        mYAxisSafeZonePaint = new Paint();
        mYAxisSafeZonePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LimitLine> limits = mAxisLeft.getLimitLines();
        // The band needs exactly two limits; with none, one or three or more, the chart draws
        // unchanged.
        if (limits != null && limits.size() == 2) {
            // fill the band between the two limit lines before drawing the chart
            float[] pts = new float[4];
            LimitLine limit0 = limits.get(0);
            LimitLine limit1 = limits.get(1);

            // Only the y slots are filled; the x slots stay 0 because the rectangle's horizontal
            // extent comes from the content bounds instead.
            pts[1] = limit0.getLimit();
            pts[3] = limit1.getLimit();

            mYAxisSafeZonePaint.setColor(limit0.getLineColor());

            // Converts both (x, y) pairs in place from axis values to screen pixels using the left
            // axis scale, so pts[1] and pts[3] become pixel rows.
            mLeftAxisTransformer.pointValuesToPixel(pts);
            canvas.drawRect(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[3], mYAxisSafeZonePaint);

            // Runs after drawRect so the series and limit lines are drawn over the shaded band.
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * The two auto-zoom flags are only stored and returned here; nothing in this class reads them.
     */
    public boolean isAutoZoomLeftAxis() {
        return autoZoomLeftAxis;
    }

    public void setAutoZoomLeftAxis(boolean autoZoomLeftAxis) {
        this.autoZoomLeftAxis = autoZoomLeftAxis;
    }

    public boolean isAutoZoomDateAxis() {
        return autoZoomDateAxis;
    }

    public void setAutoZoomDateAxis(boolean autoZoomDateAxis) {
        this.autoZoomDateAxis = autoZoomDateAxis;
    }
}
