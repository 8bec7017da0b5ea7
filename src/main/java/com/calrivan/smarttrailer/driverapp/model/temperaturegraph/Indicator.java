/*
 * Chart sensor for the indicator series that adds an index and a visible value, later copied into
 * IndicatorDescription; both are boxed and stay null until set.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

import com.calrivan.smarttrailer.driverapp.model.value.Sensor;

public class Indicator extends ChartSensor {
    private Integer index;

    private Float visibleValue;

    /**
     * Constructor.
     *
     * @param sensor {@link Sensor} object.
     */
    public Indicator(Sensor sensor) {
        super(sensor);
    }

    Float getVisibleValue() {
        return visibleValue;
    }

    public void setVisibleValue(Float visibleValue) {
        this.visibleValue = visibleValue;
    }

    Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
