/*
 * Immutable message carrier with its text, an error flag and the ID of the widget it belongs to.
 */
package com.calrivan.smarttrailer.driverapp.model.events;

public class MessageEvent
{
    public final String Message;
    public final boolean isError;
    public final String WidgetID;

    public MessageEvent(String message, boolean isError, String WidgetID)
    {
        Message = message;
        this.isError = isError;
        this.WidgetID = WidgetID;
    }
}
