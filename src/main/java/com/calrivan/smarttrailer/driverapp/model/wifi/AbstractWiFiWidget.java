/*
 * Base for widgets that show the current Wi-Fi network name as their title, along with a signal
 * level. updateData reads the connection state from the application's WiFiManager. A notification
 * listener added in subscribeForUpdates reruns it on RSSI changes and Wi-Fi status changes, and
 * unsubscribeFromUpdates removes that listener. Subclasses override updateData to publish the
 * result or add their own data.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import android.net.ConnectivityManager;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;

public abstract class AbstractWiFiWidget extends Widget {

    /**
     * The scale passed to getSignalLevel; mSignalLevel is 0 whenever there is no connection.
     */
    private static final int SIGNAL_LEVEL_SCALE = 5;

    private int mSignalLevel = 0;

    private DefaultNotification networkCallback = new DefaultNotification() {

        @Override
        public void onRSSIChanged(int rssi) {
            updateData();
        }

        @Override
        public void onNetworkStatusChanged(int aType, int aStatus) {
            if (aType == ConnectivityManager.TYPE_WIFI) {
                if (aStatus == Notification.NETWORK_STATUS_CONNECTED) {
                    // The title set here is set again by the updateData call below, from
                    // isConnected.
                    setWidgetTitle(DriverApplication.getWiFiManager().getCurrentSSID());
                } else {
                    setWidgetTitle(null);
                }
                // Runs for every Wi-Fi status, so the level and title are recomputed after each
                // change; statuses for other network types are ignored.
                updateData();
            }
        }
    };

    public AbstractWiFiWidget(String widgetId) {
        super(widgetId);
    }

    protected void updateData() {
        WiFiManager wifiManager = DriverApplication.getWiFiManager();
        // isConnected yields the SSID, or null, and null is treated as disconnected.
        String ssid = wifiManager.isConnected();
        if (ssid != null) {
            mSignalLevel = wifiManager.getSignalLevel(SIGNAL_LEVEL_SCALE);
        } else {
            mSignalLevel = 0;
        }
        // The title becomes null when disconnected.
        setWidgetTitle(ssid);
    }

    public int getSignalLevel() {
        return mSignalLevel;
    }

    @Override
    public void subscribeForUpdates() {
        // Refreshes once before registering, so the widget holds current values even if no
        // notification ever arrives.
        updateData();
        DriverApplication.getCommunicationManager().adviseForNotifications(networkCallback);
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getCommunicationManager().unadviseFromNotifications(networkCallback);
    }

}
