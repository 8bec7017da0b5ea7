/*
 * Immutable event pairing a sender with the ID of the widget whose details are requested.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class ShowDetailsEvent {
    public final Object Sender;
    public final String WidgetID;

    public ShowDetailsEvent(Object sender, String widgetID)
    {
        Sender = sender;
        WidgetID = widgetID;
    }
}
