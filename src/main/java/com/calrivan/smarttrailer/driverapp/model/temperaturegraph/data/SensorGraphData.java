/*
 * Pairs a sensor id with its point series; the constructor is package-private, so instances come
 * from this package, as GraphData builds them.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data;

public class SensorGraphData {

    private Integer sensorId;
    private GraphDataSet dataSet;

    /*package*/ SensorGraphData(Integer sensorId, GraphDataSet dataSet) {
        this.sensorId = sensorId;
        this.dataSet = dataSet;
    }

    public Integer getSensorId() {
        return sensorId;
    }

    public GraphDataSet getDataSet() {
        return dataSet;
    }
}
