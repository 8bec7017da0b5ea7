// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.listener;

/**
 * Holds the kinds of gesture a chart reports to its OnChartGestureListener; the touch handling
 * itself is in LineChart.onTouchEvent.
 */
public abstract class ChartTouchListener {

    /**
     * MPAndroidChart's ChartGesture also has X_ZOOM, Y_ZOOM, ROTATE, DOUBLE_TAP, LONG_PRESS and
     * FLING.
     */
    public enum ChartGesture {
        NONE, DRAG, PINCH_ZOOM, SINGLE_TAP
    }
}
