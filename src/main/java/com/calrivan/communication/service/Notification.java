/*
 * Public callback contract for clients: network status codes, result codes for sending commands,
 * and events for signal strength, sensor data and lists, scans, observe registration, component
 * loading, sensor set results, simulation and clean-up before a new connection.
 */
package com.calrivan.communication.service;

import androidx.core.util.Pair;

import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.util.List;
import java.util.Map;

public interface Notification {

    /**
     * Plain int codes 0 to 2; no method in this interface takes them as a parameter.
     */
    interface SendCommandResultCodes {
        int COMMUNICATION_ERROR = 0;
        int ALREADY_IN_PROCESS = 1;
        int SUCCESS = 2;
    }

    /**
     * NetworkMngr passes NETWORK_STATUS_CONNECTED to its handler when mobile data becomes
     * available, and NETWORK_STATUS_LOST_CONNECTION when Wi-Fi drops after the link was up.
     */
    int NETWORK_STATUS_CONNECTED = 0;
    int NETWORK_STATUS_DISCONNECTED = 1;
    int NETWORK_STATUS_UNABLE_TO_CONNECT = 2;
    int NETWORK_STATUS_LOST_CONNECTION = 3;

    void onRSSIChanged(int rssi);

    void onNetworkStatusChanged(int status, int reason);

    void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> data,
                         boolean isUpdate, long timestamp);

    void onSensorList(List<Integer> sensorIdList);

    void onScanResult(List<String> accessPointsList);

    void onObserveRegisterResult(boolean success);

    void onObserveDeregisterResult(boolean success);

    void onComponentsDataLoaded();

    /**
     * Each pair presumably links a sensor to a result code.
     */
    void onSetSensorsResult(List<Pair<Integer, Integer>> resultList, boolean success);

    void onSimulationEnabled(boolean isSensorSimulationOnCTU);

    void onCleanUpBeforeNewConnection();
}
