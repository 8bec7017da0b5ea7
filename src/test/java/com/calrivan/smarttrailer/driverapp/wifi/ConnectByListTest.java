/*
 * Walks the pick-from-list connection flow. The app starts on "Depot-CTU" and loses it, two
 * networks are put in scan range, "Trailer-CTU" is tapped on the status page and the connect page
 * opens. Three attempts follow. An empty password is refused with a toast. A network request is
 * answered as unavailable. Finally a request succeeds: the link comes up and the app returns to
 * the main screen.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Connect to the trailer's Wi-Fi by picking it from the scanned networks and giving its password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ConnectByListTest {

    @Test
    public void connectsToAPickedNetworkAndReturnsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = WifiHost.startAppAndLoseWifi(app);
        // Two scan results, so the test must find the wanted network by its text rather than by
        // position.
        WifiHost.inRange(app, "Office", "Trailer-CTU");

        Activity status = WifiHost.openWifiStatus(main);
        assertTrue(CtuLink.await(() -> WifiHost.findText(status, "Trailer-CTU") != null));
        WifiHost.findText(status, "Trailer-CTU").performClick();
        Activity connect = WifiHost.openDetails(main);
        assertEquals("Trailer-CTU | Connect", String.join(" | ", AppStartTest.tiles(connect)));

        // An empty password is refused with its message.
        EditText password = connect.findViewById(R.id.pwd_input_text);
        // The keyboard's done action submits the still-empty password field, just as the connect
        // button would.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(app.getString(R.string.failed_to_connect_psk_not_set), ShadowToast.getTextOfLatestToast());

        // Android cannot provide the requested network.
        password.setText("wrong-key");
        connect.findViewById(R.id.connect_button).performClick();
        // requestedNetwork finds the callback the app registered, and onUnavailable plays Android
        // failing to provide that network.
        WifiHost.requestedNetwork(app).onUnavailable();
        // The failure toast may come after the callback returns, so the test waits for it.
        assertTrue(CtuLink.await(() -> app.getString(R.string.failed_to_connect).equals(ShadowToast.getTextOfLatestToast())));

        // Android provides it: the link to the CTU comes up and the app returns to the main screen.
        password.setText("secret-key");
        connect.findViewById(R.id.connect_button).performClick();
        // Here the call only asserts that a new request was registered; the network then comes up
        // through connectedTo and makeWifiAvailable.
        WifiHost.requestedNetwork(app);
        WifiHost.connectedTo(app, "Trailer-CTU");
        CtuLink.makeWifiAvailable(app);
        // Passes only if the app starts MainActivity with CLEAR_TOP and the rebuilt main screen
        // shows Trailer-CTU and the VIN.
        WifiHost.assertBackHomeWith(main, "Trailer-CTU");
    }
}
