/*
 * Runs the CTU communication stack as an Android Service: start() builds a ProtocolLayer, starts
 * DataRxTxLayer and Wi-Fi, and begins polling the current sensor list every 15 seconds on a
 * background HandlerThread. Requests leave through the send methods. Replies return through
 * `callback`, which the constructor advises on the shared NotificationProxy. That callback parses
 * each protobuf payload by request type, stores sensor values in DatabaseManager as old/new pairs,
 * records the components listed in EOL data, and forwards results to listeners registered with
 * adviseForNotifications. Clients bind through BindingManager, foreground promotion and demotion
 * arrive as intent extras in onStartCommand, and stop() (also run from onDestroy) tears down
 * polling, the proxy, the database and the protocol layer.
 */
package com.calrivan.communication.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import com.calrivan.communication.R;
import com.calrivan.communication.ctu3.ProtocolLayer;
import com.calrivan.smarttrailer.protobuf.AdapterErrorProtos;
import com.calrivan.smarttrailer.protobuf.EolProtos;
import com.calrivan.smarttrailer.protobuf.SensorIdsProtos;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;
import com.calrivan.smarttrailer.protobuf.SetResultProtos;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
Service forming the application layer of the communication stack. It provides the APIs for
requesting sensor values from the CTU and distributes the responses to the advised listeners.
*/

public class ApplicationLayer extends Service {

    /**
     * Used as the log tag and also as the name of the polling HandlerThread.
     */
    private final static String TAG = "Cargo_ApplicationLayer";
    /**
     * Component ids from the most recent EOL data. The set is replaced as a whole when the EOL
     * content changes, and checkTyreLiningComponent reads it.
     */
    private final Set<Integer> componentsList = new HashSet<>();
    /**
     * Set in the constructor and nulled by stop(), which is why most uses below check it for null
     * first.
     */
    private NotificationProxy notificationProxy;
    /**
     * Returned by onBind; stop() sets it to null, so a bind after stop gets no binder.
     */
    private IBinder binder = new BindingManager();
    /**
     * Null until start() runs and nulled again by stop(); every send method tests it before
     * sending.
     */
    private ProtocolLayer protocolLayer;
    /**
     * Ids requested on every poll. The list starts empty and is replaced by a SENSOR_LIST reply or
     * by an onSensorList notification; while it is empty, each poll sends a request with no ids.
     */
    private List<Integer> sensorList;
    /**
     * Runs on its own HandlerThread looper, so polls and the sends they trigger happen off the
     * main thread.
     */
    private final SensorPollingHandler pollingHandler;
    /**
     * Closed in stop() and replaced by resetDatabase(); processSensors writes through it and the
     * readSensorValue methods read from it.
     */
    private DatabaseManager dataBaseMngr;
    /**
     * Registered in onCreate for the actions the constructor adds to `filter`, and unregistered in
     * onDestroy.
     */
    private WifiScanReceiver wifiScanReceiver;
    private IntentFilter filter = new IntentFilter();

    /**
     * The four channel ids are created in onCreate on API 26 and later; only this one is applied
     * to the foreground notification.
     */
    public static final String BACKGROUND_NOTIFICATION_CHANNEL_ID = "Cargo_ApplicationLayerChannelId";

    public static final String SENSOR_ALARM_NOTIFICATION_CHANNEL_ID = "Cargo_ApplicationLayerSensorAlarm";

    public static final String REEFER_ALARM_NOTIFICATION_CHANNEL_ID = "Cargo_ApplicationLayerReeferAlarm";

    public static final String ACTOR_ALARM_NOTIFICATION_CHANNEL_ID = "Cargo_ApplicationLayerActorAlarm";

    /**
     * Extra carrying a Notification parcelable for startForeground; when absent, a minimal
     * sync-icon notification is built instead.
     */
    public static final String EXTRA_FOREGROUND_NOTIFICATION = "FGNotification";

    /**
     * Extra giving the foreground notification id; onStartCommand falls back to its startId when
     * it is absent.
     */
    public static final String EXTRA_FOREGROUND_NOTIFICATION_ID = "FGNotificationId";

    /**
     * Read with a default of true, so any non-null intent without the stop extra promotes the
     * service to the foreground.
     */
    public static final String EXTRA_START_FOREGROUND_SERVICE = "FGStartService";

    /**
     * Checked first in onStartCommand, so it wins over the start extra when both are set.
     */
    public static final String EXTRA_STOP_FOREGROUND_SERVICE = "FGStopService";

    /**
     * Result type of checkTyreLiningComponent; NONE is returned when the EOL data listed neither
     * brake pad wear component.
     */
    public enum TyreLiningComponent{
        BRAKE_PAD_WEAR_CONTROL_EBS_CAN,
        BRAKE_PAD_WEAR_CONTROL_SCHMITZ,
        NONE,
    }

    /**
     * Class that contains the sensor ids per sensor category
     */
    public static class Sensors {
        /**
         * These seven values are category keys into splitIdsList, not sensor ids sent to the CTU.
         */
        public final static int BASIC_DATA = 0;
        public final static int VEHICLE_CONTROL = 1;
        public final static int TYRE_STATUS = 2;
        public final static int ELECTRONIC_BREAK_SYSTEM = 3;
        public final static int TEMPERATURE_RECORDER = 4;
        public final static int COOLING_UNIT = 5;
        public final static int PRINTER = 6;

