/*
 * Holds process-wide state for the app: a weak reference to the application context, set in
 * onCreate, and the communication layer and alarm manager, set by init. Order matters: onCreate
 * must run before init, because init and the getters read the context reference, and the
 * communication and alarm getters return null until init has run. A single shared notification
 * callback reacts to connection events. When Wi-Fi connects, it sends an observe registration
 * covering all sensor groups. When Wi-Fi is lost, or before a new connection, it calls die on the
 * object Hannibal.adPortas returns. onCreate also makes every activity use sensor-driven portrait
 * orientation.
 */
package com.calrivan.smarttrailer.driverapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DataRxTxLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.alarms.AlarmManager;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;
import com.calrivan.smarttrailer.driverapp.utils.Hannibal;
import com.calrivan.smarttrailer.protobuf.SensorIdsProtos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DriverApplication extends Application {

    public static final String LOG_TAG = "Cargo_app_log";
    /**
     * Set by init and cleared in finalize; null before init.
     */
    private static AlarmManager alarmManager;

    /**
     * Weak, so this static field does not keep the context alive. It stays null until onCreate
     * assigns it, so any context.get() call before then throws NullPointerException.
     */
    private static WeakReference<Context> context = null;
    private static ApplicationLayer communicationManager;

    /**
     * One instance is registered in init and removed in finalize; unadvising needs this same
     * instance.
     */
    private static DefaultNotification notificationCallback = new DefaultNotification() {

        @Override
        public void onObserveRegisterResult(boolean accepted) {
            if(accepted){
                Log.e(LOG_TAG, "Observe accepted");
            } else{
                Log.e(LOG_TAG, "Observe timeout");
            }
        }

        @Override
        public void onCleanUpBeforeNewConnection() {
            // die must come before birth, so the old instance is torn down before a fresh one is
            // made for the new connection.
            Hannibal.adPortas(context.get())
                    .die();
            Hannibal.birth(context.get());
        }

        @Override
        public void onNetworkStatusChanged(int network, int status) {
            // A connected Wi-Fi network re-sends the observe registration for every sensor group on
            // each such change; a lost connection only tears down, with no new birth.
            if(network == ConnectivityManager.TYPE_WIFI){
                if(status == Notification.NETWORK_STATUS_CONNECTED){
                    // Send Observe register
                    SensorIdsProtos.SensorIds.Builder sensorIds = SensorIdsProtos.SensorIds.newBuilder();
                    // The groups are joined in this fixed order into one list, and one observe
                    // command carries them all.
                    List<Integer> ids = new ArrayList<>();
                    ids.addAll(ApplicationLayer.Sensors.getCoolingUnitSensorIds());
                    ids.addAll(ApplicationLayer.Sensors.getVehicleControlSensorIds());
                    ids.addAll(ApplicationLayer.Sensors.getBasicDataSensorIds());
                    ids.addAll(ApplicationLayer.Sensors.getTyreStatusSensorIds());
                    ids.addAll(ApplicationLayer.Sensors.getElectronicBrakeSystemSemnsorIds());
                    ids.addAll(ApplicationLayer.Sensors.getTemperatureRecorderSensorIds());
                    ids.addAll(ApplicationLayer.Sensors.getPrinterSensors());
                    sensorIds.addAllSensorId(ids);
                    // Any return other than SUCCESS is treated as a failed send and only logged; the
                    // registration is not retried here.
                    if(communicationManager.sendObserveReg(sensorIds.build()) != Notification.SendCommandResultCodes.SUCCESS){
                        Log.e("Cargo_app_log", "Error during sending observation register command");
                    }
                }else if(status == Notification.NETWORK_STATUS_LOST_CONNECTION){
                    Hannibal.adPortas(context.get())
                            .die();
                }
            } else if (network == ConnectivityManager.TYPE_MOBILE){
                // On a connected mobile network the HTTP client is pointed at the mobile network
                // taken from the data layer.
                if(status == Notification.NETWORK_STATUS_CONNECTED){
                    HTTPClient.setNetwork(DataRxTxLayer.getInstance()
                            .getMobileNetwork());
                }
            }
        }
    };

    public static Context getContext(){
        return context.get();
    }

    public static ApplicationLayer getCommunicationManager(){
        return communicationManager;
    }

    /**
     * Resolves a WiFiManager from the current context on each call instead of caching one.
     */
    public static WiFiManager getWiFiManager(){
        return WiFiManager.getWiFiManager(context.get());
    }

    public static AlarmManager getAlarmManager(){
        return alarmManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = new WeakReference<>(getApplicationContext());

        // Registered once for the life of the process; only onActivityCreated does any work.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Portrait is applied to every created activity; the sensor may pick normal or
                // reversed portrait, never landscape.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Call only after onCreate. The callback is registered before the alarm manager and widgets
     * are set up, and WidgetManager receives the context stored in onCreate.
     */
    public static void init(ApplicationLayer applicationLayer){
        communicationManager = applicationLayer;
        communicationManager.adviseForNotifications(notificationCallback);
        Log.e(LOG_TAG, "DriverApplication: advised to network changes");

        alarmManager = AlarmManager.getAlarmManager();

        WidgetManager.initialize(context.get());
    }

    /**
     * Needs init to have run, since communicationManager is dereferenced here before the static
     * fields are cleared.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        communicationManager.unadviseFromNotifications(notificationCallback);
        communicationManager = null;

        alarmManager = null;
    }
}
