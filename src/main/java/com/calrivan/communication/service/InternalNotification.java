/*
 * Package-private callbacks for transport data and failures, and for protocol replies that carry
 * the request packet id.
 */
package com.calrivan.communication.service;

interface InternalNotification {

    void onTransportFailure(byte[] data);

    void onTransportResponse(byte[] data);

    void onNewPacket(byte[] pkg);

    void onProtocolResponse(byte[] pkg, int requestPkgID);

    void onProtocolFailure(int requestPkgID);

}
