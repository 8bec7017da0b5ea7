/*
 * Immutable event carrying a sender plus the SSID and password of the network to join.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ConnectToNetworkEvent {
    public final Object Sender;
    public final String SSID;
    public final String Password;

    public ConnectToNetworkEvent(Object sender, String ssid, String password)
    {
        Sender = sender;
        SSID = ssid;
        Password = password;
    }
}
