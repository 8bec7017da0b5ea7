package com.calrivan.communication.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.util.Pair;

import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for notify clients about events received from the hardware.
 * Notification class is implement by several client classes.
 * Client classes have to be advised to the proxy and should be unadvised when they are destroyed.
 */

public class NotificationProxy extends Handler {
    /**
     * Log TAG for this class.
     */
    private static final String TAG = "Cargo_NotificationProxy";

    private static NotificationProxy instance;

    private Collection<Notification> clients = new ArrayList<>();
    private Collection<InternalNotification> internal_clients = new ArrayList<>();

    // Messages
    private static final int MSG_ADVISE = 1;
    private static final int MSG_UNADVISE = 2;
    /**
     * The what codes must be unique; handleMessage dispatches on them. 15 and 8 are
     * package-visible, so other classes in this package can refer to them, for example with
     * removeMessages.
     */
    private static final int MSG_ON_SENSOR_UPDATE = 0;
    private static final int MSG_ON_OBSERVE_REGISTER_RESULT = 3;
    private static final int MSG_ON_OBSERVE_DEREGISTER_RESULT = 4;
    private static final int MSG_ON_SET_SENSORS_RESULT = 5;
    private static final int MSG_ON_SIMULATION_ENABLED = 6;
    private static final int MSG_ON_NEW_PACKET = 7;
    static final int MSG_ON_NETWORK_STATUS_CHANGED = 8;

    private static final int MSG_ON_TRANSPORT_RESPONSE = 9;
    private static final int MSG_ON_TRANSPORT_FAILURE = 10;
    private static final int MSG_ON_PROTOCOL_RESPONSE = 11;
    private static final int MSG_ON_PROTOCOL_FAILURE = 12;
    private static final int MSG_ON_SCAN_RESULT = 13;
    private static final int MSG_ON_RSSI_CHANGED = 14;

    static final int MSG_ON_SENSOR_LIST = 15;
    private static final int MSG_ON_COMPONENTS_DATA_LOADED = 17;
    /**
     * 16 and 17 are declared out of numeric order. Only uniqueness matters.
     */
    private static final int MSG_ON_CLEANUP_BEFORE_NEW_CONNECTION = 16;

    private NotificationProxy(Looper looper) {
        super(looper);
    }

    /**
     * @return the only object of the proxy
     */
    synchronized public static NotificationProxy getNotificationproxy() {
        // The first call starts the dedicated handler thread, and every later call reuses it.
        // Synchronizing keeps two callers from each creating a thread.
        if (instance == null) {
            HandlerThread handlerThread = new HandlerThread("Notifications handler");
            handlerThread.start();
            instance = new NotificationProxy(handlerThread.getLooper());
        }

        return instance;
    }

    public void stop() {
        // Pending notifications are removed before the looper quits, so no queued event reaches
        // clients after stop().
        removeCallbacksAndMessages(null);
        // quitSafely lets the message currently being handled finish. Once the looper has quit,
        // further sendMessage calls on this handler are not delivered.
        getLooper().quitSafely();
        // The next getNotificationproxy() call builds a new proxy on a new thread. Clients advised
        // to the old proxy are not carried over.
        instance = null;
    }

    /**
     * Add a new client to the proxy.
     * Not done immediately! The proxy posts a message to its own handler thread
     * and attaches the client when that message is handled.
     *
     * @param target - client object that should implement the Notification or InternalNotification methods
     */
    public void advise(Object target) {
        // Every public entry point only queues a message. Callers on any thread return at once,
        // and clients receive callbacks on the proxy thread, never on the caller's thread.
        Message msg = Message.obtain();
        msg.what = MSG_ADVISE;
        msg.obj = new Object[]{target};

        sendMessage(msg);
    }

