/*
 * Widget view for a sensor widget of value type V, receiving new values through updateValue.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.sensor.SensorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.Value;

/**
 * @param <V> type of sensor value.
 */
public interface SensorWidgetView<V extends Value> extends WidgetView<SensorWidget<V>> {

    void updateValue(V value);
}
