// Stand-in for MPAndroidChart (not served by any registry): only what the app and LineChart use.
package com.github.mikephil.charting.utils;

/**
 * Converts between chart values and view pixels: the axis ranges map onto the content area (y
 * grows upwards), then the touch matrix's zoom and pan apply. Done in double, since x values can
 * be large (times).
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private double xMin;
    private double yMax;
    private double xPxPerValue = 1;
    private double yPxPerValue = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content area when not zoomed. */
    public void prepareMatrixValuePx(float xMin, float xMax, float yMin, float yMax) {
        // Takes both ends of each range, while MPAndroidChart's prepareMatrixValuePx takes
        // xChartMin, deltaX, deltaY and yChartMin.
        this.xMin = xMin;
        this.yMax = yMax;
        // A zero-width range divides by Double.MIN_NORMAL and gives a huge scale; MPAndroidChart's
        // Transformer sets such an infinite scale to 0.
        xPxPerValue = viewPortHandler.contentWidth() / Math.max(xMax - (double) xMin, Double.MIN_NORMAL);
        yPxPerValue = viewPortHandler.contentHeight() / Math.max(yMax - (double) yMin, Double.MIN_NORMAL);
    }

    /** Converts x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        float scaleX = viewPortHandler.getScaleX();
        float scaleY = viewPortHandler.getScaleY();
        float transX = viewPortHandler.getTransX();
        float transY = viewPortHandler.getTransY();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            double px = (pts[i] - xMin) * xPxPerValue;
            double py = (yMax - pts[i + 1]) * yPxPerValue;
            pts[i] = (float) (px * scaleX + transX + viewPortHandler.contentLeft());
            pts[i + 1] = (float) (py * scaleY + transY + viewPortHandler.contentTop());
        }
    }

    /** The values at a pixel of the view; before the first layout (no content area) the range's start. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        double px = (x - viewPortHandler.contentLeft() - viewPortHandler.getTransX()) / viewPortHandler.getScaleX();
        double py = (y - viewPortHandler.contentTop() - viewPortHandler.getTransY()) / viewPortHandler.getScaleY();
        return new MPPointD(xPxPerValue > 0 ? xMin + px / xPxPerValue : xMin,
                yPxPerValue > 0 ? yMax - py / yPxPerValue : yMax);
    }
}
