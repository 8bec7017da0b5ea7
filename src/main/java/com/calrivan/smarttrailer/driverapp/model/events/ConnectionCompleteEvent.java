/*
 * Immutable event reporting whether a connection attempt succeeded, together with its sender.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ConnectionCompleteEvent {
    public final Object Sender;
    public final boolean Success;

    public ConnectionCompleteEvent(Object sender, boolean success)
    {
        Sender = sender;
        Success = success;
    }
}