        /**
         * Each entry is a fixed-size Arrays.asList view: set() works, but add or remove throws
         * UnsupportedOperationException. The getters hand out these same list objects, so any
         * change through one is seen by every caller.
         */
        private static final SparseArray<List<Integer>> splitIdsList = new SparseArray<>();

        /**
         * LinkedList copy of the temperature recorder group. processSensors tests membership here
         * to decide whether a value is stored with history.
         */
        static List<Integer> sensorsWithHistory;

        static {
            // All put calls must run before the copy at the end of this block, because
            // getTemperatureRecorderSensorIds reads splitIdsList and would return null for a
            // category not yet added.
            splitIdsList.put(BASIC_DATA, Arrays.asList(BasicData.LICENSE_PLATE,
                    BasicData.VEHICLE_IDENTIFICATION_NUMBER,
                    BasicData.VEHICLE_TYPE));
            splitIdsList.put(VEHICLE_CONTROL, Arrays.asList(VehicleControl.LIN_DOORLOCKING_STATE,
                    VehicleControl.LIN_DOORLOCKING_ERROR,
                    VehicleControl.VEHICLE_BODY_LEVEL_REAR_AXLE,
                    VehicleControl.VEHICLE_BODY_LEVEL_REQUEST_REAR_AXLE,
                    VehicleControl.LIN_DOORLOCKING_ENTERED_PIN));
            splitIdsList.put(TYRE_STATUS, Arrays.asList(TyreStatus.TYRE_PRESSURE_17,
                    TyreStatus.TYRE_PRESSURE_19,
                    TyreStatus.TYRE_PRESSURE_27,
                    TyreStatus.TYRE_PRESSURE_29,
                    TyreStatus.TYRE_PRESSURE_37,
                    TyreStatus.TYRE_PRESSURE_39,
                    TyreStatus.TYRE_PRESSURE_48,
                    TyreStatus.TYRE_TEMPERATURE_17,
                    TyreStatus.TYRE_TEMPERATURE_19,
                    TyreStatus.TYRE_TEMPERATURE_27,
                    TyreStatus.TYRE_TEMPERATURE_29,
                    TyreStatus.TYRE_TEMPERATURE_37,
                    TyreStatus.TYRE_TEMPERATURE_39,
                    TyreStatus.TYRE_TEMPERATURE_48));
            splitIdsList.put(ELECTRONIC_BREAK_SYSTEM, Arrays.asList(ElectronicBrakeSystem.TYRE_LINING_STATE,
                    ElectronicBrakeSystem.EBS_AGGREGATELOAD,
                    ElectronicBrakeSystem.EBS_TOTAL_VEHICLE_DISTANCE,
                    ElectronicBrakeSystem.GPS_TOTAL_VEHICLE_DISTANCE,
                    ElectronicBrakeSystem.TYRE_LINING_17,
                    ElectronicBrakeSystem.TYRE_LINING_19,
                    ElectronicBrakeSystem.TYRE_LINING_27,
                    ElectronicBrakeSystem.TYRE_LINING_29,
                    ElectronicBrakeSystem.TYRE_LINING_37,
                    ElectronicBrakeSystem.TYRE_LINING_39,
                    ElectronicBrakeSystem.TYRE_ROTATION_SENSOR_MILEAGE));
            // Besides the six loggers, this group holds the first door sensor, the first reefer
            // operating state and the three set points, so those ids are also stored with history.
            splitIdsList.put(TEMPERATURE_RECORDER, Arrays.asList(TemperatureRecorder.LOGGER_TEMP_1,
                    TemperatureRecorder.LOGGER_TEMP_2,
                    TemperatureRecorder.LOGGER_TEMP_3,
                    TemperatureRecorder.LOGGER_TEMP_4,
                    TemperatureRecorder.LOGGER_TEMP_5,
                    TemperatureRecorder.LOGGER_TEMP_6,
                    VehicleControl.LIN_SENSOR_DOOR1,
                    CoolingUnit.REEFER_OPERATING_STATE1,
                    CoolingUnit.REEFER_SET_POINT_1,
                    CoolingUnit.REEFER_SET_POINT_2,
                    CoolingUnit.REEFER_SET_POINT_3));
            // Includes EOL_DATA, the only sensor whose blob findAvailableComponentsIds parses for
            // component configuration.
            splitIdsList.put(COOLING_UNIT, Arrays.asList(CoolingUnit.REEFER_BATTERYVOLTAGE,
                    CoolingUnit.REEFER_DIESEL_HOURS,
                    CoolingUnit.REEFER_ELECTRIC_HOURS,
                    CoolingUnit.REEFER_ERROR_CODE_LIST,
                    CoolingUnit.REEFER_ERROR_TYPE,
                    CoolingUnit.REEFER_FUELLEVEL,
                    CoolingUnit.REEFER_MAINTENANCEHOURS1,
                    CoolingUnit.REEFER_MAINTENANCEHOURS2,
                    CoolingUnit.REEFER_MODE,
                    CoolingUnit.REEFER_ON,
                    CoolingUnit.REEFER_OPERATING_STATE2,
                    CoolingUnit.REEFER_OPERATING_STATE3,
                    CoolingUnit.REEFER_OPMODE_DIESEL_ELECTRIC,
                    CoolingUnit.REEFER_PRESET_INDEX,
                    CoolingUnit.REEFER_PRESETLIST,
                    CoolingUnit.REEFER_SPEEDMODE,
                    CoolingUnit.REEFER_SWITCHED_ON_HOURS,
                    CoolingUnit.REEFER_TEMP_AMBIENTAIR,
                    CoolingUnit.REEFER_TEMP_EVAPORATORAIR1,
                    CoolingUnit.REEFER_TEMP_EVAPORATORAIR2,
                    CoolingUnit.REEFER_TEMP_EVAPORATORAIR3,
                    CoolingUnit.REEFER_TEMP_RETURNAIR1,
                    CoolingUnit.REEFER_TEMP_RETURNAIR2,
                    CoolingUnit.REEFER_TEMP_RETURNAIR3,
                    CoolingUnit.REEFER_TEMP_SUPPLYAIR1,
                    CoolingUnit.REEFER_TEMP_SUPPLYAIR2,
                    CoolingUnit.REEFER_TEMP_SUPPLYAIR3,
                    CoolingUnit.LIN_SENSOR_FUELLEVEL_REL,
                    CoolingUnit.EOL_DATA));

            splitIdsList.put(PRINTER, Arrays.asList(Printer.CALRIVAN_PRINTER_COMMAND,
                    Printer.CALRIVAN_PRINTER_CUSTOMER_NAME,
                    Printer.CALRIVAN_PRINTER_LANGUAGE_ID,
                    Printer.CALRIVAN_PRINTER_SUPPORTED_LANGUAGE_IDS,
                    Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS,
                    Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC,
                    Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_START_DATETIME_UTC,
                    Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_END_DATETIME_UTC));

            // Built from the temperature recorder list, so both lists have the same ids while
            // staying separate objects.
            sensorsWithHistory = new LinkedList<>();
            sensorsWithHistory.addAll(getTemperatureRecorderSensorIds());
        }

