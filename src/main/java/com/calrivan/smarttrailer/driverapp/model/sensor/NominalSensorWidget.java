/*
 * Sensor widget for nominal values that stores U32 readings first, booleans otherwise, and 0 when
 * neither field is set.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

@SuppressWarnings({"rawtypes", "UnusedAssignment"})
public class NominalSensorWidget extends SensorWidget<NominalValue> {

    public NominalSensorWidget(String identifier) {
        super(identifier);
    }

    // Error codes are handled by the base class before this is called.
    @Override
    protected void updateValueFromSensor(SensorVal val, long timestamp) {
        if (val.hasU32Val()) {
            getValue().setValue(val.getU32Val(), timestamp);
        } else if (val.hasBoolVal()) {
            getValue().setValue(val.getBoolVal(), timestamp);
        }
        else {
            getValue().setValue(0, timestamp);
        }
    }
}
