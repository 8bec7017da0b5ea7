/*
 * Connects to a named WPA2 Wi-Fi network by filing a ConnectivityManager network request with a
 * WifiNetworkSpecifier, rather than by configuring the network directly. connect runs the
 * inherited checks, then requestNetwork stores a new callback in a static field and submits the
 * request. The callback's onAvailable and onUnavailable report success or failure to the caller's
 * ConnectionCallback. disconnect unregisters that stored callback. While a request is pending,
 * tryingToSendNetworkRequest makes the next lost-connection event skip the base class handling.
 */
package com.calrivan.communication.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.Q)
class WiFiManagerApi29 extends WiFiManager {

    /**
     * Set when a request is filed and cleared by the callback on available, lost or unavailable,
     * by the exception path in connect, and after one lost-connection event.
     */
    private boolean tryingToSendNetworkRequest = false;
    private ConnectivityManager connectivityManager;

    /**
     * Static, so every instance shares the callback; it holds the last registered callback until
     * it has been unregistered.
     */
    private static ConnectivityManager.NetworkCallback wifiNetworkCallback;
    public WiFiManagerApi29(Context context) {
        super(context);
    }

    @Override
    protected void initNetworkManagers(Context context) {
        super.initNetworkManagers(context);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isKnownSSID(String ssid) {
        // Matches only the single stored_SSID, and is case-sensitive.
        return ssid.equals(stored_SSID);
    }

    @Override
    protected boolean disconnect(boolean dropCredentials, boolean stopKeepAlive) {
        if (dropCredentials) {
            dropCredentials();
        }

        // Returns true only if a registered callback was found and unregistered.
        return disconnect();
    }

    @Override
    protected boolean disconnect() {
        // The callback is static, so any instance unregisters whichever callback was registered
        // last.
        if (wifiNetworkCallback != null) {
            connectivityManager.unregisterNetworkCallback(wifiNetworkCallback);
            wifiNetworkCallback = null;
            return true;
        }
        return false;
    }

    @Override
    protected void onNetworkStatusLostConnection() {
        // A connectivity drop reported while the request is still pending is not passed to the
        // base class. The flag is then reset, so only one such event is skipped.
        if (!tryingToSendNetworkRequest) {
            super.onNetworkStatusLostConnection();
        }
        tryingToSendNetworkRequest = false;
    }

    @Override
    protected synchronized void connect(ConnectionCallback connectionCallback) {
        isConnecting = true;
        // Short-circuits, so the checks stop at the first one that fails.
        if (!checkSSIDAvailability() || !checkWiFiAvailability() || checkNetworkAlreadyConnected() || !checkWiFiCredentials()) {
            connectionCallback.onConnectionFailed();
            return;
        }

        try {
            requestNetwork(temp_ssid, temp_key, connectionCallback);

        } catch (IllegalArgumentException | SecurityException e) {
            // The request builders or requestNetwork rejected the request, so failure is reported
            // at once and the connecting state is reset.
            tryingToSendNetworkRequest = false;
            Log.d("WiFiManager","[WiFi-Test][API29] requestNetwork exception e = " + e.getMessage());
            isConnecting = false;
            connectionCallback.onConnectionFailed();
        }
    }

    private void requestNetwork(final String ssid, final String password, ConnectionCallback connectionCallback) {
        tryingToSendNetworkRequest = true;
        // Stored before the request is filed, so that disconnect can unregister it.
        wifiNetworkCallback = buildNetworkCallback(connectionCallback);
        connectivityManager.requestNetwork(buildNetworkRequest(ssid, password), wifiNetworkCallback);
    }

    private NetworkRequest buildNetworkRequest(String ssid, String passphrase) {
        // Asks for the network with exactly this SSID, secured with a WPA2 passphrase.
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(passphrase)
                .build();

        // Removing NET_CAPABILITY_INTERNET lets the request match a Wi-Fi network that has no
        // internet access.
        return new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();
    }

    private ConnectivityManager.NetworkCallback buildNetworkCallback(ConnectionCallback connectionCallback) {
        return new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);

                isConnecting = false;
                autoconnect = false;
                // Queues the timeout message on the timeout handler, due TIMEOUT ms after the
                // network becomes available.
                timeoutManager.sendEmptyMessageDelayed(TimeoutManager.MSG_TIMEOUT, TimeoutManager.TIMEOUT);

                connectionCallback.onConnectionSuccess();
                tryingToSendNetworkRequest = false;
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // Only clears the pending flag; no failure is reported to the caller here.
                tryingToSendNetworkRequest = false;
            }

            @Override
            public void onUnavailable() {
                // Called when the system cannot provide a matching network for the request.
                super.onUnavailable();

                // Error code UNKNOWN records that the requested network could not be provided.
                last_error = ConnectionError.UNKNOWN;
                isConnecting = false;
                connectionCallback.onConnectionFailed();
                tryingToSendNetworkRequest = false;
            }
        };
    }

    @Override
    public boolean disableWifi() {
        // Returns false without changing the radio state; enableWifi does the same.
        return false;
    }

    @Override
    public boolean enableWifi() {
        return false;
    }

}
