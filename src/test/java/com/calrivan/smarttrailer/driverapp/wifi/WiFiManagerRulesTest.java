/*
 * Tests the WiFiManager rules that the Wi-Fi jobs rely on. Credentials are written straight into
 * the manager's preferences file, and then a new manager is obtained so that it reads them. The
 * expiry tests store credentials 23 and 25 hours old. Connection causes are read from getLastError
 * after connect calls and after synthetic network-state intents. Because WiFiManager is a shared
 * instance, fresh() stops the running one first.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.calrivan.communication.service.WiFiManager;
import com.calrivan.communication.service.WiFiManager.ConnectionError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The rules the Wi-Fi jobs rest on: stored credentials and their expiry, and the cause a failed connection reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WiFiManagerRulesTest {

    /**
     * One hour in milliseconds; the stored timestamps 23 and 25 hours old fall on either side of
     * the one-day limit.
     */
    private static final long HOUR = 3600 * 1000;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A callback that ignores the outcome, because every test reads the cause from getLastError
     * instead.
     */
    private final WiFiManager.ConnectionCallback ignore = new WiFiManager.ConnectionCallback() {
        @Override
        public void onConnectionSuccess() {
        }

        @Override
        public void onConnectionFailed() {
        }
    };

    @Test
    public void storedCredentialsJoinTheNetworkForADay() {
        store("Trailer-CTU", System.currentTimeMillis() - 23 * HOUR);
        WiFiManager wifi = fresh();
        assertTrue(wifi.isKnownSSID("Trailer-CTU"));
        assertFalse(wifi.isKnownSSID("Office"));
        // Credentials 23 hours old are still valid, so the new manager registers exactly one
        // network callback when it starts.
        assertEquals("joined at start", 1, shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());

        // Credentials 25 hours old are too old, so the manager drops them and the preferences file
        // is left empty.
        store("Trailer-CTU", System.currentTimeMillis() - 25 * HOUR);
        wifi = fresh();
        assertFalse(wifi.isConfigured());
        assertTrue(credentials().getAll().isEmpty());
        // The stopped manager let go of its Wi-Fi lock: only the new one holds one.
        assertEquals(1, shadowOf(app.getSystemService(WifiManager.class)).getActiveLockCount());
    }

    @Test
    public void failedConnectionsReportTheirCause() {
        WiFiManager wifi = fresh();
        wifi.connect(null, "secret-key", ignore);
        assertEquals(ConnectionError.SSID_NOT_SET, wifi.getLastError());
        // Wi-Fi is turned back on afterwards, so the state checks that follow are not reported as
        // WIFI_DISABLED.
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        wifi.connect("Office", "secret-key", ignore);
        assertEquals(ConnectionError.WIFI_DISABLED, wifi.getLastError());
        app.getSystemService(WifiManager.class).setWifiEnabled(true);

        // What the system reports while joining a network.
        networkState(wifi, NetworkInfo.DetailedState.AUTHENTICATING);
        // The cause depends on the state before the drop: a drop while authenticating is reported
        // as WRONG_CREDENTIALS.
        networkState(wifi, NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals(ConnectionError.WRONG_CREDENTIALS, wifi.getLastError());
        networkState(wifi, NetworkInfo.DetailedState.CONNECTED);
        // A drop after a full connection is reported as NOT_CTU.
        networkState(wifi, NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals(ConnectionError.NOT_CTU, wifi.getLastError());

        // The stored network: already on it; and an empty key drops its credentials.
        store("Trailer-CTU", System.currentTimeMillis());
        WifiHost.connectedTo(app, "Trailer-CTU");
        // A new manager is needed so that it picks up the credentials stored just now.
        wifi = fresh();
        wifi.connect("Trailer-CTU", "secret-key", ignore);
        assertEquals(ConnectionError.NETWORK_ALREADY_CONNECTED, wifi.getLastError());
        WifiHost.connectedTo(app, null);
        wifi.connect("Trailer-CTU", "", ignore);
        // An empty key fails as WRONG_CREDENTIALS and also clears the stored credentials, so
        // isConfigured turns false.
        assertEquals(ConnectionError.WRONG_CREDENTIALS, wifi.getLastError());
        assertFalse(wifi.isConfigured());
    }

    private WiFiManager fresh() {
        // Stops the running manager, if there is one, so that getWiFiManager builds a new one from
        // the current preferences.
        if (!WiFiManager.isStopped()) {
            WiFiManager.getWiFiManager(app).stop();
        }
        return WiFiManager.getWiFiManager(app);
    }

    private SharedPreferences credentials() {
        return app.getSharedPreferences(WiFiManager.CREDENTIALS_FILE, Context.MODE_PRIVATE);
    }

    private void store(String ssid, long savedAt) {
        // commit writes synchronously, so the values are on disk before fresh() builds the manager
        // that reads them.
        credentials().edit().putString(WiFiManager.SSID, ssid).putString(WiFiManager.KEY, "secret-key")
                .putInt(WiFiManager.ID, 7).putLong(WiFiManager.TIMESTAMP, savedAt).commit();
    }

    private void networkState(WiFiManager wifi, NetworkInfo.DetailedState state) {
        // Only the detailed state varies between calls; the coarse state stays CONNECTING and the
        // type is always Wi-Fi.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTING);
        // The intent goes straight to the receiver method, so each state is handled before the
        // next line runs.
        wifi.onReceivedWifis(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }
}
