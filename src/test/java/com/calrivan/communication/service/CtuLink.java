package com.calrivan.communication.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calrivan.ctusim.CtuSimulator;

import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Test helper: one CTU simulator on a free loopback port for the whole test run (the app reads
 * ctu.host/ctu.port once), and the host's part of a Wi-Fi network coming up.
 */
public final class CtuLink {
    private static CtuSimulator simulator;

    private CtuLink() {
    }

    public static synchronized CtuSimulator simulator() throws Exception {
        if (simulator == null) {
            simulator = new CtuSimulator(0);
            simulator.start();
            System.setProperty("ctu.host", "127.0.0.1");
            System.setProperty("ctu.port", String.valueOf(simulator.getPort()));
        }
        return simulator;
    }

    /** What the phone's system does when the trailer's Wi-Fi comes up: every network callback hears of it. */
    public static Network makeWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(100);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(network, info);
        Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
        boolean more = true;
        while (more) {
            more = false;
            for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
                if (told.add(callback)) {
                    callback.onAvailable(network);
                    more = true;
                }
            }
        }
        return network;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
