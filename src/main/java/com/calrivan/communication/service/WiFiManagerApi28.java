/*
 * Supplies the pre-Q behaviour of the Wi-Fi manager through the platform's network-configuration
 * API. connect runs the base guards, removes the current network, then either enables a saved
 * configuration whose quoted SSID matches temp_ssid or adds a new pre-shared-key configuration
 * from temp_ssid and temp_key. Either success path clears autoconnect and arms the 30-second
 * timeout that the base class resolves, while failures set last_error and remove the
 * configuration. Reading configured networks requires location permission, and connect fails
 * without it.
 */
package com.calrivan.communication.service;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class WiFiManagerApi28 extends WiFiManager {

    /**
     * True when the last attempt enabled an already saved configuration; a lost connection then
     * skips the base scan restart once.
     */
    private boolean connectionFromConfiguredNetworksEstablished = false;

    public WiFiManagerApi28(Context context) {
        super(context);
    }

    @Override
    public boolean isKnownSSID(String SSID) {
        // The stored SSID counts as known without any permission check.
        if (SSID.equals(stored_SSID))
            return true;

        if (!isLocationPermissionGranted()) {
            return false;
        }
        // Saved configurations carry the SSID in quotes, so the name is wrapped before comparing.
        ArrayList<WifiConfiguration> config = (ArrayList<WifiConfiguration>) wifiManager.getConfiguredNetworks();
        if (config != null) {
            for (int i = 0; i < config.size(); i++) {
                WifiConfiguration cur = config.get(i);
                if (('\"' + SSID + '\"').equals(cur.SSID)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean disableWifi() {return wifiManager.setWifiEnabled(false);}

    @Override
    public boolean enableWifi() {return wifiManager.setWifiEnabled(true);}

    @Override
    protected boolean disconnect(boolean clear, boolean disable) {
        if(clear) dropCredentials();
        WifiInfo info = wifiManager.getConnectionInfo();
        if(info == null) return true;
        return forgetNetwork(info.getNetworkId()) && (!disable || wifiManager.reconnect());
    }

    @Override
    protected boolean disconnect() {
        return wifiManager.disconnect();
    }

    @Override
    protected synchronized void connect(ConnectionCallback callback) {
        isConnecting = true;
        // Reset so that onNetworkStatusLostConnection reflects only this attempt.
        connectionFromConfiguredNetworksEstablished = false;

        if (!checkSSIDAvailability() || !checkWiFiAvailability() || checkNetworkAlreadyConnected()) {
            callback.onConnectionFailed();
            return;
        }

        Log.e(TAG, "WiFiManager: disconnecting from current network...");
        // Removes the configuration of whatever network is current before joining the target.
        disconnect(false, false);

        if(isLocationPermissionGranted()) {
            ArrayList<WifiConfiguration> config = (ArrayList<WifiConfiguration>) wifiManager.getConfiguredNetworks();
            if (config != null) {
                temp_id = searchNetworkIdInConfiguredNetworks(config);
                if (temp_id != -1) {
                    if (tryEstablishConnectionForFoundConfiguredNetwork(temp_id, temp_ssid)) {
                        connectionFromConfiguredNetworksEstablished = true;
                        callback.onConnectionSuccess();
                    } else {
                        callback.onConnectionFailed();
                    }
                    return;
                }
            }
        }else {
            // Configured networks cannot be read without location permission, so the attempt fails
            // with last_error left unchanged.
            isConnecting = false;
            callback.onConnectionFailed();
            return;
        }

        // Reached when no saved configuration matches or the list is unavailable; only then is a
        // key required.
        if (!checkWiFiCredentials()) {callback.onConnectionFailed(); return;}
        newNetworkConnection(temp_ssid,temp_key, callback);
    }

    @Override
    protected void onNetworkStatusLostConnection() {
        if (!connectionFromConfiguredNetworksEstablished) {
            super.onNetworkStatusLostConnection();
        }
        connectionFromConfiguredNetworksEstablished = false;
    }

    /**
     * When several configurations share the SSID the last match wins, and it is also stored in
     * temp_id.
     */
    private int searchNetworkIdInConfiguredNetworks(ArrayList<WifiConfiguration> config) {
        temp_id = -1;
        for( int i = 0; i < config.size(); i++ ){
            WifiConfiguration cur = config.get(i);
            if (('\"' + temp_ssid + '\"').equals(cur.SSID)) {
                temp_id = cur.networkId;
            }
        }
        return temp_id;
    }

    private boolean tryEstablishConnectionForFoundConfiguredNetwork(int netId, String SSID) {
        boolean res = true;
        // A failed enable removes the configuration, and the latest scan decides the reason: SSID
        // present means wrong credentials, absent means out of range.
        if (!wifiManager.enableNetwork(netId, true)) {
            Log.e(TAG, "Unable to connect " + SSID);
            forgetNetwork(netId);
            res = false;
            if(wifis.contains(SSID)) {
                last_error = ConnectionError.WRONG_CREDENTIALS;
                if (SSID.equals(stored_SSID)) {
                    dropCredentials();
                }
            }else{
                last_error = ConnectionError.NOT_IN_RANGE;
            }
        } else {
            autoconnect = false;
            timeoutManager.sendEmptyMessageDelayed(TimeoutManager.MSG_TIMEOUT, TimeoutManager.TIMEOUT);
            Log.e(TAG, "WiFiManager: connecting to " + SSID);
        }
        isConnecting = false;
        return res;
    }

    private void newNetworkConnection(String SSID, String key, ConnectionCallback callback) {
        WifiConfiguration config = newWifiConfig(SSID, key);
        // addNetwork returns -1 on failure, so enableNetwork then fails and forgetNetwork treats
        // the id as nothing to remove.
        temp_id = wifiManager.addNetwork(config);
        wifiManager.saveConfiguration();

        if (!wifiManager.enableNetwork(temp_id, true)) {
            Log.e(TAG, "Unable to connect " + SSID);
            forgetNetwork(temp_id);
            last_error = ConnectionError.UNKNOWN;
            isConnecting = false;
            callback.onConnectionFailed();
        } else {
            autoconnect = false;
            wifiManager.reconnect();
            Log.e(TAG, "WiFiManager: connecting to " + SSID);
            timeoutManager.sendEmptyMessageDelayed(TimeoutManager.MSG_TIMEOUT, TimeoutManager.TIMEOUT);
            isConnecting = false;
            // Success here means only that the request was issued; the outcome arrives later
            // through the proxy or the timeout.
            callback.onConnectionSuccess();
        }
    }

    private WifiConfiguration newWifiConfig(String SSID, String key) {
        WifiConfiguration newConfig = new WifiConfiguration();
        newConfig.SSID = "\"" + SSID + "\"";
        newConfig.preSharedKey = "\"" + key + "\"";
        // Priority is set 5000 above the highest saved one and capped at 99999; e.g. a highest of
        // 2000 gives 7000.
        newConfig.priority = Math.min(getHighestPriority() + 5000, 99999);
        return newConfig;
    }

    private int getHighestPriority() {
        int res = Integer.MIN_VALUE;
        if(!isLocationPermissionGranted()) return res;

        List<WifiConfiguration> config = wifiManager.getConfiguredNetworks();
        if (config == null) return res;

        for(WifiConfiguration conf : config)
            if (conf.priority > res) res = conf.priority;
        return res;
    }

    @Override
    protected boolean forgetNetwork(int id) {
        // -1 marks no network, which counts as success without touching Wi-Fi.
        if (id == -1){ return true;}
        wifiManager.disconnect();
        wifiManager.disableNetwork(id);
        boolean res = wifiManager.removeNetwork(id);
        // Persists the removal in the platform's saved configuration list.
        wifiManager.saveConfiguration();
        return res;
    }
}
