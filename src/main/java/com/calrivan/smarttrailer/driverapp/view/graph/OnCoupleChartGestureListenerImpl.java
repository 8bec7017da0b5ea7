/*
 * Couples a source chart's horizontal zoom and scroll to a list of destination charts. On each
 * scale or translate gesture from the source, it copies the X scale and X translation of the
 * source touch matrix into every visible destination, leaving each destination's vertical zoom
 * alone. It then reports the source chart to the period-changed raiser. Scaling also updates the
 * auto-zoom flags: the date flag on the source and on every destination, and the left-axis flag on
 * the source only.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.calrivan.smarttrailer.driverapp.view.graph.chart.BrokenAreaLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

class OnCoupleChartGestureListenerImpl implements OnChartGestureListener {

    private GraphPeriodChangedEventRaiser raiser;
    private BrokenAreaLineChart srcChart;

    private List<BrokenAreaLineChart> dstCharts;

    OnCoupleChartGestureListenerImpl(GraphPeriodChangedEventRaiser raiser, BrokenAreaLineChart srcChart, List<BrokenAreaLineChart> dstCharts) {
        this.raiser = raiser;
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        // Keep axis auto zoom only while the chart is not zoomed in
        boolean autoZoomDate = scaleX <= 1;
        // A factor of exactly 1 counts as not zoomed in; for example, scaleX 1.2 clears date auto
        // zoom, while 0.8 or 1 keeps it.
        boolean autoZoomLeft = scaleY <= 1;

        srcChart.setAutoZoomDateAxis(autoZoomDate);
        srcChart.setAutoZoomLeftAxis(autoZoomLeft);

        // Destinations only receive the date flag because only the X axis is shared, so their Y
        // axis keeps its own zoom state.
        for (BrokenAreaLineChart chart : dstCharts) {
            chart.setAutoZoomDateAxis(autoZoomDate);
        }

        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    private void syncCharts() {
        // An Android Matrix holds nine values, a 3x3 grid indexed here by the MSCALE_X and
        // MTRANS_X constants.
        float valuesSrc[] = new float[9];
        float valuesDst[] = new float[9];

        Matrix matrixSrc = srcChart.getViewPortHandler().getMatrixTouch();

        matrixSrc.getValues(valuesSrc);

        for (LineChart dstChart : dstCharts) {
            // Hidden charts are skipped and only get the source values on a later sync while they
            // are visible.
            if (dstChart.getVisibility() == View.VISIBLE) {
                Matrix matrixDst = dstChart.getViewPortHandler().getMatrixTouch();

                matrixDst.getValues(valuesDst);

                // Copying just the X entries keeps each destination's own vertical scale and
                // offset.
                valuesDst[Matrix.MSCALE_X] = valuesSrc[Matrix.MSCALE_X];
                valuesDst[Matrix.MTRANS_X] = valuesSrc[Matrix.MTRANS_X];

                matrixDst.setValues(valuesDst);

                // Writes the edited matrix back through the view port handler and redraws the
                // destination.
                dstChart.getViewPortHandler().refresh(matrixDst, dstChart, true);
            }
        }

        // Raised on every scale or translate step, even when no destination was visible.
        raiser.Invoke(srcChart);
    }

    /**
     * Other gestures need no coupling and are ignored.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }
}
