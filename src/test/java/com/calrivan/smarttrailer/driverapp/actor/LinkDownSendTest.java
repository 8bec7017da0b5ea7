/*
 * Runs the app against the CtuSimulator with a hook on the Wi-Fi sockets' writes, then drops the
 * trailer's network. The static flag makes every write throw, the shadow ConnectivityManager
 * removes the network, and each registered callback gets onLost. The test then waits for the app's
 * notice, makes a set, and checks that the connectivity error is shown while the CTU keeps its old
 * value.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_SET_POINT_1;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.openDetails;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.screenText;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.text;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.util.ArrayList;

/**
 * From the app's start, with the link down: the trailer's Wi-Fi is lost, then a set point is
 * confirmed. The app shows the connectivity error and nothing reaches the trailer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LinkDownSendTest {

    /**
     * Read inside the socket write hook, which may run on another thread than the test, hence
     * volatile.
     */
    private static volatile boolean networkGone;

    @Test
    public void aSetWhileTheLinkIsDownShowsTheConnectivityError() throws Exception {
        CtuSimulator ctu = CtuLink.simulator();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system's part: the Wi-Fi network's sockets fail to write once the network is gone,
        // as a socket bound to a lost network does.
        CtuLink.wifiSocketsWriteThrough(RuntimeEnvironment.getApplication(), (out, b, off, len) -> {
            // Checked before writing, so no byte leaves once the flag is set.
            if (networkGone) {
                throw new IOException("Network is unreachable");
            }
            out.write(b, off, len);
        });
        FunctionDetailsActivity details = openDetails(AppStartTest.startApp(), "cooling_unit");
        assertTrue(CtuLink.await(() -> tile(details, "reefer_set_point_1") != null));
        View tile = tile(details, "reefer_set_point_1");
        // "4.0 °C" uses the default locale's decimal point; on the CTU this is 40 at a scaling of
        // 0.1.
        assertTrue(text(tile, R.id.value_text), CtuLink.await(() -> text(tile, R.id.value_text).equals("4.0 °C")));

        // The trailer's Wi-Fi is lost: its sockets fail, the network goes and every callback hears of it.
        Messages.record();
        // Set before the callbacks run, so any write that onLost triggers already fails.
        networkGone = true;
        Network wifi = ShadowNetwork.newInstance(100);
        shadowOf(cm).removeNetwork(wifi);
        // Iterates over a copy because a callback may unregister itself while it is told of the
        // loss.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onLost(wifi);
        }
        // The app tells the driver (its status notice is delayed, so time passes).
        assertTrue(screenText(details), Messages.await("connection to the trailer lost"));

        // Recording starts anew right before the set, so the awaited error belongs to this action.
        Messages.record();
        // One step up, then confirm: the set goes through the failing socket.
        tile.findViewById(R.id.button_increase).performClick();
        tile.findViewById(R.id.button_confirm).performClick();
        // The expected text is the sensor-update error filled with the connectivity error string.
        String error = details.getString(R.string.error_sensor_update, details.getString(R.string.connectivity_error));
        assertTrue(screenText(details), Messages.await(error));
        // 40 is still 4.0 °C, so the set never reached the trailer.
        assertEquals(40, ctu.getValue(REEFER_SET_POINT_1).getS32Val());
    }
}
