// Stand-in for MPAndroidChart (not served by any registry): only what the app and LineChart use.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's content area (the view minus room for labels and legend) and the touch matrix that
 * holds zoom and pan. The touch matrix works in content coordinates (0,0 is the content's top
 * left) and only scales and translates: a scale of 1 with no translation shows the whole range.
 */
public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    /**
     * Only stores the size; MPAndroidChart's setChartDimens also recomputes the content area with
     * the current offsets, which here waits for restrainViewPort.
     */
    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
        limitTransAndScale();
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /** Takes over the given touch matrix (kept within bounds) and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limitTransAndScale();
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    /** Zooms by the given factors around a point in view coordinates. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Changes the touch matrix at once; MPAndroidChart's zoom returns a zoomed copy and leaves
        // the matrix as it is until refresh is called with it.
        matrixTouch.postScale(scaleX, scaleY, x - contentRect.left, y - contentRect.top);
        limitTransAndScale();
    }

    public void translate(float dX, float dY) {
        matrixTouch.postTranslate(dX, dY);
        limitTransAndScale();
    }

    public float getScaleX() {
        return value(Matrix.MSCALE_X);
    }

    public float getScaleY() {
        return value(Matrix.MSCALE_Y);
    }

    public float getTransX() {
        return value(Matrix.MTRANS_X);
    }

    public float getTransY() {
        return value(Matrix.MTRANS_Y);
    }

    public boolean isFullyZoomedOut() {
        return getScaleX() <= 1f && getScaleY() <= 1f;
    }

    private float value(int index) {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[index];
    }

    /** Scale never below 1, and the pan never shows anything outside the full range. */
    private void limitTransAndScale() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        // The minimum scale is fixed at 1 here; MPAndroidChart takes its limits from settable
        // minimum and maximum scales.
        float scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        float scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        float minTransX = -contentRect.width() * (scaleX - 1f);
        float minTransY = -contentRect.height() * (scaleY - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(minTransX, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0f, Math.max(minTransY, values[Matrix.MTRANS_Y]));
        values[Matrix.MSKEW_X] = 0f;
        values[Matrix.MSKEW_Y] = 0f;
        matrixTouch.setValues(values);
    }
}
