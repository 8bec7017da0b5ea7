package com.calrivan.communication.service;

import android.net.ConnectivityManager;
import android.os.Message;
import android.util.Log;

import com.calrivan.communication.utils.SharedExecutionService;
import com.calrivan.communication.service.DataRxTxLayer.EventMngr;
import com.calrivan.communication.utils.Task;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import javax.net.SocketFactory;

/**
 * Data transmission manager class.
 * Responsible for data stream manipulations
 */
class DataTransmissionMngr {
    /** CTU constants; the system properties ctu.host and ctu.port point runs and tests elsewhere */
    private final static int CTU_PORT = Integer.getInteger("ctu.port", 10000);
    private static final String CTU_ADDRESS = System.getProperty("ctu.host", "192.168.100.1");
    /** Tag */
    private final String TAG = getClass().getSimpleName();
    /** Notification handler */
    private INotificationHandler notificationHandler;
    /** Input stream */
    private BufferedInputStream iStream;
    /** Output stream */
    private BufferedOutputStream oStream;

    /**
     * Constructor: sets class properties
     *
     * @param notificationHandler Notification handler
     */
    DataTransmissionMngr(INotificationHandler notificationHandler) {
        this.notificationHandler = notificationHandler;
    }

    /**
     * Initialize input and output streams.
     * Method blocks the thread till connected or error throw.
     * In case of failure sends a delayed error notification to the notification handler.
     *
     * @param socketFactory Socket factory
     * @return True if streams have been initialized successfully
     */
    public boolean initStreams(SocketFactory socketFactory) {
        //create socket and connect
        try {
            Socket socket = socketFactory.createSocket();
            // The second argument is the connect timeout in milliseconds, so this reuses the port
            // number: a ten-second timeout.
            socket.connect(new InetSocketAddress(CTU_ADDRESS, CTU_PORT), CTU_PORT);
            iStream = new BufferedInputStream(socket.getInputStream());
            oStream = new BufferedOutputStream(socket.getOutputStream());
            //remove all stacked messages
            NotificationProxy.getNotificationproxy().onCleanUpBeforeNewConnection();
        } catch (IOException ex) {
            Log.w(TAG, "DataTransmissionMngr: unable to init streams for Wi-Fi network. Wrong Wi-Fi Network or Password");
            //Wi-Fi network, unable to connect status, one minute delay
            notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_UNABLE_TO_CONNECT, 60000);
            return false;
        }
        Log.i(TAG, "DataTransmissionMngr: streams have been initialized");
        //start to listen for incoming data!
        //it is non blocking method
        SharedExecutionService.execute(new Listener(iStream));
        //send notification to clear the stack and send connected broadcast
        //there can more then one stacked message so clear all
        notificationHandler.removeMessages(EventMngr.NETWORK_STATUS_CHANGED);
        //Wi-Fi network, connected status, no delay
        notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_CONNECTED, 0);
        return true;
    }

    /**
     * Sends data via output stream
     *
     * @param dataToSend Data to be send
     * @return true if data sent successfully
     */
    boolean send(final byte[] dataToSend) {
        Task task = new Task() {
            @Override
            public void exe() throws Exception {
                oStream.write(dataToSend);
                oStream.flush(); //force send
            }
        };
        // The task is built before the null check but is submitted only when the output stream
        // exists.
        if (oStream != null) {
            //submit the task to the threadPool
            SharedExecutionService.execute(task);
            //get result
            switch (task.getResult()) {
                case SharedExecutionService.ExecutionResult.SUCCESS: //completed
                    return true;
                case SharedExecutionService.ExecutionResult.REJECTED: //executor overloaded
                    Log.e(TAG, "DataTransmissionMngr: Executor overloaded", task.getException());
                    return false;
                case SharedExecutionService.ExecutionResult.EXECUTION_ERROR: //exception during execution
                    // Only an I/O cause, meaning a broken socket, triggers the delayed disconnect
                    // notice. Other failures are just logged.
                    if (task.getException().getCause() instanceof IOException) {
                        //Wi-Fi network, lost connection status, one minute delay
                        notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_LOST_CONNECTION, 60000);
                    }
                    Log.e(TAG, "DataTransmissionMngr: Exception during data send", task.getException());
                    return false;
                case SharedExecutionService.ExecutionResult.NOT_EXECUTED: //executor terminates
                    Log.e(TAG, "DataTransmissionMngr: Executor terminates", task.getException());
                    return false;
            }
        } else {
            Log.e(TAG, "DataTransmissionMngr: streams have not been initialized yet");
        }
        return false;
    }

    /**
     * Closes streams
     */
    void closeStreams() {
        try {
            // The shared executor is shut down before the streams close. This affects every task
            // submitted through it, not just this connection.
            SharedExecutionService.shutdown();
            if (iStream != null) {
                iStream.close();
            }
            if (oStream != null) {
                oStream.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Async listener class that listens for incoming data
     */
    private class Listener extends Task {
        //listener buffers
        BufferedInputStream inputStream;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        //the number of bytes available to read
        int available;

        Listener(BufferedInputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public void exe() throws Exception {
            Log.d(TAG, "DataTransmissionMngr: Listener has been started");
            while (true) {
                try {
                    Log.d(TAG, "DataTransmissionMngr: trying to read...");
                    // The blocking single-byte read waits for data. available() then collects
                    // whatever has already arrived in the same burst.
                    int firstByte = inputStream.read();
                    // At end of stream, read returns -1: the peer has closed the connection.
                    if (firstByte < 0) {
                        //Wi-Fi network, lost connection status, one minute delay
                        notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_LOST_CONNECTION, 60000);
                        return;
                    }
                    available = inputStream.available();
                    // A lone byte with nothing else available is delivered on its own.
                    byte[] rest = new byte[available];
                    Log.d(TAG, "DataTransmissionMngr: available bytes = " + (available + 1));
                    // Only the bytes actually read are kept.
                    int restRead = inputStream.read(rest, 0, rest.length);
                    // The first byte goes in before the rest, to keep the order in which the bytes
                    // arrived.
                    buffer.write(firstByte);
                    buffer.write(rest, 0, Math.max(restRead, 0));
                    Log.d(TAG, "DataTransmissionMngr: complete reading");
                } catch (IOException ex) {
                        Log.e(TAG, "DataTransmissionMngr: Exception during data read", ex);
                        //Wi-Fi network, lost connection status, one minute delay
                        notificationHandler.notifyNetworkStatusChange(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_LOST_CONNECTION, 60000);
                    return;
                }
                // Each burst is sent as one packet. Packet boundaries are left to ProtocolLayer,
                // which splits or rejects the bytes.
                byte[] data = buffer.toByteArray();
                Log.d(TAG, "DataTransmissionMngr: data received "+ Arrays.toString(data));
                //notify about the data
                Message msg = Message.obtain();
                msg.what = EventMngr.NEW_PACKET;
                msg.obj = data;
                notificationHandler.sendMessage(msg);
                //clear the stream
                buffer.reset();
            }
        }
    }
}
