/*
 * Keeps the caption table of a nominal actor widget in step with one sensor whose value carries a
 * serialized reefer preset list. Captions arrive two ways: subscribeForUpdates reads the sensor
 * once directly, and the notification callback refreshes them on each received batch that contains
 * that sensor. Both ways end in updateCaptionFromSensor, which turns each preset into an
 * index-to-name entry and hands the whole table to the widget's value. setCaptionSensorID must be
 * called before subscribing, because both paths read the field and it defaults to 0.
 */
package com.calrivan.smarttrailer.driverapp.model.actor;

import android.util.Log;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.protobuf.ReeferPresetListProtos.ReeferPreset;
import com.calrivan.smarttrailer.protobuf.ReeferPresetListProtos.ReeferPresetList;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReeferPresetActorWidget extends NominalActorWidget {

    /**
     * Registered only between subscribeForUpdates and unsubscribeFromUpdates; batches that lack
     * the caption sensor change nothing.
     */
    private DefaultNotification sensorCallback = new DefaultNotification() {
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensorValues, boolean noError,
                                    long timestamp) {
            // noError is true for a received batch of values and false when the request failed;
            // only a received batch refreshes the captions.
            if (noError) {
                Pair<SensorVal, SensorVal> sensorPair = sensorValues.get(captionSensorID);
                if (sensorPair != null) {
                    updateCaptionFromSensor(sensorPair.second);
                    // Only the notification path posts the change event; the direct read during
                    // subscription updates the captions silently.
                    EventBus.getDefault().post(new WidgetDataChangeEvent(ReeferPresetActorWidget.this));
                }
            }
        }
    };
    private int captionSensorID;

    private void updateCaptions() {
        // The first element of the returned array is taken as the current value; a null or empty
        // array leaves the captions unchanged.
        Object[] objects = DriverApplication.getCommunicationManager().readSensorValue(captionSensorID);
        if (objects != null && objects.length > 0)
            updateCaptionFromSensor((SensorVal) objects[0]);
    }

    protected void updateCaptionFromSensor(SensorVal value) {
        if (value.hasBlob()) {
            try {
                // A parse failure only prints the stack trace and keeps the previous captions, as
                // does a value without a blob.
                ReeferPresetList presetList = ReeferPresetList.parseFrom(value.getBlob());
                SparseArray<String> captions = new SparseArray<>();
                // If two presets share an index, the later name replaces the earlier one in the
                // SparseArray.
                for (ReeferPreset reeferPreset : presetList.getPresetsList())
                    captions.put(reeferPreset.getPresetIndex(), reeferPreset.getPresetName());
                getValue().setCaptions(captions);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("Cargo_app_log", "ReeferPresetList sensor data invalid");
        }
    }

    public ReeferPresetActorWidget(String widgetID) {
        super(widgetID);
    }

    public void setCaptionSensorID(int captionSensorID) {
        this.captionSensorID = captionSensorID;
    }

    @Override
    public void subscribeForUpdates() {
        // Registers before the initial read so an update notification is not missed between the
        // two steps.
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateCaptions();
        super.subscribeForUpdates();
    }

    @Override
    public void unsubscribeFromUpdates() {
        // Reverses the subscribe order: the base class unsubscribes first, then the caption
        // callback is removed.
        super.unsubscribeFromUpdates();
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }
}
