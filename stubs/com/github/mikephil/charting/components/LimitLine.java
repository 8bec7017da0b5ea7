// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A horizontal line across the chart at a value of the axis it is added to.
 */
public class LimitLine {

    private final float limit;
    private int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
