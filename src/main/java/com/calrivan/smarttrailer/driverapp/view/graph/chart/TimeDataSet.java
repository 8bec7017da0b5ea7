/*
 * A line data set subtype that adds no behaviour; it passes entries and label straight to the
 * parent.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class TimeDataSet extends LineDataSet {
    public TimeDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
