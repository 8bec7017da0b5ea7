package com.calrivan.communication.ctu3;

import android.util.Log;

import com.calrivan.communication.service.DefaultInternalNotification;
import com.calrivan.communication.service.NotificationProxy;
import com.calrivan.communication.transport.TransportLayer;

import java.util.Arrays;

/**
 * Class responsible for:
 * 1. Building packets according to the Protocol description.
 * 2. Processing received from the CTU packets according to the Protocol description.
 * 3. Calling back corresponding callbacks and handing it received data.
 */
public class ProtocolLayer {
    private final static String TAG = "Cargo_ProtocolLayer";

    /** Protocol ID byte for CTU commands comm */
    private final static int PROTOCOL_ID = 18; // 0x12
    private final static int VERSION = 1;      //0x01

    public interface Commands {
        int STATUS_REQ_CTU_DATA = 0x0;
        int STATUS_REQ_CTU_HARDWARE = 0x1;
        int OBSERVE_REG = 0x2;
        int OBSERVE_DEREG = 0x3;
        int SENSOR_CONTROL = 0x4;
        int SENSOR_SIM_ENABLE = 0x5;
        int SENSOR_SIM_DISABLE = 0x6;
        int SENSOR_LIST = 0x7;
    }

    /** Callback for packet to be processed by upper layer */
    private DefaultInternalNotification transportCallback = new DefaultInternalNotification() {
        @Override
        public void onTransportResponse(byte[] data) {
            processPacket(data);
        }

        @Override
        public void onTransportFailure(byte[] data) {
            // Byte 2 of a packet is the command, so a failed send reports which command failed.
            // This assumes the data is at least three bytes long.
            notificationProxy.onProtocolFailure(data[2]);
        }
    };

    private NotificationProxy notificationProxy;
    private TransportLayer transportLayer;

    public ProtocolLayer() {
        //init callback
        notificationProxy =  NotificationProxy.getNotificationproxy();
        notificationProxy.advise(transportCallback);
        //get transport layer
        transportLayer =  TransportLayer.getTransportLayer();
    }

    public void stop() {
        Log.e(TAG, "ProtocolLayer: Stop");
        //unadvise callback
        notificationProxy.unadvise(transportCallback);
        // After stop, any transport callback still in flight would throw on the null proxy. This
        // instance cannot be reused.
        notificationProxy = null;
        //stop transport layer
        transportLayer.stop();
        transportLayer = null;
    }

    /**
     * Builds packet with corresponding header.
     *
     * @param command Command from Commands
     * @param data The data to be send
     * @return Packet with corresponding header that respects Protocol documentation
     */
    private static byte[] createPacket(int command, byte[] data) {
        //data length
        int dataLength = (data == null) ? 0 : data.length;
        //to form the packet with header
        final byte[] packet = new byte[dataLength + 5];
        //create the packet
        if (data != null) {
            // The payload begins after the five-byte header: id, version, command, then a two-byte
            // length.
            System.arraycopy(data, 0, packet,5, dataLength);
        }
        packet[0] = PROTOCOL_ID;
        packet[1] = VERSION;
        packet[2] = (byte)command;
        // The length is little-endian: low byte first. A 300-byte payload gives 0x2C then 0x01.
        // Payloads over 65535 bytes lose their high bits here.
        packet[3] = (byte)dataLength;
        packet[4] = (byte)(dataLength >> 8);
        return(packet);
    }

    /**
     * Sends data over the network
     *
     * @param command The specific command from Command interface
     * @param data The data to be send
     * @return Result of the operation
     */
    public int send(int command, byte[] data) {
        return transportLayer.send(createPacket(command, data));
    }

    /**
     * Parses Packet data according to Protocol definition
     * else logs error
     *
     * @param data Packet data
     */
    private void processPacket(byte[] data) {
        if (data.length < 5) {
            Log.e(TAG, "Packet to short!");
            return;
        }
        //check the header
        //if all right, process and callback
        //else return
        if ((data[0] == PROTOCOL_ID) && (data[1] == VERSION)) {
            //get length
            int length = 0xffff & (data[3] & 0xFF | (data[4] << 8));
            //check if it have correct header length field
            if (length > (data.length - 5)) {
                Log.e(TAG, "ProtocolLayer: invalid payload length field");
                return;
            } else if ((data.length - 5) > length){
                Log.e(TAG, "ProtocolLayer: more data");
            }
            //callback to upper layer
            notificationProxy.onProtocolResponse(Arrays.copyOfRange(data, 5, length + 5), data[2]);

            //if there is more data left process it!
            if (data.length - 5 - length > 0) {
                byte[] newData = new byte[data.length - 5 - length];
                System.arraycopy(data, length + 5, newData, 0, newData.length);
                processPacket(newData);
            }
        } else {
            Log.e(TAG, "ProtocolLayer: invalid packet header");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

}
