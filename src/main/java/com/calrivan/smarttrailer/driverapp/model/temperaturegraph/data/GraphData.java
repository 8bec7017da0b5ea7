/*
 * Groups per-sensor graph series, built either from number values (one single-point series each)
 * or from point lists added by sensor id, kept in insertion order.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data;

import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;

import java.util.ArrayList;
import java.util.List;

public class GraphData {

    private List<SensorGraphData> data = new ArrayList<>();

    public GraphData() {
    }

    /**
     * Each value gives its own entry, so two values sharing a sensor id produce two entries rather
     * than one merged series.
     */
    public GraphData(List<? extends NumberValue> values) {
        for (NumberValue value: values) {
            data.add(new SensorGraphData(value.getSensorId(), new GraphDataSet(value)));
        }
    }

    public void addGraphDataSet(int sensorId, List<GraphPoint> graphDataSet) {
        data.add(new SensorGraphData(sensorId, new GraphDataSet(graphDataSet)));
    }

    public List<SensorGraphData> getData() {
        return data;
    }
}
