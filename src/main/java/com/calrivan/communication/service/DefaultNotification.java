/*
 * Gives an empty body for every Notification callback, so a client can extend it and override only
 * the events it cares about, such as network status, sensor data, scan results, observe
 * registration or simulation state. Any callback left alone is silently ignored.
 */
package com.calrivan.communication.service;

import androidx.core.util.Pair;

import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.util.List;
import java.util.Map;

public abstract class DefaultNotification implements Notification {

    @Override
    public void onNetworkStatusChanged(int status, int reason) {

    }

    /**
     * Each map entry links a sensor id to two SensorVal values. The empty body drops them, so a
     * subclass that needs sensor data must override this.
     */
    @Override
    public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> data,
                                boolean isUpdate, long timestamp) {

    }
    @Override
    public void onSensorList(List<Integer> sensorIdsList) {

    }

    @Override
    public void onScanResult(List<String> accessPointsList) {

    }

    @Override
    public void onObserveRegisterResult(boolean success) {

    }

    @Override
    public void onObserveDeregisterResult(boolean success) {

    }

    @Override
    public void onCleanUpBeforeNewConnection() {

    }

    @Override
    public void onComponentsDataLoaded() {

    }

    @Override
    public void onRSSIChanged(int rssi) {

    }

    @Override
    public void onSetSensorsResult(List<Pair<Integer, Integer>> resultList, boolean success) {

    }

    @Override
    public void onSimulationEnabled(boolean enabled) {

    }
}
