/*
 * Base widget tying one Value to one sensor. Subscribing registers a notification listener and
 * reads the current reading once. Both paths go through handleSensorValue, which maps an error
 * code to a status or passes the reading to the subclass's updateValueFromSensor. A
 * WidgetDataChangeEvent is posted after each matching notification and on every status change of
 * the value.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import android.util.Log;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.SelectableWidget;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.value.Value;
import com.calrivan.smarttrailer.driverapp.model.value.Value.Status;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("rawtypes")
public abstract class SensorWidget<V extends Value> extends SelectableWidget {

    private static final String TAG = "SensorWidget";

    private V mValue;

    /**
     * Package-private, so subclasses must live in this package.
     */
    SensorWidget(String identifier) {
        super(identifier);
    }

    public V getValue() {
        return mValue;
    }

    /**
     * The value must be non-null, since a status listener is attached to it at once.
     */
    public void setValue(V value) {
        this.mValue = value;
        mValue.addOnStatusChangedCallback(validityCallback);
    }

    protected void updateData() {
        // The result is read as a reading at index 0 and a Date at index 2; a null or shorter
        // result leaves the value unchanged.
        Object[] result = DriverApplication.getCommunicationManager().readSensorValue(getValue().getSensorId());
        if (result != null && result.length > 2) {
            handleSensorValue((SensorVal) result[0], ((Date)result[2]).getTime());
        }
    }

    /**
     * With no error field the code stays -1 and the reading goes to the subclass; codes 0 to 0x7F
     * give TEMPORARY_UNAVAILABLE, and 0x80 upward give INVALID.
     */
    private void handleSensorValue(SensorVal val, long timestamp) {
        int errorCode = -1;
        if (val.hasError()) {
            errorCode = val.getError().getErrorCode();
        }
        if (errorCode >= 0x80) {
            getValue().setStatus(Status.INVALID);
        } else if (errorCode >= 0) {
            getValue().setStatus(Status.TEMPORARY_UNAVAILABLE);
        } else {
            updateValueFromSensor(val, timestamp);
        }
    }

    @Override
    public void subscribeForUpdates() {
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateData();
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }

    protected abstract void updateValueFromSensor(SensorVal val, long timestamp);

    private DefaultNotification sensorCallback = new DefaultNotification() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensorValues, boolean haveDataChanged, long timestamp) {
            if (haveDataChanged) {
                // Notifications for other sensors are ignored; a status change here can post a
                // second event through validityCallback.
                Pair<SensorVal, SensorVal> sensorPair = sensorValues.get(getValue().getSensorId());
                if (sensorPair != null) {
                    handleSensorValue(sensorPair.second, timestamp);
                    EventBus.getDefault().post(new WidgetDataChangeEvent(SensorWidget.this));
                }
            }
        }
    };

    private Value.OnStatusChangedCallback validityCallback =new Value.OnStatusChangedCallback() {
        @Override
        public void onStatusChanged(Status newStatus, Status oldStatus) {
            Log.d(TAG, "Sensor value status changed to " + newStatus.name() + " for " + SensorWidget.this);
            EventBus.getDefault().post(new WidgetDataChangeEvent(SensorWidget.this));
        }
    };
}
