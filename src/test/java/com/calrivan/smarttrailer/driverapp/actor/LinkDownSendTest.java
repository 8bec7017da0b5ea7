package com.calrivan.smarttrailer.driverapp.actor;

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
import android.net.NetworkRequest;
import android.os.Looper;
import android.view.View;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.net.SocketFactory;

/**
 * Job 6 from the app's start, with the link down: the trailer's Wi-Fi is lost, then a set point is
 * confirmed. The app shows the connectivity error and nothing reaches the trailer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LinkDownSendTest {

    private static final int SET_POINT_1 = 7;
    private static volatile boolean networkGone;

    @Test
    public void aSetWhileTheLinkIsDownShowsTheConnectivityError() throws Exception {
        CtuSimulator ctu = CtuLink.simulator();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system's part: sockets bound to the Wi-Fi network, given to it as it is announced.
        // The app's request for the network registers later and hears of it in a later round, so
        // the app opens its socket through this factory.
        Network[] wifi = new Network[1];
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                wifi[0] = network;
                shadowOf(network).setSocketFactory(new WifiSockets());
            }
        });
        FunctionDetailsActivity details = openDetails(AppStartTest.startApp(), "cooling_unit");
        assertTrue(CtuLink.await(() -> tile(details, "reefer_set_point_1") != null));
        View tile = tile(details, "reefer_set_point_1");
        assertTrue(text(tile, R.id.value_text), CtuLink.await(() -> text(tile, R.id.value_text).equals("4.0 °C")));

        // The trailer's Wi-Fi is lost: its sockets fail, the network goes and every callback hears of it.
        networkGone = true;
        shadowOf(cm).removeNetwork(wifi[0]);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onLost(wifi[0]);
        }
        // The app tells the driver (its status notice is delayed, so time passes).
        assertTrue(screenText(details), awaitWithTime(() -> screenText(details).contains("connection to the trailer lost")));

        tile.findViewById(R.id.button_increase).performClick();
        tile.findViewById(R.id.button_confirm).performClick();
        String error = details.getString(R.string.error_sensor_update, details.getString(R.string.connectivity_error));
        assertTrue(screenText(details), awaitWithTime(() -> screenText(details).contains(error)));
        assertEquals(40, ctu.getValue(SET_POINT_1).getS32Val());
    }

    /** Like CtuLink.await, but lets time pass on the main looper (delayed messages, a snackbar replacing another). */
    private static boolean awaitWithTime(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Plain sockets whose writes fail once the network is gone, as a socket bound to a lost network does. */
    private static final class WifiSockets extends SocketFactory {
        @Override
        public Socket createSocket() {
            return new Socket() {
                @Override
                public OutputStream getOutputStream() throws IOException {
                    return new FilterOutputStream(super.getOutputStream()) {
                        @Override
                        public void write(int b) throws IOException {
                            write(new byte[] {(byte) b}, 0, 1);
                        }

                        @Override
                        public void write(byte[] b, int off, int len) throws IOException {
                            if (networkGone) {
                                throw new IOException("Network is unreachable");
                            }
                            out.write(b, off, len);
                        }
                    };
                }
            };
        }

        @Override
        public Socket createSocket(String host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            throw new UnsupportedOperationException();
        }
    }
}
