/*
 * Label for one indicator series: the caption plus sensor id, visible value and index, fixed at
 * construction by GraphWidget and exposed through public getters.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

public class IndicatorDescription extends ChartDescription {

    private Float visibleValue;
    private Integer sensorId;
    private Integer index;

    IndicatorDescription(String caption, Integer sensorId, Float visibleValue, Integer index) {
        super(caption);
        this.sensorId = sensorId;
        this.visibleValue = visibleValue;
        this.index = index;
    }

    public Float getVisibleValue() {
        return visibleValue;
    }

    public Integer getSensorId() {
        return sensorId;
    }

    public Integer getIndex() {
        return index;
    }
}
