/*
 * Tracks one Wi-Fi network and one cellular network through ConnectivityManager and opens the data
 * link over Wi-Fi. start registers listen callbacks for both. When a connected Wi-Fi network
 * appears and none is held, Wi-Fi is requested; its request callback stores the network and opens
 * streams through DataTransmissionMngr on a new thread. Once that link is up, mobile data is
 * requested if no mobile network is held. The notification handler is told when mobile data
 * connects, and when Wi-Fi is lost after the link was up. The mobileNetworkRequest object doubles
 * as the lock for mobile state, and send goes through the Wi-Fi transmission manager.
 */
package com.calrivan.communication.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.util.Log;

class NetworkMngr {

    private static final String TAG_N = "Cargo_Networks";

    /**
     * Goes up on each register or request and down on each successful unregister; it is used only
     * in log messages.
     */
    private int registeredNetworkCallbacks;
    private Context context;
    /**
     * Besides describing cellular internet, this final object is the monitor that guards
     * isMobileRequestCallbackRegistered and the mobile network updates.
     */
    private final NetworkRequest mobileNetworkRequest = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
    /**
     * No internet capability is required, so any Wi-Fi network matches. This object is also the
     * lock in requestWifiNetwork.
     */
    private NetworkRequest wifiNetworkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
    /**
     * start sets this to true, so the mobile listener will not request mobile data on its own
     * until mobileRequestCallback fires and clears the flag.
     */
    private boolean isMobileRequestCallbackRegistered = false;
    private ConnectivityManager connectivityManager;
    private INotificationHandler notificationHandler;
    /**
     * Both network fields are volatile because callback threads write them while the socket thread
     * and getMobileDataNetwork read them.
     */
    private volatile Network mobileDataNetwork;
    private volatile Network wifiNetwork;
    /**
     * Set only after the streams open successfully. It gates the lost-connection notice and is
     * cleared once that notice is sent, so one loss reports once.
     */
    private boolean ctuConnected = false;
    private DataTransmissionMngr wifiDataTransmissionManager;

