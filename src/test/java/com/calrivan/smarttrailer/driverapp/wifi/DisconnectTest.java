/*
 * Checks what the small Wi-Fi tile does once the app is connected through the list flow. Tapping
 * it must clear the VIN from the value store, unregister the app's network callback and empty the
 * stored credentials, all without a toast. When the phone then loses Wi-Fi, the status tile falls
 * back to "not connected". The request callback is captured before the tap so its removal can be
 * checked afterwards.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The small Wi-Fi tile clears the value store and gives back the network the app asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DisconnectTest {

    @Test
    public void smallWifiTileClearsTheValuesAndDropsTheNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = WifiHost.startAppAndLoseWifi(app);
        WifiHost.inRange(app, "Trailer-CTU");
        Activity list = WifiHost.openWifiStatus(main);
        assertTrue(CtuLink.await(() -> WifiHost.findText(list, "Trailer-CTU") != null));
        WifiHost.findText(list, "Trailer-CTU").performClick();
        Activity connect = WifiHost.openDetails(main);
        ((EditText) connect.findViewById(R.id.pwd_input_text)).setText("secret-key");
        connect.findViewById(R.id.connect_button).performClick();
        // Kept so the test can later show that this exact callback was unregistered.
        ConnectivityManager.NetworkCallback request = WifiHost.requestedNetwork(app);
        WifiHost.connectedTo(app, "Trailer-CTU");
        CtuLink.makeWifiAvailable(app);
        MainActivity home = WifiHost.assertBackHomeWith(main, "Trailer-CTU");

        Activity status = WifiHost.openWifiStatus(home);
        // The status page's first tile names the network the app joined.
        assertEquals("Trailer-CTU", AppStartTest.tiles(status).get(0));
        status.getWindow().getDecorView().findViewWithTag("wifi_status_small").performClick();
        // The tap's work is posted to the main looper, so it is run before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DriverApplication.getCommunicationManager().readSensorValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER));
        assertTrue(!shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().contains(request));
        assertTrue(app.getSharedPreferences(WiFiManager.CREDENTIALS_FILE, Context.MODE_PRIVATE).getAll().isEmpty());
        // The disconnect itself must not show any toast.
        assertNull(ShadowToast.getLatestToast());

        // The phone leaves the network it no longer holds.
        WifiHost.loseWifi(app);
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(status).get(0).equals(app.getString(R.string.ssid_not_connected))));
    }
}
