/*
 * Checks the Wi-Fi status tile while the phone is on "Trailer-CTU". The tile must show the
 * network, the VIN and the plate the simulator holds, and a signal icon at level 4. The VIN is
 * also stored in the app's preferences. After the network is lost, the tile shows "not connected",
 * and the VIN and plate are both replaced by the unknown-value text.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Wi-Fi status tile shows the network, its signal, the trailer's VIN and plate, or "not connected". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class WiFiStatusTest {

    @Test
    public void statusTileShowsNetworkSignalVinAndPlate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The connection is set before the app starts, so the app finds the network at launch.
        WifiHost.connectedTo(app, "Trailer-CTU");
        MainActivity main = AppStartTest.startApp();
        // The expected values come from the simulator itself rather than fixed strings.
        String vin = CtuLink.simulator().getValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER).getStrVal();
        String plate = CtuLink.simulator().getValue(ApplicationLayer.Sensors.BasicData.LICENSE_PLATE).getStrVal();
        String expected = "Trailer-CTU | " + vin + " | " + plate;
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(main).get(0).equals(expected)));
        View tile = main.getWindow().getDecorView().findViewWithTag("wifi_status");
        // connectedTo sets an RSSI of -50, and the test expects icon level 4 for that signal.
        assertEquals(4, ((ImageView) tile.findViewById(R.id.widget_icon)).getDrawable().getLevel());
        // The VIN must also be written to the "diver_app_prefs" preferences.
        assertEquals(vin, app.getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE)
                .getString("vehicle_identification_number", null));

        WifiHost.loseWifi(app);
        String unknown = app.getString(R.string.unknown_value);
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(main).get(0).equals(
                app.getString(R.string.ssid_not_connected) + " | " + unknown + " | " + unknown)));
    }
}
