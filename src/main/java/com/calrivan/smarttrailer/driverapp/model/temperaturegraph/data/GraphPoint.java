/*
 * Time/value pair for one graph point; both are boxed and there are no setters.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data;

public class GraphPoint {

    private Long time;
    private Float value;

    public GraphPoint(Long time, Float value) {
        this.time = time;
        this.value = value;
    }

    public Long getTime() {
        return time;
    }

    public Float getValue() {
        return value;
    }
}
