/*
 * Shares one CTU simulator across every test in the process and plays the Android system's side of
 * networking under Robolectric. simulator() must run before the app reads ctu.host and ctu.port.
 * makeWifiAvailable registers a shadow Wi-Fi network and announces it to every callback, and
 * wifiSocketsWriteThrough lets a test route that network's socket writes through its own code.
 * await and awaitWithTime run the main looper while polling a condition, which is how tests wait
 * for work the app posts there.
 */
package com.calrivan.communication.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Looper;

import com.calrivan.ctusim.CtuSimulator;

import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.net.SocketFactory;

/**
 * Test helper: one CTU simulator on a free loopback port for the whole test run (the app reads
 * ctu.host/ctu.port once), and the host's part of a Wi-Fi network coming up.
 */
public final class CtuLink {
    /**
     * The field is static so every test class and every test reuses the same simulator and port.
     */
    private static CtuSimulator simulator;

    private CtuLink() {
    }

    /**
     * The method is synchronized so two callers cannot start two simulators; the first call fixes
     * the port for the rest of the run.
     */
    public static synchronized CtuSimulator simulator() throws Exception {
        if (simulator == null) {
            // Port 0 lets the system pick a free port, which getPort reads back.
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
        // The network has id 100; ApplicationLayerTest uses 200 for its mobile network.
        Network network = ShadowNetwork.newInstance(100);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(network, info);
        Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
        // The loop repeats until a round finds no new callback, because a callback may register
        // more callbacks when told and those must hear of the network too. For example, if a told
        // callback registers a second one, round two tells the second, and round three finds
        // nothing new and stops.
        boolean more = true;
        while (more) {
            more = false;
            // A copy is iterated so registrations made inside onAvailable do not disturb this
            // loop, and told makes sure each callback hears once.
            for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
                if (told.add(callback)) {
                    callback.onAvailable(network);
                    more = true;
                }
            }
        }
        return network;
    }

    /**
     * The system's part of a network's sockets: the Wi-Fi network that comes up next hands the app
     * sockets whose writes go through write. Call before the app starts: the app's request for the
     * network registers later and hears of it in a later round.
     */
    public static void wifiSocketsWriteThrough(Context context, WifiSockets.Write write) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The socket factory is set on the network itself, so sockets the app opens on
                // that network come from WifiSockets.
                shadowOf(network).setSocketFactory(new WifiSockets(write));
            }
        });
    }

    /** Plain sockets whose writes go through a given write, as a real network's fail or lag. */
    public static final class WifiSockets extends SocketFactory {
        /** Writes b[off, off + len) to out, or fails, or takes its time. */
        public interface Write {
            void write(OutputStream out, byte[] b, int off, int len) throws IOException;
        }

        private final Write write;

        WifiSockets(Write write) {
            this.write = write;
        }

        @Override
        public Socket createSocket() {
            // The socket is unconnected, and the caller connects it; only its output stream is
            // wrapped, while reads go straight to the socket.
            return new Socket() {
                @Override
                public OutputStream getOutputStream() throws IOException {
                    return new FilterOutputStream(super.getOutputStream()) {
                        @Override
                        public void write(int b) throws IOException {
                            // Single bytes go through the array form so every write reaches the
                            // given Write.
                            write(new byte[] {(byte) b}, 0, 1);
                        }

                        @Override
                        public void write(byte[] b, int off, int len) throws IOException {
                            // out is the socket's real stream, so the Write decides whether and
                            // when the bytes reach it.
                            write.write(out, b, off, len);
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

    /** Runs the main looper until the condition holds, for at most a minute (a busy machine is slow). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, Duration.ZERO);
    }

    /**
     * Like await, but the main looper's clock runs on by a tenth of a second a round (delayed
     * messages, a snackbar replacing another): for conditions that need the app's time to pass.
     */
    public static boolean awaitWithTime(BooleanSupplier condition) throws InterruptedException {
        return await(condition, Duration.ofMillis(100));
    }

    private static boolean await(BooleanSupplier condition, Duration step) throws InterruptedException {
        // The one-minute limit is measured in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            if (step.isZero()) {
                // idle runs only the messages already due, while idleFor also moves the looper
                // clock on so delayed messages come due.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            // The short sleep gives other threads, such as the simulator's, time to act between
            // rounds.
            Thread.sleep(20);
        }
        // One last check runs after time is up, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }
}
