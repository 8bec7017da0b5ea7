/*
 * Number value bound to one Sensor at construction, plus a free-text caption, null until set, that
 * GraphWidget copies into ChartDescription and IndicatorDescription labels.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturegraph;

import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;

public class ChartSensor extends NumberValue {
    private String caption;

    /**
     * Constructor.
     *
     * @param sensor {@link Sensor} object.
     */
    public ChartSensor(Sensor sensor) {
        setSensor(sensor);
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
