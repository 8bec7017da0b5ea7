// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.components;

/**
 * One legend item: a colour square and its label.
 */
public class LegendEntry {

    public String label;
    public int formColor;

    public LegendEntry() {
    }
}
