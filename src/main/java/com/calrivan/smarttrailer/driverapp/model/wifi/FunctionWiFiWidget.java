/*
 * Extends the Wi-Fi widget with the connected vehicle's license plate and VIN. At construction and
 * on every refresh, while Wi-Fi is connected, updateData reads both values from the communication
 * manager's stored sensor values. After that, online sensor updates overwrite them and a lost
 * Wi-Fi connection clears them. Each value set is also written to the "diver_app_prefs" shared
 * preferences under LICENSE_PLATE and vehicle_identification_number. Refreshes and sensor updates
 * post a WidgetDataChangeEvent so that views redraw.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;

import androidx.core.util.Pair;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FunctionWiFiWidget extends AbstractWiFiWidget {

    private String mLicensePlate;
    private String mVINNumber;

    /**
     * Registered alongside the base class's network listener, so a Wi-Fi status change reaches
     * both.
     */
    private DefaultNotification sensorCallback = new DefaultNotification() {

        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> sensorMap,
                                    boolean isOnlineUpdate, long updateTime) {
            // Updates that are not online are ignored here.
            if (isOnlineUpdate) {
                Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> sensorPair =
                        sensorMap.get(ApplicationLayer.Sensors.BasicData.LICENSE_PLATE);
                if (sensorPair != null) {
                    // The value is read from the pair's second element; the first is not used.
                    setVehicleLicense(sensorPair.second.getStrVal());
                    // An event is posted for each sensor found, so an update carrying both sensors
                    // posts two events.
                    EventBus.getDefault().post(new WidgetDataChangeEvent(FunctionWiFiWidget.this));
                }
                sensorPair = sensorMap.get(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER);
                if (sensorPair != null) {
                    setVehicleVIN(sensorPair.second.getStrVal());
                    EventBus.getDefault().post(new WidgetDataChangeEvent(FunctionWiFiWidget.this));
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(int aType, int aStatus) {
            if (aType == ConnectivityManager.TYPE_WIFI) {
                if (aStatus == Notification.NETWORK_STATUS_LOST_CONNECTION) {
                    // Setting null also removes the keys from preferences, since putString with
                    // null acts as remove. No event is posted here, but the base listener's
                    // updateData call, which this class overrides, posts one for the same status
                    // change.
                    setVehicleLicense(null);
                    setVehicleVIN(null);
                }
            }
        }

    };

    public FunctionWiFiWidget(String widgetId) {
        super(widgetId);
        // Fills plate and VIN at construction, before any subscription.
        updateData();
    }

    @Override
    protected void updateData() {
        // The base refresh updates the signal level and title first.
        super.updateData();
        WiFiManager manager = DriverApplication.getWiFiManager();
        // Stored values are read only while connected; otherwise the plate and VIN keep whatever
        // they held before.
        if (manager.isConnected() != null) {
            // Rows carry sensor_id and value columns; a null cursor leaves both fields unchanged.
            Cursor cursor = DriverApplication.getCommunicationManager().readSensorValue(
                    Arrays.asList(ApplicationLayer.Sensors.BasicData.LICENSE_PLATE,
                            ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows are matched by id, so their order does not matter and other ids are
                        // skipped.
                        int sensorID = cursor.getInt(cursor.getColumnIndex("sensor_id"));
                        if (sensorID == ApplicationLayer.Sensors.BasicData.LICENSE_PLATE) {
                            try {
                                // The value column holds a serialized SensorVal, whose string
                                // field becomes the plate.
                                setVehicleLicense(
                                        SensorValProtos.SensorVal.parseFrom(
                                                cursor.getBlob(cursor.getColumnIndex("value")))
                                                .getStrVal()
                                );
                            } catch (InvalidProtocolBufferException e) {
                                // A malformed blob is skipped and the previous plate is kept.
                                e.printStackTrace();
                            }
                        } else if (sensorID == ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER) {
                            try {
                                setVehicleVIN(
                                        SensorValProtos.SensorVal.parseFrom(
                                                cursor.getBlob(cursor.getColumnIndex("value")))
                                                .getStrVal()
                                );
                            } catch (InvalidProtocolBufferException e) {
                                // Same handling for the VIN: a blob that fails to parse leaves the
                                // previous VIN in place.
                                e.printStackTrace();
                            }
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        // Posted on every refresh, even when disconnected or when nothing was read.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    public String getVehicleLicense() {
        return mLicensePlate;
    }

    /**
     * Each setter also persists the value with apply(), which writes to storage asynchronously.
     */
    private void setVehicleLicense(String mLicensePlate) {
        this.mLicensePlate = mLicensePlate;

        SharedPreferences prefs = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("LICENSE_PLATE", mLicensePlate);
        prefsEditor.apply();
    }

    public String getVehicleVIN() {
        return mVINNumber;
    }

    private void setVehicleVIN(String aVIN) {
        this.mVINNumber = aVIN;

        SharedPreferences prefs = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("vehicle_identification_number", aVIN);
        prefsEditor.apply();
    }

    @Override
    public void subscribeForUpdates() {
        // The base call refreshes data and adds the network listener before the sensor listener is
        // added.
        super.subscribeForUpdates();
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
    }

    @Override
    public void unsubscribeFromUpdates() {
        super.unsubscribeFromUpdates();
        DriverApplication.getCommunicationManager().unadviseFromNotifications(sensorCallback);
    }

}
