/*
 * Implements every InternalNotification callback with an empty body, so a subclass overrides only
 * the transport and protocol events it needs.
 */
package com.calrivan.communication.service;

public abstract class DefaultInternalNotification implements InternalNotification {
    @Override
    public void onTransportFailure(byte[] data) {

    }

    @Override
    public void onTransportResponse(byte[] data) {

    }

    @Override
    public void onNewPacket(byte[] pkg) {

    }

    @Override
    public void onProtocolResponse(byte[] pkg, int requestPkgID) {

    }

    @Override
    public void onProtocolFailure(int requestPkgID) {

    }
}
