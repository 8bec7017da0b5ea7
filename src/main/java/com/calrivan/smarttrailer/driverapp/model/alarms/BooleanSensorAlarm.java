/*
 * Alarm for a boolean sensor held as a NominalValue, where a stored value of 0 counts as the
 * failing state.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;

public class BooleanSensorAlarm extends SensorAlarm<NominalValue> {

    public BooleanSensorAlarm(NominalValue value) {
        super(value);
    }

    @Override
    public boolean hasAlarmCondition() {
        // Order matters: error codes are checked before the value, and -1 (the SensorAlarm
        // default) means no code. Example: 130 gives the defective text, 5 gives not active, and
        // -1 with a valid, enabled value of 0 gives condition not ok. Each true branch also
        // overwrites the error message.
        if (getErrorCode() >= 128) {
            setErrorMessage(String.format(DriverApplication.getContext().getString(R.string.subsystem_defective),
                    getTitle()));
            return true;
        } else if (getErrorCode() >= 0) {
            setErrorMessage(String.format(DriverApplication.getContext().getString(R.string.subsystem_not_active),
                    getTitle()));
            return true;
        } else if (isAlarmConditionCorrect() && value.getValue() == 0) {
            setErrorMessage(String.format(
                    DriverApplication.getContext().getString(R.string.sensor_value_condition_not_ok), getTitle()));
            return true;
        } else
            return false;
    }

    public void setValue(boolean value, long timestamp) {
        this.value.setValue(value, timestamp);
    }
}