        /**
         * Constant-holder interfaces; the int values are the sensor ids exchanged with the CTU in
         * SensorIds and Sensor messages.
         */
        public interface BasicData {
            int VEHICLE_IDENTIFICATION_NUMBER = 2001;
            int VEHICLE_TYPE = 2002;
            int LICENSE_PLATE = 2034;
        }

        public interface VehicleControl {
            int LIN_SENSOR_DOOR1 = 104;
            int LIN_DOORLOCKING_STATE = 111;
            int LIN_DOORLOCKING_ERROR = 112;
            int VEHICLE_BODY_LEVEL_REAR_AXLE = 146;
            int VEHICLE_BODY_LEVEL_REQUEST_REAR_AXLE = 147;
            int LIN_DOORLOCKING_ENTERED_PIN = 148;
        }

        public interface TyreStatus {
            int TYRE_PRESSURE_17 = 76;
            int TYRE_PRESSURE_19 = 77;
            int TYRE_PRESSURE_27 = 78;
            int TYRE_PRESSURE_29 = 79;
            int TYRE_PRESSURE_37 = 80;
            int TYRE_PRESSURE_39 = 81;
            int TYRE_PRESSURE_48 = 82;
            int TYRE_TEMPERATURE_17 = 96;
            int TYRE_TEMPERATURE_19 = 97;
            int TYRE_TEMPERATURE_27 = 98;
            int TYRE_TEMPERATURE_29 = 99;
            int TYRE_TEMPERATURE_37 = 100;
            int TYRE_TEMPERATURE_39 = 101;
            int TYRE_TEMPERATURE_48 = 102;
        }

        public interface ElectronicBrakeSystem {
            int TYRE_LINING_STATE = 145;
            int EBS_AGGREGATELOAD = 71;
            int EBS_TOTAL_VEHICLE_DISTANCE = 69;
            int GPS_TOTAL_VEHICLE_DISTANCE = 64;
            int TYRE_LINING_17 = 90;
            int TYRE_LINING_19 = 91;
            int TYRE_LINING_27 = 92;
            int TYRE_LINING_29 = 93;
            int TYRE_LINING_37 = 94;
            int TYRE_LINING_39 = 95;
            int TYRE_ROTATION_SENSOR_MILEAGE = 103;
        }

        public interface TemperatureRecorder {
            int LOGGER_TEMP_1 = 1;
            int LOGGER_TEMP_2 = 2;
            int LOGGER_TEMP_3 = 3;
            int LOGGER_TEMP_4 = 4;
            int LOGGER_TEMP_5 = 5;
            int LOGGER_TEMP_6 = 6;
        }

        public interface CoolingUnit {
            //Other Sensors
            int REEFER_SET_POINT_1 = 7;
            int REEFER_SET_POINT_2 = 8;
            int REEFER_SET_POINT_3 = 9;
            int REEFER_ON = 10;
            int REEFER_MODE = 11;
            int REEFER_OPERATING_STATE1 = 12;
            int REEFER_OPERATING_STATE2 = 13;
            int REEFER_OPERATING_STATE3 = 14;
            int REEFER_DIESEL_HOURS = 15;
            int REEFER_ELECTRIC_HOURS = 16;
            int REEFER_SWITCHED_ON_HOURS = 17;
            int REEFER_ERROR_TYPE = 18;
            int REEFER_ERROR_CODE_LIST = 19;

            int REEFER_TEMP_SUPPLYAIR1 = 20;
            int REEFER_TEMP_RETURNAIR1 = 21;
            int REEFER_TEMP_EVAPORATORAIR1 = 22;
            int REEFER_TEMP_SUPPLYAIR2 = 23;
            int REEFER_TEMP_RETURNAIR2 = 24;
            int REEFER_TEMP_EVAPORATORAIR2 = 25;
            int REEFER_TEMP_SUPPLYAIR3 = 26;
            int REEFER_TEMP_RETURNAIR3 = 27;
            int REEFER_TEMP_EVAPORATORAIR3 = 28;

