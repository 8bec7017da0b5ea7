/*
 * Nominal actor that also watches a second, error sensor. While that sensor's unsigned value is
 * above zero, the held value is set to the error sensor id and normal updates are ignored. When
 * the error value drops to zero, the actor's own sensor is read again. A separate callback listens
 * for the error sensor alongside the base callback.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

import android.util.Log;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DoorLockingActorWidget extends NominalActorWidget {

    /**
     * Must be set before subscribeForUpdates; it defaults to 0.
     */
    private int errorSensorID;
    /**
     * Last error code read. It starts at 0, so normal updates pass through until an error arrives.
     */
    private int errorSensorValue;

    private DefaultNotification sensorCallback = new DefaultNotification() {

        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> sensorsMap, boolean noError, long timeStamp) {
            if (noError) {
                Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> pair = sensorsMap.get(errorSensorID);
                if (pair != null) {
                    updateErrorFromSensor(pair.second, timeStamp);
                    EventBus.getDefault().post(new WidgetDataChangeEvent(DoorLockingActorWidget.this));
                }
            }
        }
    };

    public DoorLockingActorWidget(String widgetId) {
        super(widgetId);
    }

    private void updateErrorValue(){
        // Reads the error sensor once, taking the value from index 0 and the time from the Date at
        // index 2.
        Object[] result = DriverApplication.getCommunicationManager().readSensorValue(errorSensorID);
        if (result != null && result.length > 0) {
            updateErrorFromSensor((SensorValProtos.SensorVal)result[0], ((Date)result[2]).getTime());
        }
    }

    protected void updateErrorFromSensor(SensorValProtos.SensorVal val, long timeStamp) {
        // A value without a U32 field is only logged and leaves errorSensorValue unchanged. For
        // example, 3 stores errorSensorID as the value, and 0 calls updateData, which reads the
        // own sensor and passes it through because the error is now 0.
        if (val.hasU32Val()){
            errorSensorValue = val.getU32Val();
            if (errorSensorValue > 0) {
                getValue().setValue(errorSensorID, timeStamp);
            } else {
                super.updateData();
            }
        } else{
            Log.e(DriverApplication.LOG_TAG, "LIN_DOORLOCKING_ERROR_CODE sensor data invalid");
        }
    }

    @Override
    protected void updateValueFromSensor(SensorValProtos.SensorVal val, long timeStamp) {
        // Any positive error code blocks the normal value so the error display is kept.
        if (errorSensorValue <= 0) {
            super.updateValueFromSensor(val, timeStamp);
        }
    }

    public void setErrorSensorID(int errorSensorID) {
        this.errorSensorID = errorSensorID;
    }

    @Override
    public void subscribeForUpdates() {
        // The base registration and read come first, so the error read runs last and overrides the
        // normal value when the error is above zero.
        super.subscribeForUpdates();
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateErrorValue();
    }

    @Override
    public void unsubscribeFromUpdates() {
        super.unsubscribeFromUpdates();
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }
}
