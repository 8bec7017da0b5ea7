/*
 * A line data set that also carries an integer sensor id. The id is fixed at construction and read
 * back with getSensorId.
 */
package com.calrivan.smarttrailer.driverapp.view.graph.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * The sensor id is final, so it cannot change once the set is built.
 */
public class SensorDataSet extends LineDataSet {

    private final int sensorId;

    public SensorDataSet(List<Entry> yVals, String label, int sensorId) {
        super(yVals, label);
        this.sensorId = sensorId;
    }

    public int getSensorId() {
        return sensorId;
    }
}
