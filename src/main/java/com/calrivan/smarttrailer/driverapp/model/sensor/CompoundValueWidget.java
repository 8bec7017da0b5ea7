/*
 * Widget showing several numeric sensor values together and keeping them current from the
 * communication manager. setValues installs the values and records their sensor ids.
 * subscribeForUpdates registers a notification listener and then reads the recorded ids once
 * through a cursor to fill the values at once. Both paths pass through handleSensorValue, which
 * turns an error code into a status or stores the converted number. A WidgetDataChangeEvent is
 * posted after notified updates and whenever a value's status changes.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

import android.database.Cursor;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Value;
import com.calrivan.smarttrailer.driverapp.model.value.Value.Status;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public abstract class CompoundValueWidget extends Widget {

    private final List<NumberValue> mValues = new ArrayList<>();
    /**
     * Sensor ids used for the initial read; disableUnavailableValues removes ids the source does
     * not offer.
     */
    private final Set<Integer> mMappedSensorIds = new HashSet<>();

    private DefaultNotification sensorCallback = new DefaultNotification() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensorValues, boolean haveDataChanged, long timestamp) {
            // Values whose sensor id is absent from the map keep their state. The event is posted
            // once per notification, and only if at least one value matched. Each update uses the
            // pair's second element.
            if (haveDataChanged) {
                boolean haveChanged = false;
                for (NumberValue value : getValues()) {
                    Pair<SensorVal, SensorVal> sensorPair = sensorValues.get(value.getSensorId());
                    if (sensorPair != null) {
                        handleSensorValue(value, sensorPair.second, timestamp);
                        haveChanged = true;
                    }
                }
                if (haveChanged) {
                    EventBus.getDefault().post(new WidgetDataChangeEvent(CompoundValueWidget.this));
                }
            }
        }
    };

    protected CompoundValueWidget(String identifier) {
        super(identifier);
    }

    public List<NumberValue> getValues() {
        return mValues;
    }

    /**
     * Replaces the whole list and rebuilds the id set from scratch, attaching the status listener
     * to each new value so its status changes post a change event.
     */
    public void setValues(List<NumberValue> values) {
        this.mValues.clear();
        this.mValues.addAll(values);
        this.mMappedSensorIds.clear();
        for (NumberValue value : mValues) {
            value.addOnStatusChangedCallback(validityCallback);
            this.mMappedSensorIds.add(value.getSensorId());
        }
    }

    /**
     * A value whose id is missing from availableSensorIds is set to DISABLED and left out of the
     * initial read; an available one is put back into the set.
     */
    public void disableUnavailableValues(Set<Integer> availableSensorIds) {
        for (NumberValue value : mValues) {
            if (availableSensorIds.contains(value.getSensorId())) {
                this.mMappedSensorIds.add(value.getSensorId());
            } else {
                value.setStatus(Status.DISABLED);
                this.mMappedSensorIds.remove(value.getSensorId());
            }
        }
    }

    /**
     * A null cursor leaves every value as it is. Each row updates every value with the same sensor
     * id; a row whose blob fails to parse is logged and skipped while later rows are still read.
     */
    private void updateData() {
        List<Integer> sensorIds = new ArrayList<>();
        sensorIds.addAll(mMappedSensorIds);
        Cursor sensorVals = DriverApplication.getCommunicationManager().readSensorValue(sensorIds);
        if (sensorVals != null) {
            if (sensorVals.moveToFirst()) {
                do {
                    int sensorId = sensorVals.getInt(sensorVals.getColumnIndex("sensor_id"));
                    for (NumberValue value : getValues()) {
                        if (value.getSensorId() == sensorId) {
                            try {
                                handleSensorValue(value,
                                        SensorVal.parseFrom(sensorVals.getBlob(sensorVals.getColumnIndex("value"))),
                                        sensorVals.getLong(sensorVals.getColumnIndex("last_update")));
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } while (sensorVals.moveToNext());
            }
            sensorVals.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void handleSensorValue(NumberValue value, SensorVal val, long timestamp) {
        int errorCode = -1;
        if (val.hasError()) {
            errorCode = val.getError().getErrorCode();
        }
        if (errorCode >= 0x80) {
            value.setStatus(Status.INVALID);
        } else if (errorCode >= 0) {
            value.setStatus(Status.TEMPORARY_UNAVAILABLE);
        } else {
            value.setValue(value.getSensor().asDouble(val), timestamp);
        }
    }

    @Override
    public void subscribeForUpdates() {
        // Registering first means notifications that arrive while the read runs are still
        // delivered.
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateData();
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }

    private Value.OnStatusChangedCallback validityCallback =new Value.OnStatusChangedCallback() {
        @Override
        public void onStatusChanged(Status newStatus, Status oldStatus) {
            EventBus.getDefault().post(new WidgetDataChangeEvent(CompoundValueWidget.this));
        }
    };
}