            int REEFER_TEMP_AMBIENTAIR = 29;
            int REEFER_PRESETLIST = 30;
            int REEFER_PRESET_INDEX = 31;
            int REEFER_BATTERYVOLTAGE = 34;
            int REEFER_OPMODE_DIESEL_ELECTRIC = 33;
            int REEFER_MAINTENANCEHOURS1 = 35;
            int REEFER_MAINTENANCEHOURS2 = 36;
            int REEFER_FUELLEVEL = 40;
            int REEFER_SPEEDMODE = 51;
            int LIN_SENSOR_FUELLEVEL_REL = 113;
            /**
             * findAvailableComponentsIds compares incoming sensor ids against this value.
             */
            int EOL_DATA = 16711729;  //0x00FF0031
        }

        public interface Printer {
            int CALRIVAN_PRINTER_LANGUAGE_ID = 2060;
            int CALRIVAN_PRINTER_CUSTOMER_NAME = 2061;
            int CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS = 2062;
            int CALRIVAN_PRINTER_SUPPORTED_LANGUAGE_IDS = 2063;
            int CALRIVAN_PRINTER_TIME_OFFSET_UTC = 2067;
            int CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_START_DATETIME_UTC = 2069;
            int CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_END_DATETIME_UTC = 2070;
            int CALRIVAN_PRINTER_COMMAND = 149;
        }

        /**
         * Like the other category getters, this returns the shared list stored in splitIdsList,
         * not a copy.
         */
        public static List<Integer> getBasicDataSensorIds() {
            return splitIdsList.get(BASIC_DATA);
        }

        public static List<Integer> getVehicleControlSensorIds() {
            return splitIdsList.get(VEHICLE_CONTROL);
        }


        public static List<Integer> getTyreStatusSensorIds() {
            return splitIdsList.get(TYRE_STATUS);
        }

        public static List<Integer> getElectronicBrakeSystemSemnsorIds() {
            return splitIdsList.get(ELECTRONIC_BREAK_SYSTEM);
        }

        public static List<Integer> getTemperatureRecorderSensorIds() {
            return splitIdsList.get(TEMPERATURE_RECORDER);
        }

        public static List<Integer> getCoolingUnitSensorIds() {
            return splitIdsList.get(COOLING_UNIT);
        }

        /**
         * Returns the LinkedList built in the static block. It has the same ids as
         * getTemperatureRecorderSensorIds, but it is a separate list.
         */
        public static List<Integer> getTemperatureReportSensorIds() {
            return sensorsWithHistory;
        }

        public static List<Integer> getPrinterSensors() {
            return splitIdsList.get(PRINTER);
        }
    }

    //Constructor
    public ApplicationLayer() {
        // The thread starts here in the constructor so the polling handler has a looper before
        // start() is called.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        pollingHandler = new SensorPollingHandler(this, thread.getLooper());
        // The DatabaseManager exists from construction, so readSensorValue works even before
        // start().
        dataBaseMngr = new DatabaseManager(this);
        notificationProxy = NotificationProxy.getNotificationproxy();
        notificationProxy.advise(callback); // Routing all protocol responses to this layer
        notificationProxy.advise(sensorListCallback);//routing sensor list to this layer
        sensorList = new ArrayList<>();
        wifiScanReceiver = new WifiScanReceiver();
        // Wi-Fi scan-result, signal-strength and network-state broadcasts all go to
        // wifiScanReceiver through this filter.
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

    }

    /**
     * Start stack
     */
    public void start() {
        // start() builds a new ProtocolLayer on each call. The send methods return
        // COMMUNICATION_ERROR until this has run, and again after stop().
        protocolLayer = new ProtocolLayer();
        // Wi-Fi is only switched on when it is off; the result of the attempt is only logged and
        // does not stop start-up.
        if(!WiFiManager.getWiFiManager(this).isWifiEnabled()) {
            Log.d("EnableWifi", "enableWifi = " + WiFiManager.getWiFiManager(this).enableWifi());
        }
        // The transport is started before polling, so the first poll, posted immediately, has a
        // started transport under it.
        DataRxTxLayer.getInstance().start(this);
        // The first poll is posted at once and sends whatever sensorList holds at that moment,
        // which may still be empty.
        pollingHandler.start();
        Log.e(TAG,"ApplicationLayer: stack initialized");
    }


    /**
     * Stop stack
     */
    synchronized void  stop() {

        // stop() is synchronized, but the other methods that read these fields are not.
        Log.e(TAG,"ApplicationLayer: Stop");

        // Cleared first so that binds after this point receive null.
        binder = null;

        // Removes the queued poll and clears the running flag before the protocol layer goes away.
        pollingHandler.stop();

        // removing all the advisor
        notificationProxy.unadvise(callback);
        // After both unadvise calls, this layer no longer receives protocol replies or sensor-list
        // updates from the proxy.
        notificationProxy.unadvise(sensorListCallback);

        dataBaseMngr.close();
        if (protocolLayer != null) {
            protocolLayer.stop();
            protocolLayer = null;
        }
        // The Wi-Fi manager is stopped after the protocol layer is gone.
        WiFiManager.getWiFiManager(this).stop();
        notificationProxy.stop();
        // After this, the advise methods and the response paths guarded by null checks do nothing.
        notificationProxy = null;
    }

