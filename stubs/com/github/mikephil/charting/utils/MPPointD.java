// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.utils;

/**
 * A point in chart values.
 */
public class MPPointD {

    public double x;
    public double y;

    /**
     * Public here; MPAndroidChart pools MPPointD through getInstance and recycleInstance.
     */
    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
