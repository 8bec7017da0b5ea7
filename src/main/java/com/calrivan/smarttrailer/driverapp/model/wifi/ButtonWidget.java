/*
 * Widget subclass that adds one optional, mutable sensor reference to the widget id kept by
 * Widget.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;

/**
 * A tile that starts an action when tapped (its presenter posts an ActionItemSelectEvent). The
 * optional sensor only decides availability: without one the button is always shown.
 */
public class ButtonWidget extends Widget {

    /**
     * Null until setSensor is called.
     */
    private Sensor mSensor;

    public ButtonWidget(String widgetId) {
        super(widgetId);
    }

    public Sensor getSensor() {
        return mSensor;
    }

    public void setSensor(Sensor sensor) {
        this.mSensor = sensor;
    }
}