    /**
     * context is null until start runs, so before then this leaves the manager null.
     */
    private void maybeInitConnectivityManager(){
        if (context != null && this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }
    
    /**
     * One-shot: wifiNetwork is set before initSockets because the socket thread reads it, and the
     * callback then unregisters itself, which also releases the Wi-Fi request.
     */
    private ConnectivityManager.NetworkCallback wifiRequestCallback = new ConnectivityManager.NetworkCallback() {
        public void onAvailable(Network network) {
            Log.d(TAG_N, "Wi-Fi network available: " + network.toString());
            wifiNetwork = network;
            initSockets();
            if (connectivityManager != null) {
                unregisterNetworkCallback(wifiRequestCallback);
            }
        }
    };

    private ConnectivityManager.NetworkCallback mobileRequestCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            synchronized (mobileNetworkRequest) {
                isMobileRequestCallbackRegistered = false;
                Log.d(TAG_N, "Mobile network available: " + network.toString());
                mobileDataNetwork = network;
                // A delay of 0 asks for the connected status to be reported right away.
                notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_MOBILE, Notification.NETWORK_STATUS_CONNECTED, 0);
            }
        }
    };

    /**
     * Listen callback that requests mobile data only when the network reports connected, no
     * request is pending and no mobile network is held yet.
     */
    private ConnectivityManager.NetworkCallback mobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
        public void onAvailable(Network network) {
            super.onAvailable(network);
            maybeInitConnectivityManager();
            if (connectivityManager == null) {
                return;
            }
            // getNetworkInfo can return null for a network that is already gone, and such a
            // network is ignored.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo == null) {
                return;
            }
            if (networkInfo.isConnected()) {
                synchronized (mobileNetworkRequest) {
                    if (isMobileRequestCallbackRegistered) {
                        return;
                    }
                    if (mobileDataNetwork == null) {
                        requestMobileNetwork();
                    }
                }
            }
        }

        public void onLost(Network network) {
            super.onLost(network);
            synchronized (mobileNetworkRequest) {
                // Only the held network is cleared; losing any other cellular network changes
                // nothing.
                if (network.equals(mobileDataNetwork)) {
                    Log.e(TAG_N, "Mobile network lost");
                    mobileDataNetwork = null;
                }
            }
        }
    };

    /**
     * The Wi-Fi counterpart of the mobile listener, but with no lock and no pending flag; it
     * requests only while wifiNetwork is null.
     */
    private ConnectivityManager.NetworkCallback wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
        public void onAvailable(Network network) {
            super.onAvailable(network);
            maybeInitConnectivityManager();

            if (connectivityManager == null) {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo == null) {
                return;
            }
            if (networkInfo.isConnected()) {
                if (wifiNetwork == null) {
                    requestWifiNetwork();
                }
            }
        }

        public void onLost(Network network) {
            super.onLost(network);
            if (network.equals(wifiNetwork)) {
                //Wi-Fi connection lost.
                Log.e(TAG_N, "WIFI network lost");
                wifiNetwork = null;
                // The loss is reported only if the link had been established, so a Wi-Fi drop
                // before the streams opened sends nothing.
                if (ctuConnected) {
                    notificationHandler.notifyNetworkStatusChange(
                            ConnectivityManager.TYPE_WIFI,
                            Notification.NETWORK_STATUS_LOST_CONNECTION,
                            0);
                    ctuConnected = false;
                }
            }
        }
    };

    /**
     * Only builds the transmission manager with the same handler; no network work happens until
     * start.
     */
    NetworkMngr(INotificationHandler notificationHandler) {
        this.notificationHandler = notificationHandler;
        wifiDataTransmissionManager = new DataTransmissionMngr(notificationHandler);
    }

    /**
     * context must be stored first because maybeInitConnectivityManager needs it.
     */
    public void start(Context context) {
        this.context = context;

        maybeInitConnectivityManager();

        Log.i(TAG_N, "Registering network callback");
        synchronized (mobileNetworkRequest) {
            // The flag is set and the listener registered while holding the lock, so a listener
            // onAvailable that fires at once blocks until the flag is in place.
            isMobileRequestCallbackRegistered = true;
            this.registerNetworkCallback(mobileNetworkRequest, mobileNetworkCallback);
        }
        this.registerNetworkCallback(wifiNetworkRequest, wifiNetworkCallback);
    }

    /**
     * After this the transmission manager is null, so send must be called only between
     * construction and stop.
     */
    void stop() {
        Log.e(TAG_N, "NetworkManager: Stop");
        Log.w(TAG_N, "Unregistering network callback");
        if (connectivityManager != null) {
            unregisterNetworkCallback(wifiNetworkCallback);
            unregisterNetworkCallback(mobileNetworkCallback);
        }
        connectivityManager = null;
        wifiNetworkCallback = null;
        mobileDataNetwork = null;
        wifiNetwork = null;
        wifiDataTransmissionManager.closeStreams();
        wifiDataTransmissionManager = null;
    }

    /**
     * Unregistering first keeps the same callback from being registered twice when start runs
     * again.
     */
    private void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback networkCallback) {
        unregisterNetworkCallback(networkCallback);
        connectivityManager.registerNetworkCallback(request, networkCallback);
        registeredNetworkCallbacks++;
        Log.d(TAG_N, "WIFI network callback registered. Registered callbacks: " + registeredNetworkCallbacks);
    }

    /**
     * ConnectivityManager throws IllegalArgumentException for a callback that is not registered;
     * that case is ignored and the count is left unchanged. connectivityManager must be non-null
     * here.
     */
    private void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            registeredNetworkCallbacks--;
        } catch (IllegalArgumentException e) {
            //callback not found
        }
    }

    /**
     * Drops any earlier request made with mobileRequestCallback before requesting again. The lock
     * is reentrant, so calling this from code that already holds it, as the listener and
     * initSockets do, does not block.
     */
    private void requestMobileNetwork() {
        synchronized (mobileNetworkRequest) {
            unregisterNetworkCallback(mobileRequestCallback);
            isMobileRequestCallbackRegistered = false;
            connectivityManager.requestNetwork(mobileNetworkRequest, mobileRequestCallback);
            isMobileRequestCallbackRegistered = true;
            registeredNetworkCallbacks++;
            Log.d(TAG_N, "Mobile network requested. Registered callbacks: " + registeredNetworkCallbacks);
        }
    }

    private void requestWifiNetwork() {
        synchronized (wifiNetworkRequest) {
            unregisterNetworkCallback(wifiRequestCallback);
            connectivityManager.requestNetwork(wifiNetworkRequest, wifiRequestCallback);
            registeredNetworkCallbacks++;
            Log.d(TAG_N, "WIFI network requested. Registered callbacks: " + registeredNetworkCallbacks);
        }
    }

    /**
     * Null until mobile data becomes available, and null again after it is lost or after stop.
     */
    public Network getMobileDataNetwork() {
        return this.mobileDataNetwork;
    }

    /**
     * Streams are opened off the callback thread. Only after the link succeeds is mobile data
     * requested, unless a mobile network is already available.
     */
    private void initSockets() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // stop may have cleared the manager before this thread runs.
                if (wifiDataTransmissionManager == null) {
                    return;
                }
                // If initStreams fails, nothing is reported here and mobile data is not requested.
                if (wifiDataTransmissionManager.initStreams(wifiNetwork.getSocketFactory())) {
                    ctuConnected = true;

                    synchronized (mobileNetworkRequest) {
                        // Mobile data already held means nothing more to request.
                        if (mobileDataNetwork != null) {
                            return;
                        }
                        isMobileRequestCallbackRegistered = true;
                        requestMobileNetwork();
                        Log.e(TAG_N, "Mobile network requested after successful CTU connection");
                    }

                }
            }
        }).start();
    }

    /**
     * Returns whatever DataTransmissionMngr.send reports for the request bytes.
     */
    boolean send(byte[] request) {
        return wifiDataTransmissionManager.send(request);
    }
}