    /**
     * Remove a client from the proxy.
     * Not done immediately! The proxy posts a message to its own handler thread
     * and detaches the client when that message is handled.
     *
     * @param target - client object that should be detached
     */
    public void unadvise(Object target) {
        Message msg = Message.obtain();
        msg.what = MSG_UNADVISE;
        msg.obj = new Object[]{target};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> data, boolean isUpdate,
                         long timestamp) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_SENSOR_UPDATE;
        // The boolean and long are boxed here and unboxed by the casts in handleMessage, so the
        // order of elements in the array must match the order the handler reads them.
        msg.obj = new Object[]{data, isUpdate, timestamp};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onObserveRegisterResult(boolean result) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_OBSERVE_REGISTER_RESULT;
        msg.obj = new Object[]{result};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onObserveDeregisterResult(boolean result) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_OBSERVE_DEREGISTER_RESULT;
        msg.obj = new Object[]{result};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onSetSensorsResult(List<Pair<Integer, Integer>> resultList, boolean success) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_SET_SENSORS_RESULT;
        msg.obj = new Object[]{resultList, success};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onSimulationEnabled(boolean status) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_SIMULATION_ENABLED;
        msg.obj = new Object[]{status};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onSensorList(List<Integer> sensors) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_SENSOR_LIST;
        msg.obj = new Object[]{sensors};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link InternalNotification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onNewPacket(byte[] packet) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_NEW_PACKET;
        msg.obj = new Object[]{packet};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link Notification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    void onNetworkStatusChanged(int component, int netStatus) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_NETWORK_STATUS_CHANGED;
        msg.obj = new Object[]{component, netStatus};
        sendMessage(msg);
    }

    // Same as above, but delivered after the given delay in milliseconds.
    void onNetworkStatusChanged(int component, int netStatus, int delay) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_NETWORK_STATUS_CHANGED;
        msg.obj = new Object[]{component, netStatus};
        // Delayed status messages share the same what code, so they queue alongside immediate ones
        // and are delivered in time order. A later immediate change can therefore be overtaken by
        // an earlier delayed one.
        sendMessageDelayed(msg, delay);
    }

    /**
     * Interface method of {@link InternalNotification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    public void onTransportResponse(byte[] response) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_TRANSPORT_RESPONSE;
        msg.obj = new Object[]{response};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link InternalNotification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    public void onTransportFailure(byte[] response) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_TRANSPORT_FAILURE;
        msg.obj = new Object[]{response};

        sendMessage(msg);
    }

    /**
     * Interface method of {@link InternalNotification}.
     * It sends message to the proxy to notify all the attached clients.
     */
    public void onProtocolResponse(byte[] response, int requestPkgID) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_PROTOCOL_RESPONSE;
        // requestPkgID travels boxed as an Integer in the second slot, and handleMessage unboxes
        // it from there.
        msg.obj = new Object[]{response, requestPkgID};

        sendMessage(msg);
    }

    public void onProtocolFailure(int msgType) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_PROTOCOL_FAILURE;
        msg.obj = new Object[]{msgType};

        sendMessage(msg);
    }

    void onScanResult(List<String> accessPointsList) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_SCAN_RESULT;
        msg.obj = new Object[]{accessPointsList};

        sendMessage(msg);
    }

    void onRSSIChanged(int rssi) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_RSSI_CHANGED;
        msg.obj = new Object[]{rssi};
        sendMessage(msg);
    }

    void onCleanUpBeforeNewConnection() {
        // No payload is needed for this event.
        sendEmptyMessage(MSG_ON_CLEANUP_BEFORE_NEW_CONNECTION);
    }

    void onComponentsDataLoaded() {
        sendEmptyMessage(MSG_ON_COMPONENTS_DATA_LOADED);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Every sender, including advise and unadvise, wraps its arguments in an Object[], so this
        // cast holds; the two empty messages leave obj null, and their cases never read args.
        Object[] args = (Object[]) msg.obj;
        // After stop() clears instance, messages that were already being handled are dropped
        // instead of reaching clients.
        if (clients == null || internal_clients == null || instance == null)
            return;

        switch (msg.what) {
            // Sensor updates pass the same map instance to every client, so a client that changes
            // it affects the clients after it.
            case MSG_ON_SENSOR_UPDATE:
                // A client that calls advise or unadvise from inside a callback only queues a
                // message, so the list is not changed while this loop iterates over it.
                for (Notification notifier : clients) {
                    notifier.onSensorsUpdate((Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>>) args[0],
                            (Boolean) args[1], (Long) args[2]);
                }
                break;

            // Advise runs on the handler thread like every notification, so the client lists are
            // only ever touched from that one thread and need no locking.
            case MSG_ADVISE:
                // Checking for duplication
                if (clients.contains(args[0]) || internal_clients.contains(args[0])) {
                    Log.d(TAG, "Proxy: " + args[0] + " has been already advised");
                    break;
                }

                // A target that implements both interfaces goes only into clients and never
                // receives the internal packet, transport or protocol events. A target that
                // implements neither is silently dropped.
                if (args[0] instanceof Notification) {
                    clients.add((Notification) args[0]);

                } else if (args[0] instanceof InternalNotification) {
                    internal_clients.add((InternalNotification) args[0]);
                }

                break;

            case MSG_UNADVISE:
                // Unadvising an object that was never advised, or was already removed, only logs
                // an error.
                if (!clients.contains(args[0]) && !internal_clients.contains(args[0])) {
                    Log.e(TAG, "Proxy: " + args[0] + " does not subscribed");
                    break;
                }

                if (args[0] instanceof Notification) {
                    clients.remove(args[0]);
                    Log.d(TAG, "Proxy: " + args[0] + " unsubscribed");

                } else if (args[0] instanceof InternalNotification) {
                    internal_clients.remove(args[0]);
                    Log.d(TAG, "Proxy: " + args[0] + " unsubscribed");
                }

                break;

            case MSG_ON_OBSERVE_REGISTER_RESULT:
                for (Notification notifier : clients) {
                    notifier.onObserveRegisterResult((Boolean) args[0]);
                }
                break;

            case MSG_ON_OBSERVE_DEREGISTER_RESULT:
                for (Notification notifier : clients) {
                    notifier.onObserveDeregisterResult((Boolean) args[0]);
                }
                break;

            case MSG_ON_SET_SENSORS_RESULT:
                for (Notification notifier : clients) {
                    notifier.onSetSensorsResult((List<Pair<Integer, Integer>>) args[0], (Boolean) args[1]);
                }
                break;

            case MSG_ON_SIMULATION_ENABLED:
                for (Notification notifier : clients) {
                    notifier.onSimulationEnabled((Boolean) args[0]);
                }
                break;

            case MSG_ON_NEW_PACKET:
                // Packet, transport and protocol events go only to InternalNotification clients.
                // All other events go only to Notification clients.
                for (InternalNotification notifier : internal_clients) {
                    notifier.onNewPacket((byte[]) args[0]);
                }
                break;

            case MSG_ON_NETWORK_STATUS_CHANGED:
                for (Notification notifier : clients) {
                    // The double cast unboxes the Integer that was autoboxed when the message was
                    // built.
                    notifier.onNetworkStatusChanged((int) (Integer) args[0], (int) (Integer) args[1]);
                }
                break;

            case MSG_ON_TRANSPORT_RESPONSE:
                for (InternalNotification notifier : internal_clients) {
                    notifier.onTransportResponse((byte[]) args[0]);
                }
                break;

            case MSG_ON_TRANSPORT_FAILURE:
                for (InternalNotification notifier : internal_clients) {
                    notifier.onTransportFailure((byte[]) args[0]);
                }
                break;

            case MSG_ON_PROTOCOL_RESPONSE:
                for (InternalNotification notifier : internal_clients) {
                    notifier.onProtocolResponse((byte[]) args[0], (int) (Integer) args[1]);
                }
                break;

            case MSG_ON_PROTOCOL_FAILURE:
                for (InternalNotification notifier : internal_clients) {
                    notifier.onProtocolFailure((int) (Integer) args[0]);
                }
                break;

            case MSG_ON_SCAN_RESULT:
                for (Notification notifier : clients) {
                    notifier.onScanResult((List<String>) args[0]);
                }
                break;

            case MSG_ON_RSSI_CHANGED:
                for (Notification notifier : clients) {
                    notifier.onRSSIChanged((Integer) args[0]);
                }
                break;

            case MSG_ON_SENSOR_LIST:
                for (Notification notifier : clients) {
                    notifier.onSensorList((List<Integer>) args[0]);
                }
                break;

            case MSG_ON_COMPONENTS_DATA_LOADED:
                for (Notification notifier : clients) {
                    notifier.onComponentsDataLoaded();
                }
                break;

            case MSG_ON_CLEANUP_BEFORE_NEW_CONNECTION:
                for (Notification notifier : clients) {
                    notifier.onCleanUpBeforeNewConnection();
                }
                break;

            // Unknown what codes are ignored.
            default:
                break;

        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
