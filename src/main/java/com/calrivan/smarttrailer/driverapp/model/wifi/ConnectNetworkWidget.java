/*
 * Drives a connection to one chosen Wi-Fi network and reports how it ends. The SSID is handed over
 * through the "ssid_pref" key in the "diver_app_prefs" shared preferences. When that key changes,
 * updateData stores the SSID, decides whether a password is needed, blanks the key and posts a
 * WidgetDataChangeEvent. connectToNetwork starts the attempt, and the result is posted as a
 * ConnectionCompleteEvent on the default EventBus, either by the network listener or by the
 * connect callback. Both listeners are active only between subscribeForUpdates and
 * unsubscribeFromUpdates.
 */
package com.calrivan.smarttrailer.driverapp.model.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.ConnectionCompleteEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectNetworkWidget extends Widget {

    private String mSSID;
    private boolean mPasswordRequired;

    private DefaultNotification networkCallback = new DefaultNotification() {
        @Override
        public void onNetworkStatusChanged(int aType, int aStatus) {
            if (aType == ConnectivityManager.TYPE_WIFI) {
                switch (aStatus) {
                    case Notification.NETWORK_STATUS_CONNECTED: {
                        // Any Wi-Fi connected status reports success, whether or not it came from
                        // this widget's own connectToNetwork call.
                        EventBus.getDefault().post(new ConnectionCompleteEvent(ConnectNetworkWidget.this, true));
                    }
                    break;
                    // Wi-Fi statuses other than these two post nothing.
                    case Notification.NETWORK_STATUS_UNABLE_TO_CONNECT: {
                        EventBus.getDefault().post(new ConnectionCompleteEvent(ConnectNetworkWidget.this, false));
                    }
                    break;
                }
            }
        }
    };

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a listener
     * created inline could be garbage collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsCallback =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if (key.equals("ssid_pref")) {
                        updateData(sharedPreferences);
                    }
                }
            };

    public ConnectNetworkWidget(String widgetId) {
        super(widgetId);
    }

    private void updateData(SharedPreferences prefs) {
        mSSID = prefs.getString("ssid_pref",
                DriverApplication.getContext().getString(R.string.unknown_value));
        // A password is asked for only when the WiFiManager does not already know this SSID.
        mPasswordRequired = !DriverApplication.getWiFiManager().isKnownSSID(mSSID);
        // Detached while the key is blanked, so that this write does not fire
        // onSharedPreferenceChanged and re-enter updateData.
        prefs.unregisterOnSharedPreferenceChangeListener(prefsCallback);
        SharedPreferences.Editor editor = prefs.edit();
        // Blanking the key lets the same SSID, written again later, still count as a change and
        // trigger another update.
        editor.putString("ssid_pref", "");
        editor.apply();
        prefs.registerOnSharedPreferenceChangeListener(prefsCallback);
        // Posted after the listener is back in place, so views reading the new SSID see a settled
        // state.
        EventBus.getDefault().post(new WidgetDataChangeEvent(this));
    }

    public boolean isPasswordRequired() {
        return mPasswordRequired;
    }

    public String getSSID() {
        return mSSID;
    }

    public void connectToNetwork(String aSSID, String aPassword) {
        DriverApplication.getWiFiManager().connect(aSSID, aPassword,
                new WiFiManager.ConnectionCallback() {
                    // Success is left to the NETWORK_STATUS_CONNECTED notification in networkCallback,
                    // which posts the completion event.
                    @Override
                    public void onConnectionSuccess() {

                    }

                    @Override
                    public void onConnectionFailed() {
                        // A failure reported by connect posts the same false
                        // ConnectionCompleteEvent as an UNABLE_TO_CONNECT status does.
                        EventBus.getDefault().post(new ConnectionCompleteEvent(ConnectNetworkWidget.this, false));
                    }
                });
    }

    @Override
    public void subscribeForUpdates() {
        DriverApplication.getCommunicationManager().adviseForNotifications(networkCallback);

        // The SSID hand-off works only while subscribed; writes to ssid_pref made before this call
        // are not picked up.
        DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(prefsCallback);
    }

    @Override
    public void unsubscribeFromUpdates() {
        DriverApplication.getCommunicationManager().unadviseFromNotifications(networkCallback);

        DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE)
                .unregisterOnSharedPreferenceChangeListener(prefsCallback);
    }

}
