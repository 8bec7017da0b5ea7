/*
 * Tracks each request packet sent through DataRxTxLayer until a response with the same command
 * byte arrives, and retransmits it on timeout. send records the packet in inProcess, keyed by
 * command, and posts a delayed message on EventMngr. An incoming packet from NotificationProxy
 * cancels that message, clears the entry and forwards the response. When the message fires,
 * EventMngr resends and re-arms the timer while the count carried in the message is above zero;
 * otherwise it reports onTransportFailure. Only one request per command can be outstanding at a
 * time.
 */
package com.calrivan.communication.transport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import com.calrivan.communication.service.DataRxTxLayer;
import com.calrivan.communication.service.DefaultInternalNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.communication.service.NotificationProxy;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TransportLayer {
    private static final String TAG = "Cargo_TransportLayer";
    // index of the command byte within a packet
    private static final int CMD_POS = 2;
    private static TransportLayer instance = null;
    /**
     * Timeouts are in milliseconds. get returns 0 for a command with no entry, and send then sends
     * it untracked.
     */
    private static final SparseIntArray timeouts;

    // response timeout per command; commands without an entry are not tracked
    static {
        SparseIntArray timeouts_buffer = new SparseIntArray();
        timeouts_buffer.put(0x00, 2000);
        timeouts_buffer.put(0x01, 30000);
        timeouts_buffer.put(0x02, 2000);
        timeouts_buffer.put(0x03, 2000);
        timeouts_buffer.put(0x04, 30000);
        timeouts = timeouts_buffer.clone();
    }

    private EventMngr eventMngr;
    private DataRxTxLayer dataRxTxLayer;
    private NotificationProxy notificationProxy;
    /**
     * Maps a command to its packet while a response is awaited, and keeps the packet for
     * retransmission.
     */
    private Map<Integer, byte[]> inProcess;
    /**
     * Resends allowed per request, copied into each timeout message's arg1. The default of 0 means
     * the first timeout fails the request.
     */
    private int retransmissionCount = 0;

    private DefaultInternalNotification incommingDataCallback = new DefaultInternalNotification() {
        @Override
        public void onNewPacket(byte[] packet) {
            // A packet of two bytes or fewer has no command byte, so it is only logged.
            if (packet.length > CMD_POS)
            {
                if (eventMngr != null) {
                    // Timeout messages use the command as what, so this cancels that command's
                    // pending timer.
                    eventMngr.removeMessages((int) packet[CMD_POS]);
                }
                // Responses are matched to requests only by command byte.
                inProcess.remove((int) packet[CMD_POS]);
                Log.d(TAG, "TransportLayer: new packet " + Arrays.toString(packet));
                Log.d(TAG, "TransportLayer: removing from queue command " + packet[CMD_POS]);
                notificationProxy.onTransportResponse(packet);
            } else {
                Log.d(TAG, "TransportLayer: broken packet received");
            }
        }
    };

    private TransportLayer() {
        inProcess = new HashMap<>();
        notificationProxy = NotificationProxy.getNotificationproxy();
        notificationProxy.advise(incommingDataCallback);
        this.dataRxTxLayer = DataRxTxLayer.getInstance();
        Log.d(TAG, "TransportLayer: advised to incoming packets");
        eventMngr = new EventMngr(this);
    }

    public void stop(){
        Log.e(TAG, "TransportLayer: Stop");
        notificationProxy.unadvise(incommingDataCallback);
        // Drops pending timeouts so that no retransmission runs after stop.
        eventMngr.removeCallbacksAndMessages(null);
        eventMngr = null;
        notificationProxy = null;
        dataRxTxLayer.stop();
        dataRxTxLayer = null;
        // The next getTransportLayer call builds a fresh instance and registers again for incoming
        // packets.
        instance = null;
    }

    public static TransportLayer getTransportLayer() {
        // Not synchronized. Creates the instance on the first call and again after stop.
        if (instance == null) {
            instance = new TransportLayer();
        }
        return instance;
    }

    /**
     * 0-Error, 1-Already sent & registered, 2-sent & registered
     **/
    public int send(byte[] data) {
        // Requires at least three bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        byte command = data[CMD_POS];
        if (inProcess.keySet().contains((int) command)) {
            Log.w(TAG, "TransportLayer: request is already registered, operation rejected");
            return Notification.SendCommandResultCodes.ALREADY_IN_PROCESS;
        }
        // For example, command 0x01 gets 30000 ms. Command 0x07 gets 0, so it is neither
        // registered nor checked for duplicates.
        int timeout = timeouts.get(command);
        // Registered, with its timeout, before the write: the CTU's answer may arrive before the
        // write returns, and it clears both.
        if (timeout != 0) {
            // The entry is added before the write because the response may arrive before the write
            // returns, and the response clears the entry and the timer.
            inProcess.put((int) command, data);
            Message message = Message.obtain();
            message.what = command;
            message.arg1 = retransmissionCount;
            if (eventMngr != null) {
                eventMngr.sendMessageDelayed(message, timeout);
            }
        }
        if (dataRxTxLayer.send(data)) //data is sent to the next layer, and we keep it in case of retransmissions
        {
            Log.i(TAG, "TransportLayer: packet for command " + command + " sent and registered, timeout = " + timeout);
            return Notification.SendCommandResultCodes.SUCCESS;
        }
        // Undoes the registration after a failed write, so a later send of the same command is not
        // rejected.
        if (eventMngr != null) {
            eventMngr.removeMessages(command);
        }
        inProcess.remove((int) command);
        Log.e(TAG, "TransportLayer: unable to send packet. DataRxTxLayer reported an error");
        return Notification.SendCommandResultCodes.COMMUNICATION_ERROR;
    }

    private boolean retransmit(final byte[] data) {
        // Returns false once stop has cleared the lower layer.
        if (dataRxTxLayer == null) return false;
        Log.d(TAG, "TransportLayer: trying to retransmit");
        return dataRxTxLayer.send(data);
    }

    void setRetransmissionCount(int retransmissions) {
        // Negative values are ignored and the previous count is kept.
        if (retransmissions < 0) return;
        this.retransmissionCount = retransmissions;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Runs on the main looper and holds the layer only weakly, so queued messages do not keep it
     * alive.
     */
    private static class EventMngr extends Handler {
        WeakReference<TransportLayer> transportLayerWeakReference;

        EventMngr(TransportLayer transportLayer) {
            super(Looper.getMainLooper());
            transportLayerWeakReference = new WeakReference<>(transportLayer);
        }

        /**
         * Worked example: with count 2 and command 0x00, it resends at 2 s (arg1 1), resends at 4
         * s (arg1 0) and fails at 6 s. That makes three sends in all.
         */
        private void processTimeoutMessage(int command, int retransmissions) {
            TransportLayer transportLayer = transportLayerWeakReference.get();
            if (transportLayer == null) return;

            byte[] data = transportLayer.inProcess.get(command);
            // The response already arrived or the entry was removed, so the timeout is stale.
            if (data == null) return;

            if (retransmissions == 0) {
                Log.i(TAG, "TransportLayer: timeout; retransmission = 0; removing from queue");
                transportLayer.notificationProxy.onTransportFailure(data);
                transportLayer.inProcess.remove((Integer) command);
            } else {
                if (transportLayer.retransmit(data)) {
                    Message message = Message.obtain();
                    message.what = command;
                    message.arg1 = --retransmissions;
                    Log.i(TAG, "TransportLayer: retransmission complete, counter decreased, counts left " + retransmissions);
                    // Re-arms with the command's own timeout from the table.
                    sendMessageDelayed(message, timeouts.get(command));
                } else {
                    Log.i(TAG, "TransportLayer: retransmission failed, removing from queue");
                    transportLayer.notificationProxy.onTransportFailure(data);
                    transportLayer.inProcess.remove((Integer) command);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            processTimeoutMessage(msg.what, msg.arg1);
        }
    }
}
