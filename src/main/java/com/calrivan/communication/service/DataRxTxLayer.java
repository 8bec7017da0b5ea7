package com.calrivan.communication.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Class responsible for:
 * 1. Managing network for Wi-Fi and for the Mobile network.
 * 2. Starting to listen for incoming data when the connection established.
 * 3. Sending data to the socket.
 * 4. Callback for corresponding network changes.
 */
public class DataRxTxLayer implements INotificationHandler {
    private static final String TAG = "Cargo_DataRxTxLayer";
    /** Instance */
    private static DataRxTxLayer instance;
    /** Network manager */
    private NetworkMngr networkMngr;
    /** Events manager */
    private EventMngr eventMngr;

    /**
     * Gets instance for using throughout the application
     *
     * @return Data service instance
     */
    public static synchronized DataRxTxLayer getInstance() {
        if (instance == null) {
            instance = new DataRxTxLayer();
        }
        return instance;
    }

    private DataRxTxLayer() {
        //init event manager
        HandlerThread eventHandlerThread = new HandlerThread("Data service handler");
        eventHandlerThread.start();
        eventMngr  = new EventMngr(eventHandlerThread.getLooper(), this);
        //init the network manager
        networkMngr  = new NetworkMngr(this);
    }

    /**
     * Sends data to the Socket
     *
     * @param data The data to be send
     * @return Result
     */
    public boolean send(byte[] data) {
        return networkMngr.send(data);
    }

    /**
     * Start network management
     *
     * @param context App context
     */
    public void start(Context context) {
        networkMngr.start(context);
    }

    /**
     * Stop network management
     */
    public void stop() {
        Log.e(TAG, "DataRxTxLayer: Stop");
        // Pending status and packet messages are dropped before the manager is cleared. Later
        // notifications are then ignored because of the null check in notifyNetworkStatusChange.
        eventMngr.removeCallbacksAndMessages(null);
        eventMngr = null;
        // Clearing the singleton lets the next getInstance build a new layer with a new handler
        // thread. The old HandlerThread is not quit here.
        instance = null;
        networkMngr.stop();
    }

    /**
     * Gets mobile network object if available
     *
     * @return Mobile network object or null
     */
    public Network getMobileNetwork() {
        return networkMngr.getMobileDataNetwork();
    }

    /**
     * @see INotificationHandler#notifyNetworkStatusChange(int, int, int)
     */
    @Override
    public void notifyNetworkStatusChange(int networkType, int status, int delay) {
        // Calls that arrive after stop are dropped quietly.
        if (eventMngr == null) return;
        Message msg = Message.obtain();
        msg.arg1 = networkType;
        msg.arg2 = status;
        msg.what = EventMngr.NETWORK_STATUS_CHANGED;
        Log.e(TAG, "DataRxTxLAyer: Network state changed message with delay " + delay);
        // Delayed messages can pile up. DataTransmissionMngr removes them with removeMessages once
        // a connection succeeds.
        eventMngr.sendMessageDelayed(msg, delay);
    }

    @Override
    public boolean sendMessage(Message msg) {
        // Like notifyNetworkStatusChange, calls that arrive after stop are dropped.
        EventMngr mngr = eventMngr;
        if (mngr == null) return false;
        return mngr.sendMessage(msg);
    }

    @Override
    public void removeMessages(int what) {
        EventMngr mngr = eventMngr;
        if (mngr == null) return;
        mngr.removeMessages(what);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
    /**
     * Event manager for dealing with network especial events.
     */
    public static class EventMngr extends Handler {
        static final int NETWORK_STATUS_CHANGED = 0;
        static final int NEW_PACKET = 1;

        /**
         * A weak reference stops the handler's looper thread from keeping the layer alive.
         * Messages that arrive after the layer is collected are logged and dropped.
         */
        WeakReference<DataRxTxLayer> dataRxTxLayerWeakReference;

        EventMngr(Looper looper, DataRxTxLayer dataRxTxLayer) {
            super(looper);
            dataRxTxLayerWeakReference = new WeakReference<>(dataRxTxLayer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final DataRxTxLayer instance = dataRxTxLayerWeakReference.get();
            if (instance == null) {
                Log.e(TAG, "DataRxTx: instance is null");
                return;
            }
            switch (msg.what) {
                case NETWORK_STATUS_CHANGED:
                    //a lost Wi-Fi connection also sends an empty sensor list
                    if (msg.arg2 == Notification.NETWORK_STATUS_LOST_CONNECTION) {
                        if (msg.arg1 == ConnectivityManager.TYPE_WIFI) {
                            NotificationProxy.getNotificationproxy().onSensorList(new ArrayList<>());
                        }
                        // The extra argument is passed only for the lost-connection case. Other
                        // statuses use the two-argument overload.
                        NotificationProxy.getNotificationproxy().onNetworkStatusChanged(msg.arg1, msg.arg2, 1);
                    } else {
                        NotificationProxy.getNotificationproxy().onNetworkStatusChanged(msg.arg1, msg.arg2);
                    }
                    break;
                case NEW_PACKET:
                    NotificationProxy.getNotificationproxy().onNewPacket((byte[])msg.obj);
                    break;
            }
        }
    }
}
