/*
 * Actor for a numeric sensor with min, max and scaling settings. Updates are converted to double
 * and stored. sendValue converts the double through the sensor and uses the base send flow, with
 * no min or max check made here.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

public class NumberActorWidget extends ActorWidget<NumberValue> {

    private double mMin;
    private double mMax;
    private double mScaling;

    public NumberActorWidget(String widgetId) {
        super(widgetId);
    }

    @Override
    protected void updateValueFromSensor(SensorValProtos.SensorVal val, long timeStamp) {
        getValue().setValue(getValue().getSensor().asDouble(val), timeStamp);
    }

    public void sendValue(double value, Context context) {
        super.sendValue(getValue().getSensor().getSensorValue(value), context);
    }

    public double getMin() {
        return mMin;
    }

    public void setMin(double min) {
        this.mMin = min;
    }

    public double getMax() {
        return mMax;
    }

    public void setMax(double max) {
        this.mMax = max;
    }

    public double getScaling() {
        // A scaling of zero or less, including the default 0, falls back to the sensor's scaling;
        // after setScaling(0.5) this returns 0.5.
        return mScaling > 0 ? mScaling : getValue().getSensor().getScaling();
    }

    public void setScaling(double scaling) {
        this.mScaling = scaling;
    }
}
