/*
 * Nominal sensor widget that also watches a separate door-locking error sensor. A positive error
 * reading overrides the shown value and blocks regular updates through updateValueFromSensor. A
 * reading of zero or less lifts the block and re-reads the normal sensor. The error sensor has its
 * own notification listener beside the one the base class registers for the main sensor.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import android.util.Log;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DoorLockingSensorWidget extends NominalSensorWidget {

    private int errorSensorID;
    /**
     * Starts at 0, so normal updates pass until an error reading arrives.
     */
    private int errorSensorValue;

    private DefaultNotification sensorCallback = new DefaultNotification() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensorValues, boolean haveDataChanged, long timestamp) {
            if (haveDataChanged) {
                Pair<SensorVal, SensorVal> sensorPair = sensorValues.get(errorSensorID);
                if (sensorPair != null) {
                    updateErrorFromSensor(sensorPair.second, timestamp);
                    EventBus.getDefault().post(new WidgetDataChangeEvent(DoorLockingSensorWidget.this));
                }
            }
        }
    };

    public DoorLockingSensorWidget(String identifier) {
        super(identifier);
    }

    private void updateErrorValue() {
        Object[] result = DriverApplication.getCommunicationManager().readSensorValue(errorSensorID);
        if (result != null && result.length > 0) {
            updateErrorFromSensor((SensorVal) result[0], ((Date)result[2]).getTime());
        }
    }

    /**
     * Only U32 readings count; any other form is logged and leaves the previous error value and
     * the shown value unchanged.
     */
    private void updateErrorFromSensor(SensorVal sensorVal, long timestamp) {
        if (sensorVal.hasU32Val()) {
            errorSensorValue = sensorVal.getU32Val();
            if (errorSensorValue > 0) {
                getValue().setValue(errorSensorID, timestamp);
            } else {
                updateData();
            }
        } else {
            Log.e("Cargo_app_log","LIN_DOORLOCKING_ERROR_CODE sensor data invalid");
        }
    }

    @Override
    protected void updateValueFromSensor(SensorVal val, long timestamp) {
        if (errorSensorValue <= 0) {
            super.updateValueFromSensor(val, timestamp);
        }
    }

    /**
     * Must be set before subscribeForUpdates, which reads this id.
     */
    public void setErrorSensorID(int errorSensorID) {
        this.errorSensorID = errorSensorID;
    }

    @Override
    public void subscribeForUpdates() {
        super.subscribeForUpdates();
        // Runs after the base subscription, so its initial read of the error sensor can override
        // the value the base just loaded.
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateErrorValue();
    }

    @Override
    public void unsubscribeFromUpdates() {
        super.unsubscribeFromUpdates();
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }

}
