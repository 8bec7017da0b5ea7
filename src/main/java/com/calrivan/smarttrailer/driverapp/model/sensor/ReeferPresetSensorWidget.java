/*
 * Nominal sensor widget whose value captions are the preset names read from a second sensor. That
 * sensor carries a serialized ReeferPresetList blob, which is parsed into a map from preset index
 * to name and handed to the value. Captions are loaded on subscribe and refreshed by a separate
 * listener for the caption sensor.
 */
package com.calrivan.smarttrailer.driverapp.model.sensor;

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

public class ReeferPresetSensorWidget extends NominalSensorWidget {

    private int captionSensorID;

    private DefaultNotification sensorCallback = new DefaultNotification() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensorValues, boolean haveDataChanged, long timestamp) {
            if (haveDataChanged) {
                Pair<SensorVal, SensorVal> sensorPair = sensorValues.get(captionSensorID);
                if (sensorPair != null) {
                    updateCaptionFromSensor(sensorPair.second);
                    // Posted even when parsing failed, so listeners may redraw with unchanged
                    // captions.
                    EventBus.getDefault().post(new WidgetDataChangeEvent(ReeferPresetSensorWidget.this));
                }
            }
        }
    };

    public ReeferPresetSensorWidget(String identifier) {
        super(identifier);
    }

    /**
     * Uses only the first element of the read result; a null or empty result leaves the captions
     * as they are.
     */
    private void updateCaptions() {
        Object[] result = DriverApplication.getCommunicationManager().readSensorValue(captionSensorID);
        if (result != null && result.length > 0) {
            updateCaptionFromSensor((SensorVal) result[0]);
        }
    }

    /**
     * If two presets share an index, the later name wins. A parse failure or a reading without a
     * blob keeps the previous captions.
     */
    protected void updateCaptionFromSensor(SensorVal sensorVal) {
        if (sensorVal.hasBlob()) {
            try {
                ReeferPresetList reeferPresetList = ReeferPresetList.parseFrom(sensorVal.getBlob());
                SparseArray<String> captions = new SparseArray<>();
                for (ReeferPreset preset : reeferPresetList.getPresetsList()) {
                    captions.put(preset.getPresetIndex(), preset.getPresetName());
                }
                getValue().setCaptions(captions);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("Cargo_app_log","ReeferPresetList sensor data invalid");
        }
    }

    /**
     * Must be set before subscribeForUpdates.
     */
    public void setCaptionSensorID(int captionSensorID) {
        this.captionSensorID = captionSensorID;
    }

    @Override
    public void subscribeForUpdates() {
        // Captions are loaded before the base subscription reads the main value, so that value
        // already has its captions when first shown.
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
        updateCaptions();
        super.subscribeForUpdates();
    }

    @Override
    public void unsubscribeFromUpdates() {
        super.unsubscribeFromUpdates();
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }
}
