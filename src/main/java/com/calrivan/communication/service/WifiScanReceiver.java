/*
 * Passes every Wi-Fi scan broadcast to the shared WiFiManager's onReceivedWifis, unless
 * WiFiManager reports that it is stopped.
 */
package com.calrivan.communication.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!WiFiManager.isStopped())
                WiFiManager.getWiFiManager(context).onReceivedWifis(context, intent);
        }
    }
