/*
 * Actor whose value is one of a set of keyed captions. Incoming sensor values are converted to int
 * and stored. Sending looks up the key for the chosen caption, converts it through the sensor into
 * a SensorVal and passes it to the base send flow. An unknown caption is only logged, and nothing
 * is sent.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

import android.content.Context;
import android.util.Log;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

public class NominalActorWidget extends ActorWidget<NominalValue> {

    public NominalActorWidget(String widgetId) {
        super(widgetId);
    }

    @Override
    protected void updateValueFromSensor(SensorValProtos.SensorVal val, long timeStamp) {
        getValue().setValue(getValue().getSensor().asInt(val), timeStamp);
    }

    public void sendValue(String caption, Context context) {
        Integer value = getValue().getKeyByCaption(caption);
        if (value != null) {
            super.sendValue(getValue().getSensor().getSensorValue(value.intValue()), context);
        } else {
            Log.e(DriverApplication.LOG_TAG, "Invalid caption (" + caption + ") selected for sensor " + getValue().getSensorId());
        }
    }
}