    //Binding service
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    //Handles foreground start and stop requests
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY, the system may restart the service and call this method with a null
        // intent; in that case nothing is changed.
        if (intent != null) {

            boolean stopService = intent.getBooleanExtra(EXTRA_STOP_FOREGROUND_SERVICE,
                    false);
            if (stopService) {
                // Passing true also removes the foreground notification before the service stops
                // itself.
                stopForeground(true);
                stopSelf();
            } else {
                boolean startService = intent
                        .getBooleanExtra(EXTRA_START_FOREGROUND_SERVICE, true);
                if (startService) {
                    android.app.Notification notification = intent.getParcelableExtra
                            (EXTRA_FOREGROUND_NOTIFICATION);
                    // Without the id extra, the startId of this call becomes the notification id.
                    int id = intent.getIntExtra(EXTRA_FOREGROUND_NOTIFICATION_ID, startId);
                    startForeground(id, updateOrCreateNotification(notification));
                }
            }
        }
        return Service.START_STICKY;
    }

    /**
     * Picks one of three paths. With no notification, it builds a minimal one. Below API 24, it
     * returns the given notification untouched, because Builder.recoverBuilder does not exist
     * there. Otherwise it rebuilds the notification from a recovered builder. On API 26 and later,
     * both built paths get the background channel.
     */
    private android.app.Notification updateOrCreateNotification(android.app.Notification notification) {
        android.app.Notification.Builder builder;
        if (notification == null) {
            // A foreground notification needs a small icon; the platform rejects one without.
            builder = new android.app.Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_notify_sync);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return notification;
        } else {
            builder = android.app.Notification.Builder.recoverBuilder(this, notification);
        }
        // The channel is forced even on a supplied notification, replacing whatever channel it
        // carried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(BACKGROUND_NOTIFICATION_CHANNEL_ID);
        }
        return builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //register for wifi scan results
        this.getApplicationContext().registerReceiver(wifiScanReceiver, filter);

        // Channels must exist before startForeground posts on them, and onCreate runs before
        // onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(BACKGROUND_NOTIFICATION_CHANNEL_ID, getString(R.string.notification_channel_name));
            createNotificationChannel(SENSOR_ALARM_NOTIFICATION_CHANNEL_ID, getString(R.string.sensor_alarm_notification_channel_name));
            createNotificationChannel(REEFER_ALARM_NOTIFICATION_CHANNEL_ID, getString(R.string.reefer_alarm_notification_channel_name));
            createNotificationChannel(ACTOR_ALARM_NOTIFICATION_CHANNEL_ID, getString(R.string.actor_alarm_notification_channel_name));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered on the same application context it was registered on in onCreate; then
        // stop() tears down the stack.
        this.getApplicationContext().unregisterReceiver(wifiScanReceiver);
        stop();
    }

    //Callbacks
    //This callback gets responses for the different types of requests.
    public DefaultInternalNotification callback = new DefaultInternalNotification() {
        // Payload format depends on the request type. Data, hardware and sensor-control replies
        // are protobuf messages, observe and simulation replies are acknowledged without parsing,
        // and SENSOR_LIST carries SensorIds.
        @Override
        public void onProtocolResponse(byte[] payload, int reqType) {
            Log.e(TAG,"ApplicationLayer: onProtocolResponse, command: " + reqType);
            switch (reqType) {
                // The request types are the ProtocolLayer commands the send methods below use.
                case ProtocolLayer.Commands.STATUS_REQ_CTU_DATA:
                case ProtocolLayer.Commands.STATUS_REQ_CTU_HARDWARE:
                    SensorValProtos.Sensors sensors = null;
                    // On a parse failure, the break skips processSensors, so listeners get no
                    // update at all, unlike onProtocolFailure, which sends them an empty map.
                    try {
                        sensors = SensorValProtos.Sensors.parseFrom(payload);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    processSensors(sensors);
                    break;
                case ProtocolLayer.Commands.SENSOR_CONTROL:
                    SetResultProtos.SetResult result = null;
                    try {
                        result = SetResultProtos.SetResult.parseFrom(payload);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    processSetSensorsResponse(result);
                    break;
                // A reply of this type alone counts as success; its payload is not read.
                case ProtocolLayer.Commands.OBSERVE_REG:
                    if(notificationProxy != null) {
                        notificationProxy.onObserveRegisterResult(true);
                    }
                    break;
                case ProtocolLayer.Commands.OBSERVE_DEREG:
                    if(notificationProxy != null) {
                        notificationProxy.onObserveDeregisterResult(true);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_SIM_ENABLE:
                    if(notificationProxy != null) {
                        notificationProxy.onSimulationEnabled(true);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_SIM_DISABLE:
                    if(notificationProxy != null) {
                        notificationProxy.onSimulationEnabled(false);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_LIST:
                    SensorIdsProtos.SensorIds sensorIds = null;
                    try {
                        sensorIds = SensorIdsProtos.SensorIds.parseFrom(payload);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // The next poll sends this list; for example, a reply listing ids 1 and 2
                    // makes every later poll request exactly those two ids.
                    sensorList = sensorIds.getSensorIdList();
                    Log.e(TAG,"Application Layer: available sensors are " + Arrays.toString(sensorList.toArray()));

                    // Unlike the other cases, this one calls the proxy without checking it for
                    // null.
                    notificationProxy.onSensorList(sensorList);
                    break;

                default:
                    Log.e(TAG,"RESPONSE: unknown command");
                    break;
            }
        }

        @Override
        public void onProtocolFailure(int reqType) {
            Log.e(TAG,"ApplicationLayer: onProtocolFailure, command - " + reqType);

            switch (reqType) {
                case ProtocolLayer.Commands.STATUS_REQ_CTU_DATA:
                case ProtocolLayer.Commands.STATUS_REQ_CTU_HARDWARE:
                    if(notificationProxy != null) {
                        // Listeners get an empty map with success false and timestamp 0, which
                        // tells them no values arrived.
                        notificationProxy.onSensorsUpdate(new HashMap<>(), false, 0);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_CONTROL:
                    if(notificationProxy != null) {
                        // An empty result list with success false marks the whole sensor-control
                        // request as failed.
                        notificationProxy.onSetSensorsResult(new ArrayList(), false);
                    }
                    break;
                case ProtocolLayer.Commands.OBSERVE_REG:
                    if(notificationProxy != null) {
                        notificationProxy.onObserveRegisterResult(false);
                    }
                    break;
                case ProtocolLayer.Commands.OBSERVE_DEREG:
                    if(notificationProxy != null) {
                        notificationProxy.onObserveDeregisterResult(false);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_SIM_ENABLE:
                    if(notificationProxy != null) {
                        notificationProxy.onSimulationEnabled(false);
                    }
                    break;
                case ProtocolLayer.Commands.SENSOR_SIM_DISABLE:
                    if(notificationProxy != null) {
                        notificationProxy.onSimulationEnabled(true);
                    }
                    break;
                default:
                    Log.e(TAG,"RESPONSE FAILED: unknown command");
                    break;
            }
        }

    };

    //Gets available sensor List
    DefaultNotification sensorListCallback = new DefaultNotification() {
        // Keeps sensorList in step with sensor lists delivered through the proxy; network status
        // changes are ignored.
        @Override
        public void onSensorList(List<Integer> sensorList) {
            ApplicationLayer.this.sensorList = sensorList;
        }

        @Override
        public void onNetworkStatusChanged(int networkType, int status) {

        }
    };

    //Actual Query APIs
    public int sendStatusReqCTUData(SensorIdsProtos.SensorIds sensorIds) {
        // Returns COMMUNICATION_ERROR without sending when the stack has not been started or has
        // been stopped.
        if (protocolLayer != null) {
            // Returns whatever ProtocolLayer.send reports; the reply itself arrives later through
            // `callback` with this command as reqType.
            return protocolLayer.send(ProtocolLayer.Commands.STATUS_REQ_CTU_DATA, sensorIds.toByteArray());
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;

    }

    /**
     * Same pattern as the data request: the reply arrives through `callback`, and processSensors
     * handles it the same way.
     */
    public int sendStatusReqCTUHardware(SensorIdsProtos.SensorIds sensorIds) {
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.STATUS_REQ_CTU_HARDWARE, sensorIds.toByteArray());
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }

    /**
     * Sends the ids to observe; success or failure is reported through onObserveRegisterResult.
     */
    public int sendObserveReg(SensorIdsProtos.SensorIds sensorIds) {
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.OBSERVE_REG, sensorIds.toByteArray());
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }

    /**
     * Sends a null payload, so deregistration does not name sensors.
     */
    public int sendObserveDereg() {
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.OBSERVE_DEREG, null);
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }

    /**
     * The reply is handled by processSetSensorsResponse, which yields per-sensor error codes and
     * may also carry updated values.
     */
    public int sendSensorControl(SensorValProtos.Sensors sensors) {
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.SENSOR_CONTROL, sensors.toByteArray());
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }
    /**
     * Sends a null payload; success and failure both surface through onSimulationEnabled.
     */
    public int sensorSimEnable(){
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.SENSOR_SIM_ENABLE, null);
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }

    /**
     * Sends a null payload; success reports false through onSimulationEnabled.
     */
    public int sensorSimDisable(){
        if (protocolLayer != null) {
            return protocolLayer.send(ProtocolLayer.Commands.SENSOR_SIM_DISABLE, null);
        }
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }


    //UTILS
    public List<Integer> getSensorsList() {
        // Returns the field itself, so the caller sees the list the next poll will send.
        return sensorList;
    }

    /**
     * Drops the stored sensor database and builds a new DatabaseManager, so later reads and writes
     * go through the new manager.
     */
    public void resetDatabase() {
        deleteDatabase("Sensors_Storage");
        dataBaseMngr = new DatabaseManager(this);
    }

    // advise of interfaces
    public void adviseForNotifications(Notification CTUDataLisner) {
        // Does nothing after stop(), because the proxy is then null.
        if(notificationProxy != null) {
            notificationProxy.advise(CTUDataLisner);
        }
    }

    /**
     * Overload for internal listeners, which receive raw protocol responses and failures.
     */
    public void adviseForNotifications(InternalNotification callback) {
        if(notificationProxy != null) {
            notificationProxy.advise(callback);
            }
        }




    /**
     * Like advising, this is silently skipped once stop() has nulled the proxy.
     */
    public void unadviseFromNotifications(Notification CTUDataLisner) {
        if(notificationProxy != null) {
            notificationProxy.unadvise(CTUDataLisner);
        }
    }


    /**
     * Counterpart of the InternalNotification advise overload; also skipped after stop().
     */
    public void unadviseFromNotifications(InternalNotification callback) {
        if(notificationProxy != null) {
            notificationProxy.unadvise(callback);
        }
    }



    /**
     * Method to read current sensor value.
     *
     * @param sensorId Sensor id.
     * @return Object[] having [0] as SensorVal
     */
    public Object[] readSensorValue(int sensorId) {
        // Returns null only when there is no manager. processSensors reads element [0] as the
        // previous SensorVal.
        return dataBaseMngr == null ? null : dataBaseMngr.readSensorValue(sensorId);
    }

    /**
     * reads the sensor values from database
     *
     * @param sensorIds the list of sensor IDs, whose values needs to be read and provided the results
     * @return the cursor containing the query results
     * The cursor contains the results from the database Table
     */
    public Cursor readSensorValue(List<Integer> sensorIds) {

        // The caller owns the returned Cursor and should close it.
        return dataBaseMngr == null ? null : dataBaseMngr.readSensorValue(sensorIds);
    }


    /**
     * reads the history sensor values corresponding to a given sensor id, from startTime to endTime
     *
     * @param sensorId  the corresponding sensor whose history is requested
     * @param startTime the start time
     * @param endTime   the endTime
     * @return returns a cursor
     * The cursor returns the history values starting from the given time to the end time
     */
    public Cursor readSensorValueHistory(int sensorId, long startTime, long endTime) {

        // Reads history rows, which processSensors stores only for ids in
        // getTemperatureReportSensorIds.
        return dataBaseMngr == null ? null : dataBaseMngr.readSensorValueHistory(sensorId, startTime, endTime);
    }

    /**
     * Turns a batch into old/new pairs. The whole batch shares one timestamp. For each sensor, the
     * stored value is read before the new one is written: stored 5.0 then received 6.0 gives the
     * pair (5.0, 6.0), and a first reading gives (null, 6.0). When an id appears twice in a batch,
     * the second pair's old value is the first entry's value, and the map keeps only that second
     * pair.
     */
    private void processSensors(SensorValProtos.Sensors sensors) {

        Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> data = new HashMap<>();
        long timestamp = new Date().getTime();
        int sensorsCount = sensors.getSensorCount();
        Log.d(TAG, "Processing " + sensorsCount + " sensor updates");

        for (int i = 0; i < sensorsCount; i++) {
            SensorValProtos.Sensor s = sensors.getSensor(i);
            // Entries missing an id or a value are skipped and sent to Crashlytics as non-fatal
            // exceptions, so one bad entry does not drop the batch.
            if (!s.hasSensorID() || !s.hasVal()) {
                Log.d(TAG, "Sensor has neither an sensor id nor a valid value.");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Sensor has neither an sensor id nor a valid value."));
                continue;
            }
            int sensorId = s.getSensorID();
            SensorValProtos.SensorVal val = s.getVal();

            // A value carrying an error is logged but still stored and forwarded like any other.
            if(val.hasError()){
                AdapterErrorProtos.CTUError error = val.getError();
                String errorCode = error.hasErrorCode() ? String.valueOf(error.getErrorCode()) : "Unknown";
                String componentId = error.hasComponentId() ? String.valueOf(error.getComponentId()) : "Unknown";
                Log.e(TAG,"processStatusReqCTU: error code - " + errorCode + ", componentId - " + componentId);
            }
            SensorValProtos.SensorVal oldVal = null;
            Object[] previous = readSensorValue(sensorId);
            if (previous != null && previous.length > 0) {
                oldVal = (SensorValProtos.SensorVal) previous[0];
            }
            // A TTL is passed only when the message has one; otherwise 0 is stored.
            if(s.hasTtlSec()){
                dataBaseMngr.addSensorValue(sensorId,
                        val,
                        Sensors.getTemperatureReportSensorIds().contains(sensorId), timestamp,
                        s.getTtlSec());
            } else {
                dataBaseMngr.addSensorValue(sensorId,
                        val,
                        Sensors.getTemperatureReportSensorIds().contains(sensorId), timestamp,0);
            }

            // Runs for every sensor, but only acts on the EOL data sensor.
            findAvailableComponentsIds(s);

            data.put(sensorId, new Pair<>(oldVal, val));

        }
        // Listeners are told even when every entry was skipped, and then receive an empty map with
        // success true.
        if(notificationProxy != null) {
            notificationProxy.onSensorsUpdate(data, true, timestamp);
        }
    }

    /**
     * finds available components in CTU from the EOL data
     * @param s the sensor
     */
    private void findAvailableComponentsIds(SensorValProtos.Sensor s) {
        // Any exception, such as a blob that fails to parse, is printed and leaves componentsList
        // as it was.
        try {
            // Only the EOL data sensor carries the component configuration, and its blob is parsed
            // as an EolGeneric message. Each EOL update replaces the known components rather than
            // adding to them.
            if (s.getSensorID() == Sensors.CoolingUnit.EOL_DATA) {
                Set<Integer> found = new HashSet<>();
                EolProtos.EolGeneric eol = EolProtos.EolGeneric.parseFrom(s.getVal().getBlob());
                for (EolProtos.DeviceCfgGeneric deviceCfgGeneric : eol.getDevcfgsList()) {
                    found.add(deviceCfgGeneric.getComponentID());
                }
                // The CTU sends the EOL data again while it is steady; only a changed configuration
                // is news (the listeners rebuild the alarms, which notifies them anew).
                if (!found.equals(componentsList)) {
                    clearAvailableComponentsList();
                    componentsList.addAll(found);
                    if(this.notificationProxy != null) {
                        notificationProxy.onComponentsDataLoaded();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check for tyre lining component and return the type of component available otherwise NONE
     *
     * @return the available tyre lining component
     */
    public TyreLiningComponent checkTyreLiningComponent(){
        // componentsList is final and never null, so in practice only the empty case returns early
        // here.
        if(componentsList== null || componentsList.isEmpty()){
            return TyreLiningComponent.NONE;
        }

        // HashSet order decides the result if both brake pad wear components are listed, since the
        // first match found is returned.
        for (int id : componentsList) {
            if (id == EolProtos.DeviceCfgGeneric.COMPONENT_ID.COMPONENT_ID_BRAKE_PAD_WEAR_CONTROL_EBS_CAN.getNumber()) {
                return TyreLiningComponent.BRAKE_PAD_WEAR_CONTROL_EBS_CAN;
            } else if (id == EolProtos.DeviceCfgGeneric.COMPONENT_ID.COMPONENT_ID_BRAKE_PAD_WEAR_CONTROL_SCHMITZ.getNumber()) {
                return TyreLiningComponent.BRAKE_PAD_WEAR_CONTROL_SCHMITZ;
            }
        }
        return TyreLiningComponent.NONE;
    }

    /**
     * Clearing means the next EOL data with a non-empty component set differs from the stored set
     * and fires onComponentsDataLoaded again; EOL data with no components equals the cleared set
     * and fires nothing.
     */
    public void clearAvailableComponentsList(){
        if(componentsList != null){
            componentsList.clear();
        }
    }

    /**
     * Builds one (sensor id, error code) pair per entry, with -1 for no error. A missing result
     * block, or any entry without an id or value, aborts the whole response with no listener call.
     * After a success report, any echoed sensor values are processed like a status reply.
     */
    private void processSetSensorsResponse(SetResultProtos.SetResult setResult) {
        List<Pair<Integer, Integer>> sensorResultList = new ArrayList<>();
        if (setResult.hasSetSensorsResult()) {
            SensorValProtos.Sensors sensors = setResult.getSetSensorsResult();
            int sensorCount = sensors.getSensorCount();

            for (int i = 0; i < sensorCount; i++) {
                SensorValProtos.Sensor s = sensors.getSensor(i);
                if (s.hasSensorID() && s.hasVal()) {
                    int sensorID = s.getSensorID();

                    SensorValProtos.SensorVal val = s.getVal();

                    if (val.hasError()) {
                        AdapterErrorProtos.CTUError error = val.getError();
                        int errorCode = error.getErrorCode();
                        sensorResultList.add(new Pair<Integer,Integer>(sensorID,errorCode));
                    } else {
                        // -1 marks success for that sensor; entries with errors carry the CTU
                        // error code instead.
                        sensorResultList.add(new Pair<Integer,Integer>(sensorID,-1));
                    }

                } else {
                    // Invalid case
                    Log.e(TAG, "Application layer: unexpected payload for sensor control result");
                    return;
                }
            }
        } else {
            Log.e(TAG, "Application layer: unexpected payload for sensor control result");
            return;
        }

        if(notificationProxy != null) {
            notificationProxy.onSetSensorsResult(sensorResultList, true);
        }
        // Echoed values reach listeners through onSensorsUpdate after the set result has been
        // reported.
        if(setResult.hasSensors()) {
            processSensors(setResult.getSensors());
        }
    }
    /**
     * Handler bound to the background looper that posts itself as the Runnable. The WeakReference
     * keeps the queued poll from holding the service alive.
     */
    private static class SensorPollingHandler extends Handler implements Runnable {

        /**
         * Delay in milliseconds between the end of one poll and the start of the next.
         */
        private final static int POLLING_DELAY = 15000;
        private boolean isRunning = false;

        private WeakReference<ApplicationLayer> layerRef;

        SensorPollingHandler(ApplicationLayer layer, Looper looper) {
            super(looper);
            this.layerRef = new WeakReference<>(layer);
        }

        void start() {
            Log.d(TAG, "Started polling CTU data every 15s");
            isRunning = true;
            // Each call posts another self-repeating chain, so calling start twice without stop in
            // between polls twice per cycle.
            post(this);
        }

        void stop() {
            Log.d(TAG, "Stopped polling CTU data");
            isRunning = false;
            // Removes every pending post of this Runnable; a poll already running still skips
            // rescheduling because isRunning is now false.
            removeCallbacks(this);
        }

        @Override
        public void run() {
            if (isRunning) {
                Log.d(TAG, "Polling CTU data");

                // The list is read fresh each cycle, so a SENSOR_LIST reply changes what the next
                // poll requests.
                List<Integer> sensorsList = layerRef.get().getSensorsList();
                SensorIdsProtos.SensorIds.Builder builder = SensorIdsProtos.SensorIds.newBuilder();
                builder.addAllSensorId(sensorsList);
                layerRef.get().sendStatusReqCTUData(builder.build());

                // Reschedules only from inside the running branch, so once the flag is cleared,
                // the chain ends after the current run.
                postDelayed(this, POLLING_DELAY);
            }
        }
    }

    /**
     * Local binder: clients in the same process call getService and then use the layer's public
     * methods directly.
     */
    public class BindingManager extends Binder {
        public ApplicationLayer getService() {
            return ApplicationLayer.this;
        }
    }
}
